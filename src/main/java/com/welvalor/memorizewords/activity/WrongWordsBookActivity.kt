/*
 * Shows the user's wrong-word books as a paged list, entered only through a start gate that checks
 * membership and other conditions. A header block from the model is inserted at position 0, and
 * later pages are appended after it. Paging maths subtracts those header items so only server rows
 * are counted. A delete mode shows checkboxes and the delete bar. Confirmed deletes send the
 * selected book ids to the model and then reload from the first page.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.WrongWordsBookAdapter
import com.welvalor.memorizewords.databinding.ActivityWrongWordsBookBinding
import com.welvalor.memorizewords.dialog.Confirm2BtnDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.WrongWordsBookActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

@Suppress("NotifyDataSetChanged")
class WrongWordsBookActivity : BaseActivity2<ActivityWrongWordsBookBinding>() {

    private val model by viewModels<WrongWordsBookActivityModel>()

    private val mAdapter =
        WrongWordsBookAdapter {
            // Clicking a row opens the detail screen for that book, using an empty id if bookId is
            // null and passing no cover image.
            WrongWordsBookDetailActivity2.start(mActivity, it.bookId.orEmpty(), null)
        }

    override fun getBaseModel(): BaseModel = model

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Entry is allowed for VIP users, review mode, a current book whose description
            // contains the marker text, or a debug build. Everyone else gets the VIP dialog and no
            // screen is started.
            if (userVip || reviewModeAndLatestVersion || currentBook?.des?.contains("免费") ?: false || AppUtils.isAppDebug()) {
                Intent(context, WrongWordsBookActivity::class.java)
                    .let { intent ->
                        context.startActivity(intent)
                    }
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        // Enters delete mode: the delete button hides itself while select-all, the delete group
        // and the row checkboxes appear. The cancel handler below reverses exactly these four
        // changes.
        viewBinding.stvDelete.setOnClickListener {
            it.isGone = true
            viewBinding.tvSelectAll.isVisible = true
            viewBinding.groupDelete.isVisible = true
            mAdapter.setIsShowCheckbox(true)

        }
        viewBinding.tvSelectAll.setOnClickListener {
            mAdapter.setSelectedAll(true)
        }
        viewBinding.recyclerView.apply {
            addItemDecoration(
                BaseItemDecoration(
                    0f, SizeUtils.dp2px(10f)
                )
            )
            adapter = mAdapter
        }
        BRVUtils.setEmptyView(
            mAdapter, R.layout.layout_for_empty2
        )
        // Each load-more request asks for the next page without refreshing.
        BRVUtils.setOnLoadMoreListener(mAdapter) {
            getList(false)
        }

        viewBinding.gtvCancel.setOnClickListener {
            viewBinding.stvDelete.isGone = false
            viewBinding.tvSelectAll.isGone = true
            viewBinding.groupDelete.isGone = true
            mAdapter.setIsShowCheckbox(false)
        }

        val message = SpanUtils.with(null)///带色值的信息提示消息
            .append("您确定要删除选中的错词本吗？\n")
            .setForegroundColor(0xFF333333.toInt())
            .append("删除后不可恢复！\n").setForegroundColor(0xFFFB1313.toInt())
            .append("错词本是以后阶段性复习时 需要重点复习的词汇。")
            .setForegroundColor(0xFF333333.toInt())
            .create()

        // Only selected rows are collected, by bookId; with none selected a toast is shown and no
        // dialog opens.
        viewBinding.gtvDelete.setOnClickListener {
            val list = arrayListOf<String>()
            mAdapter.data.forEach {
                if (it.isSelected) {
                    list.add(it.bookId.orEmpty())
                }
            }
            if (list.isEmpty()) {
                ToasterUtilsI.success("请选择单词")
                return@setOnClickListener
            }
            Confirm2BtnDialog(
                mActivity,
                "删除",
                message,
                false,
                false,
                "取消删除",
                "确定删除",
                {
                    // After the server delete succeeds, the list is rebuilt from page one so
                    // deleted rows and the header block stay consistent.
                    model.errorBooksDelete(list) {
                        getList(true)
                    }
                }
            ).show()
        }

        model.errorBooksTotal {
            // The header items go in front of any rows already loaded, so they always stay at the
            // top.
            mAdapter.addData(0, model.listItem0)
        }
    }

    private fun getList(isRefresh: Boolean) {
        // The page is derived from server rows only. For example, with 21 rows shown and 1 header
        // item, 20 rows count toward paging.
        model.errorBooksPageList(BRVUtils.getPage(mAdapter.data.size - model.listItem0.size,
            isRefresh,
            model.SIZE
        ),
            {
                if (isRefresh) {
                    // A refresh resets the list to just the header items before appending the new
                    // page.
                    mAdapter.setList(model.listItem0)
                }
                it?.list?.let { list -> mAdapter.addData(list) }
                // The header items are added to the server total so the total matches the
                // adapter's row count when deciding whether more pages remain.
                BRVUtils.setLoadMoreStateByTotal(mAdapter, (it?.total ?: 0) + model.listItem0.size)
            },
            {
                BRVUtils.setLoadMoreFail(mAdapter)
            }
        )
    }
}
