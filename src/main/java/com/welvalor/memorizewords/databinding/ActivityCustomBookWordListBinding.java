/*
 * Gives typed access to the views of the activity_custom_book_word_list layout, so callers use
 * final fields instead of repeated ID lookups. inflate turns the layout resource into a view tree
 * and passes its root to bind. bind resolves every required child ID under that root and then
 * either builds the object through the private constructor or throws. Because only bind reaches
 * the constructor, each field holds a non-null view from the same tree that getRoot returns. The
 * object keeps no other state and does no work after it is built.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseSpinner;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Implements ViewBinding, so generic code can reach the top view through getRoot; every field is
 * final and set exactly once by the constructor.
 */
public final class ActivityCustomBookWordListBinding implements ViewBinding {
    /**
     * Held as ConstraintLayout because bind casts the supplied root to that type; it is private,
     * so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseSpinner bsSort;

    @NonNull
    public final ConstraintLayout clToday;

    @NonNull
    public final ShapeEditText etInput;

    /**
     * A ConstraintLayout Group draws nothing itself, and visibility set on it is applied to every
     * view it references, so groupBottom and groupBottom1 each switch a set of views at once.
     */
    @NonNull
    public final Group groupBottom;

    @NonNull
    public final Group groupBottom1;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivBottomBg;

    @NonNull
    public final ImageView ivCancel1;

    @NonNull
    public final ImageView ivDel1;

    @NonNull
    public final ImageView ivDrop;

    @NonNull
    public final AppCompatImageView ivSwitchExplain;

    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbNo;

    @NonNull
    public final RadioButton rbStudy;

    @NonNull
    public final RadioButton rbYes;

    /**
     * recyclerView, rvDays and rvUnit are three separate lists; nothing here gives them an adapter
     * or layout manager, so the caller must attach both before any rows appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind does not link rgOne to the four RadioButton fields; any grouping between them comes
     * only from how the layout nests them.
     */
    @NonNull
    public final RadioGroup rgOne;

    @NonNull
    public final RecyclerView rvDays;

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
    public final ShapeTextView stvCancel;

    @NonNull
    public final ShapeTextView stvDel;

    @NonNull
    public final AppCompatTextView tvGo2Main;

    @NonNull
    public final AppCompatTextView tvGradeName;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final TextView tvSortOne;

    @NonNull
    public final TextView tvSortTwo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUnitName;

