/*
 * Click listener that ignores rapid repeat taps and then plays the word's US phonetic audio.
 * Playback uses the shared MediaPlayerUtils instance, with the fragment's mediaPlayerCallback
 * receiving its events.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.DrawableTextView
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.lastClickTime

class PlayPhoneticUsClickListener(
        private val target: View,
        private val time: Long,
        private val wordInfo: WordLexiconGetWordInfoBean?,
        private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentClickTime = System.currentTimeMillis()
        //防止快速点击
        val lastClickTime = target.lastClickTime
        // A dropped click still updates the stored time, so steady rapid tapping on target keeps
        // being ignored. Checkable targets are never filtered.
        if (currentClickTime - lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = currentClickTime
            return
        }
        target.lastClickTime = currentClickTime
        // Throws ClassCastException before playback if target is not a DrawableTextView.
        target as DrawableTextView
        MediaPlayerUtils.getInstance().play(wordInfo?.phoneticUsAudio, fragment.mediaPlayerCallback)
    }
}
