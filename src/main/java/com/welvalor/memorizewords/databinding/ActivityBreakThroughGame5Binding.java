/*
 * Gives typed, final references to every required view in the activity_break_through_game5 layout.
 * `inflate` builds the view tree and hands its root to `bind`. `bind` looks up each child ID in a
 * fixed order and wraps four included sub-layouts in their own binding objects. It then passes
 * everything to the private constructor. If any ID is not found, `bind` stops at the first missing
 * one and throws a `NullPointerException` naming that resource, so a returned instance always has
 * every field set.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ActivityBreakThroughGame5Binding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by `getRoot`. `bind` casts the view it is given to
   * `ConstraintLayout`, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a nested binding rather than a `View` because this ID marks an included sub-layout;
   * views inside it are reached through this object's own fields.
   */
  @NonNull
  public final ItemCleverRememberSplitPronounceBinding clCffy;

  @NonNull
  public final ItemCleverRemember123MomentRemember2Binding clMethod1;

  @NonNull
  public final ItemCleverRememberRootsAndAffixesBinding clMethod2;

  @NonNull
  public final ItemCleverRememberNaturalSpellReadBinding clZrpdf;

  @NonNull
  public final AppCompatTextView explain;

  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivGo2Write;

  @NonNull
  public final AppCompatImageView ivMusicToggle;

  @NonNull
  public final AppCompatImageView ivSteps;

  @NonNull
  public final RoundCornerProgressBar progressBarCzz;

  @NonNull
  public final RoundCornerProgressBar progressBarZlz;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tvCffy;

  @NonNull
  public final AppCompatTextView tvCzz;

  @NonNull
  public final AppCompatTextView tvMethod1;

  @NonNull
  public final AppCompatTextView tvMethod2;

  @NonNull
  public final AppCompatTextView tvPhoneticUk;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  /**
   * Declared as a plain `TextView`, unlike the other text fields, so only `TextView` methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView tvWord;

  @NonNull
  public final AppCompatTextView tvZlz;

  @NonNull
  public final AppCompatTextView tvZrpdf;

  @NonNull
  public final ShapeView view2;

  /**
   * This and the fields below are typed as plain `View`, so callers get only generic `View`
   * methods such as visibility and click listeners.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewBgTopTitleBar;

  /**
   * Seven separate level fields, one per ID, with no array or list; code that treats them alike
   * must name each one.
   */
  @NonNull
  public final View viewGo2Level1;

  @NonNull
  public final View viewGo2Level2;

  @NonNull
  public final View viewGo2Level3;

  @NonNull
  public final View viewGo2Level4;

  @NonNull
  public final View viewGo2Level5;

  @NonNull
  public final View viewGo2Level6;

  @NonNull
  public final View viewGo2Level7;

  /**
   * Private, so instances come only from `bind`, which has already checked that every argument is
   * non-null before calling this.
   */
  private ActivityBreakThroughGame5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCleverRememberSplitPronounceBinding clCffy,
      @NonNull ItemCleverRemember123MomentRemember2Binding clMethod1,
      @NonNull ItemCleverRememberRootsAndAffixesBinding clMethod2,
      @NonNull ItemCleverRememberNaturalSpellReadBinding clZrpdf,
      @NonNull AppCompatTextView explain, @NonNull ShapeImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivGo2Write, @NonNull AppCompatImageView ivMusicToggle,
      @NonNull AppCompatImageView ivSteps, @NonNull RoundCornerProgressBar progressBarCzz,
      @NonNull RoundCornerProgressBar progressBarZlz, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tvCffy, @NonNull AppCompatTextView tvCzz,
      @NonNull AppCompatTextView tvMethod1, @NonNull AppCompatTextView tvMethod2,
      @NonNull AppCompatTextView tvPhoneticUk, @NonNull AppCompatTextView tvPhoneticUs,
      @NonNull TextView tvWord, @NonNull AppCompatTextView tvZlz,
      @NonNull AppCompatTextView tvZrpdf, @NonNull ShapeView view2, @NonNull View view3,
      @NonNull View viewBgTop, @NonNull View viewBgTopTitleBar, @NonNull View viewGo2Level1,
      @NonNull View viewGo2Level2, @NonNull View viewGo2Level3, @NonNull View viewGo2Level4,
      @NonNull View viewGo2Level5, @NonNull View viewGo2Level6, @NonNull View viewGo2Level7) {
    // Plain assignments with no checks of their own, relying on `bind` having rejected any missing
    // view first.
    this.rootView = rootView;
    this.clCffy = clCffy;
    this.clMethod1 = clMethod1;
    this.clMethod2 = clMethod2;
    this.clZrpdf = clZrpdf;
    this.explain = explain;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGo2Write = ivGo2Write;
    this.ivMusicToggle = ivMusicToggle;
    this.ivSteps = ivSteps;
    this.progressBarCzz = progressBarCzz;
    this.progressBarZlz = progressBarZlz;
    this.statusBar = statusBar;
    this.tvCffy = tvCffy;
    this.tvCzz = tvCzz;
    this.tvMethod1 = tvMethod1;
    this.tvMethod2 = tvMethod2;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvWord = tvWord;
    this.tvZlz = tvZlz;
    this.tvZrpdf = tvZrpdf;
    this.view2 = view2;
    this.view3 = view3;
    this.viewBgTop = viewBgTop;
    this.viewBgTopTitleBar = viewBgTopTitleBar;
    this.viewGo2Level1 = viewGo2Level1;
    this.viewGo2Level2 = viewGo2Level2;
    this.viewGo2Level3 = viewGo2Level3;
    this.viewGo2Level4 = viewGo2Level4;
    this.viewGo2Level5 = viewGo2Level5;
    this.viewGo2Level6 = viewGo2Level6;
    this.viewGo2Level7 = viewGo2Level7;
  }

  /**
   * Returns the same `ConstraintLayout` that was passed to `bind`; this is the view an activity
   * hands to `setContentView`.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakThroughGame5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built detached and its own `layout_` attributes from
    // the XML produce no `LayoutParams` until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThroughGame5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // is used only to create matching `LayoutParams`, and the returned root stays the layout's
    // root instead of the parent.
    View root = inflater.inflate(R.layout.activity_break_through_game5, parent, false);
    // Attaching needs a non-null parent; with `attachToParent` true and a null parent, `addView`
    // is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view was added, so a missing ID throws while the root is already
    // inside `parent`.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, not only one made by `inflate`. Lookups
   * search beneath `rootView`, and the result depends only on which IDs are present there.
   */
  @NonNull
  public static ActivityBreakThroughGame5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in `id` before searching. When a `break` leaves this block, `id`
    // still holds the ID that failed, and the code after the block uses it for the message. For
    // example, if `tv_word` is absent, every lookup through `tv_phonetic_us` succeeds, `id`
    // becomes `R.id.tv_word`, and the error names `tv_word`.
    missingId: {
      id = R.id.cl_cffy;
      View clCffy = ViewBindings.findChildViewById(rootView, id);
      if (clCffy == null) {
        break missingId;
      }
      // Hands the found include root to that layout's own binding class, which reads the included
      // children itself.
      ItemCleverRememberSplitPronounceBinding binding_clCffy = ItemCleverRememberSplitPronounceBinding.bind(clCffy);

      id = R.id.cl_method1;
      View clMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod1 == null) {
        break missingId;
      }
      ItemCleverRemember123MomentRemember2Binding binding_clMethod1 = ItemCleverRemember123MomentRemember2Binding.bind(clMethod1);

      id = R.id.cl_method2;
      View clMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod2 == null) {
        break missingId;
      }
      ItemCleverRememberRootsAndAffixesBinding binding_clMethod2 = ItemCleverRememberRootsAndAffixesBinding.bind(clMethod2);

      id = R.id.cl_zrpdf;
      View clZrpdf = ViewBindings.findChildViewById(rootView, id);
      if (clZrpdf == null) {
        break missingId;
      }
      ItemCleverRememberNaturalSpellReadBinding binding_clZrpdf = ItemCleverRememberNaturalSpellReadBinding.bind(clZrpdf);

      id = R.id.explain;
      // The lookup is generic and returns whatever type the assignment declares. A view of a
      // different class under this ID therefore fails with `ClassCastException` at the assignment,
      // not through the missing-ID path.
      AppCompatTextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_go2_write;
      AppCompatImageView ivGo2Write = ViewBindings.findChildViewById(rootView, id);
      if (ivGo2Write == null) {
        break missingId;
      }

      id = R.id.iv_music_toggle;
      AppCompatImageView ivMusicToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicToggle == null) {
        break missingId;
      }

      id = R.id.iv_steps;
      AppCompatImageView ivSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivSteps == null) {
        break missingId;
      }

      id = R.id.progress_bar_czz;
      RoundCornerProgressBar progressBarCzz = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCzz == null) {
        break missingId;
      }

      id = R.id.progress_bar_zlz;
      RoundCornerProgressBar progressBarZlz = ViewBindings.findChildViewById(rootView, id);
      if (progressBarZlz == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_cffy;
      AppCompatTextView tvCffy = ViewBindings.findChildViewById(rootView, id);
      if (tvCffy == null) {
        break missingId;
      }

      id = R.id.tv_czz;
      AppCompatTextView tvCzz = ViewBindings.findChildViewById(rootView, id);
      if (tvCzz == null) {
        break missingId;
      }

      id = R.id.tv_method1;
      AppCompatTextView tvMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod1 == null) {
        break missingId;
      }

      id = R.id.tv_method2;
      AppCompatTextView tvMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod2 == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_uk;
      AppCompatTextView tvPhoneticUk = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticUk == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_us;
      AppCompatTextView tvPhoneticUs = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticUs == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_zlz;
      AppCompatTextView tvZlz = ViewBindings.findChildViewById(rootView, id);
      if (tvZlz == null) {
        break missingId;
      }

      id = R.id.tv_zrpdf;
      AppCompatTextView tvZrpdf = ViewBindings.findChildViewById(rootView, id);
      if (tvZrpdf == null) {
        break missingId;
      }

      id = R.id.view2;
      ShapeView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.view_bg_top_title_bar;
      View viewBgTopTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTopTitleBar == null) {
        break missingId;
      }

      // The seven level views are checked in order 1 to 7, so if several are absent only the
      // lowest-numbered one is reported.
      id = R.id.view_go2_level_1;
      View viewGo2Level1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level1 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_2;
      View viewGo2Level2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level2 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_3;
      View viewGo2Level3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level3 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_4;
      View viewGo2Level4 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level4 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_5;
      View viewGo2Level5 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level5 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_6;
      View viewGo2Level6 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level6 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_7;
      View viewGo2Level7 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level7 == null) {
        break missingId;
      }

      // The cast to `ConstraintLayout` happens only after every lookup has succeeded. A root of
      // another class passes all the ID checks and then fails here with `ClassCastException`.
      return new ActivityBreakThroughGame5Binding((ConstraintLayout) rootView, binding_clCffy,
          binding_clMethod1, binding_clMethod2, binding_clZrpdf, explain, ivAvatar, ivBack, ivBg,
          ivGo2Write, ivMusicToggle, ivSteps, progressBarCzz, progressBarZlz, statusBar, tvCffy,
          tvCzz, tvMethod1, tvMethod2, tvPhoneticUk, tvPhoneticUs, tvWord, tvZlz, tvZrpdf, view2,
          view3, viewBgTop, viewBgTopTitleBar, viewGo2Level1, viewGo2Level2, viewGo2Level3,
          viewGo2Level4, viewGo2Level5, viewGo2Level6, viewGo2Level7);
    }
    // Reached only through a `break`, since success returns inside the block. `getResourceName`
    // turns the numeric ID into its full `package:type/entry` name, so the message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a `NullPointerException` so the failure matches the non-null promise on every
    // field; callers that catch it can read the resource name from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
