/*
 * Binds the activity_contact layout to two required views held beside the ConstraintLayout root: a
 * ContactActivityContainer with id container and a ShapeLinearLayout with id sll_contact_service.
 * inflate always delegates to bind. bind checks container first and then sll_contact_service,
 * throwing NullPointerException with the first missing id's resource name.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.welvalor.qxb.R;
import com.welvalor.qxb.container.ContactActivityContainer;

/**
 * Generated ViewBinding class for {@code R.layout.activity_contact}.
 * Use {@link #inflate(LayoutInflater)} or {@link #bind(View)} for safe access to view references.
 */
public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ContactActivityContainer container;

    @NonNull
    public final ShapeLinearLayout sllContactService;

    /**
     * The private constructor only copies the three references, and bind is its only caller.
     */
    private ActivityContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContactActivityContainer container,
            @NonNull ShapeLinearLayout sllContactService) {
        this.rootView = rootView;
        this.container = container;
        this.sllContactService = sllContactService;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the root view, not the parent, comes back for bind.
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        int id;
        // If both views are missing, the first break happens at container. The message then names
        // container, and sll_contact_service is never looked up.
        missingId: {
            id = R.id.container;
            ContactActivityContainer container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.sll_contact_service;
            ShapeLinearLayout sllContactService = ViewBindings.findChildViewById(rootView, id);
            if (sllContactService == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout.
            return new ActivityContactBinding((ConstraintLayout) rootView, container,
                    sllContactService);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
