/*
 * Runs a word-pair matching game: it fetches groups of pair items and shows one group at a time in
 * WordPairAdapter. onCreate reads the intent extras and picks the fetch path: by unitId, or, when
 * unitId is empty, by the infoIds decoded from the "list" JSON. Each fetch stores the groups,
 * counts the English items into totalCount and shows group indexGrouping. The adapter reports
 * every match attempt to reportWord, which updates the counts and the title and loads the next
 * group once a group is fully matched. start() launches the screen only for VIP, review mode, a
 * free book or a debug build; otherwise it shows a VIP dialog.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.adapter.WordPairAdapter
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.WordPairBean
import com.welvalor.memorizewords.bean.WordPairDataRequest
import com.welvalor.memorizewords.databinding.ActivityWordPairPureBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.pureTXieListenerInterval
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.TXActivityModel
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI

class WordPairPureActivity : BaseActivity2<ActivityWordPairPureBinding>() {
    private val model by viewModels<TXActivityModel>()
    /**
     * Built on first access, which is in onResume; the interval setting is in seconds, so a value
     * of 3 becomes 3000 ms.
     */
    private val countDownTimer by lazy {
        WordPairCountDownTimer(viewBinding?.tvCountDown, pureTXieListenerInterval * 1000L)
    }
    /**
     * Called by the adapter for each pairing attempt with its result and progress.
     */
    private val mAdapter = WordPairAdapter { isRight, pairPosition, allPairSize ->
        reportWord(isRight, pairPosition, allPairSize)
    }
    /**
     * Index of the group on screen; it only grows, by one per completed group.
     */
    private var indexGrouping = 0
    private var isAddScore = false
    /**
     * Outer list is the groups, and each inner list is loaded into the adapter as a whole.
     */
    private var datasForGet: List<List<WordPairBean>>? = null
    private var totalCount = 0 //所有分组中英文单词的总数
    private var correctCount = 0 //配对正确的次数
    private var errorCount = 0 //配对错误的次数
    private var bookId = ""
    private var list = ""
    /**
     * Filled only from a non-empty "list" extra, and read only on the path with no unitId.
     */
    private var datas = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()

    private var unitId = ""
    private var unitName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookId = intent.getStringExtra("bookId") ?: ""
        unitId = intent.getStringExtra("unitId") ?: ""
        unitName = intent.getStringExtra("unitName") ?: ""
        // model.eid takes the intent's bookId rather than book.eid, while the Content entry is
        // built from the stored book.
        currentBook?.let { book ->
            model.eid = bookId
            model.xzsjContent.add(
                Content(
                    eid = book.eid,
                    des = book.des,
                    count = "共${book.count}个单词",
                    isSelected = true,
                )
            )
        }

        list = intent.getStringExtra("list") ?: ""
        // A missing or empty extra leaves datas empty, so getData2 warns and sends no request.
        if (list.isNotEmpty()) {
            datas = GsonUtils.fromJson(
                list,
                GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            )
        }

        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.recyclerView.addItemDecoration(BaseItemDecoration(20f, 20f))
        if (unitId.isEmpty()) {
            getData2()
        } else {
            getData()
        }
    }

    private fun getData() {
        model.getWordPairData(unitId = unitId) { data ->
            datasForGet = data
            // Only items with isEnglish == 1 count; for example, two groups of 4 English and 4
            // Chinese items give totalCount 8.
            datasForGet?.forEach { single ->
                single?.forEach {
                    if (it.isEnglish == 1) {
                        totalCount++
                    }
                }
            }

            // Shows the first group, because indexGrouping is still 0 here.
            dealDataGrouping(indexGrouping)
        }
    }

    private fun getData2() {
        if (datas.isEmpty()) {
            ToasterUtilsI.warning("暂无对对碰单词数据")
            return
        }

        // A null infoId is sent as "", so the request keeps one id per word.
        model.getWordPairData2(WordPairDataRequest(datas.map { it.infoId ?: "" })) { data ->
            datasForGet = data
            datasForGet?.forEach { single ->
                single?.forEach {
                    if (it.isEnglish == 1) {
                        totalCount++
                    }
                }
            }

            dealDataGrouping(indexGrouping)
        }
    }

    private fun dealDataGrouping(index: Int) {
        // With null data the size counts as 0, so the limit is -1; with 3 groups, index 3 > 2
        // shows the completion toast and leaves the current list on screen.
        if (indexGrouping > (datasForGet?.size ?: 0) - 1) {
            ToasterUtilsI.warning("已完成本单元单词对对碰，可选择其他单元继续")
            return
        }
        // getOrNull returns null for an index outside the groups.
        mAdapter.setList(datasForGet?.getOrNull(index))
        setTitleNum()
    }

    private fun setTitleNum() {
        viewBinding.tvTitle.text = "单词对对碰(${correctCount}/${totalCount}) 错题数："
        viewBinding.gtvErrorCount.text = errorCount.toString()
    }

    //成功全部配对上后重新渲染下一组单词
    private fun reportWord(isCorrect: Boolean, pairPosition: Int, allPairSize: Int) {
        // Each callback adds to exactly one counter.
        if (isCorrect) correctCount++ else errorCount++
        setTitleNum()
        // Only a correct match whose pairPosition has reached allPairSize advances; for 4 pairs,
        // the correct report with position 4 loads the next group.
        if (isCorrect && pairPosition >= allPairSize) {
            indexGrouping++
            dealDataGrouping(indexGrouping)
        }
    }

    private fun addScore() {
        if (!isAddScore) {
            // Awards 20% of model.count, truncated: count 12 gives 2.4, which becomes 2;
            // isAddScore limits this to one award per activity instance.
            model.virtualShopAddGold((model.count * 0.2f).toInt())
            isAddScore = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with pause in onPause, so the timer runs only while the screen is in the
        // foreground.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun onDestroy() {
        // Stops speech and releases the timer before the base class tears down.
        TTSUtils.stopSpeaking()
        countDownTimer.onDestroy()
        super.onDestroy()
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    companion object {
        /**(会员已过期，请开通VIP后使用)
         * @param bookId String?
         * @param unitId String?
         * @param unitName String?
         */
        @JvmStatic
        fun start(
            context: Context,
            bookId: String?,
            unitId: String?,
            unitName: String?,
            isShowChangeBook: Boolean = false,
            list: String? = null
        ) {
            // Kotlin's infix or on Booleans evaluates both sides, and any true operand grants
            // access.
            val isAuthents = userVip or reviewModeAndLatestVersion
            val isFree = currentBook?.des?.contains("免费") == true
            if (isAuthents or isFree or AppUtils.isAppDebug()) {
                // These extras are read back by name in onCreate.
                context.startActivity(
                    Intent(
                        context,
                        WordPairPureActivity::class.java
                    )
                        .putExtra("bookId", bookId)
                        .putExtra("unitId", unitId)
                        .putExtra("unitName", unitName)
                        .putExtra("list", list)
                        .putExtra("isShowChangeBook", isShowChangeBook)
                )
            }else{
                // Shown instead of opening the screen when no access condition holds.
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }
}
