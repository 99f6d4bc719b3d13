/*
 * Handles a debounced click on the phonetic play button. On a word screen it picks the UK or US
 * recording for the current word, stores it as the model's soundUrl and plays it through the
 * shared media player. On any other screen it speaks the result text through TTS. The word comes
 * from the selected content when the model id is empty, or from the word detail otherwise. The
 * last-click time is stored on the view whether or not the click passes.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.activity.SpeechIsePureActivity
import com.welvalor.memorizewords.databinding.FragmentSpeechIsePureBinding
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class PlayPhoneticClickListener(var clickedView: View,var time: Long,var fragment:SpeechIsePureFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // repeated clicks within [time] ms are ignored unless the view is Checkable
        if (currentClickTime - getLastClickTime(clickedView) > time
            || clickedView is Checkable
        ) {
            // A non-Checkable view inside the time window is ignored; a Checkable view always passes.
            setLastClickTime(clickedView, currentClickTime)
            // The cast throws ClassCastException if the listened view is not a ShapeImageView.
            val clickedView = clickedView as ShapeImageView
            fragment.model.soundJob?.cancel()
            (fragment.viewBinding!! as FragmentSpeechIsePureBinding).sivPlayCorn.isSelected = true
            if ((fragment.requireActivity() as SpeechIsePureActivity).isWord) {
                if (!isPlayUsPhonetic) {
                    // An empty id means the word is read from the selected content's
                    // vocabularyObject instead of wordDetail.
                    if (fragment.model.id.isEmpty()) {
                        // If no content is selected, neither the button state nor soundUrl
                        // changes, so the previously stored URL is played again.
                        fragment.model.getSelectedContent()?.let {
                            clickedView.isSelected = true
                            fragment.model.soundUrl =
                                it.vocabularyObject?.soundUk
                                    ?: ""
                        }
                    } else {
                        fragment.model.wordDetail?.let {
                            clickedView.isSelected = true
                            fragment.model.soundUrl = it.soundUk ?: ""
                        }
                    }
                } else {
                    if (fragment.model.id.isEmpty()) {
                        fragment.model.getSelectedContent()?.let {
                            clickedView.isSelected = true
                            fragment.model.soundUrl =
                                it.vocabularyObject?.soundUs
                                    ?: ""
                        }
                    } else {
                        fragment.model.wordDetail?.let {
                            clickedView.isSelected = true
                            fragment.model.soundUrl = it.soundUs ?: ""
                        }
                    }
                }
                // Playback reports completion to the fragment's mediaPlayerCallback, which calls
                // repeatSound again.
                MediaPlayerUtils.getInstance()
                    .play(
                        fragment.model.soundUrl,
                        fragment.mediaPlayerCallback
                    )
                // repeatSound is called right after playback starts and again on completion, each
                // time with the current count or 0 when it is null.
                fragment.model.repeatSound(fragment.model.sound.value ?: 0)
            } else {
                (fragment.viewBinding!! as FragmentSpeechIsePureBinding).tvContentResult.text?.let {
                    // The whole result text is spoken, and a null text skips speech entirely.
                    TTSUtils.startSpeaking(
                        it.toString(),
                        TtsCompletionCallback(fragment)
                    )
                }
            }
        } else {
            // A dropped click still records its time, so steady tapping keeps extending the
            // window: with time 500, taps at 0, 400 and 800 ms are all dropped after the first,
            // because each gap is only 400 ms.
            setLastClickTime(clickedView, currentClickTime)
        }
    }
}
