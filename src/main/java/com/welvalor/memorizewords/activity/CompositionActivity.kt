/*
 * Shows a paged list of essays with a grade filter and gates entry behind VIP status. start()
 * checks access before launching, and onCreate wires the back button, grade picker, list adapter
 * and load-more, then loads page one. getList() is the single loading path: refreshes replace the
 * adapter's rows, while load-more appends rows, and each result updates the load-more state from
 * the server's total.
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
import com.welvalor.memorizewords.adapter.CompositionActivityAdapter
import com.welvalor.memorizewords.databinding.ActivityCompositionBinding
import com.welvalor.memorizewords.dialog.GradeNormalDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userGradeSelected
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CompositionActivityModel

class CompositionActivity : BaseActivity2<ActivityCompositionBinding>() {

    private val model: CompositionActivityModel by viewModels()

    /**
     * Starts from the saved grade selection, or an empty string when none is saved; the dialog
     * receives this value each time it opens.
     */
    private var gradeId: String = userGradeSelected?.id.orEmpty()

    private val mAdapter = CompositionActivityAdapter()

    override fun getBaseModel(): BaseModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener { finish() }
        // The grade picker is hidden in review mode, so the list then loads with the model's
        // default stage.
        viewBinding.llGrade.visibility =
            if (reviewModeAndLatestVersion) View.GONE else View.VISIBLE
        viewBinding.llGrade.setOnClickListener {
            // Picking a grade stores its dict value on the model and reloads from the first page
            // with isRefresh true.
            GradeNormalDialog(gradeId,
                listener = { _, entity ->
                    model.learnStage = entity.dictValue.orEmpty()
                    viewBinding.tvGradeName.text = entity.dictLabel + ">"
                    getList(true)
                }).show(supportFragmentManager)
        }
        // With no saved grade description, the label falls back to "全部".
        var gradeName = userGradeSelected?.des.orEmpty()
        if (gradeName.isEmpty()) gradeName = "全部"
        viewBinding.tvGradeName.text = gradeName + ">"

        val recyclerView = viewBinding.recyclerView
        recyclerView.adapter = mAdapter
        val dp10 = SizeUtils.dp2px(10f).toFloat()
        recyclerView.addItemDecoration(BaseItemDecoration(dp10, dp10))

        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        // Reaching the list end calls getList(false), which appends the next page.
        BRVUtils.setOnLoadMoreListener(mAdapter) { getList(false) }

        getList(true)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Review mode counts as VIP; debug builds, VIP users or a current book whose
            // description contains "免费" may open the screen, and everyone else gets the VIP dialog
            // instead.
            val userVip = userVip || reviewModeAndLatestVersion
            val isFreeBook = currentBook?.des?.contains("免费") == true
            if (userVip || isFreeBook || AppUtils.isAppDebug()) {
                context.startActivity(Intent(context, CompositionActivity::class.java))
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    private fun getList(isRefresh: Boolean) {
        // The page number comes from BRVUtils, based on the refresh flag, the adapter's contents
        // and the model's SIZE.
        val page = BRVUtils.getPage(mAdapter, isRefresh, model.SIZE)
        model.reciteHomeLearnGetEssayPage(page, {
            val list = it?.list?.filterNotNull()
            // A refresh always replaces the list, even with null, but load-more appends only a
            // non-null page.
            if (isRefresh) mAdapter.setList(list) else if (list != null) mAdapter.addData(list)
            // A null response counts as a total of 0.
            BRVUtils.setLoadMoreStateByTotal(mAdapter, it?.total ?: 0)
        }, {
            // On failure, the load-more footer switches to its failed state.
            BRVUtils.setLoadMoreFail(mAdapter)
        })
    }

}
