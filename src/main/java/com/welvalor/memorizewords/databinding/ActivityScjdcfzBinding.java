/*
 * Wraps the activity_scjdcfz layout as a ConstraintLayout root plus seven required child views,
 * exposed as final fields. An instance comes either from inflate, which builds the view tree and
 * hands it to bind, or from bind alone on a tree that already holds this layout. bind resolves
 * each child by id in a fixed order and throws if any is absent, so a returned instance never
 * holds a null field. Beyond those references the class keeps no state.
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
import com.welvalor.memorizewords.view.ItemGNView;
import com.welvalor.memorizewords.view.ItemZMPXView;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivityScjdcfzBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; bind casts it, so it is always a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemGNView itemGn;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final AppCompatTextView tvSelectAll;

    @NonNull
    public final TitleTextView tvTitle;

    @NonNull
    public final ItemZMPXView zmpx;

    /**
     * Private so instances come only through bind, after every argument has been looked up and
     * checked non-null.
     */
    private ActivityScjdcfzBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ItemGNView itemGn, @NonNull AppCompatImageView ivBack,
                                   @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar,
                                   @NonNull AppCompatTextView tvSelectAll, @NonNull TitleTextView tvTitle,
                                   @NonNull ItemZMPXView zmpx) {
        this.rootView = rootView;
        this.itemGn = itemGn;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.tvSelectAll = tvSelectAll;
        this.tvTitle = tvTitle;
        this.zmpx = zmpx;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScjdcfzBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes get no LayoutParams from a container,
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScjdcfzBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies LayoutParams. Attaching
        // is done by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_scjdcfz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScjdcfzBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it.
        int id;
        // id is reassigned before each lookup, so at a break it holds the id that failed. With
        // several children absent, the first in this order (item_gn, then iv_back, and so on) is
        // the one reported.
        missingId: {
            id = R.id.item_gn;
            ItemGNView itemGn = ViewBindings.findChildViewById(rootView, id);
            if (itemGn == null) {
                break missingId;
            }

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

            id = R.id.tv_select_all;
            AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.zmpx;
            ItemZMPXView zmpx = ViewBindings.findChildViewById(rootView, id);
            if (zmpx == null) {
                break missingId;
            }

            return new ActivityScjdcfzBinding((ConstraintLayout) rootView, itemGn, ivBack,
                    recyclerView, statusBar, tvSelectAll, tvTitle, zmpx);
        }
        // getResourceName gives the package:type/entry form, so a missing iv_back yields a message
        // ending in :id/iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
