/*
 * Wraps the fragment_break1_pure4 layout so callers reach its child views through typed final
 * fields instead of repeated id lookups. Control runs from either inflate overload into bind, and
 * bind then calls the private constructor. bind checks each required child, in field order, from
 * the root view downward. It wraps five included layouts in their own binding objects. If any
 * lookup fails, no instance is produced and bind throws an exception naming the missing id. Once
 * built, the binding only hands out the stored references, and getRoot returns the layout's
 * ConstraintLayout root.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Every field is final and set once by the private constructor, and bind is its only caller here,
 * so every field holds a reference that bind already found.
 */
public final class FragmentBreak1Pure4Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the ConstraintLayout that
   * bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atv1;

  @NonNull
  public final AppCompatTextView atv2;

  @NonNull
  public final ShapeLinearLayout bjContent;

  /**
   * Holds a binding object rather than a view: bind passes the view found under cl_cffy to that
   * class's bind, so the included layout's children are reached through this object's own fields.
   */
  @NonNull
  public final ItemCleverRememberSplitPronounceForPureBinding clCffy;

  @NonNull
  public final ItemCleverRemember123MomentRemember2ForPureBinding clMethod1;

  @NonNull
  public final ItemCleverRememberRootsAndAffixesForPureBinding clMethod2;

  @NonNull
  public final ItemCleverRememberNaturalSpellReadForPureBinding clZrpdf;

  /**
   * Like the other included-layout fields, this is the result of the nested binding's bind,
   * applied to the view found under icl_opear.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear1ForPureWithoutWordExspandBinding iclOpear;

  @NonNull
  public final StateListImageView ivAdd2CustomWordsBook;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayoutCompat ll01;

  @NonNull
  public final LinearLayoutCompat ll02;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final RecyclerView rvQjMethod;

  @NonNull
  public final ShapeTextView stvAiLearn;

  @NonNull
  public final ShapeTextView stvQxIndex;

  @NonNull
  public final AppCompatTextView tvCffy;

  @NonNull
  public final DrawableTextView tvChineseTranslation;

  @NonNull
  public final TextView tvIse;

  @NonNull
  public final AppCompatTextView tvMethod1;

  @NonNull
  public final AppCompatTextView tvMethod2;

  @NonNull
  public final AppCompatTextView tvMethod3;

  @NonNull
  public final AppCompatTextView tvPhoneticUk;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  @NonNull
  public final ShapeTextView tvSyg;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final GradientTextView tvWord;

  @NonNull
  public final ShapeTextView tvXyg;

  @NonNull
  public final AppCompatTextView tvZrpdf;

  private FragmentBreak1Pure4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atv1, @NonNull AppCompatTextView atv2,
      @NonNull ShapeLinearLayout bjContent, @NonNull ItemCleverRememberSplitPronounceForPureBinding clCffy,
      @NonNull ItemCleverRemember123MomentRemember2ForPureBinding clMethod1,
      @NonNull ItemCleverRememberRootsAndAffixesForPureBinding clMethod2,
      @NonNull ItemCleverRememberNaturalSpellReadForPureBinding clZrpdf,
      @NonNull LayoutDetailJdBottomOpear1ForPureWithoutWordExspandBinding iclOpear,
      @NonNull StateListImageView ivAdd2CustomWordsBook, @NonNull AppCompatImageView ivCollect,
      @NonNull ImageView ivTips, @NonNull LinearLayoutCompat ll01, @NonNull LinearLayoutCompat ll02,
      @NonNull NestedScrollView nsv1, @NonNull RecyclerView rvQjMethod,
      @NonNull ShapeTextView stvAiLearn, @NonNull ShapeTextView stvQxIndex,
      @NonNull AppCompatTextView tvCffy, @NonNull DrawableTextView tvChineseTranslation,
      @NonNull TextView tvIse, @NonNull AppCompatTextView tvMethod1,
      @NonNull AppCompatTextView tvMethod2, @NonNull AppCompatTextView tvMethod3,
      @NonNull AppCompatTextView tvPhoneticUk, @NonNull AppCompatTextView tvPhoneticUs,
      @NonNull ShapeTextView tvSyg, @NonNull TextView tvTips, @NonNull GradientTextView tvWord,
      @NonNull ShapeTextView tvXyg, @NonNull AppCompatTextView tvZrpdf) {
    this.rootView = rootView;
    this.atv1 = atv1;
    this.atv2 = atv2;
    this.bjContent = bjContent;
    this.clCffy = clCffy;
    this.clMethod1 = clMethod1;
    this.clMethod2 = clMethod2;
    this.clZrpdf = clZrpdf;
    this.iclOpear = iclOpear;
    this.ivAdd2CustomWordsBook = ivAdd2CustomWordsBook;
    this.ivCollect = ivCollect;
    this.ivTips = ivTips;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.nsv1 = nsv1;
    this.rvQjMethod = rvQjMethod;
    this.stvAiLearn = stvAiLearn;
    this.stvQxIndex = stvQxIndex;
    this.tvCffy = tvCffy;
    this.tvChineseTranslation = tvChineseTranslation;
    this.tvIse = tvIse;
    this.tvMethod1 = tvMethod1;
    this.tvMethod2 = tvMethod2;
    this.tvMethod3 = tvMethod3;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvSyg = tvSyg;
    this.tvTips = tvTips;
    this.tvWord = tvWord;
    this.tvXyg = tvXyg;
    this.tvZrpdf = tvZrpdf;
  }

  /**
   * Returns the same view object given to bind, cast there to ConstraintLayout, not a copy or a
   * newly inflated view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attaching, so the root is left
   * detached and LayoutInflater builds no layout parameters from a parent for it; the caller must
   * add it to a hierarchy.
   */
  @NonNull
  public static FragmentBreak1Pure4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because parent.addView is called
   * directly and a null parent there throws NullPointerException.
   */
  @NonNull
  public static FragmentBreak1Pure4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing the parent still lets it create layout parameters that match the
    // parent's type, and the view is added by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_break1_pure4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is not attached unless requested; bind performs every check either way, so a layout
    // missing a required id fails here at inflation time.
    return bind(root);
  }

  /**
   * Can bind any view that has all required ids among its descendants, not just one inflated by
   * this class. Lookups run in field order and stop at the first one that fails, so a layout
   * missing both atv2 and tv_word reports only atv2.
   */
  @NonNull
  public static FragmentBreak1Pure4Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Normal completion of this labeled block happens only through a break, because the success
    // path returns inside it; after the block, id still holds the lookup that failed.
    missingId: {
      id = R.id.atv1;
      // findChildViewById is generic and its result is cast to the declared local type, so a view
      // whose id matches but whose class does not fails here with ClassCastException rather than
      // null.
      AppCompatTextView atv1 = ViewBindings.findChildViewById(rootView, id);
      if (atv1 == null) {
        break missingId;
      }

      id = R.id.atv2;
      AppCompatTextView atv2 = ViewBindings.findChildViewById(rootView, id);
      if (atv2 == null) {
        break missingId;
      }

      id = R.id.bj_content;
      ShapeLinearLayout bjContent = ViewBindings.findChildViewById(rootView, id);
      if (bjContent == null) {
        break missingId;
      }

      id = R.id.cl_cffy;
      // Looked up as a plain View because the included layout's own binding class interprets its
      // type and children.
      View clCffy = ViewBindings.findChildViewById(rootView, id);
      if (clCffy == null) {
        break missingId;
      }
      // The nested bind runs immediately, so missing views inside the included layout surface as
      // that class's failure before the remaining ids here are checked.
      ItemCleverRememberSplitPronounceForPureBinding binding_clCffy = ItemCleverRememberSplitPronounceForPureBinding.bind(clCffy);

      id = R.id.cl_method1;
      View clMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod1 == null) {
        break missingId;
      }
      ItemCleverRemember123MomentRemember2ForPureBinding binding_clMethod1 = ItemCleverRemember123MomentRemember2ForPureBinding.bind(clMethod1);

      id = R.id.cl_method2;
      View clMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod2 == null) {
        break missingId;
      }
      ItemCleverRememberRootsAndAffixesForPureBinding binding_clMethod2 = ItemCleverRememberRootsAndAffixesForPureBinding.bind(clMethod2);

      id = R.id.cl_zrpdf;
      View clZrpdf = ViewBindings.findChildViewById(rootView, id);
      if (clZrpdf == null) {
        break missingId;
      }
      ItemCleverRememberNaturalSpellReadForPureBinding binding_clZrpdf = ItemCleverRememberNaturalSpellReadForPureBinding.bind(clZrpdf);

      id = R.id.icl_opear;
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // This is the last of the five included layouts bound in this method; the lookups after it
      // are single views stored directly.
      LayoutDetailJdBottomOpear1ForPureWithoutWordExspandBinding binding_iclOpear = LayoutDetailJdBottomOpear1ForPureWithoutWordExspandBinding.bind(iclOpear);

      id = R.id.iv_add_2_custom_words_book;
      StateListImageView ivAdd2CustomWordsBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2CustomWordsBook == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll01;
      LinearLayoutCompat ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll02;
      LinearLayoutCompat ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      id = R.id.nsv1;
      NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.rv_qj_method;
      // Only the RecyclerView reference is stored; no adapter or layout manager is set here.
      RecyclerView rvQjMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvQjMethod == null) {
        break missingId;
      }

      id = R.id.stv_ai_learn;
      ShapeTextView stvAiLearn = ViewBindings.findChildViewById(rootView, id);
      if (stvAiLearn == null) {
        break missingId;
      }

      id = R.id.stv_qx_index;
      ShapeTextView stvQxIndex = ViewBindings.findChildViewById(rootView, id);
      if (stvQxIndex == null) {
        break missingId;
      }

      id = R.id.tv_cffy;
      AppCompatTextView tvCffy = ViewBindings.findChildViewById(rootView, id);
      if (tvCffy == null) {
        break missingId;
      }

      id = R.id.tv_chinese_translation;
      DrawableTextView tvChineseTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTranslation == null) {
        break missingId;
      }

      id = R.id.tv_ise;
      TextView tvIse = ViewBindings.findChildViewById(rootView, id);
      if (tvIse == null) {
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

      id = R.id.tv_method3;
      AppCompatTextView tvMethod3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod3 == null) {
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

      id = R.id.tv_syg;
      ShapeTextView tvSyg = ViewBindings.findChildViewById(rootView, id);
      if (tvSyg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_word;
      GradientTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_xyg;
      ShapeTextView tvXyg = ViewBindings.findChildViewById(rootView, id);
      if (tvXyg == null) {
        break missingId;
      }

      id = R.id.tv_zrpdf;
      AppCompatTextView tvZrpdf = ViewBindings.findChildViewById(rootView, id);
      if (tvZrpdf == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast requires the layout's root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentBreak1Pure4Binding((ConstraintLayout) rootView, atv1, atv2, bjContent,
          binding_clCffy, binding_clMethod1, binding_clMethod2, binding_clZrpdf, binding_iclOpear,
          ivAdd2CustomWordsBook, ivCollect, ivTips, ll01, ll02, nsv1, rvQjMethod, stvAiLearn,
          stvQxIndex, tvCffy, tvChineseTranslation, tvIse, tvMethod1, tvMethod2, tvMethod3,
          tvPhoneticUk, tvPhoneticUs, tvSyg, tvTips, tvWord, tvXyg, tvZrpdf);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, if
    // tv_word is absent, the message becomes "Missing required view with ID:
    // com.welvalor.memorizewords:id/tv_word".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
