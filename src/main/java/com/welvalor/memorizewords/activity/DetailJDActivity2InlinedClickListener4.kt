/*
 * Debounced click that sends an edit-mark request for the current word and reloads its detail;
 * which word is marked depends on whether the activity holds a non-empty id list.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * Click listener inlined from preventDuplicateClick: clicks within [time] ms of the last one are
 * ignored unless the view is [Checkable].
 */
class DetailJDActivity2InlinedClickListener4(
    private val clickView: View,
  private val time: Long, private  val activity: DetailJDActivity2) : View.OnClickListener {
    override fun onClick(it: View) {
      val currentTime = System.currentTimeMillis()
      val lastTime = clickView.lastClickTime
      // A pass needs a gap strictly over time: with time 1000 and a click at 0, one at 800 is
      // dropped yet stored, so one at 1500 is dropped too.
      if (currentTime - lastTime > time || clickView is Checkable) {
        clickView.lastClickTime = currentTime
        // With an id list, detail is requested with mode 1 before the mark request for the id-list
        // word, whose callback is empty.
        if (null !== activity.idList && activity.idList!!.isNotEmpty()) {
          activity.getWordDetailData(1)
          activity.model.wordDetailForIdList?.run {
            activity.model.reciteLearnInfoEditMark(id ?: "", tagState ?: 1, wordType ?: 1) {
            }
          }
        } else {
          LogUtils.error("selectedIndex=${activity.model.selectedIndex}, contentSize=${activity.model.contents.size}")
          // Otherwise only the mark request's callback reloads with mode 0; a missing id becomes
          // an empty string, tagState and wordType become 1.
          activity.model.getSelectedContent()?.run {
            activity.model.reciteLearnInfoEditMark(id ?: "", tagState ?: 1, wordType ?: 1) {
              activity.getWordDetailData(0)
            }
          }
        }
      } else {
        // a rejected click still moves the last click time
        clickView.lastClickTime = currentTime
      }
    }
}
