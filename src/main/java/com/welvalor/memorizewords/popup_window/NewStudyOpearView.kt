/*
 * Attached popup for new-study mode that offers an edit action and a British or American voice
 * choice. The edit button reports code 1 to onModeSwitched. The radio buttons start from the
 * stored newStudyModePlayVoice; picking one writes the new value back, reports code 2 and closes
 * the popup.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.QJMethodViewAdapter
import com.welvalor.memorizewords.databinding.LayoutNewStudyOpearViewBinding
import com.welvalor.memorizewords.mmkv.PRONUNCIATIONMETHOD
import com.welvalor.memorizewords.mmkv.newStudyModePlayVoice

class NewStudyOpearView(context: Context, private val onModeSwitched: (fromAutoJie: Int) -> Unit) : AttachPopupView(context) {
    private val mAdapter = QJMethodViewAdapter()
    override fun getImplLayoutId(): Int {
        return R.layout.layout_new_study_opear_view
    }

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutNewStudyOpearViewBinding.bind(attachPopupContainer.getChildAt(0))
        binding.stvEdit.setOnClickListener {
            onModeSwitched(1)
            dismiss()
        }
        // The preset runs before the listener is attached, so showing the current choice saves and
        // reports nothing. A stored value of 1 checks rbEn, and any other value checks rbUs.
        if (newStudyModePlayVoice == 1) {
            binding.rbEn.isChecked = true
        } else {
            binding.rbUs.isChecked = true
        }
        binding.rgEnUs.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_us) {
                newStudyModePlayVoice = PRONUNCIATIONMETHOD.AMERICAN.type
            } else if (checkedId == R.id.rb_en) {
                newStudyModePlayVoice = PRONUNCIATIONMETHOD.BRITISH.type
            }
            onModeSwitched(2)
            dismiss()
        }

    }

    private fun editMode(dictValue: String) {
        dismiss()
    }
}
