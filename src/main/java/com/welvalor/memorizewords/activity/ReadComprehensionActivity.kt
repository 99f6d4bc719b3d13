/*
 * Shows a paged list of reading-comprehension passages for a grade stage the user can change.
 * Entry goes through start, which opens the screen only when access is allowed and otherwise shows
 * a VIP dialog. onCreate wires the back button, the grade picker, the list, its empty view and
 * load-more, then loads the first page. Every load runs through getList: a refresh replaces the
 * rows, a load-more appends them, and a failed request marks load-more as failed. Picking a grade
 * stores its value on the model and triggers a refresh.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ReadComprehensionAdapter
import com.welvalor.memorizewords.databinding.ActivityReadComprehensionBinding
import com.welvalor.memorizewords.dialog.GradeNormalDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userGradeSelected
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.ReadComprehensionActivityModel

/**
 * 阅读理解
 */
class ReadComprehensionActivity : BaseActivity2<ActivityReadComprehensionBinding>() {

    private val model: ReadComprehensionActivityModel by viewModels()

    private val mAdapter = ReadComprehensionAdapter()

    /**
     * 年级id
     */
    private val gradeId = userGradeSelected?.id ?: ""

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Kotlin's infix or does not short-circuit, so every condition is evaluated. Any one
            // being true is enough, for example a book whose description contains "免费" opens the
            // screen without VIP.
            val can = (userVip or reviewModeAndLatestVersion) or
                    (currentBook?.des?.contains("免费") == true) or
                    AppUtils.isAppDebug()
            if (can) {
                context.startActivity(Intent(context, ReadComprehensionActivity::class.java))
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener { finish() }

        viewBinding.llGrade.apply {
            // In review mode the grade picker is hidden, so learnStage is never set from this
            // screen.
            visibility = if (reviewModeAndLatestVersion) View.GONE else View.VISIBLE
            setOnClickListener {
                GradeNormalDialog(gradeId, false, false, false) { _, data ->
                    model.learnStage = data.dictValue ?: ""
                    viewBinding.tvGradeName.text = "${data.dictLabel}>"
                    getList(true)
                }.show(supportFragmentManager)
            }
        }
        // let is called without a safe call, so it also runs when userGradeSelected is null;
        // isNullOrEmpty then covers both null and "", giving "全部>".
        val gradeName = userGradeSelected?.des.let {
            if (it.isNullOrEmpty()) "全部" else it
        }
        viewBinding.tvGradeName.text = "$gradeName>"

        viewBinding.recyclerView.apply {
            adapter = mAdapter
            val space = SizeUtils.dp2px(10f).toFloat()
            addItemDecoration(BaseItemDecoration(space, space))
        }
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        BRVUtils.setOnLoadMoreListener(mAdapter) {
            getList(false)
        }

        getList(true)

    }

    private fun getList(isRefresh: Boolean) {
        model.reciteHomeLearnGetReadPage(
            BRVUtils.getPage(mAdapter, isRefresh, model.SIZE),
            {
                // Null items are dropped, and list stays null when the response or its list is
                // null.
                val list = it?.list?.filterNotNull()
                if (isRefresh) {
                    mAdapter.setList(list)
                } else {
                    // On load-more a null list adds nothing, but the load-more state below is
                    // still updated.
                    if (list != null) {
                        mAdapter.addData(list)
                    }
                }
                // A null response falls back to a total of 0.
                BRVUtils.setLoadMoreStateByTotal(mAdapter, it?.total ?: 0)
            },
            {
                BRVUtils.setLoadMoreFail(mAdapter)
            }
        )
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

}
