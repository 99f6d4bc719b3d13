/*
 * Holds typed references to the eight child views of the activity_composition_detail layout plus
 * its root. The flow runs from inflate, which builds the view tree, to bind, which finds each view
 * by id. bind then passes them to a private constructor, or throws a NullPointerException naming
 * the first id it cannot find. Two of the fields, tv1 and tv2, are declared as plain TextView, so
 * any TextView subclass with those ids passes the lookup.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivityCompositionDetailBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final ShapeTextView stvAnalyse;

    @NonNull
    public final ShapeTextView stvContent;

    @NonNull
    public final ShapeTextView stvTranslation;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * Declared as TitleTextView, so a view with id tv_title of another class makes the typed
     * assignment in bind throw ClassCastException rather than break out.
     */
    @NonNull
    public final TitleTextView tvTitle;

    /**
     * Only bind calls this, and only once all eight lookups have returned views.
     */
    private ActivityCompositionDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull StatusBarHeightView statusBar,
            @NonNull ShapeTextView stvAnalyse, @NonNull ShapeTextView stvContent,
            @NonNull ShapeTextView stvTranslation, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TitleTextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.statusBar = statusBar;
        this.stvAnalyse = stvAnalyse;
        this.stvContent = stvContent;
        this.stvTranslation = stvTranslation;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same ConstraintLayout instance that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and not attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompositionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, not parent, which bind depends
        // on; parent, when given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_composition_detail, parent, false);
        // A true flag requires a non-null parent because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the alphabetical order of field names, so if stv_content and tv_title are
     * both absent, stv_content is the one reported.
     */
    @NonNull
    public static ActivityCompositionDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Breaking out of this labelled block skips the constructor call and leaves id pointing at
        // the lookup that failed.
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

            id = R.id.stv_analyse;
            ShapeTextView stvAnalyse = ViewBindings.findChildViewById(rootView, id);
            if (stvAnalyse == null) {
                break missingId;
            }

            id = R.id.stv_content;
            ShapeTextView stvContent = ViewBindings.findChildViewById(rootView, id);
            if (stvContent == null) {
                break missingId;
            }

            id = R.id.stv_translation;
            ShapeTextView stvTranslation = ViewBindings.findChildViewById(rootView, id);
            if (stvTranslation == null) {
                break missingId;
            }

            id = R.id.tv1;
            // findChildViewById is generic, so the cast to each declared type happens at this
            // assignment; a null result passes the cast and is caught by the check below.
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root element of the layout is not a
            // ConstraintLayout.
            return new ActivityCompositionDetailBinding((ConstraintLayout) rootView, ivBack,
                    statusBar, stvAnalyse, stvContent, stvTranslation, tv1, tv2, tvTitle);
        }
        // Turns the int id into its full resource name, ending in id/stv_content in the example
        // above, for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
