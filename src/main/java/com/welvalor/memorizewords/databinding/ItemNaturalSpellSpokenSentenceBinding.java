package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * ItemNaturalSpellSpokenSentenceBinding 是 ViewBinding 类，用于绑定 item_natural_spell_spoken_sentence.xml 布局文件。
 * 实现了 ViewBinding 接口，提供了对布局中视图的安全访问。
 */
public final class ItemNaturalSpellSpokenSentenceBinding implements ViewBinding {

    /**
     * Holds the bind argument cast to ConstraintLayout. A root of another type makes bind throw
     * ClassCastException.
     */
    @NonNull // 此注解表示该字段不能为 null
    private final ConstraintLayout rootView; // 布局的根视图，即 ConstraintLayout

    @NonNull // 此注解表示该字段不能为 null
    public final ShapeTextView tvDesc; // 描述文本视图

    @NonNull // 此注解表示该字段不能为 null
    public final ShapeTextView tvWord; // 单词文本视图

    /**
     * 私有构造函数，不允许外部直接实例化。
     *
     * @param rootView 布局的根视图
     * @param tvDesc   描述文本视图
     * @param tvWord   单词文本视图
     */
    private ItemNaturalSpellSpokenSentenceBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ShapeTextView tvDesc,
                                                  @NonNull ShapeTextView tvWord) {
        // Only bind reaches this constructor, after both children were checked non-null.
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvWord = tvWord;
    }

    /**
     * 重写 getRoot 方法，返回布局的根视图。
     *
     * @return 布局的根视图 ConstraintLayout
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 静态方法，用于加载布局并返回 ItemNaturalSpellSpokenSentenceBinding 实例。
     *
     * @param inflater LayoutInflater 对象，用于加载布局
     * @return ItemNaturalSpellSpokenSentenceBinding 实例
     */
    @NonNull
    public static ItemNaturalSpellSpokenSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params are not generated from the XML.
        return inflate(inflater, null, false);
    }

    /**
     * 重载的 inflate 方法，允许指定父视图和是否添加到父视图中。
     *
     * @param inflater            LayoutInflater 对象，用于加载布局
     * @param parent              父视图，可为 null
     * @param attachToParent      是否将加载的视图添加到父视图中
     * @return ItemNaturalSpellSpokenSentenceBinding 实例
     */
    @NonNull
    public static ItemNaturalSpellSpokenSentenceBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // 加载布局文件
        View root = inflater.inflate(R.layout.item_natural_spell_spoken_sentence, parent, false);
        // Precondition: attachToParent true requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            // 如果需要将视图添加到父视图中，则进行添加操作
            parent.addView(root);
        }
        // 绑定视图并返回 ViewBinding 实例
        return bind(root);
    }

    /**
     * 静态方法，用于将布局根视图绑定到 ItemNaturalSpellSpokenSentenceBinding 实例。
     *
     * @param rootView 布局的根视图
     * @return ItemNaturalSpellSpokenSentenceBinding 实例
     * @throws NullPointerException 如果布局中缺少必要的视图，则抛出此异常
     */
    @NonNull
    public static ItemNaturalSpellSpokenSentenceBinding bind(@NonNull View rootView) {
        // 声明一个变量，用于存储视图 ID
        int id;
        // 绑定描述文本视图
        id = R.id.tv_desc; // 获取描述文本视图的 ID
        // The generic cast to ShapeTextView happens here. A tv_desc of another type throws
        // ClassCastException.
        ShapeTextView tvDesc = ViewBindings.findChildViewById(rootView, id); // 通过 ID 查找子视图
        if (tvDesc == null) {
            // 如果未找到描述文本视图，则抛出空指针异常
            String missingId = rootView.getResources().getResourceName(id);
            // The message has the form package:id/tv_desc.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 绑定单词文本视图
        id = R.id.tv_word; // 获取单词文本视图的 ID
        // Checked only after tv_desc was found. If both are absent, only tv_desc is reported.
        ShapeTextView tvWord = ViewBindings.findChildViewById(rootView, id); // 通过 ID 查找子视图
        if (tvWord == null) {
            // 如果未找到单词文本视图，则抛出空指针异常
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 创建并返回 ItemNaturalSpellSpokenSentenceBinding 实例
        return new ItemNaturalSpellSpokenSentenceBinding((ConstraintLayout) rootView, tvDesc, tvWord);
    }
}
