/*
 * Binds fragment_dcb_classical, whose NestedScrollView root must contain eleven children. These
 * are seven ItemContentView28 views, two AppCompatImageView views, a StatusBarHeightView and a
 * ShapeView. inflate creates the tree and passes its root to bind, which resolves each id in
 * constructor order and stops at the first lookup that returns null. bind then either builds the
 * binding with all eleven references or throws, naming that id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemContentView28;

public final class FragmentDcbClassicalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemContentView28 ccb;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ItemContentView28 qbdc;

  @NonNull
  public final ItemContentView28 scb;

  @NonNull
  public final ItemContentView28 scj;

  @NonNull
  public final ItemContentView28 slc;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ItemContentView28 yxdc;

  @NonNull
  public final ItemContentView28 zdy;

  /**
   * Each parameter maps to the public field of the same name; bind supplies all of them only after
   * every lookup has succeeded.
   */
  private FragmentDcbClassicalBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemContentView28 ccb, @NonNull AppCompatImageView iv,
      @NonNull AppCompatImageView ivBack, @NonNull ItemContentView28 qbdc,
      @NonNull ItemContentView28 scb, @NonNull ItemContentView28 scj, @NonNull ItemContentView28 slc,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeView svBg,
      @NonNull ItemContentView28 yxdc, @NonNull ItemContentView28 zdy) {
    this.rootView = rootView;
    this.ccb = ccb;
    this.iv = iv;
    this.ivBack = ivBack;
    this.qbdc = qbdc;
    this.scb = scb;
    this.scj = scj;
    this.slc = slc;
    this.statusBar = statusBar;
    this.svBg = svBg;
    this.yxdc = yxdc;
    this.zdy = zdy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDcbClassicalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, with no layout params taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDcbClassicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only drives layout-param creation, and
    // addView below throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_dcb_classical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDcbClassicalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run from ccb through zdy in this order. The first null breaks out of the block,
      // so any views after it are not looked up at all.
      id = R.id.ccb;
      ItemContentView28 ccb = ViewBindings.findChildViewById(rootView, id);
      if (ccb == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qbdc;
      ItemContentView28 qbdc = ViewBindings.findChildViewById(rootView, id);
      if (qbdc == null) {
        break missingId;
      }

      id = R.id.scb;
      ItemContentView28 scb = ViewBindings.findChildViewById(rootView, id);
      if (scb == null) {
        break missingId;
      }

      id = R.id.scj;
      ItemContentView28 scj = ViewBindings.findChildViewById(rootView, id);
      if (scj == null) {
        break missingId;
      }

      id = R.id.slc;
      ItemContentView28 slc = ViewBindings.findChildViewById(rootView, id);
      if (slc == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.yxdc;
      ItemContentView28 yxdc = ViewBindings.findChildViewById(rootView, id);
      if (yxdc == null) {
        break missingId;
      }

      id = R.id.zdy;
      ItemContentView28 zdy = ViewBindings.findChildViewById(rootView, id);
      if (zdy == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, which is why every field is
      // non-null.
      return new FragmentDcbClassicalBinding((NestedScrollView) rootView, ccb, iv, ivBack, qbdc,
          scb, scj, slc, statusBar, svBg, yxdc, zdy);
    }
    // For example, if both ccb and zdy are absent, the search stops at ccb, so the message names
    // only ccb's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
