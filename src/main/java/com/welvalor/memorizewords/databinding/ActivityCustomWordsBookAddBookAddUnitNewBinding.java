/*
 * Gives typed access to the views of the activity_custom_words_book_add_book_add_unit_new layout.
 * inflate builds the tree from that resource and hands the root to bind. bind looks up each
 * required child ID under the root and either constructs the object or throws naming the first
 * absent ID. Every public field then refers to a non-null view inside the tree returned by
 * getRoot.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivityCustomWordsBookAddBookAddUnitNewBinding implements ViewBinding {
    /**
     * Kept as ConstraintLayout because bind casts the root to that type; it is exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivPlus;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeEditText setBookName;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final ShapeTextView stvSave;

    /**
     * tv0 and tv1 differ in type, AppCompatTextView and TextView, so the two cannot be swapped
     * without a cast.
     */
    @NonNull
    public final AppCompatTextView tv0;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final AppCompatTextView tvAddUnit;

    @NonNull
    public final AppCompatTextView tvDefault;

    @NonNull
    public final TitleTextView tvTitle;

    @NonNull
    public final View view0;

    @NonNull
    public final View view1;

    /**
     * Reached only from bind once all thirteen lookups succeed. The argument order there must
     * match this parameter list, since same-typed neighbours such as ivBack and ivPlus, or view0
     * and view1, would swap silently.
     */
    private ActivityCustomWordsBookAddBookAddUnitNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPlus,
            @NonNull RecyclerView recyclerView, @NonNull ShapeEditText setBookName,
            @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvSave,
            @NonNull AppCompatTextView tv0, @NonNull TextView tv1,
            @NonNull AppCompatTextView tvAddUnit, @NonNull AppCompatTextView tvDefault,
            @NonNull TitleTextView tvTitle, @NonNull View view0, @NonNull View view1) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPlus = ivPlus;
        this.recyclerView = recyclerView;
        this.setBookName = setBookName;
        this.statusBar = statusBar;
        this.stvSave = stvSave;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tvAddUnit = tvAddUnit;
        this.tvDefault = tvDefault;
        this.tvTitle = tvTitle;
        this.view0 = view0;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, root-level layout_ attributes in the XML are ignored, and the result is
     * not attached anywhere.
     */
    @NonNull
    public static ActivityCustomWordsBookAddBookAddUnitNewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomWordsBookAddBookAddUnitNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than
        // parent, while parent still supplies LayoutParams; attachment is done by hand below. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_custom_words_book_add_book_add_unit_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout; another root type passes every lookup
     * and then fails at the cast with ClassCastException.
     */
    @NonNull
    public static ActivityCustomWordsBookAddBookAddUnitNewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // On break, id keeps the ID that failed. For example, if tv0 exists but tv1 does not, id
        // is R.id.tv1 at the error path.
        missingId: {
            // Order runs alphabetically from iv_back to view1, which decides which ID is reported
            // when several are absent.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.set_book_name;
            ShapeEditText setBookName = ViewBindings.findChildViewById(rootView, id);
            if (setBookName == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.stv_save;
            ShapeTextView stvSave = ViewBindings.findChildViewById(rootView, id);
            if (stvSave == null) {
                break missingId;
            }

            id = R.id.tv0;
            AppCompatTextView tv0 = ViewBindings.findChildViewById(rootView, id);
            if (tv0 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_add_unit;
            AppCompatTextView tvAddUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAddUnit == null) {
                break missingId;
            }

            id = R.id.tv_default;
            AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view0;
            View view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The cast is checked only at run time; this point is reached only after all lookups
            // are non-null.
            return new ActivityCustomWordsBookAddBookAddUnitNewBinding((ConstraintLayout) rootView,
                    ivBack, ivPlus, recyclerView, setBookName, statusBar, stvSave, tv0, tv1,
                    tvAddUnit, tvDefault, tvTitle, view0, view1);
        }
        // The message carries the package:id/entry name; an unresolvable ID makes getResourceName
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
