/*
 * Holds typed references to the eight text views of the
 * item_learn_records_fragment_breakthrough_practice layout and to its ConstraintLayout root.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up each child id in turn and
 * either returns a binding with every field set or throws, so no field of an existing binding is
 * null. The fields are final and set once in the private constructor, which only bind calls.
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

public final class ItemLearnRecordsFragmentBreakthroughPracticeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvCgjgState;

  @NonNull
  public final AppCompatTextView tvCgzNum;

  @NonNull
  public final AppCompatTextView tvJscgTime;

  @NonNull
  public final AppCompatTextView tvKscgTime;

  @NonNull
  public final AppCompatTextView tvPxcsState;

  @NonNull
  public final AppCompatTextView tvTxcsState;

  private ItemLearnRecordsFragmentBreakthroughPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvBookName,
      @NonNull AppCompatTextView tvCgjgState, @NonNull AppCompatTextView tvCgzNum,
      @NonNull AppCompatTextView tvJscgTime, @NonNull AppCompatTextView tvKscgTime,
      @NonNull AppCompatTextView tvPxcsState, @NonNull AppCompatTextView tvTxcsState) {
    this.rootView = rootView;
    this.tv3 = tv3;
    this.tvBookName = tvBookName;
    this.tvCgjgState = tvCgjgState;
    this.tvCgzNum = tvCgzNum;
    this.tvJscgTime = tvJscgTime;
    this.tvKscgTime = tvKscgTime;
    this.tvPxcsState = tvPxcsState;
    this.tvTxcsState = tvTxcsState;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnRecordsFragmentBreakthroughPracticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into LayoutParams; use the
    // three-argument form when the row will be placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnRecordsFragmentBreakthroughPracticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater builds LayoutParams that suit it, while false keeps it
    // from attaching. Attaching is then done only when asked. With attachToParent true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_learn_records_fragment_breakthrough_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnRecordsFragmentBreakthroughPracticeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookups run in field order, tv3 first. If tv3 and tv_cgz_num are both absent, id still holds
    // R.id.tv3 when the block is left, so only tv3 is reported.
    missingId: {
      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_cgjg_state;
      AppCompatTextView tvCgjgState = ViewBindings.findChildViewById(rootView, id);
      if (tvCgjgState == null) {
        break missingId;
      }

      id = R.id.tv_cgz_num;
      AppCompatTextView tvCgzNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCgzNum == null) {
        break missingId;
      }

      id = R.id.tv_jscg_time;
      AppCompatTextView tvJscgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJscgTime == null) {
        break missingId;
      }

      id = R.id.tv_kscg_time;
      AppCompatTextView tvKscgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKscgTime == null) {
        break missingId;
      }

      id = R.id.tv_pxcs_state;
      AppCompatTextView tvPxcsState = ViewBindings.findChildViewById(rootView, id);
      if (tvPxcsState == null) {
        break missingId;
      }

      id = R.id.tv_txcs_state;
      AppCompatTextView tvTxcsState = ViewBindings.findChildViewById(rootView, id);
      if (tvTxcsState == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new ItemLearnRecordsFragmentBreakthroughPracticeBinding((ConstraintLayout) rootView,
          tv3, tvBookName, tvCgjgState, tvCgzNum, tvJscgTime, tvKscgTime, tvPxcsState,
          tvTxcsState);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tv3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
