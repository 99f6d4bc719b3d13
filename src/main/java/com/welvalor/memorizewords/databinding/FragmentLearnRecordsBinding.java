/*
 * Holds direct references to the views of the fragment_learn_records layout, so callers read
 * fields instead of searching the view tree again. There are two ways in: an inflate overload,
 * which always ends in bind, or bind on a root that is already inflated. bind finds every required
 * child by ID and only then calls the private constructor, so a built instance never carries a
 * null view field. getRoot returns the NestedScrollView that the layout is rooted at.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * All fields are final and set once by the constructor. A binding therefore keeps pointing at the
 * views found when it was built, even if the hierarchy later changes.
 */
public final class FragmentLearnRecordsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its type is fixed to NestedScrollView by the cast
     * in bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final AppCompatImageView ivLeftArrow;

    @NonNull
    public final AppCompatImageView ivRightArrow;

    /**
     * line1 to line3 are typed as plain View, so only base View methods are available on them.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final RecyclerView recyclerViewBreakthroughPractice;

    @NonNull
    public final RecyclerView recyclerViewEverydayLearn;

    @NonNull
    public final RecyclerView recyclerViewSynchronizedLearn;

    @NonNull
    public final ShapeTextView stvReset;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv4;

    @NonNull
    public final AppCompatTextView tvUnfold;

    @NonNull
    public final AppCompatTextView tvYearMonth;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null;
     * the references are stored without further checks.
     */
    private FragmentLearnRecordsBinding(@NonNull NestedScrollView rootView,
            @NonNull CalendarView calendarView, @NonNull AppCompatImageView ivLeftArrow,
            @NonNull AppCompatImageView ivRightArrow, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull RecyclerView recyclerViewBreakthroughPractice,
            @NonNull RecyclerView recyclerViewEverydayLearn,
            @NonNull RecyclerView recyclerViewSynchronizedLearn, @NonNull ShapeTextView stvReset,
            @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
            @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tvUnfold,
            @NonNull AppCompatTextView tvYearMonth) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.ivLeftArrow = ivLeftArrow;
        this.ivRightArrow = ivRightArrow;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.recyclerViewBreakthroughPractice = recyclerViewBreakthroughPractice;
        this.recyclerViewEverydayLearn = recyclerViewEverydayLearn;
        this.recyclerViewSynchronizedLearn = recyclerViewSynchronizedLearn;
        this.stvReset = stvReset;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv4 = tv4;
        this.tvUnfold = tvUnfold;
        this.tvYearMonth = tvYearMonth;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent. The root's layout_* attributes then get no LayoutParams from a
     * container, and whoever adds the root to a container later must supply suitable ones.
     */
    @NonNull
    public static FragmentLearnRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLearnRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become LayoutParams that suit
        // it. Attaching is always false here and is done by hand below, so bind receives the same
        // root either way.
        View root = inflater.inflate(R.layout.fragment_learn_records, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLearnRecordsBinding bind(@NonNull View rootView) {
        // Always holds the ID of the most recent lookup, so when the block is left early it
        // identifies the view that was not found.
        int id;
        // The labelled block gives every failure a single exit: each null check breaks out to the
        // throw below, while success returns from inside the block.
        missingId: {
            id = R.id.calendar_view;
            // Lookups run in a fixed order and stop at the first miss. For example, if
            // iv_right_arrow is absent, calendar_view and iv_left_arrow are found, id stays
            // R.id.iv_right_arrow, and line1 onward are never searched.
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.iv_left_arrow;
            AppCompatImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftArrow == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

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

            id = R.id.recycler_view_breakthrough_practice;
            RecyclerView recyclerViewBreakthroughPractice = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBreakthroughPractice == null) {
                break missingId;
            }

            id = R.id.recycler_view_everyday_learn;
            RecyclerView recyclerViewEverydayLearn = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewEverydayLearn == null) {
                break missingId;
            }

            id = R.id.recycler_view_synchronized_learn;
            RecyclerView recyclerViewSynchronizedLearn = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSynchronizedLearn == null) {
                break missingId;
            }

            id = R.id.stv_reset;
            ShapeTextView stvReset = ViewBindings.findChildViewById(rootView, id);
            if (stvReset == null) {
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

            id = R.id.tv4;
            AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_unfold;
            AppCompatTextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
            if (tvUnfold == null) {
                break missingId;
            }

            id = R.id.tv_year_month;
            AppCompatTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvYearMonth == null) {
                break missingId;
            }

            // The cast assumes the layout root is a NestedScrollView. Any other root type would
            // throw ClassCastException here instead of the missing-view error.
            return new FragmentLearnRecordsBinding((NestedScrollView) rootView, calendarView,
                    ivLeftArrow, ivRightArrow, line1, line2, line3, recyclerViewBreakthroughPractice,
                    recyclerViewEverydayLearn, recyclerViewSynchronizedLearn, stvReset, tv1, tv2,
                    tv4, tvUnfold, tvYearMonth);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // exception message names the layout ID instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
