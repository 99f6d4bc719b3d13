/*
 * Click listener that opens the word detail screen for the adapter's selected word, or for the
 * first word when nothing is selected. Before it does so, it throttles repeated clicks using a
 * time stored per target view through getLastClickTime and setLastClickTime. The adapter,
 * activity, serialized word list and unit and book ids are read from the owning
 * NewStudyDetailActivity at click time, so the listener sees their current values.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class AdapterDetailClickListener constructor(
    private val target: View,
    private val time: Long,
    private val owner: NewStudyDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeated clicks within [time] ms are ignored, except on checkable views
        if (currentTimeMillis - getLastClickTime(this@AdapterDetailClickListener.target) > time || this@AdapterDetailClickListener.target is Checkable) {
            setLastClickTime(
                this@AdapterDetailClickListener.target,
                currentTimeMillis
            )
            val mAdapter = owner.mAdapter
            // A null adapter or empty data opens nothing, but the click time has already been
            // recorded.
            if (mAdapter != null && mAdapter.data.size > 0) {
                val selectedPos = mAdapter.selectedPos

                // A selectedPos of -1 falls back to index 0.
                if (selectedPos != -1) {
                    val context = owner.mActivity
                    val item = mAdapter.data.get(mAdapter.selectedPos)
                    DetailJDForPureActivity2.start(context, item?.infoId, false,
                        listWord = owner.listStr, position = mAdapter.selectedPos, unitId = owner.unitId, bookId = owner.bookId)

                } else {
                    val context = owner.mActivity
                    val item = mAdapter.data.get(0)
                    DetailJDForPureActivity2.start(context, item?.infoId, false,
                        listWord = owner.listStr, position = 0, unitId = owner.unitId, bookId = owner.bookId)

                }
            }
            return
        }
        // Ignored clicks also reset the stored time: with time 500, clicks at 0, 300 and 700 let
        // only the first through, since 700 - 300 = 400 is not over 500.
        setLastClickTime(this@AdapterDetailClickListener.target, currentTimeMillis)
    }
}
