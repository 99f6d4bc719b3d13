/*
 * Holds typed references to the views of the activity_tx2_pure layout so callers can reach them
 * without their own id lookups. Either inflate method inflates the layout and passes its root to
 * bind, or a caller hands an existing root straight to bind. bind finds every required child by
 * id, wraps the layout_lj child in a LayoutJlPureBinding, and only then calls the private
 * constructor, which stores each reference in a final field. If any required id is absent, no
 * binding is returned and a NullPointerException naming that id is thrown instead. getRoot hands
 * back the ConstraintLayout at the top of the layout.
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
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding, and each view passed in has already been null-checked by bind.
 */
public final class ActivityTx2PureBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the View return type of
   * ViewBinding.getRoot to ConstraintLayout.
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
  public final ImageView ivList;

  @NonNull
  public final ImageView ivSel;

  /**
   * Holds the LayoutJlPureBinding that bind builds from the view with id layout_lj, not that view
   * itself.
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
   * Typed as plain View because bind looks it up without a narrower type, so only View methods are
   * available on it.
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
   * Private, so instances come only from bind, directly or through inflate, which means every
   * argument was found before the object exists.
   */
  private ActivityTx2PureBinding(@NonNull ConstraintLayout rootView, @NonNull ItemDCView4 dcView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivBack,
      @NonNull ShowPartImageView ivBg, @NonNull ImageView ivDisplay, @NonNull ImageView ivList,
      @NonNull ImageView ivSel, @NonNull LayoutJlPureBinding layoutLj, @NonNull ItemLJView2 ljView,
      @NonNull ItemPlay4PureView playView, @NonNull RadioButton rbQb, @NonNull RadioButton rbWx,
      @NonNull RadioButton rbYx, @NonNull RadioGroup rgGroup, @NonNull View siv6,
      @NonNull Space space, @NonNull BaseSpinner spinner, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeView svBg, @NonNull ItemTabView tabView,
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
  public static ActivityTx2PureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere; the caller must place getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTx2PureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // inflate returning the layout's own root rather than parent, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_tx2_pure, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, inflated here or elsewhere, as long as it is a ConstraintLayout containing
   * every required id; the final cast throws ClassCastException otherwise.
   */
  @NonNull
  public static ActivityTx2PureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each lookup stores its id before searching, so when a null result breaks out of this labeled
    // block, id still holds the id of the missing view; for example, if dc_view and iv are found
    // but iv_back is not, id is R.id.iv_back and the message below names it.
    missingId: {
      id = R.id.dc_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id.
      ItemDCView4 dcView = ViewBindings.findChildViewById(rootView, id);
      if (dcView == null) {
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
      // The included layout is bound as soon as its container is found, before the remaining
      // lookups run, and this nested binding is what the constructor receives in place of the
      // view.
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

      // Reached only after all 30 lookups returned non-null views; any single null skips this line
      // entirely.
      return new ActivityTx2PureBinding((ConstraintLayout) rootView, dcView, iv, ivBack, ivBg,
          ivDisplay, ivList, ivSel, binding_layoutLj, ljView, playView, rbQb, rbWx, rbYx, rgGroup,
          siv6, space, spinner, statusBar, svBg, tabView, tvCountDown, tvGdTitle, tvMeans,
          tvPhonetic, tvSwitch, tvTitle, tvToQ, tvUnit, tvWord, viewBg);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. The local variable shares the block label's spelling but lives in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no binding object ever exists with a
    // required view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
