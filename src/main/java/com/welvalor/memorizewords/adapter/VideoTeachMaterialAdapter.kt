/*
 * Binds MineItem entries into cards that show the item name, an optional hand icon and a two-color
 * gradient background chosen from the row's adapter position. Tapping a card opens VideoActivity
 * with the item's name and subName. At bind time the text view is checked against AutofitTextView
 * and the item view against IGetShapeDrawableBuilder. A layout whose views are of other types gets
 * no text, icon or gradient set.
 */
package com.welvalor.memorizewords.adapter

import android.view.View

import com.actor.myandroidframework.utils.ConfigUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.config.IGetShapeDrawableBuilder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.VideoActivity
import com.welvalor.memorizewords.bean.MineItem

import me.grantland.widget.AutofitTextView

class VideoTeachMaterialAdapter : BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_video_teach_material2) {
    init {
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            // Passes an empty string when subName is null, so VideoActivity receives a non-null
            // second title.
            VideoActivity.start(context, item.name, item.subName ?: "")
        }
    }

    private val startColors = arrayOf(
        0xFFFFFFFF.toInt() - 28130,
        0xFFFFFFFF.toInt() - 12982979,
        0xFFFFFFFF.toInt() - 14691616,
        0xFFFFFFFF.toInt() - 12603392,
        0xFFFFFFFF.toInt() - 6725888,
        0xFFFFFFFF.toInt() - 31264,
        0xFFFFFFFF.toInt() - 583585,
        0xFFFFFFFF.toInt() - 29122,
    )

    private val endColors = arrayOf(
        0xFFFFFFFF.toInt() - 22747,
        0xFFFFFFFF.toInt() - 8257637,
        0xFFFFFFFF.toInt() - 7995404,
        0xFFFFFFFF.toInt() - 6496000,
        0xFFFFFFFF.toInt() - 2835456,
        0xFFFFFFFF.toInt() - 17424,
        0xFFFFFFFF.toInt() - 30301,
        0xFFFFFFFF.toInt() - 10820,
    )

    private val startColors1 = arrayOf(
        0xFFFFFFFF.toInt() - 28130,
        0xFFFFFFFF.toInt() - 15873063,
        0xFFFFFFFF.toInt() - 12603392,
        0xFFFFFFFF.toInt() - 6725632,
    )

    private val endColors1 = arrayOf(
        0xFFFFFFFF.toInt() - 22747,
        0xFFFFFFFF.toInt() - 10292764,
        0xFFFFFFFF.toInt() - 6496000,
        0xFFFFFFFF.toInt() - 2835456,
    )

    /**
     * convert reads only this pair of five-entry arrays, and the same index into both gives the
     * start and end colors of one gradient.
     */
    private val startColors2 = arrayOf(
        0xFFFFFFFF.toInt() - 39906,
        0xFFFFFFFF.toInt() - 28130,
        0xFFFFFFFF.toInt() - 15873063,
        0xFFFFFFFF.toInt() - 12603392,
        0xFFFFFFFF.toInt() - 6725632,
    )

    private val endColors2 = arrayOf(
        0xFFFFFFFF.toInt() - 44251,
        0xFFFFFFFF.toInt() - 22747,
        0xFFFFFFFF.toInt() - 10292764,
        0xFFFFFFFF.toInt() - 6496000,
        0xFFFFFFFF.toInt() - 2835456,
    )

    private val dp23 = SizeUtils.dp2px(23f)
    /**
     * Bounds are set once here because setCompoundDrawables draws nothing for a drawable with
     * empty bounds; the one instance is shared by every row.
     */
    private val drawable_2 = ConfigUtils.APPLICATION.getDrawable(R.drawable.icon_hand_white)?.apply { setBounds(0, 0, dp23, dp23) }

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        val position = holder.absoluteAdapterPosition

        holder.getView<View>(R.id.tv).run {
            if (this is AutofitTextView) {
                text = item.name
                // Rows whose resId is 0 get no icon; any other value puts the shared hand drawable
                // at the end of the text.
                setCompoundDrawables(null, null, if (item.resId == 0) null else drawable_2, null)
            }
        }

        holder.itemView.run {
            if (this is IGetShapeDrawableBuilder) {
                //按位置分组取渐变色
                shapeDrawableBuilder.setSolidGradientColors(
                    startColors2[when (position) {
                        1, 2, 3, 4, 9, 14 -> 1
                        5, 6, 7, 8 -> 2
                        10, 11, 12, 13 -> 3
                        15, 16, 17, 18 -> 4
                        else -> 0
                    }.run { this % startColors2.size }],
                    endColors2[when (position) {
                        1, 2, 3, 4, 9, 14 -> 1
                        5, 6, 7, 8 -> 2
                        10, 11, 12, 13 -> 3
                        15, 16, 17, 18 -> 4
                        else -> 0
                    }.run { this % endColors2.size }],
                ).intoBackground()
            }
        }
    }
}
