/*
 * Draws one tutorial card: a picture at the top, the title under it, then a fixed label with the
 * count text on the same line. The four children are created lazily and added in init. picture,
 * title and count are public so the adapter's holder can fill them. onMeasure sets the card to
 * 236.dp by 220.dp whatever specs the parent passes, then measures each child. onLayout stacks the
 * children from the top-left using those measured sizes, so it relies on measure having run first.
 */
package com.welvalor.wrongbook.camera.dialog.help.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.ImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val picture by lazy { ImageView(context) }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
        }
    }

    private val watch by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(0xFF999999.toInt())
            // This label text is set once here; only count changes per tutorial.
            text = "已观看次数："
        }
    }

    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(0xFF296CD6.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(picture)
        addView(title)
        addView(watch)
        addView(count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(236.dp, 220.dp)
        // This must run before measureChildren, which builds each child's measure spec from that
        // child's layout params.
        picture.setLayoutParams(236.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var pictureTop = 0
        var pictureBottom = pictureTop + picture.measuredHeight
        var pictureLeft = 0
        var pictureRight = pictureLeft + picture.measuredWidth
        picture.layout(pictureLeft, pictureTop, pictureRight, pictureBottom)

        // Each row starts from the bottom of the child laid out just before it, so these calls
        // must stay in this order. The title sits 14.dp under the picture and the label 10.dp
        // under the title.
        val titleTop = picture.bottom + 14.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = 0
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        val watchTop = title.bottom + 10.dp
        val watchBottom = watchTop + watch.measuredHeight
        val watchLeft = 0
        val watchRight = watchLeft + watch.measuredWidth
        watch.layout(watchLeft, watchTop, watchRight, watchBottom)

        // count sits right of the watch label, vertically centred on it
        val countTop = watch.top + (watch.measuredHeight - count.measuredHeight) / 2
        // For example, a 30 px label and a 26 px count give countTop = watch.top + 2. The division
        // truncates, and a count taller than the label gives a negative offset.
        val countBottom = countTop + count.measuredHeight
        // Starting at watch.right puts the count straight after the label, with no gap.
        val countLeft = watch.right
        val countRight = countLeft + count.measuredWidth
        count.layout(countLeft, countTop, countRight, countBottom)
    }
}
