/*
 * Binds an item layout rooted in a ConstraintLayout to thirteen named descendants, among them a
 * ViewPager2, a CircleIndicator3, a RecyclerView, a RadioGroup and three RadioButtons. inflate
 * creates the tree and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves every view before calling the private constructor, so a returned binding always has all
 * thirteen references set, and a missing view ends in an exception instead of a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ItemCleverRememberSplitPronounceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final and never null on an instance, because bind constructs only after
   * every lookup succeeded.
   */
  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final AppCompatImageView ivAudioSplitPronounce;

  @NonNull
  public final RadioButton rbGrammarSentence;

  @NonNull
  public final RadioButton rbNoSentence;

  @NonNull
  public final RadioButton rbPartOfSpeechSentence;

  @NonNull
  public final RecyclerView recyclerViewPhoneticSplit;

  @NonNull
  public final RadioGroup rgSentenceSwitch;

  @NonNull
  public final ShapeTextView stvSelectedPhonetic;

  @NonNull
  public final ShapeView sv1;

  @NonNull
  public final ShapeView sv2;

  @NonNull
  public final ShapeTextView tv1;

  @NonNull
  public final ShapeTextView tv2;

  @NonNull
  public final ViewPager2 viewPager2;

  private ItemCleverRememberSplitPronounceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator3 indicator, @NonNull AppCompatImageView ivAudioSplitPronounce,
      @NonNull RadioButton rbGrammarSentence, @NonNull RadioButton rbNoSentence,
      @NonNull RadioButton rbPartOfSpeechSentence,
      @NonNull RecyclerView recyclerViewPhoneticSplit, @NonNull RadioGroup rgSentenceSwitch,
      @NonNull ShapeTextView stvSelectedPhonetic, @NonNull ShapeView sv1, @NonNull ShapeView sv2,
      @NonNull ShapeTextView tv1, @NonNull ShapeTextView tv2, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivAudioSplitPronounce = ivAudioSplitPronounce;
    this.rbGrammarSentence = rbGrammarSentence;
    this.rbNoSentence = rbNoSentence;
    this.rbPartOfSpeechSentence = rbPartOfSpeechSentence;
    this.recyclerViewPhoneticSplit = recyclerViewPhoneticSplit;
    this.rgSentenceSwitch = rgSentenceSwitch;
    this.stvSelectedPhonetic = stvSelectedPhonetic;
    this.sv1 = sv1;
    this.sv2 = sv2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleverRememberSplitPronounceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without layout params built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleverRememberSplitPronounceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs; attaching is done below. The parent, when given, still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_clever_remember_split_pronounce, parent, false);
    // With attachToParent true a null parent fails on addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleverRememberSplitPronounceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and the labeled block ends at the first null. Because id is
    // reassigned before each lookup, after a break it still holds the failing id: if indicator is
    // missing, the first check breaks with id at R.id.indicator and none of the other twelve
    // lookups happen.
    missingId: {
      id = R.id.indicator;
      // findChildViewById searches the views under rootView by id, so a required view may sit at
      // any depth, not only as a direct child.
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_audio_split_pronounce;
      AppCompatImageView ivAudioSplitPronounce = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioSplitPronounce == null) {
        break missingId;
      }

      id = R.id.rb_grammar_sentence;
      RadioButton rbGrammarSentence = ViewBindings.findChildViewById(rootView, id);
      if (rbGrammarSentence == null) {
        break missingId;
      }

      id = R.id.rb_no_sentence;
      RadioButton rbNoSentence = ViewBindings.findChildViewById(rootView, id);
      if (rbNoSentence == null) {
        break missingId;
      }

      id = R.id.rb_part_of_speech_sentence;
      RadioButton rbPartOfSpeechSentence = ViewBindings.findChildViewById(rootView, id);
      if (rbPartOfSpeechSentence == null) {
        break missingId;
      }

      id = R.id.recycler_view_phonetic_split;
      RecyclerView recyclerViewPhoneticSplit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhoneticSplit == null) {
        break missingId;
      }

      id = R.id.rg_sentence_switch;
      RadioGroup rgSentenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgSentenceSwitch == null) {
        break missingId;
      }

      id = R.id.stv_selected_phonetic;
      ShapeTextView stvSelectedPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (stvSelectedPhonetic == null) {
        break missingId;
      }

      id = R.id.sv1;
      ShapeView sv1 = ViewBindings.findChildViewById(rootView, id);
      if (sv1 == null) {
        break missingId;
      }

      id = R.id.sv2;
      ShapeView sv2 = ViewBindings.findChildViewById(rootView, id);
      if (sv2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      ShapeTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      ShapeTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups passed; if it is not a ConstraintLayout
      // this throws ClassCastException instead of the missing-view error.
      return new ItemCleverRememberSplitPronounceBinding((ConstraintLayout) rootView, indicator,
          ivAudioSplitPronounce, rbGrammarSentence, rbNoSentence, rbPartOfSpeechSentence,
          recyclerViewPhoneticSplit, rgSentenceSwitch, stvSelectedPhonetic, sv1, sv2, tv1, tv2,
          viewPager2);
    }
    // Only a break reaches here; the id is converted to its resource name so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
