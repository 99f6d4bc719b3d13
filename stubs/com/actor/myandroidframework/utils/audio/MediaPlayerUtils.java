/*
 * Stand-in for MyAndroidFramework's MediaPlayerUtils (served on JitPack only): plays urls, files and
 * raw resources through android.media.MediaPlayer, one player a call, each released when it completes.
 * Players are found again by their audio session id.
 */
package com.actor.myandroidframework.utils.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.actor.myandroidframework.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaPlayerUtils {

    private static MediaPlayerUtils instance;

    private final List<MediaPlayer> players = new ArrayList<>();
    private final Map<MediaPlayer, MediaPlayerCallback> callbacks = new LinkedHashMap<>();

    public static synchronized MediaPlayerUtils getInstance() {
        if (instance == null) instance = new MediaPlayerUtils();
        return instance;
    }

    /** Plays a url or file path. */
    public void play(@Nullable String path) {
        play(path, null);
    }

    /** Plays a url or file path. */
    public void play(@Nullable String path, @Nullable MediaPlayerCallback callback) {
        MediaPlayer player = newPlayer(callback);
        try {
            if (path == null) throw new IllegalArgumentException("path is null");
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            failed(player, callback, e);
        }
    }

    /** Plays a raw resource. */
    public void playRaw(@RawRes int rawId, @Nullable MediaPlayerCallback callback) {
        MediaPlayer player = newPlayer(callback);
        try {
            player.setDataSource(ConfigUtils.APPLICATION, android.net.Uri.parse("android.resource://" + ConfigUtils.APPLICATION.getPackageName() + "/" + rawId));
            player.prepareAsync();
        } catch (Exception e) {
            failed(player, callback, e);
        }
    }

    /** The callbacks of the players that are there now, by audio session id. */
    public Map<Integer, MediaPlayerCallback> getAllPlayers() {
        Map<Integer, MediaPlayerCallback> all = new LinkedHashMap<>();
        for (MediaPlayer player : players) all.put(player.getAudioSessionId(), callbacks.get(player));
        return all;
    }

    public int getDuration(int audioSessionId) {
        MediaPlayer player = find(audioSessionId);
        return player == null ? 0 : player.getDuration();
    }

    public int getCurrentPosition(int audioSessionId) {
        MediaPlayer player = find(audioSessionId);
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void seekTo(int audioSessionId, int msec) {
        MediaPlayer player = find(audioSessionId);
        if (player != null) player.seekTo(msec);
    }

    public void release(int audioSessionId) {
        MediaPlayer player = find(audioSessionId);
        if (player != null) release(player);
    }

    /** Stops every player that is playing and releases them all. */
    public void stopAll() {
        for (MediaPlayer player : new ArrayList<>(players)) {
            try {
                if (player.isPlaying()) player.stop();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
            release(player);
        }
    }

    public void releaseAll() {
        for (MediaPlayer player : new ArrayList<>(players)) release(player);
    }

    private MediaPlayer newPlayer(@Nullable MediaPlayerCallback callback) {
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        player.setOnPreparedListener(mp -> {
            if (callback != null) callback.onPrepared(mp);
            if (players.contains(mp)) mp.start();
        });
        player.setOnCompletionListener(mp -> {
            if (callback != null) callback.onCompletion(mp);
            release(mp);
        });
        player.setOnErrorListener((mp, what, extra) -> callback != null && callback.onError(mp, what, extra));
        players.add(player);
        callbacks.put(player, callback);
        return player;
    }

    private void failed(MediaPlayer player, @Nullable MediaPlayerCallback callback, Exception e) {
        if (callback != null) callback.onSetData2StartError(player, e);
        release(player);
    }

    @Nullable
    private MediaPlayer find(int audioSessionId) {
        for (MediaPlayer player : players) {
            if (player.getAudioSessionId() == audioSessionId) return player;
        }
        return null;
    }

    private void release(MediaPlayer player) {
        players.remove(player);
        callbacks.remove(player);
        player.release();
    }

    /** Listener of a player's states. */
    public interface MediaPlayerCallBack {

        void onLoadComplete();

        void onReady();

        void onPlaying(int current, int max, int percent);

        void onStop();

        void onError();

        void onPause();

        void onPlay();
    }
}
