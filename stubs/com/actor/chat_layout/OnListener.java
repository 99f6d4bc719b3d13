/*
 * Stand-in for MyAndroidFramework's chat_layout OnListener (com.actor.chat_layout, served on JitPack
 * only): what ChatLayout reports to its screen.
 */
package com.actor.chat_layout;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OnListener {

    /** The send button was clicked; etMsg holds the typed text. */
    void onBtnSendClick(EditText etMsg);

    /** Recording needs this permission, which is not granted. */
    default void onNoPermission(String permission) {
    }

    /** A voice message was recorded into audioPath. */
    default void onVoiceRecordSuccess(@NonNull String audioPath, long durationMs) {
    }

    default void onVoiceRecordError(@Nullable Exception e) {
    }
}
