/*
 * Wraps the inflated activity_phonetic2 layout and hands out typed references to its views. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up every required
 * child by id, in a fixed order, and either builds the object or throws. The root must be a
 * ConstraintLayout and all twenty-eight child ids must be present under it, otherwise no instance
 * is created. Every reference is final and set at construction, so a holder stays tied to the one
 * view tree it was bound to.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TitleTextView;

/**
 * A view binding class for the activity_phonetic2.xml layout file
 */
public final class ActivityPhonetic2Binding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; it is the same object that
     * was passed to bind, only cast.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public field is non-null once an instance exists, because bind reaches the constructor
     * only after each lookup has succeeded.
     */
    public final AppCompatImageView ivBack;

    public final RecyclerView recyclerViewBy;

    public final RecyclerView recyclerViewByy;

    public final RecyclerView recyclerViewCmjy;

    public final RecyclerView recyclerViewDyy;

    public final RecyclerView recyclerViewQfyZfy;

    public final RecyclerView recyclerViewSyy;

    public final StatusBarHeightView statusBar;

    public final ShapeView sv13;

    public final ShapeView sv2;

    public final ShapeView sv3;

    public final ShapeView sv4;

    public final ShapeView sv5;

    public final ShapeView sv6;

    public final ShapeView sv7;

    public final ShapeView sv9;

    public final TitleTextView title;

    public final TextView tv1;

    public final TextView tv11;

    public final TextView tv12;

    public final TextView tv13;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv5;

    public final TextView tv6;

    public final TextView tv7;

    public final TextView tv8;

    public final AppCompatTextView tvChangePhonetic;

    /**
     * Private so that instances come only from bind, which guarantees no argument is null; it only
     * stores the references and does no lookups of its own.
     */
    private ActivityPhonetic2Binding(ConstraintLayout rootView, AppCompatImageView ivBack,
            RecyclerView recyclerViewBy, RecyclerView recyclerViewByy,
            RecyclerView recyclerViewCmjy, RecyclerView recyclerViewDyy,
            RecyclerView recyclerViewQfyZfy, RecyclerView recyclerViewSyy,
            StatusBarHeightView statusBar, ShapeView sv13, ShapeView sv2, ShapeView sv3,
            ShapeView sv4, ShapeView sv5, ShapeView sv6, ShapeView sv7, ShapeView sv9,
            TitleTextView title, TextView tv1, TextView tv11, TextView tv12, TextView tv13,
            TextView tv2, TextView tv3, TextView tv5, TextView tv6, TextView tv7, TextView tv8,
            AppCompatTextView tvChangePhonetic) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerViewBy = recyclerViewBy;
        this.recyclerViewByy = recyclerViewByy;
        this.recyclerViewCmjy = recyclerViewCmjy;
        this.recyclerViewDyy = recyclerViewDyy;
        this.recyclerViewQfyZfy = recyclerViewQfyZfy;
        this.recyclerViewSyy = recyclerViewSyy;
        this.statusBar = statusBar;
        this.sv13 = sv13;
        this.sv2 = sv2;
        this.sv3 = sv3;
        this.sv4 = sv4;
        this.sv5 = sv5;
        this.sv6 = sv6;
        this.sv7 = sv7;
        this.sv9 = sv9;
        this.title = title;
        this.tv1 = tv1;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tvChangePhonetic = tvChangePhonetic;
    }

    /**
     * Returns the same ConstraintLayout on every call; this is the view the caller places on
     * screen, with all bound children beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent,
     * and the caller must add it somewhere itself.
     */
    @NonNull
    public static ActivityPhonetic2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent lets the inflater build layout params for the root, but inflation always uses
     * attach false and the view is added afterwards by hand. With attach true the inflater would
     * return the parent instead of the layout root, and bind needs the root. When attachToParent
     * is true, parent must not be null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityPhonetic2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_phonetic2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a missing id still throws even though the
        // view may already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPhonetic2Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is assigned before each search so that, after
        // a break, it names exactly the view that was not found.
        int id;
        // Labelled block that serves as the single exit for failures: any break jumps past the
        // return to the error code below, leaving one throw site instead of twenty-eight.
        missingId: {
            id = R.id.iv_back;
            // findChildViewById searches the descendants of rootView and yields null when no view
            // has this id. Its generic result is cast to the declared type at assignment, so a
            // view of another class under this id raises ClassCastException here rather than
            // failing the null check.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recycler_view_by;
            RecyclerView recyclerViewBy = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBy == null) {
                break missingId;
            }

            id = R.id.recycler_view_byy;
            RecyclerView recyclerViewByy = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewByy == null) {
                break missingId;
            }

            id = R.id.recycler_view_cmjy;
            RecyclerView recyclerViewCmjy = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCmjy == null) {
                break missingId;
            }

            id = R.id.recycler_view_dyy;
            RecyclerView recyclerViewDyy = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDyy == null) {
                break missingId;
            }

            id = R.id.recycler_view_qfy_zfy;
            RecyclerView recyclerViewQfyZfy = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewQfyZfy == null) {
                break missingId;
            }

            id = R.id.recycler_view_syy;
            RecyclerView recyclerViewSyy = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSyy == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // Lookups stop at the first absent id and later ids are never checked, so only one
            // missing view is reported per call even when several are absent.
            id = R.id.sv13;
            ShapeView sv13 = ViewBindings.findChildViewById(rootView, id);
            if (sv13 == null) {
                break missingId;
            }

            id = R.id.sv2;
            ShapeView sv2 = ViewBindings.findChildViewById(rootView, id);
            if (sv2 == null) {
                break missingId;
            }

            id = R.id.sv3;
            ShapeView sv3 = ViewBindings.findChildViewById(rootView, id);
            if (sv3 == null) {
                break missingId;
            }

            id = R.id.sv4;
            ShapeView sv4 = ViewBindings.findChildViewById(rootView, id);
            if (sv4 == null) {
                break missingId;
            }

            id = R.id.sv5;
            ShapeView sv5 = ViewBindings.findChildViewById(rootView, id);
            if (sv5 == null) {
                break missingId;
            }

            id = R.id.sv6;
            ShapeView sv6 = ViewBindings.findChildViewById(rootView, id);
            if (sv6 == null) {
                break missingId;
            }

            id = R.id.sv7;
            ShapeView sv7 = ViewBindings.findChildViewById(rootView, id);
            if (sv7 == null) {
                break missingId;
            }

            id = R.id.sv9;
            ShapeView sv9 = ViewBindings.findChildViewById(rootView, id);
            if (sv9 == null) {
                break missingId;
            }

            id = R.id.title;
            TitleTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv11;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv12;
            TextView tv12 = ViewBindings.findChildViewById(rootView, id);
            if (tv12 == null) {
                break missingId;
            }

            id = R.id.tv13;
            TextView tv13 = ViewBindings.findChildViewById(rootView, id);
            if (tv13 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            // Last required view; once this check passes, every local declared in the block is
            // non-null.
            id = R.id.tv_change_phonetic;
            AppCompatTextView tvChangePhonetic = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePhonetic == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type raises ClassCastException here, after all children were found.
            return new ActivityPhonetic2Binding((ConstraintLayout) rootView, ivBack, recyclerViewBy,
                    recyclerViewByy, recyclerViewCmjy, recyclerViewDyy, recyclerViewQfyZfy,
                    recyclerViewSyy, statusBar, sv13, sv2, sv3, sv4, sv5, sv6, sv7, sv9, title,
                    tv1, tv11, tv12, tv13, tv2, tv3, tv5, tv6, tv7, tv8, tvChangePhonetic);
        }
        // Turns the numeric id into its full resource name in package:type/entry form; for
        // example, if the tv11 lookup broke out, the text ends in id/tv11.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying that name, and callers of
        // either inflate overload see it too, since both end in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
