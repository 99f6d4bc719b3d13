/*
 * Binds the activity_tx2 layout's fifteen required views, including the app's own ItemDCView4,
 * ItemLJView2 and ItemPlay2View, to typed final fields. Either inflate overload creates the tree
 * and passes its root to bind, and bind can also wrap a tree inflated elsewhere. bind checks each
 * ID in field order and throws on the first absent one. Otherwise it hands the root and all
 * fifteen views to the private constructor, after which the object only returns references.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.actor.myandroidframework.widget.MarqueeTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemDCView4;
import com.welvalor.memorizewords.view.ItemLJView2;
import com.welvalor.memorizewords.view.ItemPlay2View;

public final class ActivityTx2Binding implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout, so the activity_tx2 root element must be
   * that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemDCView4 dcView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as plain View, so any view class under ID iv_bg satisfies the lookup; callers that need
   * more must cast.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final ItemLJView2 ljView;

  @NonNull
  public final ItemPlay2View playView;

  /**
   * Required like every other field, so bind fails if the layout has no element with ID space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final BaseSpinner spinner;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final GradientTextView tvGdTitle;

  @NonNull
  public final ShapeTextView tvSwitch;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final TextView tvToQ;

  @NonNull
  public final View viewBg;

  /**
   * Private, so only bind can supply the sixteen arguments: the root followed by the children in
   * lookup order.
   */
  private ActivityTx2Binding(@NonNull ConstraintLayout rootView, @NonNull ItemDCView4 dcView,
      @NonNull AppCompatImageView ivBack, @NonNull View ivBg, @NonNull ItemLJView2 ljView,
      @NonNull ItemPlay2View playView, @NonNull Space space, @NonNull BaseSpinner spinner,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeView svBg,
      @NonNull AppCompatTextView tvCountDown, @NonNull GradientTextView tvGdTitle,
      @NonNull ShapeTextView tvSwitch, @NonNull MarqueeTextView tvTitle, @NonNull TextView tvToQ,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.dcView = dcView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ljView = ljView;
    this.playView = playView;
    this.space = space;
    this.spinner = spinner;
    this.statusBar = statusBar;
    this.svBg = svBg;
    this.tvCountDown = tvCountDown;
    this.tvGdTitle = tvGdTitle;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.tvToQ = tvToQ;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTx2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must place
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTx2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Custom views such as ItemPlay2View are constructed during this call, so their constructor
    // errors surface here before bind runs. attachToRoot false keeps the return value the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_tx2, parent, false);
    // parent has to be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTx2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so a break exits with id naming the view that
    // was not found. If both tv_switch and view_bg are absent, only tv_switch, which is checked
    // earlier, appears in the exception.
    missingId: {
      id = R.id.dc_view;
      // findChildViewById is generic, so the typed assignment casts its result. A view with ID
      // dc_view but a different class throws ClassCastException here instead of taking the
      // missing-ID path.
      ItemDCView4 dcView = ViewBindings.findChildViewById(rootView, id);
      if (dcView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lj_view;
      ItemLJView2 ljView = ViewBindings.findChildViewById(rootView, id);
      if (ljView == null) {
        break missingId;
      }

      id = R.id.play_view;
      ItemPlay2View playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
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

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views of the declared types.
      return new ActivityTx2Binding((ConstraintLayout) rootView, dcView, ivBack, ivBg, ljView,
          playView, space, spinner, statusBar, svBg, tvCountDown, tvGdTitle, tvSwitch, tvTitle,
          tvToQ, viewBg);
    }
    // Converts the stored integer into a name like package:id/view_bg for the message, so the log
    // shows which element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
