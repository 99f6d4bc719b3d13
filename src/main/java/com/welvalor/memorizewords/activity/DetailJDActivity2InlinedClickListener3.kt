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
class DetailJDActivity2InlinedClickListener3(
    private val clickView: View,
  private val time: Long, private  val activity: DetailJDActivity2) : View.OnClickListener {
    override fun onClick(it: View) {
      val currentTime = System.currentTimeMillis()
      val lastTime = clickView.lastClickTime
      if (currentTime - lastTime > time || clickView is Checkable) {
        clickView.lastClickTime = currentTime
        // Null and empty idList are treated alike; a non-empty list skips marking and calls
        // getWordDetailData(2) directly.
        if (null === activity.idList || activity.idList!!.isEmpty()) {
          val label = activity.viewBinding.tvSyg.text.toString()
          // Only the exact label "上一词" on tvSyg marks and reloads here; any other label text hands
          // the click to tvXyg instead.
          if (label == "上一词") {
            activity.model.getSelectedContent()?.run {
              // A null id becomes an empty string, and a null tagState or wordType becomes 1;
              // getWordDetailData(0) runs only in the callback after marking.
              activity.model.reciteLearnInfoEditMark(id ?: "", tagState ?: 1, wordType ?: 1) {
                activity.getWordDetailData(0)
              }
            }
          } else {
            activity.viewBinding.tvXyg.callOnClick()
          }
        } else {
          activity.getWordDetailData(2)
        }
      } else {
        // a rejected click still moves the last click time
        clickView.lastClickTime = currentTime
      }
    }
}
