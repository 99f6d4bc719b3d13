/*
 * Shows the user's custom word books in a paged, load-more list and lets them create, rename, set
 * as default, open, edit units of, or delete a book. Every page request goes through getList,
 * which the model answers through callbacks. onResume and the completion of each add, edit or
 * delete call it with a refresh, so the list reloads from the first page after any change. The
 * adapter's three callbacks send item taps and popup menu choices to the model or to other
 * screens, using empty strings and zero in place of null item fields.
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
import com.welvalor.memorizewords.adapter.CustomWordsBookNewAdapter
import com.welvalor.memorizewords.databinding.ActivityCustomWordsBookCjmodeBinding
import com.welvalor.memorizewords.dialog.Confirm2BtnDialog
import com.welvalor.memorizewords.dialog.InputDialog6
import com.welvalor.memorizewords.dialog.NewWordsBookDialog
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CustomWordsBookActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XPopupHelper
import kotlin.jvm.JvmStatic

class CustomWordsBookActivity_CJMode : BaseActivity2<ActivityCustomWordsBookCjmodeBinding>() {

    private val model by viewModels<CustomWordsBookActivityModel>()
    private val xPopupHelper by lazy { XPopupHelper() }
    override fun getBaseModel(): BaseModel = model

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    CustomWordsBookActivity_CJMode::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.ivPlus.setOnClickListener {
            // The dialog returns the book name and a display-mode flag; once the model calls back
            // after adding, the list is refreshed so the new book appears.
            NewWordsBookDialog(mActivity) { input: String, contentDisplayMode: Boolean -> model.customBookAdd(input, contentDisplayMode) { getList(true) } }.show()
        }
        viewBinding.stvAddBook.setOnClickListener { CustomWordsBookAddBookAddUnitNewActivity.start(mActivity) }
        viewBinding.recyclerView.apply {
            // Ten dp converted to pixels is used for both spacing values of the decoration.
            val dp10 = SizeUtils.dp2px(10f).toFloat()
            addItemDecoration(BaseItemDecoration(dp10, dp10))
            adapter = mAdapter
            BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        }
        // Reaching the end of the list requests the next page, which is appended rather than
        // replacing the list.
        BRVUtils.setOnLoadMoreListener(mAdapter) { getList(false) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means changes made in screens opened from here show up when
        // the user returns.
        getList(true)
    }

    private fun getList(isRefresh: Boolean) {
        // BRVUtils derives the page from the adapter state, the refresh flag and model.SIZE; the
        // second lambda is the failure path and marks load-more as failed.
        model.customBookPagingQuery(BRVUtils.getPage(mAdapter, isRefresh, model.SIZE), {
            val list = it?.list
            if (isRefresh) {
                // On refresh the whole list is replaced, even with null; during load-more a null
                // page is ignored.
                mAdapter.setList(list)
            } else if (list != null) {
                mAdapter.addData(list)
            }
            // A missing response is treated as a total of 0.
            BRVUtils.setLoadMoreStateByTotal(mAdapter, it?.total ?: 0)
        }, { BRVUtils.setLoadMoreFail(mAdapter) })
    }

    /**
     * Any edit reloads from the first page once the model calls back; passing bookDefault 1 makes
     * the book the default.
     */
    private fun editBook(bookId: String, bookName: String, bookDefault: Int) = model.customBookEdit(bookId, bookName, bookDefault) { getList(true) }

    /**
     * Although declared after onCreate, this is initialized during construction, so it exists when
     * onCreate attaches it. The first callback sets the tapped book as default.
     */
    private val mAdapter = CustomWordsBookNewAdapter({ item ->
        editBook(item?.bookId ?: "", item?.bookName ?: "", 1)
    }, { v, item ->
        // Edit menu: 0 set as default, 1 rename, 2 edit units, 3 delete
        xPopupHelper.dealCustomWordsBookEditView(v) {
            when (it) {
                0 -> {
                    editBook(item?.bookId ?: "", item?.bookName ?: "", 1)
                }
                1 -> {
                    InputDialog6(this@CustomWordsBookActivity_CJMode, "修改名称", null, item?.bookName ?: "") {
                        // Renaming keeps the book's current default flag, treating null as 0.
                        editBook(item?.bookId ?: "", it, item?.bookDefault ?: 0)
                    }
                        .show()
                }
                2 -> {
                    // A null or zero unitNumber means there are no units to edit, so only a
                    // warning is shown.
                    if ((item?.unitNumber ?: 0) > 0) {
                        CustomWordsBookEditUnitActivity.start(mActivity, item?.bookId, item?.bookName)
                    } else {
                        ToasterUtilsI.warning("暂无单元数据")
                    }
                }
                3 -> {
                    Confirm2BtnDialog(this@CustomWordsBookActivity_CJMode, "删除", "删除后\n此词书的内容将会清空！！！") {
                        // Deletion runs only after the user confirms in the dialog, and the list
                        // then reloads.
                        model.customBookDeleteBook(item?.bookId ?: "") { getList(true) }
                    }.show()
                }
            }
        }
    }, {
        if ((it?.unitNumber ?: 0) > 0) {
            // bookDefault is passed as true only when it equals 1.
            CustomBookWordListActivity.startActivity(mActivity, it?.bookId ?: "", it?.bookName ?: "", it?.bookDefault == 1)
        } else {
            ToasterUtilsI.warning("暂无单元数据")
        }
    })
}
