/*
 * Wraps one inflated item_my_achievement layout, whose root is a ConstraintLayout, and holds
 * direct references to its eleven named child views so callers skip repeated id lookups. Both
 * inflate overloads lead into bind. The one-argument form delegates with a null parent. The
 * three-argument form inflates without attaching, optionally adds the root to the parent itself,
 * then calls bind. bind looks up each child by id in a fixed order and throws on the first one
 * missing, and only then calls the private constructor, so a returned instance never holds a null
 * view.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * 我的成就ViewBinding类
 * 对应布局文件：res/layout/item_my_achievement.xml
 */
public final class ItemMyAchievementBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same View object passed to bind,
     * narrowed by a cast, so a root that is not a ConstraintLayout fails in bind with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView; // 根布局（ConstraintLayout）
    @NonNull
    public final ShapeTextView stvAchievementAfterLearn; // 学习后成就
    @NonNull
    public final ShapeTextView stvAchievementBeforeLearn; // 学习前成就
    @NonNull
    public final AppCompatTextView tv1;
    @NonNull
    public final AppCompatTextView tv2;
    @NonNull
    public final AppCompatTextView tv3;
    @NonNull
    public final AppCompatTextView tv4;
    @NonNull
    public final AppCompatTextView tvDate; // 日期
    @NonNull
    public final AppCompatTextView tvDcs;
    @NonNull
    public final AppCompatTextView tvName; // 名称
    @NonNull
    public final AppCompatTextView tvUnitName; // 单元名称
    @NonNull
    public final AppCompatTextView tvWordsCount; // 单词数量

    /**
     * 私有构造方法（通过inflate/bind方法创建，不支持直接new）
     * @param rootView 根布局
     * @param stvAchievementAfterLearn 学习后成就
     * @param stvAchievementBeforeLearn 学习前成就
     * @param tv1 文本1
     * @param tv2 文本2
     * @param tv3 文本3
     * @param tv4 文本4
     * @param tvDate 日期文本
     * @param tvDcs tv_dcs文本
     * @param tvName 名称文本
     * @param tvUnitName 单元名称文本
     * @param tvWordsCount 单词数量文本
     */
    private ItemMyAchievementBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ShapeTextView stvAchievementAfterLearn,
                                     @NonNull ShapeTextView stvAchievementBeforeLearn,
                                     @NonNull AppCompatTextView tv1,
                                     @NonNull AppCompatTextView tv2,
                                     @NonNull AppCompatTextView tv3,
                                     @NonNull AppCompatTextView tv4,
                                     @NonNull AppCompatTextView tvDate,
                                     @NonNull AppCompatTextView tvDcs,
                                     @NonNull AppCompatTextView tvName,
                                     @NonNull AppCompatTextView tvUnitName,
                                     @NonNull AppCompatTextView tvWordsCount) {
        // Plain field stores with no checks; the values are non-null only because bind, the sole
        // caller, throws before reaching here whenever a lookup returns null.
        this.rootView = rootView;
        this.stvAchievementAfterLearn = stvAchievementAfterLearn;
        this.stvAchievementBeforeLearn = stvAchievementBeforeLearn;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvDate = tvDate;
        this.tvDcs = tvDcs;
        this.tvName = tvName;
        this.tvUnitName = tvUnitName;
        this.tvWordsCount = tvWordsCount;
    }

    /**
     * 获取根布局
     * @return 根布局（ConstraintLayout）
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
        // layout-specific methods on the item root without casting.
        return rootView;
    }

    /**
     * 加载布局并创建Binding实例（不添加到父布局）
     * @param inflater LayoutInflater实例
     * @return ItemMyAchievementBinding实例
     */
    @NonNull
    public static ItemMyAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root element's layout_ attributes are dropped until the view is added somewhere that
        // supplies its own params.
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局并创建Binding实例（可指定父布局和是否添加）
     * @param inflater LayoutInflater实例
     * @param parent 父视图
     * @param attachToParent 是否添加到父视图
     * @return ItemMyAchievementBinding实例
     */
    @NonNull
    public static ItemMyAchievementBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params matching the parent's
        // type while still returning the inflated root; passing true would make inflate return the
        // parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_my_achievement, parent, false);
        // Attachment is done by hand instead: parent must be non-null whenever attachToParent is
        // true, otherwise addView throws a NullPointerException, and the root is appended after
        // the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图到Binding实例
     * @param rootView 布局根视图
     * @return ItemMyAchievementBinding实例
     * @throws NullPointerException 若控件ID未找到
     */
    @NonNull
    public static ItemMyAchievementBinding bind(@NonNull View rootView) {
        // 1. 绑定学习后成就
        int id = R.id.stv_achievement_after_learn;
        // Every lookup reuses the one id variable so the failure branch reports the id just tried;
        // checks run in this fixed order, so if both stv_achievement_after_learn and
        // stv_achievement_before_learn are missing, only the first is reported and later ids are
        // never looked up.
        ShapeTextView stvAchievementAfterLearn = ViewBindings.findChildViewById(rootView, id);
        if (stvAchievementAfterLearn == null) {
            // getResourceName turns the numeric id into its full package:type/entry name, so the
            // message ends in id/stv_achievement_after_learn rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 2. 绑定学习前成就
        id = R.id.stv_achievement_before_learn;
        ShapeTextView stvAchievementBeforeLearn = ViewBindings.findChildViewById(rootView, id);
        if (stvAchievementBeforeLearn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 3. 绑定文本1
        id = R.id.tv1;
        AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
        if (tv1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 4. 绑定文本2
        id = R.id.tv2;
        AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
        if (tv2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 5. 绑定文本3
        id = R.id.tv3;
        AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
        if (tv3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 6. 绑定文本4
        id = R.id.tv4;
        AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
        if (tv4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 7. 绑定日期文本
        id = R.id.tv_date;
        AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 8. 绑定tv_dcs文本
        id = R.id.tv_dcs;
        AppCompatTextView tvDcs = ViewBindings.findChildViewById(rootView, id);
        if (tvDcs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 9. 绑定名称文本
        id = R.id.tv_name;
        AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 10. 绑定单元名称文本
        id = R.id.tv_unit_name;
        AppCompatTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
        if (tvUnitName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 11. 绑定单词数量文本
        id = R.id.tv_words_count;
        // Last required lookup; once it passes every local is non-null, and the root is then cast
        // to ConstraintLayout for the constructor, so a layout whose root element changes type
        // fails even when all children are present.
        AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
        if (tvWordsCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 12. 返回Binding实例
        return new ItemMyAchievementBinding((ConstraintLayout) rootView, stvAchievementAfterLearn, stvAchievementBeforeLearn,
                tv1, tv2, tv3, tv4, tvDate, tvDcs, tvName, tvUnitName, tvWordsCount);
    }
}
