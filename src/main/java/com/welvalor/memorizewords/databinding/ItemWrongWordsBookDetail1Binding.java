/*
 * Binds a list-item layout whose root is a SwipeTest, exposing a delete button, a nested
 * ConstraintLayout, an image view, several ShapeTextViews and text views, plus the root again
 * under the field sml. The two inflate overloads inflate the layout without attaching it and then
 * call bind. bind resolves each child by ID, casts the root directly for sml and throws a
 * NullPointerException naming the first child not found. Because the root itself is a member field
 * here, this bind's comment lacks the note that the root is excluded.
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

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.SwipeTest;

/**
 * Use the {@link #inflate} factory methods to instantiate {@link ItemWrongWordsBookDetail1Binding} instances.
 */
public final class ItemWrongWordsBookDetail1Binding implements ViewBinding {
    /**
     * Same object as sml; both are set from the single view passed to bind.
     */
    @NonNull
    private final SwipeTest rootView;

    @NonNull
    public final ShapeTextView btnDelete;

    @NonNull
    public final ConstraintLayout clDel;

    /**
     * Exposed so callers can reach the root through a field as well as through getRoot.
     */
    @NonNull
    public final SwipeTest sml;

    @NonNull
    public final ShapeTextView sp;

    @NonNull
    public final ShapeImageView spDel;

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

    private ItemWrongWordsBookDetail1Binding(@NonNull SwipeTest rootView,
            @NonNull ShapeTextView btnDelete, @NonNull ConstraintLayout clDel,
            @NonNull SwipeTest sml, @NonNull ShapeTextView sp, @NonNull ShapeImageView spDel,
            @NonNull ShapeTextView stvStartLearn, @NonNull ShapeTextView stvWord,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvErrorCount,
            @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvPhonetic,
            @NonNull AppCompatTextView tvSource) {
        // rootView and sml receive the same reference, so changes made through either affect one
        // view.
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.clDel = clDel;
        this.sml = sml;
        this.sp = sp;
        this.spDel = spDel;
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
    public SwipeTest getRoot() {
        return rootView;
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWrongWordsBookDetail1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWrongWordsBookDetail1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflated unattached; the view returned is the item root, which bind then casts to
        // SwipeTest.
        final View view = inflater.inflate(R.layout.item_wrong_words_book_detail1, parent, false);
        if (attachToRoot) {
            // Requires a non-null parent when attachToRoot is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the widgets of the specified layout.
     */
    @NonNull
    public static ItemWrongWordsBookDetail1Binding bind(@NonNull View view) {
        // Tracks the ID under lookup, so the exception after the block names the child that was
        // missing.
        int id;
        missingId: {
            id = R.id.btn_delete;
            ShapeTextView btnDelete = ViewBindings.findChildViewById(view, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.cl_del;
            ConstraintLayout clDel = ViewBindings.findChildViewById(view, id);
            if (clDel == null) {
                break missingId;
            }

            // The root is taken from the argument rather than searched for, because a child lookup
            // does not match the view it starts from; a root that is not a SwipeTest fails here
            // with a ClassCastException before the remaining lookups run.
            SwipeTest sml = (SwipeTest) view;

            id = R.id.sp;
            ShapeTextView sp = ViewBindings.findChildViewById(view, id);
            if (sp == null) {
                break missingId;
            }

            id = R.id.sp_del;
            ShapeImageView spDel = ViewBindings.findChildViewById(view, id);
            if (spDel == null) {
                break missingId;
            }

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

            // All eleven children were found; sml and the first argument are the same view.
            return new ItemWrongWordsBookDetail1Binding((SwipeTest) view, btnDelete, clDel, sml, sp, spDel,
                    stvStartLearn, stvWord, tvDate, tvErrorCount, tvMeans, tvPhonetic, tvSource);
        }
        // Reached only by a break; for example, a layout without sp_del throws with a message
        // ending in id/sp_del.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
