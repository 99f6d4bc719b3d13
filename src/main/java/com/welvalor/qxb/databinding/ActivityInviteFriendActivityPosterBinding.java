/*
 * Gives typed access to eleven views of the activity_invite_friend_activity_poster layout. Either
 * inflate overload builds the tree and passes the root to bind. bind resolves each ID in a fixed
 * order, stops at the first missing one and throws with its resource name, or else fills every
 * field through the private constructor. viewToBitmap is a ConstraintLayout found among the root's
 * descendants, so it is a different object from the root returned by getRoot.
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

public final class ActivityInviteFriendActivityPosterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivDd;
    @NonNull
    public final AppCompatImageView ivDownload;
    @NonNull
    public final AppCompatImageView ivInviterQrCode;
    @NonNull
    public final AppCompatImageView ivPyq;
    @NonNull
    public final AppCompatImageView ivQq;
    @NonNull
    public final AppCompatImageView ivWechat;
    @NonNull
    public final View statusBar;
    /**
     * In this layout view1 is an image view and view3 a text view, while the invite-detail binding
     * holds the same ID names as plain Views. R.id values are shared across layouts; only each
     * binding's declared type differs.
     */
    @NonNull
    public final AppCompatImageView view1;
    @NonNull
    public final AppCompatTextView view3;
    /**
     * A nested ConstraintLayout, distinct from rootView because findChildViewById never returns
     * the root itself.
     */
    @NonNull
    public final ConstraintLayout viewToBitmap;

    /**
     * Private, so a binding exists only after bind has found all eleven views.
     */
    private ActivityInviteFriendActivityPosterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDd,
            @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivInviterQrCode,
            @NonNull AppCompatImageView ivPyq, @NonNull AppCompatImageView ivQq, @NonNull AppCompatImageView ivWechat,
            @NonNull View statusBar, @NonNull AppCompatImageView view1, @NonNull AppCompatTextView view3,
            @NonNull ConstraintLayout viewToBitmap) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDd = ivDd;
        this.ivDownload = ivDownload;
        this.ivInviterQrCode = ivInviterQrCode;
        this.ivPyq = ivPyq;
        this.ivQq = ivQq;
        this.ivWechat = ivWechat;
        this.statusBar = statusBar;
        this.view1 = view1;
        this.view3 = view3;
        this.viewToBitmap = viewToBitmap;
    }

    /**
     * Returns the root, not viewToBitmap, although both are ConstraintLayouts.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteFriendActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so the inflater returns the layout root for bind. With
     * attachToParent true, parent must be non-null for addView.
     */
    @NonNull
    public static ActivityInviteFriendActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_invite_friend_activity_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    /**
     * Lookups run alphabetically by field name, and the first null ends the chain. For example,
     * with iv_qq and view_to_bitmap both missing, iv_back through iv_pyq are found, iv_qq returns
     * null, and the message names iv_qq.
     */
    @NonNull
    public static ActivityInviteFriendActivityPosterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set ahead of each lookup so it still holds the failed ID when the block is
            // left.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.iv_dd;
                AppCompatImageView ivDd = ViewBindings.findChildViewById(rootView, id);
                if (ivDd != null) {
                    id = R.id.iv_download;
                    AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
                    if (ivDownload != null) {
                        id = R.id.iv_inviter_qr_code;
                        AppCompatImageView ivInviterQrCode = ViewBindings.findChildViewById(rootView, id);
                        if (ivInviterQrCode != null) {
                            id = R.id.iv_pyq;
                            AppCompatImageView ivPyq = ViewBindings.findChildViewById(rootView, id);
                            if (ivPyq != null) {
                                id = R.id.iv_qq;
                                AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
                                if (ivQq != null) {
                                    id = R.id.iv_wechat;
                                    AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
                                    if (ivWechat != null) {
                                        id = R.id.status_bar;
                                        View statusBar = ViewBindings.findChildViewById(rootView, id);
                                        if (statusBar != null) {
                                            id = R.id.view1;
                                            AppCompatImageView view1 = ViewBindings.findChildViewById(rootView, id);
                                            if (view1 != null) {
                                                id = R.id.view3;
                                                AppCompatTextView view3 = ViewBindings.findChildViewById(rootView, id);
                                                if (view3 != null) {
                                                    id = R.id.view_to_bitmap;
                                                    // Last lookup; the generic call casts to
                                                    // ConstraintLayout, so a view of another class under
                                                    // view_to_bitmap throws ClassCastException.
                                                    ConstraintLayout viewToBitmap = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewToBitmap != null) {
                                                        // Only success path; the root cast likewise requires
                                                        // a ConstraintLayout root.
                                                        return new ActivityInviteFriendActivityPosterBinding((ConstraintLayout) rootView,
                                                                ivBack, ivDd, ivDownload, ivInviterQrCode, ivPyq, ivQq, ivWechat,
                                                                statusBar, view1, view3, viewToBitmap);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null.
            break missingId;
        }
        // Resolves the failed int ID to package:type/name for the exception text.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
