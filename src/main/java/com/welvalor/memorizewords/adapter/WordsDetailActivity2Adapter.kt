/*
 * Shows the split parts of a stem word as colored cards, cycling the text color and card
 * background by adapter position. When a card's tv2 view is clicked, the tapped item is handed to
 * onItemWordClick.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.view.TypefaceSyhtBoldTextView
import com.welvalor.memorizewords.view.TypefaceSyhtTextView

class WordsDetailActivity2Adapter(
    val onItemWordClick:(it: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit)->Unit
) : BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit, BaseViewHolder>(R.layout.item_activity_break_through4) {
    private val colors = arrayOf(
        ColorUtils.getColor(R.color.yellow_ea4227),
        ColorUtils.getColor(R.color.green_2fb6ad),
        ColorUtils.getColor(R.color.pink_e24c87)
    )

    private val backgrounds = arrayOf(
        R.drawable.icon_item_bg_yellow,
        R.drawable.icon_item_bg_light_green,
        R.drawable.icon_item_bg_pink,
        R.drawable.icon_item_bg_light_blue
    )

    init {
        // Only tv2 is registered, so taps elsewhere on the card do not invoke the callback.
        addChildClickViewIds(R.id.tv2)
        setOnItemChildClickListener { adapter, view, position ->
            onItemWordClick(this.getItem(position))
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit) {
        val position = holder.absoluteAdapterPosition
        // The three colors cycle by position: position 4 gives 4 % 3 = 1, which picks the second
        // color. The same index also selects the background, so the text color and the card
        // background always change together.
        val colorIndex = position % colors.size
        holder.setBackgroundResource(R.id.ll_root, backgrounds[colorIndex])

        holder.getView<AppCompatTextView>(R.id.tv1).run {
            // A fixed character is placed before the method text.
            text = "\u3147" + item?.method
            setTextColor(colors[colorIndex])
        }

        holder.getView<TypefaceSyhtBoldTextView>(R.id.tv2).run {
            text = item?.en
            setTextColor(colors[colorIndex])
        }

        holder.getView<TypefaceSyhtTextView>(R.id.tv3).run {
            text = item?.cn
            setTextColor(colors[colorIndex])
        }
    }
}
