package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;

/**
 * ItemNaturalSpellSpoken2Binding 类
 * 该类是 item_natural_spell_spoken2.xml 布局文件的视图绑定类，用于安全地访问布局中的视图
 * 遵循 ViewBinding 实现规范，支持根布局为 ConstraintLayout
 */
public final class ItemNaturalSpellSpoken2Binding implements ViewBinding {
    /**
     * Holds the bind argument cast to ConstraintLayout. A layout whose root is another type makes
     * bind throw ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView; // 布局的根视图，私有修饰符

    // 以下为布局中定义的视图组件，均为 public 修饰符，可直接访问
    @NonNull
    public final ShapeImageView bg; // 背景图像视图（ShapeImageView 类型）
    @NonNull
    public final ImageView ivContentIse; // 内容 ISE 图标视图
    @NonNull
    public final ImageView ivPlay; // 播放按钮视图
    @NonNull
    public final ShapeImageView noDataBg; // 无数据背景视图（ShapeImageView 类型）
    @NonNull
    public final RadioButton rbGrammarSentence; // 语法句子单选按钮
    @NonNull
    public final RadioButton rbNoSentence; // 无句子单选按钮
    @NonNull
    public final RadioButton rbPartOfSpeechSentence; // 词性句子单选按钮
    @NonNull
    public final RadioGroup rgSentenceSwitch; // 句子切换分组
    @NonNull
    public final RecyclerView rvSentence; // 句子 RecyclerView
    @NonNull
    public final Space sp; // 空视图，用于间距
    @NonNull
    public final TextView tvChinese; // 中文文本视图
    @NonNull
    public final TextView tvChinese2; // 中文文本视图 2
    @NonNull
    public final TextView tvEnglish; // 英文文本视图

    /**
     * 构造函数，仅供 bind(View) 方法调用，确保视图绑定的正确性
     * @param rootView 根视图，不可为 null
     * @param bg 背景视图，不可为 null
     * @param ivContentIse 内容 ISE 视图，不可为 null
     * @param ivPlay 播放视图，不可为 null
     * @param noDataBg 无数据背景视图，不可为 null
     * @param rbGrammarSentence 语法句子单选按钮，不可为 null
     * @param rbNoSentence 无句子单选按钮，不可为 null
     * @param rbPartOfSpeechSentence 词性句子单选按钮，不可为 null
     * @param rgSentenceSwitch 句子切换分组，不可为 null
     * @param rvSentence 句子 RecyclerView，不可为 null
     * @param sp 空视图，不可为 null
     * @param tvChinese 中文文本视图，不可为 null
     * @param tvChinese2 中文文本视图 2，不可为 null
     * @param tvEnglish 英文文本视图，不可为 null
     */
    private ItemNaturalSpellSpoken2Binding(@NonNull ConstraintLayout rootView,
                                           @NonNull ShapeImageView bg,
                                           @NonNull ImageView ivContentIse,
                                           @NonNull ImageView ivPlay,
                                           @NonNull ShapeImageView noDataBg,
                                           @NonNull RadioButton rbGrammarSentence,
                                           @NonNull RadioButton rbNoSentence,
                                           @NonNull RadioButton rbPartOfSpeechSentence,
                                           @NonNull RadioGroup rgSentenceSwitch,
                                           @NonNull RecyclerView rvSentence,
                                           @NonNull Space sp,
                                           @NonNull TextView tvChinese,
                                           @NonNull TextView tvChinese2,
                                           @NonNull TextView tvEnglish) {
        // Only bind calls this constructor, after all thirteen children were checked non-null.
        // Every @NonNull field therefore holds.
        this.rootView = rootView; // 赋值根视图
        this.bg = bg; // 赋值背景视图
        this.ivContentIse = ivContentIse; // 赋值内容 ISE 视图
        this.ivPlay = ivPlay; // 赋值播放视图
        this.noDataBg = noDataBg; // 赋值无数据背景视图
        this.rbGrammarSentence = rbGrammarSentence; // 赋值语法句子单选按钮
        this.rbNoSentence = rbNoSentence; // 赋值无句子单选按钮
        this.rbPartOfSpeechSentence = rbPartOfSpeechSentence; // 赋值词性句子单选按钮
        this.rgSentenceSwitch = rgSentenceSwitch; // 赋值句子切换分组
        this.rvSentence = rvSentence; // 赋值句子 RecyclerView
        this.sp = sp; // 赋值空视图
        this.tvChinese = tvChinese; // 赋值中文文本视图
        this.tvChinese2 = tvChinese2; // 赋值中文文本视图 2
        this.tvEnglish = tvEnglish; // 赋值英文文本视图
    }

