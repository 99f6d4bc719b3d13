/*
 * Binds the views of the fragment_break2_pure layout to typed final fields, so callers reach each
 * child without looking it up again. Control enters through one of the two inflate methods, which
 * inflate the layout and may attach it to a parent, or through bind when the view tree already
 * exists; both inflate paths end in bind. bind looks up 48 required children by id in a fixed
 * order and wraps the included status layout in its own binding. Only when every lookup succeeds
 * does it call the private constructor, so a built instance never holds a null field; otherwise it
 * throws a NullPointerException naming the id that failed.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TangibleShapeImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Holds one final reference per child that bind requires, plus the root, and none of them can be
 * reassigned after construction, so a binding reflects the view tree as it was when bind ran and a
 * new inflate or bind call is needed for each new tree.
 */
public final class FragmentBreak2PureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout;
   * bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomOpera;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ShapeTextView contentScore;

  /**
   * Unlike the other fields this is a binding, not a view: bind finds the included layout's root
   * by R.id.il_status and wraps it, so that layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear6Binding ilStatus;

  @NonNull
  public final StateListImageView ivAddBook;

  @NonNull
  public final StateListImageView ivAddKnow;

  @NonNull
  public final StateListImageView ivAddLike;

  @NonNull
  public final ImageView ivContentResult;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSlowPlay;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayoutCompat ll01;

  @NonNull
  public final LinearLayoutCompat ll02;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final MaterialRatingBar rbContentEvl;

  @NonNull
  public final MaterialRatingBar rbEvl;

  @NonNull
  public final RecyclerView recyclerViewAnswer;

  @NonNull
  public final RecyclerView recyclerViewContent;

  @NonNull
  public final ShapeImageView sivPlayCorn;

  @NonNull
  public final ShapeImageView sivPlayRecord;

  @NonNull
  public final TangibleShapeImageView sivSoundRecord;

  @NonNull
  public final ShapeImageView spBg;

  @NonNull
  public final TextView tvAccuracyScore;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvAddKnow;

  @NonNull
  public final TextView tvAddLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentMean;

  @NonNull
  public final TextView tvContentResult;

  @NonNull
  public final TextView tvFluencyScore;

  @NonNull
  public final TextView tvIntegrityScore;

  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPhoneticUk;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  @NonNull
  public final ShapeTextView tvPrevious;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsRecord;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final GradientTextView tvWord;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final ConstraintLayout word;

  /**
   * Private, so the only way to build an instance is bind, which calls it after every lookup has
   * returned non-null; the parameter order must match the argument order at the return in bind,
   * because many parameters share a type and a swapped pair would still compile yet wire the wrong
   * views.
   */
  private FragmentBreak2PureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOpera, @NonNull ConstraintLayout content,
      @NonNull ShapeTextView contentScore, @NonNull LayoutDetailJdBottomOpear6Binding ilStatus,
      @NonNull StateListImageView ivAddBook, @NonNull StateListImageView ivAddKnow,
      @NonNull StateListImageView ivAddLike, @NonNull ImageView ivContentResult,
      @NonNull ImageView ivGif, @NonNull ImageView ivList, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivResult, @NonNull ImageView ivSlowPlay,
      @NonNull ImageView ivTips, @NonNull LinearLayoutCompat ll01,
      @NonNull LinearLayoutCompat ll02, @NonNull NestedScrollView nsv1,
      @NonNull MaterialRatingBar rbContentEvl, @NonNull MaterialRatingBar rbEvl,
      @NonNull RecyclerView recyclerViewAnswer, @NonNull RecyclerView recyclerViewContent,
      @NonNull ShapeImageView sivPlayCorn, @NonNull ShapeImageView sivPlayRecord,
      @NonNull TangibleShapeImageView sivSoundRecord, @NonNull ShapeImageView spBg,
      @NonNull TextView tvAccuracyScore, @NonNull TextView tvAddBook, @NonNull TextView tvAddKnow,
      @NonNull TextView tvAddLike, @NonNull TextView tvContent, @NonNull TextView tvContentMean,
      @NonNull TextView tvContentResult, @NonNull TextView tvFluencyScore,
      @NonNull TextView tvIntegrityScore, @NonNull VerticalScrollableTextView tvMeans,
      @NonNull ShapeTextView tvNext, @NonNull AppCompatTextView tvPhoneticUk,
      @NonNull AppCompatTextView tvPhoneticUs, @NonNull ShapeTextView tvPrevious,
      @NonNull TextView tvScore, @NonNull TextView tvTips, @NonNull TextView tvTipsRecord,
      @NonNull TextView tvTotalScore, @NonNull GradientTextView tvWord, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull ConstraintLayout word) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // tested each value first.
    this.rootView = rootView;
    this.bottomOpera = bottomOpera;
    this.content = content;
    this.contentScore = contentScore;
    this.ilStatus = ilStatus;
    this.ivAddBook = ivAddBook;
    this.ivAddKnow = ivAddKnow;
    this.ivAddLike = ivAddLike;
    this.ivContentResult = ivContentResult;
    this.ivGif = ivGif;
    this.ivList = ivList;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivResult = ivResult;
    this.ivSlowPlay = ivSlowPlay;
    this.ivTips = ivTips;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.nsv1 = nsv1;
    this.rbContentEvl = rbContentEvl;
    this.rbEvl = rbEvl;
    this.recyclerViewAnswer = recyclerViewAnswer;
    this.recyclerViewContent = recyclerViewContent;
    this.sivPlayCorn = sivPlayCorn;
    this.sivPlayRecord = sivPlayRecord;
    this.sivSoundRecord = sivSoundRecord;
    this.spBg = spBg;
    this.tvAccuracyScore = tvAccuracyScore;
    this.tvAddBook = tvAddBook;
    this.tvAddKnow = tvAddKnow;
    this.tvAddLike = tvAddLike;
    this.tvContent = tvContent;
    this.tvContentMean = tvContentMean;
    this.tvContentResult = tvContentResult;
    this.tvFluencyScore = tvFluencyScore;
    this.tvIntegrityScore = tvIntegrityScore;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvPrevious = tvPrevious;
    this.tvScore = tvScore;
    this.tvTips = tvTips;
    this.tvTipsRecord = tvTipsRecord;
    this.tvTotalScore = tvTotalScore;
    this.tvWord = tvWord;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.word = word;
  }

  /**
   * Returns the same root view bind received, from which the whole inflated tree is reachable.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached; the caller adds the returned root itself if it needs to.
   */
  @NonNull
  public static FragmentBreak2PureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters for the root from that container;
   * attachToParent true requires a non-null parent, because the parent is then dereferenced to add
   * the root.
   */
  @NonNull
  public static FragmentBreak2PureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the step below is the single place the root joins
    // the parent, and the value returned here is always the layout's root rather than the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_break2_pure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the tree whether it was attached or not, so a missing id fails the same way in
    // both cases; when attached, the root stays in the parent even if bind throws.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree whose root must be a ConstraintLayout, since it is cast at
   * the end, and which must contain every id looked up below; otherwise it throws rather than
   * returning a partial binding.
   */
  @NonNull
  public static FragmentBreak2PureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block acts as a single jump target: any break skips the return and lands on the
    // error path after the block, giving one shared exit for all 48 possible failures.
    missingId: {
      // The id is assigned before each lookup, not after, so when a lookup fails the variable
      // already names the view that was not found.
      id = R.id.bottom_opera;
      // findChildViewById returns null on no match instead of throwing; its generic result is cast
      // to the declared variable type, so a view of a different class under this id fails with
      // ClassCastException at this assignment rather than at the null check.
      ConstraintLayout bottomOpera = ViewBindings.findChildViewById(rootView, id);
      if (bottomOpera == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_score;
      ShapeTextView contentScore = ViewBindings.findChildViewById(rootView, id);
      if (contentScore == null) {
        break missingId;
      }

      id = R.id.il_status;
      // Looked up as a plain View because the id marks an included layout's root; its concrete
      // type is left to the wrapping binding on the next line.
      View ilStatus = ViewBindings.findChildViewById(rootView, id);
      if (ilStatus == null) {
        break missingId;
      }
      // The nested bind runs at once, in the middle of this sequence, so its own lookups happen
      // before iv_add_book is checked; the wrapper it returns, not the raw view, is what gets
      // stored.
      LayoutDetailJdBottomOpear6Binding binding_ilStatus = LayoutDetailJdBottomOpear6Binding.bind(ilStatus);

      id = R.id.iv_add_book;
      StateListImageView ivAddBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBook == null) {
        break missingId;
      }

      id = R.id.iv_add_know;
      StateListImageView ivAddKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddKnow == null) {
        break missingId;
      }

      id = R.id.iv_add_like;
      StateListImageView ivAddLike = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLike == null) {
        break missingId;
      }

      id = R.id.iv_content_result;
      ImageView ivContentResult = ViewBindings.findChildViewById(rootView, id);
      if (ivContentResult == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_slow_play;
      ImageView ivSlowPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSlowPlay == null) {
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

      id = R.id.rb_content_evl;
      MaterialRatingBar rbContentEvl = ViewBindings.findChildViewById(rootView, id);
      if (rbContentEvl == null) {
        break missingId;
      }

      id = R.id.rb_evl;
      MaterialRatingBar rbEvl = ViewBindings.findChildViewById(rootView, id);
      if (rbEvl == null) {
        break missingId;
      }

      // Both RecyclerViews are only found here; nothing in this class sets adapters or layout
      // managers on them.
      id = R.id.recycler_view_answer;
      RecyclerView recyclerViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnswer == null) {
        break missingId;
      }

      id = R.id.recycler_view_content;
      RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.siv_play_corn;
      ShapeImageView sivPlayCorn = ViewBindings.findChildViewById(rootView, id);
      if (sivPlayCorn == null) {
        break missingId;
      }

      id = R.id.siv_play_record;
      ShapeImageView sivPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (sivPlayRecord == null) {
        break missingId;
      }

      id = R.id.siv_sound_record;
      TangibleShapeImageView sivSoundRecord = ViewBindings.findChildViewById(rootView, id);
      if (sivSoundRecord == null) {
        break missingId;
      }

      id = R.id.sp_bg;
      ShapeImageView spBg = ViewBindings.findChildViewById(rootView, id);
      if (spBg == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_score;
      TextView tvAccuracyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyScore == null) {
        break missingId;
      }

      id = R.id.tv_add_book;
      TextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tv_add_know;
      TextView tvAddKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKnow == null) {
        break missingId;
      }

      id = R.id.tv_add_like;
      TextView tvAddLike = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_mean;
      TextView tvContentMean = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMean == null) {
        break missingId;
      }

      id = R.id.tv_content_result;
      TextView tvContentResult = ViewBindings.findChildViewById(rootView, id);
      if (tvContentResult == null) {
        break missingId;
      }

      id = R.id.tv_fluency_score;
      TextView tvFluencyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyScore == null) {
        break missingId;
      }

      id = R.id.tv_integrity_score;
      TextView tvIntegrityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrityScore == null) {
        break missingId;
      }

      // Declared as VerticalScrollableTextView, so a view with this id of any other class would
      // fail the implicit cast on this line.
      id = R.id.tv_means;
      VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      id = R.id.tv_previous;
      ShapeTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_record;
      TextView tvTipsRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRecord == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Example: if the layout lacked tv_word, every earlier lookup would pass, this check would
      // break with id equal to R.id.tv_word, and the error path would report a resource name
      // ending in id/tv_word.
      id = R.id.tv_word;
      GradientTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 48 views were found and every constructor
      // argument is non-null.
      id = R.id.word;
      ConstraintLayout word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all lookups have already succeeded.
      return new FragmentBreak2PureBinding((ConstraintLayout) rootView, bottomOpera, content,
          contentScore, binding_ilStatus, ivAddBook, ivAddKnow, ivAddLike, ivContentResult, ivGif,
          ivList, ivNext, ivPlay, ivResult, ivSlowPlay, ivTips, ll01, ll02, nsv1, rbContentEvl,
          rbEvl, recyclerViewAnswer, recyclerViewContent, sivPlayCorn, sivPlayRecord, sivSoundRecord,
          spBg, tvAccuracyScore, tvAddBook, tvAddKnow, tvAddLike, tvContent, tvContentMean,
          tvContentResult, tvFluencyScore, tvIntegrityScore, tvMeans, tvNext, tvPhoneticUk,
          tvPhoneticUs, tvPrevious, tvScore, tvTips, tvTipsRecord, tvTotalScore, tvWord, viewLine,
          viewLine1, word);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // the number into its package:type/entry name, and would itself throw
    // Resources.NotFoundException if the id had no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so it also propagates unchanged out of both inflate
    // methods; the message carries the resource name rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
