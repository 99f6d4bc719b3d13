/*
 * Inflates a ConstraintLayout-rooted layout and binds seven children to non-null final fields: a
 * GradientTextView, three image views, a ShapeEditText, a Space and a text view. It looks up the
 * same ids and types as DialogInput6Binding plus iv_pls_input_book_name and tv_tips. Every
 * instance is built by bind after all seven lookups succeed, whether the root came from an inflate
 * overload or from the caller.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeEditText;
import com.welvalor.memorizewords.R;

public final class DialogInput7AndBottomHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GradientTextView gtvTitle;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final AppCompatImageView ivConfirm;

    /**
     * Checked fourth in bind, between iv_confirm and set_input, following declaration order.
     */
    @NonNull
    public final AppCompatImageView ivPlsInputBookName;

    @NonNull
    public final ShapeEditText setInput;

    @NonNull
    public final Space sp;

    /**
     * Last lookup in bind, so it is reached only after the other six children were found.
     */
    @NonNull
    public final AppCompatTextView tvTips;

    private DialogInput7AndBottomHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivCancel,
            @NonNull AppCompatImageView ivConfirm, @NonNull AppCompatImageView ivPlsInputBookName,
            @NonNull ShapeEditText setInput, @NonNull Space sp, @NonNull AppCompatTextView tvTips) {
        this.rootView = rootView;
        this.gtvTitle = gtvTitle;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.ivPlsInputBookName = ivPlsInputBookName;
        this.setInput = setInput;
        this.sp = sp;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInput7AndBottomHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates without a parent, so the root keeps no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInput7AndBottomHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the return value is the layout root, which bind needs; with
        // true, LayoutInflater would hand back parent. attachToParent true therefore calls addView
        // itself and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_input7_and_bottom_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInput7AndBottomHintBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labeled block exits at the first null lookup with id still naming it. Example: if
        // only tv_tips is absent, all six earlier views are found, the constructor is skipped, and
        // the message names tv_tips.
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

            id = R.id.iv_pls_input_book_name;
            AppCompatImageView ivPlsInputBookName = ViewBindings.findChildViewById(rootView, id);
            if (ivPlsInputBookName == null) {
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

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, throwing ClassCastException otherwise.
            return new DialogInput7AndBottomHintBinding((ConstraintLayout) rootView, gtvTitle,
                    ivCancel, ivConfirm, ivPlsInputBookName, setInput, sp, tvTips);
        }
        // getResourceName yields the package:id/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
