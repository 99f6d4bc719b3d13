/*
 * Shows one underlined slot per expected string of a spelling exercise and fills the slots in
 * order with the user's picks. setAnswer stores the expected sequence and setFill stores the
 * picks. Once both are non-empty and equally long, setFill compares them position by position,
 * toasts the result and reports it through JundgeListen. On a mismatch it empties the picks so the
 * row resets. The clear methods drop the picks or the answer, and each one redraws the whole list.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity

import androidx.recyclerview.widget.RecyclerView

import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.dp

//拼写
class ItemSpellPracticeForFillAdapter4() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_write_words_rectangle_for_spell_practice) {

    private val dp1 = SizeUtils.dp2px(1f)
    private val solidColors = arrayOf(0xFFFFF1DD.toInt())
    private val shapeRadiuss = arrayOf(0f, 5 * dp1.toFloat(), 10 * dp1.toFloat())
    private val strokeSizes = arrayOf(1, 0, 1).map { (it * dp1) }.toTypedArray()
    private val strokeColors = arrayOf(0xFF333333.toInt())
    private val strokeSelectedColors = arrayOf(Color.parseColor("#1A7BFF"), 0, 0xFF000000.toInt())
    private val textColorss = arrayOf(0xFF422A05.toInt(), 0x00FFFFFF)

    private val datas = mutableListOf<Char>()

    //正确答案
    var answerList: ArrayList<String> = ArrayList<String>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f),0f))
    }

    private var selPosOrder: MutableList<String> = mutableListOf()
    /**
     * Slot i shows pick i once the user has made at least i+1 picks. Otherwise the expected string
     * is still set but drawn with a fully transparent color, so the text stays in the view without
     * being seen.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val index = holder.absoluteAdapterPosition
        val tv = holder.getView<ShapeTextView>(R.id.stv_word)
        tv.shapeDrawableBuilder
            .setSolidColor(solidColors[0])
            .setStrokeColor(strokeColors[0])
            .setStrokeSize(4.dp)
            .setType(GradientDrawable.LINE)
            .setLineGravity(Gravity.BOTTOM)
            .intoBackground()

        tv.text = item
        if (selPosOrder.size > index) {
            tv.text = selPosOrder[index]
            tv.setTextColor(textColorss[0])

        } else {
            tv.setTextColor(textColorss[1])

        }

    }

    //答案
    fun setAnswer(splitArr: ArrayList<String>) {
        answerList = splitArr
    }

    //自己选择
    fun setFill(lists: MutableList<String>) {
        selPosOrder = lists
        // Grading runs only when the pick count equals the answer count: with an answer of c, a,
        // t, the first two picks only redraw and the third triggers the check.
        if (lists.isNotEmpty() && answerList.isNotEmpty() && selPosOrder.size == answerList.size) {
            if (judgeAnswer()) {
                ToasterUtilsI.warning("拼写正确")
                // listener is lateinit, so setJundgeListen must be called before the picks first
                // reach full length; otherwise this throws UninitializedPropertyAccessException.
                listener.isRight(true)
            } else {
                ToasterUtilsI.warning("拼写错误")
                // The picks list is the caller's own list held by reference, so clearing it here
                // also empties the caller's list, and the redraw below hides every slot again.
                selPosOrder.clear()
                listener.isRight(false)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Needs selPosOrder to hold at least answerList.size entries, which setFill ensures before
     * calling. With an empty answer it returns true.
     */
    fun judgeAnswer(): Boolean {
        for (i in 0 until answerList.size)
            if (answerList[i] != selPosOrder[i]) return false
        return true
    }




    //清空已选的数据
    fun clearSelData() {
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    //删除最后一个数据
    fun clearBackpaceData() {

        // With no picks lastIndx is -1, so nothing is removed, but the list still redraws.
        val lastIndx = selPosOrder.size - 1
        if (lastIndx >= 0){
            selPosOrder.removeAt(lastIndx)
        }
        notifyDataSetChanged()

    }

    //删除所有数据
    fun clearAllData() {
        selPosOrder.clear()
        // answerList is the list given to setAnswer, so this empties the caller's list too.
        // Grading stays off until setAnswer supplies a non-empty list again.
        answerList.clear()
        notifyDataSetChanged()
    }


    private var inputLength = 0
    lateinit var listener: JundgeListen

    interface JundgeListen {
        fun isRight(isRight: Boolean)
    }

    fun setJundgeListen(listen: JundgeListen) {
        this.listener = listen
    }


}
