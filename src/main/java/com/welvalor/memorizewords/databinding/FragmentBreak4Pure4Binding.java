/*
 * Binds the views of the fragment_break4_pure4 layout to typed, final fields, including an
 * included sub-layout that is exposed as its own binding object. Callers use either of the two
 * inflate methods, which inflate and then call bind, or call bind directly on an existing root.
 * bind looks up each required view by id in a fixed order, hands the il_status child to
 * LayoutDetailJdBottomOpear6Binding.bind, and constructs the holder only if every lookup
 * succeeded. Otherwise it throws, naming the first missing id. The fields are final, so a binding
 * holds exactly the views found when bind ran.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class FragmentBreak4Pure4Binding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and exposed only through getRoot, and it is typed
     * as ConstraintLayout because bind casts the root view to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBackpace;

    @NonNull
    public final AppCompatEditText etWord;

    @NonNull
    public final ShapeImageView getAnswer;

    /**
     * Unlike the other fields, this is not a view but the binding built from the view found under
     * il_status, so that layout's children are reached through this object.
     */
    @NonNull
    public final LayoutDetailJdBottomOpear6Binding ilStatus;

    @NonNull
    public final StateListImageView ivAddBook;

    @NonNull
    public final StateListImageView ivAddKnow;

    @NonNull
    public final StateListImageView ivAddLike;

    @NonNull
    public final ImageView ivAnswer;

    @NonNull
    public final ImageView ivList;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final ImageView ivTips;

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
    public final ShapeTextView tvList;

    @NonNull
    public final VerticalScrollableTextView tvMeans;

    @NonNull
    public final ShapeTextView tvNext;

    /**
     * Typed as ShapeImageView, so image APIs apply to it, not text ones.
     */
    @NonNull
    public final ShapeImageView tvPhonetic;

    @NonNull
    public final ShapeTextView tvPrevious;

    @NonNull
    public final TextView tvTips;

    /**
     * Held as a plain View, so callers must cast it themselves to use anything beyond the View
     * API.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private; bind supplies each argument only after its lookup returned non-null, together with
     * the already built nested binding for il_status.
     */
    private FragmentBreak4Pure4Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnBackpace, @NonNull AppCompatEditText etWord,
            @NonNull ShapeImageView getAnswer,
            @NonNull LayoutDetailJdBottomOpear6Binding ilStatus,
            @NonNull StateListImageView ivAddBook, @NonNull StateListImageView ivAddKnow,
            @NonNull StateListImageView ivAddLike, @NonNull ImageView ivAnswer,
            @NonNull ImageView ivList, @NonNull ImageView ivNext, @NonNull ImageView ivResult,
            @NonNull ImageView ivTips, @NonNull NestedScrollView nsv1, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewAnswer, @NonNull ShapeTextView tetAnswer,
            @NonNull TextView tvAddBook, @NonNull TextView tvAddKnow, @NonNull TextView tvAddLike,
            @NonNull TextView tvAnswer, @NonNull ShapeTextView tvList,
            @NonNull VerticalScrollableTextView tvMeans,
            @NonNull ShapeTextView tvNext, @NonNull ShapeImageView tvPhonetic,
            @NonNull ShapeTextView tvPrevious, @NonNull TextView tvTips, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnBackpace = btnBackpace;
        this.etWord = etWord;
        this.getAnswer = getAnswer;
        this.ilStatus = ilStatus;
        this.ivAddBook = ivAddBook;
        this.ivAddKnow = ivAddKnow;
        this.ivAddLike = ivAddLike;
        this.ivAnswer = ivAnswer;
        this.ivList = ivList;
        this.ivNext = ivNext;
        this.ivResult = ivResult;
        this.ivTips = ivTips;
        this.nsv1 = nsv1;
        this.recyclerView = recyclerView;
        this.recyclerViewAnswer = recyclerViewAnswer;
        this.tetAnswer = tetAnswer;
        this.tvAddBook = tvAddBook;
        this.tvAddKnow = tvAddKnow;
        this.tvAddLike = tvAddLike;
        this.tvAnswer = tvAnswer;
        this.tvList = tvList;
        this.tvMeans = tvMeans;
        this.tvNext = tvNext;
        this.tvPhonetic = tvPhonetic;
        this.tvPrevious = tvPrevious;
        this.tvTips = tvTips;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater does not resolve the root's layout_ attributes against any
     * container, and the view is returned detached.
     */
    @NonNull
    public static FragmentBreak4Pure4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBreak4Pure4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root gets layout params generated from it, but always with attach
        // set to false. Attaching is done by hand below so that bind receives the layout's own
        // root rather than the parent the inflater would otherwise return. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_break4_pure4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBreak4Pure4Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that failed,
        // which skips the constructor and falls through to the throw. For example, if btn_backpace
        // and et_word are found but get_answer is not, id equals R.id.get_answer when the block is
        // left, and il_status and every later view are never looked up.
        missingId: {
            id = R.id.btn_backpace;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this id. The assignment casts the result, so a view with this id but an
            // incompatible class fails with ClassCastException rather than reaching the null
            // check.
            ImageButton btnBackpace = ViewBindings.findChildViewById(rootView, id);
            if (btnBackpace == null) {
                break missingId;
            }

            id = R.id.et_word;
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
            // The included layout's root is fetched first as a plain View, so its absence is
            // reported by id through the same break as any other required view. Only a view that
            // was found is passed on to the nested bind.
            View ilStatus = ViewBindings.findChildViewById(rootView, id);
            if (ilStatus == null) {
                break missingId;
            }
            // Wraps the found view in the nested binding class. That call runs here, before the
            // remaining ids below are looked up, and its result, not the raw view, is what the
            // constructor receives.
            LayoutDetailJdBottomOpear6Binding binding_ilStatus = LayoutDetailJdBottomOpear6Binding.bind(ilStatus);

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

            id = R.id.iv_add_like;
            StateListImageView ivAddLike = ViewBindings.findChildViewById(rootView, id);
            if (ivAddLike == null) {
                break missingId;
            }

            id = R.id.iv_answer;
            ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswer == null) {
                break missingId;
            }

            id = R.id.iv_list;
            ImageView ivList = ViewBindings.findChildViewById(rootView, id);
            if (ivList == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.iv_tips;
            ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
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

            id = R.id.tv_list;
            ShapeTextView tvList = ViewBindings.findChildViewById(rootView, id);
            if (tvList == null) {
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

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; passing any other root view
            // throws ClassCastException. binding_ilStatus is passed in the ilStatus position in
            // place of the raw view found for il_status.
            return new FragmentBreak4Pure4Binding((ConstraintLayout) rootView, btnBackpace, etWord,
                    getAnswer, binding_ilStatus, ivAddBook, ivAddKnow, ivAddLike, ivAnswer, ivList,
                    ivNext, ivResult, ivTips, nsv1, recyclerView, recyclerViewAnswer, tetAnswer,
                    tvAddBook, tvAddKnow, tvAddLike, tvAnswer, tvList, tvMeans, tvNext, tvPhonetic,
                    tvPrevious, tvTips, viewLine);
        }
        // getResourceName turns the numeric id into its package:id/name form, for example a name
        // ending in id/get_answer, so the message names the layout entry rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
