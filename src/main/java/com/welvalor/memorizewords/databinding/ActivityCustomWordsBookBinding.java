/*
 * Gives typed access to the back button, plus icon, list and status-bar view of the
 * activity_custom_words_book layout. inflate creates the tree and passes its root to bind. bind
 * checks that each of the four IDs resolves and then builds the object, otherwise it throws naming
 * the first absent ID.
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

public final class ActivityCustomWordsBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivPlus;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusBarHeightView statusBar;

    /**
     * Only bind calls this, with four non-null views; ivBack and ivPlus share a type, so their
     * order must match bind's call.
     */
    private ActivityCustomWordsBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPlus,
            @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPlus = ivPlus;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomWordsBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomWordsBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root is returned and bound; when
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_custom_words_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout; otherwise every lookup can succeed and the cast in the
     * return statement still throws ClassCastException.
     */
    @NonNull
    public static ActivityCustomWordsBookBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A failed lookup leaves id at that view's ID. For example, a layout lacking only
        // recycler_view reports R.id.recycler_view, because iv_back and iv_plus are checked first.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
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

            // Reached only when all four lookups returned non-null views.
            return new ActivityCustomWordsBookBinding((ConstraintLayout) rootView, ivBack, ivPlus, recyclerView, statusBar);
        }
        // getResourceName turns the int ID into its package:id/entry name for the message; an
        // unknown ID throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
