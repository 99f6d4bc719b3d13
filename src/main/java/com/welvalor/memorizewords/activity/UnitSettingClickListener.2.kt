/*
 * Click listener that opens UnitSettingPureDialog with the shared UnitSettingBooleanLambda and a
 * UnitSettingIntLambda bound to the activity. It uses the same debounce as the practice popup, but
 * reads and writes the time through the lastClickTime property.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.welvalor.memorizewords.dialog.UnitSettingPureDialog
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * Opens the unit settings dialog, ignoring repeated clicks within [interval].
 */
class UnitSettingClickListener(
    private val target: View,
    private val interval: Long,
    private val owner: UnitWordsListForPureActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Checkable views are never debounced.
        if ((now - target.lastClickTime) <= interval && target !is Checkable) {
            target.lastClickTime = now
            return
        }
        target.lastClickTime = now
        target as ImageView
        UnitSettingPureDialog(owner.mActivity, UnitSettingBooleanLambda, UnitSettingIntLambda(owner)).show()
    }
}
