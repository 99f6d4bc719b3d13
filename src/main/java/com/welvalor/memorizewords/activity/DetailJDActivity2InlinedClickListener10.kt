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
class DetailJDActivity2InlinedClickListener10(
    private val clickView: View,
  private val time: Long, private  val activity: DetailJDActivity2) : View.OnClickListener {
    override fun onClick(it: View) {
      val currentTime = System.currentTimeMillis()
      val lastTime = clickView.lastClickTime
      if (currentTime - lastTime > time || clickView is Checkable) {
        clickView.lastClickTime = currentTime
        activity.userClick = true
        // userClick is set first because callOnClick runs ll01's listener at once, which then
        // already sees it true; without a listener on ll01, callOnClick does nothing.
        activity.viewBinding.ll01.callOnClick()
      } else {
        // a rejected click still moves the last click time
        clickView.lastClickTime = currentTime
      }
    }
}
