/*
 * Connects the views of the activity_break_through_pure5 layout to typed, final fields, so calling
 * code can reach each view without its own findViewById calls. Control enters through one of the
 * inflate methods, which inflate the layout and pass its root to bind. Code that already holds the
 * view tree can call bind directly. bind looks up every required ID below the root in a fixed
 * order and wraps four nested sub-layouts in their own binding types. Only after all of that does
 * it call the private constructor, so an instance never exists with a null field. The first ID
 * that cannot be found ends the lookups and raises a NullPointerException that names it.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Holds one reference per looked-up view. Each is set once in the constructor and never
 * reassigned, because every field is final. Apart from returning its root, the instance does no
 * work of its own; all lookup logic lives in the static bind method.
 */
public final class ActivityBreakThroughPure5Binding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed only through getRoot. bind casts the view it
     * receives to ConstraintLayout and stores that same object here, so it is the view the caller
     * supplied or the one inflate produced.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView atv1;

    public final AppCompatTextView atv2;

    public final ShapeLinearLayout bjContent;

    /**
     * Not a View but a binding for a nested layout. bind finds the view with ID cl_cffy and passes
     * it to ItemCleverRememberSplitPronounceBinding.bind, so callers reach that sub-layout's views
     * through this object's fields instead of through this class.
     */
    public final ItemCleverRememberSplitPronounceBinding clCffy;

    public final ConstraintLayout clContent;

    public final ConstraintLayout clIndic;

    /**
     * Nested binding built from the view with ID cl_method1, in the same way as clCffy.
     */
    public final ItemCleverRemember123MomentRemember2Binding clMethod1;

    /**
     * Nested binding built from the view with ID cl_method2, in the same way as clCffy.
     */
    public final ItemCleverRememberRootsAndAffixesBinding clMethod2;

    /**
     * Nested binding built from the view with ID cl_zrpdf, in the same way as clCffy.
     */
    public final ItemCleverRememberNaturalSpellReadBinding clZrpdf;

    public final AppCompatEditText etWord;

    public final StateListImageView ivAdd2CustomWordsBook;

    public final AppCompatImageView ivAnswerEffect;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivCollect;

    public final AppCompatImageView ivIse;

    public final StateListImageView ivModelSwitch;

    public final AppCompatImageView ivMusicToggle;

    /**
     * The line fields are typed as plain View. bind therefore checks only that their IDs exist,
     * and callers get only View methods on them.
     */
    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    public final View line5;

    public final View line6;

    public final LinearLayoutCompat ll01;

    public final LinearLayoutCompat ll02;

    public final NestedScrollView nsv1;

    public final RecyclerView recyclerView;

    public final RecyclerView rvQjMethod;

    public final ShapeImageView siv2;

    public final ShapeImageView siv3;

    public final ShapeImageView siv4;

    public final ShapeImageView siv5;

    /**
     * Declared as plain View, unlike the other siv fields, so only View methods are available
     * through this field, whatever class the layout actually uses for this ID.
     */
    public final View siv6;

    public final ShapeTextView sivToWriteMenmory;

    public final Space space;

    public final StatusBarHeightView statusBar;

    public final ShapeTextView stv1;

    public final ShapeTextView stv2;

    public final ShapeTextView stv3;

    public final ShapeTextView stv4;

    public final ShapeTextView stv5;

    public final ShapeTextView stv6;

    public final ShapeTextView stv7;

    public final AppCompatTextView tv1;

    public final AppCompatTextView tv2;

    public final AppCompatTextView tv3;

    public final AppCompatTextView tvCffy;

    public final DrawableTextView tvChineseTranslation;

    public final AppCompatTextView tvCommit;

    public final AppCompatTextView tvCorrectCount;

    public final AppCompatTextView tvCountDown;

    public final TextView tvDesc;

    public final AppCompatTextView tvErrorCount;

    public final TextView tvIse;

    public final VerticalScrollableTextView tvMeans;

    public final AppCompatTextView tvMethod1;

    public final AppCompatTextView tvMethod2;

    public final AppCompatTextView tvMethod3;

    public final AppCompatTextView tvNext;

    public final AppCompatTextView tvNum;

    public final DrawableTextView tvPhonetic;

    public final AppCompatTextView tvPhoneticUk;

    public final AppCompatTextView tvPhoneticUs;

    public final AppCompatTextView tvTi;

    public final AppCompatTextView tvTips;

    public final AppCompatTextView tvTotal;

    public final GradientTextView tvWord;

    public final AppCompatTextView tvWord1;

    public final AppCompatTextView tvZrpdf;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null. The constructor only stores the arguments. Its parameter order must match the
     * argument list in bind exactly, because many neighbouring parameters share a type and a
     * swapped pair would still compile but point fields at the wrong views.
     */
    private ActivityBreakThroughPure5Binding(ConstraintLayout rootView, AppCompatTextView atv1,
            AppCompatTextView atv2, ShapeLinearLayout bjContent, ItemCleverRememberSplitPronounceBinding clCffy,
            ConstraintLayout clContent, ConstraintLayout clIndic,
            ItemCleverRemember123MomentRemember2Binding clMethod1,
            ItemCleverRememberRootsAndAffixesBinding clMethod2,
            ItemCleverRememberNaturalSpellReadBinding clZrpdf, AppCompatEditText etWord,
            StateListImageView ivAdd2CustomWordsBook, AppCompatImageView ivAnswerEffect,
            AppCompatImageView ivBack, AppCompatImageView ivCollect, AppCompatImageView ivIse,
            StateListImageView ivModelSwitch, AppCompatImageView ivMusicToggle, View line1, View line2,
            View line3, View line4, View line5, View line6, LinearLayoutCompat ll01,
            LinearLayoutCompat ll02, NestedScrollView nsv1, RecyclerView recyclerView,
            RecyclerView rvQjMethod, ShapeImageView siv2, ShapeImageView siv3, ShapeImageView siv4,
            ShapeImageView siv5, View siv6, ShapeTextView sivToWriteMenmory, Space space,
            StatusBarHeightView statusBar, ShapeTextView stv1, ShapeTextView stv2, ShapeTextView stv3,
            ShapeTextView stv4, ShapeTextView stv5, ShapeTextView stv6, ShapeTextView stv7,
            AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv3,
            AppCompatTextView tvCffy, DrawableTextView tvChineseTranslation, AppCompatTextView tvCommit,
            AppCompatTextView tvCorrectCount, AppCompatTextView tvCountDown, TextView tvDesc,
            AppCompatTextView tvErrorCount, TextView tvIse, VerticalScrollableTextView tvMeans,
            AppCompatTextView tvMethod1, AppCompatTextView tvMethod2, AppCompatTextView tvMethod3,
            AppCompatTextView tvNext, AppCompatTextView tvNum, DrawableTextView tvPhonetic,
            AppCompatTextView tvPhoneticUk, AppCompatTextView tvPhoneticUs, AppCompatTextView tvTi,
            AppCompatTextView tvTips, AppCompatTextView tvTotal, GradientTextView tvWord,
            AppCompatTextView tvWord1, AppCompatTextView tvZrpdf) {
        this.rootView = rootView;
        this.atv1 = atv1;
        this.atv2 = atv2;
        this.bjContent = bjContent;
        this.clCffy = clCffy;
        this.clContent = clContent;
        this.clIndic = clIndic;
        this.clMethod1 = clMethod1;
        this.clMethod2 = clMethod2;
        this.clZrpdf = clZrpdf;
        this.etWord = etWord;
        this.ivAdd2CustomWordsBook = ivAdd2CustomWordsBook;
        this.ivAnswerEffect = ivAnswerEffect;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivIse = ivIse;
        this.ivModelSwitch = ivModelSwitch;
        this.ivMusicToggle = ivMusicToggle;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.ll01 = ll01;
        this.ll02 = ll02;
        this.nsv1 = nsv1;
        this.recyclerView = recyclerView;
        this.rvQjMethod = rvQjMethod;
        this.siv2 = siv2;
        this.siv3 = siv3;
        this.siv4 = siv4;
        this.siv5 = siv5;
        this.siv6 = siv6;
        this.sivToWriteMenmory = sivToWriteMenmory;
        this.space = space;
        this.statusBar = statusBar;
        this.stv1 = stv1;
        this.stv2 = stv2;
        this.stv3 = stv3;
        this.stv4 = stv4;
        this.stv5 = stv5;
        this.stv6 = stv6;
        this.stv7 = stv7;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvCffy = tvCffy;
        this.tvChineseTranslation = tvChineseTranslation;
        this.tvCommit = tvCommit;
        this.tvCorrectCount = tvCorrectCount;
        this.tvCountDown = tvCountDown;
        this.tvDesc = tvDesc;
        this.tvErrorCount = tvErrorCount;
        this.tvIse = tvIse;
        this.tvMeans = tvMeans;
        this.tvMethod1 = tvMethod1;
        this.tvMethod2 = tvMethod2;
        this.tvMethod3 = tvMethod3;
        this.tvNext = tvNext;
        this.tvNum = tvNum;
        this.tvPhonetic = tvPhonetic;
        this.tvPhoneticUk = tvPhoneticUk;
        this.tvPhoneticUs = tvPhoneticUs;
        this.tvTi = tvTi;
        this.tvTips = tvTips;
        this.tvTotal = tvTotal;
        this.tvWord = tvWord;
        this.tvWord1 = tvWord1;
        this.tvZrpdf = tvZrpdf;
    }

    /**
     * Returns the same ConstraintLayout that bind received. An activity passes this to
     * setContentView; after inflate with attachToParent set to true, it is the child that was
     * added to the parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater has no container
     * to create LayoutParams from, so the layout_* attributes on the layout's root are not applied
     * until the view is added somewhere else.
     */
    @NonNull
    public static ActivityBreakThroughPure5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakThroughPure5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach flag, so the inflater returns the layout's own root
        // rather than parent. parent is still passed when present, so the root gets LayoutParams
        // that parent generates from its layout_* attributes.
        View root = inflater.inflate(R.layout.activity_break_through_pure5, parent, false);
        // Attachment is done here by hand after inflation. When attachToParent is true, parent
        // must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the inflated root goes through the same lookups as a tree the caller
        // built elsewhere, so a missing ID fails the same way on both paths.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains these IDs; this method reads the tree only through
     * lookups. Lookups run in the order the fields are declared and stop at the first missing ID,
     * so a layout with several missing IDs reports only the earliest one.
     */
    @NonNull
    public static ActivityBreakThroughPure5Binding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. It is declared outside the labeled block so the
        // code after the block can still read it once a lookup fails.
        int id;
        // A labeled block replaces deeply nested ifs. Any null result breaks out to the throw
        // below, while full success returns from inside the block, so control never leaves the
        // block without either returning or breaking.
        missingId: {
            id = R.id.atv1;
            // findChildViewById searches the views below rootView, not rootView itself. The result
            // is assigned to a typed local, so if the view with this ID has an incompatible class,
            // the implicit cast throws ClassCastException here, not the NullPointerException used
            // for absent IDs.
            AppCompatTextView atv1 = ViewBindings.findChildViewById(rootView, id);
            if (atv1 == null) {
                break missingId;
            }

            id = R.id.atv2;
            AppCompatTextView atv2 = ViewBindings.findChildViewById(rootView, id);
            if (atv2 == null) {
                break missingId;
            }

            id = R.id.bj_content;
            ShapeLinearLayout bjContent = ViewBindings.findChildViewById(rootView, id);
            if (bjContent == null) {
                break missingId;
            }

            id = R.id.cl_cffy;
            // Looked up as plain View because it is the root of a nested layout; the nested
            // binding's bind resolves that layout's own children in the step after the null check.
            View clCffy = ViewBindings.findChildViewById(rootView, id);
            if (clCffy == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null. Any
            // exception it throws propagates out of this method, and the lookups after it never
            // run.
            ItemCleverRememberSplitPronounceBinding bindingClCffy = ItemCleverRememberSplitPronounceBinding.bind(clCffy);

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_indic;
            ConstraintLayout clIndic = ViewBindings.findChildViewById(rootView, id);
            if (clIndic == null) {
                break missingId;
            }

            // Same pattern as cl_cffy: look up as View, check for null, then wrap in the nested
            // binding type.
            id = R.id.cl_method1;
            View clMethod1 = ViewBindings.findChildViewById(rootView, id);
            if (clMethod1 == null) {
                break missingId;
            }
            ItemCleverRemember123MomentRemember2Binding bindingClMethod1 = ItemCleverRemember123MomentRemember2Binding.bind(clMethod1);

            // Same pattern as cl_cffy. It fails here if cl_method2 is missing, even though
            // cl_method1 was already wrapped; the earlier nested binding is then simply discarded.
            id = R.id.cl_method2;
            View clMethod2 = ViewBindings.findChildViewById(rootView, id);
            if (clMethod2 == null) {
                break missingId;
            }
            ItemCleverRememberRootsAndAffixesBinding bindingClMethod2 = ItemCleverRememberRootsAndAffixesBinding.bind(clMethod2);

            // Last of the nested layouts, handled with the same lookup, check and wrap steps.
            id = R.id.cl_zrpdf;
            View clZrpdf = ViewBindings.findChildViewById(rootView, id);
            if (clZrpdf == null) {
                break missingId;
            }
            ItemCleverRememberNaturalSpellReadBinding bindingClZrpdf = ItemCleverRememberNaturalSpellReadBinding.bind(clZrpdf);

            id = R.id.et_word;
            AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
            if (etWord == null) {
                break missingId;
            }

            id = R.id.iv_add_2_custom_words_book;
            StateListImageView ivAdd2CustomWordsBook = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd2CustomWordsBook == null) {
                break missingId;
            }

            id = R.id.iv_answer_effect;
            AppCompatImageView ivAnswerEffect = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerEffect == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_ise;
            AppCompatImageView ivIse = ViewBindings.findChildViewById(rootView, id);
            if (ivIse == null) {
                break missingId;
            }

            id = R.id.iv_model_switch;
            StateListImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivModelSwitch == null) {
                break missingId;
            }

            id = R.id.iv_music_toggle;
            AppCompatImageView ivMusicToggle = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicToggle == null) {
                break missingId;
            }

            // Typed as plain View, so for the line IDs only presence is checked, never the view's
            // class.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.line6;
            View line6 = ViewBindings.findChildViewById(rootView, id);
            if (line6 == null) {
                break missingId;
            }

            id = R.id.ll01;
            LinearLayoutCompat ll01 = ViewBindings.findChildViewById(rootView, id);
            if (ll01 == null) {
                break missingId;
            }

            id = R.id.ll02;
            LinearLayoutCompat ll02 = ViewBindings.findChildViewById(rootView, id);
            if (ll02 == null) {
                break missingId;
            }

            id = R.id.nsv1;
            NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
            if (nsv1 == null) {
                break missingId;
            }

            // Both RecyclerView lookups only confirm the views exist. No adapter or layout manager
            // is set here, so the calling code must set them before items can appear.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rv_qj_method;
            RecyclerView rvQjMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvQjMethod == null) {
                break missingId;
            }

            id = R.id.siv2;
            ShapeImageView siv2 = ViewBindings.findChildViewById(rootView, id);
            if (siv2 == null) {
                break missingId;
            }

            id = R.id.siv3;
            ShapeImageView siv3 = ViewBindings.findChildViewById(rootView, id);
            if (siv3 == null) {
                break missingId;
            }

            id = R.id.siv4;
            ShapeImageView siv4 = ViewBindings.findChildViewById(rootView, id);
            if (siv4 == null) {
                break missingId;
            }

            id = R.id.siv5;
            ShapeImageView siv5 = ViewBindings.findChildViewById(rootView, id);
            if (siv5 == null) {
                break missingId;
            }

            // Plain View lookup; any view class with this ID passes, matching the field's declared
            // type.
            id = R.id.siv6;
            View siv6 = ViewBindings.findChildViewById(rootView, id);
            if (siv6 == null) {
                break missingId;
            }

            id = R.id.siv_to_write_menmory;
            ShapeTextView sivToWriteMenmory = ViewBindings.findChildViewById(rootView, id);
            if (sivToWriteMenmory == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // Any class mismatch at this ID shows up as a ClassCastException on this assignment,
            // before the remaining lookups run.
            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.stv1;
            ShapeTextView stv1 = ViewBindings.findChildViewById(rootView, id);
            if (stv1 == null) {
                break missingId;
            }

            id = R.id.stv2;
            ShapeTextView stv2 = ViewBindings.findChildViewById(rootView, id);
            if (stv2 == null) {
                break missingId;
            }

            id = R.id.stv3;
            ShapeTextView stv3 = ViewBindings.findChildViewById(rootView, id);
            if (stv3 == null) {
                break missingId;
            }

            id = R.id.stv4;
            ShapeTextView stv4 = ViewBindings.findChildViewById(rootView, id);
            if (stv4 == null) {
                break missingId;
            }

            id = R.id.stv5;
            ShapeTextView stv5 = ViewBindings.findChildViewById(rootView, id);
            if (stv5 == null) {
                break missingId;
            }

            id = R.id.stv6;
            ShapeTextView stv6 = ViewBindings.findChildViewById(rootView, id);
            if (stv6 == null) {
                break missingId;
            }

            id = R.id.stv7;
            ShapeTextView stv7 = ViewBindings.findChildViewById(rootView, id);
            if (stv7 == null) {
                break missingId;
            }

            id = R.id.tv1;
            AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_cffy;
            AppCompatTextView tvCffy = ViewBindings.findChildViewById(rootView, id);
            if (tvCffy == null) {
                break missingId;
            }

            id = R.id.tv_chinese_translation;
            DrawableTextView tvChineseTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvChineseTranslation == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_correct_count;
            AppCompatTextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectCount == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            // Typed as android.widget.TextView, so any TextView subclass the layout uses for this
            // ID passes the cast.
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_error_count;
            AppCompatTextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorCount == null) {
                break missingId;
            }

            // Also typed as plain TextView, like tvDesc, so it accepts any TextView subclass.
            id = R.id.tv_ise;
            TextView tvIse = ViewBindings.findChildViewById(rootView, id);
            if (tvIse == null) {
                break missingId;
            }

            id = R.id.tv_means;
            VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
            if (tvMeans == null) {
                break missingId;
            }

            id = R.id.tv_method1;
            AppCompatTextView tvMethod1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMethod1 == null) {
                break missingId;
            }

            id = R.id.tv_method2;
            AppCompatTextView tvMethod2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMethod2 == null) {
                break missingId;
            }

            id = R.id.tv_method3;
            AppCompatTextView tvMethod3 = ViewBindings.findChildViewById(rootView, id);
            if (tvMethod3 == null) {
                break missingId;
            }

            id = R.id.tv_next;
            AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_num;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_phonetic;
            DrawableTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonetic == null) {
                break missingId;
            }

            id = R.id.tv_phonetic_uk;
            AppCompatTextView tvPhoneticUk = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneticUk == null) {
                break missingId;
            }

            id = R.id.tv_phonetic_us;
            AppCompatTextView tvPhoneticUs = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneticUs == null) {
                break missingId;
            }

            id = R.id.tv_ti;
            AppCompatTextView tvTi = ViewBindings.findChildViewById(rootView, id);
            if (tvTi == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_total;
            AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_word;
            GradientTextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.tv_word1;
            AppCompatTextView tvWord1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWord1 == null) {
                break missingId;
            }

            // Last required lookup. Once it passes, no ID is left unchecked and control goes
            // straight to construction.
            id = R.id.tv_zrpdf;
            AppCompatTextView tvZrpdf = ViewBindings.findChildViewById(rootView, id);
            if (tvZrpdf == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout
            // throws ClassCastException if the given root is another kind of view, even when all
            // child IDs were found. The nested binding objects are passed, not the views found for
            // them, and the argument order follows the constructor's parameters.
            return new ActivityBreakThroughPure5Binding((ConstraintLayout) rootView, atv1, atv2, bjContent,
                    bindingClCffy, clContent, clIndic, bindingClMethod1, bindingClMethod2, bindingClZrpdf,
                    etWord, ivAdd2CustomWordsBook, ivAnswerEffect, ivBack, ivCollect, ivIse, ivModelSwitch,
                    ivMusicToggle, line1, line2, line3, line4, line5, line6, ll01, ll02, nsv1, recyclerView,
                    rvQjMethod, siv2, siv3, siv4, siv5, siv6, sivToWriteMenmory, space, statusBar, stv1, stv2,
                    stv3, stv4, stv5, stv6, stv7, tv1, tv2, tv3, tvCffy, tvChineseTranslation, tvCommit,
                    tvCorrectCount, tvCountDown, tvDesc, tvErrorCount, tvIse, tvMeans, tvMethod1, tvMethod2,
                    tvMethod3, tvNext, tvNum, tvPhonetic, tvPhoneticUk, tvPhoneticUs, tvTi, tvTips, tvTotal,
                    tvWord, tvWord1, tvZrpdf);
        }
        // This is reached only by a break, so id still holds the ID of the first lookup that
        // returned null. For example, if tv_word is absent, getResourceName gives a string like
        // "com.welvalor.memorizewords:id/tv_word".
        String missingId = rootView.getResources().getResourceName(id);
        // Uses NullPointerException, so a missing view can be told apart from the
        // ClassCastException raised by a wrong view class. Nothing has been constructed at this
        // point, so no partly filled binding can reach the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
