/*
 * Plays a video resource inside a dialog and closes the dialog once it is no longer needed.
 * HelpDialog starts playback when its view is created; when the video finishes it asks Model to
 * signal dismissal after one second, and it closes as soon as Model's dismiss LiveData emits.
 * Tapping the close button or the container closes it at once.
 */
package com.welvalor.wrongbook.core.dialog.help

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.global.App
import com.evrorel.display.extension.dp

class HelpDialog(private val resId: Int) :
    Dialog(
        width = 680.dp,
        height = -2,
        animationStyle = R.style.dialog_up_slip_anim,
        dimAmount = 0.6f
    ) {

    companion object {

        fun show(manager: FragmentManager, resId: Int) {
            // The class name is used as the fragment tag.
            HelpDialog(resId).show(manager, HelpDialog::class.java.name)
        }

    }


    private val container by lazy {
        Container(requireActivity())
    }

    private val model by viewModels<Model>()


    override fun view(): View {
        return container
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emitted value closes the dialog; the Boolean itself is not read.
        model.dismiss.observe(this) {
            dismiss()
        }

        container.content.apply {
            setOnCompletionListener {
                // Dismissal is delayed 1000 ms through the model and not done here directly.
                model.startDismiss(1000)
            }
            // The URI is built from the app's package name and resId, so resId must be a resource
            // bundled in that package.
            setVideoURI(Uri.parse("android.resource://${App.app.packageName}/$resId"))
            this.requestFocus()
            start()
        }

        container.close.setOnClickListener {
            dismiss()
        }
        container.setOnClickListener {
            dismiss()
        }
    }
}
