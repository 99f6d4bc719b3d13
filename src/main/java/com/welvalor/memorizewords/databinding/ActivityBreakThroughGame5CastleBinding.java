/*
 * Inflates or wraps one screen layout and collects typed references to its views, so callers reach
 * them through final fields instead of repeated ID lookups. Both inflate overloads funnel into
 * bind, which looks up 30 required descendants in a fixed order and builds the binding only when
 * every one is found. Four of those descendants are included sub-layouts, each wrapped by its own
 * nested binding class. A missing view stops the lookup at once and raises a NullPointerException
 * naming that view's resource entry, so a layout file and this class must declare the same IDs.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the single
 * view tree it was created from.
 */
public final class ActivityBreakThroughGame5CastleBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, kept private and reached through getRoot; every other
   * field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout; views inside that include are reached through this
   * object's own fields rather than looked up here.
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
  public final LinearLayoutCompat llPhoneticUk;

  @NonNull
  public final LinearLayoutCompat llPhoneticUs;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tvCffy;

  @NonNull
  public final AppCompatTextView tvMethod1;

  @NonNull
  public final AppCompatTextView tvMethod2;

  @NonNull
  public final AppCompatTextView tvPhoneticUk;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  @NonNull
  public final GradientTextView tvWord;

  @NonNull
  public final AppCompatTextView tvZrpdf;

  @NonNull
  public final ShapeView view2;

  /**
   * Declared as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final ShapeView viewBgTop;

  /**
   * Seven numbered views, each required; bind checks them in order 1 to 7, so if several are
   * absent the lowest-numbered one is reported.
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
   * Private so that only bind can create instances, and bind calls it only after every lookup
   * succeeded, which is why all fields can be marked non-null.
   */
  private ActivityBreakThroughGame5CastleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCleverRememberSplitPronounceBinding clCffy,
      @NonNull ItemCleverRemember123MomentRemember2Binding clMethod1,
      @NonNull ItemCleverRememberRootsAndAffixesBinding clMethod2,
      @NonNull ItemCleverRememberNaturalSpellReadBinding clZrpdf,
      @NonNull AppCompatTextView explain, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivGo2Write,
      @NonNull AppCompatImageView ivMusicToggle, @NonNull AppCompatImageView ivSteps,
      @NonNull LinearLayoutCompat llPhoneticUk, @NonNull LinearLayoutCompat llPhoneticUs,
      @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tvCffy,
      @NonNull AppCompatTextView tvMethod1, @NonNull AppCompatTextView tvMethod2,
      @NonNull AppCompatTextView tvPhoneticUk, @NonNull AppCompatTextView tvPhoneticUs,
      @NonNull GradientTextView tvWord, @NonNull AppCompatTextView tvZrpdf,
      @NonNull ShapeView view2, @NonNull View view3, @NonNull ShapeView viewBgTop,
      @NonNull View viewGo2Level1, @NonNull View viewGo2Level2, @NonNull View viewGo2Level3,
      @NonNull View viewGo2Level4, @NonNull View viewGo2Level5, @NonNull View viewGo2Level6,
      @NonNull View viewGo2Level7) {
    this.rootView = rootView;
    this.clCffy = clCffy;
    this.clMethod1 = clMethod1;
    this.clMethod2 = clMethod2;
    this.clZrpdf = clZrpdf;
    this.explain = explain;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGo2Write = ivGo2Write;
    this.ivMusicToggle = ivMusicToggle;
    this.ivSteps = ivSteps;
    this.llPhoneticUk = llPhoneticUk;
    this.llPhoneticUs = llPhoneticUs;
    this.statusBar = statusBar;
    this.tvCffy = tvCffy;
    this.tvMethod1 = tvMethod1;
    this.tvMethod2 = tvMethod2;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvWord = tvWord;
    this.tvZrpdf = tvZrpdf;
    this.view2 = view2;
    this.view3 = view3;
    this.viewBgTop = viewBgTop;
    this.viewGo2Level1 = viewGo2Level1;
    this.viewGo2Level2 = viewGo2Level2;
    this.viewGo2Level3 = viewGo2Level3;
    this.viewGo2Level4 = viewGo2Level4;
    this.viewGo2Level5 = viewGo2Level5;
    this.viewGo2Level6 = viewGo2Level6;
    this.viewGo2Level7 = viewGo2Level7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, so attaching it places every referenced
    // field on screen together.
    return rootView;
  }

  @NonNull
  public static ActivityBreakThroughGame5CastleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and LayoutInflater has no parent from which to
    // build layout params for the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThroughGame5CastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the call returns the layout's own root
    // rather than the parent; bind needs that root both for the child lookups and for the
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_break_through_game5_castle, parent, false);
    // Callers passing true must also pass a non-null parent, since the root is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here inflate and bind share one path, so a layout missing a required view fails the
    // same way whichever entry point was used.
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThroughGame5CastleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below with id still holding the ID that was just tried.
    missingId: {
      id = R.id.cl_cffy;
      View clCffy = ViewBindings.findChildViewById(rootView, id);
      if (clCffy == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on the included layout, so a view
      // missing inside the include fails there before any later ID here is examined.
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
      // The generic lookup casts to the declared type, so a view of a different class under this
      // ID fails with ClassCastException instead of being reported as missing.
      AppCompatTextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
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

      id = R.id.ll_phonetic_uk;
      LinearLayoutCompat llPhoneticUk = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneticUk == null) {
        break missingId;
      }

      id = R.id.ll_phonetic_us;
      LinearLayoutCompat llPhoneticUs = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneticUs == null) {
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
      GradientTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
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
      ShapeView viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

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

      // The cast assumes the given view is the layout's root ConstraintLayout; binding any other
      // view type fails here even when all children were found.
      return new ActivityBreakThroughGame5CastleBinding((ConstraintLayout) rootView, binding_clCffy,
          binding_clMethod1, binding_clMethod2, binding_clZrpdf, explain, ivBack, ivBg, ivGo2Write,
          ivMusicToggle, ivSteps, llPhoneticUk, llPhoneticUs, statusBar, tvCffy, tvMethod1,
          tvMethod2, tvPhoneticUk, tvPhoneticUs, tvWord, tvZrpdf, view2, view3, viewBgTop,
          viewGo2Level1, viewGo2Level2, viewGo2Level3, viewGo2Level4, viewGo2Level5, viewGo2Level6,
          viewGo2Level7);
    }
    // The name comes out in package:type/entry form, for example
    // "com.welvalor.memorizewords:id/iv_back" when R.id.iv_back is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
