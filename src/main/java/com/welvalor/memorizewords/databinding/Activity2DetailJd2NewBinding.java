/*
 * Connects the screen layout inflated from R.layout.activity2_detail_jd2_new to one typed, final
 * field per required child view. The inflate overloads inflate that layout and can add it to a
 * parent, then hand the root to bind. bind looks up each child id in a fixed order and wraps
 * included layouts in their own binding classes. It either returns a fully populated instance or
 * throws a NullPointerException naming the first id it could not find. Because the constructor is
 * private, instances come only from bind, so every field is set once and is never null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.FunctionsView4;
import com.welvalor.memorizewords.view.ItemFXCView;
import com.welvalor.memorizewords.view.ItemSKMSView;

/**
 * Holds direct references to the views of one inflated layout so callers can reach them without
 * their own findViewById calls; the references stay valid only as long as that view tree does.
 */
public final class Activity2DetailJd2NewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is typed as ConstraintLayout because bind casts the given
   * root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout bjContent;

  /**
   * A nested binding rather than a View: bind passes the view found under cl_cffy to the included
   * layout's own bind, so this field reaches that layout's children. clMethod1, clMethod2, clZrpdf
   * and iclOpear are built the same way.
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
  public final FunctionsView4 functionsView;

  @NonNull
  public final ItemFXCView fxc;

  @NonNull
  public final LayoutDetailJdBottomOpear4Binding iclOpear;

  @NonNull
  public final StateListImageView ivAdd2CustomWordsBook;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBack2;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivIse;

  @NonNull
  public final LinearLayoutCompat ll01;

  @NonNull
  public final LinearLayoutCompat ll02;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final RecyclerView rvQjMethod;

  @NonNull
  public final ItemSKMSView skms;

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
  public final GradientTextView tvWord;

  @NonNull
  public final ShapeTextView tvXyg;

  @NonNull
  public final AppCompatTextView tvZrpdf;

  /**
   * Declared as plain View, so whatever view class carries view_bg_top in the layout is accepted
   * without a narrower cast.
   */
  @NonNull
  public final View viewBgTop;

  /**
   * Called only from bind, after every lookup has succeeded, so it just stores the references with
   * no checks of its own.
   */
  private Activity2DetailJd2NewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout bjContent, @NonNull ItemCleverRememberSplitPronounceBinding clCffy,
      @NonNull ItemCleverRemember123MomentRemember2Binding clMethod1,
      @NonNull ItemCleverRememberRootsAndAffixesBinding clMethod2,
      @NonNull ItemCleverRememberNaturalSpellReadBinding clZrpdf,
      @NonNull FunctionsView4 functionsView, @NonNull ItemFXCView fxc,
      @NonNull LayoutDetailJdBottomOpear4Binding iclOpear,
      @NonNull StateListImageView ivAdd2CustomWordsBook, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBack2, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivIse,
      @NonNull LinearLayoutCompat ll01, @NonNull LinearLayoutCompat ll02,
      @NonNull NestedScrollView nsv1, @NonNull RecyclerView rvQjMethod,
      @NonNull ItemSKMSView skms, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvAiLearn, @NonNull ShapeTextView stvQxIndex,
      @NonNull AppCompatTextView tvCffy, @NonNull DrawableTextView tvChineseTranslation,
      @NonNull TextView tvIse, @NonNull AppCompatTextView tvMethod1,
      @NonNull AppCompatTextView tvMethod2, @NonNull AppCompatTextView tvMethod3,
      @NonNull AppCompatTextView tvPhoneticUk, @NonNull AppCompatTextView tvPhoneticUs,
      @NonNull ShapeTextView tvSyg, @NonNull GradientTextView tvWord,
      @NonNull ShapeTextView tvXyg, @NonNull AppCompatTextView tvZrpdf,
      @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.bjContent = bjContent;
    this.clCffy = clCffy;
    this.clMethod1 = clMethod1;
    this.clMethod2 = clMethod2;
    this.clZrpdf = clZrpdf;
    this.functionsView = functionsView;
    this.fxc = fxc;
    this.iclOpear = iclOpear;
    this.ivAdd2CustomWordsBook = ivAdd2CustomWordsBook;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ivIse = ivIse;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.nsv1 = nsv1;
    this.rvQjMethod = rvQjMethod;
    this.skms = skms;
    this.statusBar = statusBar;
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
    this.tvWord = tvWord;
    this.tvXyg = tvXyg;
    this.tvZrpdf = tvZrpdf;
    this.viewBgTop = viewBgTop;
  }

  /**
   * Returns the same object that bind received as its root, so it is the top of the inflated tree
   * whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated tree has no parent when it is returned;
   * the caller places it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static Activity2DetailJd2NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity2DetailJd2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the new root, and bind would then search the wrong tree. The parent, when given,
    // is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity2_detail_jd2_new, parent, false);
    // Attaching is done by hand so the returned root is always the inflated layout. A caller
    // passing true must also pass a non-null parent, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only the tree under root, so they succeed whether or not root was just added
    // to a parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; that cast happens only after all lookups pass. A wrong
   * root type therefore yields a ClassCastException, but a missing child is reported first.
   */
  @NonNull
  public static Activity2DetailJd2NewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after any break it names exactly the view
    // that was missing.
    int id;
    // Each null lookup breaks out of this block to the error path below; the return at its end
    // means a successful bind never reaches the throw. Example: if bj_content is found but cl_cffy
    // is not, id equals R.id.cl_cffy at the break, and the message names cl_cffy.
    missingId: {
      id = R.id.bj_content;
      // findChildViewById searches the views beneath rootView rather than rootView itself, and
      // returns null when nothing there has this id.
      ShapeLinearLayout bjContent = ViewBindings.findChildViewById(rootView, id);
      if (bjContent == null) {
        break missingId;
      }

      id = R.id.cl_cffy;
      View clCffy = ViewBindings.findChildViewById(rootView, id);
      if (clCffy == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before later ids are checked.
      // Any exception from that bind therefore comes out ahead of a missing view further down the
      // list.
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

      id = R.id.functions_view;
      // The generic lookup takes its type from the assignment, so a view with this id but of
      // another class fails here with a ClassCastException, not with the missing-id error. The
      // same applies to every typed lookup below.
      FunctionsView4 functionsView = ViewBindings.findChildViewById(rootView, id);
      if (functionsView == null) {
        break missingId;
      }

      id = R.id.fxc;
      ItemFXCView fxc = ViewBindings.findChildViewById(rootView, id);
      if (fxc == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      // iclOpear is the last included layout in the list; like the four earlier ones, it is
      // wrapped in its own binding before the plain lookups continue.
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      LayoutDetailJdBottomOpear4Binding binding_iclOpear = LayoutDetailJdBottomOpear4Binding.bind(iclOpear);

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

      id = R.id.iv_back2;
      AppCompatImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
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

      id = R.id.iv_ise;
      AppCompatImageView ivIse = ViewBindings.findChildViewById(rootView, id);
      if (ivIse == null) {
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
      RecyclerView rvQjMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvQjMethod == null) {
        break missingId;
      }

      id = R.id.skms;
      ItemSKMSView skms = ViewBindings.findChildViewById(rootView, id);
      if (skms == null) {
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
      DrawableTextView tvChineseTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTranslation == null) {
        break missingId;
      }

      id = R.id.tv_ise;
      // Unlike its neighbours this one is typed as plain TextView, so any TextView subclass with
      // the tv_ise id satisfies it.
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

      id = R.id.tv_word;
      // tvWord is the only GradientTextView here, so a layout that gives tv_word any other class
      // fails at this assignment.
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

      id = R.id.view_bg_top;
      // This is the last required id; once it is found, every constructor argument is known to be
      // non-null.
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast ties getRoot's return type to the actual
      // root class of the layout.
      return new Activity2DetailJd2NewBinding((ConstraintLayout) rootView, bjContent,
          binding_clCffy, binding_clMethod1, binding_clMethod2, binding_clZrpdf, functionsView, fxc,
          binding_iclOpear, ivAdd2CustomWordsBook, ivBack, ivBack2, ivBg, ivCollect, ivIse, ll01,
          ll02, nsv1, rvQjMethod, skms, statusBar, stvAiLearn, stvQxIndex, tvCffy,
          tvChineseTranslation, tvIse, tvMethod1, tvMethod2, tvMethod3, tvPhoneticUk, tvPhoneticUs,
          tvSyg, tvWord, tvXyg, tvZrpdf, viewBgTop);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.welvalor.memorizewords:id/bj_content".
    String missingId = rootView.getResources().getResourceName(id);
    // The id stored at the last break is turned into its resource name, so the exception states
    // which required view the layout lacks instead of failing later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
