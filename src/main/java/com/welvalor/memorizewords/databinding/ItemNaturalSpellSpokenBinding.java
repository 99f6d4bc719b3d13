package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

/**
 * ItemNaturalSpellSpokenBinding 类
 * 该类是 item_natural_spell_spoken.xml 布局文件的视图绑定类，用于安全地访问布局中的视图
 * 遵循 ViewBinding 实现规范，支持根布局为 LinearLayoutCompat
 */
public final class ItemNaturalSpellSpokenBinding implements ViewBinding {
    /**
     * Holds the bind argument cast to LinearLayoutCompat. Any other root type makes bind throw
     * ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView; // 布局的根视图，私有修饰符

    // 以下为布局中定义的视图组件，均为 public 修饰符，可直接访问
    @NonNull
    public final ImageView ivContentIse; // 内容 ISE 图标视图
    @NonNull
    public final TextView tvChinese; // 中文文本视图
    @NonNull
    public final TextView tvEnglish; // 英文文本视图

    /**
     * 构造函数，仅供 bind(View) 方法调用，确保视图绑定的正确性
     * @param rootView 根视图，不可为 null
     * @param ivContentIse 内容 ISE 视图，不可为 null
     * @param tvChinese 中文文本视图，不可为 null
     * @param tvEnglish 英文文本视图，不可为 null
     */
    private ItemNaturalSpellSpokenBinding(@NonNull LinearLayoutCompat rootView,
                                          @NonNull ImageView ivContentIse,
                                          @NonNull TextView tvChinese,
                                          @NonNull TextView tvEnglish) {
        // Reached only from bind, after all three children were found, so no field is ever null.
        this.rootView = rootView; // 赋值根视图
        this.ivContentIse = ivContentIse; // 赋值内容 ISE 视图
        this.tvChinese = tvChinese; // 赋值中文文本视图
        this.tvEnglish = tvEnglish; // 赋值英文文本视图
    }

    /**
     * 获取绑定对象的根视图
     * @return 根视图，类型为 LinearLayoutCompat，不可为 null
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * 加载布局并返回 Binding 对象（不附加到父视图）
     * @param inflater LayoutInflater 对象，用于布局加载，不可为 null
     * @return 初始化后的 ItemNaturalSpellSpokenBinding 对象，不可为 null
     */
    @NonNull
    public static ItemNaturalSpellSpokenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from the XML.
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局并返回 Binding 对象（可控制是否附加到父视图）
     * @param inflater LayoutInflater 对象，用于布局加载，不可为 null
     * @param parent 父视图，可为 null（若 attachToParent 为 true 则必须不为 null）
     * @param attachToParent 是否将加载的布局附加到父视图，true 表示附加，false 表示不附加
     * @return 初始化后的 ItemNaturalSpellSpokenBinding 对象，不可为 null
     */
    @NonNull
    public static ItemNaturalSpellSpokenBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // 加载 item_natural_spell_spoken 布局
        View root = inflater.inflate(R.layout.item_natural_spell_spoken, parent, false);
        // Precondition: attachToParent true with a null parent throws NullPointerException at
        // addView. bind runs only after attaching.
        if (attachToParent) {
            // 若需要附加到父视图，则执行添加操作
            parent.addView(root);
        }
        // 绑定根视图并返回 Binding 对象
        return bind(root);
    }

    /**
     * 根据根视图绑定所有子视图，返回完整的 Binding 对象
     * @param rootView 布局加载后的根视图，不可为 null
     * @return 完成视图绑定的 ItemNaturalSpellSpokenBinding 对象，不可为 null
     * @throws NullPointerException 若布局中缺少必需的视图组件，抛出此异常
     */
    @NonNull
    public static ItemNaturalSpellSpokenBinding bind(@NonNull View rootView) {
        // 声明视图 ID 变量，用于存储当前绑定的视图 ID
        int id;

        // 绑定内容 ISE 视图
        id = R.id.iv_content_ise;
        // Typed as ImageView, so any ImageView subclass with this ID is accepted by the generic
        // cast.
        ImageView ivContentIse = ViewBindings.findChildViewById(rootView, id);
        if (ivContentIse == null) {
            // 若未找到内容 ISE 视图，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            // The message has the form package:id/iv_content_ise.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定中文文本视图
        id = R.id.tv_chinese;
        // Lookups stop at the first missing ID. If several views are absent, only the first in
        // this order is reported.
        TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
        if (tvChinese == null) {
            // 若未找到中文文本视图，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定英文文本视图
        id = R.id.tv_english;
        TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
        if (tvEnglish == null) {
            // 若未找到英文文本视图，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 所有视图绑定完成，返回初始化后的 Binding 对象
        return new ItemNaturalSpellSpokenBinding(
                (LinearLayoutCompat) rootView, // 强制转换为 LinearLayoutCompat 类型
                ivContentIse, tvChinese, tvEnglish
        );
    }
}
