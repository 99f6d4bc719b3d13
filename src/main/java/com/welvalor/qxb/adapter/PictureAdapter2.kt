/*
 * Shows each Paper2 as a full-size row whose picture gets the paper's source image as a Bitmap and
 * then its crop points. Each holder keeps its own Glide target, so binding again clears the
 * earlier load before starting the next one. A touch listener on the picture reports through
 * shieldTouch. It sends false when a press finds a point through the reflected lookup, and true
 * when the gesture ends or is cancelled. The listener never consumes the event.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.common.holder.EmptyHolder
import com.welvalor.qxb.view.ContentView4

/**
 * shieldTouch is the only way rows report back to the owner, and it is called on the UI thread
 * from touch events.
 */
class PictureAdapter2(private val papers: ArrayList<Paper2>, private var shieldTouch: (b: Boolean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val options by lazy {
        RequestOptions().priority(Priority.HIGH).override(Target.SIZE_ORIGINAL).placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
    }

    override fun getItemCount() = papers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RecyclerView's default item type is 0, which maps to PictureHolder.
        return when (viewType) {
            0 -> PictureHolder(parent.context)
            else -> EmptyHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PictureHolder -> holder.setInfo(papers[position])
        }
    }

    inner class PictureHolder(context: Context) : RecyclerView.ViewHolder(FrameLayout(context)) {
        private val container by lazy {
            itemView as FrameLayout
        }
        private val child by lazy {
            ContentView4(context)
        }
        /**
         * This is the holder's current Glide target, kept so the next bind can clear it. It is
         * null before the first bind.
         */
        private var target: CustomTarget<Bitmap>? = null

        init {
            container.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT)
            container.addView(child)
            child.apply {
                (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }
            child.picture.setOnTouchListener { _, ev ->
                when (ev.action) {
                    // On a press, the reflected getNearbyPoint is asked for a point under the
                    // finger. A non-null result sends shieldTouch(false), while a null result or
                    // any reflection error sends nothing.
                    MotionEvent.ACTION_DOWN -> try {
                        // getNearbyPoint is not public, so it is reached by reflection
                        val method = child.picture.javaClass.getDeclaredMethod("getNearbyPoint", MotionEvent::class.java)
                        method.isAccessible = true
                        method.invoke(child.picture, ev)?.let {
                            shieldTouch(false)
                        }
                    } catch (e: Exception) {
                    }
                    // Lifting the finger always sends shieldTouch(true), whether or not the press
                    // found a point.
                    MotionEvent.ACTION_UP -> shieldTouch(true)
                    MotionEvent.ACTION_CANCEL -> shieldTouch(true)
                }
                // Returning false leaves the event unconsumed, so the picture's own touch handling
                // still runs.
                false
            }
        }

        fun setInfo(paper: Paper2) {
            // Clearing the old target stops a late bitmap from an earlier paper from landing on
            // this recycled row. It also calls onLoadCleared, which blanks the picture first.
            target?.let { Glide.with(child).clear(it) }
            // A CustomTarget is used instead of loading into the view, so the bitmap and the crop
            // points can be set together once decoding is done.
            target = Glide.with(child).asBitmap().load(paper.sourcePath).apply(options).into(object: CustomTarget<Bitmap>() {
                // The bitmap is removed from the picture when the request is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                    child.picture.setImageBitmap(null)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    child.picture.setImageBitmap(resource)
                    child.picture.apply {
                        if (paper.serverCachePoints.isEmpty()) {
                            setFullImgCrop()
                        } else {
                            setCropPoints(paper.localCachePoints)
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed load blanks the picture, so the row does not keep an earlier
                    // bitmap.
                    super.onLoadFailed(errorDrawable)
                    child.picture.setImageBitmap(null)
                }
            })
        }
    }
}
