package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * Click listener inlined from preventDuplicateClick: clicks within [time] ms of the last one are
 * ignored unless the view is [Checkable].
 */
class DetailJDActivity2InlinedClickListener12(
    private val clickView: View,
  private val time: Long, private  val activity: DetailJDActivity2) : View.OnClickListener {
    override fun onClick(it: View) {
      val currentTime = System.currentTimeMillis()
      val lastTime = clickView.lastClickTime
      if (currentTime - lastTime > time || clickView is Checkable) {
        clickView.lastClickTime = currentTime
        // Exactly one item counts as no expansion data and only warns; an empty list (size 0)
        // falls through and still opens WordExpansionActivity.
        if (activity.itemQJMethodAdapter.data.size == 1) {
          ToasterUtilsI.warning("无单词拓展数据")
        } else {
          // The id-list detail's vocabularyId is preferred; model.id is used only when that detail
          // or its vocabularyId is null.
          WordExpansionActivity.start(activity, activity.model.wordDetailForIdList?.vocabularyId ?:
              activity.model.id, isRelearning = activity.model.isRelearning)
        }
      } else {
        // a rejected click still moves the last click time
        clickView.lastClickTime = currentTime
      }
    }
}
