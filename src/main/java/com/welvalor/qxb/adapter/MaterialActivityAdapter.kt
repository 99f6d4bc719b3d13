/*
 * Fills ItemMaterialView rows from a list of Content: each holder creates its own view with fixed
 * margins and, once at creation, wires taps and long presses to the constructor callbacks. On each
 * bind, setInfo fills the title, up to two slash-prefixed tags taken from expandDes, and a picture
 * chosen by the exact title text. The adapter keeps the list it was given and reads it by index on
 * every bind and gesture.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.ItemMaterialView
import com.evrorel.display.extension.dp

class MaterialActivityAdapter(
    private val materials: ArrayList<Content>,
    private val singleTapUpListener: (material: Content) -> Unit,
    private val longPressListener: (material: Content) -> Unit
) : RecyclerView.Adapter<MaterialActivityAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return materials.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(materials[position], position + 1)
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemMaterialView(context)) {

        /**
         * The cast always holds, because the holder passes a fresh ItemMaterialView to the
         * ViewHolder constructor.
         */
        val view: ItemMaterialView by lazy { itemView as ItemMaterialView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 38.dp
                marginStart = 50.dp
            }
            // These lambdas are set once per holder, but they look up the item by
            // bindingAdapterPosition when the gesture happens, so a recycled holder reports the
            // item it is bound to at that moment.
            view.onSingleTapUp = {
                singleTapUpListener(materials[bindingAdapterPosition])
            }
            view.onLongPress = {
                longPressListener(materials[bindingAdapterPosition])
            }
        }

        fun setInfo(content: Content, index: Int) {
            view.title.text = content.des
            // split always returns at least one element, so the size checks below decide only
            // whether a second tag exists. For example, "a,b" gives "/a" and "/b"; "a" gives "/a"
            // and clears label2; an empty expandDes clears both labels.
            val tagsList = content.expandDes.split(",")
            // 维度1
            if (tagsList.isNotEmpty()) {
                val tag = tagsList[0]
                if (tag.isEmpty()) {
                    view.label1.text = ""
                } else {
                    view.label1.text = "/${tag}"
                }
            }
            // 维度2
            if (tagsList.size > 1) {
                val tag = tagsList[1]
                if (tag.isEmpty()) {
                    view.label2.text = ""
                } else {
                    view.label2.text = "/${tag}"
                }
            } else {
                view.label2.text = ""
            }
            // Only these five exact titles get their own picture; any other title, including an
            // empty one, falls through to ic_core_material_6.
            when (content.des) {
                "经典语句" -> {
                    view.picture.setImageResource(R.drawable.ic_core_material_1)
                }
                "时事" -> {
                    view.picture.setImageResource(R.drawable.ic_core_material_2)
                }
                "人物" -> {
                    view.picture.setImageResource(R.drawable.ic_core_material_3)
                }
                "名著影视" -> {
                    view.picture.setImageResource(R.drawable.ic_core_material_4)
                }
                "技法学习" -> {
                    view.picture.setImageResource(R.drawable.ic_core_material_5)
                }
                else -> {
                    view.picture.setImageResource(R.drawable.ic_core_material_6)
                }
            }
        }
    }
}
