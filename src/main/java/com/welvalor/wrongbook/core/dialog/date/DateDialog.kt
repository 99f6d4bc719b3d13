/*
 * Shows the date container as a dialog anchored to the bottom and sized to its content. It fills
 * in the title and button text and sets the picker to the current time. When the button is tapped,
 * it hands the picked date as text to the caller's callback and closes.
 */
package com.welvalor.wrongbook.core.dialog.date

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.extension.getDateFormat
import java.util.Date

internal class DateDialog(
    val title: String,
    val button: String,
    val date: (String) -> Unit,
) : Dialog(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM,
) {

    companion object {
        /**
         * The class name is used as the fragment tag.
         */
        fun show(manager: FragmentManager, title: String, button: String, date: (String) -> Unit) {
            DateDialog(
                title, button, date
            ).show(manager, DateDialog::class.java.name)
        }
    }

    /**
     * Lazy because requireActivity fails until the dialog is attached, so this must not be read
     * earlier.
     */
    private val container by lazy { Container(requireActivity()) }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.title.text = title
        container.button.text = button
        container.picker.apply {
            // year, month and day columns
            setDisplayType(intArrayOf(0, 1, 2))
            setDefaultMillisecond(System.currentTimeMillis())
            showLabel(true)
            setThemeColor(0xFF296CD6.toInt())
        }
        // The date is formatted only on tap, from the picker's current value, and dismiss runs
        // after the callback returns.
        container.button.setOnClickListener {
            date.invoke(getDateFormat("-").format(Date(container.picker.getMillisecond())))
            dismiss()
        }
    }
}
