/*
 * Holds typed references to the views of the activity_account_list layout, among them a spinner,
 * an input field, four radio buttons with a radio group, and three RecyclerViews. inflate inflates
 * the layout and hands its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind resolves each of the 26 required children by ID in a fixed order and throws with the
 * resource name of the first missing one, so any instance it returns has every field set.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * All fields are final and assigned once by the private constructor, reached only through bind;
 * the object holds references only, while view state such as text or the checked button stays in
 * the views.
 */
public final class ActivityAccountListBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout of the layout, exposed through getRoot; the cast in bind requires
     * the layout root to keep this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseSpinner bsSort;

    /**
     * clToday is a ConstraintLayout child found by ID, separate from the root even though both
     * share the type.
     */
    @NonNull
    public final ConstraintLayout clToday;

    @NonNull
    public final ShapeEditText etInput;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivBg1;

    @NonNull
    public final AppCompatImageView ivSwitchExplain;

    /**
     * The four radio buttons and rgOne are bound as separate fields; this class does not relate
     * them, so which group each button belongs to is set by the layout.
     */
    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbNo;

    @NonNull
    public final RadioButton rbStudy;

    @NonNull
    public final RadioButton rbYes;

    /**
     * This class sets no adapter on recyclerView, rvDays or rvUnit; each stays empty until the
     * caller attaches one.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RadioGroup rgOne;

    @NonNull
    public final RecyclerView rvDays;

    @NonNull
    public final RecyclerView rvUnit;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final ShapeTextView stvAddAccount;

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
     * Typed as plain View, so it binds whatever class the layout uses for this ID.
     */
    @NonNull
    public final View view;

    /**
     * Parameters follow the order of the lookups in bind, and many share a type, so swapping two
     * such as tvSortOne and tvSortTwo still compiles but wires each field to the other's view.
     */
    private ActivityAccountListBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull BaseSpinner bsSort,
                                       @NonNull ConstraintLayout clToday,
                                       @NonNull ShapeEditText etInput, @NonNull ImageView ivAdd,
                                       @NonNull AppCompatImageView ivBack,
                                       @NonNull ImageView ivBg1,
                                       @NonNull AppCompatImageView ivSwitchExplain,
                                       @NonNull RadioButton rbAll, @NonNull RadioButton rbNo,
                                       @NonNull RadioButton rbStudy, @NonNull RadioButton rbYes,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull RadioGroup rgOne, @NonNull RecyclerView rvDays,
                                       @NonNull RecyclerView rvUnit,
                                       @NonNull StatusBarHeightView statusBar,
                                       @NonNull ShapeTextView stvAddAccount,
                                       @NonNull AppCompatTextView tvGo2Main,
                                       @NonNull AppCompatTextView tvGradeName,
                                       @NonNull AppCompatTextView tvName, @NonNull TextView tvSortOne,
                                       @NonNull TextView tvSortTwo, @NonNull TextView tvTitle,
                                       @NonNull AppCompatTextView tvUnitName,
                                       @NonNull AppCompatTextView tvWordsCount,
                                       @NonNull View view) {
        this.rootView = rootView;
        this.bsSort = bsSort;
        this.clToday = clToday;
        this.etInput = etInput;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivBg1 = ivBg1;
        this.ivSwitchExplain = ivSwitchExplain;
        this.rbAll = rbAll;
        this.rbNo = rbNo;
        this.rbStudy = rbStudy;
        this.rbYes = rbYes;
        this.recyclerView = recyclerView;
        this.rgOne = rgOne;
        this.rvDays = rvDays;
        this.rvUnit = rvUnit;
        this.statusBar = statusBar;
        this.stvAddAccount = stvAddAccount;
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
     * Returns the root given to bind, already typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, leaving placement of the root to the
     * caller.
     */
    @NonNull
    public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself: with a parent it only derives the root's
        // layout params. If attachToRoot were true, inflate would return the parent, and bind
        // would look up IDs in and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_account_list, parent, false);
        // Requires a non-null parent when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated activity_account_list root. A root that is not a ConstraintLayout
     * passes all lookups yet fails with ClassCastException at the final cast.
     */
    @NonNull
    public static ActivityAccountListBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block so its ID can be reported.
        int id;
        // The lookups stop at the first failure, so only the first missing view in this order is
        // reported: with bs_sort and view both absent, the message names bs_sort.
        missingId: {
            id = R.id.bs_sort;
            // The generic result of findChildViewById is cast on assignment, so a view with this
            // ID but of another class throws ClassCastException rather than breaking out of the
            // block.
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

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The ID is iv_bg_1 while the field is ivBg1, so searching the layout for the field's
            // spelling will not find this view; tv_go2_main below differs from tvGo2Main the same
            // way.
            id = R.id.iv_bg_1;
            ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg1 == null) {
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

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.stv_add_account;
            ShapeTextView stvAddAccount = ViewBindings.findChildViewById(rootView, id);
            if (stvAddAccount == null) {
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

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only if all 26 lookups found a view; the arguments must match the
            // constructor order.
            return new ActivityAccountListBinding((ConstraintLayout) rootView, bsSort, clToday,
                    etInput, ivAdd, ivBack, ivBg1, ivSwitchExplain, rbAll, rbNo, rbStudy, rbYes,
                    recyclerView, rgOne, rvDays, rvUnit, statusBar, stvAddAccount, tvGo2Main,
                    tvGradeName, tvName, tvSortOne, tvSortTwo, tvTitle, tvUnitName, tvWordsCount,
                    view);
        }
        // getResourceName expands the integer ID into package:type/entry form, for example one
        // ending in id/rv_days, so the message names the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is raised at bind time, so callers never receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
