/*
 * Inflates or wraps the popup_make_learn_plan layout and holds references to eight of its child
 * views so callers skip repeated id lookups. Both inflate overloads end in bind. bind looks up
 * every child by id in a fixed order and then either builds the binding through the private
 * constructor or throws, naming the first missing id. getRoot returns the layout's
 * ShapeConstraintLayout root.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.SZSJView2;

public final class PopupMakeLearnPlanBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the given view to this type only
     * after all eight lookups succeed, so a root of another class fails with ClassCastException at
     * that point, before any binding exists.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ShapeImageView sivBg1;

    @NonNull
    public final Space space;

    @NonNull
    public final ShapeTextView stvSure;

    @NonNull
    public final SZSJView2 szsj;

    @NonNull
    public final ShapeTextView tvClearPlan;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleDesc;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so each public
     * field of a constructed binding holds a live view.
     */
    private PopupMakeLearnPlanBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView iv,
            @NonNull ShapeImageView sivBg1, @NonNull Space space, @NonNull ShapeTextView stvSure,
            @NonNull SZSJView2 szsj, @NonNull ShapeTextView tvClearPlan, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleDesc) {
        this.rootView = rootView;
        this.iv = iv;
        this.sivBg1 = sivBg1;
        this.space = space;
        this.stvSure = stvSure;
        this.szsj = szsj;
        this.tvClearPlan = tvClearPlan;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMakeLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMakeLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root, which is what
        // bind needs; parent here only supplies layout parameters, and the explicit addView
        // attaches it. When attachToParent is true, parent must be non-null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.popup_make_learn_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMakeLearnPlanBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv;
            // findChildViewById infers its return type from this assignment, so a view with this
            // id but of another class fails here with ClassCastException rather than yielding
            // null.
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.siv_bg1;
            ShapeImageView sivBg1 = ViewBindings.findChildViewById(rootView, id);
            if (sivBg1 == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.stv_sure;
            ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
            if (stvSure == null) {
                break missingId;
            }

            id = R.id.szsj;
            SZSJView2 szsj = ViewBindings.findChildViewById(rootView, id);
            if (szsj == null) {
                break missingId;
            }

            id = R.id.tv_clear_plan;
            ShapeTextView tvClearPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvClearPlan == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_desc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            return new PopupMakeLearnPlanBinding((ShapeConstraintLayout) rootView, iv, sivBg1, space,
                    stvSure, szsj, tvClearPlan, tvTitle, tvTitleDesc);
        }
        // getResourceName gives the full name, e.g. "com.welvalor.memorizewords:id/tv_title", so the
        // message names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
