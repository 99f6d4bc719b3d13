/*
 * Shows the list of contents for the id passed in the intent and lets the user select items, group
 * or delete them, re-sort the list and toggle explanations. onCreate wires every view to the
 * model, then requests the sort options and the content. Selection lives in the isSelected flags
 * of the items in model.contents, which the adapter and every click handler share, so counts are
 * found by scanning that list. Each contentSuccess emission hands model.contents to the adapter
 * and resets the count, and refreshCount restyles the group and delete buttons from that count.
 */
package com.welvalor.memorizewords.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.adapter.ContentAdapter10
import com.welvalor.memorizewords.databinding.ActivityScjdcfzBinding
import com.welvalor.memorizewords.dialog.HintDialog9
import com.welvalor.memorizewords.dialog.SelectDialog
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SCJDCFZActivityModel
import com.welvalor.memorizewords.popup_window.SortPopup
import com.welvalor.memorizewords.request.Ids
import com.welvalor.wrongbook.core.extension.select

class SCJDCFZActivity : BaseActivity2<ActivityScjdcfzBinding>() {
    private val model by viewModels<SCJDCFZActivityModel>()
    override fun getBaseModel(): BaseModel {
        return model
    }

    private lateinit var mAdapter: ContentAdapter10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id rather than null.
        model.id = intent.getStringExtra("id") ?: ""
        viewBinding.tvTitle.text = intent.getStringExtra("title") ?: ""

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        // Recount the selected words whenever an item's selection changes
        mAdapter = ContentAdapter10 {
            var selectedCount = 0
            for (b in model.contents) {
                if (b.isSelected == true) {
                    selectedCount++
                }
            }
            refreshCount(selectedCount)
        }
        viewBinding.recyclerView.run {
            adapter = mAdapter

        }

        model.contentSuccess.observe(this) {
            // The count drops to zero whatever the items' flags hold; handlers that keep a
            // selection, like the explain toggle, restore it afterwards.
            refreshCount(0)
            mAdapter.setList(model.contents)
        }

        viewBinding.tvSelectAll.setOnClickListener {

            var selectCount = 0
            for (content in model.contents) {
                content.isSelected = true
            }
            // The flags are changed in place on the shared items, so the adapter must be told to
            // rebind every row.
            mAdapter.notifyDataSetChanged()
            // Every item is now selected, so the count is the list size: 12 items show as "分组(12)"
            // and "删除(12)".
            selectCount = model.contents.size

            refreshCount(selectCount)
        }

        viewBinding.zmpx.let {

            it.zmpx.setOnClickListener {
                val popup = SortPopup(this, model.sortContent) {
                    for (cc in model.sortContent) {
                        cc.selected = false
                    }
                    // `it` is the sort option just picked; clearing
                    // the others first leaves exactly one option selected.
                    it.selected = true
                    viewBinding.zmpx.zmpx.text = it.name

                    model.sort = it.id
                    // Reloads with the new sort; the observer then resets the count to zero.
                    model.getContent()
                }
                popup.showAsDropDown(it)
            }
        }


        viewBinding.itemGn.let {
            it.fz.setOnClickListener {
                val ids = ArrayList<String>()

                for (keHuItem in model.contents) {
                    if (keHuItem.isSelected) {
                        // A null id is still added, as an empty string, so the number of ids
                        // always matches the number of selected items.
                        ids.add(keHuItem.id ?: "")
                    }
                }

                // With nothing selected the tap does nothing; grey styling alone does not disable
                // the button.
                if (ids.isNotEmpty()) {
                    val d = SelectDialog(ids) {
                        // After the dialog reports back, the list is reloaded so it shows the new
                        // grouping.
                        model.getContent()
                    }
                    d.show(supportFragmentManager)
                }
            }

            it.sc.setOnClickListener {
                val ids = ArrayList<String>()

                for (keHuItem in model.contents) {
                    if (keHuItem.isSelected) {
                        ids.add(keHuItem.id ?: "")
                    }
                }

                if (ids.isNotEmpty()) {
                    // Only the confirm action runs the delete, passing the selected ids wrapped in
                    // Ids.
                    val d = HintDialog9("", "你确定要删除选中的单词吗？", "确认", "取消", sure = {
                        model.deleteWordInBook(Ids(ids))
                    })
                    d.show(supportFragmentManager)
                }
            }
        }

        viewBinding.zmpx.explain.setOnClickListener {
            // The state returned by the select extension is applied to every item, so all
            // explanations are shown or hidden together.
            val select = it.select()
            for (keHuItem in model.contents) {
                keHuItem.isShowExplain = select
            }

            // Reassigning contentSuccess re-runs the observer, so the list is rebound with the new
            // explain flag; the shown count is then restored from the current selection.
            model.contentSuccess.value = true
            refreshCount(model.contents.count { it.isSelected })
        }


        model.getSort_2()
        model.getContent()


    }

    // Grey, inactive buttons without a selection; otherwise show the selected count
    private fun refreshCount(selectCount: Int) {
        // With 3 selected, the else branch gives a blue "分组(3)" and a red "删除(3)"; with 0, both
        // buttons show plain grey labels.
        if (selectCount == 0) {
            viewBinding.itemGn.fz.let {
                it.setTextColor(Color.LTGRAY)
                it.backgroundPaint.color = Color.WHITE
                it.backgroundBorderPaint.color = Color.LTGRAY
                it.text = "分组"
            }
            viewBinding.itemGn.sc.let {
                it.setTextColor(Color.LTGRAY)
                it.backgroundPaint.color = Color.WHITE
                it.backgroundBorderPaint.color = Color.LTGRAY
                it.text = "删除"
            }
        } else {
            viewBinding.itemGn.fz.let {
                it.setTextColor(0xFF1A7BFF.toInt())
                it.backgroundPaint.color = Color.WHITE
                it.backgroundBorderPaint.color = 0xFF1A7BFF.toInt()
                it.text = "分组($selectCount)"
            }
            viewBinding.itemGn.sc.let {
                it.setTextColor(Color.RED)
                it.backgroundPaint.color = Color.WHITE
                it.backgroundBorderPaint.color = Color.RED
                it.text = "删除($selectCount)"
            }
        }

    }

}
