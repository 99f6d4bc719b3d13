/*
 * Inflates a FrameLayout-rooted layout and holds four of its children as non-null final fields: an
 * image view, a ShapeTextView and two text views. Creation goes through bind, either directly on
 * an existing view or via the inflate overloads, and the private constructor runs only once every
 * child was found.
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

public final class DialogHomeSearchHelpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ShapeTextView stvGo2Search;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    private DialogHomeSearchHelpBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull ShapeTextView stvGo2Search,
            @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.stvGo2Search = stvGo2Search;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeSearchHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without layout params from any container and
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeSearchHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the returned value, which bind requires; the
        // addView below then attaches it when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_home_search_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeSearchHelpBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Lookups run in a fixed order: iv_close, stv_go2_search, tv1, tv2. Only the first absent
        // id is reported, even when several are missing.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.stv_go2_search;
            ShapeTextView stvGo2Search = ViewBindings.findChildViewById(rootView, id);
            if (stvGo2Search == null) {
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

            // The cast assumes the root is a FrameLayout; another root type throws
            // ClassCastException.
            return new DialogHomeSearchHelpBinding((FrameLayout) rootView, ivClose, stvGo2Search,
                    tv1, tv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
