/*
 * Shows a paged list of custom word books and turns each row's actions into view-model calls.
 * Pages come from customBookPagingQuery; the page number is taken from BRVUtils.getPage with the
 * adapter, a refresh flag and model.SIZE. The first page reloads on every resume and after each
 * edit or delete, so the list always shows the server state after a change. Setting the default
 * and renaming both go through editBook.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.memorizewords.dialog.Confirm2BtnDialog
import com.welvalor.memorizewords.dialog.InputDialog6

class QXBRecordListActivity : BaseActivity2<com.welvalor.memorizewords.databinding.ActivityQxbRecordListBinding>() {
    override fun getBaseModel(): com.welvalor.memorizewords.model.BaseModel = model

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context, QXBRecordListActivity::class.java
                )
            )
        }
    }

    internal val model by viewModels<com.welvalor.memorizewords.model.CustomWordsBookActivityModel>()

    private val xPopupHelper by lazy { com.welvalor.memorizewords.utils.XPopupHelper() }

    /**
     * The adapter takes three callbacks: a set-default action, a menu action that receives the
     * anchor view, and a row tap that opens the unit list.
     */
    internal val mAdapter = com.welvalor.memorizewords.adapter.QxbRecordAdapter(
        /*设为默认词书*/
        {
            // A null id or name is sent as an empty string. A bookDefault of 1 marks this book as
            // the default.
            editBook(
                it.bookId ?: "", it.bookName ?: "", 1
            )
        },
        /*弹出修改等菜单*/
        { view: View, item ->
            xPopupHelper.dealCustomWordsBookEditView(view) {
                // Menu indexes 0 to 3 map to set default, rename, edit units and delete. Any other
                // index does nothing.
                when (it) {
                    0 ->
                        editBook(item.bookId ?: "", item.bookName ?: "", 1)

                    1 ->
                        InputDialog6(this, "修改名称", null, item.bookName ?: "") {
                            // The entered text (it) becomes the new name, and the book's current
                            // default flag is kept, with null sent as 0.
                            editBook(
                                item.bookId ?: "", it, item.bookDefault ?: 0
                            )
                        }.show()

                    // A null unitNumber counts as 0, so a book with no unit count shows the
                    // warning instead of opening the unit editor.
                    2 -> if ((item.unitNumber ?: 0) > 0) {
                        CustomWordsBookEditUnitActivity.start(
                            mActivity, item.bookId, item.bookName
                        )
                    } else {
                        com.welvalor.memorizewords.utils.ToasterUtilsI.warning("暂无单元数据")
                    }

                    3 -> Confirm2BtnDialog(
                        this, "删除", "删除后\n此词书的内容将会清空！！！"
                    ) {
                        // The list reloads from the first page only after the delete callback
                        // runs.
                        model.customBookDeleteBook(item.bookId ?: "") {
                            getList(true)
                        }
                    }.show()
                }
            }
        },
        /*跳转到单元列表*/
        { view, item ->
            if ((item.unitNumber ?: 0) > 0) {
                CustomWordsBookUnitListActivity.start(mActivity, item.bookId, item.bookName)
            } else {
                com.welvalor.memorizewords.utils.ToasterUtilsI.warning("暂无单元数据")
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }


        viewBinding.recyclerView.apply {
            addItemDecoration(
                com.actor.myandroidframework.widget.BaseItemDecoration(
                    0f, com.blankj.utilcode.util.SizeUtils.dp2px(10f)
                )
            )
            adapter = mAdapter
        }

        com.actor.myandroidframework.utils.BRVUtils.setEmptyView(
            mAdapter, com.welvalor.memorizewords.R.layout.layout_for_empty2
        )

        // Scrolling to the end requests the next page without clearing the rows already loaded.
        com.actor.myandroidframework.utils.BRVUtils.setOnLoadMoreListener(mAdapter) {
            getList(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so the first load happens here.
        getList(true)
    }

    internal fun getList(isRefresh: Boolean) {
        model.customBookPagingQuery(
            com.actor.myandroidframework.utils.BRVUtils.getPage(
                mAdapter, isRefresh, model.SIZE
            ), {
                val list = it?.list
                // A refresh replaces all rows, even with a null list. A later page is appended
                // only when its list is non-null.
                if (isRefresh) {
                    mAdapter.setList(list)
                } else if (list != null) {
                    mAdapter.addData(list)
                }
                // A missing total is treated as 0 when the load-more state is chosen.
                com.actor.myandroidframework.utils.BRVUtils.setLoadMoreStateByTotal(
                    mAdapter, it?.total ?: 0
                )
            }, {
                // On failure the existing rows stay, and only the load-more state is set to
                // failed.
                com.actor.myandroidframework.utils.BRVUtils.setLoadMoreFail(mAdapter)
            })
    }

    /**
     * Sends the full id, name and default flag together, then reloads from the first page.
     */
    internal fun editBook(bookId: String, bookName: String, bookDefault: Int) {
        model.customBookEdit(bookId, bookName, bookDefault) {
            getList(true)
        }
    }
}
