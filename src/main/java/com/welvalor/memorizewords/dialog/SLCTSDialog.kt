/*
 * A bottom-anchored-height dialog fragment with a downward slide animation that the user does not
 * close directly. Once the view exists, it observes the model's close event and then calls
 * model.close(2000), so the dismissal comes only from that event.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogSlctsBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel

class SLCTSDialog : MyBaseDialogFragment(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animation = R.style.dialog_down_slip_anim,
) {
    private lateinit var viewBinding: DialogSlctsBinding
    private val model by viewModels<CloseAbleModel>()
    override fun getBaseModel(): BaseModel = model
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogSlctsBinding.inflate(inflater, container, false)
        .let { viewBinding = it; it.root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before close(2000) is requested, so the close event always
        // has a listener tied to the view's lifecycle.
        model.close.observe(viewLifecycleOwner) {
            dismiss()
        }
        model.close(2000)

    }
}
