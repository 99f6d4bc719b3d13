/*
 * Goes back one word on a throttled click. Outside textbook mode it restores review data and, if
 * tvPrevious shows 上一个, saves the selected word's mark via reciteLearnInfoEditMark with
 * PreviousWordAction as the follow-up; otherwise it clicks tvPrevious. In textbook mode it steps
 * currentPosition back and reloads word info.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellPure4Binding
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class PreviousClickListener(private val target: View?, private val time: Long, private val fragment: NatrualSpellFragmentPure4) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        //防止重复点击, Checkable 控件不受限制
        if (currentTimeMillis - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTimeMillis)
            // Throws unless target is a ShapeTextView.
            target as ShapeTextView//上一个
            if (!fragment.isFromTextbook){//非课本
                fragment.resumeClear()//恢复复习数据
                if ((fragment.viewBinding as FragmentNatrualSpellPure4Binding).tvPrevious.text.toString() == "上一个"){
                    fragment.model.getSelectedContent()?.let {
                        // A missing id is sent as an empty string, and missing tagState and
                        // wordType default to 1.
                        fragment.model.reciteLearnInfoEditMark(it.id ?: "",
                                it.tagState ?: 1,
                                it.wordType ?: 1, PreviousWordAction(fragment))
                    }
                }else{
                    (fragment.viewBinding as FragmentNatrualSpellPure4Binding).tvPrevious.callOnClick()
                }
            }else{
                // At position 0 nothing is cleared or loaded; only a warning shows.
                if (fragment.currentPosition > 0){
                    fragment.resumeClear()//恢复复习数据
                    fragment.currentPosition--
                    fragment.setCurrentPostion(fragment.currentPosition)
                    fragment.wordLexiconGetWordInfo()
                }else{
                    ToasterUtilsI.warning("已经是第1个单词了")
                }
            }
        }else {
            setLastClickTime(target, currentTimeMillis)
        }
    }
}
