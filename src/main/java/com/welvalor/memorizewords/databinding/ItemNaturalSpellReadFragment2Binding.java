/*
 * Binds one inflated item_natural_spell_read_fragment2 layout, rooted at a ShapeLinearLayout, to
 * its two MarqueeTextView children tv_dict_value and tv_remark. Callers go through inflate, which
 * inflates without attaching, optionally adds the root to a parent and hands it to bind. bind
 * resolves both ids, throws on the first one missing, and only then constructs the instance.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.MarqueeTextView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.welvalor.memorizewords.R;

/**
 * ViewBinding类：对应item_natural_spell_read_fragment2.xml布局
 * 用于绑定该布局中的视图控件，避免直接使用findViewById
 */
public final class ItemNaturalSpellReadFragment2Binding implements ViewBinding {
    /**
     * 根布局（ShapeLinearLayout类型，对应布局根节点）
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * 字典值文本控件（MarqueeTextView类型，支持跑马灯效果）
     * 对应布局中id为tv_dict_value的控件
     */
    @NonNull
    public final MarqueeTextView tvDictValue;

    /**
     * 备注文本控件（MarqueeTextView类型，支持跑马灯效果）
     * 对应布局中id为tv_remark的控件
     */
    @NonNull
    public final MarqueeTextView tvRemark;

    // 私有构造方法（通过inflate方法创建实例，外部不可直接调用）
    private ItemNaturalSpellReadFragment2Binding(@NonNull ShapeLinearLayout rootView,
                                                 @NonNull MarqueeTextView tvDictValue,
                                                 @NonNull MarqueeTextView tvRemark) {
        // Reached only from bind after both lookups succeeded, so the @NonNull fields hold for the
        // lifetime of the binding.
        this.rootView = rootView; // 初始化根布局
        this.tvDictValue = tvDictValue; // 初始化字典值控件
        this.tvRemark = tvRemark; // 初始化备注控件
    }

    /**
     * 获取根布局视图
     * @return 根布局（ShapeLinearLayout类型）
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        // Returns the root with its concrete ShapeLinearLayout type rather than plain View.
        return rootView;
    }

    /**
     * 加载布局并创建绑定类实例（重载方法，不指定父布局和是否附加）
     * @param inflater LayoutInflater实例（用于加载布局）
     * @return ItemNaturalSpellReadFragment2Binding实例（绑定了所有视图）
     */
    @NonNull
    public static ItemNaturalSpellReadFragment2Binding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: the null parent means no layout params are derived from a
        // container, and the attach flag must stay false because there is nothing to attach to.
        return inflate(inflater, null, false); // 调用重载方法，父布局为null（不关联父布局），不自动附加
    }

    /**
     * 加载布局并创建绑定类实例（核心方法）
     * @param inflater LayoutInflater实例（必选，用于加载布局XML）
     * @param parent 父布局（可选，指定布局加载后的父容器）
     * @param attachToParent 是否将加载的布局附加到父布局（true=附加，false=不附加，需手动添加）
     * @return ItemNaturalSpellReadFragment2Binding实例（绑定了所有视图）
     */
    @NonNull
    public static ItemNaturalSpellReadFragment2Binding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // 加载item_natural_spell_read_fragment2.xml布局文件，返回根视图
        View root = inflater.inflate(R.layout.item_natural_spell_read_fragment2, parent, false); // 第三个参数false表示先不附加，手动处理
        // The inflater was told not to attach so that it returns the item root itself; attaching
        // here by hand requires a non-null parent, otherwise addView throws.
        if (attachToParent) { // 若需要附加到父布局
            parent.addView(root); // 手动将根视图添加到父布局
        }
        return bind(root); // 调用bind方法绑定视图，返回绑定类实例
    }

    /**
     * 绑定布局中的视图控件（核心绑定方法）
     * @param rootView 布局的根视图（从inflate方法传入）
     * @return ItemNaturalSpellReadFragment2Binding实例（绑定了所有视图）
     * @throws NullPointerException 若布局中缺少必需的视图ID，抛出异常
     */
    @NonNull
    public static ItemNaturalSpellReadFragment2Binding bind(@NonNull View rootView) {
        // 1. 绑定tv_dict_value控件（对应布局中的MarqueeTextView）
        int id = R.id.tv_dict_value; // 从R文件获取控件ID
        // tv_dict_value is checked first, so if both children are missing the exception names this
        // id and tv_remark is never looked up.
        MarqueeTextView tvDictValue = ViewBindings.findChildViewById(rootView, id); // 根据ID在根视图中查找控件
        if (tvDictValue == null) { // 若未找到控件，抛出异常（避免静默失败）
            String missingId = rootView.getResources().getResourceName(id); // 获取缺失控件的完整资源名
            // The message carries the full resource name from getResourceName, ending in
            // id/tv_dict_value, which identifies the layout id that must be restored.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 2. 绑定tv_remark控件（对应布局中的第二个MarqueeTextView）
        id = R.id.tv_remark; // 从R文件获取控件ID
        MarqueeTextView tvRemark = ViewBindings.findChildViewById(rootView, id); // 根据ID在根视图中查找控件
        if (tvRemark == null) { // 若未找到控件，抛出异常
            // After this check both children are known; the constructor call that follows casts
            // rootView to ShapeLinearLayout, so bind also fails with a ClassCastException when
            // given a root of another type.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 3. 构造返回实例（传入根视图和所有已绑定的控件）
        return new ItemNaturalSpellReadFragment2Binding((ShapeLinearLayout) rootView, // 强转根视图为ShapeLinearLayout
                tvDictValue, tvRemark); // 传入两个已绑定的控件
    }
}
