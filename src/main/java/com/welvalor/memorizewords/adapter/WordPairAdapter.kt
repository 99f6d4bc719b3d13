/*
 * Runs a word-matching game in which items are tapped two at a time, and two items with different
 * isEnglish values and the same infoId make a correct pair. The click listener stores the picks in
 * selectedPos0 and selectedPos1 and sets the adapter-level isPairing flag while a result sound
 * plays. Meanwhile convert reads those fields to color the picks as right or wrong and to show the
 * result icon. When the sound finishes, matched items get isPairing = 1 and render invisible. The
 * picks are then cleared, and callBackValue reports the outcome and the pair counts to onPaired.
 */
package com.welvalor.memorizewords.adapter

import android.media.MediaPlayer
import android.view.View

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.WordPairBean

class WordPairAdapter(
    private val onPaired: (Boolean, Int, Int) -> Unit
) : BaseQuickAdapter<WordPairBean, BaseViewHolder>(R.layout.item_word_pair_pure) {
    /**
     * Adapter positions of the first and second pick; -1 means nothing is picked yet.
     */
    private var selectedPos0 = -1
    private var selectedPos1 = -1

    /**
     * True from the moment two picks are compared until their result sound completes; clicks are
     * ignored in between.
     */
    private var isPairing: Boolean = false
    private var isPairingRight: Boolean = false

    /**
     * Indexed by setColor's type: 0 for unpaired, 1 for a correct pair, 2 for a wrong pair.
     */
    private val solidColors = arrayOf(
        0xFFFFFFFF.toInt() - 526344,
        0xFFFFFFFF.toInt() - 6755922,
        0xFFFFFFFF.toInt() - 16212
    )

    init {
        setOnItemClickListener { adapter, view, position ->
            //正在配对，本次配对不处理
            if (isPairing) return@setOnItemClickListener

            getItem(position).run {
                //当前词条已正确配对过，不处理
                if (isPairing == 1) return@setOnItemClickListener

                //本次配对已点击过，不处理
                if (position == selectedPos0 || position == selectedPos1) return@setOnItemClickListener

                //第一个词条没有就进行赋值，不语音，等第二个词点中后一起播
                if (selectedPos0 < 0) {
                    selectedPos0 = position
                } else {
                    //两个词条语言相同，取消第一个选中
                    if (getItemOrNull(selectedPos0)?.isEnglish == isEnglish) {
                        MediaPlayerUtils.getInstance().playRaw(R.raw.failure2, null)

                        // apply returns the position as it was before the reset, so the previously
                        // selected row is the one refreshed. For example, with selectedPos0 = 3
                        // this notifies row 3 and leaves selectedPos0 at -1.
                        notifyItemChanged(selectedPos0.apply {
                            selectedPos0 = -1
                        })

                        // No errCount is added on this path, but onPaired still receives a
                        // failure.
                        callBackValue(false)

                        return@setOnItemClickListener
                    }

                    selectedPos1 = position
                }

                notifyItemChanged(position)

                if (selectedPos0 >= 0 && selectedPos1 >= 0) {
                    val data0 = getItemOrNull(selectedPos0)
                    val data1 = getItemOrNull(selectedPos1)

                    // Qualified to reach the adapter flag, because the bare name inside run refers
                    // to the item's field.
                    this@WordPairAdapter.isPairing = true
                    //infoId 相同即配对正确
                    isPairingRight = data0?.infoId == data1?.infoId

                    notifyItemChanged(selectedPos0)
                    notifyItemChanged(selectedPos1)

                    if (isPairingRight) {
                        MediaPlayerUtils.getInstance()
                            .playRaw(R.raw.success, object : MediaPlayerCallback() {
                                // State resets only after playback ends, so the colored result
                                // stays visible for as long as the sound plays.
                                override fun onCompletion2(mp: MediaPlayer?) {
                                    //标记两个词条已配对
                                    data0?.isPairing = 1
                                    data1?.isPairing = 1

                                    val oldPos0 = selectedPos0
                                    val oldPos1 = selectedPos1
                                    selectedPos0 = -1
                                    selectedPos1 = -1
                                    notifyItemChanged(oldPos0)
                                    notifyItemChanged(oldPos1)

                                    callBackValue(true)

                                    this@WordPairAdapter.isPairing = false
                                }
                            })
                    } else {
                        // At most one error is counted per wrong pair, on the first item whose
                        // isEnglish is 1.
                        if (data0?.isEnglish == 1) {
                            data0.errCount++
                        } else if (data1?.isEnglish == 1) {
                            data1.errCount++
                        }

                        MediaPlayerUtils.getInstance()
                            .playRaw(R.raw.failure2, object : MediaPlayerCallback() {
                                override fun onCompletion2(mp: MediaPlayer?) {
                                    val oldPos0 = selectedPos0
                                    val oldPos1 = selectedPos1
                                    selectedPos0 = -1
                                    selectedPos1 = -1
                                    notifyItemChanged(oldPos0)
                                    notifyItemChanged(oldPos1)

                                    callBackValue(false)

                                    this@WordPairAdapter.isPairing = false
                                }
                            })
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordPairBean) {
        val position = holder.absoluteAdapterPosition

        // Matched items stay in the list and keep their slot but are made invisible, so the other
        // rows do not shift.
        if (item.isPairing == 1) {
            holder.itemView.visibility = View.INVISIBLE
        } else {
            holder.itemView.visibility = View.VISIBLE

            val tv = holder.getView<ShapeTextView>(R.id.stv)
            val iconImageView = holder.getView<View>(R.id.iv)

            tv.text = item.wordName
            tv.isSelected = position == selectedPos0 || position == selectedPos1
            if (isPairing) {
                iconImageView.visibility = View.VISIBLE
                // The icon's selected state carries whether the pair was right.
                iconImageView.isSelected = isPairingRight
                if (isPairingRight) {
                    //正确配对
                    setColor(tv, 1)
                } else {
                    //错误配对
                    setColor(tv, 2)
                }
            } else {
                //未配对
                iconImageView.visibility = View.INVISIBLE
                setColor(tv, 0)
            }
        }
    }

    private fun setColor(stv: ShapeTextView, type: Int) {

        stv.shapeDrawableBuilder.setSolidColor(solidColors[type])
            .intoBackground()
    }

    /**
     * Counts the items flagged as paired and halves both figures. With 8 items of which 4 are
     * paired, it reports 2 matched pairs out of 4.
     */
    fun callBackValue(isCorrect: Boolean) {
        var successCount = 0
        data.forEach {
            if (it.isPairing == 1) successCount++
        }
        onPaired(isCorrect, successCount / 2, data.size / 2)
    }
}
