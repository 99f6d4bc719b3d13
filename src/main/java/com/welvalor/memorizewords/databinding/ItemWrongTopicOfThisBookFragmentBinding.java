/*
 * Wraps one inflated list-item layout rooted in a ConstraintLayout and exposes its six text views
 * and one plain View as final fields. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or they call bind directly on a view already
 * inflated from the same layout. bind looks up each child by resource ID in a fixed order and
 * stops at the first one absent, so a constructed binding never holds a null field.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

/**
 * Use the {@link #inflate} factory methods to instantiate {@link ItemWrongTopicOfThisBookFragmentBinding} instances.
 */
public final class ItemWrongTopicOfThisBookFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is never looked up by ID, since bind
     * receives it directly as its argument.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tvErrorCount;

    @NonNull
    public final AppCompatTextView tvLearn;

    @NonNull
    public final AppCompatTextView tvMeans;

    @NonNull
    public final AppCompatTextView tvPhonetic;

    @NonNull
    public final AppCompatTextView tvWord;

    @NonNull
    public final View viewLine;

    private ItemWrongTopicOfThisBookFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tvErrorCount,
            @NonNull AppCompatTextView tvLearn, @NonNull AppCompatTextView tvMeans,
            @NonNull AppCompatTextView tvPhonetic, @NonNull AppCompatTextView tvWord,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tvErrorCount = tvErrorCount;
        this.tvLearn = tvLearn;
        this.tvMeans = tvMeans;
        this.tvPhonetic = tvPhonetic;
        this.tvWord = tvWord;
        this.viewLine = viewLine;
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
    public static ItemWrongTopicOfThisBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWrongTopicOfThisBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot always false, so the inflater returns the item view itself
        // rather than the parent, while the parent still supplies layout params; attaching is done
        // by hand below.
        final View view = inflater.inflate(R.layout.item_wrong_topic_of_this_book_fragment, parent, false);
        if (attachToRoot) {
            // Precondition: passing attachToRoot true needs a non-null parent here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the widgets of the specified layout.
     * NOTE: The root view of this layout is not included in the binding.
     */
    @NonNull
    public static ItemWrongTopicOfThisBookFragmentBinding bind(@NonNull View view) {
        // Holds the ID of the view currently being looked up, so after a break it names exactly
        // the first missing child.
        int id;
        // Each lookup breaks out of this labeled block on null; the return inside runs only when
        // all seven children are found.
        missingId: {
            id = R.id.tv1;
            AppCompatTextView tv1 = ViewBindings.findChildViewById(view, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_error_count;
            AppCompatTextView tvErrorCount = ViewBindings.findChildViewById(view, id);
            if (tvErrorCount == null) {
                break missingId;
            }

            id = R.id.tv_learn;
            AppCompatTextView tvLearn = ViewBindings.findChildViewById(view, id);
            if (tvLearn == null) {
                break missingId;
            }

            id = R.id.tv_means;
            AppCompatTextView tvMeans = ViewBindings.findChildViewById(view, id);
            if (tvMeans == null) {
                break missingId;
            }

            id = R.id.tv_phonetic;
            AppCompatTextView tvPhonetic = ViewBindings.findChildViewById(view, id);
            if (tvPhonetic == null) {
                break missingId;
            }

            id = R.id.tv_word;
            AppCompatTextView tvWord = ViewBindings.findChildViewById(view, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(view, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown here.
            return new ItemWrongTopicOfThisBookFragmentBinding((ConstraintLayout) view, tv1, tvErrorCount,
                    tvLearn, tvMeans, tvPhonetic, tvWord, viewLine);
        }
        // getResourceName turns the int ID into its full package:type/entry name; for example, a
        // missing tv_phonetic gives a message ending in id/tv_phonetic.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
