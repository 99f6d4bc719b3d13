/*
 * Chains playback over a list of spellings: when the clip at pos finishes, the activity plays the
 * next one, and after the last it sets userClick and clicks the US or EN phonetic row.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class WordsDetailPlayCallback(
    private val pos: Int,
    private val array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>,
    private val activity: WordsDetailActivity
) : MediaPlayerCallback() {
  override fun onCompletion2(
      mp: MediaPlayer
  ) {
    // For an array of size 3, pos 0 and 1 advance to pos + 1, while pos 2 is the last.
    if (pos < array.size - 1) {
      activity.play(array, pos + 1)
    } else if (pos == array.size - 1) {
      activity.userClick = true
      // The click target follows the same US or EN setting as phonetic playback.
      if (isPlayUsPhonetic) {
        activity.viewBinding.ll01.callOnClick()
      } else {
        activity.viewBinding.ll02.callOnClick()
      }
    }
  }
}
