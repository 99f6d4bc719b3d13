/*
 * Shows a fixed-height bottom dialog that edits the shared currentTXSetting. Three rows are
 * two-option toggles that write 0 or 1 into ld, ys and lj, and a switch row writes pd. Every
 * handler changes the current object and assigns it back, so each change goes through that
 * property's setter. Listeners are attached first; then the stored setting, or a new all-zero one,
 * is replayed through callOnClick so the highlighted options match the stored values.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.TXSetting
import com.welvalor.memorizewords.container.dialog.SettingDialogContainer
import com.welvalor.memorizewords.mmkv.currentTXSetting
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.getDp

class SettingDialog(val listener: (tag: Int) -> Unit = {}) : MyBaseDialogFragment(
    height = 528.getDp(),
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {

    private val container by lazy {
        SettingDialogContainer(requireActivity())
    }

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In each two-option row the chosen view gets isSelected and the highlight color, and the
        // other is reset to black. While currentTXSetting is null, only the visuals change.
        container.xx1.apply {
            xx1.setOnClickListener {
                xx1.isSelected = true
                xx2.isSelected = false
                xx1.setTextColor(0xFF055FFD.toInt())
                xx2.setTextColor(0xFF000000.toInt())
                // Reassigning after the change is what runs the setter; changing the fetched
                // object alone would not pass through it.
                currentTXSetting?.let {
                    it.ld = 0
                    currentTXSetting = it
                }
            }
            xx2.setOnClickListener {
                xx1.isSelected = false
                xx2.isSelected = true
                xx1.setTextColor(0xFF000000.toInt())
                xx2.setTextColor(0xFF055FFD.toInt())
                currentTXSetting?.let {
                    it.ld = 1
                    currentTXSetting = it
                }
            }
        }

        container.xx2.apply {
            switch.setOnClickListener {
                // pd becomes 1 when select() returns true and 0 otherwise, and nothing is written
                // while the setting is null.
                if (switch.select()) {
                    currentTXSetting?.let {
                        it.pd = 1
                        currentTXSetting = it
                    }
                } else {
                    currentTXSetting?.let {
                        it.pd = 0
                        currentTXSetting = it
                    }
                }
            }
        }

        container.xx3.apply {
            xx1.setOnClickListener {
                xx1.isSelected = true
                xx2.isSelected = false
                xx1.setTextColor(0xFF055FFD.toInt())
                xx2.setTextColor(0xFF000000.toInt())
                currentTXSetting?.let {
                    it.ys = 0
                    currentTXSetting = it
                }
            }
            xx2.setOnClickListener {
                xx1.isSelected = false
                xx2.isSelected = true
                xx1.setTextColor(0xFF000000.toInt())
                xx2.setTextColor(0xFF055FFD.toInt())
                currentTXSetting?.let {
                    it.ys = 1
                    currentTXSetting = it
                }
            }
        }

        container.xx4.apply {
            xx1.setOnClickListener {
                xx1.isSelected = true
                xx2.isSelected = false
                xx1.setTextColor(0xFF055FFD.toInt())
                xx2.setTextColor(0xFF000000.toInt())
                currentTXSetting?.let {
                    it.lj = 0
                    currentTXSetting = it
                }
            }
            xx2.setOnClickListener {
                xx1.isSelected = false
                xx2.isSelected = true
                xx1.setTextColor(0xFF000000.toInt())
                xx2.setTextColor(0xFF055FFD.toInt())
                currentTXSetting?.let {
                    it.lj = 1
                    currentTXSetting = it
                }
            }
        }


        // This block must run after the listeners above are registered, since callOnClick() does
        // nothing when no listener is set.
        val setting = currentTXSetting
        if (setting == null) {
            // Stored before the simulated clicks so their handlers find a non-null setting; the
            // switch is not clicked here and keeps its initial state.
            currentTXSetting = TXSetting(0, 0, 0, 0)
            container.xx1.xx1.callOnClick()
            container.xx3.xx1.callOnClick()
            container.xx4.xx1.callOnClick()
        } else {
            setting.let {
                // Replaying a click also writes the value back, so any non-zero value lands on the
                // second option and is rewritten as 1. For example, ld = 2 selects xx2 and stores
                // ld = 1.
                if (it.ld == 0)
                    container.xx1.xx1.callOnClick()
                else
                    container.xx1.xx2.callOnClick()

                if (it.pd == 0)
                    // The switch is set directly rather than clicked, so pd is left as stored.
                    container.xx2.switch.isSelected = false
                else
                    container.xx2.switch.isSelected = true

                if (it.ys == 0)
                    container.xx3.xx1.callOnClick()
                else
                    container.xx3.xx2.callOnClick()

                if (it.lj == 0)
                    container.xx4.xx1.callOnClick()
                else
                    container.xx4.xx2.callOnClick()
            }
        }
    }
}
