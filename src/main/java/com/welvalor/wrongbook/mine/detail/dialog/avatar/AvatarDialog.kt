/*
 * Supplies a Container as the dialog's content and wires its three rows: camera and album each run
 * their callback and then dismiss, while cancel only dismisses.
 */
package com.welvalor.wrongbook.mine.detail.dialog.avatar

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog

class AvatarDialog(val camera: () -> Unit, val album: () -> Unit) :
    Dialog(height = ViewGroup.LayoutParams.WRAP_CONTENT, animation = R.style.dialog_up_slip_anim, gravity = Gravity.BOTTOM) {

    private val container by lazy { Container(requireActivity()) }

    override fun view(): View = container

    /**
     * Each callback runs before dismiss(), so a caller's action starts while the dialog is still
     * showing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.camera.setOnClickListener { camera(); dismiss() }
        container.album.setOnClickListener { album(); dismiss() }
        container.cancel.setOnClickListener { dismiss() }
    }
}
