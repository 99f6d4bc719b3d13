/*
 * Binds unit word rows and handles the mask and row taps itself, passing every other registered
 * click to a callback from the caller. Tapping a row moves the highlight to it through
 * selectedPos, sets isSleCb and plays phoneticEnAudio. The completion handler uses the click
 * position carried as the player tag to clear isSleCb again. Clicks on the radio buttons, the
 * favorite icon and iv go to onItemChildClick. convert redraws the highlight, playing state,
 * masks, text size and learn status from these fields.
 */
package com.welvalor.memorizewords.adapter

import android.media.MediaPlayer
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.pureTextSize
import com.welvalor.memorizewords.mmkv.pureSplit
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.evrorel.display.extension.dp

/**
 * The callback receives the adapter, the clicked view, the position and the item at that position.
 */
class UnitWordsListActivityAdapter3(private val onItemChildClick: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int, item: WordLexiconGetBookUnitWordBean.WordInfo?) -> Unit) :
    BaseQuickAdapter<WordLexiconGetBookUnitWordBean.WordInfo, BaseViewHolder>(R.layout.item_unit_list_activity_for_pure4),
    LoadMoreModule {
    /**
     * Base multiplier for the text sizes, which are computed as sp2 × (pureTextSize + offset).
     */
    private val sp2 = 2f
    /**
     * Adapter position of the highlighted row, where -1 means none.
     */
    var selectedPos = -1

    init {
        // Eight views are registered. Only the two masks and item_one are handled here, and the
        // rest fall through to onItemChildClick.
        addChildClickViewIds(
            R.id.iv,
            R.id.stv_mask,
            R.id.item_one,
            R.id.rb_no,
            R.id.rb_study,
            R.id.rb_yes,
            R.id.stv_mask_for_word,
            R.id.iv_add_like,
        )
        setOnItemChildClickListener { adapter, view, position ->
            getItem(position).let { item ->
                when (view.id) {
                    R.id.stv_mask_for_word -> {
                        item?.apply {
                            isShowExpalinForWord = true
                        }
                        notifyItemChanged(position)
                    }

                    R.id.stv_mask -> {
                        item?.apply {
                            isShowExpalin = true
                        }
                        notifyItemChanged(position)
                    }

                    R.id.item_one -> {
                        item?.apply {
                            // The old position is kept so that only the previous and new rows are
                            // refreshed, not the whole list.
                            val oldSel = selectedPos
                            selectedPos = position
                            isSleCb = true
                            notifyItemChanged(oldSel)
                            notifyItemChanged(position)
                            // The position travels as the player tag
                            MediaPlayerUtils.getInstance().play(phoneticEnAudio, object :
                                MediaPlayerCallback(position) {
                                override fun onCompletion2(mp: MediaPlayer?) {
                                    // The tag holds the position captured at click time. A missing
                                    // tag becomes -1, for which getItemOrNull gives null, so only
                                    // the refresh call runs.
                                    val playerTag = playerTag as Int?
                                    val tagPosition = playerTag ?: -1
                                    getItemOrNull(tagPosition)?.apply {
                                        isSleCb = false
                                    }
                                    notifyItemChanged(tagPosition)
                                }
                            })
                        }
                    }

                    else -> {
                        // Covers rb_no, rb_study, rb_yes, iv_add_like and iv.
                        onItemChildClick.invoke(adapter, view, position, item)
                    }

                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordLexiconGetBookUnitWordBean.WordInfo) {
        holder.setText(R.id.tv_word, item?.english)
            .setText(R.id.tv_means, item?.chinese)
            .setText(R.id.tv_phontice, "/${item?.phoneticEn ?: ""}/")
        val tv_word = holder.getView<AppCompatTextView>(R.id.tv_word)
        val tv_means = holder.getView<AppCompatTextView>(R.id.tv_means)
        val tv_phontice = holder.getView<AppCompatTextView>(R.id.tv_phontice)
        val item_one = holder.getView<ShapeConstraintLayout>(R.id.item_one)
        val atv1 = holder.getView<AppCompatTextView>(R.id.atv1)

        if (item?.phoneticEn.isNullOrEmpty()) {
            tv_phontice.visibility = View.INVISIBLE
        } else {
            tv_phontice.visibility = View.VISIBLE
        }
        // One assignment covers both states, so a recycled holder cannot keep the old selection.
        atv1.isSelected = item?.isSleCb == true
        if (selectedPos == holder.absoluteAdapterPosition) {
            item_one.shapeDrawableBuilder.setStrokeColor(-0xff63fd).setStrokeSize(2.dp)
                .setRadius(10.dp).intoBackground()
        } else {
            item_one.shapeDrawableBuilder.setStrokeColor(-0x1).setStrokeSize(2.dp)
                .setRadius(10.dp).intoBackground()
        }
        // Sizes scale linearly with the setting, so any value produces a size. For example,
        // pureTextSize 2 gives 2 × 8 = 16 for the word and 2 × 7 = 14 for the meaning and
        // phonetic.
        tv_word.setTextSize(sp2 * (pureTextSize + 6))
        tv_means.setTextSize(sp2 * (pureTextSize + 5))
        tv_phontice.setTextSize(sp2 * (pureTextSize + 5))
        pureSplit
        if (item?.isShowExpalin == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.VISIBLE
        }
        if (item?.isShowExpalinForWord == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.VISIBLE
        }
        // Only an isFavorites value of 2 selects the icon.
        holder.getView<StateListImageView>(R.id.iv_add_like).isSelected = item?.isFavorites == 2
        val sv_status = holder.getView<ShapeView>(R.id.sv_status)
        // A null item and wordLearnType 0 both show the study state. Values other than 0, 1 and 2
        // leave the radio buttons and the status color unchanged.
        if (item == null) {
            holder.getView<RadioButton>(R.id.rb_study).isChecked = true
            sv_status.shapeDrawableBuilder.setSolidColor(-155849).intoBackground()
        } else if (item.wordLearnType == 0) {
            holder.getView<RadioButton>(R.id.rb_study).isChecked = true
            sv_status.shapeDrawableBuilder.setSolidColor(-155849).intoBackground()
        } else if (item.wordLearnType == 1) {
            holder.getView<RadioButton>(R.id.rb_yes).isChecked = true
            sv_status.shapeDrawableBuilder.setSolidColor(-12467712).intoBackground()
        } else if (item.wordLearnType == 2) {
            holder.getView<RadioButton>(R.id.rb_no).isChecked = true
            sv_status.shapeDrawableBuilder.setSolidColor(-48060).intoBackground()
        }
    }
}
