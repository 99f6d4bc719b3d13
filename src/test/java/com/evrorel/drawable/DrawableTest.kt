/*
 * Renders drawables into ARGB bitmaps using Robolectric's native graphics and checks single
 * pixels. render sets the drawable's bounds to the whole bitmap before drawing, so each drawable
 * is checked at the size it is given, not at its intrinsic size.
 */
package com.evrorel.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawableTest {
    private fun render(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    @Test
    fun eightRadiiRoundOnlyTheCornersTheyName() {
        // top corners rounded by 20, bottom ones square
        val bitmap = render(RoundRectDrawable(Color.RED, 20f, 20f, 20f, 20f, 0f, 0f, 0f, 0f), 100, 60)
        // The pixels at (1,1) and (98,1) lie outside the radius-20 arcs, so they stay transparent;
        // the bottom corners have radius 0 and are red, as is (50,1) on the straight top edge.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(98, 1))
        assertEquals(Color.RED, bitmap.getPixel(1, 58))
        assertEquals(Color.RED, bitmap.getPixel(98, 58))
        assertEquals(Color.RED, bitmap.getPixel(50, 1))
    }

    @Test
    fun circlePictureCutsTheBitmapToACircleOverTheBounds() {
        val picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val drawable = CirclePictureDrawable(picture)
        // The intrinsic width follows the 10-pixel picture, not the bounds it is later drawn into.
        assertEquals(10, drawable.intrinsicWidth)
        val bitmap = render(drawable, 80, 80)
        // At 80×80 the picture is scaled over the bounds: (2,2) lies outside the circle of radius
        // 40, while the centre and the top middle (40,2) fall inside it.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2))
        assertEquals(Color.BLUE, bitmap.getPixel(40, 40))
        assertEquals(Color.BLUE, bitmap.getPixel(40, 2))
    }
}
