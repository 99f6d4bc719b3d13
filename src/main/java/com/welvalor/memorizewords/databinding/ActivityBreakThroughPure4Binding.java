/*
 * Looks up the child views of the activity_break_through_pure4 layout once and holds them in typed
 * final fields, so screen code can reach each widget directly instead of repeating its own
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind searches rootView for each of the 40 required ids in a fixed order, then
 * either builds the object from every view it found or throws for the first id it could not find.
 * Instances hold no state beyond these references, which are set once and never reassigned.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityBreakThroughPure4Binding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts the incoming View to
   * ConstraintLayout, so a layout whose root is another class fails with ClassCastException before
   * any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null in any instance, because bind calls the constructor only after
   * all 40 lookups succeeded; they are final, so a binding keeps pointing at the same view objects
   * for its whole life.
   */
  @NonNull
  public final ConstraintLayout clIndic;

  @NonNull
  public final AppCompatEditText etWord;

  @NonNull
  public final AppCompatImageView ivAnswerEffect;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StateListImageView ivModelSwitch;

  @NonNull
  public final AppCompatImageView ivMusicToggle;

  /**
   * The six line fields are typed as plain View, so bind accepts any widget class under these ids
   * without a narrowing cast failure.
   */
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

  @NonNull
  public final Space space;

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
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvTi;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Private so that only bind can create instances; many parameters share a type (six View, four
   * ShapeImageView, seven ShapeTextView), so passing arguments in a different order would still
   * compile but would wire fields to the wrong widgets.
   */
  private ActivityBreakThroughPure4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndic, @NonNull AppCompatEditText etWord,
      @NonNull AppCompatImageView ivAnswerEffect, @NonNull AppCompatImageView ivBack,
      @NonNull StateListImageView ivModelSwitch, @NonNull AppCompatImageView ivMusicToggle,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull RecyclerView recyclerView,
      @NonNull ShapeImageView siv2, @NonNull ShapeImageView siv3, @NonNull ShapeImageView siv4,
      @NonNull ShapeImageView siv5, @NonNull Space space, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stv1, @NonNull ShapeTextView stv2, @NonNull ShapeTextView stv3,
      @NonNull ShapeTextView stv4, @NonNull ShapeTextView stv5, @NonNull ShapeTextView stv6,
      @NonNull ShapeTextView stv7, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvCorrectCount, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvErrorCount, @NonNull VerticalScrollableTextView tvMeans,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvNum,
      @NonNull DrawableTextView tvPhonetic, @NonNull AppCompatTextView tvTi,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.clIndic = clIndic;
    this.etWord = etWord;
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
    this.tvCommit = tvCommit;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCountDown = tvCountDown;
    this.tvErrorCount = tvErrorCount;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPhonetic = tvPhonetic;
    this.tvTi = tvTi;
    this.tvTips = tvTips;
    this.tvTotal = tvTotal;
  }

  /**
   * Satisfies the ViewBinding contract and returns the same ConstraintLayout on every call, the
   * one bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the inflated root gets no LayoutParams from a parent,
   * and the caller decides where to place the root afterwards.
   */
  @NonNull
  public static ActivityBreakThroughPure4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the parent supply LayoutParams for the root while still leaving the caller to choose
   * whether the root is actually added to that parent.
   */
  @NonNull
  public static ActivityBreakThroughPure4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent rather than the
    // layout's root when it attaches; keeping it false makes root the layout's own top view, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_break_through_pure4, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly; a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated view goes through the same lookups as a view inflated elsewhere, so
    // both paths produce identical bindings.
    return bind(root);
  }

  /**
   * Also usable on a view that something other than inflate created, as long as it came from this
   * layout; the view is cast to ConstraintLayout only after every child has been found.
   */
  @NonNull
  public static ActivityBreakThroughPure4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break out of this labeled block leaves it pointing
    // at the view that failed; lookups run in field order, so if both et_word and tv_total are
    // absent, only et_word is reported.
    missingId: {
      id = R.id.cl_indic;
      // The target type is inferred from the local variable, so a view of an unrelated class
      // registered under this id fails with ClassCastException at this assignment rather than
      // producing null.
      ConstraintLayout clIndic = ViewBindings.findChildViewById(rootView, id);
      if (clIndic == null) {
        break missingId;
      }

      id = R.id.et_word;
      AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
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
      // StateListImageView comes from the app's framework library; a plain ImageView under
      // iv_model_switch would fail the cast described above.
      StateListImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSwitch == null) {
        break missingId;
      }

      id = R.id.iv_music_toggle;
      AppCompatImageView ivMusicToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicToggle == null) {
        break missingId;
      }

      // Typed as View, so this and the next five lookups accept any widget class.
      id = R.id.line1;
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

      id = R.id.space;
      // An android.widget.Space is still a View with an id, so it has to be present like every
      // other child.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // StatusBarHeightView is a library widget; it goes through the same null check as every
      // other view.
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

      id = R.id.tv_commit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      id = R.id.tv_means;
      // VerticalScrollableTextView is matched by the cast like the other custom types; a plain
      // TextView under tv_means would not pass.
      VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      // DrawableTextView is required under tv_phonetic, so a standard TextView with that id fails
      // the cast.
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

      // This is the 40th and last lookup; getting past its check means none is missing and the
      // object can be built.
      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all children were found, so a wrong root
      // class surfaces only when every id is present.
      return new ActivityBreakThroughPure4Binding((ConstraintLayout) rootView, clIndic, etWord,
          ivAnswerEffect, ivBack, ivModelSwitch, ivMusicToggle, line1, line2, line3, line4, line5,
          line6, recyclerView, siv2, siv3, siv4, siv5, space, statusBar, stv1, stv2, stv3, stv4,
          stv5, stv6, stv7, tv1, tv2, tv3, tvCommit, tvCorrectCount, tvCountDown, tvErrorCount,
          tvMeans, tvNext, tvNum, tvPhonetic, tvTi, tvTips, tvTotal);
    }
    // Reached only through a break; getResourceName turns the failing id into its full name, for
    // example com.welvalor.memorizewords:id/tv_total, which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding; the message names one
    // missing id, so after adding it back a second, later-listed missing id can still fail on the
    // next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
