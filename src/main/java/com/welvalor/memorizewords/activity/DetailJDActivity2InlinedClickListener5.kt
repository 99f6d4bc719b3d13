package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime
import kotlin.jvm.internal.Ref

/**
 * Click listener inlined from preventDuplicateClick: clicks within [time] ms of the last one are
 * ignored unless the view is [Checkable].
 */
class DetailJDActivity2InlinedClickListener5(
    private val clickView: View,
  private val time: Long, private  val activity: DetailJDActivity2) : View.OnClickListener {
    override fun onClick(it: View) {
      val currentTime = System.currentTimeMillis()
      val lastTime = clickView.lastClickTime
      if (currentTime - lastTime > time || clickView is Checkable) {
        clickView.lastClickTime = currentTime
        // The id-list detail's vocabulary id wins; the selected content's vocabularyId is only the
        // fallback, and with both null no request is made.
        var familiarId = activity.model.wordDetailForIdList?.vocabularyObject?.id
        if (null === familiarId) {
          familiarId = activity.model.getSelectedContent()?.vocabularyId
        }
        val isCustom = Ref.IntRef()
        // Falls back from wordDetail to the selected content, then to 1; the callback replaces it
        // with the value it receives.
        isCustom.element = activity.model.wordDetail?.isCustom ?:
            activity.model.getSelectedContent()?.isCustom ?: 1
        if (familiarId != null) {
          activity.model.customBookAddWord(familiarId) {
            isCustom.element = (it as Number).toInt()
            activity.model.contentSuccess.value = true
          }
        }
      } else {
        // a rejected click still moves the last click time
        clickView.lastClickTime = currentTime
      }
    }
}
