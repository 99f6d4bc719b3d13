/*
 * Binds the activity_border layout. bind finds six required views below the ConstraintLayout root
 * by id and hands them to the private constructor, or throws NullPointerException with the
 * resource name of the first id it cannot find. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then delegate to bind, so every instance is created by bind.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvalor.qxb.R;
import com.welvalor.qxb.view.FunctionView5;
import com.welvalor.qxb.view.MySwitchView;
import com.welvalor.qxb.view.TitleTextView;

/**
 * Generated ViewBinding class for {@code R.layout.activity_border}.
 * Use {@link #inflate(LayoutInflater)} or {@link #bind(View)} for safe access to view references.
 */
public final class ActivityBorderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All six view fields are assigned once and are non-null on any instance, because bind
     * constructs only after every lookup has succeeded.
     */
    @NonNull
    public final FunctionView5 functionView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MySwitchView mySwitchView;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TitleTextView tvTitle;

    /**
     * Declared as ViewPager2, so a view with id view_pager of another class fails in bind with
     * ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityBorderBinding(@NonNull ConstraintLayout rootView,
            @NonNull FunctionView5 functionView, @NonNull AppCompatImageView ivBack,
            @NonNull MySwitchView mySwitchView, @NonNull View statusBar,
            @NonNull TitleTextView tvTitle, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.functionView = functionView;
        this.ivBack = ivBack;
        this.mySwitchView = mySwitchView;
        this.statusBar = statusBar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root carries no layout params
        // until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Inflating with false keeps the returned
        // view the layout root, which bind needs, and addView attaches it afterwards, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_border, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBorderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null; the break leaves id set to the
        // failing id for the message below.
        missingId: {
            id = R.id.function_view;
            FunctionView5 functionView = ViewBindings.findChildViewById(rootView, id);
            if (functionView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.my_switch_view;
            MySwitchView mySwitchView = ViewBindings.findChildViewById(rootView, id);
            if (mySwitchView == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other class
            // throws ClassCastException here.
            return new ActivityBorderBinding((ConstraintLayout) rootView, functionView, ivBack,
                    mySwitchView, statusBar, tvTitle, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
