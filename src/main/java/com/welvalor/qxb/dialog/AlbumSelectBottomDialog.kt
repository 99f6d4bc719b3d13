/*
 * Shows a dialog anchored at the bottom, with its height wrapping its content, that offers a
 * camera or an album choice. Each of these runs its callback and then dismisses the dialog, while
 * cancel only dismisses it and runs neither callback.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.welvalor.qxb.container.AlbumSelectBottomDialogContainer

class AlbumSelectBottomDialog(val camera: () -> Unit, val album: () -> Unit) : MyBaseDialogFragment(height = ViewGroup.LayoutParams.WRAP_CONTENT, animation = R.style.dialog_up_slip_anim, gravity = Gravity.BOTTOM) {

    private val container by lazy { AlbumSelectBottomDialogContainer(requireActivity()) }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.camera.setOnClickListener {
            camera()
            dismiss()
        }
        container.album.setOnClickListener {
            album()
            dismiss()
        }
        container.cancel.setOnClickListener { dismiss() }
    }
}
