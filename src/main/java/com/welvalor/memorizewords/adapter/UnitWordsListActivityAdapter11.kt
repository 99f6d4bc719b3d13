/*
 * Binds a book unit's word entries into list rows. Each row can reveal its meaning with a tap,
 * play the word's sound, show its learn status, and show a checkbox for multi-select deletion.
 * Tapping atv1 stores the row in selPosi, starts the recorded audio or TTS, and keeps isSleCb true
 * until the completion callback clears it. convert rebuilds each row from the item's flags,
 * selPosi, the stored pureTextSize setting and the isDel and selHashMap state. setIsDel resets the
 * selection before switching modes, and selData hands that map out, keyed by adapter position.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.pureSplit
import com.welvalor.memorizewords.mmkv.pureTextSize
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.TTSUtils
import com.evrorel.display.extension.dp

class UnitWordsListActivityAdapter11(context: Context) :
    BaseQuickAdapter<WordLexiconGetBookUnitWordBean.WordInfo, BaseViewHolder>(R.layout.item_unit_list_activity_for_pure11),
    LoadMoreModule {
    /**
     * Adapter position of the highlighted row, where -1 means none. convert compares it with each
     * holder's position to choose the stroke color.
     */
    var selPosi = -1

    init {
        // Only these two child ids reach the listener below. Taps on other child views are not
        // delivered to it.
        addChildClickViewIds(
            R.id.stv_mask,
            R.id.atv1,
        )
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.stv_mask -> {
                    getItem(position)?.apply {
                        // The flag is stored on the data item, so the meaning stays revealed after
                        // the row is recycled and bound again.
                        isShowExpalin = true
                    }
                    notifyItemChanged(position)
                }

                R.id.atv1 -> {
                    selPosi = position
                    // The previously highlighted position is not kept, so every row is redrawn to
                    // compare its stroke against the new selPosi.
                    notifyDataSetChanged()
                    getItem(position)?.apply {
                        // While this is true, convert marks atv1 as selected. Each completion
                        // callback below sets it back to false.
                        isSleCb = true
                        // Play the recorded audio when there is one, otherwise fall back to TTS
                        if (!phoneticEnAudio.isNullOrEmpty()) {
                            MediaPlayerUtils.getInstance().play(phoneticEnAudio,
                                object : MediaPlayerCallback() {
                                    override fun onCompletion2(mp: MediaPlayer?) {
                                        isSleCb = false
                                        notifyItemChanged(position)
                                    }
                                })
                        } else {
                            TTSUtils.startSpeaking(english, object : MediaPlayerCallback() {
                                override fun onCompletion2(mp: MediaPlayer?) {
                                    // This branch fetches the item by position again when speech
                                    // finishes, rather than using the item captured at click time.
                                    getItem(position)?.apply {
                                        isSleCb = false
                                    }
                                    notifyItemChanged(position)
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Every visual state has both its on and off case assigned, because a recycled holder still
     * carries the previous row's values.
     */
    override fun convert(holder: BaseViewHolder, item: WordLexiconGetBookUnitWordBean.WordInfo) {
        holder.setText(R.id.tv_word, item?.english)
            .setText(R.id.tv_means, item?.chinese)
            .setText(R.id.tv_phontice, "/${item?.phoneticEn}/")
        val tv_word = holder.getView<AppCompatTextView>(R.id.tv_word)
        val tv_means = holder.getView<AppCompatTextView>(R.id.tv_means)
        val tv_phontice = holder.getView<AppCompatTextView>(R.id.tv_phontice)
        val item_one = holder.getView<ShapeConstraintLayout>(R.id.item_one)
        val atv1 = holder.getView<AppCompatTextView>(R.id.atv1)

        if (item?.isSleCb == true) {
            atv1.isSelected = true
        } else {
            atv1.isSelected = false
        }
        if (selPosi == holder.absoluteAdapterPosition) {
            item_one.shapeDrawableBuilder.setStrokeColor(-0xff63fd).setStrokeSize(2.dp)
                .setRadius(10.dp).intoBackground()
        } else {
            item_one.shapeDrawableBuilder.setStrokeColor(-0x1).setStrokeSize(2.dp)
                .setRadius(10.dp).intoBackground()
        }
        // Only levels 1, 2 and 3 set sizes, and any other value leaves a recycled view's sizes as
        // they were. For example, level 2 passes sp2px(8f) for the word and sp2px(6f) for the
        // meaning and phonetic to setTextSize.
        when (pureTextSize) {
            1 -> {
                tv_word.setTextSize(SizeUtils.sp2px(3f + 3f).toFloat())
                tv_means.setTextSize(SizeUtils.sp2px(3f + 1f).toFloat())
                tv_phontice.setTextSize(SizeUtils.sp2px(3f + 1f).toFloat())
            }

            2 -> {
                tv_word.setTextSize(SizeUtils.sp2px(4f + 4f).toFloat())
                tv_means.setTextSize(SizeUtils.sp2px(4f + 2f).toFloat())
                tv_phontice.setTextSize(SizeUtils.sp2px(4f + 2f).toFloat())
            }

            3 -> {
                tv_word.setTextSize(SizeUtils.sp2px(5f + 5f).toFloat())
                tv_means.setTextSize(SizeUtils.sp2px(5f + 3f).toFloat())
                tv_phontice.setTextSize(SizeUtils.sp2px(5f + 3f).toFloat())
            }
        }
        pureSplit
        if (item?.isShowExpalin == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.VISIBLE
        }
        // This adapter never sets isShowExpalinForWord, so the word mask is hidden only when the
        // data arrives with the flag already true.
        if (item?.isShowExpalinForWord == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.VISIBLE
        }
        // Only an isFavorites value of 2 selects the icon. Any other value, including null,
        // deselects it.
        holder.getView<StateListImageView>(R.id.iv_add_like).isSelected = item?.isFavorites == 2
        val siv_status = holder.getView<ShapeImageView>(R.id.siv_status)
        // A null item and wordLearnType 0 both show the study state. Values other than 0, 1 and 2
        // change neither the radio buttons nor the color.
        if (item == null) {
            holder.getView<RadioButton>(R.id.rb_study).isChecked = true
            siv_status.shapeDrawableBuilder.setSolidColor(-155849).intoBackground()
        } else if (item.wordLearnType == 0) {
            holder.getView<RadioButton>(R.id.rb_study).isChecked = true
            siv_status.shapeDrawableBuilder.setSolidColor(-155849).intoBackground()
        } else if (item.wordLearnType == 1) {
            holder.getView<RadioButton>(R.id.rb_yes).isChecked = true
            siv_status.shapeDrawableBuilder.setSolidColor(-12467712).intoBackground()
        } else if (item.wordLearnType == 2) {
            holder.getView<RadioButton>(R.id.rb_no).isChecked = true
            siv_status.shapeDrawableBuilder.setSolidColor(-48060).intoBackground()
        }

        val cb_sel = holder.getView<CheckBox>(R.id.cb_sel)
        // The listener is detached before isChecked is set, so restoring the bound state does not
        // add to or remove from selHashMap.
        cb_sel.setOnCheckedChangeListener(null)
        if (selHashMap.containsKey(holder.absoluteAdapterPosition)) {
            cb_sel.isChecked = true
        } else {
            cb_sel.isChecked = false
        }
        cb_sel.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The key is the holder's position at the moment of toggling. A null infoId is
                // stored as an empty string.
                selHashMap.put(holder.absoluteAdapterPosition, item?.infoId ?: "")
            } else {
                selHashMap.remove(holder.absoluteAdapterPosition)
            }
        }
        // The checkbox is shown only in delete mode, which setIsDel switches.
        if (isDel) {
            cb_sel.visibility = View.VISIBLE
        } else {
            cb_sel.visibility = View.GONE
        }

    }

    private var isDel = false
    /**
     * Maps adapter position to the item's infoId for each checked row.
     */
    private val selHashMap = HashMap<Int, String>()
    /**
     * Clears the selection when entering and when leaving delete mode. It then refreshes every row
     * so each checkbox's visibility follows the new mode.
     */
    fun setIsDel(b: Boolean) {
        selHashMap.clear()
        isDel = b
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own map, so later toggles in rows still change what the caller holds.
     */
    val selData: HashMap<Int, String>
        get() = selHashMap
}
