/*
 * Maps the activity_contact layout onto typed fields: ten child views found by id, plus the root.
 * inflate builds the view tree and passes its root to bind. bind checks the ids one at a time and
 * either constructs the binding or throws a NullPointerException naming the first id it could not
 * find. Seven of the fields are ItemContentView3 instances, located the same way as the platform
 * and library views.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemContentView3;

public final class ActivityContactBinding implements ViewBinding {
    /**
     * Stored privately and handed out through getRoot, already cast to ConstraintLayout in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind checks only that a view with this id exists; the generic lookup's cast to
     * ItemContentView3 at assignment throws ClassCastException if that view is of another class.
     */
    @NonNull
    public final ItemContentView3 assistant;

    @NonNull
    public final ItemContentView3 complaint;

    @NonNull
    public final ItemContentView3 cooperate;

    /**
     * cooperate2 and customization2 are separate ids from cooperate and customization; each pair
     * is looked up and checked independently.
     */
    @NonNull
    public final ItemContentView3 cooperate2;

    @NonNull
    public final ItemContentView3 customization;

    @NonNull
    public final ItemContentView3 customization2;

    @NonNull
    public final ItemContentView3 email;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeLinearLayout sllContactService;

    @NonNull
    public final StatusBarHeightView statusBar;

    /**
     * Private so the null checks in bind cannot be bypassed; every parameter arrives non-null.
     */
    private ActivityContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemContentView3 assistant, @NonNull ItemContentView3 complaint,
            @NonNull ItemContentView3 cooperate, @NonNull ItemContentView3 cooperate2,
            @NonNull ItemContentView3 customization, @NonNull ItemContentView3 customization2,
            @NonNull ItemContentView3 email, @NonNull AppCompatImageView ivBack,
            @NonNull ShapeLinearLayout sllContactService, @NonNull StatusBarHeightView statusBar) {
        this.rootView = rootView;
        this.assistant = assistant;
        this.complaint = complaint;
        this.cooperate = cooperate;
        this.cooperate2 = cooperate2;
        this.customization = customization;
        this.customization2 = customization2;
        this.email = email;
        this.ivBack = ivBack;
        this.sllContactService = sllContactService;
        this.statusBar = statusBar;
    }

    /**
     * Covariant return over ViewBinding's View, so no cast is needed to use the root as a
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout with no parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root instead of parent, which is
        // the view bind must receive; parent still provides the root's layout params.
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        // Requires parent to be non-null when true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ten lookups follow the alphabetical order of field names, which decides the message when
     * several views are missing. For example, with email and status_bar both absent, email is
     * reported.
     */
    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A break exits with id set to the failed lookup; success returns from inside, so the code
        // after the block runs only on a miss.
        missingId: {
            id = R.id.assistant;
            ItemContentView3 assistant = ViewBindings.findChildViewById(rootView, id);
            if (assistant == null) {
                break missingId;
            }

            id = R.id.complaint;
            ItemContentView3 complaint = ViewBindings.findChildViewById(rootView, id);
            if (complaint == null) {
                break missingId;
            }

            id = R.id.cooperate;
            ItemContentView3 cooperate = ViewBindings.findChildViewById(rootView, id);
            if (cooperate == null) {
                break missingId;
            }

            id = R.id.cooperate2;
            ItemContentView3 cooperate2 = ViewBindings.findChildViewById(rootView, id);
            if (cooperate2 == null) {
                break missingId;
            }

            id = R.id.customization;
            ItemContentView3 customization = ViewBindings.findChildViewById(rootView, id);
            if (customization == null) {
                break missingId;
            }

            id = R.id.customization2;
            ItemContentView3 customization2 = ViewBindings.findChildViewById(rootView, id);
            if (customization2 == null) {
                break missingId;
            }

            id = R.id.email;
            ItemContentView3 email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.sll_contact_service;
            ShapeLinearLayout sllContactService = ViewBindings.findChildViewById(rootView, id);
            if (sllContactService == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // If the layout's root element is not a ConstraintLayout, this cast throws
            // ClassCastException after all lookups have passed.
            return new ActivityContactBinding((ConstraintLayout) rootView, assistant, complaint,
                    cooperate, cooperate2, customization, customization2, email, ivBack,
                    sllContactService, statusBar);
        }
        // The resource name of the missing id, such as one ending in id/email, makes the message
        // readable instead of a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
