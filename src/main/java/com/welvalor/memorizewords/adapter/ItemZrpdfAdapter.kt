/*
 * Lists the spellings of a word's spell breakdown, each with its phonetic, as chips whose text
 * color cycles through three colors. Tapping a spelling opens SpellMethodActivity when jumping is
 * allowed, and tapping a phonetic plays the item's ipaAudio. The click handler and convert share
 * the canJumpWhenClickSpell flag. It gates the jump and also picks narrow or wide minimum widths.
 */
package com.welvalor.memorizewords.adapter

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellMethodActivity
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class ItemZrpdfAdapter :
    BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList, BaseViewHolder>(R.layout.item_zrpdf) {

    private val color_2 = arrayOf(
        ColorUtils.getColor(R.color.yellow_ea4227),
        ColorUtils.getColor(R.color.green_2fb6ad),
        ColorUtils.getColor(R.color.pink_e24c87),
    )

    /**
     * setCanJumpWhenClickSpell changes this without rebinding. The click rule therefore applies at
     * once, but the widths change only on the next bind.
     */
    private var canJumpWhenClickSpell = true

    init {
        addChildClickViewIds(R.id.tv_word, R.id.tv_phonetic)
        setOnItemChildClickListener { adapter, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.tv_word -> {   //单词
                    if (canJumpWhenClickSpell) {
                        SpellMethodActivity.start(context, item.spellEn, item.spellIpa, item.ipaAudio)
                    }
                }

                R.id.tv_phonetic -> {
                    MediaPlayerUtils.getInstance().play(item.ipaAudio, null)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList) {
        // The position picks a color in turn. Row 4 gives 4 % 3 = 1, the second color, and row 3
        // starts the cycle again at the first.
        val pos = holder.absoluteAdapterPosition % color_2.size
        val word = holder.getView<ShapeTextView>(R.id.tv_word)
        word.text = item.spellEn
        word.setTextColor(color_2[pos])
        // isGameMode is read on each bind, so a row's background follows its current value
        // whenever that row is rebound.
        if (isGameMode) {
            word.shapeDrawableBuilder.setStrokeColor(0xFF000000.toInt())
                .setSolidColor(0xFF8AC114.toInt())
                .intoBackground()
        } else {
            word.shapeDrawableBuilder.setStrokeColor(0xFFFEEFCF.toInt())
                .setSolidColor(0xFFFFFCF5.toInt())
                .intoBackground()
        }
        // Narrow mode uses 74dp. Wide mode uses 60.23% of the app screen width, about 650px on a
        // 1080px-wide screen.
        if (canJumpWhenClickSpell) {
            word.minWidth = SizeUtils.dp2px(74f)
        } else {
            word.minWidth = (ScreenUtils.getAppScreenWidth() * 0.6023f).toInt()
        }
        val desc = holder.getView<ShapeTextView>(R.id.tv_phonetic)
        // A null or empty spellIpa still shows the bare slashes "//", so the phonetic chip is
        // never blank.
        desc.text = if (item.spellIpa.isNullOrEmpty()) "//" else "/${item.spellIpa}/"
        if (canJumpWhenClickSpell) {
            desc.minWidth = SizeUtils.dp2px(74f)
        } else {
            desc.minWidth = (ScreenUtils.getAppScreenWidth() * 0.6023f).toInt()
        }
    }

    fun setCanJumpWhenClickSpell(canJumpWhenClickSpell: Boolean) {
        this.canJumpWhenClickSpell = canJumpWhenClickSpell
    }
}
