/*
 * Shows a bottom-anchored dialog with a date picker. The caller supplies the title, the button
 * text and a callback. When the button is pressed, the picked date is formatted as text and passed
 * to the callback, and then the dialog closes. The companion show builds the dialog and shows it
 * in one step.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.FragmentManager
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.DateDialogContainer
import com.evrorel.extension.getDateFormat
import java.util.Date

class DateDialog(
    val title: String,
    val button: String,
    val date: (date: String) -> Unit,
) : MyBaseDialogFragment(
    height = WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {
    /**
     * The container is built lazily because requireActivity only works once the fragment is
     * attached. view() and onViewCreated use this same instance, so the texts and the click
     * listener end up on the view that is shown.
     */
    private val container by lazy { DateDialogContainer(requireActivity()) }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.apply {
            this.title.text = this@DateDialog.title
            this.button.text = this@DateDialog.button
            picker.apply {
                // Year, month and day columns
                setDisplayType(intArrayOf(0, 1, 2))
                // The picker opens on the current time.
                setDefaultMillisecond(System.currentTimeMillis())
                showLabel(true)
                setThemeColor(-0xfaa003)
            }
            this.button.setOnClickListener {
                // The picked time in milliseconds is wrapped in a Date and formatted with "-" as
                // the separator. The callback runs before dismiss.
                date.invoke(getDateFormat("-").format(Date(picker.millisecond)))
                dismiss()
            }
        }
    }

    companion object {
        fun show(manager: FragmentManager, title: String, button: String, date: (date: String) -> Unit) {
            DateDialog(title, button, date).show(manager)
        }
    }
}
