/*
 * Inflates a FrameLayout-rooted layout and exposes three children as non-null final fields: an
 * image view, a RecyclerView and a text view. Every instance comes from bind, reached directly or
 * through either inflate overload, after all three ids resolve.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class DialogHomeWelfareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * This binding sets no adapter or layout manager on the RecyclerView; it only holds the
     * reference.
     */
    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final AppCompatTextView tv1;

    private DialogHomeWelfareBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView2,
            @NonNull AppCompatTextView tv1) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerView2 = recyclerView2;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the return value, since true would yield parent;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_home_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeWelfareBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id tracks the current lookup, so a break leaves the failing id behind; if recycler_view2
        // is missing, tv1 is never looked up.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recycler_view2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = R.id.tv1;
            AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
            return new DialogHomeWelfareBinding((FrameLayout) rootView, ivClose, recyclerView2, tv1);
        }
        // Turns the integer id into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
