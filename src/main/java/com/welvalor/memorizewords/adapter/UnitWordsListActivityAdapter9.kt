/*
 * Renders each word of a unit as a card with tappable masks over the word and its meaning, and
 * plays the word's audio when the card is tapped. The click listener registered in init changes
 * flags on the WordInfo items (the two mask flags and isSleCb) and the adapter-level selectedPos,
 * then asks for the affected rows to be rebound. convert reads those same values back to choose
 * the mask visibility, the speaker icon state and the card border. Text sizes come from
 * getPureTextSize on every bind, so a change there shows up as rows are rebound.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.media.MediaPlayer
import android.view.View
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
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.getPureSplit
import com.welvalor.memorizewords.mmkv.getPureTextSize
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.evrorel.display.extension.getDp

/**
 * 单元单词列表选中的
 */

/**
 * pure
 */
class UnitWordsListActivityAdapter9 :
    BaseQuickAdapter<WordLexiconGetBookUnitWordBean.WordInfo?, BaseViewHolder>(R.layout.item_unit_list_activity_for_pure4),
    LoadMoreModule {

    //初始化
    init {
        // Only views listed here reach the child-click listener below. rb_no, rb_study, rb_yes, iv
        // and iv_add_like are registered but have no branch in it, so taps on them pass through
        // the when without effect.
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

        //设置点击回调
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.stv_mask_for_word -> {//点击了单词文本框
                    // Revealing is one-way: nothing in this adapter sets the flag back to false.
                    // notifyItemChanged reruns convert for this row, and convert is where the
                    // mask's visibility actually changes.
                    getItem(position)?.isShowExpalinForWord = true
                    notifyItemChanged(position)
                }
                R.id.stv_mask -> {//点击了意思文本框
                    getItem(position)?.isShowExpalin = true
                    notifyItemChanged(position)
                }
                R.id.item_one -> {//点击了整个item
                    val record = getItem(position) ?: return@setOnItemChildClickListener

                    // The old position is kept so that both the previously selected row and the
                    // new one are rebound. The old row redraws with a white border and the new one
                    // with the highlight. On the first tap selectedPos is still -1, so -1 is
                    // passed as the old position.
                    val tempPosition = selectedPos
                    selectedPos = position

                    // isSleCb marks the row as playing; convert maps it to the speaker icon's
                    // selected state.
                    record.isSleCb = true
                    notifyItemChanged(tempPosition)
                    notifyItemChanged(position)


                    // The row position is handed to the callback as its tag. When playback ends,
                    // the callback finds the same row and clears isSleCb, which returns the
                    // speaker icon to normal. If getPlayerTag yields nothing, -1 is used,
                    // getItemOrNull returns null and no flag changes.
                    MediaPlayerUtils.getInstance().play(
                        record.phoneticEnAudio,
                        object : MediaPlayerCallback(position) {
                            override fun onCompletion2(mediaPlayer: MediaPlayer?) {
                                val tempPosition = getPlayerTag() as Int? ?: -1
                                getItemOrNull(tempPosition)?.isSleCb = false
                                notifyItemChanged(tempPosition)
                            }
                        })
                }
            }
        }
    }

    /**
     * 当前选中列表的哪一个
     */
    var selectedPos = -1

    /**
     * Runs on every row bind. Holders are recycled, so each visual state is written in both
     * branches; otherwise a state would leak from the word the holder showed before. The exception
     * is a when with no matching case.
     */
    override fun convert(holder: BaseViewHolder, item: WordLexiconGetBookUnitWordBean.WordInfo?) {
        //全采用蒙层遮盖法
        holder.setText(R.id.tv_word, item?.english)//单词
            .setText(R.id.tv_means, item?.chinese)//中文
            .setText(R.id.tv_phontice, "/${item?.phoneticEn}/")//音标

        val tvWord = holder.getView<AppCompatTextView>(R.id.tv_word)//单词
        val tvMeans = holder.getView<AppCompatTextView>(R.id.tv_means)//中文
        val tvPhontice = holder.getView<AppCompatTextView>(R.id.tv_phontice)//音标
        val stvMask = holder.getView<ShapeConstraintLayout>(R.id.item_one)//整个item的布局
        val stvAtv = holder.getView<AppCompatTextView>(R.id.atv1)//喇叭

        //选中状态
        stvAtv?.isSelected = item?.isSleCb ?: false

        //选中框
        if (selectedPos == holder.absoluteAdapterPosition) {//如果选中
            // selectedPos is compared with this holder's current adapter position, so only the row
            // tapped last gets the coloured 2dp stroke with a 10dp radius. Every other row gets a
            // white stroke of the same width and radius, which keeps all cards the same size.
            stvMask.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#FF009C03"))
                .setStrokeSize(getDp(2)).setRadius(getDp(10)).intoBackground()
        }else{
            stvMask.shapeDrawableBuilder.setStrokeColor(Color.WHITE)
                .setStrokeSize(getDp(2)).setRadius(getDp(10)).intoBackground()
        }

        // Only the values 1, 2 and 3 set sizes. Any other value keeps the sizes the holder already
        // had, either from the layout or from an earlier bind.
        when (getPureTextSize()) {
            1 -> {
                tvWord.textSize = SizeUtils.sp2px(6.0f).toFloat()
                tvMeans.textSize = SizeUtils.sp2px(4.0f).toFloat()
                tvPhontice.textSize = SizeUtils.sp2px(4.0f).toFloat()
            }
            2 -> {//标准
                tvWord.textSize = SizeUtils.sp2px(8.0f).toFloat()
                tvMeans.textSize = SizeUtils.sp2px(6.0f).toFloat()
                tvPhontice.textSize = SizeUtils.sp2px(6.0f).toFloat()
            }
            3 -> {
                tvWord.textSize = SizeUtils.sp2px(10.0f).toFloat()
                tvMeans.textSize = SizeUtils.sp2px(8.0f).toFloat()
                tvPhontice.textSize = SizeUtils.sp2px(8.0f).toFloat()
            }
        }
        getPureSplit()
        //隐藏单词
        if (item?.isShowExpalin == true) {
            // The meaning mask disappears once a tap on stv_mask has revealed the meaning.
            // Otherwise it is shown again, which matters when a holder is reused for another word.
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.VISIBLE
        }

        // The word mask follows the same rule, driven by isShowExpalinForWord.
        if (item?.isShowExpalinForWord == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.VISIBLE
        }

        //是否已加入生词本 2为已加入
        holder.getView<StateListImageView>(R.id.iv_add_like).isSelected = item?.isFavorites == 2

        //单词对钩未学习不认识
        val svStatus = holder.getView<ShapeView>(R.id.sv_status)
        // A null item is shown like wordLearnType 0. For a type outside 0..2 no radio button is
        // checked here, and the status colour stays as it was before.
        if (null == item) {//状态0，未学习
            holder.getView<RadioButton>(R.id.rb_study).isChecked = true
            svStatus.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFFD9F37")).intoBackground()
        } else {
            when (item.wordLearnType) {
                0 -> {//未学习状态0
                    holder.getView<RadioButton>(R.id.rb_study).isChecked = true
                    svStatus.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFFD9F37")).intoBackground()
                }
                1 -> {//认识、已学习状态1，绿色、实心
                    holder.getView<RadioButton>(R.id.rb_yes).isChecked = true
                    svStatus.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF41C200")).intoBackground()
                }
                2 -> {//不认识，已学习状态2，红色、实心
                    holder.getView<RadioButton>(R.id.rb_no).isChecked = true
                    svStatus.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFFF4444")).intoBackground()
                }
            }
        }

        //对钩是否显示隐藏
        svStatus.visibility = View.INVISIBLE


    }
}
