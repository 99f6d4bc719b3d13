/*
 * Shows a 528dp-wide dialog that slides in from the start edge and hosts a Container. Once its
 * view exists, it observes the fragment-scoped model and asks it for the recommended sections.
 * Each contentSuccess emission installs a new ContentAdapter over model.content. Choosing an entry
 * passes it to listener and closes the dialog.
 */
package com.welvalor.wrongbook.recommend.learning.dialog.knowledge

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.recommend.learning.dialog.knowledge.adapter.ContentAdapter
import com.welvalor.wrongbook.recommend.learning.dialog.knowledge.adapter.bean.Content
import com.evrorel.display.extension.dp

class KnowledgeDialog(val listener: (Content) -> Unit) :
    Dialog(528.dp, animation = R.style.dialog_left_slip_anim, gravity = Gravity.START) {
    /**
     * The view is created lazily from the host activity, so it must first be read while the
     * fragment is attached.
     */
    private val container by lazy { Container(requireActivity()) }
    private val model by viewModels<Model>()

    override fun view(): View {
        return container
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.contentSuccess.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter, so the list always shows the latest
            // model.content.
            container.content.adapter = ContentAdapter(model.content) { content ->
                listener(content)
                dismiss()
            }
        }
        // The request is sent after the observer is registered, and the list stays empty until
        // contentSuccess emits.
        model.getRecommendSection()
    }

    override fun onStart() {
        super.onStart()
        // The status and navigation bars are set to white with dark status bar icons.
        ImmersionBar.with(this).apply {
            statusBarColorInt(0xFFFFFFFF.toInt())
            statusBarDarkFont(true)
            navigationBarColorInt(0xFFFFFFFF.toInt())
            autoNavigationBarDarkModeEnable(true)
        }.init()
    }
}
