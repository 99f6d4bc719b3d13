/*
 * Holds typed references to the views of the activity_add_account layout, so callers reach them
 * without repeated id lookups. An instance comes from one of two paths. An inflate overload
 * inflates the layout and passes the resulting root to bind, or bind is called directly on a tree
 * that is already inflated. bind looks up seventeen required child ids in a fixed order and stops
 * at the first one that is absent, reporting it by resource name in a NullPointerException. When
 * every lookup succeeds, bind hands all the views and the root to the private constructor, which
 * stores them in final fields that are never reassigned.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityAddAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to ConstraintLayout, so a layout
   * whose top element has another type fails with a ClassCastException, but only after all
   * seventeen child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked against null, so no field of a constructed instance holds null.
   */
  @NonNull
  public final ConstraintLayout clToday;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final AppCompatImageView ivSwitchExplain;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final ShapeEditText setName;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvAddAccount;

  @NonNull
  public final AppCompatTextView tvGo2Main;

  @NonNull
  public final AppCompatTextView tvGradeName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnitName;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  /**
   * Typed as plain View, matching the id view in the layout, so only View methods are reachable on
   * it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to construct an instance. Several arguments share a type,
   * such as the six AppCompatTextView ones, so swapping two of them at the call site would still
   * compile but would wire the wrong views to the fields.
   */
  private ActivityAddAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToday, @NonNull ImageView ivAdd,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBg1, @NonNull ImageView ivHead,
      @NonNull AppCompatImageView ivSwitchExplain, @NonNull RecyclerView rvUnit,
      @NonNull ShapeEditText setName, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvAddAccount, @NonNull AppCompatTextView tvGo2Main,
      @NonNull AppCompatTextView tvGradeName, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvUnitName,
      @NonNull AppCompatTextView tvWordsCount, @NonNull View view) {
    this.rootView = rootView;
    this.clToday = clToday;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivBg1 = ivBg1;
    this.ivHead = ivHead;
    this.ivSwitchExplain = ivSwitchExplain;
    this.rvUnit = rvUnit;
    this.setName = setName;
    this.statusBar = statusBar;
    this.stvAddAccount = stvAddAccount;
    this.tvGo2Main = tvGo2Main;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUnitName = tvUnitName;
    this.tvWordsCount = tvWordsCount;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the top of the bound tree and
    // the view to display or attach.
    return rootView;
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Inflating against parent only supplies layout params for
    // the root, and the explicit addView below does the attaching. This keeps the returned root
    // the layout's own ConstraintLayout rather than parent, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.activity_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if cl_today is present but iv_add is not, id holds R.id.iv_add when the break runs,
    // and none of the later lookups happen.
    missingId: {
      id = R.id.cl_today;
      ConstraintLayout clToday = ViewBindings.findChildViewById(rootView, id);
      if (clToday == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_switch_explain;
      AppCompatImageView ivSwitchExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchExplain == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.set_name;
      ShapeEditText setName = ViewBindings.findChildViewById(rootView, id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_add_account;
      ShapeTextView stvAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (stvAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_go2_main;
      AppCompatTextView tvGo2Main = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2Main == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      AppCompatTextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      AppCompatTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ActivityAddAccountBinding((ConstraintLayout) rootView, clToday, ivAdd, ivBack,
          ivBg1, ivHead, ivSwitchExplain, rvUnit, setName, statusBar, stvAddAccount, tvGo2Main,
          tvGradeName, tvName, tvTitle, tvUnitName, tvWordsCount, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a name ending in id/iv_add rather than a raw integer. It sits after the labeled block, so it
    // runs only when a break was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
