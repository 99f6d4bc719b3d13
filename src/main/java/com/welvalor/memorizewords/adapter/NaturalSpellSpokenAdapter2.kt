/*
 * Shows each sentence entry either as its plain English and Chinese text or as a colored,
 * token-by-token breakdown of one spoken sentence with a play button. setSentenceData parses a
 * JSON string into a single WordSpoken, colors its tokens and hands them to one nested token
 * adapter that every row's inner list shares. setOriginData switches between the two displays.
 * Both setters refresh every row. convert reads this shared state on each bind, so the breakdown,
 * its translation and the speech are the same in all rows, while only the plain text comes from
 * the row's own item.
 */
package com.welvalor.memorizewords.adapter

import android.media.MediaPlayer
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.WordSpoken
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime

import java.util.Random

/**
 * 自然拼读口语
 */
class NaturalSpellSpokenAdapter2 :
    BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord, BaseViewHolder>(R.layout.item_natural_spell_spoken2) {

    /**
     * One instance is shared by all rows, so checking the radio group in any row changes the
     * display type of every row's token list.
     */
    private val itemSpellSentenceAdapter: ItemSpellSentenceAdapter = ItemSpellSentenceAdapter()
    /**
     * Palette of five color ints; setSentenceData gives each token one entry picked at random.
     */
    private val textColorZrpdTrans = arrayOf(-10066330, -62163, -15893761, -13775360, -31744)
    /**
     * When true, rows show the item's own sentences and hide the token views; it changes only
     * through setOriginData.
     */
    private var isShowOrigin = false
    /**
     * Parsed sentence shared by all rows; while it is null the no-data background is shown instead
     * of the token list and nothing plays.
     */
    private var wordSpoken: WordSpoken? = null
    /**
     * Points at the translation view of the most recently bound row, because each convert
     * overwrites it.
     */
    var textViewCN: TextView? = null

    override fun convert(
        holder: BaseViewHolder,
        item: WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord
    ) {
        val rvSentence = holder.getView<RecyclerView>(R.id.rv_sentence)
        val rgSwitch = holder.getView<RadioGroup>(R.id.rg_sentence_switch)
        val ivBg: ShapeImageView = holder.getView(R.id.bg)
        val noDataBg: ShapeImageView = holder.getView(R.id.no_data_bg)
        // Checked ids map to inner adapter types: no-sentence to 2, grammar to 1, part-of-speech
        // to 0; any other id leaves the type unchanged.
        rgSwitch.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_no_sentence -> {
                    itemSpellSentenceAdapter.setType(2)
                }

                R.id.rb_grammar_sentence -> {
                    itemSpellSentenceAdapter.setType(1)
                }

                R.id.rb_part_of_speech_sentence -> {
                    itemSpellSentenceAdapter.setType(0)
                }
            }
        }
        val tvChinese2 = holder.getView<TextView>(R.id.tv_chinese2)
        textViewCN = tvChinese2
        // The translation is filled one second after binding and reads wordSpoken at that moment,
        // so data set within that second still appears.
        textViewCN?.postDelayed({
            tvChinese2.text = wordSpoken?.spokenCn
        }, 1000L)

        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        // 500ms 内的重复点击不响应
        ivPlay.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The timestamp is stored on the view itself, and an ignored click also refreshes it,
            // so steady tapping keeps being ignored. For a non-Checkable view, clicks at 0, 400
            // and 800 ms play only the first.
            if (currentTimeMillis - ivPlay.lastClickTime <= 500L && ivPlay !is Checkable) {
                ivPlay.lastClickTime = currentTimeMillis
                return@setOnClickListener
            }
            ivPlay.lastClickTime = currentTimeMillis
            // The icon stays selected while speech runs and is cleared in the completion callback.
            wordSpoken?.let {
                holder.getView<ImageView>(R.id.iv_play).isSelected = true
                TTSUtils.startSpeaking(it.sentence, object : MediaPlayerCallback() {
                    override fun onCompletion2(mp: MediaPlayer?) {
                        holder.getView<ImageView>(R.id.iv_play).isSelected = false
                    }
                })
            }
        }
        // In the other mode the English and Chinese views become INVISIBLE rather than GONE, so
        // the row keeps their space.
        if (isShowOrigin) {
            holder.getView<TextView>(R.id.tv_english).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_chinese).visibility = View.VISIBLE
            holder.setText(R.id.tv_english, item.sentenceEn)
                .setText(R.id.tv_chinese, item.sentenceCn)
            rvSentence.visibility = View.GONE
            rgSwitch.visibility = View.GONE
            ivBg.visibility = View.GONE
            noDataBg.visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_english).visibility = View.INVISIBLE
            holder.getView<TextView>(R.id.tv_chinese).visibility = View.INVISIBLE
            // With parsed data the token list, switch and background appear; without it only the
            // no-data background is made visible.
            if (wordSpoken != null) {
                rvSentence.visibility = View.VISIBLE
                rgSwitch.visibility = View.VISIBLE
                ivBg.visibility = View.VISIBLE
                noDataBg.visibility = View.GONE
            } else {
                noDataBg.visibility = View.VISIBLE
            }
        }
        // A new flex layout manager is built on every bind, laying tokens in rows from the start
        // edge.
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        rvSentence.layoutManager = manager
        rvSentence.adapter = itemSpellSentenceAdapter
    }

    fun setSentenceData(wordSpokens: String) {
        // The parsed result replaces any previous sentence.
        wordSpoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(wordSpokens)
        // Colors are picked anew on each call, so the same sentence may come out in different
        // colors when it is set again.
        wordSpoken?.tokens?.forEach {
            it.color = textColorZrpdTrans[Random().nextInt(textColorZrpdTrans.size)]
        }
        // Tokens go to the shared inner adapter, then all outer rows rebind to pick up visibility
        // and translation changes.
        itemSpellSentenceAdapter.setList(wordSpoken?.tokens)
        notifyDataSetChanged()
    }

    fun setOriginData(isShow: Boolean) {
        // Only the flag changes here; convert applies it to every row when it rebinds.
        isShowOrigin = isShow
        notifyDataSetChanged()
    }
}
