/*
 * Exposes the thirteen child views of the activity_cosplay_store layout and its root as typed
 * fields. inflate creates the view tree from a LayoutInflater and passes the root to bind; bind
 * looks up each view by id. On success the views go into the private constructor; on the first
 * null lookup it throws a NullPointerException naming that id. The set mixes AppCompat, library
 * and custom widgets with a Space and two plain View fields, and the declared type of each field
 * is what the lookup is cast to.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.viewpager.ScrollableViewPager;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityCosplayStoreBinding implements ViewBinding {
    /**
     * Accessible only via getRoot; typed as ConstraintLayout by the cast at the end of bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCosplayStoreBg;

    /**
     * A StateListImageView rather than a plain AppCompatImageView; the lookup's cast fails with
     * ClassCastException if the view with this id is of another class.
     */
    @NonNull
    public final StateListImageView ivCosplayStoreTab;

    @NonNull
    public final AppCompatImageView ivCostume;

    @NonNull
    public final AppCompatImageView ivDecorate;

    @NonNull
    public final AppCompatImageView ivDesktop;

    @NonNull
    public final AppCompatImageView ivHeadWear;

    /**
     * Declared as android.widget.Space, so the view with id sp_costume must be a Space or a
     * subclass.
     */
    @NonNull
    public final Space spCostume;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final ShapeTextView stvMyQxCoin;

    /**
     * Typed as plain View, so any view class with id view_goods_shelf passes; only its presence is
     * checked.
     */
    @NonNull
    public final View viewGoodsShelf;

    @NonNull
    public final View viewMyPackage;

    /**
     * Its ScrollableViewPager type is enforced by the cast on assignment in bind.
     */
    @NonNull
    public final ScrollableViewPager viewPager;

    /**
     * Private; only bind constructs instances, and only after all thirteen lookups have returned
     * views.
     */
    private ActivityCosplayStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCosplayStoreBg,
            @NonNull StateListImageView ivCosplayStoreTab, @NonNull AppCompatImageView ivCostume,
            @NonNull AppCompatImageView ivDecorate, @NonNull AppCompatImageView ivDesktop,
            @NonNull AppCompatImageView ivHeadWear, @NonNull Space spCostume,
            @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvMyQxCoin,
            @NonNull View viewGoodsShelf, @NonNull View viewMyPackage,
            @NonNull ScrollableViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCosplayStoreBg = ivCosplayStoreBg;
        this.ivCosplayStoreTab = ivCosplayStoreTab;
        this.ivCostume = ivCostume;
        this.ivDecorate = ivDecorate;
        this.ivDesktop = ivDesktop;
        this.ivHeadWear = ivHeadWear;
        this.spCostume = spCostume;
        this.statusBar = statusBar;
        this.stvMyQxCoin = stvMyQxCoin;
        this.viewGoodsShelf = viewGoodsShelf;
        this.viewMyPackage = viewMyPackage;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root passed to bind, narrowed from ViewBinding's View to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCosplayStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the layout is built on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCosplayStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout root instead of parent, so bind receives the
        // right view; a non-null parent only supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_cosplay_store, parent, false);
        // With this flag true, parent must not be null, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the alphabetical order of the field names, so that order decides which id is
     * reported. For example, if iv_desktop and view_pager are both absent, the message names
     * iv_desktop.
     */
    @NonNull
    public static ActivityCosplayStoreBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // On a break, control leaves this block with id still set to the failed lookup; a full
        // pass returns from within and never reaches the throw.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_cosplay_store_bg;
            AppCompatImageView ivCosplayStoreBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCosplayStoreBg == null) {
                break missingId;
            }

            id = R.id.iv_cosplay_store_tab;
            StateListImageView ivCosplayStoreTab = ViewBindings.findChildViewById(rootView, id);
            if (ivCosplayStoreTab == null) {
                break missingId;
            }

            id = R.id.iv_costume;
            AppCompatImageView ivCostume = ViewBindings.findChildViewById(rootView, id);
            if (ivCostume == null) {
                break missingId;
            }

            id = R.id.iv_decorate;
            AppCompatImageView ivDecorate = ViewBindings.findChildViewById(rootView, id);
            if (ivDecorate == null) {
                break missingId;
            }

            id = R.id.iv_desktop;
            AppCompatImageView ivDesktop = ViewBindings.findChildViewById(rootView, id);
            if (ivDesktop == null) {
                break missingId;
            }

            id = R.id.iv_head_wear;
            AppCompatImageView ivHeadWear = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadWear == null) {
                break missingId;
            }

            id = R.id.sp_costume;
            Space spCostume = ViewBindings.findChildViewById(rootView, id);
            if (spCostume == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.stv_my_qx_coin;
            ShapeTextView stvMyQxCoin = ViewBindings.findChildViewById(rootView, id);
            if (stvMyQxCoin == null) {
                break missingId;
            }

            id = R.id.view_goods_shelf;
            // With the target type View, no cast can fail here; the check rejects only a missing
            // id.
            View viewGoodsShelf = ViewBindings.findChildViewById(rootView, id);
            if (viewGoodsShelf == null) {
                break missingId;
            }

            id = R.id.view_my_package;
            View viewMyPackage = ViewBindings.findChildViewById(rootView, id);
            if (viewMyPackage == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
            return new ActivityCosplayStoreBinding((ConstraintLayout) rootView, ivBack,
                    ivCosplayStoreBg, ivCosplayStoreTab, ivCostume, ivDecorate, ivDesktop,
                    ivHeadWear, spCostume, statusBar, stvMyQxCoin, viewGoodsShelf, viewMyPackage,
                    viewPager);
        }
        // getResourceName gives the full name of the missing id, ending in id/iv_desktop in the
        // example above, so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
