/*
 * Gives typed access to thirteen views of the activity_edit layout. inflate builds the tree and
 * hands its root to bind, which finds each required child by ID in alphabetical field order. It
 * builds the binding only if none is missing; otherwise it throws, naming the first absent ID. The
 * root and every field are final, so one binding always refers to one tree.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.qxb.R;

public final class ActivityEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView circleBig;
    @NonNull
    public final AppCompatImageView circleMiddle;
    @NonNull
    public final AppCompatImageView circleSmall;
    /**
     * The only FrameLayout child bound here; bind's generic lookup casts to FrameLayout, so a view
     * of another class under this ID throws ClassCastException.
     */
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView rectangular;
    @NonNull
    public final AppCompatImageView redo;
    /**
     * Bound as a text view, unlike the image views around it, so a layout change to an image class
     * would fail the cast in bind.
     */
    @NonNull
    public final AppCompatTextView rubber;
    /**
     * Typed as the library's StatusBarHeightView, so bind requires that class under status_bar in
     * this layout.
     */
    @NonNull
    public final StatusBarHeightView statusBar;
    @NonNull
    public final ShapeTextView sure;
    @NonNull
    public final AppCompatTextView tvTips;
    @NonNull
    public final AppCompatImageView undo;
    @NonNull
    public final View viewBottom;

    /**
     * Private; only bind calls it, after every view has been found non-null.
     */
    private ActivityEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView circleBig,
            @NonNull AppCompatImageView circleMiddle, @NonNull AppCompatImageView circleSmall,
            @NonNull FrameLayout content, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView rectangular,
            @NonNull AppCompatImageView redo, @NonNull AppCompatTextView rubber,
            @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView sure, @NonNull AppCompatTextView tvTips,
            @NonNull AppCompatImageView undo, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.circleBig = circleBig;
        this.circleMiddle = circleMiddle;
        this.circleSmall = circleSmall;
        this.content = content;
        this.ivBack = ivBack;
        this.rectangular = rectangular;
        this.redo = redo;
        this.rubber = rubber;
        this.statusBar = statusBar;
        this.sure = sure;
        this.tvTips = tvTips;
        this.undo = undo;
        this.viewBottom = viewBottom;
    }

    /**
     * Returns the ConstraintLayout that bind cast the root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not applied until the caller
     * attaches it.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so it always returns the layout's own root for bind. Attaching
     * is done afterwards by addView, which needs a non-null parent whenever attachToParent is
     * true.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already added to parent.
        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one found its view, so the first null stops the
     * search. With rubber and undo both absent, circle_big through redo are found, rubber returns
     * null, and the message names rubber while undo is never searched.
     */
    @NonNull
    public static ActivityEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup so that, on failure, it holds the ID that came
            // back null.
            id = R.id.circle_big;
            AppCompatImageView circleBig = ViewBindings.findChildViewById(rootView, id);
            if (circleBig != null) {
                id = R.id.circle_middle;
                AppCompatImageView circleMiddle = ViewBindings.findChildViewById(rootView, id);
                if (circleMiddle != null) {
                    id = R.id.circle_small;
                    AppCompatImageView circleSmall = ViewBindings.findChildViewById(rootView, id);
                    if (circleSmall != null) {
                        // This is the app's R.id.content from com.welvalor.qxb.R, not
                        // android.R.id.content.
                        id = R.id.content;
                        FrameLayout content = ViewBindings.findChildViewById(rootView, id);
                        if (content != null) {
                            id = R.id.iv_back;
                            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                            if (ivBack != null) {
                                id = R.id.rectangular;
                                AppCompatImageView rectangular = ViewBindings.findChildViewById(rootView, id);
                                if (rectangular != null) {
                                    id = R.id.redo;
                                    AppCompatImageView redo = ViewBindings.findChildViewById(rootView, id);
                                    if (redo != null) {
                                        id = R.id.rubber;
                                        AppCompatTextView rubber = ViewBindings.findChildViewById(rootView, id);
                                        if (rubber != null) {
                                            id = R.id.status_bar;
                                            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
                                            if (statusBar != null) {
                                                id = R.id.sure;
                                                ShapeTextView sure = ViewBindings.findChildViewById(rootView, id);
                                                if (sure != null) {
                                                    id = R.id.tv_tips;
                                                    AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTips != null) {
                                                        id = R.id.undo;
                                                        AppCompatImageView undo = ViewBindings.findChildViewById(rootView, id);
                                                        if (undo != null) {
                                                            id = R.id.view_bottom;
                                                            View viewBottom = ViewBindings.findChildViewById(rootView, id);
                                                            if (viewBottom != null) {
                                                                // Only success path; the cast throws
                                                                // ClassCastException if the layout root is not a
                                                                // ConstraintLayout.
                                                                return new ActivityEditBinding((ConstraintLayout) rootView, circleBig, circleMiddle,
                                                                        circleSmall, content, ivBack, rectangular, redo, rubber, statusBar,
                                                                        sure, tvTips, undo, viewBottom);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null.
            break missingId;
        }
        // The int ID becomes its package:type/name string for the exception message.
        String missingId2 = rootView.getResources().getResourceName(id);
        // An exception rather than null, matching bind's @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
