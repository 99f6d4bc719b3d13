/*
 * Binds the activity_fragment_activity layout, whose root FrameLayout is the only bound view; bind
 * does no child lookup and reuses the root for the fragment field.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvalor.qxb.R;

public final class ActivityFragmentActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragment;

    private ActivityFragmentActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragment) {
        this.rootView = rootView;
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the FrameLayout root, not parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_fragment_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragmentActivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Without this check a null root would pass the cast and be stored, since casting null
            // succeeds.
            throw new NullPointerException("rootView");
        }
        // A root of any other class throws ClassCastException here.
        FrameLayout fragment = (FrameLayout) rootView;
        // The same object fills both fields, so getRoot() and fragment are identical.
        return new ActivityFragmentActivityBinding(fragment, fragment);
    }
}
