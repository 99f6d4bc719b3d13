/*
 * Wraps the activity_word_fast_remember layout so callers reach its 30 child views through final
 * fields instead of repeated findViewById calls. Either inflate overload builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child id in a fixed
 * order and passes them to the private constructor only when every one is present. A missing child
 * aborts with a NullPointerException naming the id, so a returned binding always has every field
 * set, and bind casts the root to ConstraintLayout without checking its type first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.MarqueeTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.EmphasisMarqueeTextView;

public final class ActivityWordFastRememberBinding implements ViewBinding {
  /**
   * The same view passed to bind, narrowed to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of eight MarqueeTextView fields suffixed 0 to 7; the etvEnglish and sll fields below
   * form matching eight-entry groups with the same suffixes, each bound to its own layout id such
   * as etv_chinese_0 or sll0.
   */
  @NonNull
  public final MarqueeTextView etvChinese0;

  @NonNull
  public final MarqueeTextView etvChinese1;

  @NonNull
  public final MarqueeTextView etvChinese2;

  @NonNull
  public final MarqueeTextView etvChinese3;

  @NonNull
  public final MarqueeTextView etvChinese4;

  @NonNull
  public final MarqueeTextView etvChinese5;

  @NonNull
  public final MarqueeTextView etvChinese6;

  @NonNull
  public final MarqueeTextView etvChinese7;

  /**
   * The layout view behind each etv_english id must be an EmphasisMarqueeTextView or a subclass of
   * it, because bind assigns the lookup result straight to this type.
   */
  @NonNull
  public final EmphasisMarqueeTextView etvEnglish0;

  @NonNull
  public final EmphasisMarqueeTextView etvEnglish1;

  @NonNull
  public final EmphasisMarqueeTextView etvEnglish2;

  @NonNull
  public final EmphasisMarqueeTextView etvEnglish3;

  @NonNull
  public final EmphasisMarqueeTextView etvEnglish4;

  @NonNull
  public final EmphasisMarqueeTextView etvEnglish5;

  @NonNull
  public final EmphasisMarqueeTextView etvEnglish6;

  @NonNull
  public final EmphasisMarqueeTextView etvEnglish7;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeLinearLayout sll0;

  @NonNull
  public final ShapeLinearLayout sll1;

  @NonNull
  public final ShapeLinearLayout sll2;

  @NonNull
  public final ShapeLinearLayout sll3;

  @NonNull
  public final ShapeLinearLayout sll4;

  @NonNull
  public final ShapeLinearLayout sll5;

  @NonNull
  public final ShapeLinearLayout sll6;

  @NonNull
  public final ShapeLinearLayout sll7;

  @NonNull
  public final Space spLimit;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvSpellEn;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final AppCompatTextView tvTips;

  private ActivityWordFastRememberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeTextView etvChinese0, @NonNull MarqueeTextView etvChinese1,
      @NonNull MarqueeTextView etvChinese2, @NonNull MarqueeTextView etvChinese3,
      @NonNull MarqueeTextView etvChinese4, @NonNull MarqueeTextView etvChinese5,
      @NonNull MarqueeTextView etvChinese6, @NonNull MarqueeTextView etvChinese7,
      @NonNull EmphasisMarqueeTextView etvEnglish0, @NonNull EmphasisMarqueeTextView etvEnglish1,
      @NonNull EmphasisMarqueeTextView etvEnglish2, @NonNull EmphasisMarqueeTextView etvEnglish3,
      @NonNull EmphasisMarqueeTextView etvEnglish4, @NonNull EmphasisMarqueeTextView etvEnglish5,
      @NonNull EmphasisMarqueeTextView etvEnglish6, @NonNull EmphasisMarqueeTextView etvEnglish7,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeLinearLayout sll0,
      @NonNull ShapeLinearLayout sll1, @NonNull ShapeLinearLayout sll2,
      @NonNull ShapeLinearLayout sll3, @NonNull ShapeLinearLayout sll4,
      @NonNull ShapeLinearLayout sll5, @NonNull ShapeLinearLayout sll6,
      @NonNull ShapeLinearLayout sll7, @NonNull Space spLimit, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvSpellEn, @NonNull ShapeTextView tvNext,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.etvChinese0 = etvChinese0;
    this.etvChinese1 = etvChinese1;
    this.etvChinese2 = etvChinese2;
    this.etvChinese3 = etvChinese3;
    this.etvChinese4 = etvChinese4;
    this.etvChinese5 = etvChinese5;
    this.etvChinese6 = etvChinese6;
    this.etvChinese7 = etvChinese7;
    this.etvEnglish0 = etvEnglish0;
    this.etvEnglish1 = etvEnglish1;
    this.etvEnglish2 = etvEnglish2;
    this.etvEnglish3 = etvEnglish3;
    this.etvEnglish4 = etvEnglish4;
    this.etvEnglish5 = etvEnglish5;
    this.etvEnglish6 = etvEnglish6;
    this.etvEnglish7 = etvEnglish7;
    this.ivBack = ivBack;
    this.sll0 = sll0;
    this.sll1 = sll1;
    this.sll2 = sll2;
    this.sll3 = sll3;
    this.sll4 = sll4;
    this.sll5 = sll5;
    this.sll6 = sll6;
    this.sll7 = sll7;
    this.spLimit = spLimit;
    this.statusBar = statusBar;
    this.stvSpellEn = stvSpellEn;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
  }

  /**
   * Returns the root captured at bind time; after the single-argument inflate this view is
   * attached nowhere, so the caller must add it to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater does not turn the
   * root's layout attributes into LayoutParams, so the caller decides where and how getRoot() is
   * added.
   */
  @NonNull
  public static ActivityWordFastRememberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordFastRememberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams for the root and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_word_fast_remember, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; because addView runs before bind, a bind failure leaves the root
    // already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id in declaration order and stops at the first that is absent.
   * Example: if both sll3 and tv_tips are missing, the lookup breaks at sll3, id holds R.id.sll3,
   * and only that id is reported.
   */
  @NonNull
  public static ActivityWordFastRememberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    // Every break leaves this labeled block and skips the return, so execution falls through to
    // the throw below; the return at the end is reached only when all 30 lookups succeed.
    missingId: {
      id = R.id.etv_chinese_0;
      // findChildViewById returns null when the id is not found under rootView; its generic result
      // is cast to the local variable's type, so a view with the right id but the wrong class
      // fails here with ClassCastException instead of reaching the null check.
      MarqueeTextView etvChinese0 = ViewBindings.findChildViewById(rootView, id);
      if (etvChinese0 == null) {
        break missingId;
      }

      id = R.id.etv_chinese_1;
      MarqueeTextView etvChinese1 = ViewBindings.findChildViewById(rootView, id);
      if (etvChinese1 == null) {
        break missingId;
      }

      id = R.id.etv_chinese_2;
      MarqueeTextView etvChinese2 = ViewBindings.findChildViewById(rootView, id);
      if (etvChinese2 == null) {
        break missingId;
      }

      id = R.id.etv_chinese_3;
      MarqueeTextView etvChinese3 = ViewBindings.findChildViewById(rootView, id);
      if (etvChinese3 == null) {
        break missingId;
      }

      id = R.id.etv_chinese_4;
      MarqueeTextView etvChinese4 = ViewBindings.findChildViewById(rootView, id);
      if (etvChinese4 == null) {
        break missingId;
      }

      id = R.id.etv_chinese_5;
      MarqueeTextView etvChinese5 = ViewBindings.findChildViewById(rootView, id);
      if (etvChinese5 == null) {
        break missingId;
      }

      id = R.id.etv_chinese_6;
      MarqueeTextView etvChinese6 = ViewBindings.findChildViewById(rootView, id);
      if (etvChinese6 == null) {
        break missingId;
      }

      id = R.id.etv_chinese_7;
      MarqueeTextView etvChinese7 = ViewBindings.findChildViewById(rootView, id);
      if (etvChinese7 == null) {
        break missingId;
      }

      id = R.id.etv_english_0;
      EmphasisMarqueeTextView etvEnglish0 = ViewBindings.findChildViewById(rootView, id);
      if (etvEnglish0 == null) {
        break missingId;
      }

      id = R.id.etv_english_1;
      EmphasisMarqueeTextView etvEnglish1 = ViewBindings.findChildViewById(rootView, id);
      if (etvEnglish1 == null) {
        break missingId;
      }

      id = R.id.etv_english_2;
      EmphasisMarqueeTextView etvEnglish2 = ViewBindings.findChildViewById(rootView, id);
      if (etvEnglish2 == null) {
        break missingId;
      }

      id = R.id.etv_english_3;
      EmphasisMarqueeTextView etvEnglish3 = ViewBindings.findChildViewById(rootView, id);
      if (etvEnglish3 == null) {
        break missingId;
      }

      id = R.id.etv_english_4;
      EmphasisMarqueeTextView etvEnglish4 = ViewBindings.findChildViewById(rootView, id);
      if (etvEnglish4 == null) {
        break missingId;
      }

      id = R.id.etv_english_5;
      EmphasisMarqueeTextView etvEnglish5 = ViewBindings.findChildViewById(rootView, id);
      if (etvEnglish5 == null) {
        break missingId;
      }

      id = R.id.etv_english_6;
      EmphasisMarqueeTextView etvEnglish6 = ViewBindings.findChildViewById(rootView, id);
      if (etvEnglish6 == null) {
        break missingId;
      }

      id = R.id.etv_english_7;
      EmphasisMarqueeTextView etvEnglish7 = ViewBindings.findChildViewById(rootView, id);
      if (etvEnglish7 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sll0;
      ShapeLinearLayout sll0 = ViewBindings.findChildViewById(rootView, id);
      if (sll0 == null) {
        break missingId;
      }

      id = R.id.sll1;
      ShapeLinearLayout sll1 = ViewBindings.findChildViewById(rootView, id);
      if (sll1 == null) {
        break missingId;
      }

      id = R.id.sll2;
      ShapeLinearLayout sll2 = ViewBindings.findChildViewById(rootView, id);
      if (sll2 == null) {
        break missingId;
      }

      id = R.id.sll3;
      ShapeLinearLayout sll3 = ViewBindings.findChildViewById(rootView, id);
      if (sll3 == null) {
        break missingId;
      }

      id = R.id.sll4;
      ShapeLinearLayout sll4 = ViewBindings.findChildViewById(rootView, id);
      if (sll4 == null) {
        break missingId;
      }

      id = R.id.sll5;
      ShapeLinearLayout sll5 = ViewBindings.findChildViewById(rootView, id);
      if (sll5 == null) {
        break missingId;
      }

      id = R.id.sll6;
      ShapeLinearLayout sll6 = ViewBindings.findChildViewById(rootView, id);
      if (sll6 == null) {
        break missingId;
      }

      id = R.id.sll7;
      ShapeLinearLayout sll7 = ViewBindings.findChildViewById(rootView, id);
      if (sll7 == null) {
        break missingId;
      }

      id = R.id.sp_limit;
      Space spLimit = ViewBindings.findChildViewById(rootView, id);
      if (spLimit == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_spell_en;
      ShapeTextView stvSpellEn = ViewBindings.findChildViewById(rootView, id);
      if (stvSpellEn == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout; it runs only
      // after all child lookups succeed, so a missing child is reported first.
      return new ActivityWordFastRememberBinding((ConstraintLayout) rootView, etvChinese0,
          etvChinese1, etvChinese2, etvChinese3, etvChinese4, etvChinese5, etvChinese6, etvChinese7,
          etvEnglish0, etvEnglish1, etvEnglish2, etvEnglish3, etvEnglish4, etvEnglish5, etvEnglish6,
          etvEnglish7, ivBack, sll0, sll1, sll2, sll3, sll4, sll5, sll6, sll7, spLimit, statusBar,
          stvSpellEn, tvNext, tvTips);
    }
    // getResourceName returns the full package:type/entry form, such as
    // com.welvalor.memorizewords:id/tv_tips, so the message points at the exact id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
