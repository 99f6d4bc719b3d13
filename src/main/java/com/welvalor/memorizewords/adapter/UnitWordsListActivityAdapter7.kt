/*
 * Binds grouped word rows for multi-selection with an optional delete mode. Each item's isSleCb
 * flag drives its checkbox, and selHash maps adapter positions to the selected items for callers
 * to read. Ticking the box or tapping the row toggles the same state and rebinds only that row.
 * setDelMode shows or hides the boxes, and setAllSle and clearSelAll rewrite the map.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import com.welvalor.memorizewords.mmkv.getPureSplit
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

import java.util.HashMap

import android.widget.Checkable

class UnitWordsListActivityAdapter7 :
    BaseQuickAdapter<UnitGroupingWordData?, BaseViewHolder>(
        R.layout.item_unit_list_word_grouping_for_list_display
    ), LoadMoreModule {
    private var selPos = 0
    /**
     * Keys are the adapter positions captured when each row was bound.
     */
    var selHash =  HashMap<Int, UnitGroupingWordData?>()

    //是否显示选择框
    private var isDelMode = false


    fun setDelMode(show: Boolean) {
        isDelMode = show
        notifyDataSetChanged()

    }

    //选择全部
    fun setAllSle() {
        // For example, with three items the map gets keys 0, 1 and 2 pointing to those items. The
        // items' isSleCb flags and the shown boxes are left as they are.
        selHash.clear()
        for (i in this.data.indices) {
            selHash[i] = this.data[i]
        }
    }

    //取消选择全部
    fun clearSelAll() {
        selHash.clear()

    }

    override fun convert(holder: BaseViewHolder, item: UnitGroupingWordData?) {
        val adapter = this
        val int = holder.absoluteAdapterPosition
        holder.setText(R.id.tv_word, item?.english)
            .setText(R.id.tv_mean, item?.chinese)

        val tvWord = holder.getView<AppCompatTextView>(R.id.tv_word)
        val tvMean = holder.getView<AppCompatTextView>(R.id.tv_mean)
        val cb = holder.getView<CheckBox>(R.id.cb)
        val item_one = holder.getView<ShapeConstraintLayout>(R.id.item_one)
        //rycele中cb问题
        cb.setOnCheckedChangeListener(null)

        // The old listener was detached just above, so restoring the box here cannot run another
        // row's toggle logic on this recycled view.
        if (item?.isSleCb == true) {
            cb.isChecked = true
        } else {
            cb.isChecked = false
        }

        if (isDelMode) {
            cb.visibility = View.VISIBLE
        } else {
            cb.visibility = View.GONE
        }
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selHash[int] = item
                item?.isSleCb = true
            } else {
                if (selHash.containsKey(int)) {
                    selHash.remove(int)
                }
                item?.isSleCb = false
            }
            adapter.notifyItemChanged(int)

        }
        item_one.setOnClickListener {
            // 500ms 内的重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            // For example, clicks at 1000 and 1400 ms are 400 ms apart, so the second is dropped.
            // Its time is still stored, so a click at 1800 ms is dropped too.
            if (currentTimeMillis - item_one.getLastClickTime() <= 500L) {
                if (item_one !is Checkable) {
                    item_one.setLastClickTime(currentTimeMillis)
                    return@setOnClickListener
                }
            }
            item_one.setLastClickTime(currentTimeMillis)
            // Tapping the row flips the selection even when the checkbox is hidden outside delete
            // mode.
            if (selHash.containsKey(int)) {
                selHash.remove(int)
                item?.isSleCb = false
            } else {
                selHash[int] = item
                item?.isSleCb = true
            }
            adapter.notifyItemChanged(int)
        }

        getPureSplit()

    }

    fun setSlePosi(posi: Int) {
        selPos = posi
        notifyDataSetChanged()
    }

}
