/*
 * Binds the views of a list-item layout rooted in a ConstraintLayout: two image views, three text
 * views and one plain View, each held in a final field. Both inflate overloads end in bind, which
 * finds each child by ID in declaration order and throws on the first one absent, so callers
 * reading the fields never see null.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

/**
 * Use the {@link #inflate} factory methods to instantiate {@link ItemWrongWordsBookBinding} instances.
 */
public final class ItemWrongWordsBookBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind takes it as the view passed in and casts it rather than searching
     * for it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvReviewWordsCount;

    @NonNull
    public final AppCompatTextView tvWrongWordsCount;

    @NonNull
    public final View viewBg;

    private ItemWrongWordsBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivSelected,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReviewWordsCount,
            @NonNull AppCompatTextView tvWrongWordsCount, @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
        this.tvReviewWordsCount = tvReviewWordsCount;
        this.tvWrongWordsCount = tvWrongWordsCount;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWrongWordsBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and nothing attached, so no layout params from a
        // container are applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWrongWordsBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is only used for layout params here; attaching, if asked for, is done by the
        // addView below, so bind always receives the item root.
        final View view = inflater.inflate(R.layout.item_wrong_words_book, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the widgets of the specified layout.
     * NOTE: The root view of this layout is not included in the binding.
     */
    @NonNull
    public static ItemWrongWordsBookBinding bind(@NonNull View view) {
        // Updated before every lookup; whichever ID is current at a break is the one reported.
        int id;
        missingId: {
            // Lookups run in this order, so if both iv_arrow and tv_name are absent, only iv_arrow
            // is reported.
            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(view, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(view, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_review_words_count;
            AppCompatTextView tvReviewWordsCount = ViewBindings.findChildViewById(view, id);
            if (tvReviewWordsCount == null) {
                break missingId;
            }

            id = R.id.tv_wrong_words_count;
            AppCompatTextView tvWrongWordsCount = ViewBindings.findChildViewById(view, id);
            if (tvWrongWordsCount == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(view, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new ItemWrongWordsBookBinding((ConstraintLayout) view, ivArrow, ivSelected, tvName,
                    tvReviewWordsCount, tvWrongWordsCount, viewBg);
        }
        // Runs only after a break out of the labeled block; the resulting NullPointerException
        // carries the full resource name of the missing child.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
