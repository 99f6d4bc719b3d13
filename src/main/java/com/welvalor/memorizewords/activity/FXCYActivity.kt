/*
 * Shows the test stages for the current book and starts or resumes a test for a chosen stage. On
 * creation it inflates its own layout into the base binding, seeds the model from the saved
 * current book, and observes `contentSuccess`. Each `onResume` calls `model.getContent()`, and the
 * resulting list fills the header and the stage list. `model.id` must be set before content loads
 * or a test starts, because the cache key and the launched screens both use it. Picking another
 * book reloads unit info, switches `model.id` and loads the content again.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.viewModels
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import android.view.View
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.adapter.FxcyAdapter
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Content10
import com.welvalor.memorizewords.databinding.ActivityEmptyBinding
import com.welvalor.memorizewords.databinding.ActivityFxcy2Binding
import com.welvalor.memorizewords.databinding.ActivityFxcyBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.dialog.TipsDialog3
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.FXCYActivityModel
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import kotlin.math.ceil

class FXCYActivity : BaseActivity2<ActivityEmptyBinding>() {
    /**
     * Two alternative layouts: each UI step checks for null, so it only acts on the binding that
     * was inflated.
     */
    private var viewBindingC: ActivityFxcyBinding? = null
    private var viewBindingG: ActivityFxcy2Binding? = null
    private val model: FXCYActivityModel by viewModels()
    override fun getBaseModel(): BaseModel = model
    private val mAdapter: FxcyAdapter by lazy { FxcyAdapter() }
    /**
     * Set from the book picker result; `unitId` and `unitName` are cleared on each book change.
     */
    private var bookId = ""
    private var unitId = ""
    private var unitName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `attachToRoot` is true, so this layout is added under the base binding's root view.
        viewBindingC = ActivityFxcyBinding.inflate(layoutInflater, viewBinding.root, true)
        viewBindingG = null
        viewBindingC?.apply {
            ivBack?.setOnClickListener {
                finish()
            }
        }
        viewBindingG?.apply {
            ivBack?.setOnClickListener {
                finish()
            }
        }
        viewBindingC?.apply {
            // The total card's own start button is hidden; the whole-book test starts from
            // `tvStartTestTotal` as stage 1.
            includeTotal.tvStartTest.visibility = View.INVISIBLE
            tvStartTestTotal.setOnClickListener {
                startFXCY(1)
            }
            recyclerView.apply {
                addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(12f)))
                adapter = mAdapter
            }
            // A stage only starts when the adapter reports words for it; a null stage falls back
            // to 0.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (mAdapter.getPerWords(position) > 0) {
                    startFXCY(mAdapter.data[position].stage ?: 0)
                }
            }
        }
        // Seeds `model.id` and `wordsCount` from the saved book before the first `getContent()` in
        // `onResume`, so cache keys and the header refer to that book.
        currentBook?.apply {
            model.id = eid
            model.wordsCount = count
            model.xzsjContent.add(
                Content(
                    eid,
                    des = des,
                    count = count.toString(),
                    isSelected = true
                )
            )
            showContent(this)
            viewBindingG?.spinner?.setDatas(arrayOf("全部单词（${count}个单词）"))
        }
        model.contentSuccess.observe(this) {
            viewBindingC?.run {
                //state
                val fxcyJGItem = it.getOrNull(0)
                val levelType = fxcyJGItem?.levelType
                mAdapter.setTextViewState(includeTotal.tvState, levelType)
                includeTotal.ivLabel.setImageResource(mAdapter.getLabel(levelType))
                // Copies the list and drops the first element, so the adapter only receives the
                // stage rows; on an empty list nothing is removed.
                val stageList = it.toMutableList()
                stageList.removeFirstOrNull()
                mAdapter.setList(stageList)
            }
            viewBindingG?.run {
                val wordsNum = model.wordsCount.toIntOrNull() ?: 0
                // Integer division, so the first three quarters get equal counts; e.g. 103 words
                // gives 25 each.
                val perWordsNum = wordsNum / 4
                val spinnerItems = arrayListOf("全部单词（${model.wordsCount}个单词）")
                if (it.getOrNull(0) != null) {
                    spinnerItems.add("第一个1/4（${perWordsNum}个单词）")
                }
                if (it.getOrNull(1) != null) {
                    spinnerItems.add("第二个1/4（${perWordsNum}个单词）")
                }
                if (it.getOrNull(2) != null) {
                    spinnerItems.add("第三个1/4（${perWordsNum}个单词）")
                }
                if (it.getOrNull(3) != null) {
                    // The fourth quarter takes the remainder, e.g. 103 - 75 = 28, so all four add
                    // up to the total.
                    spinnerItems.add("第四个1/4（${wordsNum - 3 * perWordsNum}个单词）")
                }
                spinner.setDatas(spinnerItems)
            }
        }
        viewBindingC?.stvChangeBook?.setOnClickListener {
            // A new book clears the unit selection and fetches that book's unit info.
            SelectTeachingMaterialActivity.start(mActivity) { resultCode, data ->
                data?.getStringExtra("bookId")?.apply {
                    bookId = this
                    unitId = ""
                    unitName = ""
                    wordLexiconGetBookUnit()
                }
            }
        }
        viewBindingG?.stvChangeBook?.setOnClickListener {
            SelectTeachingMaterialActivity.start(mActivity) { resultCode, data ->
                data?.getStringExtra("bookId")?.apply {
                    bookId = this
                    unitId = ""
                    unitName = ""
                    wordLexiconGetBookUnit()
                }
            }
        }
        viewBindingG?.apply {
            tvCommit?.setOnClickListener {
                // Spinner position 0 maps to stage 1, so each entry's stage is its position plus
                // one.
                startFXCY((spinner?.selectedItemPosition ?: 0) + 1)
            }
        }
        getAllBooK(true)
    }

    /**
     * Reloads on every resume, so results from a finished test appear on return.
     */
    override fun onResume() {
        super.onResume()
        model.getContent()
    }

    /**
     * The time range assumes 3 to 10 seconds per word, rounded up to minutes. For example, 25
     * words gives ceil(75/60)=2 to ceil(250/60)=5 minutes. A non-numeric count is treated as 0.
     */
    private fun showContent(content: Content) {
        viewBindingC?.apply {
            content.apply {
                mAdapter.setBookName(des, count)
                includeTotal.tvBookName.text = des
                includeTotal.tvWordsCount.text = "全部单词（${count}个单词）"
            }
        }
        viewBindingG?.tvBookName?.text = content.des
        viewBindingG?.tvWordsCount?.text = "共计${content.count}个单词"
        viewBindingG?.tvSpendTimes?.text =
            "所需时间${ceil(((content.count.toIntOrNull() ?: 0) * 3) / 60.0).toInt()}-${
                ceil(
                    ((content.count.toIntOrNull() ?: 0) * 10) / 60.0
                ).toInt()
            }分钟"
    }

    /**
     * Same header fill as `showContent`, but for unit info; the name is `textbook` followed by
     * `bookName`. A null bean changes nothing.
     */
    private fun showContent2(content: WordLexiconGetBookUnitBean?) {
        content ?: return
        viewBindingC?.apply {
            content.apply {
                mAdapter.setBookName("$textbook$bookName", unitWordNumber.toString())
                includeTotal.tvBookName.text = "$textbook$bookName"
                includeTotal.tvWordsCount.text = "全部单词（${unitWordNumber}个单词）"
            }
        }
        viewBindingG?.tvBookName?.text = "${content.textbook}${content.bookName}"
        viewBindingG?.tvWordsCount?.text = "共计${content.unitWordNumber}个单词"
        viewBindingG?.tvSpendTimes?.text = "所需时间${ceil(((content.unitWordNumber ?: 0) * 3) / 60.0).toInt()}-${
            ceil(
                ((content.unitWordNumber ?: 0) * 10) / 60.0
            ).toInt()
        }分钟"
    }

    private fun getAllBooK(isRefresh: Boolean) {
        model.getAllBooK()
    }

    /**
     * The cache key combines book and stage, e.g. id "12" with stage 3 gives "cache_fxcy_12_3". A
     * missing or empty cached list starts a fresh test; otherwise a dialog offers to resume.
     */
    fun startFXCY(stage: Int) {
        val key = "cache_fxcy_${model.id}_${stage}"
        val content: Content10? = MMKVUtils.getParcelable(key, Content10::class.java)
        if (content?.contents.isNullOrEmpty()) {
            viewBindingC?.run {
                StartActivity.start(mActivity, model.id, stage, includeTotal.tvBookName.text.toString())
            }
            viewBindingG?.run {
                StartActivity.start(mActivity, model.id, stage, tvBookName.text.toString())
            }
        } else {
            //a cached test exists: restart it or resume from the last answered item
            TipsDialog3(mActivity, "是否从上一次测验退出的地方开始测验？",
                cancelText = "重新开始",
                cancelClickListener = {
                    MMKVUtils.putParcelable(key, Content10(arrayListOf()))
                    startFXCY(stage)
                },
                yesClickListener = {
                    viewBindingC?.run {
                        // Passes the id of the last cached item, so the exam continues after it;
                        // the book name is read from the header text.
                        ReviewExamActivity.start(mActivity, model.id, stage, includeTotal.tvBookName.text.toString(),
                            content?.contents?.getOrNull(content.contents.lastIndex)?.id
                        )
                    }
                    viewBindingG?.run {
                        ReviewExamActivity.start(mActivity, model.id, stage, tvBookName.text.toString(),
                            content?.contents?.getOrNull(content.contents.lastIndex)?.id
                        )
                    }
                }).show()
        }
    }

    private fun wordLexiconGetBookUnit() {
        // When unit info arrives, the header is updated first. Then `model.id` switches to the new
        // book and content reloads, so later cache keys use that book.
        model.wordLexiconGetBookUnit(bookId) { data ->
            val showChoose2 = if (data?.bookUnitList.isNullOrEmpty()) {
                false
            } else {
                unitId.isEmpty()
            }
            showContent2(data)
            model.id = bookId
            model.getContent()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The screen opens if any one of these holds: VIP, the review-mode flag, the current
            // book's description containing the given marker, or a debug build. Otherwise the VIP
            // dialog is shown instead.
            if ((userVip
                    .or(reviewModeAndLatestVersion)
                    .or(currentBook?.des?.contains("免费") ?: false)
                ).or(AppUtils.isAppDebug())
            ) {
                context.startActivity(Intent(context, FXCYActivity::class.java))
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }
}
