/*
 * Shows one row for each spelling segment, with its spelling colored from splitZrpds and its
 * phonetic on a single fixed background. The color index is the total spelling length of every row
 * up to and including this one, with no symbol adjustment, looked up at num - 1 and taken modulo
 * 3. Tapping the spelling opens SpellMethodActivity when canJumpWhenClickSpell is set. Tapping the
 * phonetic plays its audio without any highlight or row state change.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellMethodActivity
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils

/**
 * 音标的适配器
 */
class ItemZrpdfAdapter3(word: String) : BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList, BaseViewHolder>(R.layout.item_zrpdf2) {
    private val phoneticBg = -9813
    private var canJumpWhenClickSpell = true

    private val splitZrpds: LinkedHashMap<Int, Int> = LinkedHashMap()

    private val textColorZrpd = arrayOf(
        -15735245,
        -28648,
        -12212737
    )

    private val textColorZrpdTrans = arrayOf(
        -4724321,
        -12393,
        -3679513
    )

    init {
        addChildClickViewIds(R.id.tv_word, R.id.tv_phonetic)
        setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val zrpdf = getItem(i)
            when (view.id) {
                R.id.tv_word -> if (canJumpWhenClickSpell)  SpellMethodActivity.start(context, zrpdf.spellEn, zrpdf.spellIpa, zrpdf.ipaAudio)
                // Plays ipaAudio with no completion callback and no null check here.
                R.id.tv_phonetic -> MediaPlayerUtils.getInstance().play(zrpdf.ipaAudio, null)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList) {
        val pos = holder.absoluteAdapterPosition

        var num = 0
        if (pos >= 0) {
            // Example: rows "sh" and "ip" at position 1 give num 4, so the color comes from key 3.
            for (i in 0..pos) num += data[i].spellEn?.length ?: 0
        }
        var textColor = splitZrpds[num - 1] ?: 0
        textColor %= textColorZrpd.size
        val tvWord = holder.getView<ShapeTextView>(R.id.tv_word)
        tvWord.text = item.spellEn
        tvWord.setTextColor(textColorZrpd[textColor])
        // The same flag that gates the jump also picks between a 74dp minimum width and 60.23% of
        // the screen width.
        if (canJumpWhenClickSpell) {
            tvWord.minWidth = SizeUtils.dp2px(74f)
        } else {
            tvWord.minWidth = (ScreenUtils.getAppScreenWidth() * 0.6023f).toInt()
        }
        val tvPhonetic = holder.getView<ShapeTextView>(R.id.tv_phonetic)
        tvPhonetic.text = if (item.spellIpa.isNullOrEmpty()) "//" else "/" + item.spellIpa + "/"
        tvPhonetic.shapeDrawableBuilder.setSolidColor(phoneticBg).intoBackground()
        if (canJumpWhenClickSpell) {
            tvPhonetic.minWidth = SizeUtils.dp2px(74f)
        } else {
            tvPhonetic.minWidth = (ScreenUtils.getAppScreenWidth() * 0.6023f).toInt()
        }
    }

    fun setCanJumpWhenClickSpell(canJumpWhenClickSpell: Boolean) {
        this.canJumpWhenClickSpell = canJumpWhenClickSpell
    }

     /**
      * Fills splitZrpds for later binds; rows already on screen keep their colors until they are
      * rebound.
      */
     fun setWordPhonics(wordPhonics: String?, useColorVersion: Int) {
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion, splitZrpds)
    }

}
