/*
 * Shows spelling and phonetic rows as a single-selection list: the row at selPos uses the C
 * backgrounds and every other row uses the N ones. Spelling colors come from splitZrpds, which
 * setWordPhonics fills, indexed by the row's running letter count and taken modulo three. Symbols
 * from a "-" spelling are subtracted only on the last row. Tapping a phonetic that has audio moves
 * the selection to that row, refreshes the list and plays the audio, and the highlight stays after
 * playback ends. Taps are handled only for the phonetic, so canJumpWhenClickSpell here changes
 * only the minimum widths.
 */
package com.welvalor.memorizewords.adapter

import android.media.MediaPlayer
import android.view.View
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.gradienttextviewlib.GradientTextView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils

class ItemZrpdfAdapter4 : BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList, BaseViewHolder>(R.layout.item_zrpdf2new
) {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * tap.
     */
    private var selPos = 0

    private val phoneticBgN = -9813
    private val phoneticBgC = -94897
    private val wordBgN = -2067
    private val wordBgC = -69681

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

    fun getSelPos(): Int {
        return selPos
    }

    /**
     * Every row is rebound, because both the old and the new selected row change color.
     */
    fun setSelPos(pos: Int) {
        selPos = pos
        notifyDataSetChanged()
    }

    /**
     * Returns the same value as getSelPos.
     */
    fun getSelPostion() : Int  {
        return selPos
    }

    fun setWord(wordPhonics: String?) {
        words = wordPhonics ?: ""
    }

    var words: String = ""

    init {
        addChildClickViewIds(R.id.tv_word, R.id.tv_phonetic)
        setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val zrpdf = getItem(i)
            when (view.id) {
                // Also sets isClick true on the tapped row and false on all others, though convert
                // reads selPos, not isClick.
                R.id.tv_phonetic ->  if (zrpdf.ipaAudio != null) {
                    data.forEachIndexed { ind, it ->
                        if (ind == i ) {
                            it.isClick = true
                            setSelPos(i)
                        } else {
                            it.isClick = false
                        }
                    }
                        notifyDataSetChanged()
                        MediaPlayerUtils.getInstance().play(
                            zrpdf.ipaAudio,
                            object : MediaPlayerCallback() {
                                // Left empty, so the highlight is not cleared when playback
                                // finishes.
                                override fun onCompletion2(mp: MediaPlayer?) {

                                }
                            })
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList) {
        val pos = holder.absoluteAdapterPosition
        var num = 0
        if (pos >= 0) {
            var symbolCount = 0
            // Example: rows "m" and "a-e" bound at position 1 give num 4; "a-e" has one non-letter
            // and position 1 is the last row, so num becomes 3 and key 2 is looked up.
            for (i in 0..pos) {
                num += data[i].spellEn?.length ?: 0
                //计算"-|(|)"符号所占长度，总长度= 符号字符 + 字母字符
                //计算单词音位数量之前，减去"-"符号长度
                if (data[i].spellEn != null) {
                    if (data[i].spellEn!!.contains("-"))
                        // The count replaces the earlier value rather than adding to it, and it is
                        // subtracted only when pos is the last row.
                        countSymbols(data[i].spellEn!!).also { symbolCount = it }
                }
                // 检查是否是最后一项
                if (i == data.size - 1) {
                    num -= symbolCount
                }
            }
        }
        var textColor = splitZrpds[num - 1] ?: 0
        textColor %= textColorZrpd.size
        holder.getView<GradientTextView>(R.id.gtv_word).apply {
            text = item.spellEn
            setTextColor(textColorZrpd[textColor])
        }
        val tvWord = holder.getView<ShapeTextView>(R.id.tv_word)
        // The highlight depends on the adapter position matching selPos, not on the row's own
        // isClick flag.
        if (pos == selPos) tvWord.shapeDrawableBuilder.setSolidColor(wordBgC).intoBackground() else  tvWord.shapeDrawableBuilder.setSolidColor(wordBgN).intoBackground()
        if (canJumpWhenClickSpell) {
            tvWord.minWidth = SizeUtils.dp2px(74f)
        } else {
            tvWord.minWidth = (ScreenUtils.getAppScreenWidth() * 0.6023f).toInt()
        }
        val gtvPhonetic = holder.getView<GradientTextView>(R.id.gtv_phonetic)
        gtvPhonetic.text = if (item.spellIpa.isNullOrEmpty()) "//" else "/" + item.spellIpa + "/"
        val tvPhonetic = holder.getView<ShapeTextView>(R.id.tv_phonetic)
        if (pos == selPos) tvPhonetic.shapeDrawableBuilder.setSolidColor(phoneticBgC).intoBackground() else tvPhonetic.shapeDrawableBuilder.setSolidColor(phoneticBgN).intoBackground()
        if (canJumpWhenClickSpell) {
            tvPhonetic.minWidth = SizeUtils.dp2px(74f)
        } else {
            tvPhonetic.minWidth = (ScreenUtils.getAppScreenWidth() * 0.6023f).toInt()
        }
    }

    fun setCanJumpWhenClickSpell(canJumpWhenClickSpell: Boolean) {
        this.canJumpWhenClickSpell = canJumpWhenClickSpell
    }

    fun setWordPhonics(wordPhonics: String?, useColorVersion: Int) {
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion, splitZrpds)
    }

    // 计算非字母字符的数量
    fun countSymbols(input: String): Int {
        var count = 0
        for (element in input) {
            // Any character that is not a letter, such as "-" or a bracket, is counted.
            if (!element.isLetter()) {
                count++
            }
        }
        return count
    }
}
