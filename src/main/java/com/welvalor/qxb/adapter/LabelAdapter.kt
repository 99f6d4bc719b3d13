/*
 * Lays out Content labels as chips for a Flexbox layout, in one of two modes chosen by the mutable
 * edit flag. In normal mode each label is a selectable chip, and the label whose text is "添加"
 * becomes a camera-add image. In edit mode, labels flagged isUpdate show an edit row with edit and
 * delete buttons. Every tap is reported through one of the constructor lambdas with the Content at
 * the tapped position. The caller owns the list, the selection and the edit flag, and must notify
 * the adapter after changing them.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.common.holder.EmptyHolder
import com.welvalor.qxb.view.BorderTextView5
import com.welvalor.qxb.view.BorderTextView5.OnClickListener
import com.welvalor.qxb.view.ImageView3
import com.welvalor.qxb.view.ItemEditView
import com.evrorel.display.extension.dp

class LabelAdapter(
    private val contents: ArrayList<Content>,
    var edit: Boolean = false,
    private val selectListener: (Content) -> Unit,
    private val editListener: (Content) -> Unit,
    private val deleteListener: (Content) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    /**
     * View types are 0 for a plain chip, 1 for the add image in normal mode, 2 for an edit row and
     * 3 for the add entry in edit mode. The "添加" check comes first, so an add entry wins over
     * isUpdate. For example, des "A" with isUpdate set gives 2 when edit is true and 0 when it is
     * false.
     */
    override fun getItemViewType(position: Int): Int {
        return if (edit) {
            if (contents[position].des == "添加") {
                3
            } else if (contents[position].isUpdate) {
                2
            } else {
                0
            }
        } else {
            if (contents[position].des == "添加") {
                1
            } else {
                0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> AddHolder(parent.context)
            2 -> EditHolder(parent.context)
            // Type 3 holders match neither branch in onBindViewHolder, so the add entry receives
            // no data in edit mode.
            3 -> EmptyHolder(parent)
            else -> ContentHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // AddHolder needs no binding because its image is fixed in its constructor.
        when (holder) {
            is ContentHolder -> {
                holder.setInfo(contents[position])
            }
            is EditHolder -> {
                holder.setInfo(contents[position])
            }
        }
    }

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(BorderTextView5(context)), OnClickListener {
        val view by lazy {
            itemView as BorderTextView5
        }

        /**
         * Chip styling is applied once per holder. A 52dp height with a 26dp corner radius makes
         * both chip ends fully round.
         */
        init {
            view.layoutParams = FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                52.dp
            ).apply {
                setMarginEnd(30.dp)
                bottomMargin = 26.dp
            }
            view.setPadding(28.dp, 0, 28.dp, 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            view.setRadii(26f.dp)
            view.backgroundBorderPaint.strokeWidth = 2f.dp
            view.setBorder(1f.dp)
            view.gravity = Gravity.CENTER
            view.setListener(this)
        }

        fun setInfo(label: Content) {
            view.text = label.des
            // Fill and border use the same colour in both states, so the border stroke blends into
            // the fill.
            if (label.isSelected) {
                view.setTextColor(Color.WHITE)
                view.backgroundPaint.color = Color.rgb(3, 96, 253)
                view.backgroundBorderPaint.color = Color.rgb(3, 96, 253)
            } else {
                view.setTextColor(Color.rgb(102, 102, 102))
                view.backgroundPaint.color = Color.rgb(238, 238, 238)
                view.backgroundBorderPaint.color = Color.rgb(238, 238, 238)
            }
        }

        override fun onSingleTapUp(view: View) {
            // Reports the label at the holder's current adapter position rather than the one it
            // was bound with, so it follows later inserts and removals.
            selectListener.invoke(contents[bindingAdapterPosition])
        }

        override fun onLongPress(view: View) {
        }
    }

    inner class AddHolder(context: Context) :
        RecyclerView.ViewHolder(ImageView3(context)) {
        val view by lazy {
            itemView as ImageView3
        }

        init {
            view.layoutParams = FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                52.dp
            ).apply {
                setMarginEnd(30.dp)
                bottomMargin = 26.dp
            }
            view.setImageResource(R.drawable.ic_camera_source_add)
            // The add image also goes through selectListener, so the caller tells it apart by the
            // Content it receives.
            view.setOnClickListener {
                selectListener.invoke(contents[bindingAdapterPosition])
            }
        }
    }

    inner class EditHolder(context: Context) : RecyclerView.ViewHolder(ItemEditView(context)) {
        val view by lazy {
            itemView as ItemEditView
        }

        init {
            view.layoutParams = FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = 26.dp
            }
            // Edit and delete taps go to separate listeners, each receiving the Content at the
            // holder's current position.
            view.edit.setOnClickListener {
                editListener.invoke(contents[bindingAdapterPosition])
            }
            view.delete.setOnClickListener {
                deleteListener.invoke(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(label: Content) {
            view.content.setText(label.des)
        }
    }
}
