/*
 * Wraps the activity_select_book layout: a ConstraintLayout root holding a back image, a
 * status-bar view and a RecyclerView. inflate builds the view tree and hands it to bind. bind
 * resolves the three children by id and throws naming the first one absent, so a returned instance
 * has no null fields.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;

public final class ActivitySelectBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusBarHeightView statusBar;

    /**
     * Private; only bind calls it, after all three lookups succeeded.
     */
    private ActivitySelectBookBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
                                      @NonNull StatusBarHeightView statusBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectBookBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectBookBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes LayoutParams here. Attachment happens in the addView
        // step, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectBookBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it.
        int id;
        // id tracks the current lookup, so leaving early keeps the failing id. iv_back is checked
        // first, then recycler_view, then status_bar.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            return new ActivitySelectBookBinding((ConstraintLayout) rootView, ivBack, recyclerView,
                    statusBar);
        }
        // A missing status_bar, for example, gives a message ending in :id/status_bar, the
        // package:type/entry form from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
