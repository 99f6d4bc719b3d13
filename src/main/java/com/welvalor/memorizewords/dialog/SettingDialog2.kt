/*
 * Builds a bottom sheet of settings on a SettingDialogContainer2 and keeps the shared
 * currentTXSetting object in step with what the user taps. Each option group acts like a radio
 * group: a tap marks one button selected and blue, turns the others black, then writes a number
 * into one field of the setting. A plus/minus pair edits wordInterval directly, with tap
 * debouncing and a bound of 1 to 90. Once every listener is attached, the saved setting is
 * replayed by clicking the matching buttons in code.
 */
package com.welvalor.memorizewords.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.TXSetting
import com.welvalor.memorizewords.container.dialog.SettingDialogContainer2
import com.welvalor.memorizewords.mmkv.currentTXSetting
import com.welvalor.memorizewords.mmkv.wordInterval
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp

class SettingDialog2(
    val listener: (Int) -> Unit = {}
) : MyBaseDialogFragment(
    height = 660.dp,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM,
) {

    // Built on first access, which happens in view(); requireActivity() throws if the fragment is
    // not attached, so nothing should touch container before then.
    private val container: SettingDialogContainer2 by lazy { SettingDialogContainer2(requireActivity()) }

    override fun view(): View = container

    // Listeners must be registered before the restore block at the end, because callOnClick() only
    // runs a listener that is already set.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container.xx1.run {
            xx1.setOnClickListener {
                xx1.isSelected = true
                xx2.isSelected = false
                xx3.isSelected = false
                xx1.setTextColor(0xFF055FFD.toInt())
                xx2.setTextColor(Color.BLACK)
                xx3.setTextColor(Color.BLACK)
                // If currentTXSetting is null, the tap only changes the highlight. Otherwise the
                // object is changed in place and then assigned back, so the property's setter runs
                // with the new value. Changing the field alone would not call the setter. The
                // other groups repeat this pattern.
                currentTXSetting?.apply {
                    ld = 0
                }?.let { currentTXSetting = it }
            }
            xx2.setOnClickListener {
                xx1.isSelected = false
                xx2.isSelected = true
                xx3.isSelected = false
                xx1.setTextColor(Color.BLACK)
                xx2.setTextColor(0xFF055FFD.toInt())
                xx3.setTextColor(Color.BLACK)
                currentTXSetting?.apply {
                    ld = 1
                }?.let { currentTXSetting = it }
            }
            xx3.setOnClickListener {
                xx1.isSelected = false
                xx2.isSelected = false
                xx3.isSelected = true
                xx1.setTextColor(Color.BLACK)
                xx2.setTextColor(Color.BLACK)
                xx3.setTextColor(0xFF055FFD.toInt())
                currentTXSetting?.apply {
                    ld = 2
                }?.let { currentTXSetting = it }
            }
        }

        container.xx2.run {
            switch.setOnClickListener {
                // The stored value follows what select() returns: true writes 1 and false writes
                // 0.
                if (switch.select()) {
                    currentTXSetting?.apply {
                        pd = 1
                    }?.let { currentTXSetting = it }
                } else {
                    currentTXSetting?.apply {
                        pd = 0
                    }?.let { currentTXSetting = it }
                }
            }
        }

        container.xx3.run {
            xx1.setOnClickListener {
                xx1.isSelected = true
                xx2.isSelected = false
                xx1.setTextColor(0xFF055FFD.toInt())
                xx2.setTextColor(Color.BLACK)
                currentTXSetting?.apply {
                    ys = 0
                }?.let { currentTXSetting = it }
            }
            xx2.setOnClickListener {
                xx1.isSelected = false
                xx2.isSelected = true
                xx1.setTextColor(Color.BLACK)
                xx2.setTextColor(0xFF055FFD.toInt())
                currentTXSetting?.apply {
                    ys = 1
                }?.let { currentTXSetting = it }
            }
        }

        container.xx4.run {
            xx1.setOnClickListener {
                xx1.isSelected = true
                xx2.isSelected = false
                xx1.setTextColor(0xFF055FFD.toInt())
                xx2.setTextColor(Color.BLACK)
                currentTXSetting?.apply {
                    lj = 0
                }?.let { currentTXSetting = it }
            }
            xx2.setOnClickListener {
                xx1.isSelected = false
                xx2.isSelected = true
                xx1.setTextColor(Color.BLACK)
                xx2.setTextColor(0xFF055FFD.toInt())
                currentTXSetting?.apply {
                    lj = 1
                }?.let { currentTXSetting = it }
            }
        }

        container.xx5.run {
            add.setOnClickListener {
                // Ignore repeated taps within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                // A tap within 500 ms of the previous one is dropped, but it still refreshes
                // lastClickTime. Taps every 400 ms are therefore all dropped after the first,
                // until a gap longer than 500 ms occurs.
                if (currentTimeMillis - add.lastClickTime <= 500L && add !is Checkable) {
                    add.lastClickTime = currentTimeMillis
                    return@setOnClickListener
                }
                add.lastClickTime = currentTimeMillis
                // wordInterval stays within 1 to 90. At 90, a tap leaves it unchanged and shows a
                // warning toast, and the minus button mirrors this at 1.
                if (wordInterval < 90) {
                    wordInterval++
                    editText.setText("${wordInterval}秒")
                } else {
                    ToasterUtilsI.warning("最大不能超过90")
                }
            }
            sub.setOnClickListener {
                // Ignore repeated taps within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - sub.lastClickTime <= 500L && sub !is Checkable) {
                    sub.lastClickTime = currentTimeMillis
                    return@setOnClickListener
                }
                sub.lastClickTime = currentTimeMillis
                if (wordInterval > 1) {
                    wordInterval--
                    editText.setText("${wordInterval}秒")
                } else {
                    ToasterUtilsI.warning("最小不能低于1")
                }
            }
        }

        // Replays the saved choices through the buttons' own listeners, which re-highlight them
        // and write the same values back. An ld outside 0..2 matches no branch, so that group is
        // left with nothing selected.
        currentTXSetting?.run {
            when (ld) {
                0 -> {
                    container.xx1.xx1.callOnClick()
                }
                1 -> {
                    container.xx1.xx2.callOnClick()
                }
                2 -> {
                    container.xx1.xx3.callOnClick()
                }
            }

            // The switch is only marked, not clicked, so its listener does not run and pd stays as
            // stored. Any nonzero pd shows as on.
            container.xx2.switch.isSelected = pd != 0

            // Any ys other than 0 selects the second button, whose listener then stores 1; a saved
            // 5 becomes 1. lj is handled the same way below.
            when (ys) {
                0 -> {
                    container.xx3.xx1.callOnClick()
                }
                else -> {
                    container.xx3.xx2.callOnClick()
                }
            }

            when (lj) {
                0 -> {
                    container.xx4.xx1.callOnClick()
                }
                else -> {
                    container.xx4.xx2.callOnClick()
                }
            }
        } ?: run {
            // The default is stored first so the clicks below find a non-null setting and their
            // writes take effect. The switch is left untouched.
            currentTXSetting = TXSetting(0, 0, 0, 0)
            container.xx1.xx1.callOnClick()
            container.xx3.xx1.callOnClick()
            container.xx4.xx1.callOnClick()
        }

    }


}
