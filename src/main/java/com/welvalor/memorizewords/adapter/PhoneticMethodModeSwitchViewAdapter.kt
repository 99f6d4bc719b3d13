/*
 * Lists pronunciation choices for a pop-up and marks the one that matches the stored learning
 * pronunciation method.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.PRONUNCIATIONMETHOD
import com.welvalor.memorizewords.mmkv.getProunciationMethodForLearning

//音标单词学习发音类型
class PhoneticMethodModeSwitchViewAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_pop_mode_switch,null){
    /**
     * This value is read once, when the adapter is created. A later change to the stored method is
     * not reflected until a new adapter is made.
     */
    private val modeType=getProunciationMethodForLearning()
    //音标单词学习发音类型
    override fun convert(holder: BaseViewHolder, item: String) {
        val tvItem=holder.getView<AppCompatTextView>(R.id.tv)
        tvItem.setText(item)
        // The British type selects only the "英式" item, and the American type selects only "美式".
        if (modeType == PRONUNCIATIONMETHOD.BRITISH.type) {
            tvItem.isSelected= item.equals("英式")
        }else if (modeType == PRONUNCIATIONMETHOD.AMERICAN.type) {
            tvItem.isSelected= item.equals("美式")
        }
    }
}
