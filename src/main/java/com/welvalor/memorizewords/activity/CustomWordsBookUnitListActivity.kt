/*
 * Shows the units of one custom word book and lets the user add, rename, delete or open them. The
 * book id and name come from the launching intent set by start, and every list load goes through
 * the view model, whose units list is copied into the adapter once a query's callback runs. Adding
 * and deleting a unit both finish by refetching the whole list, while renaming only patches the
 * one row it changed. Each row's edit view opens a popup whose chosen index picks between the
 * rename dialog and the delete confirmation.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.CustomWordsBookUnitListAdapter
import com.welvalor.memorizewords.databinding.ActivityCustomWordsBookUnitListBinding
import com.welvalor.memorizewords.dialog.Confirm2BtnDialog
import com.welvalor.memorizewords.dialog.InputDialog6
import com.welvalor.memorizewords.dialog.InputDialog7AndBottomHint
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CustomWordsBookDetailActivityModel
import com.welvalor.memorizewords.utils.XPopupHelper

class CustomWordsBookUnitListActivity : BaseActivity2<ActivityCustomWordsBookUnitListBinding>() {

    private val xPopupHelper by lazy { XPopupHelper() }

    /**
     * Falls back to an empty string when the extra is missing; start refuses to launch with a null
     * or empty id, so normally a real id is present.
     */
    private val bookId by lazy { intent.getStringExtra("bookId") ?: "" }

    private val bookName by lazy { intent.getStringExtra("bookName") ?: "" }

    internal val model by viewModels<CustomWordsBookDetailActivityModel>()

    /**
     * The adapter is built when the activity is constructed, but its lambdas only use this
     * activity, the helper and the model when a row is clicked, which happens after onCreate.
     */
    private val mAdapter = CustomWordsBookUnitListAdapter({ position, view, unitBean ->
        xPopupHelper.dealCustomWordsBookUnitListEditView(view) {
            // The popup reports the chosen option as an index: 0 opens the rename dialog and 1
            // opens the delete confirmation; any other value does nothing.
            when (it) {
                0 -> {
                    InputDialog6(this, "修改名称", null, unitBean.unitName ?: "") { newName ->
                        editUnit(position, unitBean.unitId ?: "", newName)
                    }.show()
                }

                1 -> {
                    Confirm2BtnDialog(this, "删除", "删除后\n此单元的内容将会清空！！！") {
                        // After a delete the list is fetched again instead of removing the row
                        // locally, so the adapter's positions match the server data.
                        model.customBookDeleteUnit(unitBean.unitId ?: "") {
                            // 重新请求列表
                            getUnitList()
                        }
                    }.show()
                }
            }
        }
    }, { view, bean ->
        CustomWordsBookEditUnitActivity.start2(mActivity, bean.bookId, bookName, bean.unitName, bean.unitId)
    })

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.gtvTitle.text = bookName
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.stvNewUnit.setOnClickListener {
            InputDialog7AndBottomHint(mActivity, "新建单元", "请输入单元名称") { unitName ->
                model.customBookAddUnit(bookId, unitName) {
                    getUnitList()
                }
            }.show()
        }
        val recyclerView = viewBinding.recyclerView
        recyclerView.addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(10f)))
        recyclerView.adapter = mAdapter
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)

        getUnitList()
    }

    private fun getUnitList() {
        // The adapter is filled from model.units only inside the callback, so it shows the result
        // of the query that just finished.
        model.customBookQueryUnitList(bookId) {
            mAdapter.setList(model.units)
        }
    }

    private fun editUnit(position: Int, unitId: String, name: String) {
        model.customBookEditUnit(unitId, name) {
            // Uses getItemOrNull so that a position no longer in the list leaves nothing to
            // update; the row is still asked to redraw.
            val item = mAdapter.getItemOrNull(position)
            item?.unitName = name
            mAdapter.notifyItemChanged(position)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bookId: String?, bookName: String?) {
            // A null or empty book id starts nothing, so the activity is never opened without a
            // book to query.
            if (bookId.isNullOrEmpty()) {
                return
            }
            context.startActivity(Intent(context, CustomWordsBookUnitListActivity::class.java).putExtra("bookId", bookId).putExtra("bookName", bookName))
        }
    }
}
