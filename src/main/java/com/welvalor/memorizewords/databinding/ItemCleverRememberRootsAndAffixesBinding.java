/*
 * Gives typed access to the fourteen child views and the ConstraintLayout root of the
 * item_clever_remember_roots_and_affixes layout. The inflate overloads inflate the layout and pass
 * the root to bind, which resolves each id in field order and creates the binding only when none
 * is missing. bind may also be called on a view inflated elsewhere. Two ConstraintLayout Groups
 * are exposed, and each can switch the visibility of several referenced views in one call.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ItemCleverRememberRootsAndAffixesBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; every public field is a view found under
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the group references
     * in the layout, rather than only to the group itself.
     */
    @NonNull
    public final Group groupEtyma;

    @NonNull
    public final Group groupExamples;

    /**
     * Typed as a plain ImageView rather than the AppCompat variant, so only ImageView methods are
     * reachable through this field.
     */
    @NonNull
    public final ImageView ivContentIse;

    @NonNull
    public final ShapeView sv21;

    @NonNull
    public final ShapeView svEtymaBg;

    @NonNull
    public final ShapeView svExamplesBg;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv5;

    @NonNull
    public final AppCompatTextView tvEtyma;

    @NonNull
    public final AppCompatTextView tvExamples;

    @NonNull
    public final AppCompatTextView tvExamplesMean;

    @NonNull
    public final AppCompatTextView tvExplain2;

    @NonNull
    public final ShapeView view10;

    @NonNull
    public final ShapeView view4;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views already
     * checked for null.
     */
    private ItemCleverRememberRootsAndAffixesBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupEtyma, @NonNull Group groupExamples, @NonNull ImageView ivContentIse,
            @NonNull ShapeView sv21, @NonNull ShapeView svEtymaBg,
            @NonNull ShapeView svExamplesBg, @NonNull AppCompatTextView tv2,
            @NonNull AppCompatTextView tv5, @NonNull AppCompatTextView tvEtyma,
            @NonNull AppCompatTextView tvExamples, @NonNull AppCompatTextView tvExamplesMean,
            @NonNull AppCompatTextView tvExplain2, @NonNull ShapeView view10,
            @NonNull ShapeView view4) {
        this.rootView = rootView;
        this.groupEtyma = groupEtyma;
        this.groupExamples = groupExamples;
        this.ivContentIse = ivContentIse;
        this.sv21 = sv21;
        this.svEtymaBg = svEtymaBg;
        this.svExamplesBg = svExamplesBg;
        this.tv2 = tv2;
        this.tv5 = tv5;
        this.tvEtyma = tvEtyma;
        this.tvExamples = tvExamples;
        this.tvExamplesMean = tvExamplesMean;
        this.tvExplain2 = tvExplain2;
        this.view10 = view10;
        this.view4 = view4;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, sparing callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater builds no layout params for the root from its layout
     * attributes.
     */
    @NonNull
    public static ItemCleverRememberRootsAndAffixesBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleverRememberRootsAndAffixesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root instead of the parent,
        // while a non-null parent still yields matching layout params; attaching is done
        // explicitly afterwards.
        View root = inflater.inflate(R.layout.item_clever_remember_roots_and_affixes, parent,
                false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleverRememberRootsAndAffixesBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Any null lookup breaks out of this block and skips construction. Assigning id before
        // each lookup means that, after the break, it holds the id that was not found.
        missingId: {
            id = R.id.group_etyma;;
            Group groupEtyma = ViewBindings.findChildViewById(rootView, id);
            if (groupEtyma == null) {
                break missingId;
            }

            id = R.id.group_examples;;
            Group groupExamples = ViewBindings.findChildViewById(rootView, id);
            if (groupExamples == null) {
                break missingId;
            }

            id = R.id.iv_content_ise;;
            ImageView ivContentIse = ViewBindings.findChildViewById(rootView, id);
            if (ivContentIse == null) {
                break missingId;
            }

            id = R.id.sv21;;
            ShapeView sv21 = ViewBindings.findChildViewById(rootView, id);
            if (sv21 == null) {
                break missingId;
            }

            id = R.id.sv_etyma_bg;;
            ShapeView svEtymaBg = ViewBindings.findChildViewById(rootView, id);
            if (svEtymaBg == null) {
                break missingId;
            }

            id = R.id.sv_examples_bg;;
            ShapeView svExamplesBg = ViewBindings.findChildViewById(rootView, id);
            if (svExamplesBg == null) {
                break missingId;
            }

            id = R.id.tv2;;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv5;;
            AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv_etyma;;
            AppCompatTextView tvEtyma = ViewBindings.findChildViewById(rootView, id);
            if (tvEtyma == null) {
                break missingId;
            }

            id = R.id.tv_examples;;
            AppCompatTextView tvExamples = ViewBindings.findChildViewById(rootView, id);
            if (tvExamples == null) {
                break missingId;
            }

            id = R.id.tv_examples_mean;;
            AppCompatTextView tvExamplesMean = ViewBindings.findChildViewById(rootView, id);
            if (tvExamplesMean == null) {
                break missingId;
            }

            id = R.id.tv_explain2;;
            AppCompatTextView tvExplain2 = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain2 == null) {
                break missingId;
            }

            id = R.id.view10;;
            ShapeView view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            // Lookups run in the order written, so view10 is checked before view4: if both are
            // missing, the block exits with id equal to R.id.view10, and view4 is never looked up.
            id = R.id.view4;;
            ShapeView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout, even
            // after all fourteen lookups succeeded.
            return new ItemCleverRememberRootsAndAffixesBinding((ConstraintLayout) rootView,
                    groupEtyma, groupExamples, ivContentIse, sv21, svEtymaBg, svExamplesBg, tv2,
                    tv5, tvEtyma, tvExamples, tvExamplesMean, tvExplain2, view10, view4);
        }
        // getResourceName returns the id's full package:type/entry name; throwing here prevents
        // bind from returning a binding with any null view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
