/*
 * Shows example sentences as a numbered list and can read each one aloud. In convert, each
 * sentence has its <b> tags removed and gets a number. Every token that contains the entry's word
 * is coloured orange and the rest of the text grey, and the meaning is shown below. Tapping the
 * play icon sets the item's isClick flag and redraws the row so the icon shows as selected, then
 * starts TTS. When playback completes, the flag is cleared and the row is redrawn again, so the
 * icon state is carried entirely by the bound item.
 */
package com.welvalor.memorizewords.adapter

import android.media.MediaPlayer
import android.widget.ImageView
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.ExampleSentence
import com.welvalor.memorizewords.utils.TTSUtils

class ItemExampleSentenceWordExpansionAdapter :
    BaseQuickAdapter<ExampleSentence, BaseViewHolder>(R.layout.item_word_fixed_phrase) {
    private val strokeColors: Array<Int> = arrayOf(0xff333333.toInt())
    private val textColorWhite: Array<Int> = arrayOf(0x00ffffff)
    private val solidColors: Array<Int> =
        arrayOf(0xFFFFF1DD.toInt())

    init {
        addChildClickViewIds(R.id.iv_play)

        setOnItemChildClickListener { adapter, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.iv_play -> {
                    // Only sentences that are not null can be played; tags are stripped so TTS
                    // does not read the markup. The position is captured at tap time and reused
                    // when playback completes.
                    if (item.sentence != null) {
                        item.isClick = true
                        notifyItemChanged(position)

                        TTSUtils.startSpeaking(item.sentence?.replace("<b>", "")?.replace("</b>", ""),
                            object: MediaPlayerCallback() {
                                override fun onCompletion2(mp: MediaPlayer?) {
                                    item.isClick = false
                                    notifyItemChanged(position)
                                }
                            })
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ExampleSentence) {
        // The row number comes from the holder's adapter position, so the first row reads "1.".
        val position = holder.absoluteAdapterPosition

        // 获取 TextView
        val stv = holder.getView<ShapeTextView>(R.id.stv_phrase)

        // 替换掉 <b> 和 </b> 标签
        val cle = item.sentence?.replace("<b>", "")?.replace("</b>", "") ?: ""

        // 带有编号的句子
        val numberedSentence = "${position + 1}." + cle

        // 示例章节的单词为空
        if (item.word.isNullOrEmpty()) {
            stv.text = numberedSentence
        } else {
            // 正则表达式忽略大小写
            val wordAll = "\\w*" + Regex.escape(item.word ?: "") + "\\w*"
            val regex = wordAll.toRegex(RegexOption.IGNORE_CASE)

            // 存储匹配的区间
            val matchRangeList = ArrayList<IntRange>()

            // 符合章节中当前单词的词形变化
            val resultMatchResult = regex.findAll(numberedSentence)
            for (matchResult in resultMatchResult) {
                matchRangeList.add(matchResult.range)
            }

            if (matchRangeList.isEmpty()) {
                // 默认句子
                stv.text = numberedSentence
            } else {
                // 创建 SpanUtils
                val spanUtils = SpanUtils.with(stv)

                // 当前区间结束下标
                var index = 0

                // 逐个设置颜色
                matchRangeList.forEach {
                    val cleLeft = numberedSentence.substring(index, it.first)
                    spanUtils.append(cleLeft).setForegroundColor(0xff666666.toInt())

                    val matchedText = numberedSentence.substring(it)
                    spanUtils.append(matchedText).setForegroundColor(0xfffe810b.toInt())

                    index = it.last + 1
                }

                // 尾部剩下的不处理
                val cleRight = numberedSentence.substring(index)
                spanUtils.append(cleRight).setForegroundColor(0xff666666.toInt())

                // 设置到 TextView
                spanUtils.create()
            }
        }

        val stvMean = holder.getView<ShapeTextView>(R.id.stv_mean)
        // The part of speech and paraphrase are appended in parentheses only when both are
        // non-empty. For example, meaning "跑" with pos "v." and paraphrases "跑步" gives "跑(v.跑步)".
        if (item.pos == null || item.pos!!.isEmpty() || item.paraphrases == null || item.paraphrases!!.isEmpty()) {
            stvMean.text = item.meaning
        } else {
            stvMean.text = "${item.meaning}(${item.pos}${item.paraphrases})"
        }

        holder.getView<ImageView>(R.id.iv_play).isSelected = item.isClick
    }
}
