/*
 * Wraps the activity_select_teaching_material layout: a ConstraintLayout root with back and search
 * images, a status-bar view and a ScrollableViewPager. Instances come from inflate, which creates
 * the tree and delegates to bind, or from bind on an existing tree. bind resolves the four
 * children by id and throws on the first one absent, so every field of a returned instance is
 * non-null.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.viewpager.ScrollableViewPager;
import com.welvalor.memorizewords.R;

public final class ActivitySelectTeachingMaterialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final StatusBarHeightView statusBar;

    /**
     * bind assigns the found view to this type, so a view with this id but of another class fails
     * with ClassCastException at runtime.
     */
    @NonNull
    public final ScrollableViewPager viewPager;

    private ActivitySelectTeachingMaterialBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSearch,
                                                  @NonNull StatusBarHeightView statusBar, @NonNull ScrollableViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.statusBar = statusBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectTeachingMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive the root's LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectTeachingMaterialBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so LayoutParams come from parent while
        // addView below does the attaching. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_teaching_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectTeachingMaterialBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it.
        int id;
        // id is updated before each lookup, so breaking out leaves the failing id in it. The order
        // iv_back, iv_search, status_bar, view_pager decides which id is named if more than one is
        // absent.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivitySelectTeachingMaterialBinding((ConstraintLayout) rootView, ivBack,
                    ivSearch, statusBar, viewPager);
        }
        // getResourceName renders the id as package:type/entry, so a missing view_pager yields a
        // message ending in :id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
