/*
 * Debounced click handler that plays the model's sound URL through the shared media player with
 * the fragment's callback, marking ll02 selected while it plays.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.LinearLayoutCompat
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.utils.lastClickTime

class PureBreak2LlClickListener(val linearLayout: View, private val time: Long, val fragment: PureBreak2Fragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = System.currentTimeMillis()
        // An ignored click still moves the timestamp forward, so with time 500, clicks at 0, 400
        // and 800 play only once.
        if (lastClickTime - linearLayout.lastClickTime <= time && linearLayout !is Checkable) {
            linearLayout.lastClickTime = lastClickTime
            return
        }
        linearLayout.lastClickTime = lastClickTime
        val ll = linearLayout as LinearLayoutCompat
        fragment.viewBinding!!.ll02.isSelected = true
        MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
    }
}
