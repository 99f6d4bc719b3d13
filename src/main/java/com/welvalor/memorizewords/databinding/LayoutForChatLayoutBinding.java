/*
 * Binds the chat input layout, whose root is a LinearLayout holding a send button, a message
 * field, a frame around the plus icon, four image icons, a tab strip, a press-to-speak label and a
 * view pager. Both inflate overloads end in bind, which looks up each child by ID in a fixed order
 * and either builds the holder or throws naming the first absent ID. The holder keeps only these
 * references, set once in the private constructor, so callers reach views through fields rather
 * than repeated lookups.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.welvalor.memorizewords.R;

public final class LayoutForChatLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as LinearLayout; the cast in bind is what guarantees that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSendForChatLayout;

  @NonNull
  public final ShapeEditText etMsgForChatLayout;

  @NonNull
  public final FrameLayout flSendPlusForChatLayout;

  @NonNull
  public final ImageView ivEmojiForChatLayout;

  @NonNull
  public final ImageView ivKeyboardForChatLayout;

  @NonNull
  public final ImageView ivSendplusForChatLayout;

  @NonNull
  public final ImageView ivVoiceForChatLayout;

  @NonNull
  public final TabLayout tabLayoutForChatLayout;

  @NonNull
  public final TextView tvPressSpeakForChatLayout;

  @NonNull
  public final ViewPager viewPagerForChatLayout;

  /**
   * Private so that bind is the only way in, and bind passes only views it has found.
   */
  private LayoutForChatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnSendForChatLayout, @NonNull ShapeEditText etMsgForChatLayout,
      @NonNull FrameLayout flSendPlusForChatLayout, @NonNull ImageView ivEmojiForChatLayout,
      @NonNull ImageView ivKeyboardForChatLayout, @NonNull ImageView ivSendplusForChatLayout,
      @NonNull ImageView ivVoiceForChatLayout, @NonNull TabLayout tabLayoutForChatLayout,
      @NonNull TextView tvPressSpeakForChatLayout, @NonNull ViewPager viewPagerForChatLayout) {
    this.rootView = rootView;
    this.btnSendForChatLayout = btnSendForChatLayout;
    this.etMsgForChatLayout = etMsgForChatLayout;
    this.flSendPlusForChatLayout = flSendPlusForChatLayout;
    this.ivEmojiForChatLayout = ivEmojiForChatLayout;
    this.ivKeyboardForChatLayout = ivKeyboardForChatLayout;
    this.ivSendplusForChatLayout = ivSendplusForChatLayout;
    this.ivVoiceForChatLayout = ivVoiceForChatLayout;
    this.tabLayoutForChatLayout = tabLayoutForChatLayout;
    this.tvPressSpeakForChatLayout = tvPressSpeakForChatLayout;
    this.viewPagerForChatLayout = viewPagerForChatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the layout params declared on the XML root are
    // not applied.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static LayoutForChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted: attaching inside inflate would
    // return the parent instead of the layout root that bind needs, while passing parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_for_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast before construction throws ClassCastException;
   * each of the ten child IDs must be found beneath it, or a NullPointerException is thrown.
   */
  @NonNull
  public static LayoutForChatLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the absent view. Example: if the message field is missing, the button is found first,
    // id holds R.id.et_msg_for_chat_layout, and the remaining eight lookups never run.
    missingId: {
      id = R.id.btn_send_for_chat_layout;
      ShapeButton btnSendForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSendForChatLayout == null) {
        break missingId;
      }

      id = R.id.et_msg_for_chat_layout;
      ShapeEditText etMsgForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (etMsgForChatLayout == null) {
        break missingId;
      }

      id = R.id.fl_send_plus_for_chat_layout;
      FrameLayout flSendPlusForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSendPlusForChatLayout == null) {
        break missingId;
      }

      id = R.id.iv_emoji_for_chat_layout;
      ImageView ivEmojiForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiForChatLayout == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_for_chat_layout;
      ImageView ivKeyboardForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardForChatLayout == null) {
        break missingId;
      }

      id = R.id.iv_sendplus_for_chat_layout;
      ImageView ivSendplusForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivSendplusForChatLayout == null) {
        break missingId;
      }

      id = R.id.iv_voice_for_chat_layout;
      ImageView ivVoiceForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceForChatLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_for_chat_layout;
      TabLayout tabLayoutForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutForChatLayout == null) {
        break missingId;
      }

      id = R.id.tv_press_speak_for_chat_layout;
      TextView tvPressSpeakForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPressSpeakForChatLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_for_chat_layout;
      ViewPager viewPagerForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForChatLayout == null) {
        break missingId;
      }

      return new LayoutForChatLayoutBinding((LinearLayout) rootView, btnSendForChatLayout,
          etMsgForChatLayout, flSendPlusForChatLayout, ivEmojiForChatLayout,
          ivKeyboardForChatLayout, ivSendplusForChatLayout, ivVoiceForChatLayout,
          tabLayoutForChatLayout, tvPressSpeakForChatLayout, viewPagerForChatLayout);
    }
    // Converts the numeric ID to its resource name so the message is readable, for example one
    // ending in id/et_msg_for_chat_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
