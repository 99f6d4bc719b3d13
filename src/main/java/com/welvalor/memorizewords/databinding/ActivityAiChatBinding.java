/*
 * Binds the views of the activity_ai_chat layout to typed final fields. The inflate overloads
 * inflate the layout and delegate to bind, and bind can also be applied to a tree that is already
 * inflated. bind checks fourteen required child ids in a fixed order, remembering the id of the
 * current lookup. If any lookup comes back null, it converts that id to its resource name and
 * throws a NullPointerException. Otherwise the views and the root, cast to ConstraintLayout, go to
 * the private constructor.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.chat_layout.ChatLayout;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivityAiChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the layout's top element must be a
   * ConstraintLayout, or bind fails with a ClassCastException after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llFunctions;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvTips;

  /**
   * The four stvUsageTip fields come from separate ids, stv_usage_tip0 through stv_usage_tip3.
   * Each is required on its own, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final ShapeTextView stvUsageTip0;

  @NonNull
  public final ShapeTextView stvUsageTip1;

  @NonNull
  public final ShapeTextView stvUsageTip2;

  @NonNull
  public final ShapeTextView stvUsageTip3;

  @NonNull
  public final TextView tvBottomTips;

  /**
   * The lookup is generic, so the cast to TitleTextView happens at the assignment in bind. A view
   * of another class under tv_title fails there with a ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final View viewBottom;

  /**
   * Only bind calls this. Arguments are stored in the order bind passes them, and the five
   * ShapeTextView parameters sit side by side, so their order must match the field assignments
   * below.
   */
  private ActivityAiChatBinding(@NonNull ConstraintLayout rootView, @NonNull ChatLayout chatLayout,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llFunctions,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvTips,
      @NonNull ShapeTextView stvUsageTip0, @NonNull ShapeTextView stvUsageTip1,
      @NonNull ShapeTextView stvUsageTip2, @NonNull ShapeTextView stvUsageTip3,
      @NonNull TextView tvBottomTips, @NonNull TitleTextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.ivBack = ivBack;
    this.llFunctions = llFunctions;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stvTips = stvTips;
    this.stvUsageTip0 = stvUsageTip0;
    this.stvUsageTip1 = stvUsageTip1;
    this.stvUsageTip2 = stvUsageTip2;
    this.stvUsageTip3 = stvUsageTip3;
    this.tvBottomTips = tvBottomTips;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately. This way the returned view is
    // always the layout root, which bind needs for its cast, and never parent.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if only view_bottom is missing, all thirteen earlier lookups run, and id ends as
    // R.id.view_bottom when the break leaves the block.
    missingId: {
      id = R.id.chat_layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_functions;
      LinearLayoutCompat llFunctions = ViewBindings.findChildViewById(rootView, id);
      if (llFunctions == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_tips;
      ShapeTextView stvTips = ViewBindings.findChildViewById(rootView, id);
      if (stvTips == null) {
        break missingId;
      }

      id = R.id.stv_usage_tip0;
      ShapeTextView stvUsageTip0 = ViewBindings.findChildViewById(rootView, id);
      if (stvUsageTip0 == null) {
        break missingId;
      }

      id = R.id.stv_usage_tip1;
      ShapeTextView stvUsageTip1 = ViewBindings.findChildViewById(rootView, id);
      if (stvUsageTip1 == null) {
        break missingId;
      }

      id = R.id.stv_usage_tip2;
      ShapeTextView stvUsageTip2 = ViewBindings.findChildViewById(rootView, id);
      if (stvUsageTip2 == null) {
        break missingId;
      }

      id = R.id.stv_usage_tip3;
      ShapeTextView stvUsageTip3 = ViewBindings.findChildViewById(rootView, id);
      if (stvUsageTip3 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Runs only after every lookup is non-null.
      return new ActivityAiChatBinding((ConstraintLayout) rootView, chatLayout, ivBack, llFunctions,
          nestedScrollView, recyclerView, statusBar, stvTips, stvUsageTip0, stvUsageTip1,
          stvUsageTip2, stvUsageTip3, tvBottomTips, tvTitle, viewBottom);
    }
    // Reached only through a break, with id still set to the failing lookup, so the message names
    // the first missing view in lookup order even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
