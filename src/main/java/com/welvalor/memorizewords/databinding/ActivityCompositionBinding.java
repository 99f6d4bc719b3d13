/*
 * Binds the activity_composition layout to typed fields. inflate builds the layout and passes its
 * root to bind, which looks up six child views by id and hands them to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming that id instead of returning
 * a partly filled object, so every public field of a built instance is non-null.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;

public final class ActivityCompositionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayoutCompat llGrade;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tvGradeName;

    /**
     * Called only from bind, after every argument has passed its null check.
     */
    private ActivityCompositionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llGrade,
            @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar,
            @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tvGradeName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llGrade = llGrade;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.tv1 = tv1;
        this.tvGradeName = tvGradeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompositionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, inflate returns the layout root rather than parent, so bind gets the
        // right view; parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_composition, parent, false);
        // Passing true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run from iv_back to tv_grade_name, so when ll_grade and tv1 are both missing, the
     * error names ll_grade.
     */
    @NonNull
    public static ActivityCompositionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A break skips the return and lands after the block with id set to the lookup that
        // failed.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_grade;
            LinearLayoutCompat llGrade = ViewBindings.findChildViewById(rootView, id);
            if (llGrade == null) {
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

            id = R.id.tv1;
            AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_grade_name;
            AppCompatTextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeName == null) {
                break missingId;
            }

            // The cast succeeds only if the layout's root element is a ConstraintLayout; otherwise
            // it throws ClassCastException.
            return new ActivityCompositionBinding((ConstraintLayout) rootView, ivBack, llGrade,
                    recyclerView, statusBar, tv1, tvGradeName);
        }
        // Converts the numeric id to its resource name for the message; reached only through a
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
