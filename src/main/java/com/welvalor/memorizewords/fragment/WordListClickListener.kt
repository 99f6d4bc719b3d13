/*
 * Handles a debounced click that opens the activity's word list popup. When the activity holds a
 * non-empty JSON string of words, the click parses it into the fragment's datas, requests word
 * info and updates the total count. It then registers a SelectUnitDataLeftPopupCallback for the
 * fragment on the activity. The last-click time is stored on the view whether or not the click
 * passes, so a tap inside the window restarts it.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.activity.SpeechIsePureActivity
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class WordListClickListener(
    var clickedView: View,
    var time: Long,
    var fragment: SpeechIsePureFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // repeated clicks within [time] ms are ignored unless the view is Checkable
        if (currentClickTime - getLastClickTime(clickedView) > time
            || clickedView is Checkable
        ) {
            setLastClickTime(clickedView, currentClickTime)
            // The cast throws ClassCastException if the listened view is not an ImageView.
            val clickedView = clickedView as ImageView
            (fragment.requireActivity() as SpeechIsePureActivity).showWordListPop()
                (fragment.requireActivity() as SpeechIsePureActivity).popListDataStr?.let {
                    // A null or empty string skips parsing and leaves datas and totalCount
                    // unchanged.
                    if (it.isNotEmpty()) {
                        // Gson builds a mutable list of WordInfo from the JSON array using a list
                        // type token.
                        val list = GsonUtils.fromJson<MutableList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                            it,
                            GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                        )
                        // datas is replaced before wordLexiconGetWordInfo is called and before
                        // totalCount is taken from its size.
                        fragment.datas = list
                        fragment.wordLexiconGetWordInfo()
                        // For a JSON array of 12 words, totalCount becomes 12.
                        fragment.totalCount = fragment.datas.size
                    }
                }
                (fragment.requireActivity() as SpeechIsePureActivity).setSelectForUnitDataLeftPopup(
                    SelectUnitDataLeftPopupCallback(fragment)
                )
        } else {
            // A dropped click still records its time, so repeated taps within the window keep
            // pushing it forward.
            setLastClickTime(clickedView, currentClickTime)
        }
    }
}
