/*
 * Shows a paged list of custom word books and lets the user add, edit, rename, delete and open
 * them. Every change goes through the model with a success callback that reloads the list from its
 * first page, and `onResume` reloads it too. `getList` is the single loading path: a refresh
 * replaces the adapter's items and a load-more appends the next page. Scrolling to the end
 * triggers load-more. Each item has a menu whose four options share `editBook` with the plain item
 * click.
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
import com.welvalor.memorizewords.adapter.CustomWordsBookAdapter
import com.welvalor.memorizewords.databinding.ActivityCustomWordsBookBinding
import com.welvalor.memorizewords.dialog.Confirm2BtnDialog
import com.welvalor.memorizewords.dialog.InputDialog6
import com.welvalor.memorizewords.dialog.NewWordsBookDialog
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CustomWordsBookActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XPopupHelper

class CustomWordsBookActivity : BaseActivity2<ActivityCustomWordsBookBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomWordsBookActivity::class.java))
        }
    }

    private val model: CustomWordsBookActivityModel by viewModels()

    override fun getBaseModel(): BaseModel = model

    private val xPopupHelper by lazy {
        XPopupHelper()
    }

    /**
     * The adapter takes three callbacks: a plain item click, a view-anchored menu opened from the
     * item, and a click that opens the unit list.
     */
    private val mAdapter = CustomWordsBookAdapter({
        // A plain click calls `editBook` with the book's current name and `bookDefault` 1.
        editBook(it.bookId ?: "", it.bookName ?: "", 1)
    }, { view, item ->
        xPopupHelper.dealCustomWordsBookEditView(view) {
            // `it` is the index of the menu option picked: 0 and 3 match the plain click and
            // delete, 1 renames, and 2 opens unit editing.
            when (it) {
                0 -> {
                    editBook(item.bookId ?: "", item.bookName ?: "", 1)
                }
                1 -> {
                    InputDialog6(
                        this,
                        "修改名称",
                        content = item.bookName ?: "",
                        onConfirmClick = {
                            editBook(item.bookId ?: "", it, item.bookDefault ?: 0)
                        }).show()
                }
                2 -> {
                    // A null `unitNumber` counts as 0, so the unit screen opens only when the book
                    // has at least one unit; otherwise a warning toast is shown.
                    if ((item.unitNumber ?: 0) > 0) {
                        CustomWordsBookEditUnitActivity.start(mActivity,item.bookId,item.bookName)
                    } else {
                        ToasterUtilsI.warning("暂无单元数据")
                    }
                }
                3 -> {
                    Confirm2BtnDialog(this, "删除", "删除后\n此词书的内容将会清空！！！", onConfirmClick = {
                        model.customBookDeleteBook(item.bookId ?: "", {
                            getList(true)
                        })
                    }).show()
                }
            }
        }
    }, {view,it->
        if ((it.unitNumber ?: 0) > 0) {
            CustomWordsBookUnitListActivity.start(mActivity,it.bookId,it.bookName )
        } else {
            ToasterUtilsI.warning("暂无单元数据")
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.ivPlus.setOnClickListener {
            NewWordsBookDialog(mActivity) { content, selectClassify ->
                model.customBookAdd(content, selectClassify, {
                    getList(true)
                })
            }.show()
        }

        viewBinding.recyclerView.run {
            addItemDecoration(
                BaseItemDecoration(
                    0f,
                    SizeUtils.dp2px(10F)
                )
            )
            adapter = mAdapter
        }
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        // Load-more asks for the next page and appends it instead of replacing the list.
        BRVUtils.setOnLoadMoreListener(mAdapter) { getList(false) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the foreground, so edits made on the unit
        // screens appear here.
        getList(true)
    }

    private fun getList(isRefresh: Boolean) {
        // The page number comes from the adapter's state. A refresh takes the first page, while a
        // load-more takes the page after those already loaded, in steps of `model.SIZE`.
        model.customBookPagingQuery(
            BRVUtils.getPage(mAdapter, isRefresh, model.SIZE),
            {
                val list = it?.list
                if (isRefresh) {
                    mAdapter.setList(list)
                } else {
                    if (list != null) {
                        mAdapter.addData(list)
                    }
                }
                // A missing total counts as 0. The adapter compares it with its item count to
                // decide whether more pages remain.
                BRVUtils.setLoadMoreStateByTotal(mAdapter, it?.total ?: 0)
            }, {
                // On failure, load-more shows its failed state so the user can retry.
                BRVUtils.setLoadMoreFail(mAdapter)
            })
    }

    private fun editBook(bookId: String, bookName: String, bookDefault: Int) {
        model.customBookEdit(bookId, bookName, bookDefault) {
            getList(true)
        }
    }

}
