/*
 * Wraps the activity_select_words_type layout: a ConstraintLayout root with a back image, a
 * status-bar view and three text views. Instances come from inflate, which builds the tree and
 * defers to bind, or from bind on an existing tree. bind resolves the five children by id and
 * throws on the first one absent, so no field of a returned instance is null.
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
import com.welvalor.memorizewords.R;

public final class ActivitySelectWordsTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tvSelectWordsTypeNew;

    @NonNull
    public final AppCompatTextView tvSelectWordsTypeOld;

    /**
     * The three text views share a type and sit side by side in this signature. Swapping their
     * order in the call from bind would still compile but would store the wrong views.
     */
    private ActivitySelectWordsTypeBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatImageView ivBack, @NonNull StatusBarHeightView statusBar,
                                           @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tvSelectWordsTypeNew,
                                           @NonNull AppCompatTextView tvSelectWordsTypeOld) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.statusBar = statusBar;
        this.tv1 = tv1;
        this.tvSelectWordsTypeNew = tvSelectWordsTypeNew;
        this.tvSelectWordsTypeOld = tvSelectWordsTypeOld;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectWordsTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is unattached and has no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectWordsTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies LayoutParams. addView below
        // attaches, and requires parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_words_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectWordsTypeBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it.
        int id;
        // id changes before every lookup, leaving the failing id for the code after the block. The
        // order iv_back, status_bar, tv1, then the two select texts decides which id is named when
        // several are absent.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.tv_select_words_type_new;
            AppCompatTextView tvSelectWordsTypeNew = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectWordsTypeNew == null) {
                break missingId;
            }

            id = R.id.tv_select_words_type_old;
            AppCompatTextView tvSelectWordsTypeOld = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectWordsTypeOld == null) {
                break missingId;
            }

            // Reached only with all five views found; a root that is not a ConstraintLayout throws
            // ClassCastException on this cast.
            return new ActivitySelectWordsTypeBinding((ConstraintLayout) rootView, ivBack, statusBar,
                    tv1, tvSelectWordsTypeNew, tvSelectWordsTypeOld);
        }
        // getResourceName gives package:type/entry, so a missing tv1 yields a message ending in
        // :id/tv1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
