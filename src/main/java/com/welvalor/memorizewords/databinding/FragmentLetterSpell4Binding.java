/*
 * Holds direct references to the views of the fragment_letter_spell4 layout, rooted at a
 * ConstraintLayout, for code that fills and reacts to those views. An inflate overload inflates
 * the layout and hands the root to bind; bind can also be called on an existing root. bind
 * searches for each required child in a fixed order and throws on the first one missing, so a
 * returned instance has every field set. One child, il_status, is an included layout: bind wraps
 * it in its own LayoutDetailJdBottomOpear7Binding, and ilStatus holds that nested object.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Immutable after construction. Every field refers to a view found under the root at bind time.
 */
public final class FragmentLetterSpell4Binding implements ViewBinding {
    /**
     * Exposed through getRoot. Its type is fixed to ConstraintLayout by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etWord;

    /**
     * Despite its name, this is a field holding a ShapeImageView, not a method.
     */
    @NonNull
    public final ShapeImageView getAnswer;

    /**
     * Holds the binding of an included layout, not a View. Callers reach the included views
     * through this object's own fields.
     */
    @NonNull
    public final LayoutDetailJdBottomOpear7Binding ilStatus;

    @NonNull
    public final StateListImageView ivAddBook;

    @NonNull
    public final StateListImageView ivAddKnow;

    @NonNull
    public final StateListImageView ivAddLikel;

    @NonNull
    public final ImageView ivAnswer;

    @NonNull
    public final ImageView ivCommit;

    @NonNull
    public final ImageView ivResult;

    /**
     * A scroll container found as a child; here the root is the ConstraintLayout, not this
     * NestedScrollView.
     */
    @NonNull
    public final NestedScrollView nsv1;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewAnswer;

    @NonNull
    public final ShapeTextView tetAnswer;

    @NonNull
    public final TextView tvAddBook;

    @NonNull
    public final TextView tvAddKnow;

    @NonNull
    public final TextView tvAddLike;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final VerticalScrollableTextView tvMeans;

    @NonNull
    public final ShapeTextView tvNext;

    /**
     * Typed as ShapeImageView, so it takes image APIs, not text ones, whatever its prefix
     * suggests.
     */
    @NonNull
    public final ShapeImageView tvPhonetic;

    @NonNull
    public final ShapeTextView tvPrevious;

    @NonNull
    public final View viewLine;

