/*
 * Stand-in for MyAndroidFramework's ChatLayout (com.actor.chat_layout, served on JitPack only): the
 * input row under a chat list: a voice button (a tap starts recording with MediaRecorder, the
 * next tap stops and hands the file on), the message EditText and the send button. Opening the
 * keyboard scrolls the list to its end; a tap on the list closes the keyboard.
 */
package com.actor.chat_layout;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public class ChatLayout extends LinearLayout {

    private final ImageView ivVoice;
    private final EditText editText;
    private final Button btnSend;
    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private View recordingView;
    @Nullable
    private OnListener onListener;
    @Nullable
    private MediaRecorder recorder;
    @Nullable
    private File recordFile;
    private long recordStart;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ivVoice = new ImageView(context);
        ivVoice.setImageResource(android.R.drawable.ic_btn_speak_now);
        addView(ivVoice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setMaxLines(4);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        btnSend = new Button(context);
        btnSend.setText("发送");
        addView(btnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        btnSend.setOnClickListener(v -> {
            if (onListener != null) onListener.onBtnSendClick(editText);
        });
        ivVoice.setOnClickListener(v -> {
            if (recorder == null) startRecord();
            else stopRecord();
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) scrollListToEnd();
        });
    }

    /**
     * Ties the layout to its chat list.
     * @param recordingView shown while a voice message records, or null
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init(@Nullable RecyclerView recyclerView, @Nullable View recordingView) {
        this.recyclerView = recyclerView;
        this.recordingView = recordingView;
        if (recordingView != null) recordingView.setVisibility(GONE);
        if (recyclerView != null) {
            recyclerView.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) hideSoftInput();
                return false;
            });
        }
    }

    public void setOnListener(@Nullable OnListener listener) {
        onListener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public boolean hasPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void startRecord() {
        if (!hasPermission()) {
            if (onListener != null) onListener.onNoPermission(Manifest.permission.RECORD_AUDIO);
            return;
        }
        recordFile = new File(getContext().getCacheDir(), "chat_voice_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            mediaRecorder.release();
            if (onListener != null) onListener.onVoiceRecordError(e);
            return;
        }
        recorder = mediaRecorder;
        recordStart = SystemClock.elapsedRealtime();
        ivVoice.setSelected(true);
        if (recordingView != null) recordingView.setVisibility(VISIBLE);
    }

    private void stopRecord() {
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder == null) return;
        recorder = null;
        ivVoice.setSelected(false);
        if (recordingView != null) recordingView.setVisibility(GONE);
        long durationMs = SystemClock.elapsedRealtime() - recordStart;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            if (onListener != null) onListener.onVoiceRecordError(e);
            return;
        } finally {
            mediaRecorder.release();
        }
        if (onListener != null && recordFile != null) onListener.onVoiceRecordSuccess(recordFile.getAbsolutePath(), durationMs);
    }

    private void scrollListToEnd() {
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        int count = recyclerView.getAdapter().getItemCount();
        if (count > 0) recyclerView.scrollToPosition(count - 1);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
