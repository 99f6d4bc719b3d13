/*
 * Drives a MyDoodleViewI with raw MotionEvents through a DoodleTouchDetector built on
 * DoodleOnTouchGestureListenerI, then reads pixels from the bitmap passed to onSaved after each
 * save. A drag and then a tap each add one item, and undo(1) takes the tap's dot away again.
 * Native graphics make the strokes real pixels.
 */
package com.welvalor.qxb.common

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import com.welvalor.qxb.view.MyDoodleViewI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class DoodleGestureTest {
    @Test
    fun dragDrawsAStrokeThatSavesIntoThePicture() {
        val context = RuntimeEnvironment.getApplication()
        // A new ARGB_8888 bitmap starts fully transparent, which is what the zero pixel checks
        // below rely on.
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // Holds the bitmap from the latest onSaved, so each save replaces it.
        var saved: Bitmap? = null
        val view = MyDoodleViewI(context, bitmap, false, object : IDoodleListener {
            override fun onSaved(doodle: IDoodle?, doodleBitmap: Bitmap?, callback: Runnable?) { saved = doodleBitmap }
            override fun onReady(doodle: IDoodle?) {}
        })
        // A 200 by 200 view over the 100 by 100 picture sets the scale of 2 used in the pixel
        // checks.
        view.layout(0, 0, 200, 200)
        view.measure(200, 200)
        val listener = DoodleOnTouchGestureListenerI(view, null)
        view.setDefaultTouchDetector(DoodleTouchDetector(context, listener))
        view.color = DoodleColor(Color.RED)
        view.size = 4f
        view.shape = DoodleShape.HAND_WRITE
        val t = SystemClock.uptimeMillis()
        // The stroke starts at view (20, 100).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 100f, 0))
        // Ten moves 16 pixels apart, 10 ms apart, reaching x = 180 along y = 100.
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20f + i * 16, 100f, 0))
        // The stroke spans view x 20 to 180, which is picture x 10 to 90 at y 50.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 180f, 100f, 0))
        assertEquals(1, view.itemCount)
        view.save()
        // view 200 wide shows the 100-pixel picture at scale 2: touch x 100 is picture x 50
        assertEquals(Color.RED, saved!!.getPixel(50, 50))
        // Picture row 10 is far from the stroke at row 50, so it stays transparent.
        assertEquals(0, saved!!.getPixel(50, 10))
        // a tap leaves a dot where it lands
        val t2 = t + 1000
        view.dispatchTouchEvent(MotionEvent.obtain(t2, t2, MotionEvent.ACTION_DOWN, 40f, 160f, 0))
        // Down and up at the same point 20 ms apart make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t2, t2 + 20, MotionEvent.ACTION_UP, 40f, 160f, 0))
        assertEquals(2, view.itemCount)
        view.save()
        // View (40, 160) at scale 2 is picture (20, 80).
        assertEquals(Color.RED, saved!!.getPixel(20, 80))
        // undo(1) removes the last item, the dot, and reports true.
        assertTrue(view.undo(1))
        view.save()
        assertEquals(0, saved!!.getPixel(20, 80))
    }
}
