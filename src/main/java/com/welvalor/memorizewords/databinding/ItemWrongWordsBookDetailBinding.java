/*
 * Binds a list-item layout rooted in a ShapeConstraintLayout and exposes two ShapeTextViews and
 * five AppCompatTextViews as final fields. Both inflate overloads inflate the layout unattached
 * and funnel into bind, which can also be called on a view inflated elsewhere from the same
 * layout. bind finds each child by ID in a fixed order and throws on the first one absent, so
 * every field of a returned binding is non-null.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Use the {@link #inflate} factory methods to instantiate {@link ItemWrongWordsBookDetailBinding} instances.
 */
public final class ItemWrongWordsBookDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; it comes from the argument to bind, not from an ID lookup.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeTextView stvStartLearn;

    @NonNull
    public final ShapeTextView stvWord;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvErrorCount;

    @NonNull
    public final AppCompatTextView tvMeans;

    @NonNull
    public final AppCompatTextView tvPhonetic;

    @NonNull
    public final AppCompatTextView tvSource;

    private ItemWrongWordsBookDetailBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeTextView stvStartLearn, @NonNull ShapeTextView stvWord,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvErrorCount,
            @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvPhonetic,
            @NonNull AppCompatTextView tvSource) {
        this.rootView = rootView;
        this.stvStartLearn = stvStartLearn;
        this.stvWord = stvWord;
        this.tvDate = tvDate;
        this.tvErrorCount = tvErrorCount;
        this.tvMeans = tvMeans;
        this.tvPhonetic = tvPhonetic;
        this.tvSource = tvSource;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWrongWordsBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root has no layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWrongWordsBookDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is never forwarded to the inflater, so the inflater returns the item root
        // itself, which bind needs.
        final View view = inflater.inflate(R.layout.item_wrong_words_book_detail, parent, false);
        if (attachToRoot) {
            // Needs a non-null parent; the view is added as the parent's last child.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the widgets of the specified layout.
     * NOTE: The root view of this layout is not included in the binding.
     */
    @NonNull
    public static ItemWrongWordsBookDetailBinding bind(@NonNull View view) {
        // Rewritten before each lookup so that, after a break, it holds the ID that returned null.
        int id;
        missingId: {
            // The order of lookups decides which ID is reported when several are missing;
            // stv_start_learn is checked first.
            id = R.id.stv_start_learn;
            ShapeTextView stvStartLearn = ViewBindings.findChildViewById(view, id);
            if (stvStartLearn == null) {
                break missingId;
            }

            id = R.id.stv_word;
            ShapeTextView stvWord = ViewBindings.findChildViewById(view, id);
            if (stvWord == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(view, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_error_count;
            AppCompatTextView tvErrorCount = ViewBindings.findChildViewById(view, id);
            if (tvErrorCount == null) {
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

            id = R.id.tv_source;
            AppCompatTextView tvSource = ViewBindings.findChildViewById(view, id);
            if (tvSource == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast requires a
            // ShapeConstraintLayout root.
            return new ItemWrongWordsBookDetailBinding((ShapeConstraintLayout) view, stvStartLearn, stvWord,
                    tvDate, tvErrorCount, tvMeans, tvPhonetic, tvSource);
        }
        // Turns the failing int ID into its full resource name for the message; for example, a
        // missing tv_source gives a message ending in id/tv_source.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