    /**
     * Private, so bind is the only source of instances. It receives ilStatus already wrapped as a
     * binding and stores every reference unchanged.
     */
    private FragmentLetterSpell4Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etWord, @NonNull ShapeImageView getAnswer,
            @NonNull LayoutDetailJdBottomOpear7Binding ilStatus,
            @NonNull StateListImageView ivAddBook, @NonNull StateListImageView ivAddKnow,
            @NonNull StateListImageView ivAddLikel, @NonNull ImageView ivAnswer,
            @NonNull ImageView ivCommit, @NonNull ImageView ivResult, @NonNull NestedScrollView nsv1,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewAnswer,
            @NonNull ShapeTextView tetAnswer, @NonNull TextView tvAddBook,
            @NonNull TextView tvAddKnow, @NonNull TextView tvAddLike, @NonNull TextView tvAnswer,
            @NonNull VerticalScrollableTextView tvMeans, @NonNull ShapeTextView tvNext,
            @NonNull ShapeImageView tvPhonetic, @NonNull ShapeTextView tvPrevious,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.etWord = etWord;
        this.getAnswer = getAnswer;
        this.ilStatus = ilStatus;
        this.ivAddBook = ivAddBook;
        this.ivAddKnow = ivAddKnow;
        this.ivAddLikel = ivAddLikel;
        this.ivAnswer = ivAnswer;
        this.ivCommit = ivCommit;
        this.ivResult = ivResult;
        this.nsv1 = nsv1;
        this.recyclerView = recyclerView;
        this.recyclerViewAnswer = recyclerViewAnswer;
        this.tetAnswer = tetAnswer;
        this.tvAddBook = tvAddBook;
        this.tvAddKnow = tvAddKnow;
        this.tvAddLike = tvAddLike;
        this.tvAnswer = tvAnswer;
        this.tvMeans = tvMeans;
        this.tvNext = tvNext;
        this.tvPhonetic = tvPhonetic;
        this.tvPrevious = tvPrevious;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
     * until someone adds it to a container with its own.
     */
    @NonNull
    public static FragmentLetterSpell4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLetterSpell4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the addView call below, and the parent only shapes the
        // LayoutParams. Both overloads therefore give bind a root obtained the same way.
        View root = inflater.inflate(R.layout.fragment_letter_spell4, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // parent without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLetterSpell4Binding bind(@NonNull View rootView) {
        // Updated before each lookup, so after an early break it still holds the ID whose search
        // returned null.
        int id;
        // Every null check breaks out of this block to the single throw after it; only a fully
        // resolved set of views reaches the return inside.
        missingId: {
            id = R.id.et_word;
            // Searches proceed one by one and halt at the first miss. If iv_commit were absent,
            // et_word, get_answer, il_status and the add and answer views before it would already
            // be resolved, id would remain R.id.iv_commit, and iv_result onward would not be
            // looked up.
            AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
            if (etWord == null) {
                break missingId;
            }

            id = R.id.get_answer;
            ShapeImageView getAnswer = ViewBindings.findChildViewById(rootView, id);
            if (getAnswer == null) {
                break missingId;
            }

            id = R.id.il_status;
            // Looked up as a plain View because only the include's ID is used here. What the
            // included layout contains is left to the nested bind.
            View ilStatus = ViewBindings.findChildViewById(rootView, id);
            if (ilStatus == null) {
                break missingId;
            }
            // The nested binding is built as soon as the include is found, before iv_add_book is
            // searched. Anything that nested bind throws therefore surfaces ahead of the later
            // lookups in this method.
            LayoutDetailJdBottomOpear7Binding binding_ilStatus = LayoutDetailJdBottomOpear7Binding.bind(ilStatus);

            id = R.id.iv_add_book;
            StateListImageView ivAddBook = ViewBindings.findChildViewById(rootView, id);
            if (ivAddBook == null) {
                break missingId;
            }

            id = R.id.iv_add_know;
            StateListImageView ivAddKnow = ViewBindings.findChildViewById(rootView, id);
            if (ivAddKnow == null) {
                break missingId;
            }

            id = R.id.iv_add_likel;
            StateListImageView ivAddLikel = ViewBindings.findChildViewById(rootView, id);
            if (ivAddLikel == null) {
                break missingId;
            }

            id = R.id.iv_answer;
            ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswer == null) {
                break missingId;
            }

            id = R.id.iv_commit;
            ImageView ivCommit = ViewBindings.findChildViewById(rootView, id);
            if (ivCommit == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.nsv1;
            NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
            if (nsv1 == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_answer;
            RecyclerView recyclerViewAnswer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAnswer == null) {
                break missingId;
            }

            id = R.id.tet_answer;
            ShapeTextView tetAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tetAnswer == null) {
                break missingId;
            }

            id = R.id.tv_add_book;
            TextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBook == null) {
                break missingId;
            }

            id = R.id.tv_add_know;
            TextView tvAddKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvAddKnow == null) {
                break missingId;
            }

            id = R.id.tv_add_like;
            TextView tvAddLike = ViewBindings.findChildViewById(rootView, id);
            if (tvAddLike == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_means;
            VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
            if (tvMeans == null) {
                break missingId;
            }

            id = R.id.tv_next;
            ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_phonetic;
            ShapeImageView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonetic == null) {
                break missingId;
            }

            id = R.id.tv_previous;
            ShapeTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevious == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout, and a different root type
            // fails here with ClassCastException. The nested binding_ilStatus is passed in place
            // of the raw include view.
            return new FragmentLetterSpell4Binding((ConstraintLayout) rootView, etWord, getAnswer,
                    binding_ilStatus, ivAddBook, ivAddKnow, ivAddLikel, ivAnswer, ivCommit,
                    ivResult, nsv1, recyclerView, recyclerViewAnswer, tetAnswer, tvAddBook,
                    tvAddKnow, tvAddLike, tvAnswer, tvMeans, tvNext, tvPhonetic, tvPrevious,
                    viewLine);
        }
        // Converts the failing numeric ID to its package:type/entry resource name, so the
        // NullPointerException message points at the layout ID that has no matching view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
