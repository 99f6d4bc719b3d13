/*
 * Gives typed access to the twelve child views of the activity_complete layout and to its root, so
 * callers need not look views up by id. inflate builds the layout from a LayoutInflater and hands
 * its root to bind; callers with an already built root call bind directly. bind looks up each view
 * by id. It either passes all of them with the root to the private constructor, or throws a
 * NullPointerException that names the first id it could not find. An instance only holds these
 * references and does no further lookups.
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

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ActivityCompleteBinding implements ViewBinding {
    /**
     * Private so the root is reached through getRoot; its ConstraintLayout type comes from the
     * cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public view field here, final and non-null once built, because bind never reaches
     * the constructor if any lookup returned null.
     */
    @NonNull
    public final AppCompatImageView iv;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSetting;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final ShapeView sv;

    @NonNull
    public final AppCompatTextView tvCompleted;

    @NonNull
    public final AppCompatTextView tvCongratulation;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvGxn;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final AppCompatTextView tvStart;

    @NonNull
    public final AppCompatTextView tvXxjh;

    /**
     * Private, so bind is the one way to create an instance and its null checks cannot be skipped.
     */
    private ActivityCompleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSetting, @NonNull StatusBarHeightView statusBar,
            @NonNull ShapeView sv, @NonNull AppCompatTextView tvCompleted,
            @NonNull AppCompatTextView tvCongratulation, @NonNull AppCompatTextView tvCount,
            @NonNull AppCompatTextView tvGxn, @NonNull AppCompatTextView tvHint,
            @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvXxjh) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.statusBar = statusBar;
        this.sv = sv;
        this.tvCompleted = tvCompleted;
        this.tvCongratulation = tvCongratulation;
        this.tvCount = tvCount;
        this.tvGxn = tvGxn;
        this.tvHint = tvHint;
        this.tvStart = tvStart;
        this.tvXxjh = tvXxjh;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use it as one
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching: the layout is built
        // standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent, which
        // is what bind needs. parent is still used to build the root's layout params, and
        // attaching happens by hand below.
        View root = inflater.inflate(R.layout.activity_complete, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the alphabetical order of the field names, so that order decides which id is
     * reported. For example, with tv_hint and tv_start both absent, the message names tv_hint.
     */
    @NonNull
    public static ActivityCompleteBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each break leaves the block with id still holding the failed lookup; a full pass returns
        // from inside and never reaches the code after it.
        missingId: {
            id = R.id.iv;
            AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.sv;
            ShapeView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tv_completed;
            AppCompatTextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted == null) {
                break missingId;
            }

            id = R.id.tv_congratulation;
            AppCompatTextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
            if (tvCongratulation == null) {
                break missingId;
            }

            id = R.id.tv_count;
            AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_gxn;
            AppCompatTextView tvGxn = ViewBindings.findChildViewById(rootView, id);
            if (tvGxn == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_start;
            AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_xxjh;
            AppCompatTextView tvXxjh = ViewBindings.findChildViewById(rootView, id);
            if (tvXxjh == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // ConstraintLayout, and only after all twelve lookups have passed.
            return new ActivityCompleteBinding((ConstraintLayout) rootView, iv, ivBack, ivSetting,
                    statusBar, sv, tvCompleted, tvCongratulation, tvCount, tvGxn, tvHint, tvStart,
                    tvXxjh);
        }
        // getResourceName turns the int id into its full name, ending in id/tv_hint in the example
        // above, so the message shows a name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
