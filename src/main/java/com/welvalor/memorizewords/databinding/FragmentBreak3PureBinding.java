/*
 * Binds the views of the fragment_break3_pure layout to typed, final fields so callers can reach
 * them without repeated lookups. A caller either uses one of the two inflate methods, which
 * inflate the layout and then call bind, or passes an already inflated root straight to bind. bind
 * resolves all sixteen child views by id in a fixed order. It builds the holder only when every
 * lookup succeeds; otherwise it throws, naming the first id that was missing. getRoot returns the
 * same root view that bind was given.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;

public final class FragmentBreak3PureBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and exposed only through getRoot, and it is typed
     * as ConstraintLayout because bind casts the root view to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAnswerEffect;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final NestedScrollView nsv1;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeImageView siv4;

    @NonNull
    public final ShapeImageView siv5;

    /**
     * Held as a plain View, so callers must cast it themselves to use anything beyond the View
     * API.
     */
    @NonNull
    public final View siv6;

    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final DrawableTextView tvPhonetic;

    @NonNull
    public final AppCompatTextView tvTi;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final AppCompatTextView tvTotal;

    @NonNull
    public final AppCompatTextView tvWord;

    /**
     * Only reachable through bind, which passes a view here only after its lookup has returned
     * non-null.
     */
    private FragmentBreak3PureBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAnswerEffect, @NonNull ImageView ivTips,
            @NonNull NestedScrollView nsv1, @NonNull RecyclerView recyclerView,
            @NonNull ShapeImageView siv4, @NonNull ShapeImageView siv5, @NonNull View siv6,
            @NonNull Space space, @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
            @NonNull AppCompatTextView tvNum, @NonNull DrawableTextView tvPhonetic,
            @NonNull AppCompatTextView tvTi, @NonNull TextView tvTips,
            @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvWord) {
        this.rootView = rootView;
        this.ivAnswerEffect = ivAnswerEffect;
        this.ivTips = ivTips;
        this.nsv1 = nsv1;
        this.recyclerView = recyclerView;
        this.siv4 = siv4;
        this.siv5 = siv5;
        this.siv6 = siv6;
        this.space = space;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvNum = tvNum;
        this.tvPhonetic = tvPhonetic;
        this.tvTi = tvTi;
        this.tvTips = tvTips;
        this.tvTotal = tvTotal;
        this.tvWord = tvWord;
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
    public static FragmentBreak3PureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBreak3PureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root gets layout params generated from it, but always with attach
        // set to false. Attaching is done by hand below so that bind receives the layout's own
        // root rather than the parent the inflater would otherwise return. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_break3_pure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBreak3PureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that failed,
        // which skips the constructor and falls through to the throw. For example, if
        // iv_answer_effect is found but iv_tips is not, the block is left with id equal to
        // R.id.iv_tips, and nsv1 and every later id are never checked.
        missingId: {
            id = R.id.iv_answer_effect;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this id. The assignment casts the result, so a view with this id but an
            // incompatible class fails with ClassCastException rather than reaching the null
            // check.
            AppCompatImageView ivAnswerEffect = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerEffect == null) {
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

            id = R.id.siv4;
            ShapeImageView siv4 = ViewBindings.findChildViewById(rootView, id);
            if (siv4 == null) {
                break missingId;
            }

            id = R.id.siv5;
            ShapeImageView siv5 = ViewBindings.findChildViewById(rootView, id);
            if (siv5 == null) {
                break missingId;
            }

            id = R.id.siv6;
            View siv6 = ViewBindings.findChildViewById(rootView, id);
            if (siv6 == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_num;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_phonetic;
            DrawableTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonetic == null) {
                break missingId;
            }

            id = R.id.tv_ti;
            AppCompatTextView tvTi = ViewBindings.findChildViewById(rootView, id);
            if (tvTi == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_total;
            AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_word;
            AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; passing any other root view
            // throws ClassCastException.
            return new FragmentBreak3PureBinding((ConstraintLayout) rootView, ivAnswerEffect,
                    ivTips, nsv1, recyclerView, siv4, siv5, siv6, space, tv2, tv3, tvNum,
                    tvPhonetic, tvTi, tvTips, tvTotal, tvWord);
        }
        // getResourceName turns the numeric id into its package:id/name form, for example a name
        // ending in id/iv_tips, so the message names the layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
