/*
 * Binds the activity_wrong_topic_learning2 layout, whose root is a ConstraintLayout, and exposes
 * twenty-six required children as public final fields. bind resolves them in field order. For four
 * of them (cl_cffy, cl_method1, cl_method2, cl_zrpdf), it finds a plain View and hands it to the
 * bind of another binding class, so those fields hold nested bindings rather than views. Any
 * missing id stops bind with a NullPointerException that names it, and the constructor runs only
 * after every lookup and nested bind has succeeded. The inflate overloads only differ in whether a
 * parent is supplied and attached.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.FunctionsView;

public final class ActivityWrongTopicLearning2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeLinearLayout, so the view with id bj_content must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout bjContent;

  /**
   * A nested binding over the subtree at id cl_cffy. Its own fields give access to that subtree's
   * views, and that binding's getRoot is the view found at cl_cffy.
   */
  @NonNull
  public final ItemCleverRememberSplitPronounceBinding clCffy;

  /**
   * Nested binding of type ItemCleverRemember123MomentRemember2Binding, built from the view at id
   * cl_method1.
   */
  @NonNull
  public final ItemCleverRemember123MomentRemember2Binding clMethod1;

  /**
   * Nested binding for the view at id cl_method2, of a different binding type from clMethod1.
   */
  @NonNull
  public final ItemCleverRememberRootsAndAffixesBinding clMethod2;

  @NonNull
  public final ItemCleverRememberNaturalSpellReadBinding clZrpdf;

  /**
   * Typed as this app's FunctionsView, so the view at functions_view must be an instance of that
   * class.
   */
  @NonNull
  public final FunctionsView functionsView;

  @NonNull
  public final StateListImageView ivAdd2CustomWordsBook;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final LinearLayoutCompat ll01;

  @NonNull
  public final LinearLayoutCompat ll02;

  /**
   * NestedScrollView found at id nsv1. It is a field like the others, so callers can reach it
   * directly without searching the tree.
   */
  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvAiLearn;

  @NonNull
  public final ShapeTextView stvQxIndex;

  @NonNull
  public final AppCompatTextView tvCffy;

  @NonNull
  public final DrawableTextView tvChineseTranslation;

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
  public final GradientTextView tvWord;

  @NonNull
  public final AppCompatTextView tvZrpdf;

  /**
   * Declared as plain View, so any view class at view_bg_top satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewBgTop;

  /**
   * Private constructor taking the root plus twenty-six arguments in field order. The four cl
   * arguments are nested bindings, not views.
   */
  private ActivityWrongTopicLearning2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout bjContent, @NonNull ItemCleverRememberSplitPronounceBinding clCffy,
      @NonNull ItemCleverRemember123MomentRemember2Binding clMethod1,
      @NonNull ItemCleverRememberRootsAndAffixesBinding clMethod2,
      @NonNull ItemCleverRememberNaturalSpellReadBinding clZrpdf,
      @NonNull FunctionsView functionsView, @NonNull StateListImageView ivAdd2CustomWordsBook,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivCollect, @NonNull LinearLayoutCompat ll01,
      @NonNull LinearLayoutCompat ll02, @NonNull NestedScrollView nsv1,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvAiLearn,
      @NonNull ShapeTextView stvQxIndex, @NonNull AppCompatTextView tvCffy,
      @NonNull DrawableTextView tvChineseTranslation, @NonNull AppCompatTextView tvMethod1,
      @NonNull AppCompatTextView tvMethod2, @NonNull AppCompatTextView tvMethod3,
      @NonNull AppCompatTextView tvPhoneticUk, @NonNull AppCompatTextView tvPhoneticUs,
      @NonNull GradientTextView tvWord, @NonNull AppCompatTextView tvZrpdf,
      @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.bjContent = bjContent;
    this.clCffy = clCffy;
    this.clMethod1 = clMethod1;
    this.clMethod2 = clMethod2;
    this.clZrpdf = clZrpdf;
    this.functionsView = functionsView;
    this.ivAdd2CustomWordsBook = ivAdd2CustomWordsBook;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.nsv1 = nsv1;
    this.statusBar = statusBar;
    this.stvAiLearn = stvAiLearn;
    this.stvQxIndex = stvQxIndex;
    this.tvCffy = tvCffy;
    this.tvChineseTranslation = tvChineseTranslation;
    this.tvMethod1 = tvMethod1;
    this.tvMethod2 = tvMethod2;
    this.tvMethod3 = tvMethod3;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvWord = tvWord;
    this.tvZrpdf = tvZrpdf;
    this.viewBgTop = viewBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind. The nested bindings' roots lie somewhere inside
    // it.
    return rootView;
  }

  @NonNull
  public static ActivityWrongTopicLearning2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongTopicLearning2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is this layout's root rather than the parent, which is
    // what bind expects. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wrong_topic_learning2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTopicLearning2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every lookup assigns id first, so a break from any of the twenty-six checks reports the
    // right name. For example, if ll02 is absent, id is R.id.ll02 at the break, and nsv1 through
    // view_bg_top are never searched.
    missingId: {
      id = R.id.bj_content;
      ShapeLinearLayout bjContent = ViewBindings.findChildViewById(rootView, id);
      if (bjContent == null) {
        break missingId;
      }

      id = R.id.cl_cffy;
      // Found as plain View because only its existence is checked here; the typed work is left to
      // the nested binding's bind on the next line.
      View clCffy = ViewBindings.findChildViewById(rootView, id);
      if (clCffy == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from the nested bind therefore propagates
      // out of this method before cl_method1 and the later ids are checked, and it is not
      // converted into this method's missing-view message.
      ItemCleverRememberSplitPronounceBinding binding_clCffy = ItemCleverRememberSplitPronounceBinding.bind(clCffy);

      id = R.id.cl_method1;
      View clMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod1 == null) {
        break missingId;
      }
      // Same pattern as cl_cffy, with a different nested binding type. The result, not the raw
      // view, is what the constructor receives.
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
      // Last of the four nested bindings. From here on, every lookup yields a view that is stored
      // directly.
      ItemCleverRememberNaturalSpellReadBinding binding_clZrpdf = ItemCleverRememberNaturalSpellReadBinding.bind(clZrpdf);

      id = R.id.functions_view;
      FunctionsView functionsView = ViewBindings.findChildViewById(rootView, id);
      if (functionsView == null) {
        break missingId;
      }

      id = R.id.iv_add_2_custom_words_book;
      StateListImageView ivAdd2CustomWordsBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2CustomWordsBook == null) {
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

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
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

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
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
      // Must be a DrawableTextView for the assignment to succeed. A plain text view at
      // tv_chinese_translation would throw ClassCastException here.
      DrawableTextView tvChineseTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTranslation == null) {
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

      id = R.id.tv_word;
      // The view at tv_word must be a GradientTextView or a subclass, since the result is assigned
      // to that type.
      GradientTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_zrpdf;
      AppCompatTextView tvZrpdf = ViewBindings.findChildViewById(rootView, id);
      if (tvZrpdf == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      // Plain View type, as for the four included subtrees: no cast beyond View is applied to what
      // is found.
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      // Passes the four nested bindings in place of their views. The cast on rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout, even though every child
      // was found.
      return new ActivityWrongTopicLearning2Binding((ConstraintLayout) rootView, bjContent,
          binding_clCffy, binding_clMethod1, binding_clMethod2, binding_clZrpdf, functionsView,
          ivAdd2CustomWordsBook, ivBack, ivBg, ivCollect, ll01, ll02, nsv1, statusBar, stvAiLearn,
          stvQxIndex, tvCffy, tvChineseTranslation, tvMethod1, tvMethod2, tvMethod3, tvPhoneticUk,
          tvPhoneticUs, tvWord, tvZrpdf, viewBgTop);
    }
    // Produces a package:type/entry name, for example one ending in id/view_bg_top when that view
    // is the one missing. Resources.NotFoundException is thrown instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
