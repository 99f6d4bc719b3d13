/*
 * Shows an answer sheet as a bottom panel, with one numbered circle per entry of contents: filled
 * blue for true, outlined for false. The hint line shows the number of false entries. Tapping
 * outside the panel pops the back stack. The confirm button also pops it and sets sure, but only
 * when no false entry was drawn. The fragment listens to its own enter and exit animations and
 * posts to close when entering starts and when exiting ends.
 */
package com.welvalor.wrongbook.recommend.title.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.recommend.title.dialog.view.BorderCircleTextView
import com.evrorel.display.extension.dp

class AnswerSheetFragment : Fragment(), Animation.AnimationListener {

    val content by lazy { Container(requireActivity()) }

    /**
     * Turns false as soon as any false entry is drawn, and gates the confirm button; it stays true
     * when contents is empty.
     */
    var ok = true

    var sure = false

    var enter = true

    val close = MutableLiveData<Boolean>()

    /**
     * Read only in onViewCreated, so index i is shown as number i + 1 and later changes are not
     * drawn.
     */
    var contents: ArrayList<Boolean> = ArrayList()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the panel consume its own taps, so only taps outside it reach the Container
        // listener that pops the back stack.
        content.content.isClickable = true
        content.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // number of questions not yet answered
        var count = contents.size
        content.content.run {
            // Here content is the ContentView's row, and clearing it stops a recreated view from
            // appending a second set of circles.
            content.removeAllViewsInLayout()
            contents.forEachIndexed { index, d ->
                val s = index + 1
                content.addView(BorderCircleTextView(content.context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
                    backgroundBorderPaint.strokeWidth = 2f.dp
                    setBorder(1f.dp)
                    gravity = Gravity.CENTER
                    text = "$s"
                    // Example: contents [true, false, true] leaves count at 1 and ok false, so the
                    // button shows the toast instead of closing.
                    if (d) {
                        count--
                        backgroundPaint.color = 0xff296cd6.toInt()
                        backgroundBorderPaint.color = 0xff296cd6.toInt()
                        setTextColor(Color.WHITE)
                    } else {
                        ok = false
                        backgroundPaint.color = Color.WHITE
                        backgroundBorderPaint.color = 0xff296cd6.toInt()
                        setTextColor(0xff296cd6.toInt())
                    }
                    layoutParams = LinearLayoutCompat.LayoutParams(
                            72.dp, 72.dp
                    ).apply {
                        marginStart = 22.dp
                        marginEnd = 22.dp
                    }
                })
            }
        }
        content.content.count.text = "$count"
        content.content.sure.setOnClickListener {
            if (ok) {
                sure = true
                parentFragmentManager.popBackStack()
            } else {
                Toast.info("答完所有题目才能提交哦")
            }
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Records whether this is the enter or exit animation; the listener callbacks read it to
        // decide what to post to close.
        this.enter = enter
        return AnimationUtils.loadAnimation(requireActivity(), nextAnim).apply {
            setAnimationListener(this@AnswerSheetFragment)
        }
    }

    override fun onAnimationStart(animation: Animation?) {
        if (enter) {
            close.value = true
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!enter) {
            close.value = false
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
