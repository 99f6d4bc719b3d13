/*
 * Click handler for the phonetic horn that picks a UK or US pronunciation URL, stores it in
 * model.soundUrl and plays it. Any running soundJob is cancelled first and the horn turns yellow.
 * isPlayUsPhonetic chooses soundUs over soundUk. An empty model.id reads the URL from the selected
 * content's vocabularyObject; otherwise the URL comes from wordDetail. A missing URL becomes an
 * empty string.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class PhoneticClickListener(
    private val targetView: View,
    private val clickInterval: Long,
    private val fragment: NatrualSpellFragment3
    ): View.OnClickListener {
    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()
        // 判斷是否滿足點擊間隔
        if (currentTime - targetView.lastClickTime > clickInterval || targetView is Checkable) {
            // 更新目標View的最後點擊時間
            targetView.lastClickTime = currentTime
            //按鈕音標圖標点击事件
            (targetView as ShapeImageView).apply {
                // The earlier soundJob is cancelled before the new play starts, so it does not run
                // alongside it.
                fragment.model.soundJob?.cancel()
                fragment.viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
                if (!isPlayUsPhonetic) {
                    if (fragment.model.id.isEmpty()) {
                        // When the source is null, the let block is skipped. The horn is then not
                        // marked selected, and soundUrl keeps its old value, which is still played
                        // below.
                        fragment.model.getSelectedContent()?.let {
                            // Inside apply this is the cast ShapeImageView, so the horn view
                            // itself is marked selected, not the fragment.
                            setSelected(true)
                            fragment.model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                        }
                    } else {
                        fragment.model.wordDetail?.let {
                            setSelected(true)
                            fragment.model.soundUrl = it.soundUk ?: "";
                        }
                    }
                } else {
                    if (fragment.model.id.isEmpty()) {
                        fragment.model.getSelectedContent()?.let {
                            setSelected(true)
                            fragment.model.soundUrl = it.vocabularyObject?.soundUs ?: "";
                        }
                    } else {
                        fragment.model.wordDetail?.let {
                            setSelected(true)
                            fragment.model.soundUrl = it.soundUs ?: "";
                        }
                    }
                }
                // Playback runs on every accepted click, even when soundUrl is empty or stale.
                // repeatSound receives sound.value, or 0 when that is null.
                fragment.model.let {
                    MediaPlayerUtils.getInstance().play(it.soundUrl, fragment.mediaPlayerCallback)
                    it.repeatSound(it.sound.value ?: 0)
                }

            }
        } else {
            // Rejected taps still store the time, so fast repeated taps do not replay the sound.
            targetView.lastClickTime = currentTime
        }
    }
}
