/*
 * Binds the layout activity_break_through_classical2 to typed fields for the same set of
 * twenty-one child views, with the same types. Callers either inflate the layout through one of
 * the two inflate overloads or pass an existing root to bind, and both paths end in bind. bind
 * resolves the ids one by one and builds the instance only when all of them are found. If one is
 * missing, it throws a NullPointerException naming that id instead of returning a partial binding.
 * Fields are final, so one instance always refers to the single tree it was bound to.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.welvalor.memorizewords.R;

public final class ActivityBreakThroughClassical2Binding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; it is the same object bind was called with, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and set only by the private constructor from a lookup that
     * bind has already null-checked, so none is ever null once an instance exists.
     */
    @NonNull
    public final AppCompatEditText etWord;

    @NonNull
    public final AppCompatImageView ivAnswerEffect;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final StateListImageView ivModelSwitch;

    @NonNull
    public final AppCompatImageView ivMusicToggle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final AppCompatTextView tvCommit;

    @NonNull
    public final AppCompatTextView tvCorrectCount;

    @NonNull
    public final AppCompatTextView tvCountDown;

    @NonNull
    public final AppCompatTextView tvErrorCount;

    @NonNull
    public final VerticalScrollableTextView tvMeans;

    @NonNull
    public final AppCompatTextView tvNext;

    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final DrawableTextView tvPhonetic;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final AppCompatTextView tvTotal;

    @NonNull
    public final AppCompatTextView tvWord;

    /**
     * Only bind calls this, after every argument has passed its null check; no checking or copying
     * happens here, just assignment.
     */
    private ActivityBreakThroughClassical2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etWord, @NonNull AppCompatImageView ivAnswerEffect,
            @NonNull AppCompatImageView ivBack, @NonNull StateListImageView ivModelSwitch,
            @NonNull AppCompatImageView ivMusicToggle, @NonNull RecyclerView recyclerView,
            @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tv1,
            @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
            @NonNull AppCompatTextView tvCommit, @NonNull AppCompatTextView tvCorrectCount,
            @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvErrorCount,
            @NonNull VerticalScrollableTextView tvMeans, @NonNull AppCompatTextView tvNext,
            @NonNull AppCompatTextView tvNum, @NonNull DrawableTextView tvPhonetic,
            @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTotal,
            @NonNull AppCompatTextView tvWord) {
        this.rootView = rootView;
        this.etWord = etWord;
        this.ivAnswerEffect = ivAnswerEffect;
        this.ivBack = ivBack;
        this.ivModelSwitch = ivModelSwitch;
        this.ivMusicToggle = ivMusicToggle;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvCommit = tvCommit;
        this.tvCorrectCount = tvCorrectCount;
        this.tvCountDown = tvCountDown;
        this.tvErrorCount = tvErrorCount;
        this.tvMeans = tvMeans;
        this.tvNext = tvNext;
        this.tvNum = tvNum;
        this.tvPhonetic = tvPhonetic;
        this.tvTips = tvTips;
        this.tvTotal = tvTotal;
        this.tvWord = tvWord;
    }

    /**
     * Returns the stored root itself, which is what a caller attaches to the screen when it
     * inflated without a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with parent null and attachToParent false; the root is neither attached nor given
     * parent layout params, so placing it is left to the caller.
     */
    @NonNull
    public static ActivityBreakThroughClassical2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakThroughClassical2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of attachToParent. That way inflate returns the
        // layout's own root, which bind needs, while a non-null parent still provides layout
        // params; attaching is handled separately.
        View root = inflater.inflate(R.layout.activity_break_through_classical2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so a missing required view throws with the
        // root already inside parent.
        return bind(root);
    }

    /**
     * Accepts any view whose root is a ConstraintLayout containing all listed ids. A view found
     * under an id but of a different class fails at its typed local assignment with
     * ClassCastException, not with the missing-id error below.
     */
    @NonNull
    public static ActivityBreakThroughClassical2Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            // Ids are checked in this order and the first null ends the search, so with both
            // iv_back and tv_tips missing, only iv_back appears in the message.
            id = R.id.et_word;
            AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
            if (etWord == null) {
                break missingId;
            }

            id = R.id.iv_answer_effect;
            AppCompatImageView ivAnswerEffect = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerEffect == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_model_switch;
            StateListImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivModelSwitch == null) {
                break missingId;
            }

            id = R.id.iv_music_toggle;
            AppCompatImageView ivMusicToggle = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicToggle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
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

            id = R.id.tv3;
            AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_correct_count;
            AppCompatTextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectCount == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_error_count;
            AppCompatTextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorCount == null) {
                break missingId;
            }

            id = R.id.tv_means;
            VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
            if (tvMeans == null) {
                break missingId;
            }

            id = R.id.tv_next;
            AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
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

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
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

            // Runs only after all twenty-one lookups succeeded; if rootView is not a
            // ConstraintLayout, this cast throws ClassCastException.
            return new ActivityBreakThroughClassical2Binding((ConstraintLayout) rootView, etWord,
                    ivAnswerEffect, ivBack, ivModelSwitch, ivMusicToggle, recyclerView, statusBar,
                    tv1, tv2, tv3, tvCommit, tvCorrectCount, tvCountDown, tvErrorCount, tvMeans,
                    tvNext, tvNum, tvPhonetic, tvTips, tvTotal, tvWord);
        }
        // id holds the last value assigned before the break, which is the one whose view was not
        // found; getResourceName resolves it to a package:type/name string so the message shows a
        // name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
