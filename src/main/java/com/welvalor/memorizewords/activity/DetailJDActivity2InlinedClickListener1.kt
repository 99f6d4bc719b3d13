package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * Click listener inlined from preventDuplicateClick: clicks within [time] ms of the last one are
 * ignored unless the view is [Checkable].
 */
class DetailJDActivity2InlinedClickListener1(
    private val clickView: View,
  private val time: Long, private  val activity: DetailJDActivity2) : View.OnClickListener {
    override fun onClick(it: View) {
      val currentTime = System.currentTimeMillis()
      val lastTime = clickView.lastClickTime
      // With time = 500, a click 300 ms after the last accepted or rejected one is dropped and one
      // 600 ms after passes; a Checkable view passes regardless of timing.
      if (currentTime - lastTime > time || clickView is Checkable) {
        clickView.lastClickTime = currentTime
        // isFromIdList is false here, so no id list is passed and the helper's iseContent goes
        // along instead.
        SpeechIseActivity.start(activity, activity.model.id, isRelearning = activity.model.isRelearning,
            isFromIdList = false, iseContent = activity._123MomentRememberHelper.getIseContentForIse())
      } else {
        // a rejected click still moves the last click time
        clickView.lastClickTime = currentTime
      }
    }
}
