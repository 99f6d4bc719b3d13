/*
 * Binds the dialog_download_book_audios layout, exposing a download icon, a DonutProgress ring, a
 * Space, a ShapeView, download and tip texts, and a progress text as final fields. Both inflate
 * forms hand the inflated tree to bind, which resolves all seven children by ID in a fixed order
 * and throws on the first one missing, so a returned binding always has every view. getRoot
 * returns the ShapeConstraintLayout passed into bind.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class DialogDownloadBookAudiosBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  /**
   * A DonutProgress ring from the circleprogress library; its progress values and colours are set
   * through that library's own API.
   */
  @NonNull
  public final DonutProgress progressView;

  /**
   * Even this spacer is required: if the layout drops the space ID, bind throws rather than
   * leaving the field null.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final AppCompatTextView tvDownload;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields, so only the TextView API is
   * reachable without a cast.
   */
  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogDownloadBookAudiosBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull DonutProgress progressView,
      @NonNull Space space, @NonNull ShapeView sv, @NonNull AppCompatTextView tvDownload,
      @NonNull TextView tvProgress, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.progressView = progressView;
    this.space = space;
    this.sv = sv;
    this.tvDownload = tvDownload;
    this.tvProgress = tvProgress;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBookAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBookAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's root rather than the parent, so bind gets
    // the view it must search; the parent only informs layout params.
    View root = inflater.inflate(R.layout.dialog_download_book_audios, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBookAudiosBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps to the throw below with id still holding the ID that was
    // not found; lookups run in the order written, so if iv_download and progress_view exist but
    // space is absent, the message names space.
    missingId: {
      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.progress_view;
      DonutProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown after all lookups pass.
      return new DialogDownloadBookAudiosBinding((ShapeConstraintLayout) rootView, ivDownload,
          progressView, space, sv, tvDownload, tvProgress, tvTips);
    }
    // Maps the failed numeric ID to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
