/*
 * Inflates a FrameLayout-rooted layout and exposes four of its children, an image view, a
 * ShapeTextView and two text views, as non-null final fields. The inflate overloads and bind share
 * one path: inflation if needed, then bind looks up all four ids in order, and only a full set
 * reaches the private constructor.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogHomeSynchronizedMaterialHelpBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, which narrows the ViewBinding return type to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ShapeTextView stvGo2Learning;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    private DialogHomeSynchronizedMaterialHelpBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull ShapeTextView stvGo2Learning,
            @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.stvGo2Learning = stvGo2Learning;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeSynchronizedMaterialHelpBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeSynchronizedMaterialHelpBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false in this call so that the returned view is the layout root that bind
        // expects; when attachToParent is true, the root is added to a parent that must then be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_home_synchronized_material_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeSynchronizedMaterialHelpBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each step writes id first, so a break carries the id of the failed lookup out of the
        // block; with stv_go2_learning absent, tv1 and tv2 are not searched.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.stv_go2_learning;
            ShapeTextView stvGo2Learning = ViewBindings.findChildViewById(rootView, id);
            if (stvGo2Learning == null) {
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

            // FrameLayout cast: a different root type raises ClassCastException.
            return new DialogHomeSynchronizedMaterialHelpBinding((FrameLayout) rootView, ivClose,
                    stvGo2Learning, tv1, tv2);
        }
        // Reached only through a break; a complete set of views has already returned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
