/*
 * Builds a full-screen camera screen in code. Each child view is created lazily and added once in
 * init, where the add order sets the drawing order. onMeasure gives children fixed dp sizes, or
 * sizes derived from the container, before a measureChildren pass. It then sizes the two masks and
 * the two picture overlays, which depend on heights measured in that pass. onLayout places a top
 * toolbar row, a central content band and a bottom control row by hand; later placements read
 * bounds set earlier in the same pass, so the order of the layout calls matters.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.view.PreviewView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.mmkv.getReviewMode
import com.welvalor.qxb.view.BookLineView
import com.welvalor.qxb.view.CropView
import com.welvalor.qxb.view.ImageView3
import com.welvalor.qxb.view.LineView
import com.welvalor.qxb.view.PaperBorderView
import com.welvalor.qxb.view.QualityHintView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * attrs only reaches the ViewGroup constructor; every child and its size come from the code below,
 * not from XML attributes.
 */
class CameraActivity2Container constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * No layout params are set for this view here; whatever height it measures to pushes down the
     * flash row, the content band and the top mask.
     */
    val statusBar by lazy {
        View(context)
    }

    val flash by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_ic_camera_flash)
        }
    }

    val quality by lazy {
        ImageView3(context).also {
            it.setImageResource(R.drawable.selector_camera_quality)
            // The lazy value is first read from init, so review mode is checked once when the
            // container is built; later changes to it do not hide or show this icon.
            if (getReviewMode()) {
                it.visibility = View.GONE
            }
        }
    }

    val qualityHint by lazy {
        QualityHintView(context)
    }

    val help by lazy {
        ImageView3(context).also {
            it.setImageResource(R.drawable.btn_core_camera_help_white)
            if (getReviewMode()) {
                it.visibility = View.GONE
            }
        }
    }

    val line by lazy {
        LineView(context)
    }

    /**
     * Starts INVISIBLE but gets exactly the same bounds as line in onLayout, so it can be shown in
     * that band without a relayout.
     */
    val bookLine by lazy {
        BookLineView(context).also {
            it.visibility = View.INVISIBLE
        }
    }

    val close by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.drawable.icon_close_white)
        }
    }

    val capture by lazy {
        AppCompatImageView(context)
    }

    val album by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xffffffff.toInt())
            setPadding(getDp(10), 0, getDp(10), 0)
            setText("相册导入")
            // setCompoundDrawables uses the bounds as given, so the icon is forced to 68x54 dp
            // whatever the resource's intrinsic size; if the drawable is null the label shows with
            // no icon.
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.selector_ic_camera_album, null)
            if (drawable != null) {
                compoundDrawablePadding = getDp(12)
                drawable.setBounds(0, 0, getDp(68), getDp(54))
                setCompoundDrawables(null, drawable, null, null)
            }
        }
    }

    /**
     * INVISIBLE views are still measured and laid out, so this label keeps its slot left of album
     * and can be shown without a relayout.
     */
    val import by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xffffffff.toInt())
            setPadding(getDp(10), 0, getDp(10), 0)
            setText("试卷导入")
            visibility = View.INVISIBLE
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import, null)
            if (drawable != null) {
                compoundDrawablePadding = getDp(12)
                drawable.setBounds(0, 0, getDp(68), getDp(54))
                setCompoundDrawables(null, drawable, null, null)
            }
        }
    }

    val previewView by lazy {
        PreviewView(context)
    }

    val picture by lazy {
        AppCompatImageView(context).also {
            it.visibility = View.INVISIBLE
        }
    }

    val pictureAnimation by lazy {
        AppCompatImageView(context).also {
            it.visibility = View.INVISIBLE
        }
    }

    val crop by lazy {
        CropView(context).also {
            it.visibility = View.INVISIBLE
        }
    }

    /**
     * Opaque black, but alpha 0 keeps it transparent until the alpha is raised; it covers the
     * content band and draws above every child added before it.
     */
    val effect by lazy {
        View(context).apply {
            setBackgroundColor(0xff000000.toInt())
            alpha = 0f
        }
    }

    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xffffffff.toInt())
            setBackgroundColor(0x4d000000.toInt())
            setPadding(getDp(20), getDp(20), getDp(20), getDp(20))
            gravity = Gravity.CENTER
        }
    }

    /**
     * With clipToPadding off, items are also drawn inside the 292 dp side paddings, so the first
     * and last items can rest inset while their neighbours stay visible at the edges.
     */
    val switch by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(getDp(292), 0, getDp(292), 0)
        }
    }

    /**
     * Red rounded badge; onLayout makes it straddle the top edge of album near its right end.
     */
    val paperCount by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xffffffff.toInt())
            setPadding(getDp(14), getDp(4), getDp(14), getDp(4))
            gravity = Gravity.CENTER
            background = RoundRectDrawable(0xffff0000.toInt(), getDp(20f))
            text = "0"
            visibility = View.INVISIBLE
        }
    }

    val paperBorder by lazy {
        PaperBorderView(context).also {
            it.visibility = View.INVISIBLE
        }
    }

    // Opaque mask covering the area above the line view
    val zzt by lazy {
        View(context).apply {
            // -16777216 equals 0xff000000, the same opaque black used for the container
            // background.
            setBackgroundColor(-16777216)
        }
    }

    // Opaque mask covering the area below the line view
    val zzb by lazy {
        View(context).apply {
            setBackgroundColor(-16777216)
        }
    }

    /**
     * Children draw in the order they are added. The masks come after previewView and picture, so
     * they hide any preview that spills outside the band. The buttons come after the masks, so
     * they stay visible over them. crop and pictureAnimation come last and draw above everything.
     */
    init {
        setBackgroundColor(0xff000000.toInt())
        addView(statusBar)
        addView(previewView)
        addView(picture)
        addView(zzt)
        addView(zzb)
        addView(flash)
        addView(hint)
        addView(line)
        addView(bookLine)
        addView(close)
        addView(capture)
        addView(album)
        addView(import)
        addView(quality)
        addView(qualityHint)
        addView(help)
        addView(switch)
        addView(paperCount)
        addView(paperBorder)
        addView(effect)
        addView(crop)
        addView(pictureAnimation)
    }

    /**
     * Layout params have to be set before measureChildren so that the pass uses them; the views
     * set after it need sizes that only that pass produces.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        flash.setLayoutParams(getDp(64), getDp(64))
        // Portrait 16:9 preview sized from the width alone; for example, 1080 wide gives 1080 * 16
        // / 9 = 1920 tall, which can exceed the band it sits in.
        previewView.setLayoutParams(measuredWidth,  measuredWidth * 16 / 9)
        // The band is the full height minus 200 dp above it, 290 dp below it and the status bar.
        // statusBar.measuredHeight here still holds the previous pass's value, which is 0 on the
        // very first measure.
        line.setLayoutParams(measuredWidth,measuredHeight - getDp(200) - getDp(290) - statusBar.measuredHeight)
        bookLine.setLayoutParams(measuredWidth,measuredHeight - getDp(200) - getDp(290) - statusBar.measuredHeight)
        effect.setLayoutParams(measuredWidth,measuredHeight - getDp(200) - getDp(290) - statusBar.measuredHeight)
        paperBorder.setLayoutParams(measuredWidth,measuredHeight - getDp(200) - getDp(290) - statusBar.measuredHeight)
        close.setLayoutParams(getDp(50), getDp(50))
        capture.setLayoutParams(getDp(120), getDp(120))
        quality.setLayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, getDp(54))
        help.setLayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, getDp(54))

        // Measures every non-GONE child with the params it holds; the INVISIBLE ones are included.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        Log.w("devlog", "onMeasure: content { ${previewView.measuredWidth} , ${previewView.measuredHeight} }")
        Log.w("devlog", "onMeasure: line { ${line.measuredWidth} , ${line.measuredHeight} }")

        // Needs this pass's status bar height. Its height, 200 dp plus the status bar, matches the
        // band's top edge in onLayout.
        zzt.setLayoutParams(measuredWidth, getDp(200) + statusBar.measuredHeight).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
        // Takes whatever height the top mask and the band leave. For example, 2400 - 460 - 1360 =
        // 580 px, which is the 290 dp bottom area when a dp is 2 px and the status bar is 60 px.
        // If the status bar height changed since the last pass, this mask absorbs the difference.
        zzb.setLayoutParams(measuredWidth, measuredHeight - zzt.measuredHeight - line.measuredHeight).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
        // Both overlays copy the preview's measured size so that a captured frame lines up with
        // the live preview; they are placed on the same rectangle.
        picture.setLayoutParams(previewView.measuredWidth, previewView.measuredHeight).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
        pictureAnimation.setLayoutParams(previewView.measuredWidth, previewView.measuredHeight).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Places each child at fixed offsets from this view's own size; l, t, r and b are not used.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val flashTop = statusBar.bottom + getDp(100) - flash.measuredHeight / 2
        val flashBottom = flashTop + flash.measuredHeight
        val flashLeft = getDp(44)
        val flashRight = flashLeft + flash.measuredWidth
        flash.layout(flashLeft, flashTop, flashRight, flashBottom)

        val helpTop = flash.top + (flash.measuredHeight - help.measuredHeight) / 2
        val helpBottom = helpTop + help.measuredHeight
        val helpRight = measuredWidth - getDp(44)
        val helpLeft = helpRight - help.measuredWidth
        help.layout(helpLeft, helpTop, helpRight, helpBottom)

        val qualityTop = flash.top + (flash.measuredHeight - quality.measuredHeight) / 2
        val qualityBottom = qualityTop + quality.measuredHeight
        // Horizontally centred; quality.measuredWidth comes from WRAP_CONTENT at a fixed 54 dp
        // height.
        val qualityLeft = (measuredWidth - quality.measuredWidth) / 2
        val qualityRight = qualityLeft + quality.measuredWidth
        quality.layout(qualityLeft, qualityTop,  qualityRight, qualityBottom)

        // The band starts 200 dp below the status bar, the same edge where the top mask ends, and
        // all four overlays share its bounds.
        val contentTop = statusBar.bottom + getDp(200)
        val contentBottom = contentTop + line.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + line.measuredWidth
        line.layout(contentLeft, contentTop, contentRight, contentBottom)
        bookLine.layout(contentLeft, contentTop, contentRight, contentBottom)
        effect.layout(contentLeft, contentTop, contentRight, contentBottom)
        paperBorder.layout(contentLeft, contentTop, contentRight, contentBottom)

        // Centres the preview on the band. When the preview is taller, the offset is negative:
        // (1360 - 1920) / 2 = -280 gives a top of 460 - 280 = 180 px, and the masks cover the
        // overflow.
        val pvContentTop = line.top + (line.measuredHeight - previewView.measuredHeight) / 2
        val pvContentBottom = pvContentTop + previewView.measuredHeight
        val pvContentLeft = 0
        val pvContentRight = pvContentLeft + previewView.measuredWidth
        previewView.layout(pvContentLeft, pvContentTop, pvContentRight, pvContentBottom)
        picture.layout(pvContentLeft, pvContentTop, pvContentRight, pvContentBottom)
        pictureAnimation.layout(pvContentLeft, pvContentTop, pvContentRight, pvContentBottom)

        // The hint is centred on the band both ways; it is a wrap-sized label that keeps its 20 dp
        // padding.
        val hintTop = line.top + (line.measuredHeight - hint.measuredHeight) / 2
        val hintBottom = hintTop + hint.measuredHeight
        val hintLeft = (measuredWidth - hint.measuredWidth) / 2
        val hintRight = hintLeft + hint.measuredWidth
        hint.layout(hintLeft, hintTop, hintRight, hintBottom)

        val captureTop = measuredHeight - getDp(54) - getDp(60) - capture.measuredHeight / 2
        val captureBottom = captureTop + capture.measuredHeight
        val captureLeft = (measuredWidth - capture.measuredWidth) / 2
        val captureRight = captureLeft + capture.measuredWidth
        capture.layout(captureLeft, captureTop, captureRight, captureBottom)

        val closeTop = measuredHeight - getDp(54) - getDp(60) - close.measuredHeight / 2
        val closeBottom = closeTop + close.measuredHeight
        val closeLeft = getDp(84)
        val closeRight = closeLeft + close.measuredWidth
        close.layout(closeLeft, closeTop, closeRight, closeBottom)

        val albumTop = measuredHeight - getDp(54) - getDp(60) - album.measuredHeight / 2
        val albumBottom = albumTop + album.measuredHeight
        val albumRight = measuredWidth - getDp(20)
        val albumLeft = albumRight - album.measuredWidth
        album.layout(albumLeft, albumTop, albumRight, albumBottom)

        val importTop = measuredHeight - getDp(54) - getDp(60) - import.measuredHeight / 2
        val importBottom = importTop + import.measuredHeight
        // Sits 16 dp left of album and reads albumLeft, so album has to be placed first.
        val importRight = albumLeft - getDp(16)
        val importLeft = importRight - import.measuredWidth
        import.layout(importLeft, importTop, importRight, importBottom)

        // Centred in the gap between the band's bottom and capture.top, so capture has to be laid
        // out first; if switch is taller than the gap, the top comes out above line.bottom.
        val switchTop = line.bottom + (capture.top - line.bottom - switch.measuredHeight) / 2
        val switchBottom = switchTop + switch.measuredHeight
        val switchLeft = (measuredWidth - switch.measuredWidth) / 2
        val switchRight = switchLeft + switch.measuredWidth
        switch.layout(switchLeft, switchTop, switchRight, switchBottom)

        // Centred vertically on album's top edge, with its left side 36 dp inside album's right
        // edge so the badge overlaps the album icon's corner.
        val paperCountTop = album.top - paperCount.measuredHeight / 2
        val paperCountBottom = paperCountTop + paperCount.measuredHeight
        val paperCountLeft = album.right - getDp(36)
        val paperCountRight = paperCountLeft + paperCount.measuredWidth
        paperCount.layout(paperCountLeft, paperCountTop, paperCountRight, paperCountBottom)

        // Placed 12 dp under the quality icon and kept 6 dp from the left edge instead of aligned
        // with quality.
        val qualityHintTop = quality.bottom + getDp(12)
        val qualityHintBottom = qualityHintTop + qualityHint.measuredHeight
        val qualityHintLeft = getDp(6)
        val qualityHintRight = qualityHintLeft + qualityHint.measuredWidth
        qualityHint.layout(qualityHintLeft, qualityHintTop,  qualityHintRight, qualityHintBottom)

        // Pinned to the origin at the size measureChildren gave it from its default params.
        crop.let {
            val cropTop = 0
            val cropBottom = cropTop + it.measuredHeight
            val cropLeft = 0
            val cropRight = cropLeft + it.measuredWidth
            it.layout(cropLeft, cropTop, cropRight, cropBottom)
        }

        zzt.let {
            val btTop = 0
            val btBottom = btTop + it.measuredHeight
            val btLeft = 0
            val btRight = btLeft + it.measuredWidth
            it.layout(btLeft, btTop, btRight, btBottom)
        }

        // Anchored to the bottom edge, so the mask ends exactly at the container's bottom.
        zzb.let {
            val bbBottom = measuredHeight
            val bbTop = bbBottom - it.measuredHeight
            val bbLeft = 0
            val bbRight = bbLeft + it.measuredWidth
            it.layout(bbLeft, bbTop, bbRight, bbBottom)
        }
    }
}
