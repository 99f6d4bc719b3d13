package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * Click listener inlined from preventDuplicateClick: clicks within [time] ms of the last one are
 * ignored unless the view is [Checkable].
 */
class DetailJDActivity2InlinedClickListener2(
    private val clickView: View,
  private val time: Long, private  val activity: DetailJDActivity2) : View.OnClickListener {
    override fun onClick(it: View) {
      val currentTime = System.currentTimeMillis()
      val lastTime = clickView.lastClickTime
      if (currentTime - lastTime > time || clickView is Checkable) {
        clickView.lastClickTime = currentTime
        // Id-list variant: idList goes as a JSON string with its current index and the
        // isFromLookAllDoneStudy flag, and no iseContent is passed, unlike the variant without a
        // list.
        SpeechIseActivity.start(activity, activity.model.id, isRelearning = activity.model.isRelearning,
            idList = GsonUtils.toJson(activity.idList), idListIndex = activity.idListIndex,
            isFromIdList = true, isFromLookAllDoneStudy = activity.isFromLookAllDoneStudy)
      } else {
        // a rejected click still moves the last click time
        clickView.lastClickTime = currentTime
      }
    }
}
