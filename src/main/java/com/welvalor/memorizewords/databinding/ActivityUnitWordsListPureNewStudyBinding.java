/*
 * Looks up and holds typed references to every child view of one inflated screen layout, so
 * callers can reach each widget through a field instead of searching by id. Callers can start with
 * inflate, which builds the layout from resources, or with bind, when the view tree already
 * exists. Both paths end in bind. bind looks up each required child by id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. Once built, the
 * holder never changes: each field is final and set once by the private constructor.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseSpinner;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * An instance exists only after all thirty-eight child lookups have succeeded, so no public view
 * field is ever null. Each field points at the same view object that sits in the tree under
 * getRoot.
 */
public final class ActivityUnitWordsListPureNewStudyBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts it to ConstraintLayout, so any layout
     * bound here must have that type at its root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseSpinner bsSort;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivSeeting;

    @NonNull
    public final AppCompatImageView ivSwitchExplain;

    @NonNull
    public final ImageView ivTips;

    /**
     * Seven RadioButton fields and two RadioGroup fields are looked up one by one. Nothing here
     * ties a button to either group, and nothing here reads or sets which button is checked.
     */
    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbAllDisplay;

    @NonNull
    public final RadioButton rbMean;

    @NonNull
    public final RadioButton rbNo;

    @NonNull
    public final RadioButton rbStudy;

    @NonNull
    public final RadioButton rbWord;

    @NonNull
    public final RadioButton rbYes;

    /**
     * recyclerView and rvUnit are two separate RecyclerView instances. This class sets no adapter
     * or layout manager on either of them; the caller must do that.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RadioGroup rgOne;

    @NonNull
    public final RadioGroup rgTwo;

    @NonNull
    public final RecyclerView rvUnit;

    @NonNull
    public final ShapeImageView sivBottom;

    @NonNull
    public final ShapeImageView sivBottomCenter;

    @NonNull
    public final ShapeTextView sivBreak;

    @NonNull
    public final ShapeTextView sivStudy;

    @NonNull
    public final ShapeTextView sivZx;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final ShapeTextView stvCancle2;

    @NonNull
    public final ShapeTextView stvDesc;

    @NonNull
    public final ShapeTextView stvOpear2;

    @NonNull
    public final ShapeTextView stvStart;

    @NonNull
    public final ShapeTextView stvTitle;

    @NonNull
    public final ShapeTextView stvTitleNum;

    @NonNull
    public final ShapeTextView stvWordExplain;

    @NonNull
    public final ShapeTextView stvWordNum;

    @NonNull
    public final AppCompatTextView tvGo2Main;

    @NonNull
    public final AppCompatTextView tvGradeName;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final AppCompatTextView tvUnitName;

    @NonNull
    public final AppCompatTextView tvWordsCount;

    /**
     * Typed as plain View, so the lookup for R.id.view accepts any view subclass, and callers get
     * only the base View API.
     */
    @NonNull
    public final View view;

    /**
     * Private, so bind is the only way to get an instance. Many arguments share a type, such as
     * the twelve ShapeTextView and seven RadioButton parameters. A call that swaps two of them
     * still compiles but wires fields to the wrong widgets, so the argument order in bind must
     * match this list.
     */
    private ActivityUnitWordsListPureNewStudyBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseSpinner bsSort, @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivSeeting, @NonNull AppCompatImageView ivSwitchExplain,
            @NonNull ImageView ivTips, @NonNull RadioButton rbAll, @NonNull RadioButton rbAllDisplay,
            @NonNull RadioButton rbMean, @NonNull RadioButton rbNo, @NonNull RadioButton rbStudy,
            @NonNull RadioButton rbWord, @NonNull RadioButton rbYes,
            @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgOne, @NonNull RadioGroup rgTwo,
            @NonNull RecyclerView rvUnit, @NonNull ShapeImageView sivBottom,
            @NonNull ShapeImageView sivBottomCenter, @NonNull ShapeTextView sivBreak,
            @NonNull ShapeTextView sivStudy, @NonNull ShapeTextView sivZx,
            @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvCancle2,
            @NonNull ShapeTextView stvDesc, @NonNull ShapeTextView stvOpear2,
            @NonNull ShapeTextView stvStart, @NonNull ShapeTextView stvTitle,
            @NonNull ShapeTextView stvTitleNum, @NonNull ShapeTextView stvWordExplain,
            @NonNull ShapeTextView stvWordNum, @NonNull AppCompatTextView tvGo2Main,
            @NonNull AppCompatTextView tvGradeName, @NonNull AppCompatTextView tvName,
            @NonNull TextView tvSort, @NonNull TextView tvTips,
            @NonNull AppCompatTextView tvUnitName, @NonNull AppCompatTextView tvWordsCount,
            @NonNull View view) {
        this.rootView = rootView;
        this.bsSort = bsSort;
        this.ivBack = ivBack;
        this.ivSeeting = ivSeeting;
        this.ivSwitchExplain = ivSwitchExplain;
        this.ivTips = ivTips;
        this.rbAll = rbAll;
        this.rbAllDisplay = rbAllDisplay;
        this.rbMean = rbMean;
        this.rbNo = rbNo;
        this.rbStudy = rbStudy;
        this.rbWord = rbWord;
        this.rbYes = rbYes;
        this.recyclerView = recyclerView;
        this.rgOne = rgOne;
        this.rgTwo = rgTwo;
        this.rvUnit = rvUnit;
        this.sivBottom = sivBottom;
        this.sivBottomCenter = sivBottomCenter;
        this.sivBreak = sivBreak;
        this.sivStudy = sivStudy;
        this.sivZx = sivZx;
        this.statusBar = statusBar;
        this.stvCancle2 = stvCancle2;
        this.stvDesc = stvDesc;
        this.stvOpear2 = stvOpear2;
        this.stvStart = stvStart;
        this.stvTitle = stvTitle;
        this.stvTitleNum = stvTitleNum;
        this.stvWordExplain = stvWordExplain;
        this.stvWordNum = stvWordNum;
        this.tvGo2Main = tvGo2Main;
        this.tvGradeName = tvGradeName;
        this.tvName = tvName;
        this.tvSort = tvSort;
        this.tvTips = tvTips;
        this.tvUnitName = tvUnitName;
        this.tvWordsCount = tvWordsCount;
        this.view = view;
    }

    /**
     * Overrides ViewBinding's getRoot with a narrower ConstraintLayout return type, so callers can
     * use layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, not a copy. For an activity this is the
        // view to pass to setContentView.
        return rootView;
    }

    /**
     * Shortcut for a standalone tree. With no parent, the root's layout_ attributes are not
     * resolved against any container, and the root is not attached anywhere.
     */
    @NonNull
    public static ActivityUnitWordsListPureNewStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // Sends a null parent and attachToParent false, so the addView branch in the
        // three-argument inflate never runs on this path.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityUnitWordsListPureNewStudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach even when the caller asked to attach. With attach true,
        // LayoutInflater returns the parent rather than the inflated root, and bind needs the
        // root. Passing parent still lets the root's layout params be generated for that parent
        // type.
        View root = inflater.inflate(R.layout.activity_unit_words_list_pure_new_study, parent, false);
        if (attachToParent) {
            // Attaching happens before bind. If a required child is missing, the exception is
            // thrown after root has already been added to parent.
            parent.addView(root);
        }
        // Binding through the same bind path as callers with an existing view means both entry
        // points share one set of checks and one error message.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout or a view tree with the same ids. The
     * ConstraintLayout cast happens only after all lookups succeed, so a wrong root type surfaces
     * as a ClassCastException, not as the missing-view error.
     */
    @NonNull
    public static ActivityUnitWordsListPureNewStudyBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be named in the error.
        int id;
        // Labeled block used as a jump target: any break skips the return at the end of the block
        // and falls through to the code that throws, while id still holds the id that failed.
        missingId: {
            // Lookups run in this fixed order, and the first null stops the search. For example,
            // if both iv_tips and tv_tips are absent, the error names iv_tips, because it is
            // checked earlier.
            id = R.id.bs_sort;
            // findChildViewById is generic, so the assigned variable's type sets the cast. A view
            // found under this id but of an unrelated class fails with a ClassCastException here,
            // not with the missing-view error.
            BaseSpinner bsSort = ViewBindings.findChildViewById(rootView, id);
            if (bsSort == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_seeting;
            ImageView ivSeeting = ViewBindings.findChildViewById(rootView, id);
            if (ivSeeting == null) {
                break missingId;
            }

            id = R.id.iv_switch_explain;
            AppCompatImageView ivSwitchExplain = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchExplain == null) {
                break missingId;
            }

            id = R.id.iv_tips;
            ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.rb_all;
            RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAll == null) {
                break missingId;
            }

            id = R.id.rb_all_display;
            RadioButton rbAllDisplay = ViewBindings.findChildViewById(rootView, id);
            if (rbAllDisplay == null) {
                break missingId;
            }

            id = R.id.rb_mean;
            RadioButton rbMean = ViewBindings.findChildViewById(rootView, id);
            if (rbMean == null) {
                break missingId;
            }

            id = R.id.rb_no;
            RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNo == null) {
                break missingId;
            }

            id = R.id.rb_study;
            RadioButton rbStudy = ViewBindings.findChildViewById(rootView, id);
            if (rbStudy == null) {
                break missingId;
            }

            id = R.id.rb_word;
            RadioButton rbWord = ViewBindings.findChildViewById(rootView, id);
            if (rbWord == null) {
                break missingId;
            }

            id = R.id.rb_yes;
            RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
            if (rbYes == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rg_one;
            RadioGroup rgOne = ViewBindings.findChildViewById(rootView, id);
            if (rgOne == null) {
                break missingId;
            }

            id = R.id.rg_two;
            RadioGroup rgTwo = ViewBindings.findChildViewById(rootView, id);
            if (rgTwo == null) {
                break missingId;
            }

            id = R.id.rv_unit;
            RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
            if (rvUnit == null) {
                break missingId;
            }

            id = R.id.siv_bottom;
            ShapeImageView sivBottom = ViewBindings.findChildViewById(rootView, id);
            if (sivBottom == null) {
                break missingId;
            }

            id = R.id.siv_bottom_center;
            ShapeImageView sivBottomCenter = ViewBindings.findChildViewById(rootView, id);
            if (sivBottomCenter == null) {
                break missingId;
            }

            id = R.id.siv_break;
            ShapeTextView sivBreak = ViewBindings.findChildViewById(rootView, id);
            if (sivBreak == null) {
                break missingId;
            }

            id = R.id.siv_study;
            ShapeTextView sivStudy = ViewBindings.findChildViewById(rootView, id);
            if (sivStudy == null) {
                break missingId;
            }

            id = R.id.siv_zx;
            ShapeTextView sivZx = ViewBindings.findChildViewById(rootView, id);
            if (sivZx == null) {
                break missingId;
            }

            // The status bar view is required like every other child; a layout without this id
            // cannot be bound, even though the view is only a spacer type from the framework
            // library.
            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.stv_cancle2;
            ShapeTextView stvCancle2 = ViewBindings.findChildViewById(rootView, id);
            if (stvCancle2 == null) {
                break missingId;
            }

            id = R.id.stv_desc;
            ShapeTextView stvDesc = ViewBindings.findChildViewById(rootView, id);
            if (stvDesc == null) {
                break missingId;
            }

            id = R.id.stv_opear2;
            ShapeTextView stvOpear2 = ViewBindings.findChildViewById(rootView, id);
            if (stvOpear2 == null) {
                break missingId;
            }

            id = R.id.stv_start;
            ShapeTextView stvStart = ViewBindings.findChildViewById(rootView, id);
            if (stvStart == null) {
                break missingId;
            }

            id = R.id.stv_title;
            ShapeTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
            if (stvTitle == null) {
                break missingId;
            }

            id = R.id.stv_title_num;
            ShapeTextView stvTitleNum = ViewBindings.findChildViewById(rootView, id);
            if (stvTitleNum == null) {
                break missingId;
            }

            id = R.id.stv_word_explain;
            ShapeTextView stvWordExplain = ViewBindings.findChildViewById(rootView, id);
            if (stvWordExplain == null) {
                break missingId;
            }

            id = R.id.stv_word_num;
            ShapeTextView stvWordNum = ViewBindings.findChildViewById(rootView, id);
            if (stvWordNum == null) {
                break missingId;
            }

            id = R.id.tv_go2_main;
            AppCompatTextView tvGo2Main = ViewBindings.findChildViewById(rootView, id);
            if (tvGo2Main == null) {
                break missingId;
            }

            id = R.id.tv_grade_name;
            AppCompatTextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_unit_name;
            AppCompatTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitName == null) {
                break missingId;
            }

            id = R.id.tv_words_count;
            AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWordsCount == null) {
                break missingId;
            }

            // Last lookup. The id name view matches the plain View field of the same name.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all thirty-eight lookups returned non-null. The root is cast to
            // ConstraintLayout and passed first, and the remaining arguments follow the
            // constructor's parameter order exactly.
            return new ActivityUnitWordsListPureNewStudyBinding((ConstraintLayout) rootView, bsSort,
                    ivBack, ivSeeting, ivSwitchExplain, ivTips, rbAll, rbAllDisplay, rbMean, rbNo,
                    rbStudy, rbWord, rbYes, recyclerView, rgOne, rgTwo, rvUnit, sivBottom,
                    sivBottomCenter, sivBreak, sivStudy, sivZx, statusBar, stvCancle2, stvDesc,
                    stvOpear2, stvStart, stvTitle, stvTitleNum, stvWordExplain, stvWordNum,
                    tvGo2Main, tvGradeName, tvName, tvSort, tvTips, tvUnitName, tvWordsCount, view);
        }
        // Runs only after a break, so id is the first id whose lookup returned null.
        // getResourceName turns the integer into its full resource name, which is more readable in
        // a crash log than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing as a NullPointerException means callers catching that type will also catch this.
        // For a missing tv_name, the message is the fixed prefix followed by tv_name's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
