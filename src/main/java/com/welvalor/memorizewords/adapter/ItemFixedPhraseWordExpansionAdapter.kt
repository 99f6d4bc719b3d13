/*
 * Lists fixed phrases with their first meaning and a play icon. Tapping the icon marks the item as
 * playing through isClick and redraws its row, then speaks the phrase through TTS. The completion
 * callback clears the flag and redraws the row again. convert uses the flag to choose the icon's
 * selected state.
 */
package com.welvalor.memorizewords.adapter

import android.media.MediaPlayer
import android.widget.ImageView
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.FixedPhrase
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.TTSUtils

class ItemFixedPhraseWordExpansionAdapter :
    BaseQuickAdapter<FixedPhrase, BaseViewHolder>(R.layout.item_word_fixed_phrase) {
    private val strokeColors: Array<Int> = arrayOf(0xff333333.toInt())
    private val textColorWhite: Array<Int> = arrayOf(0x00ffffff)
    private val solidColors: Array<Int> =
        arrayOf(0xFFFFF1DD.toInt())

    private var selPosOrder: MutableList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> =
        ArrayList()

    private val textColorZrpdTrans: Array<Int> = arrayOf(
        0xFFB7E99F.toInt(),
        0xFFFFCF97.toInt(),
        0xFFC7DAE7.toInt(),
    )

    init {
        addChildClickViewIds(R.id.iv_play)

        setOnItemChildClickListener { adapter, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.iv_play -> {
                    // Phrases that are null are ignored. The <b> tags are removed only from the
                    // spoken text, not from the text shown in the row.
                    if (item.phrase != null) {
                        item.isClick = true
                        notifyItemChanged(position)

                        TTSUtils.startSpeaking(item.phrase?.replace("<b>", "")?.replace("</b>", ""),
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


    override fun convert(holder: BaseViewHolder, item: FixedPhrase) {
        // The row position is computed here but is not used in the binding below.
        val position = holder.absoluteAdapterPosition

        val stvPhrase = holder.getView<ShapeTextView>(R.id.stv_phrase)
        stvPhrase.text =item.phrase

        val stvMean = holder.getView<ShapeTextView>(R.id.stv_mean)
        // Only the first entry of meanings is shown. If the list is null, the text is set to null.
        stvMean.text = item.meanings?.let { it[0] }

        // The icon stays selected from the tap until the TTS completion callback resets isClick.
        if(item.isClick){
            holder.getView<ImageView>(R.id.iv_play).isSelected = true
        }else{
            holder.getView<ImageView>(R.id.iv_play).isSelected = false
        }

    }
}
