/*
 * Binds MineItem names into cards whose cover image and enter button cycle through six colour
 * styles by position. Which image set is used, island or gradient castle, depends on isIsland,
 * which setIsGameIslandMode sets. A click opens a screen chosen only by the card's position, from
 * 0 to 6. At position 6 the choice also depends on the stored mode type. Because colours and
 * targets both come from position, the order of items in the data list decides what each card
 * looks like and where it leads.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CustomWordsBookActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity_CJMode
import com.welvalor.memorizewords.activity.QBDCActivity
import com.welvalor.memorizewords.activity.SCJDCActivity
import com.welvalor.memorizewords.activity.SLCDCActivity
import com.welvalor.memorizewords.activity.UnSkilledWordActivity
import com.welvalor.memorizewords.activity.WrongWordsBookActivity
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.mmkv.getModeType

class DcbFragmentIslandAdapter : BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_bdc_fragment_island) {
    /**
     * Selects the island image arrays when true and the gradient castle arrays when false. It
     * starts in island mode.
     */
    private var isIsland = true
    /**
     * The four arrays are parallel, each with six entries. The same index gives a matching colour
     * for the cover and the button in both styles, so they must stay the same length and order.
     */
    private val ivsIsland = arrayOf(
        R.drawable.icon_books_yellow_round_card,
        R.drawable.icon_books_pink_round_card,
        R.drawable.icon_books_blue_round_card,
        R.drawable.icon_books_green_round_card,
        R.drawable.icon_books_purple_round_card,
        R.drawable.icon_books_cyan_round_card,
    )
    private val btnsIsland = arrayOf(
        R.drawable.btn_enter_crown,
        R.drawable.btn_enter_red_crown,
        R.drawable.btn_enter_blue,
        R.drawable.btn_enter_green,
        R.drawable.btn_enter_purple,
        R.drawable.btn_enter_cyan,
    )
    private val ivsCastle = arrayOf(
        R.drawable.icon_books_yellow_gradient_round_card,
        R.drawable.icon_books_pink_gradient_round_card,
        R.drawable.icon_books_blue_gradient_round_card,
        R.drawable.icon_books_green_gradient_round_card,
        R.drawable.icon_books_purple_gradient_round_card,
        R.drawable.icon_books_cyan_gradient_round_card,
    )
    private val btnsCastle = arrayOf(
        R.drawable.btn_enter_crown_gradient,
        R.drawable.btn_enter_red_crown_gradient,
        R.drawable.btn_enter_blue_gradient,
        R.drawable.btn_enter_green_gradient,
        R.drawable.btn_enter_purple_gradient,
        R.drawable.btn_enter_cyan_gradient,
    )

    init {
        // Dispatch uses only the adapter position, not the clicked item. Positions above 6 do
        // nothing, and reordering the data would send cards to the wrong screens.
        setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> QBDCActivity.start(context)
                // Opens the same screen as position 0, but passes false as the second argument.
                1 -> QBDCActivity.start(context, false)
                2 -> SCJDCActivity.start(context)
                3 -> SLCDCActivity.start(context)
                4 -> UnSkilledWordActivity.start(context)
                5 -> WrongWordsBookActivity.start(context)
                6 -> {
                    // A mode type of 4 opens the _CJMode variant of the custom book screen; any
                    // other value opens the standard one.
                    if (getModeType() == 4) {
                        CustomWordsBookActivity_CJMode.start(context)
                    } else {
                        CustomWordsBookActivity.start(context)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        // The position drives colour cycling by modulo. For example, position 7 gives 7 % 6 = 1,
        // which means a pink cover and a red-crown button.
        val position = holder.absoluteAdapterPosition
        holder
            .setImageResource(
                R.id.iv_cover,
                if (isIsland) ivsIsland[position % ivsIsland.size] else ivsCastle[position % ivsCastle.size]
            )
            .setText(R.id.stv_name, item.name)
            .setImageResource(
                R.id.btn_enter,
                if (isIsland) btnsIsland[position % btnsIsland.size] else btnsCastle[position % btnsCastle.size]
            )
    }

    fun setIsGameIslandMode(isIsland: Boolean) {
        // Only stores the flag. Rows already bound keep their old images until they are rebound,
        // so the caller must refresh the adapter.
        this.isIsland = isIsland
    }
}
