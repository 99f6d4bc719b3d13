/*
 * Shows the words planned for review as cards. They have the same tap-to-reveal masks, tap-to-play
 * audio and single-row highlight as the unit list, plus a per-row check mark used to pick words.
 * The init listener handles the check, mask and play taps itself by changing item flags or
 * selectedPos and rebinding the row. Every other registered child view is passed, with its item,
 * to the constructor's callback. setIsDel switches all rows between showing and hiding the check
 * mark, and getSelItemIds reads the checked rows back as learnIds, so a caller toggles checks in
 * the UI and then collects them.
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
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.getPureSplit
import com.welvalor.memorizewords.mmkv.getPureTextSize
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.evrorel.display.extension.getDp

/**
 * 计划复习列表
 */
class UnitWordsListForReviewAdapter(private val onItemChildClick: (adapter: BaseQuickAdapter<*, *>, childView: View, position: Int, item: WordLexiconGetBookUnitWordBean.WordInfo?) -> Unit) :
    BaseQuickAdapter<WordLexiconGetBookUnitWordBean.WordInfo?, BaseViewHolder>(R.layout.item_unit_list_for_review_pure),
    LoadMoreModule {

    //勾选的单词的learnId
    fun getSelItemIds(): MutableList<String> {
        // Walks data in list order and skips null items. A checked item with a null learnId adds
        // an empty string. Example: A (checked, learnId 7), B (unchecked) and C (checked, no
        // learnId) give [7, empty string]. A list with no checked items gives an empty list.
        var list:MutableList<String> = mutableListOf()
        for (i in data){
            if (i != null && i.isChecked){
                list.add(i.learnId ?: "")
            }
        }

        return list
    }

    //删除
    private var isDel: Boolean = false

    /**
     * notifyDataSetChanged rebinds every row, because convert is the only place where isDel
     * reaches the views, through the check mark's visibility.
     */
    fun setIsDel(isDel: Boolean) {
        this.isDel = isDel
        notifyDataSetChanged()
    }

    //选中的那一条
    @JvmName("selectedPosOrFirst")
    fun getSelectedPos(): Int {
        // Clamps the unselected value -1 to 0, so before any tap this returns the first row. The
        // JvmName keeps this function from clashing on the JVM with the getter generated for the
        // selectedPos property, which would have the same name.
        return Math.max(0, selectedPos)
    }

    //初始化
    init {
        // The check, mask and item views are handled inside the listener. The remaining ids reach
        // onItemChildClick through its else branch.
        addChildClickViewIds(
            R.id.iv_check,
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
            val model = getItem(position)
            when (view.id) {
                R.id.iv_check -> {
                    // The check is toggled on the item itself, so it survives rebinding and is
                    // what getSelItemIds reads. A null item is left alone, but the row is still
                    // rebound.
                    model?.let { it.isChecked = !it.isChecked }
                    notifyItemChanged(position)
                }
                R.id.stv_mask -> {//点击了意思文本框
                    // One-way reveal: no code in this adapter resets the flag.
                    model?.isShowExpalin = true
                    notifyItemChanged(position)
                }
                R.id.stv_mask_for_word -> {//点击了单词蒙层
                    model?.isShowExpalinForWord = true
                    notifyItemChanged(position)
                }

                /**
                 * 计划复习的单词播放行为
                 */
                R.id.item_one -> {//点击了整个item
                    val record = model ?: return@setOnItemChildClickListener

                    // Follows the same play flow as the unit list. The old selection is rebound to
                    // drop its highlight (it is -1 on the first tap) and the new one to show it.
                    // The row's position travels as the player tag, so the completion callback
                    // clears isSleCb on that same row.
                    val tempPosition = selectedPos
                    selectedPos = position

                    record.isSleCb = true
                    notifyItemChanged(tempPosition)
                    notifyItemChanged(position)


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
                else -> {
                    // Covers rb_no, rb_study, rb_yes, iv and iv_add_like. The item passed on may
                    // be null, so the callback must allow for that.
                    onItemChildClick.invoke(adapter, view, position, model)
                }
            }
        }
    }

    /**
     * 当前选中列表的哪一个
     */
    var selectedPos = -1

    override fun convert(
        holder: BaseViewHolder,
        item: WordLexiconGetBookUnitWordBean.WordInfo?
    ) {
        // setGone hides iv_check while isDel is false, so the check mark only appears in delete
        // mode. Its selected state still tracks isChecked either way.
        holder.setGone(R.id.iv_check, !isDel)
            //全采用蒙层遮盖法
            .setText(R.id.tv_word, item?.english)//单词
            .setText(R.id.tv_means, item?.chinese)//中文
            .setText(R.id.tv_phontice, "/${item?.phoneticEn}/")//音标

        val tvWord = holder.getView<AppCompatTextView>(R.id.tv_word)//单词
        val tvMeans = holder.getView<AppCompatTextView>(R.id.tv_means)//中文
        val tvPhontice = holder.getView<AppCompatTextView>(R.id.tv_phontice)//音标
        val stvMask = holder.getView<ShapeConstraintLayout>(R.id.item_one)//整个item布局
        val ivCheck = holder.getView<View>(R.id.iv_check)//对钩
        val stvAtv = holder.getView<AppCompatTextView>(R.id.atv1)//喇叭

        // The item's isChecked is mirrored onto the check view; a null item shows it unchecked.
        ivCheck?.isSelected = item?.isChecked ?: false

        //选中状态
        stvAtv?.isSelected = item?.isSleCb ?: false

        //选择框
        if (selectedPos != holder.absoluteAdapterPosition) {//如果不选中
            // Only the row whose adapter position equals selectedPos gets the coloured stroke. All
            // others get a white stroke of the same 2dp width and 10dp radius, so the cards line
            // up.
            stvMask.shapeDrawableBuilder.setStrokeColor(Color.WHITE).setStrokeSize(getDp(2))
                .setRadius(getDp(10)).intoBackground()
        }else{
            stvMask.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#FF009C03"))
                .setStrokeSize(getDp(2)).setRadius(getDp(10)).intoBackground()
        }

        // Values other than 1, 2 and 3 set no size and keep whatever the layout or the holder's
        // last bind gave.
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
            // Both branches write visibility because holders are recycled. Without this, a row's
            // revealed state would carry over to the next word bound into that holder.
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.VISIBLE
        }

        if (item?.isShowExpalinForWord == true) {
            // The word mask follows isShowExpalinForWord the same way.
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.VISIBLE
        }

        //是否已加入生词本 2为已加入
        holder.getView<StateListImageView>(R.id.iv_add_like).isSelected = item?.isFavorites == 2

        //单词对钩未学习不认识
        val svStatus = holder.getView<ShapeImageView>(R.id.siv_status)
        // A null item shows as unstudied, like type 0. A wordLearnType outside 0..2 changes
        // neither the radio buttons nor the siv_status colour, so whatever the holder last showed
        // remains.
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

    }
}
