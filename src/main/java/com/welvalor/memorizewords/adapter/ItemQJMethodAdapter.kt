/*
 * Shows a list of strings as single-choice tabs. Each row's text view is marked selected when its
 * position equals selPos, which starts at 0. setSelPos moves that index and rebinds every row, and
 * getSelCotent reads the string at it.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class ItemQJMethodAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_qj_top_head) {
    /*小标题*/
    private val phoneticBgN = 0xFFFFD9AB.toInt()//浅黄底
    private val phoneticBgC = 0xFFFE8D4F.toInt()
    private val wordBgN = 0xFFFFFAF2.toInt()
    private val wordBgC = 0xFFEBDDC9.toInt()
    /** 点击拼写是否可以跳转以及变色 */
    private var canJumpWhenClickSpell = true

    private var selPos = 0
    //分顺口溜颜色
    private val splitZrpds = LinkedHashMap<Int, Int>()
    private val textColorZrpd = arrayOf(0xFF0FE633.toInt(), 0xFFFF9018.toInt(), 0xFF45A5FF.toInt())
    ///分音标颜色
    private val textColorSplite = arrayOf(0xFF422A05.toInt())

    private var selPosOrder = LinkedHashMap<Int, WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
    private val textColorZrpdTrans = arrayOf(0xFFB7E99F.toInt(), 0xFFFFCF97.toInt(), 0xFFC7DAE7.toInt())

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.absoluteAdapterPosition
        val tvQj = holder.getView<AppCompatTextView>(R.id.tv_qj)
        tvQj.text = item
        // Selection is shown only through the view's selected flag, so its look comes from the
        // layout's state-based styling.
        tvQj.isSelected = selPos==position
    }
    public fun getSelCotent():String{
        // Needs an entry at selPos; with an empty list this lookup throws, because selPos starts
        // at 0.
        return data[selPos]
    }
    public fun setSelPos(pos:Int){
        selPos = pos
        // Rebinds every row because the old index is not kept, and the previously selected row
        // must also lose its state.
        notifyDataSetChanged()
    }
}