    /**
     * 获取绑定对象的根视图
     * @return 根视图，类型为 ConstraintLayout，不可为 null
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call.
        return rootView;
    }

    /**
     * 加载布局并返回 Binding 对象（不附加到父视图）
     * @param inflater LayoutInflater 对象，用于布局加载，不可为 null
     * @return 初始化后的 ItemNaturalSpellSpoken2Binding 对象，不可为 null
     */
    @NonNull
    public static ItemNaturalSpellSpoken2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from the XML until a container assigns
        // them.
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局并返回 Binding 对象（可控制是否附加到父视图）
     * @param inflater LayoutInflater 对象，用于布局加载，不可为 null
     * @param parent 父视图，可为 null（若 attachToParent 为 true 则必须不为 null）
     * @param attachToParent 是否将加载的布局附加到父视图，true 表示附加，false 表示不附加
     * @return 初始化后的 ItemNaturalSpellSpoken2Binding 对象，不可为 null
     */
    @NonNull
    public static ItemNaturalSpellSpoken2Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // 加载 item_natural_spell_spoken2 布局
        View root = inflater.inflate(R.layout.item_natural_spell_spoken2, parent, false);
        // Precondition: a null parent with attachToParent true throws NullPointerException here.
        // bind runs afterwards, so a missing view throws with the root already attached.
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
     * @return 完成视图绑定的 ItemNaturalSpellSpoken2Binding 对象，不可为 null
     * @throws NullPointerException 若布局中缺少必需的视图组件，抛出此异常
     */
    @NonNull
    public static ItemNaturalSpellSpoken2Binding bind(@NonNull View rootView) {
        // 声明视图 ID 变量，用于存储当前绑定的视图 ID
        int id;

        // 绑定背景视图
        id = R.id.bg;
        // Thirteen lookups run in this fixed order, and the first missing ID aborts the rest. The
        // exception names only one view even when several are absent.
        ShapeImageView bg = ViewBindings.findChildViewById(rootView, id);
        if (bg == null) {
            // 若未找到背景视图，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            // The message carries the resource name in the form package:id/bg.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定内容 ISE 视图
        id = R.id.iv_content_ise;
        // iv_content_ise, tv_chinese and tv_english are also IDs in ItemNaturalSpellSpokenBinding.
        // Each binding searches only below its own root, so the shared names do not collide.
        ImageView ivContentIse = ViewBindings.findChildViewById(rootView, id);
        if (ivContentIse == null) {
            // 若未找到内容 ISE 视图，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定播放视图
        id = R.id.iv_play;
        // Declared as ImageView, so any ImageView subclass under this ID passes the generic cast.
        ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivPlay == null) {
            // 若未找到播放视图，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定无数据背景视图
        id = R.id.no_data_bg;
        ShapeImageView noDataBg = ViewBindings.findChildViewById(rootView, id);
        if (noDataBg == null) {
            // 若未找到无数据背景视图，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定语法句子单选按钮
        id = R.id.rb_grammar_sentence;
        // The radio buttons are looked up from rootView, not from rgSentenceSwitch. They bind
        // wherever they sit in the tree.
        RadioButton rbGrammarSentence = ViewBindings.findChildViewById(rootView, id);
        if (rbGrammarSentence == null) {
            // 若未找到语法句子单选按钮，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定无句子单选按钮
        id = R.id.rb_no_sentence;
        RadioButton rbNoSentence = ViewBindings.findChildViewById(rootView, id);
        if (rbNoSentence == null) {
            // 若未找到无句子单选按钮，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定词性句子单选按钮
        id = R.id.rb_part_of_speech_sentence;
        RadioButton rbPartOfSpeechSentence = ViewBindings.findChildViewById(rootView, id);
        if (rbPartOfSpeechSentence == null) {
            // 若未找到词性句子单选按钮，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定句子切换分组
        id = R.id.rg_sentence_switch;
        // rg_sentence_switch is required as a RadioGroup. A plain container with this ID throws
        // ClassCastException.
        RadioGroup rgSentenceSwitch = ViewBindings.findChildViewById(rootView, id);
        if (rgSentenceSwitch == null) {
            // 若未找到句子切换分组，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定句子 RecyclerView
        id = R.id.rv_sentence;
        // A view with ID rv_sentence that is not a RecyclerView throws ClassCastException at this
        // assignment.
        RecyclerView rvSentence = ViewBindings.findChildViewById(rootView, id);
        if (rvSentence == null) {
            // 若未找到句子 RecyclerView，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定空视图
        id = R.id.sp;
        Space sp = ViewBindings.findChildViewById(rootView, id);
        if (sp == null) {
            // 若未找到空视图，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定中文文本视图
        id = R.id.tv_chinese;
        TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
        if (tvChinese == null) {
            // 若未找到中文文本视图，抛出空指针异常
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 绑定中文文本视图 2
        id = R.id.tv_chinese2;
        // tv_chinese and tv_chinese2 are separate required IDs. Renaming either one in the layout
        // breaks bind.
        TextView tvChinese2 = ViewBindings.findChildViewById(rootView, id);
        if (tvChinese2 == null) {
            // 若未找到中文文本视图 2，抛出空指针异常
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
        return new ItemNaturalSpellSpoken2Binding(
                (ConstraintLayout) rootView, // 强制转换为 ConstraintLayout 类型
                bg, ivContentIse, ivPlay, noDataBg,
                rbGrammarSentence, rbNoSentence, rbPartOfSpeechSentence,
                rgSentenceSwitch, rvSentence, sp,
                tvChinese, tvChinese2, tvEnglish
        );
    }
}
