/*
 * Binds the fragment_mine layout, a RelativeLayout root with twenty-four required children. These
 * include an edit text, three ConstraintLayout Group helpers, two app-specific item views, image
 * views, linear layouts, three RecyclerViews, a ShapeTextView, text views and a plain View.
 * inflate builds the tree and hands its root to bind. bind looks up every child in the fixed order
 * of the fields, then passes them all to the private constructor. If any child is missing, bind
 * throws a NullPointerException that names the first missing id, so a binding is never built with
 * a null field.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.ItemFLSView;
import com.welvalor.qxb.view.ItemTJQXBYDLView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings, this root is a RelativeLayout, so both getRoot and the cast in
   * bind use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etVipKm;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references. The
   * layout must still contain a Group with this id, or bind fails.
   */
  @NonNull
  public final Group groupLoginInvisibleNotloginVisible;

  @NonNull
  public final Group groupLoginVisibleNotloginGone;

  @NonNull
  public final Group groupVipInvisibleNotvipVisible;

  /**
   * This field and itemWelfare hold the app's own view classes. The layout must declare exactly
   * these classes for the typed lookup to succeed.
   */
  @NonNull
  public final ItemTJQXBYDLView itemVipCard;

  @NonNull
  public final ItemFLSView itemWelfare;

  @NonNull
  public final AppCompatImageView ivActivateNow;

  @NonNull
  public final AppCompatImageView ivBlackBg;

  @NonNull
  public final AppCompatImageView ivGetVipNow;

  @NonNull
  public final AppCompatImageView ivKtvipBg;

  @NonNull
  public final AppCompatImageView ivRegressionReward;

  @NonNull
  public final AppCompatImageView ivVipCardGodBg;

  @NonNull
  public final LinearLayout layService;

  @NonNull
  public final LinearLayout laySetting;

  @NonNull
  public final LinearLayout layoutShopping;

  @NonNull
  public final RecyclerView rvFunctions;

  @NonNull
  public final RecyclerView rvFunctions2;

  @NonNull
  public final RecyclerView rvFunctions3;

  @NonNull
  public final ShapeTextView stvLogin;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * userName and userNumber are framework TextViews rather than the AppCompat variants used
   * elsewhere, so only TextView methods are available on them.
   */
  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNumber;

  /**
   * Typed as a plain View, so this lookup matches any view class with the id view_blue_bg.
   */
  @NonNull
  public final View viewBlueBg;

  /**
   * The argument order must match the order in which bind passes its twenty-four lookups. Several
   * arguments share a type, so a swap would still compile but would bind the wrong views.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText etVipKm,
      @NonNull Group groupLoginInvisibleNotloginVisible,
      @NonNull Group groupLoginVisibleNotloginGone,
      @NonNull Group groupVipInvisibleNotvipVisible, @NonNull ItemTJQXBYDLView itemVipCard,
      @NonNull ItemFLSView itemWelfare, @NonNull AppCompatImageView ivActivateNow,
      @NonNull AppCompatImageView ivBlackBg, @NonNull AppCompatImageView ivGetVipNow,
      @NonNull AppCompatImageView ivKtvipBg, @NonNull AppCompatImageView ivRegressionReward,
      @NonNull AppCompatImageView ivVipCardGodBg, @NonNull LinearLayout layService,
      @NonNull LinearLayout laySetting, @NonNull LinearLayout layoutShopping,
      @NonNull RecyclerView rvFunctions, @NonNull RecyclerView rvFunctions2,
      @NonNull RecyclerView rvFunctions3, @NonNull ShapeTextView stvLogin,
      @NonNull AppCompatImageView userImage, @NonNull LinearLayout userLayout,
      @NonNull TextView userName, @NonNull TextView userNumber, @NonNull View viewBlueBg) {
    this.rootView = rootView;
    this.etVipKm = etVipKm;
    this.groupLoginInvisibleNotloginVisible = groupLoginInvisibleNotloginVisible;
    this.groupLoginVisibleNotloginGone = groupLoginVisibleNotloginGone;
    this.groupVipInvisibleNotvipVisible = groupVipInvisibleNotvipVisible;
    this.itemVipCard = itemVipCard;
    this.itemWelfare = itemWelfare;
    this.ivActivateNow = ivActivateNow;
    this.ivBlackBg = ivBlackBg;
    this.ivGetVipNow = ivGetVipNow;
    this.ivKtvipBg = ivKtvipBg;
    this.ivRegressionReward = ivRegressionReward;
    this.ivVipCardGodBg = ivVipCardGodBg;
    this.layService = layService;
    this.laySetting = laySetting;
    this.layoutShopping = layoutShopping;
    this.rvFunctions = rvFunctions;
    this.rvFunctions2 = rvFunctions2;
    this.rvFunctions3 = rvFunctions3;
    this.stvLogin = stvLogin;
    this.userImage = userImage;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userNumber = userNumber;
    this.viewBlueBg = viewBlueBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach left false, inflate returns the RelativeLayout root itself for bind. A non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order. The first null leaves id pointing at that view, and later
      // views are never checked.
      id = R.id.et_vip_km;
      AppCompatEditText etVipKm = ViewBindings.findChildViewById(rootView, id);
      if (etVipKm == null) {
        break missingId;
      }

      // Each lookup's type comes from its variable, so an id bound to a view of another class
      // throws ClassCastException instead of taking the missing-view path.
      id = R.id.group_login_invisible_notlogin_visible;
      Group groupLoginInvisibleNotloginVisible = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginInvisibleNotloginVisible == null) {
        break missingId;
      }

      id = R.id.group_login_visible_notlogin_gone;
      Group groupLoginVisibleNotloginGone = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginVisibleNotloginGone == null) {
        break missingId;
      }

      id = R.id.group_vip_invisible_notvip_visible;
      Group groupVipInvisibleNotvipVisible = ViewBindings.findChildViewById(rootView, id);
      if (groupVipInvisibleNotvipVisible == null) {
        break missingId;
      }

      // The two custom item views are looked up here. The layout's tags must name these exact
      // classes.
      id = R.id.item_vip_card;
      ItemTJQXBYDLView itemVipCard = ViewBindings.findChildViewById(rootView, id);
      if (itemVipCard == null) {
        break missingId;
      }

      id = R.id.item_welfare;
      ItemFLSView itemWelfare = ViewBindings.findChildViewById(rootView, id);
      if (itemWelfare == null) {
        break missingId;
      }

      id = R.id.iv_activate_now;
      AppCompatImageView ivActivateNow = ViewBindings.findChildViewById(rootView, id);
      if (ivActivateNow == null) {
        break missingId;
      }

      id = R.id.iv_black_bg;
      AppCompatImageView ivBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackBg == null) {
        break missingId;
      }

      id = R.id.iv_get_vip_now;
      AppCompatImageView ivGetVipNow = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVipNow == null) {
        break missingId;
      }

      id = R.id.iv_ktvip_bg;
      AppCompatImageView ivKtvipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivKtvipBg == null) {
        break missingId;
      }

      id = R.id.iv_regression_reward;
      AppCompatImageView ivRegressionReward = ViewBindings.findChildViewById(rootView, id);
      if (ivRegressionReward == null) {
        break missingId;
      }

      id = R.id.iv_vip_card_god_bg;
      AppCompatImageView ivVipCardGodBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCardGodBg == null) {
        break missingId;
      }

      // These three ids are camelCase in the layout, and the field names match them directly. The
      // snake_case ids above map to camelCase fields instead.
      id = R.id.layService;
      LinearLayout layService = ViewBindings.findChildViewById(rootView, id);
      if (layService == null) {
        break missingId;
      }

      id = R.id.laySetting;
      LinearLayout laySetting = ViewBindings.findChildViewById(rootView, id);
      if (laySetting == null) {
        break missingId;
      }

      id = R.id.layoutShopping;
      LinearLayout layoutShopping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopping == null) {
        break missingId;
      }

      // The three RecyclerViews are separate ids. A layout missing rv_functions2 fails on that id
      // even if rv_functions and rv_functions3 exist.
      id = R.id.rv_functions;
      RecyclerView rvFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctions == null) {
        break missingId;
      }

      id = R.id.rv_functions2;
      RecyclerView rvFunctions2 = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctions2 == null) {
        break missingId;
      }

      id = R.id.rv_functions3;
      RecyclerView rvFunctions3 = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctions3 == null) {
        break missingId;
      }

      id = R.id.stv_login;
      ShapeTextView stvLogin = ViewBindings.findChildViewById(rootView, id);
      if (stvLogin == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNumber;
      TextView userNumber = ViewBindings.findChildViewById(rootView, id);
      if (userNumber == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor below means all twenty-four views were
      // found.
      id = R.id.view_blue_bg;
      View viewBlueBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueBg == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout and throws ClassCastException for
      // any other root class.
      return new FragmentMineBinding((RelativeLayout) rootView, etVipKm,
          groupLoginInvisibleNotloginVisible, groupLoginVisibleNotloginGone,
          groupVipInvisibleNotvipVisible, itemVipCard, itemWelfare, ivActivateNow, ivBlackBg,
          ivGetVipNow, ivKtvipBg, ivRegressionReward, ivVipCardGodBg, layService, laySetting,
          layoutShopping, rvFunctions, rvFunctions2, rvFunctions3, stvLogin, userImage, userLayout,
          userName, userNumber, viewBlueBg);
    }
    // Example: if every view through stv_login resolves but userImage does not, id is
    // R.id.userImage here. The message then ends in "<package>:id/userImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
