/*
 * Binds the activity_unit_words_list_pure_to_print layout and gives typed, final references to
 * thirty of its views plus the ConstraintLayout root. Both inflate overloads go through the
 * three-argument version, which inflates the layout detached, attaches it if asked and then calls
 * bind. bind can also be called on its own with a view that is already inflated. bind looks up
 * each id in a fixed order and runs the constructor only after every lookup succeeds, so a
 * returned instance never has a null field. One missing view stops the whole bind with an
 * exception that names the first absent id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.actor.myandroidframework.widget.BaseSpinner;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Holds no state except the references captured at construction, and never searches the hierarchy
 * again, so views added or swapped in later are not reflected in these final fields.
 */
public final class ActivityUnitWordsListPureToPrintBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseSpinner bsSort;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivSeeting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSwitchExplain;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbAllDisplay;

  @NonNull
  public final RadioButton rbMean;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioButton rbWord;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgOne;

  @NonNull
  public final RadioGroup rgTwo;

  @NonNull
  public final ShapeTextView sivZx;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tvGo2Main;

  @NonNull
  public final AppCompatTextView tvGradeName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSort1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnitName;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  /**
   * Declared as plain View, so bind accepts any widget class found under R.id.view. The same holds
   * for viewLine2 and viewLine3.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind. Arguments must follow this exact order: several
   * neighbours share a type, for example seven RadioButtons in a row, and a swapped pair would
   * still compile.
   */
  private ActivityUnitWordsListPureToPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseSpinner bsSort, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivPrint,
      @NonNull ImageView ivSeeting, @NonNull ImageView ivShare,
      @NonNull AppCompatImageView ivSwitchExplain, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbAllDisplay, @NonNull RadioButton rbMean, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbStudy, @NonNull RadioButton rbWord, @NonNull RadioButton rbYes,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgOne, @NonNull RadioGroup rgTwo,
      @NonNull ShapeTextView sivZx, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tvGo2Main, @NonNull AppCompatTextView tvGradeName,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvSort, @NonNull TextView tvSort1,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvUnitName,
      @NonNull AppCompatTextView tvWordsCount, @NonNull View view, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bsSort = bsSort;
    this.ivBack = ivBack;
    this.ivPrint = ivPrint;
    this.ivSeeting = ivSeeting;
    this.ivShare = ivShare;
    this.ivSwitchExplain = ivSwitchExplain;
    this.rbAll = rbAll;
    this.rbAllDisplay = rbAllDisplay;
    this.rbMean = rbMean;
    this.rbNo = rbNo;
    this.rbStudy = rbStudy;
    this.rbWord = rbWord;
    this.rbYes = rbYes;
    this.recyclerView = recyclerView;
    this.rgOne = rgOne;
    this.rgTwo = rgTwo;
    this.sivZx = sivZx;
    this.statusBar = statusBar;
    this.tvGo2Main = tvGo2Main;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvSort = tvSort;
    this.tvSort1 = tvSort1;
    this.tvTitle = tvTitle;
    this.tvUnitName = tvUnitName;
    this.tvWordsCount = tvWordsCount;
    this.view = view;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewPager = viewPager;
  }

  /**
   * Returns the object bind received rather than looking anything up, so every field is a
   * descendant of the view returned here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and its layout_ attributes have no
   * parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityUnitWordsListPureToPrintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitWordsListPureToPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflate with true returns the parent instead of the new
    // root, and bind needs the root. The parent, when given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_unit_words_list_pure_to_print, parent, false);
    // A true flag needs a non-null parent, since addView on null throws NullPointerException. The
    // one-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if an id is missing the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * rootView must really be a ConstraintLayout. The final constructor call casts it and throws
   * ClassCastException for any other type, even after all lookups succeed.
   */
  @NonNull
  public static ActivityUnitWordsListPureToPrintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id,
    // and the code after the block reports it. Lookups run in the order written, so if both
    // iv_back and tv_title are absent, only iv_back is named.
    missingId: {
      id = R.id.bs_sort;
      // The lookup result is cast to the variable's declared type. A view of an unrelated class
      // under this id therefore throws ClassCastException instead of reaching the null check.
      BaseSpinner bsSort = ViewBindings.findChildViewById(rootView, id);
      if (bsSort == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.iv_seeting;
      ImageView ivSeeting = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_switch_explain;
      AppCompatImageView ivSwitchExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchExplain == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_all_display;
      RadioButton rbAllDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rbAllDisplay == null) {
        break missingId;
      }

      id = R.id.rb_mean;
      RadioButton rbMean = ViewBindings.findChildViewById(rootView, id);
      if (rbMean == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_study;
      RadioButton rbStudy = ViewBindings.findChildViewById(rootView, id);
      if (rbStudy == null) {
        break missingId;
      }

      id = R.id.rb_word;
      RadioButton rbWord = ViewBindings.findChildViewById(rootView, id);
      if (rbWord == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_one;
      RadioGroup rgOne = ViewBindings.findChildViewById(rootView, id);
      if (rgOne == null) {
        break missingId;
      }

      id = R.id.rg_two;
      RadioGroup rgTwo = ViewBindings.findChildViewById(rootView, id);
      if (rgTwo == null) {
        break missingId;
      }

      id = R.id.siv_zx;
      ShapeTextView sivZx = ViewBindings.findChildViewById(rootView, id);
      if (sivZx == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_go2_main;
      AppCompatTextView tvGo2Main = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2Main == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      AppCompatTextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort1;
      TextView tvSort1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      AppCompatTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. Arguments follow the constructor's
      // parameter order exactly.
      return new ActivityUnitWordsListPureToPrintBinding((ConstraintLayout) rootView, bsSort,
          ivBack, ivPrint, ivSeeting, ivShare, ivSwitchExplain, rbAll, rbAllDisplay, rbMean, rbNo,
          rbStudy, rbWord, rbYes, recyclerView, rgOne, rgTwo, sivZx, statusBar, tvGo2Main,
          tvGradeName, tvName, tvSort, tvSort1, tvTitle, tvUnitName, tvWordsCount, view, viewLine2,
          viewLine3, viewPager);
    }
    // Reached only through a break, so id is the failing lookup's id. getResourceName turns it
    // into package:type/entry form, so a missing rb_yes is reported with the entry name rb_yes.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract. The message lists only
    // one id even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
