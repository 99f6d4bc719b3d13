/*
 * Wraps the item_learn_records_fragment_everyday_learn layout: five text views plus the
 * ConstraintLayout root, held in final fields. Both inflate methods lead to bind, which looks up
 * each child id and either returns a complete binding or throws naming the first id it could not
 * find. getRoot hands back the stored root for the caller to attach or show.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ItemLearnRecordsFragmentEverydayLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvAlreadyLearned;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  private ItemLearnRecordsFragmentEverydayLearnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tvAlreadyLearned,
      @NonNull AppCompatTextView tvBookName, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvAlreadyLearned = tvAlreadyLearned;
    this.tvBookName = tvBookName;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnRecordsFragmentEverydayLearnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnRecordsFragmentEverydayLearnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; it is attached below and only when attachToParent is
    // true, in which case parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_learn_records_fragment_everyday_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnRecordsFragmentEverydayLearnBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Order matters for the error: with tv_end_time and tv_start_time both missing, the block is
    // left at tv_end_time and that id is the one reported.
    missingId: {
      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_already_learned;
      AppCompatTextView tvAlreadyLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyLearned == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Only reached after all five views were found; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new ItemLearnRecordsFragmentEverydayLearnBinding((ConstraintLayout) rootView, tv1,
          tvAlreadyLearned, tvBookName, tvEndTime, tvStartTime);
    }
    // Turns the numeric id left by the block into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
