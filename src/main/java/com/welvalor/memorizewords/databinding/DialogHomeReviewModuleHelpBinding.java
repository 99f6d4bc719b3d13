/*
 * Inflates a layout whose root is a FrameLayout and exposes three of its children, one image view
 * and two text views, as non-null final fields. Both inflate overloads funnel into bind, which
 * finds every child by id before calling the private constructor, so an instance never exists with
 * a field unset.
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

import com.welvalor.memorizewords.R;

public final class DialogHomeReviewModuleHelpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    private DialogHomeReviewModuleHelpBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tv1,
            @NonNull AppCompatTextView tv2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeReviewModuleHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeReviewModuleHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the layout's own root as the return value, since true would
        // make LayoutInflater return parent instead, while parent can still supply layout params;
        // attaching is then done by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_home_review_module_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeReviewModuleHelpBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is set before each lookup, so after a break it still holds the view that was not
        // found; for example, if tv1 is absent, the block exits with id equal to R.id.tv1 and tv2
        // is never searched.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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

            return new DialogHomeReviewModuleHelpBinding((FrameLayout) rootView, ivClose, tv1, tv2);
        }
        // The message then ends with the qualified name in package:id/tv1 form rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
