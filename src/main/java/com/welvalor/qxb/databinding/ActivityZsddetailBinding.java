/*
 * Binds the detail-screen layout R.layout.activity_zsddetail to seven typed views under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which finds each
 * view by id and builds the binding through the private constructor, or throws naming the first id
 * it could not find.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.TitleTextView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityZsddetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TitleTextView title;

  /**
   * Typed as the WebView from com.tencent.smtt.sdk, not android.webkit; the layout's view with id
   * web_view must be that class or a subclass.
   */
  @NonNull
  public final WebView webView;

  private ActivityZsddetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView banner, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView hint, @NonNull AppCompatImageView ivBack,
      @NonNull StatusBarHeightView statusBar, @NonNull TitleTextView title,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.close = close;
    this.hint = hint;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZsddetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZsddetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate returns the layout's own root, the view that bind casts;
    // attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_zsddetail, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZsddetailBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can name the id whose lookup broke out.
    int id;
    missingId: {
      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // StatusBarHeightView comes from com.actor.myandroidframework; the generic result is cast to
      // it here, so a plain View under this id fails with a ClassCastException.
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the passed root to be a
      // ConstraintLayout.
      return new ActivityZsddetailBinding((ConstraintLayout) rootView, banner, close, hint, ivBack,
          statusBar, title, webView);
    }
    // For example, a layout lacking the close view leaves id at R.id.close, and the message ends
    // with that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