    @NonNull
    public final AppCompatTextView tvWordsCount;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null. The
     * parameter order must match the argument order in bind's return statement: several neighbours
     * share a type, such as four RadioButtons or three RecyclerViews, and a swap would still
     * compile but point fields at the wrong views.
     */
    private ActivityCustomBookWordListBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseSpinner bsSort, @NonNull ConstraintLayout clToday,
            @NonNull ShapeEditText etInput, @NonNull Group groupBottom,
            @NonNull Group groupBottom1, @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivBottomBg, @NonNull ImageView ivCancel1, @NonNull ImageView ivDel1,
            @NonNull ImageView ivDrop, @NonNull AppCompatImageView ivSwitchExplain,
            @NonNull RadioButton rbAll, @NonNull RadioButton rbNo, @NonNull RadioButton rbStudy,
            @NonNull RadioButton rbYes, @NonNull RecyclerView recyclerView,
            @NonNull RadioGroup rgOne, @NonNull RecyclerView rvDays, @NonNull RecyclerView rvUnit,
            @NonNull ShapeImageView sivBottom, @NonNull ShapeImageView sivBottomCenter,
            @NonNull ShapeTextView sivBreak, @NonNull ShapeTextView sivStudy,
            @NonNull ShapeTextView sivZx, @NonNull StatusBarHeightView statusBar,
            @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvDel,
            @NonNull AppCompatTextView tvGo2Main, @NonNull AppCompatTextView tvGradeName,
            @NonNull AppCompatTextView tvName, @NonNull TextView tvSortOne,
            @NonNull TextView tvSortTwo, @NonNull TextView tvTitle,
            @NonNull AppCompatTextView tvUnitName, @NonNull AppCompatTextView tvWordsCount,
            @NonNull View view) {
        this.rootView = rootView;
        this.bsSort = bsSort;
        this.clToday = clToday;
        this.etInput = etInput;
        this.groupBottom = groupBottom;
        this.groupBottom1 = groupBottom1;
        this.ivBack = ivBack;
        this.ivBottomBg = ivBottomBg;
        this.ivCancel1 = ivCancel1;
        this.ivDel1 = ivDel1;
        this.ivDrop = ivDrop;
        this.ivSwitchExplain = ivSwitchExplain;
        this.rbAll = rbAll;
        this.rbNo = rbNo;
        this.rbStudy = rbStudy;
        this.rbYes = rbYes;
        this.recyclerView = recyclerView;
        this.rgOne = rgOne;
        this.rvDays = rvDays;
        this.rvUnit = rvUnit;
        this.sivBottom = sivBottom;
        this.sivBottomCenter = sivBottomCenter;
        this.sivBreak = sivBreak;
        this.sivStudy = sivStudy;
        this.sivZx = sivZx;
        this.statusBar = statusBar;
        this.stvCancel = stvCancel;
        this.stvDel = stvDel;
        this.tvGo2Main = tvGo2Main;
        this.tvGradeName = tvGradeName;
        this.tvName = tvName;
        this.tvSortOne = tvSortOne;
        this.tvSortTwo = tvSortTwo;
        this.tvTitle = tvTitle;
        this.tvUnitName = tvUnitName;
        this.tvWordsCount = tvWordsCount;
        this.view = view;
    }

    /**
     * Returns the same ConstraintLayout that bind received, which contains every view held in the
     * public fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root-level layout_ attributes of the XML are not applied, because there
     * is no container to build LayoutParams from, and nothing is attached.
     */
    @NonNull
    public static ActivityCustomBookWordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityCustomBookWordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent create matching LayoutParams
        // while inflate still returns the layout's own top view. Passing true would return the
        // parent instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_custom_book_word_list, parent, false);
        // Attaching happens before bind, so if a required view is missing, root is already inside
        // parent when the exception propagates.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a tree inflated elsewhere. rootView must be a ConstraintLayout, or the cast in
     * the return statement throws ClassCastException after all lookups pass.
     */
    @NonNull
    public static ActivityCustomBookWordListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // break missingId jumps past the return to the error path, and id still holds the ID of
        // the lookup that failed. For example, if rb_all is present and rb_no is not, id equals
        // R.id.rb_no when control leaves the block.
        missingId: {
            // Lookups run in alphabetical ID order from bs_sort to view, so if both et_input and
            // tv_title are absent, only et_input is named in the error.
            id = R.id.bs_sort;
            // The result is cast to the declared type on assignment, so a view with the right ID
            // but a different class fails here with ClassCastException instead of being reported
            // as missing.
            BaseSpinner bsSort = ViewBindings.findChildViewById(rootView, id);
            if (bsSort == null) {
                break missingId;
            }

            id = R.id.cl_today;
            ConstraintLayout clToday = ViewBindings.findChildViewById(rootView, id);
            if (clToday == null) {
                break missingId;
            }

            id = R.id.et_input;
            ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.group_bottom;
            Group groupBottom = ViewBindings.findChildViewById(rootView, id);
            if (groupBottom == null) {
                break missingId;
            }

            id = R.id.group_bottom1;
            Group groupBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (groupBottom1 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bottom_bg;
            ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomBg == null) {
                break missingId;
            }

            id = R.id.iv_cancel1;
            ImageView ivCancel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel1 == null) {
                break missingId;
            }

            id = R.id.iv_del1;
            ImageView ivDel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDel1 == null) {
                break missingId;
            }

            id = R.id.iv_drop;
            ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
            if (ivDrop == null) {
                break missingId;
            }

            id = R.id.iv_switch_explain;
            AppCompatImageView ivSwitchExplain = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchExplain == null) {
                break missingId;
            }

            id = R.id.rb_all;
            RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAll == null) {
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

            id = R.id.rv_days;
            RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
            if (rvDays == null) {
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

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.stv_cancel;
            ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
            if (stvCancel == null) {
                break missingId;
            }

            id = R.id.stv_del;
            ShapeTextView stvDel = ViewBindings.findChildViewById(rootView, id);
            if (stvDel == null) {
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

            id = R.id.tv_sort_one;
            TextView tvSortOne = ViewBindings.findChildViewById(rootView, id);
            if (tvSortOne == null) {
                break missingId;
            }

            id = R.id.tv_sort_two;
            TextView tvSortTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvSortTwo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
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

            // R.id.view is the last lookup; reaching the return means all 36 views were found.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException rather than
            // with the missing-view message.
            return new ActivityCustomBookWordListBinding((ConstraintLayout) rootView, bsSort,
                    clToday, etInput, groupBottom, groupBottom1, ivBack, ivBottomBg, ivCancel1,
                    ivDel1, ivDrop, ivSwitchExplain, rbAll, rbNo, rbStudy, rbYes, recyclerView,
                    rgOne, rvDays, rvUnit, sivBottom, sivBottomCenter, sivBreak, sivStudy, sivZx,
                    statusBar, stvCancel, stvDel, tvGo2Main, tvGradeName, tvName, tvSortOne,
                    tvSortTwo, tvTitle, tvUnitName, tvWordsCount, view);
        }
        // getResourceName gives the full package:type/entry form of the ID, such as one ending in
        // id/rb_no, and throws Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Both inflate overloads reach this through bind, so no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
