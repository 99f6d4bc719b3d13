/*
 * Bottom sheet with a caller-set title and button text, whose date picker starts at the current
 * time. Pressing the button formats the picked time into a string, passes it to date and then
 * closes. show builds and shows the dialog in one call.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvalor.qxb.R
import com.welvalor.qxb.container.DateDialogContainer
import com.evrorel.extension.getDateFormat
import java.util.Date

class DateDialog(
    val title: String,
    val button: String,
    val date: (date: String) -> Unit
) : MyBaseDialogFragment(height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim, gravity = Gravity.BOTTOM) {

    /**
     * Created on first access through view(), which requires the fragment to be attached, since
     * requireActivity throws otherwise.
     */
    private val container: DateDialogContainer by lazy { DateDialogContainer(requireActivity()) }

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.title.text = title
        container.button.text = button
        container.picker.run {
            setDisplayType(intArrayOf(0, 1, 2))
            // The clock is read when the view is created, so today is preselected each time the
            // dialog opens.
            defaultMillisecond = System.currentTimeMillis()
            showLabel(true)
            setThemeColor(-16424963)
        }
        container.button.setOnClickListener {
            date.invoke(getDateFormat("-").format(Date(container.picker.millisecond)))
            dismiss()
        }
    }

    companion object {
        fun show(manager: FragmentManager, title: String, button: String, date: (date: String) -> Unit) {
            DateDialog(title, button, date).show(manager)
        }
    }
}
