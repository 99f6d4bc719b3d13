/*
 * Two Robolectric tests under NATIVE graphics check the app's resources, each collecting fault
 * lines instead of failing at the first. One loads every generated view-binding class found in the
 * compiled output by reflection and calls its static inflate, keeping only the exceptions that
 * layoutFault counts as layout faults. The other loads each drawable and mdpi mipmap by file name,
 * paints it into a bitmap and reads the centre pixel, once plainly and once per state for
 * selectors. Both tests end by comparing the joined faults with "", so one failure message lists
 * them all.
 */
package com.welvalor.qxb

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.StateListDrawable
import android.view.InflateException
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * The resources in src/main/res: each binding in the build finds its views in its layout, and each
 * placeholder picture paints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResourcesTest {

    /** A binding's layout fault: a view missing, of another class, or a class that can't be made. */
    private fun layoutFault(e: Throwable): Boolean {
        // Walks the cause chain outward to inward, and the first rule that matches decides; the
        // check on this app's missing classes must stay ahead of the general
        // ClassNotFoundException rule, or it would never be reached.
        var c: Throwable? = e
        while (c != null) {
            // a view class of this app that is still left out of the build is not a layout fault
            if (c is ClassNotFoundException && c.message?.startsWith("com.welvalor.") == true) return false
            if (c is ClassCastException || c is ClassNotFoundException || c is NoSuchMethodException) return true
            // View binding's generated bind throws this NullPointerException when a view of the
            // layout lacks a required id.
            if (c is NullPointerException && c.message?.startsWith("Missing required view") == true) return true
            // An InflateException that carries a cause is not judged itself: the loop moves on to
            // its cause, so one wrapping a ClassCastException returns true on the next pass.
            if (c is InflateException && c.cause == null) return true
            c = c.cause
        }
        // Anything else, such as an error thrown inside a view's own constructor, is not counted.
        return false
    }

    /**
     * Matched against binding class names only in the memorizewords package.
     */
    private val sharedLayouts =
        setOf("ActivityInviteFriendsBinding", "ActivityWebBinding", "FragmentMineBinding")

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val faults = ArrayList<String>()
        for (pkg in listOf("com/welvalor/qxb/databinding", "com/welvalor/memorizewords/databinding")) {
            // Paths are relative to the working directory; a package whose directory is absent
            // gives null and is skipped without a fault.
            val classes = File("target/classes/$pkg").listFiles { f -> f.name.endsWith("Binding.class") } ?: continue
            // Sorted so the fault text comes out in the same order on every run.
            for (file in classes.sortedBy { it.name }) {
                // the words part's bindings of layouts that the program's screens also use (README)
                if (pkg.contains("memorizewords") && file.name.removeSuffix(".class") in sharedLayouts) continue
                val binding = Class.forName(pkg.replace('/', '.') + "." + file.name.removeSuffix(".class"))
                // Kotlin's Boolean::class.java is the primitive boolean class, which matches the
                // generated signature.
                val inflate = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                try {
                    // With attachToParent false, the new FrameLayout only supplies layout
                    // parameters.
                    inflate.invoke(null, activity.layoutInflater, FrameLayout(activity), false)
                } catch (e: InvocationTargetException) {
                    // Reflection wraps what inflate throws, so its cause is the binding's own
                    // exception; any other exception from invoke fails the test outright.
                    if (layoutFault(e.cause!!)) faults.add("${binding.simpleName}: ${e.cause}")
                }
            }
        }
        assertEquals("", faults.joinToString("\n"))
    }

    @Test
    fun everyPlaceholderShowsAndSelectorsTellStatesApart() {
        val app = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val faults = ArrayList<String>()
        for ((dir, type) in listOf("drawable" to "drawable", "mipmap-mdpi" to "mipmap")) {
            for (file in File("src/main/res/$dir").listFiles()!!.sortedBy { it.name }) {
                val name = file.name.substringBefore('.')
                // The resource is looked up by type and file name, so "a.9.png" in drawable
                // resolves as drawable "a".
                val drawable = ContextCompat.getDrawable(app, app.resources.getIdentifier(name, type, app.packageName))!!
                val w = drawable.intrinsicWidth
                val h = drawable.intrinsicHeight
                // Drawables without an intrinsic size report -1 and are not painted, because a
                // bitmap cannot be created at that size.
                if (w <= 0 || h <= 0) { faults.add("$name: no size"); continue }
                // Sets the state, draws at the intrinsic size into a new ARGB bitmap and returns
                // the centre pixel.
                fun paint(state: IntArray): Int {
                    drawable.state = state
                    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    drawable.setBounds(0, 0, w, h)
                    drawable.draw(Canvas(bitmap))
                    return bitmap.getPixel(w / 2, h / 2)
                }
                val plain = paint(intArrayOf())
                // The top byte is alpha: 0x00FFFFFF gives 0, a fully transparent centre.
                if (plain ushr 24 == 0) faults.add("$name: paints nothing")
                val states = listOf(android.R.attr.state_checked, android.R.attr.state_selected, android.R.attr.state_enabled)
                // A selector counts as a fault only when all three single states paint the same
                // centre pixel as the empty state; one state that differs is enough to pass.
                if (drawable is StateListDrawable && states.all { paint(intArrayOf(it)) == plain }) {
                    faults.add("$name: its states look alike")
                }
            }
        }
        assertEquals("", faults.joinToString("\n"))
    }
}
