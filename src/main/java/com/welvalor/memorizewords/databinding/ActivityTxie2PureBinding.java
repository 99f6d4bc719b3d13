/*
 * Holds typed references to the views of the activity_txie2_pure layout so callers reach them
 * through final fields instead of repeated id lookups. Both inflate overloads build the tree from
 * that layout resource and pass its root to bind. bind finds each required child by id in a fixed
 * order, wraps the layout_lj child in a LayoutJlPureBinding, and only then calls the private
 * constructor. The first id that cannot be found ends bind with a NullPointerException naming that
 * resource, so any binding that is returned has all of its fields filled.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseSpinner;
import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.MarqueeTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.actor.others.widget.ShowPartImageView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemDCView4;
import com.welvalor.memorizewords.view.ItemLJView2;
import com.welvalor.memorizewords.view.ItemPlay4PureView;
import com.welvalor.memorizewords.view.ItemTabView;

/**
 * Implements ViewBinding so code working with that interface can obtain the root through getRoot
 * without knowing the concrete layout.
 */
public final class ActivityTxie2PureBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout, so the layout's root element must be that type or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemDCView4 dcView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShowPartImageView ivBg;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivSel;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind hands the layout_lj child
   * to LayoutJlPureBinding.bind and stores the result, so the included layout's views are reached
   * through it.
   */
  @NonNull
  public final LayoutJlPureBinding layoutLj;

  @NonNull
  public final ItemLJView2 ljView;

  @NonNull
  public final ItemPlay4PureView playView;

  @NonNull
  public final RadioButton rbQb;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RadioButton rbYx;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * Declared only as View, so bind checks nothing beyond presence for this id and callers need
   * their own cast to use any subclass methods.
   */
  @NonNull
  public final View siv6;

  @NonNull
  public final Space space;

  @NonNull
  public final BaseSpinner spinner;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ItemTabView tabView;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final GradientTextView tvGdTitle;

  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final ShapeTextView tvSwitch;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final TextView tvToQ;

  @NonNull
  public final MarqueeTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final View viewBg;

  /**
   * Private, so the only way to get an instance is through bind, which calls this after every
   * lookup has returned non-null; the constructor itself copies its arguments and checks nothing.
   */
  private ActivityTxie2PureBinding(@NonNull ConstraintLayout rootView, @NonNull ItemDCView4 dcView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivBack,
      @NonNull ShowPartImageView ivBg, @NonNull ImageView ivDisplay, @NonNull ImageView ivGif,
      @NonNull ImageView ivList, @NonNull ImageView ivSel, @NonNull LayoutJlPureBinding layoutLj,
      @NonNull ItemLJView2 ljView, @NonNull ItemPlay4PureView playView, @NonNull RadioButton rbQb,
      @NonNull RadioButton rbWx, @NonNull RadioButton rbYx, @NonNull RadioGroup rgGroup,
      @NonNull View siv6, @NonNull Space space, @NonNull BaseSpinner spinner,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeView svBg, @NonNull ItemTabView tabView,
      @NonNull AppCompatTextView tvCountDown, @NonNull GradientTextView tvGdTitle,
      @NonNull VerticalScrollableTextView tvMeans, @NonNull DrawableTextView tvPhonetic,
      @NonNull ShapeTextView tvSwitch, @NonNull MarqueeTextView tvTitle, @NonNull TextView tvToQ,
      @NonNull MarqueeTextView tvUnit, @NonNull AppCompatTextView tvWord, @NonNull View viewBg) {
    this.rootView = rootView;
    this.dcView = dcView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivDisplay = ivDisplay;
    this.ivGif = ivGif;
    this.ivList = ivList;
    this.ivSel = ivSel;
    this.layoutLj = layoutLj;
    this.ljView = ljView;
    this.playView = playView;
    this.rbQb = rbQb;
    this.rbWx = rbWx;
    this.rbYx = rbYx;
    this.rgGroup = rgGroup;
    this.siv6 = siv6;
    this.space = space;
    this.spinner = spinner;
    this.statusBar = statusBar;
    this.svBg = svBg;
    this.tabView = tabView;
    this.tvCountDown = tvCountDown;
    this.tvGdTitle = tvGdTitle;
    this.tvMeans = tvMeans;
    this.tvPhonetic = tvPhonetic;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.tvToQ = tvToQ;
    this.tvUnit = tvUnit;
    this.tvWord = tvWord;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxie2PureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated standalone: its layout_ attributes have no
    // container to resolve against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxie2PureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still lets it build matching
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_txie2_pure, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception arrives with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTxie2PureBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed, for the message below.
    int id;
    // Each failed check uses break missingId to skip straight to the throw; the block itself ends
    // in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.dc_view;
      // Lookups run in a fixed order and stop at the first miss, so only that id is reported: if
      // iv_back and tv_word were both absent, the message would name iv_back alone.
      ItemDCView4 dcView = ViewBindings.findChildViewById(rootView, id);
      if (dcView == null) {
        break missingId;
      }

      id = R.id.iv;
      // The result type comes from the assignment target, so a view that has this id but a
      // different class fails with ClassCastException here rather than taking the missing-id path.
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShowPartImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_display;
      ImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.layout_lj;
      View layoutLj = ViewBindings.findChildViewById(rootView, id);
      if (layoutLj == null) {
        break missingId;
      }
      // The included layout is bound at this point, before lj_view and every later id are looked
      // up, so any failure inside LayoutJlPureBinding.bind surfaces ahead of those checks.
      LayoutJlPureBinding binding_layoutLj = LayoutJlPureBinding.bind(layoutLj);

      id = R.id.lj_view;
      ItemLJView2 ljView = ViewBindings.findChildViewById(rootView, id);
      if (ljView == null) {
        break missingId;
      }

      id = R.id.play_view;
      ItemPlay4PureView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rb_qb;
      RadioButton rbQb = ViewBindings.findChildViewById(rootView, id);
      if (rbQb == null) {
        break missingId;
      }

      id = R.id.rb_wx;
      RadioButton rbWx = ViewBindings.findChildViewById(rootView, id);
      if (rbWx == null) {
        break missingId;
      }

      id = R.id.rb_yx;
      RadioButton rbYx = ViewBindings.findChildViewById(rootView, id);
      if (rbYx == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.siv6;
      View siv6 = ViewBindings.findChildViewById(rootView, id);
      if (siv6 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spinner;
      BaseSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      id = R.id.tab_view;
      ItemTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_gd_title;
      GradientTextView tvGdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGdTitle == null) {
        break missingId;
      }

      id = R.id.tv_means;
      VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      DrawableTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      ShapeTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_q;
      TextView tvToQ = ViewBindings.findChildViewById(rootView, id);
      if (tvToQ == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      MarqueeTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order, with the nested binding in the layoutLj slot rather than the raw view.
      return new ActivityTxie2PureBinding((ConstraintLayout) rootView, dcView, iv, ivBack, ivBg,
          ivDisplay, ivGif, ivList, ivSel, binding_layoutLj, ljView, playView, rbQb, rbWx, rbYx,
          rgGroup, siv6, space, spinner, statusBar, svBg, tabView, tvCountDown, tvGdTitle, tvMeans,
          tvPhonetic, tvSwitch, tvTitle, tvToQ, tvUnit, tvWord, viewBg);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, for example
    // ending in :id/iv_back when that lookup failed; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as an unchecked NullPointerException, so it propagates through both inflate
    // overloads without any declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
