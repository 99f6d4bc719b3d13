/*
 * Gives typed access to six views of the activity_invite_friend_activity_detail layout. bind looks
 * each one up by ID under the inflated root in a fixed order. It builds the binding only when all
 * six exist; otherwise it throws with the first missing ID's resource name.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.qxb.R;

public final class ActivityInviteFriendActivityDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final View statusBar;
    @NonNull
    public final AppCompatTextView tv1;
    /**
     * Held as plain View despite its name, so bind accepts any view class under tv_share_qxd, and
     * callers get no text methods without a cast.
     */
    @NonNull
    public final View tvShareQxd;
    /**
     * view1 and view3 are plain Views here, while the poster binding gives the same ID names other
     * types.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final View view3;

    /**
     * Private; only bind supplies its arguments.
     */
    private ActivityInviteFriendActivityDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull View statusBar, @NonNull AppCompatTextView tv1,
            @NonNull View tvShareQxd, @NonNull View view1, @NonNull View view3) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.statusBar = statusBar;
        this.tv1 = tv1;
        this.tvShareQxd = tvShareQxd;
        this.view1 = view1;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteFriendActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
     * inflater itself never attaches, so bind always gets this layout's root.
     */
    @NonNull
    public static ActivityInviteFriendActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_invite_friend_activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is iv_back, status_bar, tv1, tv_share_qxd, view1, view3. The first null ends the
     * chain, so with view1 missing the message names view1 and view3 is not looked up.
     */
    @NonNull
    public static ActivityInviteFriendActivityDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.status_bar;
                View statusBar = ViewBindings.findChildViewById(rootView, id);
                if (statusBar != null) {
                    id = R.id.tv1;
                    AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
                    if (tv1 != null) {
                        id = R.id.tv_share_qxd;
                        View tvShareQxd = ViewBindings.findChildViewById(rootView, id);
                        if (tvShareQxd != null) {
                            id = R.id.view1;
                            View view1 = ViewBindings.findChildViewById(rootView, id);
                            if (view1 != null) {
                                id = R.id.view3;
                                View view3 = ViewBindings.findChildViewById(rootView, id);
                                if (view3 != null) {
                                    // Casts the root; a non-ConstraintLayout root throws
                                    // ClassCastException even after all six lookups succeed.
                                    return new ActivityInviteFriendActivityDetailBinding((ConstraintLayout) rootView, ivBack,
                                            statusBar, tv1, tvShareQxd, view1, view3);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the ID left in id, which is the failed lookup's, to its package:type/name form.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
