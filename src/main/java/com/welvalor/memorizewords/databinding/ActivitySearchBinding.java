/*
 * Wraps the activity_search layout: a ConstraintLayout root with nine required children, among
 * them an input field, a search text, two RecyclerViews and a Group. inflate builds the tree and
 * passes it to bind, and bind may also be called directly on a view that already holds this
 * layout. Every child is resolved by id in a fixed order. The first absent one aborts construction
 * with an exception naming it, so each field of a returned instance is non-null. The instance only
 * holds these references.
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

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeEditText;
import com.welvalor.memorizewords.R;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView delete;

    @NonNull
    public final ShapeEditText etInput;

    /**
     * A ConstraintLayout helper rather than a drawn view; changing its visibility applies to the
     * views it references in the layout.
     */
    @NonNull
    public final Group groupSearchHistory;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView recyclerViewContent;

    @NonNull
    public final RecyclerView recyclerViewHistory;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final AppCompatTextView tv;

    @NonNull
    public final AppCompatTextView tvSearch;

    /**
     * Private constructor whose argument order must match the call in bind. The two RecyclerViews
     * share a type and could be swapped there without a compile error.
     */
    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageView delete, @NonNull ShapeEditText etInput,
                                  @NonNull Group groupSearchHistory, @NonNull AppCompatImageView ivBack,
                                  @NonNull RecyclerView recyclerViewContent,
                                  @NonNull RecyclerView recyclerViewHistory,
                                  @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tv,
                                  @NonNull AppCompatTextView tvSearch) {
        this.rootView = rootView;
        this.delete = delete;
        this.etInput = etInput;
        this.groupSearchHistory = groupSearchHistory;
        this.ivBack = ivBack;
        this.recyclerViewContent = recyclerViewContent;
        this.recyclerViewHistory = recyclerViewHistory;
        this.statusBar = statusBar;
        this.tv = tv;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the returned root is not in any view
        // hierarchy yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
        // parent type without attaching. A true attachToParent then requires parent to be non-null
        // for addView.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it.
        int id;
        // Because id is set before each lookup, the statement after this block sees the id of the
        // failing child. When several are absent, order decides which is named: if et_input and tv
        // are both missing, et_input is reported.
        missingId: {
            id = R.id.delete;
            AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.et_input;
            ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.group_search_history;
            Group groupSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (groupSearchHistory == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recycler_view_content;
            RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContent == null) {
                break missingId;
            }

            id = R.id.recycler_view_history;
            RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHistory == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv;
            AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_search;
            AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Only reached after all nine lookups returned views; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ActivitySearchBinding((ConstraintLayout) rootView, delete, etInput,
                    groupSearchHistory, ivBack, recyclerViewContent, recyclerViewHistory, statusBar,
                    tv, tvSearch);
        }
        // getResourceName maps the int id to package:type/entry, so a missing tv_search produces a
        // message ending in :id/tv_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
