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
 * ItemNaturalSpellSpokenSentence2PureBinding 类是 item_natural_spell_spoken_sentence2_pure.xml 布局的视图绑定类。
 * 该类实现了 ViewBinding 接口，用于安全地访问布局中的视图，避免使用 findViewById，提升代码的可读性和安全性。
 */
public final class ItemNaturalSpellSpokenSentence2PureBinding implements ViewBinding {
    /**
     * Holds the bind argument cast to ConstraintLayout. Any other root type makes bind throw
     * ClassCastException.
     */
    @NonNull // 注解表示该字段不可为 null
    private final ConstraintLayout rootView; // 布局的根视图，即 ConstraintLayout

    // 以下为布局中的子视图，使用 public 修饰符方便外部访问
    @NonNull // 注解表示该字段不可为 null
    public final ShapeTextView tvDesc; // 描述文本视图
    @NonNull // 注解表示该字段不可为 null
    public final ShapeTextView tvWord; // 单词文本视图

    /**
     * 构造函数，用于初始化视图绑定类。
     *
     * @param rootView 布局的根视图，不可为 null。
     * @param tvDesc   描述文本视图，不可为 null。
     * @param tvWord   单词文本视图，不可为 null。
     */
    private ItemNaturalSpellSpokenSentence2PureBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull ShapeTextView tvDesc,
                                                       @NonNull ShapeTextView tvWord) {
        // Only bind calls this constructor, after tv_desc and tv_word were found, so neither field
        // is null.
        this.rootView = rootView; // 初始化根视图
        this.tvDesc = tvDesc; // 初始化描述文本视图
        this.tvWord = tvWord; // 初始化单词文本视图
    }

    /**
     * 重写 ViewBinding 接口的 getRoot 方法，返回布局的根视图。
     *
     * @return 布局的根视图，类型为 ConstraintLayout，不可为 null。
     */
    @Override
    @NonNull // 注解表示该方法返回值不可为 null
    public ConstraintLayout getRoot() {
        // Returns the same instance on every call.
        return rootView; // 返回根视图
    }

    /**
     * 静态方法，用于加载布局并返回视图绑定类的实例。
     *
     * @param inflater LayoutInflater 对象，用于加载布局，不可为 null。
     * @return 视图绑定类的实例，不可为 null。
     */
    @NonNull // 注解表示该方法返回值不可为 null
    public static ItemNaturalSpellSpokenSentence2PureBinding inflate(@NonNull LayoutInflater inflater) {
        // 调用重载的 inflate 方法，parent 参数为 null，表示不指定父视图
        return inflate(inflater, null, false);
    }

    /**
     * 重载的静态方法，用于加载布局并返回视图绑定类的实例，同时可指定父视图和是否将视图添加到父视图中。
     *
     * @param inflater       LayoutInflater 对象，用于加载布局，不可为 null。
     * @param parent         父视图，可为 null（若 attachToParent 为 true 则不可为 null）。
     * @param attachToParent 是否将新加载的视图添加到父视图中，如果为 true，则将视图添加到父视图中；
     *                       如果为 false，则不将视图添加到父视图中。
     * @return 视图绑定类的实例，不可为 null。
     */
    @NonNull // 注解表示该方法返回值不可为 null
    public static ItemNaturalSpellSpokenSentence2PureBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // 加载布局文件
        View root = inflater.inflate(R.layout.item_natural_spell_spoken_sentence2_pure, parent, false);
        // Precondition: a null parent here throws NullPointerException. Binding happens after
        // attaching, so a missing view throws with the root already added.
        if (attachToParent) {
            // 如果需要将视图添加到父视图中，则将其添加到父视图中
            parent.addView(root);
        }
        // 调用 bind 方法绑定视图并返回绑定类的实例
        return bind(root);
    }

    /**
     * 静态方法，用于将视图绑定到布局的根视图上，并返回视图绑定类的实例。
     *
     * @param rootView 布局的根视图，不可为 null。
     * @return 视图绑定类的实例，不可为 null。
     * @throws NullPointerException 如果布局中缺少必需的视图，则抛出该异常。
     */
    @NonNull // 注解表示该方法返回值不可为 null
    public static ItemNaturalSpellSpokenSentence2PureBinding bind(@NonNull View rootView) {
        // 声明一个变量，用于存储视图的 ID
        int id;
        // 绑定描述文本视图
        id = R.id.tv_desc; // 获取描述文本视图的 ID
        // The generic result is cast to ShapeTextView. A tv_desc of another type throws
        // ClassCastException rather than the missing-view exception.
        ShapeTextView tvDesc = ViewBindings.findChildViewById(rootView, id); // 通过 ID 查找子视图
        if (tvDesc == null) {
            // 如果未找到描述文本视图，则抛出 NullPointerException 异常
            String missingId = rootView.getResources().getResourceName(id); // 获取缺失视图的资源名称
            // The message has the form package:id/tv_desc.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 绑定单词文本视图
        id = R.id.tv_word; // 获取单词文本视图的 ID
        // tv_desc and tv_word are also IDs in ItemNaturalSpellSpokenSentenceBinding. Each lookup
        // searches only below this item's root.
        ShapeTextView tvWord = ViewBindings.findChildViewById(rootView, id); // 通过 ID 查找子视图
        if (tvWord == null) {
            // 如果未找到单词文本视图，则抛出 NullPointerException 异常
            String missingId = rootView.getResources().getResourceName(id); // 获取缺失视图的资源名称
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 创建并返回视图绑定类的实例
        return new ItemNaturalSpellSpokenSentence2PureBinding((ConstraintLayout) rootView, tvDesc, tvWord);
    }
}
