/*
 * A bottom-aligned, content-height dialog offering camera, album and cancel actions through an
 * AvatarDialogContainer.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.AvatarDialogContainer

class AvatarDialog(val camera: () -> Unit, val album: () -> Unit) : MyBaseDialogFragment(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity = Gravity.BOTTOM,
    animation = R.style.dialog_up_slip_anim
) {

    /**
     * Lazy, so the container is built from the host activity only when view() first asks for it.
     */
    private val container: AvatarDialogContainer by lazy {
        AvatarDialogContainer(requireActivity())
    }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each action runs its callback before dismiss(), so the callback executes while the
        // dialog is still shown; cancel only dismisses, without calling either callback.
        container.camera.setOnClickListener {
            camera()
            dismiss()
        }
        container.album.setOnClickListener {
            album()
            dismiss()
        }
        container.cancel.setOnClickListener {
            dismiss()
        }
    }
}
