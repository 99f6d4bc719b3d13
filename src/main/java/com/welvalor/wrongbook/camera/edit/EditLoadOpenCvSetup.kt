/*
 * Wires the edit screen's second toolbar to two doodle surfaces, one over the source image and one
 * over a binary image, stacked in one container so that only one is visible at a time. Whether
 * sourceDoodleView is visible is the shared state the undo and redo handlers read to pick their
 * target. Adjust and rubber swap that visibility, set colorMode and rebuild the undo and redo
 * enabled state from the newly shown doodle's counts. The blue and red toggles and the final
 * OpenCV load run on the IO dispatcher, and the confirm button saves the doodle that colorMode
 * selects.
 */
package com.welvalor.wrongbook.camera.edit

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.hzw.doodle.DoodleShape

import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Touches views, so it must be called on the main thread. Only the final load at the end is
 * launched in the receiver scope; the blue and red handlers use GlobalScope instead.
 */
internal fun CoroutineScope.setupEditLoadOpenCv(activity: EditActivity) {
    activity.initSourceDoodleView()
    activity.initBinaryDoodleView()
    // Both views fill the container, and binaryDoodleView is added second, so it sits above the
    // source view in the FrameLayout; only visibility decides which one is seen.
    activity.container_2.content.addView(activity.sourceDoodleView, FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ))

    activity.container_2.content.addView(activity.binaryDoodleView, FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ))

    // The source surface starts visible, so undo and redo act on sourceDoodle until adjust is
    // tapped.
    activity.sourceDoodleView.visibility = View.VISIBLE
    activity.binaryDoodleView.visibility = View.INVISIBLE

    // isSelected works as the enabled flag: a tap on an unselected undo only vibrates. With two
    // strokes, two taps bring itemCount to 0 and grey the button. After any undo, redo is enabled,
    // since the undone step can now be redone.
    activity.container_2.undo.setOnClickListener {
        activity.vibrator()
        if (it.isSelected) {
            // The target is chosen by visibility, not colorMode; only the adjust and rubber
            // handlers keep the two in step.
            if (activity.sourceDoodleView.visibility == View.VISIBLE) {
                activity.sourceDoodle.undo(1)
                if (activity.sourceDoodle.itemCount == 0) {
                    it.isSelected = false
                    activity.container_2.undo.setColorFilter(Color.parseColor("#FF474747"))
                }
            } else {
                activity.binaryDoodle.undo(1)
                if (activity.binaryDoodle.itemCount == 0) {
                    it.isSelected = false
                    activity.container_2.undo.setColorFilter(Color.parseColor("#FF474747"))
                }
            }
            activity.container_2.redo.setColorFilter(Color.parseColor("#FFFFFFFF"))
            activity.container_2.redo.isSelected = true
        }
    }

    // Mirror of undo, driven by redoItemCount; each redo re-enables undo.
    activity.container_2.redo.setOnClickListener {
        activity.vibrator()
        if (it.isSelected) {
            if (activity.sourceDoodleView.visibility == View.VISIBLE) {
                activity.sourceDoodle.redo(1)
                if (activity.sourceDoodle.redoItemCount == 0) {
                    it.isSelected = false
                    activity.container_2.redo.setColorFilter(Color.parseColor("#FF474747"))
                }
            } else {
                activity.binaryDoodle.redo(1)
                if (activity.binaryDoodle.redoItemCount == 0) {
                    it.isSelected = false
                    activity.container_2.redo.setColorFilter(Color.parseColor("#FF474747"))
                }
            }
            activity.container_2.undo.setColorFilter(Color.parseColor("#FFFFFFFF"))
            activity.container_2.undo.isSelected = true
        }
    }

    // The undo and redo stacks belong to each doodle, so after switching to the binary surface
    // both buttons are recomputed from binaryDoodle; otherwise they would show the source
    // surface's state. Clearing colorMode makes sure save the binary doodle.
    activity.container_2.adjust.setOnClickListener {
        activity.colorMode = false
        activity.vibrator()
        activity.container_2.adjust.setColorFilter(Color.parseColor("#FF296CD6"))
        activity.container_2.rubber.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.sourceDoodleView.visibility = View.INVISIBLE
        activity.binaryDoodleView.visibility = View.VISIBLE
        if (activity.binaryDoodle.itemCount > 0) {
            activity.container_2.undo.isSelected = true
            activity.container_2.undo.setColorFilter(Color.parseColor("#FFFFFFFF"))
        } else {
            activity.container_2.undo.isSelected = false
            activity.container_2.undo.setColorFilter(Color.parseColor("#FF474747"))
        }
        if (activity.binaryDoodle.redoItemCount > 0) {
            activity.container_2.redo.isSelected = true
            activity.container_2.redo.setColorFilter(Color.parseColor("#FFFFFFFF"))
        } else {
            activity.container_2.redo.isSelected = false
            activity.container_2.redo.setColorFilter(Color.parseColor("#FF474747"))
        }
    }

    // Mirror of adjust: shows the source surface, sets colorMode so sure saves sourceDoodle, and
    // rebuilds undo and redo from sourceDoodle's counts.
    activity.container_2.rubber.setOnClickListener {
        activity.colorMode = true
        activity.vibrator()
        activity.container_2.rubber.setColorFilter(Color.parseColor("#FF296CD6"))
        activity.container_2.adjust.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.binaryDoodleView.visibility = View.INVISIBLE
        activity.sourceDoodleView.visibility = View.VISIBLE
        if (activity.sourceDoodle.itemCount > 0) {
            activity.container_2.undo.isSelected = true
            activity.container_2.undo.setColorFilter(Color.parseColor("#FFFFFFFF"))
        } else {
            activity.container_2.undo.isSelected = false
            activity.container_2.undo.setColorFilter(Color.parseColor("#FF474747"))
        }
        if (activity.sourceDoodle.redoItemCount > 0) {
            activity.container_2.redo.isSelected = true
            activity.container_2.redo.setColorFilter(Color.parseColor("#FFFFFFFF"))
        } else {
            activity.container_2.redo.isSelected = false
            activity.container_2.redo.setColorFilter(Color.parseColor("#FF474747"))
        }
    }

    activity.container_2.adjustContent.blue.setOnClickListener {
        activity.vibrator()

        // The flip happens first, so the tint shows the new state: selected gives a blue
        // background with white text, unselected gives grey.
        it.isSelected = !it.isSelected

        if (it.isSelected) {
            (it as TextView).backgroundPaint.color = Color.parseColor("#FF296CD6")
            it.setTextColor(Color.WHITE)
        } else {
            (it as TextView).backgroundPaint.color = Color.parseColor("#FF434343")
            it.setTextColor(Color.parseColor("#FFACACAC"))
        }

        activity.showLoading()

        // A GlobalScope job is not cancelled along with the receiver scope, so this work runs on
        // IO even if that scope ends.
        GlobalScope.launch(Dispatchers.IO) {
            blueLoadBlock(activity)
        }
    }

    // Same toggle as blue with its own isSelected state; neither handler clears the other, so both
    // can be selected at once.
    activity.container_2.adjustContent.red.setOnClickListener {
        activity.vibrator()

        it.isSelected = !it.isSelected

        if (it.isSelected) {
            (it as TextView).backgroundPaint.color = Color.parseColor("#FF296CD6")
            it.setTextColor(Color.WHITE)
        } else {
            (it as TextView).backgroundPaint.color = Color.parseColor("#FF434343")
            it.setTextColor(Color.parseColor("#FFACACAC"))
        }

        activity.showLoading()

        GlobalScope.launch(Dispatchers.IO) {
            redLoadBlock(activity)
        }
    }

    activity.container_2.rubberContent.rectangular.setOnClickListener {
        activity.vibrator()

        // The rectangle uses a fixed 2dp size on both doodles. Unlike the circles, it is not
        // divided by doodleScale and leaves mPaintPixelSize unchanged.
        activity.sourceDoodle.shape = DoodleShape.FILL_RECT
        activity.sourceDoodle.size = getDp(2f)

        activity.binaryDoodle.shape = DoodleShape.FILL_RECT
        activity.binaryDoodle.size = getDp(2f)

        activity.container_2.rubberContent.rectangular.setColorFilter(Color.parseColor("#FF296CD6"))
        activity.container_2.rubberContent.circleBig.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.container_2.rubberContent.circleMiddle.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.container_2.rubberContent.circleSmall.setColorFilter(Color.parseColor("#FFFFFFFF"))
    }

    activity.container_2.rubberContent.circleBig.setOnClickListener {
        activity.vibrator()

        // The pixel size is stored in the params, and the brush size is that value divided by the
        // view's doodleScale, which keeps the stroke the same size on screen while zoomed. For
        // example, with doodleScale 2, a 44dp width of P pixels gives a size of P/2.
        activity.sourceDoodleParams.mPaintPixelSize = getDp(44f)

        activity.sourceDoodle.shape = DoodleShape.HAND_WRITE
        activity.sourceDoodle.size = activity.sourceDoodleParams.mPaintPixelSize / activity.sourceDoodleView.doodleScale

        activity.binaryDoodleParams.mPaintPixelSize = getDp(44f)

        activity.binaryDoodle.shape = DoodleShape.HAND_WRITE
        // Each doodle uses its own view's doodleScale, so the two surfaces can get different sizes
        // if their scales differ.
        activity.binaryDoodle.size = activity.binaryDoodleParams.mPaintPixelSize / activity.binaryDoodleView.doodleScale

        activity.container_2.rubberContent.rectangular.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.container_2.rubberContent.circleBig.setColorFilter(Color.parseColor("#FF296CD6"))
        activity.container_2.rubberContent.circleMiddle.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.container_2.rubberContent.circleSmall.setColorFilter(Color.parseColor("#FFFFFFFF"))
    }

    // Same as the large circle with 32dp.
    activity.container_2.rubberContent.circleMiddle.setOnClickListener {
        activity.vibrator()

        activity.sourceDoodleParams.mPaintPixelSize = getDp(32f)

        activity.sourceDoodle.shape = DoodleShape.HAND_WRITE
        activity.sourceDoodle.size = activity.sourceDoodleParams.mPaintPixelSize / activity.sourceDoodleView.doodleScale

        activity.binaryDoodleParams.mPaintPixelSize = getDp(32f)

        activity.binaryDoodle.shape = DoodleShape.HAND_WRITE
        activity.binaryDoodle.size = activity.binaryDoodleParams.mPaintPixelSize / activity.binaryDoodleView.doodleScale

        activity.container_2.rubberContent.rectangular.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.container_2.rubberContent.circleBig.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.container_2.rubberContent.circleMiddle.setColorFilter(Color.parseColor("#FF296CD6"))
        activity.container_2.rubberContent.circleSmall.setColorFilter(Color.parseColor("#FFFFFFFF"))
    }

    // Same as the large circle with 20dp.
    activity.container_2.rubberContent.circleSmall.setOnClickListener {
        activity.vibrator()

        activity.sourceDoodleParams.mPaintPixelSize = getDp(20f)

        activity.sourceDoodle.shape = DoodleShape.HAND_WRITE
        activity.sourceDoodle.size = activity.sourceDoodleParams.mPaintPixelSize / activity.sourceDoodleView.doodleScale

        activity.binaryDoodleParams.mPaintPixelSize = getDp(20f)

        activity.binaryDoodle.shape = DoodleShape.HAND_WRITE
        activity.binaryDoodle.size = activity.binaryDoodleParams.mPaintPixelSize / activity.binaryDoodleView.doodleScale

        activity.container_2.rubberContent.rectangular.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.container_2.rubberContent.circleBig.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.container_2.rubberContent.circleMiddle.setColorFilter(Color.parseColor("#FFFFFFFF"))
        activity.container_2.rubberContent.circleSmall.setColorFilter(Color.parseColor("#FF296CD6"))
    }

    // Saves whichever doodle is active: the source image in color mode, the binary one otherwise
    activity.container_2.sure.setOnClickListener {
        // The loading indicator is shown before save is called on the main thread.
        activity.showLoading()

        if (activity.colorMode) {
            activity.sourceDoodle.save()
        } else {
            activity.binaryDoodle.save()
        }
    }

    // The seek bar is reset, given its range from activity.range, and then set to
    // activity.current.
    activity.container_2.adjustContent.process.reset()
    activity.container_2.adjustContent.process.setSeekLength(0, activity.range.toInt(), 0, 0.01f)
    activity.container_2.adjustContent.process.setValue(activity.current.toFloat())
    // The activity is attached as the listener only after setValue, so the initial value set here
    // is not passed to it through this listener.
    activity.container_2.adjustContent.process.setOnSeekChangeListener(activity)

    // This job runs in the receiver scope and is cancelled with it, unlike the blue and red jobs.
    // It is started last, after every view and listener above is in place.
    launch(Dispatchers.IO) {
        loadOpenCvBlock14(activity)
    }
}
