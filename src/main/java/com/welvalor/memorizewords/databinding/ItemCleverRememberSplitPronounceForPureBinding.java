/*
 * Gives typed access to thirteen views inside an item layout whose root is a ConstraintLayout: a
 * CircleIndicator3, a ViewPager2, a RecyclerView, a RadioGroup, three RadioButtons and several
 * shape views. Both inflate overloads create the tree from this class's layout and pass it to
 * bind, which finds every required view by id and only then builds the instance through the
 * private constructor. A tree lacking any of them produces an exception naming the first absent
 * id, never a binding with null fields.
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

public final class ItemCleverRememberSplitPronounceForPureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final view fields are assigned once in the constructor and are non-null because bind
   * rejects any tree where a lookup returns null.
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

  private ItemCleverRememberSplitPronounceForPureBinding(@NonNull ConstraintLayout rootView,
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
   * getRoot returns the ConstraintLayout the root was cast to, a narrower type than ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleverRememberSplitPronounceForPureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached and its layout params come from
    // no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleverRememberSplitPronounceForPureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it returns the layout root and not parent, which bind
    // needs; parent is still passed so the root gets layout params matching it.
    View root = inflater.inflate(R.layout.item_clever_remember_split_pronounce_for_pure, parent, false);
    // Callers passing attachToParent true must also pass a non-null parent, since addView is then
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleverRememberSplitPronounceForPureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so when one returns null the break leaves this block with
    // id set to that view. Example: if the first twelve views exist but view_pager2 does not, the
    // last check breaks with id at R.id.view_pager2 and the message below names it.
    missingId: {
      id = R.id.indicator;
      // Lookups search the subtree under rootView by id, so nesting depth does not matter; a
      // rootView that is not a ViewGroup has no children and fails this first check.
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

      // Only when every lookup succeeded does the root get cast; a root of another type then
      // throws ClassCastException.
      return new ItemCleverRememberSplitPronounceForPureBinding((ConstraintLayout) rootView,
          indicator, ivAudioSplitPronounce, rbGrammarSentence, rbNoSentence, rbPartOfSpeechSentence,
          recyclerViewPhoneticSplit, rgSentenceSwitch, stvSelectedPhonetic, sv1, sv2, tv1, tv2,
          viewPager2);
    }
    // getResourceName maps the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
