/*
 * Adapter for a speech-assessment result list, where each Phone row shows its letter (or its
 * content when the letter is empty), its phonetic text, its score as a whole number, and a play
 * icon. The score picks a background color for the word chip through setScoreColor. Tapping the
 * play icon marks the row as clicked, plays its ipaAudio, and clears the mark when playback
 * completes. The second half of the class holds selection helpers: a LinkedHashMap of picked
 * positions that setFill toggles, clear methods empty, and getFillAnswer reads back in the order
 * the picks were made.
 */
package com.welvalor.memorizewords.adapter

import android.media.MediaPlayer
import android.view.View
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.gradienttextviewlib.GradientTextView
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils

class ItemSpeechIseResultAdapter : BaseQuickAdapter<Phone, BaseViewHolder>(R.layout.item_speech_ise) {
    private val phoneticBgN = 0xffffd9ab.toInt()
    private val phoneticBgC = 0xfffe8d4f.toInt()
    private val wordBgN = 0xfffffaf2.toInt()
    private val wordBgC = 0xffebddc9.toInt()
    private var canJumpWhenClickSpell = true
    private val splitZrpds = linkedMapOf<Int, Int>()
    private val textColorZrpd = arrayOf(0xff0fe633.toInt(), 0xffff9018.toInt(), 0xff45a5ff.toInt())
    private val textColorSplite = arrayOf(0xff422a05.toInt())
    private val phoneticBgs = arrayOf(
        0xffd9d9d9.toInt(),
        0xffd6d2c6.toInt(),
        0xffe6e6a3.toInt(),
        0xffecd76f.toInt(),
        0xffa5d5ab.toInt(),
        0xff78d784.toInt(),
        0xff6ec36a.toInt(),
        0xff50ad37.toInt()
    )
    private val textColorZrpdTrans = arrayOf(0xffb7e99f.toInt(), 0xffffcf97.toInt(), 0xffc7dae7.toInt())

    init {
        addChildClickViewIds(R.id.siv_corn)
        // position is captured when the tap happens, so both refreshes target that row even if the
        // list changes during playback.
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.siv_corn -> {
                    // isClick drives the selected state of siv_corn in convert, so the icon stays
                    // highlighted until onCompletion2 sets it back to false.
                    item.isClick = true
                    notifyItemChanged(position)

                    MediaPlayerUtils.getInstance().play(item.ipaAudio, object : MediaPlayerCallback() {
                        override fun onCompletion2(mp: MediaPlayer?) {
                            item.isClick = false
                            notifyItemChanged(position)
                        }
                    })
                }
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: Phone) {
        val position = holder.absoluteAdapterPosition;
        val gtvWord = holder.getView<GradientTextView>(R.id.gtv_word)
        if (item.letter.isNullOrEmpty()) {
            gtvWord.text = item.content
        } else {
            gtvWord.text = item.letter
        }
        gtvWord.setTextColor(item.textColor)

        val tvScore = holder.getView<ShapeTextView>(R.id.tv_score)
        // The score is truncated rather than rounded, so 85.7 shows as 85 and falls in the 71..90
        // band.
        tvScore.text = item.phone_score.toInt().toString()
        tvScore.setTextColor(setScoreColor(item.phone_score.toInt()))

        val sivCorn = holder.getView<ShapeImageView>(R.id.siv_corn)
        sivCorn.isSelected = item.isClick

        var tv_phonetic = holder.getView<ShapeTextView>(R.id.tv_phonetic);
        var tv_ipa = item.phontice
        tv_phonetic.text = "/${item.phontice ?: ""}/"
        // When phontice is null or empty, the spellIpa text is shown in its place inside the
        // slashes, and the play icon is hidden as well.
        if (tv_ipa.isNullOrEmpty()) {
            tv_phonetic.text = "/${item.spellIpa ?: ""}/"
        }
        if (tv_ipa.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without audio
            // keep the same layout.
            holder.getView<ShapeImageView>(R.id.siv_corn).visibility = View.INVISIBLE
        } else {
            holder.getView<ShapeImageView>(R.id.siv_corn).visibility = View.VISIBLE
        }

        var tvWord = holder.getView<ShapeTextView>(R.id.tv_word)
        if (item.letter.isNullOrEmpty()) {
            tvWord.text = item.content
        } else {
            tvWord.text = item.letter
        }

        tvWord.shapeDrawableBuilder.setSolidColor(setScoreColor(item.phone_score.toInt())).intoBackground()
    }

    /**
     * Maps a whole-number score to one of the eight phoneticBgs entries. Bands are ten points
     * wide, except 0..20 and 71..90, which are twenty wide. For example, 55 gives index 4 and 95
     * gives index 7. Negative scores and scores above 100 match no band and keep the default,
     * phoneticBgs[0].
     */
    fun setScoreColor(score: Int): Int {
        var color: Int = phoneticBgs[0]
        if (score in 0..20) {
            color = phoneticBgs[0]
        } else if (score in 21..30) {
            color = phoneticBgs[1]
        } else if (score in 31..40) {
            color = phoneticBgs[2]
        } else if (score in 41..50) {
            color = phoneticBgs[3]
        } else if (score in 51..60) {
            color = phoneticBgs[4]
        } else if (score in 61..70) {
            color = phoneticBgs[5]
        } else if (score in 71..90) {
            color = phoneticBgs[6]
        } else if (score in 91..100) {
            color = phoneticBgs[7]
        }

        return color;
    }

    var words: String = ""
    private var answerOrder = mutableListOf<WordInfoSpellList>()
    private var selPosOrder = linkedMapOf<Int, WordInfoSpellList>()

    /**
     * A position that is already picked is removed and a new one is added. Because the map is a
     * LinkedHashMap, getFillAnswer lists the items in the order they were picked, not in position
     * order.
     */
    fun setFill(item: WordInfoSpellList, position: Int) {
        if (selPosOrder.containsKey(position)) {
            selPosOrder.remove(position);
        } else {
            selPosOrder[position] = item
        }
        notifyItemChanged(position)
    }

    fun getFillAnswer() = selPosOrder.map { it.value }

    fun setAnSwer(splitArr: MutableList<WordInfoSpellList>) {
        answerOrder = splitArr
        notifyDataSetChanged()
    }

    fun clearSelData() {
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    fun clearAllData() {
        answerOrder.clear()
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes the most recently picked entry: the loop leaves posKey holding the last key in
     * insertion order. On an empty map nothing is removed, but the list is still refreshed.
     */
    fun clearBackpaceData() {
        var index = selPosOrder.size - 1
        var posKey = -1
        for ((key, value) in selPosOrder) {
            posKey = key
        }
        if (index >= 0 && posKey >= 0) {
            selPosOrder.remove(posKey)
        }
        notifyDataSetChanged()
    }

    fun setCanJumpWhenClickSpell(canJumpWhenClickSpell: Boolean) {
        this.canJumpWhenClickSpell = canJumpWhenClickSpell;
    }


    fun setWordPhonics(wordPhonics: String?, useColorVersion: Int) {
        // splitZrpds is filled in place by ReciteWordPhonicsUtils rather than replaced.
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion, splitZrpds)
    }

    fun setWord(wordPhonics: String?) {
        words = wordPhonics ?: ""
    }

    /**
     * Counts every character that is not a letter, such as hyphens, digits or spaces. For example,
     * "ex-am" gives 1.
     */
    fun countSymbols(input: String): Int {
        var count = 0
        for (char in input) {
            if (!char.isLetter()) {
                count++
            }
        }
        return count
    }
}
