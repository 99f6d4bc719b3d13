/*
 * Checks under Robolectric screen qualifiers that sizes scale as a share of a 720-unit design
 * width over the real screen width in pixels.
 */
package com.evrorel.display

import com.evrorel.display.core.DisplayMetrics
import com.evrorel.display.extension.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DisplayScaleTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun sizesAreShareOfA720WideDesignOverTheScreenWidth() {
        // 360dp at xxhdpi is 1080 px, so each design unit is 1.5 px: 720 becomes 1080, 360 becomes
        // 540 and 24f becomes 36.
        DisplayMetrics.getDisplayMetrics(context, 720f)
        assertEquals(1080, 720.dp)
        assertEquals(540, 360.dp)
        assertEquals(36f, 24f.dp, 0.001f)
        // The height is 640dp × 3 = 1920 px.
        assertEquals(1920, DisplayMetrics.height)
    }

    @Test
    @Config(qualifiers = "w240dp-h320dp-ldpi")
    fun aNonZeroSizeKeepsAPixelOnANarrowScreen() {
        // 180 px wide: a unit is a quarter pixel
        DisplayMetrics.getDisplayMetrics(context, 720f)
        // 1 × 0.25 would round to 0, but a non-zero size keeps one pixel and its sign, while 0
        // stays 0.
        assertEquals(1, 1.dp)
        assertEquals(-1, (-1).dp)
        assertEquals(0, 0.dp)
        assertEquals(180, 720.dp)
    }
}
