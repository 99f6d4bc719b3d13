/*
 * A bottom-sheet dialog fragment that picks a count by using a time picker in seconds-only mode.
 * The starting count is encoded as milliseconds, and on sure the seconds field of the picked time
 * is read back as an Int. That value goes to listener before the fragment dismisses. The companion
 * show builds and shows the fragment in one call.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.CountDialogContainer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CountDialog(var hint: String, var count: Int, val listener: (value: Int) -> Unit) :
    MyBaseDialogFragment(
        height = ViewGroup.LayoutParams.WRAP_CONTENT,
        animation = R.style.dialog_up_slip_anim,
        gravity = Gravity.BOTTOM,
    ) {

    /**
     * The container is built lazily from requireActivity, so it must not be touched before the
     * fragment is attached.
     */
    private val container: CountDialogContainer by lazy {
        CountDialogContainer(requireActivity())
    }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.hint.text = hint
        container.picker.apply {
            setTextSize(20)
            setDisplayType(intArrayOf(5))
            setMinMillisecond(20)
            setMaxMillisecond(20020)
            // count is capped at 20 to match the picker's 20020 ms maximum. The capped value is
            // written back into the field.
            if (count > 20)
                count = 20
            // For example, a count of 5 gives a default of 5020 ms, which the picker shows as 5
            // seconds.
            setDefaultMillisecond(20 + count * 1000L)
            showLabel(false)
            setThemeColor(-0xfaa003)
        }
        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            val sdf = SimpleDateFormat("ss", Locale.CHINA)
            // Only the seconds field is formatted, so 5020 ms yields "05", which becomes 5.
            listener(sdf.format(Date(container.picker.millisecond)).toInt())
            dismiss()
        }
    }

    companion object {
        fun show(
            manager: FragmentManager,
            hint: String,
            count: Int,
            listener: (value: Int) -> Unit
        ) {
            CountDialog(hint, count, listener).show(manager)
        }
    }
}
