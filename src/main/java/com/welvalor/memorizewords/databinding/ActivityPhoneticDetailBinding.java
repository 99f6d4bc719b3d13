/*
 * Binds the activity_phonetic_detail layout, mixing plain view lookups with two nested holders for
 * included sub-layouts. bind searches the root for each id in a fixed order. For the two method
 * containers it hands the found view to the nested class's own bind and keeps the resulting
 * holder, not the raw view. The first id that cannot be found stops the process and is reported by
 * name in a NullPointerException. inflate only creates the tree and defers to bind, so both paths
 * share the same checks.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * A view binding class for the activity_phonetic_detail.xml layout file
 */
public final class ActivityPhoneticDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Nested binding object wrapping the cl_method1 subtree; views inside it are reached through
     * this field's own members, not through this class.
     */
    public final ItemPhoneticCleverRememberMethod1Binding clMethod1;

    /**
     * Nested holder for the cl_method2 subtree, built the same way.
     */
    public final ItemPhoneticCleverRememberMethod2Binding clMethod2;

    public final AppCompatImageView ivBack;

    public final NestedScrollView nsv1;

    public final StatusBarHeightView statusBar;

    public final AppCompatTextView tvChineseTranslation;

    public final AppCompatTextView tvMethod1;

    public final AppCompatTextView tvMethod2;

    public final ShapeTextView tvSyg;

    public final AppCompatTextView tvUnfold;

    public final TextView tvVideoTitle;

    public final TextView tvWord;

    public final ShapeTextView tvXyg;

    public final JzvdStd videoView;

    public final ShapeImageView view3;

    /**
     * Kept as a plain View, so only View methods are available on it without a cast.
     */
    public final View viewUnfold;

    /**
     * Receives the nested holders already built by bind; the constructor only assigns.
     */
    private ActivityPhoneticDetailBinding(ConstraintLayout rootView,
            ItemPhoneticCleverRememberMethod1Binding clMethod1,
            ItemPhoneticCleverRememberMethod2Binding clMethod2, AppCompatImageView ivBack,
            NestedScrollView nsv1, StatusBarHeightView statusBar,
            AppCompatTextView tvChineseTranslation, AppCompatTextView tvMethod1,
            AppCompatTextView tvMethod2, ShapeTextView tvSyg, AppCompatTextView tvUnfold,
            TextView tvVideoTitle, TextView tvWord, ShapeTextView tvXyg, JzvdStd videoView,
            ShapeImageView view3, View viewUnfold) {
        this.rootView = rootView;
        this.clMethod1 = clMethod1;
        this.clMethod2 = clMethod2;
        this.ivBack = ivBack;
        this.nsv1 = nsv1;
        this.statusBar = statusBar;
        this.tvChineseTranslation = tvChineseTranslation;
        this.tvMethod1 = tvMethod1;
        this.tvMethod2 = tvMethod2;
        this.tvSyg = tvSyg;
        this.tvUnfold = tvUnfold;
        this.tvVideoTitle = tvVideoTitle;
        this.tvWord = tvWord;
        this.tvXyg = tvXyg;
        this.videoView = videoView;
        this.view3 = view3;
        this.viewUnfold = viewUnfold;
    }

    /**
     * Gives back the root stored at construction, the view that contains all bound children and
     * both included containers.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand that inflates without a parent, leaving the caller to decide where the root goes.
     */
    @NonNull
    public static ActivityPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind gets the layout root. A given parent only supplies
        // layout params unless attachToParent asks for the addView below.
        View root = inflater.inflate(R.layout.activity_phonetic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneticDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // First lookup; id is set before each search so the failure path can name it.
            id = R.id.cl_method1;
            // Found as a plain View because it is passed on to the nested bind rather than stored
            // directly.
            View clMethod1 = ViewBindings.findChildViewById(rootView, id);
            if (clMethod1 == null) {
                break missingId;
            }
            // Called immediately, so any exception it raises propagates out of this method before
            // any of the later lookups run.
            ItemPhoneticCleverRememberMethod1Binding binding_clMethod1 = ItemPhoneticCleverRememberMethod1Binding.bind(clMethod1);

            id = R.id.cl_method2;
            View clMethod2 = ViewBindings.findChildViewById(rootView, id);
            if (clMethod2 == null) {
                break missingId;
            }
            // Second nested holder, produced at this same point in the order, before the plain
            // views are checked.
            ItemPhoneticCleverRememberMethod2Binding binding_clMethod2 = ItemPhoneticCleverRememberMethod2Binding.bind(clMethod2);

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.nsv1;
            NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
            if (nsv1 == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_chinese_translation;
            AppCompatTextView tvChineseTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvChineseTranslation == null) {
                break missingId;
            }

            id = R.id.tv_method1;
            AppCompatTextView tvMethod1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMethod1 == null) {
                break missingId;
            }

            id = R.id.tv_method2;
            AppCompatTextView tvMethod2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMethod2 == null) {
                break missingId;
            }

            id = R.id.tv_syg;
            ShapeTextView tvSyg = ViewBindings.findChildViewById(rootView, id);
            if (tvSyg == null) {
                break missingId;
            }

            id = R.id.tv_unfold;
            AppCompatTextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
            if (tvUnfold == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.tv_xyg;
            ShapeTextView tvXyg = ViewBindings.findChildViewById(rootView, id);
            if (tvXyg == null) {
                break missingId;
            }

            id = R.id.video_view;
            // Looked up and stored like any other view; this class does not configure the player.
            JzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.view3;
            ShapeImageView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view_unfold;
            View viewUnfold = ViewBindings.findChildViewById(rootView, id);
            if (viewUnfold == null) {
                break missingId;
            }

            // Both nested holders and all fourteen other views are non-null here; the root cast
            // still requires a ConstraintLayout root element.
            return new ActivityPhoneticDetailBinding((ConstraintLayout) rootView, binding_clMethod1,
                    binding_clMethod2, ivBack, nsv1, statusBar, tvChineseTranslation, tvMethod1,
                    tvMethod2, tvSyg, tvUnfold, tvVideoTitle, tvWord, tvXyg, videoView, view3,
                    viewUnfold);
        }
        // For a missing included container the message names cl_method1 or cl_method2, because id
        // was set before those searches as well.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so no holder is returned and no field can be read from a
        // partly bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
