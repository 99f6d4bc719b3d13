/*
 * Bottom sheet for picking a count of up to 20 on a time picker, returned through listener. The
 * count travels as seconds plus 20 ms and is read back from the seconds field of the picked time.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvalor.qxb.R
import com.welvalor.qxb.container.CountDialogContainer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CountDialog(var hint: String,
    var count: Int,
    val listener: (i: Int) -> Unit) : MyBaseDialogFragment(height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim, gravity = Gravity.BOTTOM) {

    private val container: CountDialogContainer by lazy { CountDialogContainer(requireActivity()) }

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.hint.text = hint
        container.picker.run {
            setTextSize(20)
            setDisplayType(intArrayOf(5))
            setMinMillisecond((20).toLong())
            setMaxMillisecond(((20020).toLong()))
            // Capping at 20 keeps the default inside the 20020 ms maximum.
            if (count > 20) {
                count = 20
            }
            // For count 7 this is 7020 ms, shown as 7 seconds.
            defaultMillisecond = 20L + count * 1000L
            showLabel(false)
            setThemeColor(-16424963)
        }
        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            // Formats the picked time as two-digit seconds and parses them, so 7020 ms gives "07"
            // and then 7. The listener runs before dismiss.
            listener.invoke(SimpleDateFormat("ss", Locale.CHINA).format(Date(container.picker.millisecond)).toInt())
            dismiss()
        }
    }

    companion object {
        fun show(manager: FragmentManager, hint: String, count: Int, listener: (i: Int) -> Unit) {
            CountDialog(hint, count, listener).show(manager)
        }
    }
}
