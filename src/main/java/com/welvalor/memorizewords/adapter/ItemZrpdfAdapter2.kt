/*
 * Shows one row for each spelling segment of a word, with the spelling and its phonetic text, and
 * colors each spelling from splitZrpds, which setWordPhonics fills. convert finds where the row
 * sits in the whole word by adding up the spelling lengths of every row up to and including it. It
 * looks that letter index up in the map and takes the result modulo the three text colors. Tapping
 * the spelling opens SpellMethodActivity when canJumpWhenClickSpell is set. Tapping the phonetic
 * plays its audio and highlights the row until playback completes.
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
import com.welvalor.memorizewords.activity.SpellMethodActivity
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils

class ItemZrpdfAdapter2 : BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList, BaseViewHolder>(
    R.layout.item_zrpdf2new
) {
    /**
     * The N backgrounds are used while the row's isClick is false, and the C backgrounds while it
     * is true.
     */
    private val phoneticBgN = -9813
    private val phoneticBgC = -94897
    private val wordBgN = -2067
    private val wordBgC = -69681

    /**
     * Controls the jump to SpellMethodActivity, and switches both boxes between a 74dp minimum
     * width and 60.23% of the screen width.
     */
    private var canJumpWhenClickSpell = true

    /**
     * Maps a letter index in the whole word to a color group; while it is empty, every row falls
     * back to color 0.
     */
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

    fun setWord(wordPhonics: String?) {
        words = wordPhonics ?: ""
    }
    var words: String = ""

    init {
        addChildClickViewIds(R.id.tv_word, R.id.tv_phonetic)
        setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val zrpdf = getItem(i)
            when (view.id) {
                R.id.tv_word -> {
                    if (canJumpWhenClickSpell)  {
                        SpellMethodActivity.start(context, zrpdf.spellEn, zrpdf.spellIpa, zrpdf.ipaAudio)
                    }
                }

                // Rows without audio ignore the tap; isClick is set and the row rebound so the C
                // colors show during playback, and the completion callback clears it and rebinds.
                R.id.tv_phonetic -> if (zrpdf.ipaAudio != null) {
                    zrpdf.isClick = true
                    notifyItemChanged(i)
                    MediaPlayerUtils.getInstance().play(
                        zrpdf.ipaAudio,
                        object : MediaPlayerCallback() {
                            override fun onCompletion2(mp: MediaPlayer?) {
                                zrpdf.isClick = false
                                notifyItemChanged(i)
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
            // Example: rows "m" and "a-e" bound at position 1 give num 1 + 3 = 4, then subtract
            // the one non-letter of "a-e" because position 1 is the last row, so key 2 is looked
            // up.
            for (i in 0..pos) {
                num += data[i].spellEn?.length ?: 0
                //计算"-|(|)"符号所占长度，总长度= 符号字符 + 字母字符
                //计算单词音位数量之前，减去"-"符号长度
                if (data[i].spellEn != null) {
                    if (data[i].spellEn!!.contains("-"))
                        // The count replaces, not adds to, the previous value, and it is
                        // subtracted only when pos is the last row.
                        countSymbols(data[i].spellEn!!).also { symbolCount = it }
                }
                // 检查是否是最后一项
                if (i == data.size - 1) {
                     num -= symbolCount
                }
            }
        }
        // num - 1 is the index of this row's last letter; a position of -1 leaves num at 0 and
        // looks up key -1.
        var textColor = splitZrpds[num - 1] ?: 0
        textColor %= textColorZrpd.size
        holder.getView<GradientTextView>(R.id.gtv_word).apply {
            text = item.spellEn
            setTextColor(textColorZrpd[textColor])
        }
        val tvWord = holder.getView<ShapeTextView>(R.id.tv_word)
        if (item.isClick) tvWord.shapeDrawableBuilder.setSolidColor(wordBgC).intoBackground()
        else tvWord.shapeDrawableBuilder.setSolidColor(wordBgN).intoBackground()
        if (canJumpWhenClickSpell) {
            tvWord.minWidth = SizeUtils.dp2px(74f)
        } else {
            tvWord.minWidth = (ScreenUtils.getAppScreenWidth() * 0.6023f).toInt()
        }
        val gtvPhonetic = holder.getView<GradientTextView>(R.id.gtv_phonetic)
        gtvPhonetic.text = if (item.spellIpa.isNullOrEmpty()) "//" else "/" + item.spellIpa + "/"
        val tvPhonetic = holder.getView<ShapeTextView>(R.id.tv_phonetic)
        if (item.isClick) tvPhonetic.shapeDrawableBuilder.setSolidColor(phoneticBgC).intoBackground()
        else tvPhonetic.shapeDrawableBuilder.setSolidColor(phoneticBgN).intoBackground()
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
      * This does not rebind rows, so rows already bound keep their colors until they are rebound.
      */
     fun setWordPhonics(wordPhonics: String?, useColorVersion: Int) {
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion, splitZrpds)
    }

    // 计算非字母字符的数量
    fun countSymbols(input: String): Int {
        var count = 0
        for (element in input) {
            if (!Character.isLetter(element)) {
                count++
            }
        }
        return count
    }
}
