/*
 * Holds typed references to the ConstraintLayout root of R.layout.activity_word_expansion and
 * twelve of its child views: a ShapeEditText, a back AppCompatImageView, a RadioGroup, four
 * RadioButtons, a ShapeImageView, a StatusBarHeightView, a BaseTabLayout, a ShapeTextView and a
 * ScrollableViewPager. Both inflate overloads build the tree and delegate to bind. bind resolves
 * each child by id and constructs the instance only if all twelve exist, so every field is
 * non-null once an instance is returned. bind can also be used on its own with a root inflated
 * elsewhere.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseTabLayout;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.viewpager.ScrollableViewPager;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityWordExpansionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RadioButton rbAffix;

  @NonNull
  public final RadioButton rbIpa;

  @NonNull
  public final RadioButton rbWord;

  @NonNull
  public final RadioButton rbZrpd;

  /**
   * Kept separate from the four RadioButton fields; bind finds each button by its own id, so
   * nothing here checks that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgWordExspansion;

  @NonNull
  public final ShapeImageView spSwitch;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final BaseTabLayout tabLayout;

  @NonNull
  public final ShapeTextView tvTitleWord;

  @NonNull
  public final ScrollableViewPager viewPager;

  private ActivityWordExpansionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etInput, @NonNull AppCompatImageView ivBack,
      @NonNull RadioButton rbAffix, @NonNull RadioButton rbIpa, @NonNull RadioButton rbWord,
      @NonNull RadioButton rbZrpd, @NonNull RadioGroup rgWordExspansion,
      @NonNull ShapeImageView spSwitch, @NonNull StatusBarHeightView statusBar,
      @NonNull BaseTabLayout tabLayout, @NonNull ShapeTextView tvTitleWord,
      @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.rbAffix = rbAffix;
    this.rbIpa = rbIpa;
    this.rbWord = rbWord;
    this.rbZrpd = rbZrpd;
    this.rgWordExspansion = rgWordExspansion;
    this.spSwitch = spSwitch;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvTitleWord = tvTitleWord;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater only uses parent for layout params; the
    // explicit addView below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_expansion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordExpansionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so when a check fails and breaks out, id holds the id
    // of that first missing view; the twelve lookups run from et_input to view_pager in the order
    // below.
    missingId: {
      id = R.id.et_input;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_affix;
      // rb_affix, rb_ipa, rb_word and rb_zrpd all resolve to RadioButton, so only distinct ids in
      // the layout keep them apart.
      RadioButton rbAffix = ViewBindings.findChildViewById(rootView, id);
      if (rbAffix == null) {
        break missingId;
      }

      id = R.id.rb_ipa;
      RadioButton rbIpa = ViewBindings.findChildViewById(rootView, id);
      if (rbIpa == null) {
        break missingId;
      }

      id = R.id.rb_word;
      RadioButton rbWord = ViewBindings.findChildViewById(rootView, id);
      if (rbWord == null) {
        break missingId;
      }

      id = R.id.rb_zrpd;
      RadioButton rbZrpd = ViewBindings.findChildViewById(rootView, id);
      if (rbZrpd == null) {
        break missingId;
      }

      id = R.id.rg_word_exspansion;
      RadioGroup rgWordExspansion = ViewBindings.findChildViewById(rootView, id);
      if (rgWordExspansion == null) {
        break missingId;
      }

      id = R.id.sp_switch;
      ShapeImageView spSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spSwitch == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      BaseTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_word;
      ShapeTextView tvTitleWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWord == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Four RadioButton arguments appear one after another, so reordering them would still
      // compile but bind the wrong buttons.
      return new ActivityWordExpansionBinding((ConstraintLayout) rootView, etInput, ivBack,
          rbAffix, rbIpa, rbWord, rbZrpd, rgWordExspansion, spSwitch, statusBar, tabLayout,
          tvTitleWord, viewPager);
    }
    // For instance, if everything up to sp_switch is found but status_bar is not, id is
    // R.id.status_bar and the exception message ends with its resource name in the form
    // package:id/status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
