/*
 * Inflates a ConstraintLayout-rooted layout and binds five children to non-null final fields: a
 * GradientTextView, two image views, a ShapeEditText and a Space. The inflate overloads delegate
 * to bind, which resolves the ids in declaration order and constructs the object only when none is
 * absent.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeEditText;
import com.welvalor.memorizewords.R;

public final class DialogInput6Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GradientTextView gtvTitle;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final ShapeEditText setInput;

    /**
     * Bound as a Space; bind treats it as required like every other child.
     */
    @NonNull
    public final Space sp;

    private DialogInput6Binding(@NonNull ConstraintLayout rootView,
            @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivCancel,
            @NonNull AppCompatImageView ivConfirm, @NonNull ShapeEditText setInput,
            @NonNull Space sp) {
        this.rootView = rootView;
        this.gtvTitle = gtvTitle;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.setInput = setInput;
        this.sp = sp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInput6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInput6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the call returns the layout root; had true been passed,
        // LayoutInflater would return parent instead. The addView that follows requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_input6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInput6Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Because id is assigned before each search, the break carries out the failed id; for
        // example, with set_input absent, gtv_title, iv_cancel and iv_confirm were found and sp is
        // never searched.
        missingId: {
            id = R.id.gtv_title;
            GradientTextView gtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (gtvTitle == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.set_input;
            ShapeEditText setInput = ViewBindings.findChildViewById(rootView, id);
            if (setInput == null) {
                break missingId;
            }

            id = R.id.sp;
            Space sp = ViewBindings.findChildViewById(rootView, id);
            if (sp == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a ConstraintLayout.
            return new DialogInput6Binding((ConstraintLayout) rootView, gtvTitle, ivCancel,
                    ivConfirm, setInput, sp);
        }
        // The message uses the qualified resource name, such as package:id/sp, rather than the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
