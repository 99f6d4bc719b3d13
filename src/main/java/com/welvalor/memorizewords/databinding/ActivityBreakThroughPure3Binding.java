/*
 * Binds the views of the activity_break_through_pure3 layout into one object so that callers reach
 * each child through a typed field instead of separate lookups. Callers either inflate the layout
 * through one of the two inflate methods, or pass an already inflated root to bind. Both inflate
 * methods finish in bind. bind looks up every required child by id, in a fixed order. It stops at
 * the first one it cannot find and throws, so a binding object only exists when all thirty-eight
 * children were found. Once built, the object only holds references; it keeps no other state and
 * runs no further logic.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Immutable holder: every view reference is set once by the private constructor and never
 * reassigned. Each public field therefore stays valid for as long as the inflated hierarchy is in
 * use.
 */
public final class ActivityBreakThroughPure3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, because the ViewBinding interface reaches the
   * root through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIndic;

  @NonNull
  public final AppCompatImageView ivAnswerEffect;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StateListImageView ivModelSwitch;

  @NonNull
  public final AppCompatImageView ivMusicToggle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  /**
   * Holds the exact list class found for this id. Callers can attach an adapter and layout manager
   * to it without casting.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeImageView siv2;

  @NonNull
  public final ShapeImageView siv3;

  @NonNull
  public final ShapeImageView siv4;

  @NonNull
  public final ShapeImageView siv5;

  /**
   * Declared as a plain View, unlike siv2 to siv5. Without a cast, callers can use only the
   * methods of View on it.
   */
  @NonNull
  public final View siv6;

  @NonNull
  public final Space space;

  /**
   * A framework widget type. The binding neither sizes nor configures it; it only stores the
   * reference.
   */
  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stv1;

  @NonNull
  public final ShapeTextView stv2;

  @NonNull
  public final ShapeTextView stv3;

  @NonNull
  public final ShapeTextView stv4;

  @NonNull
  public final ShapeTextView stv5;

  @NonNull
  public final ShapeTextView stv6;

  @NonNull
  public final ShapeTextView stv7;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Typed as DrawableTextView rather than AppCompatTextView. Callers therefore get that widget's
   * own methods directly.
   */
  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvTi;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Private, so instances come only from bind. That keeps the rule that every argument was checked
   * as non-null before construction.
   */
  private ActivityBreakThroughPure3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndic, @NonNull AppCompatImageView ivAnswerEffect,
      @NonNull AppCompatImageView ivBack, @NonNull StateListImageView ivModelSwitch,
      @NonNull AppCompatImageView ivMusicToggle, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull RecyclerView recyclerView, @NonNull ShapeImageView siv2, @NonNull ShapeImageView siv3,
      @NonNull ShapeImageView siv4, @NonNull ShapeImageView siv5, @NonNull View siv6,
      @NonNull Space space, @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stv1,
      @NonNull ShapeTextView stv2, @NonNull ShapeTextView stv3, @NonNull ShapeTextView stv4,
      @NonNull ShapeTextView stv5, @NonNull ShapeTextView stv6, @NonNull ShapeTextView stv7,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvCorrectCount,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvErrorCount,
      @NonNull AppCompatTextView tvNum, @NonNull DrawableTextView tvPhonetic,
      @NonNull AppCompatTextView tvTi, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvWord) {
    // Plain field assignments with no copying or validation. All null checks were already done in
    // bind.
    this.rootView = rootView;
    this.clIndic = clIndic;
    this.ivAnswerEffect = ivAnswerEffect;
    this.ivBack = ivBack;
    this.ivModelSwitch = ivModelSwitch;
    this.ivMusicToggle = ivMusicToggle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.recyclerView = recyclerView;
    this.siv2 = siv2;
    this.siv3 = siv3;
    this.siv4 = siv4;
    this.siv5 = siv5;
    this.siv6 = siv6;
    this.space = space;
    this.statusBar = statusBar;
    this.stv1 = stv1;
    this.stv2 = stv2;
    this.stv3 = stv3;
    this.stv4 = stv4;
    this.stv5 = stv5;
    this.stv6 = stv6;
    this.stv7 = stv7;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCountDown = tvCountDown;
    this.tvErrorCount = tvErrorCount;
    this.tvNum = tvNum;
    this.tvPhonetic = tvPhonetic;
    this.tvTi = tvTi;
    this.tvTips = tvTips;
    this.tvTotal = tvTotal;
    this.tvWord = tvWord;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, namely the view that was passed to
   * bind, cast to its type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent, so the caller must add it somewhere or use it as an activity content view.
   */
  @NonNull
  public static ActivityBreakThroughPure3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise the addView call
   * throws a NullPointerException. With attachToParent false, parent may be null; if it is given,
   * it is used only to build layout params.
   */
  @NonNull
  public static ActivityBreakThroughPure3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is wanted. That way the method
    // returns the layout's own root rather than the parent, which is what bind needs to cast and
    // search.
    View root = inflater.inflate(R.layout.activity_break_through_pure3, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand and only after inflation, so the view is added once, with
      // the layout params that inflate produced from parent.
      parent.addView(root);
    }
    // Every inflate path goes through the same lookups. A layout missing any required id fails at
    // inflation time, not later when a field is used.
    return bind(root);
  }

  /**
   * Looks for all thirty-eight children below rootView and throws on the first one that is
   * missing. The order of the checks decides which id the error names. For example, if both
   * tv_tips and tv_word were absent, the message would name tv_tips, because it is checked first.
   */
  @NonNull
  public static ActivityBreakThroughPure3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // A labeled block is used instead of one if/else per view. Any break jumps straight to the
    // error code after the block, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.cl_indic;
      // findChildViewById searches the views below rootView. The generic result is cast to the
      // declared type at this assignment, so a view of a different class under this id would throw
      // ClassCastException here rather than return null.
      ConstraintLayout clIndic = ViewBindings.findChildViewById(rootView, id);
      if (clIndic == null) {
        break missingId;
      }

      id = R.id.iv_answer_effect;
      AppCompatImageView ivAnswerEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerEffect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_model_switch;
      StateListImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSwitch == null) {
        break missingId;
      }

      id = R.id.iv_music_toggle;
      AppCompatImageView ivMusicToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicToggle == null) {
        break missingId;
      }

      id = R.id.line1;
      // Fetched as a plain View, so any view class with this id satisfies the check. Only the
      // presence of the id is enforced.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.siv2;
      ShapeImageView siv2 = ViewBindings.findChildViewById(rootView, id);
      if (siv2 == null) {
        break missingId;
      }

      id = R.id.siv3;
      ShapeImageView siv3 = ViewBindings.findChildViewById(rootView, id);
      if (siv3 == null) {
        break missingId;
      }

      id = R.id.siv4;
      ShapeImageView siv4 = ViewBindings.findChildViewById(rootView, id);
      if (siv4 == null) {
        break missingId;
      }

      id = R.id.siv5;
      ShapeImageView siv5 = ViewBindings.findChildViewById(rootView, id);
      if (siv5 == null) {
        break missingId;
      }

      id = R.id.siv6;
      // Like the line views, accepted as any View. Only a missing id stops the binding here, never
      // the widget class.
      View siv6 = ViewBindings.findChildViewById(rootView, id);
      if (siv6 == null) {
        break missingId;
      }

      id = R.id.space;
      // A Space is still a View with an id, so it is found and checked for presence the same way
      // as the visible widgets.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv1;
      ShapeTextView stv1 = ViewBindings.findChildViewById(rootView, id);
      if (stv1 == null) {
        break missingId;
      }

      id = R.id.stv2;
      ShapeTextView stv2 = ViewBindings.findChildViewById(rootView, id);
      if (stv2 == null) {
        break missingId;
      }

      id = R.id.stv3;
      ShapeTextView stv3 = ViewBindings.findChildViewById(rootView, id);
      if (stv3 == null) {
        break missingId;
      }

      id = R.id.stv4;
      ShapeTextView stv4 = ViewBindings.findChildViewById(rootView, id);
      if (stv4 == null) {
        break missingId;
      }

      id = R.id.stv5;
      ShapeTextView stv5 = ViewBindings.findChildViewById(rootView, id);
      if (stv5 == null) {
        break missingId;
      }

      id = R.id.stv6;
      ShapeTextView stv6 = ViewBindings.findChildViewById(rootView, id);
      if (stv6 == null) {
        break missingId;
      }

      id = R.id.stv7;
      ShapeTextView stv7 = ViewBindings.findChildViewById(rootView, id);
      if (stv7 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_correct_count;
      AppCompatTextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      AppCompatTextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      DrawableTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_ti;
      AppCompatTextView tvTi = ViewBindings.findChildViewById(rootView, id);
      if (tvTi == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast assumes the layout root
      // is a ConstraintLayout; a different root class would throw ClassCastException here even
      // though all children were found.
      return new ActivityBreakThroughPure3Binding((ConstraintLayout) rootView, clIndic,
          ivAnswerEffect, ivBack, ivModelSwitch, ivMusicToggle, line1, line2, line3, line4, line5,
          line6, recyclerView, siv2, siv3, siv4, siv5, siv6, space, statusBar, stv1, stv2, stv3,
          stv4, stv5, stv6, stv7, tv1, tv2, tv3, tvCorrectCount, tvCountDown, tvErrorCount, tvNum,
          tvPhonetic, tvTi, tvTips, tvTotal, tvWord);
    }
    // Converts the failing numeric id into its full resource name, for example a
    // package:id/tv_word form, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name: a layout that lacks a required id fails
    // loudly here, never later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
