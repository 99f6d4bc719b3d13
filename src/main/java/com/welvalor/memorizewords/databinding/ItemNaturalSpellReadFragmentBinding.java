/*
 * Binds one inflated item_natural_spell_read_fragment layout, rooted at a ShapeLinearLayout, to
 * its single MarqueeTextView child tv_dict_label. inflate builds the view without attaching,
 * optionally adds it to a parent and passes it to bind. bind resolves the child by id or throws
 * before the private constructor runs.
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
 * 字典标签项视图绑定类，用于绑定item_natural_spell_read_fragment.xml布局中的UI组件
 * 替代手动调用findViewById，提升视图访问安全性
 */
public final class ItemNaturalSpellReadFragmentBinding implements ViewBinding {
    /**
     * 布局根视图（ShapeLinearLayout类型，对应布局根节点）
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * 字典标签文本视图（对应布局中id为tv_dict_label的MarqueeTextView）
     */
    @NonNull
    public final MarqueeTextView tvDictLabel;

    // 私有构造方法（仅通过inflate/bind方法创建实例，确保绑定逻辑统一）
    private ItemNaturalSpellReadFragmentBinding(@NonNull ShapeLinearLayout rootView,
                                                @NonNull MarqueeTextView tvDictLabel) {
        // Only bind calls this, after its null check, so tvDictLabel is never null here.
        this.rootView = rootView; // 初始化根视图
        this.tvDictLabel = tvDictLabel; // 初始化字典标签视图
    }

    /**
     * 获取 binding 绑定的根布局视图
     * @return 根布局（ShapeLinearLayout类型）
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        // Exposes the root under its concrete ShapeLinearLayout type.
        return rootView;
    }

    /**
     * 加载单项布局并创建绑定实例（简化版，无需指定父布局）
     * @param inflater LayoutInflater实例（必选，用于加载布局XML）
     * @return ItemNaturalSpellReadFragmentBinding实例（包含绑定后的UI组件）
     */
    @NonNull
    public static ItemNaturalSpellReadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // 调用完整版inflate，父布局传null，不附加到父布局
        return inflate(inflater, null, false);
    }

    /**
     * 加载单项布局并创建绑定实例（完整版，支持指定父布局和是否附加）
     * @param inflater LayoutInflater实例（必选，用于加载布局XML）
     * @param parent 父布局（可选）
     * @param attachToParent 是否将加载的布局附加到父布局（true=自动附加，false=不自动附加）
     * @return ItemNaturalSpellReadFragmentBinding实例（包含绑定后的UI组件）
     */
    @NonNull
    public static ItemNaturalSpellReadFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // 加载item_natural_spell_read_fragment.xml布局，第三个参数false表示先不附加，由外部控制
        View root = inflater.inflate(R.layout.item_natural_spell_read_fragment, parent, false);
        // The inflater call above returns the item root because it was not asked to attach; adding
        // it here needs a non-null parent whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root); // 若需要自动附加到父布局，直接添加根视图
        }
        // 调用bind方法绑定UI组件，返回绑定实例
        return bind(root);
    }

    /**
     * 绑定布局根视图中的子组件（将XML组件映射到绑定类）
     * @param rootView 布局根视图（由inflate加载的View对象）
     * @return ItemNaturalSpellReadFragmentBinding实例（包含绑定后的UI组件）
     * @throws NullPointerException 若布局中缺少指定ID的组件，抛出异常（避免静默失败）
     */
    @NonNull
    public static ItemNaturalSpellReadFragmentBinding bind(@NonNull View rootView) {
        // 绑定tv_dict_label（MarqueeTextView，字典标签文本）
        int id = R.id.tv_dict_label; // 获取组件ID
        // The result is cast to MarqueeTextView, so a view with this id but of another type fails
        // with a ClassCastException instead of reaching the null check.
        MarqueeTextView tvDictLabel = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDictLabel == null) { // 若未找到组件，抛出异常
            // Resolves the numeric id to its full resource name so the NullPointerException
            // message names tv_dict_label instead of a raw integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // 构造绑定实例（根视图转型为ShapeLinearLayout）
        return new ItemNaturalSpellReadFragmentBinding((ShapeLinearLayout) rootView, tvDictLabel);
    }
}
