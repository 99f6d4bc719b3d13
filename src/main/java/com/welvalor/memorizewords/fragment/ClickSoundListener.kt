/*
 * Plays the current word's pronunciation on a debounced click. It cancels any running sound job,
 * highlights the horn icon, then picks the US or UK URL according to isPlayUsPhonetic. An empty
 * model id takes the URL from the selected content's vocabulary object; any other id takes it from
 * wordDetail. The URL is stored in model.soundUrl, played through MediaPlayerUtils with a
 * LetterSpellMediaPlayerCallback, and then repeatSound is called with the current sound count.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * 字母拼写模式发音按钮点击监听
 */
class ClickSoundListener(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment2
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val cTime = System.currentTimeMillis()

        if (cTime - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = cTime

            // 单击

            (target as ShapeImageView).also {
                // The old job is cancelled before anything else, so it does not run alongside the
                // new playback.
                fragment.model.soundJob?.cancel()
                fragment.viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
                if (isPlayUsPhonetic) {
                    // An empty id means the list's selected content. If the chosen source is null,
                    // soundUrl keeps its earlier value and the target is not marked selected.
                    if (fragment.model.id.isEmpty()) {
                        fragment.model.getSelectedContent()?.also { bean ->
                            it.isSelected = true
                            // orEmpty stores an empty string instead of null when soundUs is
                            // missing.
                            fragment.model.soundUrl = bean.vocabularyObject?.soundUs.orEmpty()
                        }
                    } else {
                        fragment.model.wordDetail?.also { bean ->
                            it.isSelected = true
                            fragment.model.soundUrl = bean.soundUs.orEmpty()
                        }
                    }
                } else {
                    // Same source choice as the US branch, but it reads the UK URLs.
                    if (fragment.model.id.isEmpty()) {
                        fragment.model.getSelectedContent()?.also { bean ->
                            it.isSelected = true
                            fragment.model.soundUrl = bean.vocabularyObject?.soundUk.orEmpty()
                        }
                    } else {
                        fragment.model.wordDetail?.also { bean ->
                            it.isSelected = true
                            fragment.model.soundUrl = bean.soundUk.orEmpty()
                        }
                    }
                }

                // Plays whatever soundUrl holds now. That may be an earlier value if no bean was
                // found above.
                MediaPlayerUtils.getInstance().play(
                    fragment.model.soundUrl,
                    LetterSpellMediaPlayerCallback(fragment)
                )
                // A null sound value falls back to 0.
                fragment.model.repeatSound(fragment.model.sound.value ?: 0)
            }
        } else {
            target.lastClickTime = cTime

            // 双击
        }
    }
}
