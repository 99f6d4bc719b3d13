/*
 * Inflates a FrameLayout-rooted layout and binds seven of its children to non-null final fields:
 * one image view, three ShapeTextViews and three plain text views. Every path in, whether bind on
 * an existing view or either inflate overload, runs the same ordered id lookups, and the private
 * constructor is reached only after all seven succeed.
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

public final class DialogHomeSwitchEditPlanHelpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ShapeTextView stvStart;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final AppCompatTextView tv4;

    /**
     * Typed ShapeTextView, like tvSwitch below, although its tv prefix matches the
     * AppCompatTextView fields above.
     */
    @NonNull
    public final ShapeTextView tvEditPlan;

    @NonNull
    public final ShapeTextView tvSwitch;

    private DialogHomeSwitchEditPlanHelpBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull ShapeTextView stvStart,
            @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
            @NonNull AppCompatTextView tv4, @NonNull ShapeTextView tvEditPlan,
            @NonNull ShapeTextView tvSwitch) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.stvStart = stvStart;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvEditPlan = tvEditPlan;
        this.tvSwitch = tvSwitch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeSwitchEditPlanHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attachment, so the root carries no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeSwitchEditPlanHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with true it would return parent instead
        // of the layout root; attachment is done below with addView, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_home_switch_edit_plan_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeSwitchEditPlanHelpBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labeled block lets any failed lookup skip the remaining ones and the constructor,
        // leaving id on the one that failed. Example: if tv3 is absent, ivClose, stvStart and tv2
        // were found, tv4 onward are never searched, and the message names tv3.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.stv_start;
            ShapeTextView stvStart = ViewBindings.findChildViewById(rootView, id);
            if (stvStart == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_edit_plan;
            ShapeTextView tvEditPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvEditPlan == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            ShapeTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; otherwise ClassCastException is
            // thrown here instead of the missing-view error.
            return new DialogHomeSwitchEditPlanHelpBinding((FrameLayout) rootView, ivClose,
                    stvStart, tv2, tv3, tv4, tvEditPlan, tvSwitch);
        }
        // The qualified resource name, such as package:id/tv_switch, is used so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
