/*
 * Stand-in for MyAndroidFramework's MediaPlayerCallback (served on JitPack only): the listener that
 * MediaPlayerUtils hands a player's events to. onCompletion calls onCompletion2 unless overridden.
 */
package com.actor.myandroidframework.utils.audio;

import android.media.MediaPlayer;

import androidx.annotation.Nullable;

import com.actor.myandroidframework.utils.LogUtils;

public abstract class MediaPlayerCallback implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    @Nullable
    private final Object playerTag;

    public MediaPlayerCallback() {
        this(null);
    }

    /** @param playerTag any value the caller wants back in the callbacks, through getPlayerTag() */
    public MediaPlayerCallback(@Nullable Object playerTag) {
        this.playerTag = playerTag;
    }

    @Nullable
    public Object getPlayerTag() {
        return playerTag;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onCompletion2(mp);
    }

    /** Playback has ended (called from onCompletion). */
    public void onCompletion2(MediaPlayer mp) {
    }

    /** @return true when the error is handled; false lets the player report completion too */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.error("MediaPlayer error: what=" + what + ", extra=" + extra);
        return false;
    }

    /** Setting the data source or starting to prepare failed. */
    public boolean onSetData2StartError(MediaPlayer mp, Exception e) {
        LogUtils.error("MediaPlayer setDataSource/prepare failed: " + e);
        return false;
    }
}
