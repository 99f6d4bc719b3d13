/*
 * Binds the activity_phonetic layout to a holder with four typed child references, found by id
 * under a ConstraintLayout root. inflate builds the tree and forwards it to bind, which checks the
 * children one by one and throws on the first one that is absent.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;

/**
 * A view binding class for the activity_phonetic.xml layout file
 */
public final class ActivityPhoneticBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivBack;

    public final RecyclerView recyclerView;

    public final StatusBarHeightView statusBar;

    public final AppCompatTextView tvPracticeAll;

    /**
     * Stores the four references that bind found; nothing here checks them again.
     */
    private ActivityPhoneticBinding(ConstraintLayout rootView, AppCompatImageView ivBack,
            RecyclerView recyclerView, StatusBarHeightView statusBar,
            AppCompatTextView tvPracticeAll) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.tvPracticeAll = tvPracticeAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. Attaching, when asked
        // for, is done by the addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phonetic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneticBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block with id still set to the lookup that returned null, so
        // construction is skipped.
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

            id = R.id.tv_practice_all;
            AppCompatTextView tvPracticeAll = ViewBindings.findChildViewById(rootView, id);
            if (tvPracticeAll == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityPhoneticBinding((ConstraintLayout) rootView, ivBack, recyclerView,
                    statusBar, tvPracticeAll);
        }
        // Builds the message from the resource name, for example text ending in id/recycler_view
        // when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
