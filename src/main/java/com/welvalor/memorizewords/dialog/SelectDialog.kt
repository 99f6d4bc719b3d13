/*
 * Shows a bottom dialog for moving the words whose ids were passed in into a group the user
 * selects, or for creating a new group. getAllBooK starts the group load; contentSuccess then
 * refills the adapter from model.xzsjContent. Confirm reads the adapter's selected id and calls
 * moveWordInBook, and moveSuccess calls listener with an empty string and then dismisses. The add
 * button opens AddDialog, whose result is turned into an addAllBook request for model.category.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.SelectDialogAdapter
import com.welvalor.memorizewords.databinding.DialogSelectBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SelectDialogModel
import com.welvalor.memorizewords.request.AddAllBookRequest
import com.welvalor.memorizewords.request.MoveWordInBook
import com.welvalor.memorizewords.utils.ToasterUtilsI

class SelectDialog(
    private val ids: ArrayList<String>, val listener: (String) -> Unit
) : MyBaseDialogFragment(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {
    /**
     * Nullable binding, so every access below goes through safe calls and does nothing when it is
     * null.
     */
    private var viewBinding: DialogSelectBinding? = null

    internal val model by viewModels<SelectDialogModel>()
    override fun getBaseModel(): BaseModel = model
    private val mAdapter = SelectDialogAdapter()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) =
        DialogSelectBinding.inflate(inflater, container, false)
            .also { viewBinding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is the word count; for example, 3 ids gives "3个单词".
        viewBinding?.tvTitle?.setText("${ids.size}个单词")
        viewBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding?.recyclerView?.adapter = mAdapter
        model.contentSuccess.observe(viewLifecycleOwner) {
            // The emitted value is ignored; the list is read from the model field each time.
            mAdapter.setList(model.xzsjContent)
        }
        model.moveSuccess.observe(viewLifecycleOwner) {
            // The listener always receives an empty string; it only signals that the move
            // finished.
            listener("")
            dismissAllowingStateLoss()
        }
        viewBinding?.svAdd?.setOnClickListener {
            // result is "<flag>,<name>"
            AddDialog("新建分组", "", "请在此输入分组名称", "确认", "取消", cancel = {
                it.split(",", limit = 2).let {
                    // A "true" flag is sent as 1 and anything else as 0. A result with no comma
                    // makes it[1] throw; a comma in the name stays part of it.
                    if (it[0] == "true") {
                        model.addAllBook(
                            AddAllBookRequest(
                                model.category,
                                "",
                                1,
                                it[1]
                            )
                        )
                    } else {
                        model.addAllBook(
                            AddAllBookRequest(
                                model.category,
                                "",
                                0,
                                it[1]
                            )
                        )
                    }
                }

            }).show(childFragmentManager)
        }
        viewBinding?.stvSure?.setOnClickListener {
            val groupId = mAdapter.getSelectedItemId()
            // A null or empty selection only shows a warning, and no move request is sent.
            if (groupId.isNullOrEmpty()) {
                ToasterUtilsI.warning("请选择分组")
            } else {
                model.moveWordInBook(MoveWordInBook(ids, groupId))
            }
        }
        // The load starts after all observers are registered, so its result reaches the adapter.
        model.getAllBooK()

    }

}
