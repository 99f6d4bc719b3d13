/*
 * Shows a slide-up dialog (580×1040 dp, 0.6 dim) that plays a help GIF picked by an index and
 * offers one action button. view() sets the button label and returns the container. onViewCreated
 * then loads the GIF and wires the taps. Only the button, or a tap on the GIF, runs the caller's
 * callback before closing. The close icon or a tap elsewhere on the container only dismisses it.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.HelpDialogContainer
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.dp

class HelpDialog(private val resId: Int, private val text: String, private val listener: () -> Unit) : MyBaseDialogFragment(580.dp, 1040.dp, R.style.dialog_up_slip_anim, dim = 0.6f) {
    /**
     * Built through requireActivity, so the first access must come after the fragment is attached;
     * view() is the first place that touches it.
     */
    private val container by lazy { HelpDialogContainer(requireActivity()) }
    /**
     * Fragment-scoped view model, handed to the base class through getBaseModel.
     */
    private val model by viewModels<BaseModel>()

    override fun getBaseModel(): CoreModel = model

    override fun view(): View {
        container.button.text = text
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unknown indexes fall back to the first help animation
        when (resId) {
            2 -> R.drawable.ic_core_help_2
            3 -> R.drawable.ic_core_help_3
            4 -> R.drawable.ic_core_help_4
            5 -> R.drawable.ic_core_help_5
            6 -> R.drawable.ic_core_help_6
            7 -> R.drawable.ic_core_help_7
            8 -> R.drawable.ic_core_help_8
            9 -> R.drawable.ic_core_help_9
            10 -> R.drawable.ic_core_help_10
            11 -> R.drawable.ic_core_help_11
            12 -> R.drawable.ic_core_help_12
            13 -> R.drawable.ic_core_help_13
            14 -> R.drawable.ic_core_help_14
            15 -> R.drawable.ic_core_help_15
            else -> R.drawable.ic_core_help_1
        }.let {
            // With the memory cache skipped and disk caching off, the GIF is decoded again every
            // time the dialog opens.
            Glide.with(this).asGif().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(it).into(container.content)
        }
        container.close.setOnClickListener { dismiss() }
        container.button.setOnClickListener {
            // The callback runs before dismiss, so it still executes while the dialog is showing.
            listener.invoke()
            dismiss()
        }
        // A tap on the GIF behaves like the button, so it also runs the listener and closes the
        // dialog.
        container.content.setOnClickListener { container.button.callOnClick() }
        // A tap on the container itself closes the dialog without calling the listener.
        container.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Without a text or listener, the button gets the fixed default label and does nothing
         * beyond dismissing.
         */
        fun show(manager: FragmentManager, resId: Int, text: String = "\u7acb\u5373\u4f53\u9a8c", listener: () -> Unit = {}) {
            HelpDialog(resId, text, listener).show(manager)
        }
    }
}
