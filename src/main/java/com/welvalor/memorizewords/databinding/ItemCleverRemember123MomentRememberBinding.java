/*
 * Gives typed access to the ten child views and the ConstraintLayout root of the
 * item_clever_remember_123_moment_remember layout. Both inflate overloads inflate the layout and
 * then call bind, which resolves every child id and builds the binding only when all of them
 * exist. bind can also be called directly on a view inflated elsewhere. Because the constructor is
 * private, no binding can hold a null view.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ItemCleverRemember123MomentRememberBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed through getRoot; every public field is a view found
     * beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableTextView dtvExplain;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing it
     * shows or hides several views at once.
     */
    @NonNull
    public final Group groupExamples;

    @NonNull
    public final AppCompatImageView ivAudio2;

    @NonNull
    public final AppCompatImageView ivPic;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeView sv11;

    @NonNull
    public final ShapeView sv12;

    @NonNull
    public final ShapeView svExamplesBg;

    @NonNull
    public final AppCompatTextView tvExamples;

    @NonNull
    public final AppCompatTextView tvExamplesMean;

    /**
     * Reached only from bind, after each argument has been checked for null.
     */
    private ItemCleverRemember123MomentRememberBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableTextView dtvExplain, @NonNull Group groupExamples, @NonNull AppCompatImageView ivAudio2, @NonNull AppCompatImageView ivPic, @NonNull RecyclerView recyclerView, @NonNull ShapeView sv11, @NonNull ShapeView sv12, @NonNull ShapeView svExamplesBg, @NonNull AppCompatTextView tvExamples, @NonNull AppCompatTextView tvExamplesMean) {
        this.rootView = rootView;
        this.dtvExplain = dtvExplain;
        this.groupExamples = groupExamples;
        this.ivAudio2 = ivAudio2;
        this.ivPic = ivPic;
        this.recyclerView = recyclerView;
        this.sv11 = sv11;
        this.sv12 = sv12;
        this.svExamplesBg = svExamplesBg;
        this.tvExamples = tvExamples;
        this.tvExamplesMean = tvExamplesMean;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater builds no layout params for the root from its layout
     * attributes; use the three-argument form to supply a parent.
     */
    @NonNull
    public static ItemCleverRemember123MomentRememberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleverRemember123MomentRememberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that this call returns the layout root rather than the
        // parent, while a non-null parent still supplies matching layout params; attaching is done
        // separately below.
        View root = inflater
                .inflate(R.layout.item_clever_remember_123_moment_remember, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleverRemember123MomentRememberBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this block and skips the constructor; id keeps the
        // last id tried, which is why it is assigned before each lookup.
        missingId: {
            id = R.id.dtv_explain;;
            DrawableTextView dtvExplain = ViewBindings.findChildViewById(rootView, id);
            if (dtvExplain == null) {
                break missingId;
            }

            // Example: if dtv_explain is found but group_examples is not, control leaves the block
            // with id equal to R.id.group_examples, and that name goes into the message; later ids
            // are never checked.
            id = R.id.group_examples;;
            Group groupExamples = ViewBindings.findChildViewById(rootView, id);
            if (groupExamples == null) {
                break missingId;
            }

            id = R.id.iv_audio2;;
            AppCompatImageView ivAudio2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio2 == null) {
                break missingId;
            }

            id = R.id.iv_pic;;
            AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.recycler_view;;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sv11;;
            ShapeView sv11 = ViewBindings.findChildViewById(rootView, id);
            if (sv11 == null) {
                break missingId;
            }

            id = R.id.sv12;;
            ShapeView sv12 = ViewBindings.findChildViewById(rootView, id);
            if (sv12 == null) {
                break missingId;
            }

            id = R.id.sv_examples_bg;;
            ShapeView svExamplesBg = ViewBindings.findChildViewById(rootView, id);
            if (svExamplesBg == null) {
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

            // Throws ClassCastException if rootView is not a ConstraintLayout, even after every
            // child was found.
            return new ItemCleverRemember123MomentRememberBinding((ConstraintLayout) rootView,
                    dtvExplain, groupExamples, ivAudio2, ivPic, recyclerView, sv11, sv12,
                    svExamplesBg, tvExamples, tvExamplesMean);
        }
        // getResourceName returns the full package:type/entry name for the id, not just the entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
