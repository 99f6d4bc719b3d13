/*
 * Hosts a six-stage word-practice screen: a tab strip, a ViewPager with one fragment per stage,
 * and a slide-in popup listing the unit's words. The word list comes from the stem-word request
 * that getBreakData sends for the active stage. currentPosition indexes that list, and
 * setInfoIdForWordDetail turns it into a word-detail request. Each detail response refreshes the
 * header, the audio, the favorite and status controls, and the visible tabs, and is then pushed
 * into the current fragment. Page changes go through setFragmentDispaly and onPageSelected into
 * setTapDisplay, which reloads the list for that stage. setNextStageForFragment moves to the next
 * visible stage, or to the next word after the last stage.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.actor.myandroidframework.utils.BRVUtils
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityBreakPracticePure4Binding
import com.welvalor.memorizewords.fragment.PureBreak1Fragment
import com.welvalor.memorizewords.fragment.PureBreak2Fragment
import com.welvalor.memorizewords.fragment.PureBreak3Fragment
import com.welvalor.memorizewords.fragment.PureBreak4Fragment
import com.welvalor.memorizewords.fragment.PureBreak5Fragment
import com.welvalor.memorizewords.fragment.PureBreak6Fragment
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.pureUnitWordListSort
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.popup_window.PureUnitListDataLeftPopUp
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper3
import com.welvalor.memorizewords.utils.ToasterUtilsI

@Suppress("unused")
class BreakPracticeActivityPure4 : BaseActivity2<ActivityBreakPracticePure4Binding>() {

    /**
     * Created in onCreate before any method that reads its adapter runs. It holds the paged word
     * list shown in the left popup and the highlighted position.
     */
    internal lateinit var pureUnitListDataLeftPopUp: PureUnitListDataLeftPopUp

    private fun setViewGone() {
        viewBinding.spSwitch.visibility = View.GONE
    }

    /**
     * Shows the prepared popup from the left with a shadow behind it. Dragging is off, and a touch
     * outside dismisses it.
     */
    fun showWordListPop() {
        XPopup.Builder(mActivity).hasShadowBg(true).popupPosition(PopupPosition.Left).enableDrag(false)
            .dismissOnTouchOutside(true).asCustom(
                pureUnitListDataLeftPopUp
            ).show()
    }

    /**
     * Loads a unit's words in one request, with no paging, and gives them to the popup. Null
     * entries stay in the list passed to setDatas, but they are skipped when the display flags are
     * set.
     */
    private fun wordLexiconGetBookUnitWord() {
        modelUnitList.wordLexiconGetBookUnitWord3(
            unitId, pureUnitWordListSort ?: 0, 0
        ) { item ->
            if (item != null) {
                item.wordInfoList?.let { list ->
                    for (info in list) {
                        // The safe call lets a null entry through here; the continue on the next
                        // line then skips it before the non-null flag is set.
                        info?.isShowExpalin = false
                        info ?: continue
                        info.isShowExpalinForWord = true
                    }
                    pureUnitListDataLeftPopUp.setDatas(list)
                }
            }
        }
    }

    /**
     * Loads one page of the unit's word list into the popup. With isRefresh, BRVUtils.getPage
     * works out the first page and the result replaces the list. Otherwise it works out the next
     * page from the adapter's current size and SIZE_PAGE, and the result is appended.
     */
    fun getContent(isRefresh: Boolean) {
        modelUnitList.wordLexiconGetBookUnitWordForPage(
            unitId, pureUnitWordListSort ?: 0, 0, BRVUtils.getPage(
                pureUnitListDataLeftPopUp.adapter, isRefresh, modelUnitList.SIZE_PAGE
            ),
            0, { bean ->
                ArrayList(bean).let { wordInfoList ->
                    if (isRefresh) {
                        pureUnitListDataLeftPopUp.setDatas(wordInfoList)
                    } else {
                        // Appending drops null entries, while a refresh passes the list unfiltered
                        // to setDatas.
                        pureUnitListDataLeftPopUp.adapter.addData(wordInfoList.filterNotNull())
                    }
                }
            }
        ) {

            // A failed page request puts the adapter's load-more footer into its failed state, so
            // the user can retry.
            BRVUtils.setLoadMoreFail(
                pureUnitListDataLeftPopUp.adapter
            )
        }
    }

    /**
     * Callback for a word picked in the left popup. It is registered through
     * setSelectForUnitDataLeftPopup and invoked from the popup callback set up in onCreate.
     */
    interface SelectForUnitDataLeftPopup {
        fun onSelect(posi: Int)
    }

    private var bookId: String? = null

    /**
     * JSON text of a string list passed in the intent. When it is non-empty, it is parsed into
     * idsA, and getBreakData then uses the grouped request.
     */
    private var ids: String = ""
    private var idsA: ArrayList<String> = ArrayList()

    /**
     * Each stage fragment is built once, on first access, from the field values at that moment.
     * Later word changes reach it through setFragmentContent, not through these arguments.
     */
    val fg1 by lazy { PureBreak1Fragment.newInstance(infoId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId, currentPosition, list) }
    val fg2 by lazy { PureBreak2Fragment.newInstance(infoId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId, currentPosition, list) }
    val fg3 by lazy { PureBreak3Fragment.newInstance(infoId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId, currentPosition, list) }
    val fg4 by lazy { PureBreak4Fragment.newInstance(infoId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId, currentPosition, list) }
    val fg5 by lazy { PureBreak5Fragment.newInstance(infoId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId, currentPosition, list) }
    val fg6 by lazy { PureBreak6Fragment.newInstance(infoId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId, currentPosition, list) }

    /**
     * Because getItem hands back the same lazy fragment instances, setFragmentContent can fetch a
     * page's fragment through the adapter and cast it to its concrete type. The adapter is lazy,
     * so titles, which is declared below, is already set when getCount first runs.
     */
    private val mAdapter by lazy {
        // With this behavior flag, only the page on screen reaches the resumed state; the other
        // pages that are kept in memory stay started.
        object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = titles.size

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> fg1
                    1 -> fg2
                    2 -> fg3
                    3 -> fg4
                    // Any position above 4 falls through to the sixth fragment, so getCount, which
                    // is titles.size or 6, keeps the pager in range.
                    4 -> fg5
                    else -> fg6
                }
            }

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
    }
    /**
     * Six tab labels, one per pager page, in the same order as fg1 to fg6 and stv1 to stv6.
     */
    private val titles = arrayOf("学", "读", "选", "拆", "拼", "写")

    private val modelBreak: BreakThrough1ActivityModel by viewModels()

    private val modelDetailJd: DetailJDActivity2Model by viewModels()

    val model: HomeFragmentModel by viewModels()
    private val modelIsLike: WordsDetailActivityModel by viewModels()
    internal val modelUnitList: UnitWordsListActivityModel by viewModels()

    /**
     * The break-through model is the one the base activity uses for shared model handling.
     */
    override fun getBaseModel(): BaseModel {
        return modelBreak
    }

    var isRelearning: Boolean = false
    /**
     * Index of the selected pager page, from 0 to 5. setTapDisplay writes it,
     * setNextStageForFragment reads it, and the detail observer reads it to pick which fragment
     * gets new content.
     */
    var currentFragmentIndex = 0

    private val modelForWord: UnitWordsListActivityModel by viewModels()
    val modelForWordDetail: DetailJDActivity2Model2 by viewModels()

    private var isSwitchBreak = true

    /**
     * Stage type sent with the stem-word request. setTapDisplay sets it from the page: page 2
     * gives 3, page 5 gives 7, and every other page gives 1.
     */
    var emigratedType = 1
    /**
     * These three flags describe the current word: whether it has split data, spelling data and
     * phonics data. setContent sets them from each detail response.
     */
    private var isSplitData = true
    private var isZRPDData = true
    private var isIseData = true

    internal var isFromTextbook = false
    internal var unitId = ""
    /**
     * Index into datas of the word being practiced. It is also shown, plus one, in the title.
     */
    internal var currentPosition: Int = 0

    fun getcurrentPosition(): Int {
        return currentPosition
    }

    /**
     * Moves the popup highlight and the title to a new index. It does not request that word's
     * detail; setInfoIdForWordDetail does that.
     */
    fun setcurrentPosition(currentPosition: Int) {
        pureUnitListDataLeftPopUp.adapter.setSlePosi(currentPosition)
        this.currentPosition = currentPosition
        setTitle()
    }

    internal var list = ""
    /**
     * True while a move between stages is being driven in code. Each path that sets it schedules a
     * reset to false 2000 ms later.
     */
    internal var isAutoBreak: Boolean = false
    var isSwitchNextPrevious = true

    /**
     * Pushes a word detail into the fragment on page posi. The option argument is forwarded only
     * to the third fragment. Positions outside 0 to 5 do nothing.
     */
    private fun setFragmentContent(posi: Int, item2: ReciteVocabularyListGetWordBean?, breakOption: WordEmigratedListGetWordEmigratedBean.StemWord? = null) {
        when (posi) {
            0 -> {
                (mAdapter.getItem(posi) as PureBreak1Fragment).setContentForParentActivity(item2)
            }
            1 -> {
                (mAdapter.getItem(posi) as PureBreak2Fragment).setContentForParentActivity(item2)
            }
            2 -> {
                (mAdapter.getItem(posi) as PureBreak3Fragment).setContentForParentActivity(item2, breakOption)
            }
            3 -> {
                (mAdapter.getItem(posi) as PureBreak4Fragment).setContentForParentActivity(item2)
            }
            4 -> {
                (mAdapter.getItem(posi) as PureBreak5Fragment).setContentForParentActivity(item2)
            }
            5 -> {
                (mAdapter.getItem(posi) as PureBreak6Fragment).setContentForParentActivity(item2)
            }
        }
    }

    /**
     * Attaches the adapter and the page listener. It is called once, at the end of onCreate, after
     * all click handlers exist.
     */
    fun setViewPageAdapter() {
        //设置viewPage adapter
        viewBinding.viewPager.setHorizontalScrollable(false)
        viewBinding.viewPager.adapter = mAdapter
        // With six pages, a limit of 6 keeps every other page in memory, so no stage fragment is
        // torn down when switching.
        viewBinding.viewPager.offscreenPageLimit = 6
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Every page change, by tab tap or by code, runs through setTapDisplay. That
                // recolors the tabs and reloads the stem-word list for the new stage.
                setTapDisplay(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        isfirst = false
        viewBinding.viewPager.postDelayed({
        }, 1000)
    }

    /**
     * Switches to page position and marks the switch as automatic for 2 seconds. ViewPager does
     * not call onPageSelected when position is already the current item, so tapping the active tab
     * does not reload data.
     */
    fun setFragmentDispaly(position: Int) {
        isAutoBreak = true
        viewBinding.viewPager.currentItem = position
        viewBinding.stv2.postDelayed(
            {
                    if (viewBinding == null) return@postDelayed
            isAutoBreak = false
        }, 2000
        )
    }

    fun setBreakForAuto() {
        isAutoBreak = true
    }

    /**
     * Goes to the next stage after the current one, or to the next word after the last stage.
     * stage is the current index plus one, so stage 6 means the writing page, index 5, is showing.
     * Stages are reached through the tab buttons' click listeners, and those listeners return
     * early unless clickPosi is -1. Which tabs count depends on which of split, spelling and
     * phonics data the word has.
     */
    fun setNextStageForFragment() {
        isAutoBreak = true
        val stage = currentFragmentIndex + 1
        // Without phonics data, the next visible tab wins. setTabVG has hidden stv2 in this case,
        // so from page 0, stage 1 skips to stv3, or further if stv4 and stv5 are also hidden.
        if (!isIseData) {
            when (stage) {
                1 -> {
                    if (viewBinding.stv2.isVisible) {
                        viewBinding.stv2.callOnClick()
                    } else if (viewBinding.stv3.isVisible) {
                        viewBinding.stv3.callOnClick()
                    } else if (viewBinding.stv4.isVisible) {
                        viewBinding.stv4.callOnClick()
                    } else if (viewBinding.stv5.isVisible) {
                        viewBinding.stv5.callOnClick()
                    } else if (viewBinding.stv6.isVisible) {
                        viewBinding.stv6.callOnClick()
                    }
                }
                2 -> {
                    if (viewBinding.stv3.isVisible) {
                        viewBinding.stv3.callOnClick()
                    } else if (viewBinding.stv4.isVisible) {
                        viewBinding.stv4.callOnClick()
                    } else if (viewBinding.stv5.isVisible) {
                        viewBinding.stv5.callOnClick()
                    } else if (viewBinding.stv6.isVisible) {
                        viewBinding.stv6.callOnClick()
                    }
                }
                3 -> {
                    if (viewBinding.stv4.isVisible) {
                        viewBinding.stv4.callOnClick()
                    } else if (viewBinding.stv5.isVisible) {
                        viewBinding.stv5.callOnClick()
                    } else if (viewBinding.stv6.isVisible) {
                        viewBinding.stv6.callOnClick()
                    }
                }
                4 -> {
                    if (viewBinding.stv5.isVisible) {
                        viewBinding.stv5.callOnClick()
                    } else if (viewBinding.stv6.isVisible) {
                        viewBinding.stv6.callOnClick()
                    }
                }
                5 -> {
                    if (viewBinding.stv6.isVisible) {
                        viewBinding.stv6.callOnClick()
                    }
                }
                // After the last stage, the index moves to the next word, then the first tab is
                // clicked. The page change runs setTapDisplay and getBreakData, and the refreshed
                // list then loads the detail at the new index. With 10 words and currentPosition
                // 9, a warning is shown instead.
                6 -> {
                    if (datas.size > 0) {
                        if (currentPosition == datas.size - 1) {
                            ToasterUtilsI.warning("已经是最后一个单词了")
                            return
                        }
                        currentPosition++
                        viewBinding.stv1.callOnClick()
                    }
                }

            }
            // This return skips the delayed isAutoBreak reset scheduled at the end of this method.
            return
        }

        // Phonics present, split data present, spelling data absent: from page 3 the next stage is
        // page 5, because stv5 is hidden. There is no case for stage 5 here.
        if (isSplitData && !isZRPDData) {
            when (stage) {
                1 -> viewBinding.stv2.callOnClick()
                2 -> viewBinding.stv3.callOnClick()
                3 -> viewBinding.stv4.callOnClick()
                4 -> viewBinding.stv6.callOnClick()
                6 -> {
                    if (datas.size > 0) {
                        if (currentPosition == datas.size - 1) {
                            ToasterUtilsI.warning("已经是最后一个单词了")
                            return
                        }
                        currentPosition++
                        viewBinding.stv1.callOnClick()
                    }
                }
            }
        }
        // Spelling data present, split data absent: page 2 goes on to page 4, because stv4 is
        // hidden.
        if (!isSplitData && isZRPDData) {
            when (stage) {
                1 -> viewBinding.stv2.callOnClick()
                2 -> viewBinding.stv3.callOnClick()
                3 -> viewBinding.stv5.callOnClick()
                5 -> viewBinding.stv6.callOnClick()
                6 -> {
                    if (datas.size > 0) {
                        if (currentPosition == datas.size - 1) {
                            ToasterUtilsI.warning("已经是最后一个单词了")
                            return
                        }
                        currentPosition++
                        viewBinding.stv1.callOnClick()
                    }
                }
            }
        }
        // Neither split nor spelling data: page 2 goes straight to the writing page.
        if (!isSplitData && !isZRPDData) {
            when (stage) {
                1 -> viewBinding.stv2.callOnClick()
                2 -> viewBinding.stv3.callOnClick()
                3 -> viewBinding.stv6.callOnClick()
                6 -> {
                    if (datas.size > 0) {
                        if (currentPosition == datas.size - 1) {
                            ToasterUtilsI.warning("已经是最后一个单词了")
                            return
                        }
                        currentPosition++
                        viewBinding.stv1.callOnClick()
                    }
                }
            }
        }
        // All three data kinds present: each stage goes to the next page in order.
        if (isSplitData && isZRPDData) {
            when (stage) {
                1 -> viewBinding.stv2.callOnClick()
                2 -> viewBinding.stv3.callOnClick()
                3 -> viewBinding.stv4.callOnClick()
                4 -> viewBinding.stv5.callOnClick()
                5 -> viewBinding.stv6.callOnClick()
                6 -> {
                    if (datas.size > 0) {
                        if (currentPosition == datas.size - 1) {
                            ToasterUtilsI.warning("已经是最后一个单词了")
                            return
                        }
                        currentPosition++
                        viewBinding.stv1.callOnClick()
                    }
                }
            }
        }
        // Clears the automatic-switch flag 2 seconds after one of the four branches above has run.
        viewBinding.stv2.postDelayed(
            {
                    if (viewBinding == null) return@postDelayed
                isAutoBreak = false
            }, 2000
        )
    }

    /**
     * Runs on every page change. It sets emigratedType and currentFragmentIndex for the new page,
     * reloads the stem-word list, and recolors the tab strip. The tab for position is green with
     * its connector line, and all other tabs and lines are grey.
     */
    private fun setTapDisplay(position: Int) {
        if (!isSwitchBreak) return

        emigratedType = if (position == 2) {
            3
        } else if (position == 4) {
            1
        } else if (position == 5) {
            7
        } else {
            1
        }
        currentFragmentIndex = position


        // The reload uses the emigratedType just set, so this must come after the assignment
        // above.
        getBreakData()
        when (position) {
            0 -> {

                viewBinding.stv1.shapeDrawableBuilder.setSolidColor(Color.parseColor("#2CB951")).intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#2CB951"))
                viewBinding.stv2.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv3.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv4.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv5.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv6.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()

            }
            1 -> {

                viewBinding.stv1.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv2.shapeDrawableBuilder.setSolidColor(Color.parseColor("#2CB951")).intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#2CB951"))
                viewBinding.stv3.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv4.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv5.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv6.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()

            }
            2 -> {
                viewBinding.stv1.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv2.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv3.shapeDrawableBuilder.setSolidColor(Color.parseColor("#2CB951")).intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#2CB951"))
                viewBinding.stv4.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv5.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv6.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()

            }
            3 -> {

                viewBinding.stv1.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv2.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv3.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv4.shapeDrawableBuilder.setSolidColor(Color.parseColor("#2CB951")).intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#2CB951"))
                viewBinding.stv5.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv6.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()

            }

            4 -> {
                viewBinding.stv1.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv2.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv3.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv4.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv5.shapeDrawableBuilder.setSolidColor(Color.parseColor("#2CB951")).intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#2CB951"))
                viewBinding.stv6.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
            }
            5 -> {
                viewBinding.stv1.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv2.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv3.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv4.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv5.shapeDrawableBuilder.setSolidColor(Color.parseColor("#A9BCA7")).intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv6.shapeDrawableBuilder.setSolidColor(Color.parseColor("#2CB951")).intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
            }
        }
    }

    var isShowZR = true

    var isShowCF = true
    /**
     * Only acts when clickPosi is -1. For position 0, it resets both display flags to true before
     * calling setTabVisible.
     */
    fun switchModeForNext(position: Int) {
        if (clickPosi != -1) {
            return
        }
        if (position == 0) {
            isShowCF = true
            isShowZR = true
            setTabVisible()
        }
    }

    fun setTabVisible() {
    }

    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting {
        }
    }

    /**
     * Launch mode from the intent. Any value other than -1 hides spSwitch and makes the tab
     * buttons and switchModeForNext do nothing.
     */
    var clickPosi = 0

    @Suppress("unused")
    var wordJson: String? = null
    var wordBean: ReciteVocabularyListGetWordBean? = null

    companion object {
        /**
         * Key of the sticky LiveEventBus channel that carries the list string from start to the
         * new activity.
         */
        private const val key: String = "BreakPracticeActivityPure4_key"

        /**
         * Starts the screen. list goes over the event bus rather than as an extra, word is sent as
         * Gson JSON, and ids should be a JSON array of strings because onCreate parses it that
         * way.
         */
        @JvmStatic
        fun start(
            context: Context,
            infoId: String? = null,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            word: ReciteVocabularyListGetWordBean? = null,
            list: String? = null,
            clickPosi: Int = 0,
            ids: String? = null,
            bookId: String? = ""
        ) {
            // Posted before startActivity. The activity subscribes to this key in onCreate with
            // observeSticky, so it still receives this latest value.
            LiveEventBus.get<String>(key).post(list ?: "")
            context.startActivity(
                Intent(
                    context, BreakPracticeActivityPure4::class.java
                ).putExtra(
                    "infoId", infoId
                ).putExtra(
                    "is_switch_spell_practice", isSwitch
                ).putExtra(
                    "is_relearning", isRelearning
                ).putExtra(
                    "is_from_textbook", isFromTextbook
                ).putExtra(
                    "unit_id", unitId
                ).putExtra(
                    "current_position", currentPosition
                ).putExtra(
                    "word", if (word == null) null else GsonUtils.toJson(word)
                )
                    .putExtra(
                        "clickPosi", clickPosi
                    ).putExtra(
                        "ids", ids
                    ).putExtra(
                        "bookId", bookId
                    )
            )
        }
    }


    internal var infoId: String = ""
    /**
     * Stem words for the current stage and unit. currentPosition indexes them, the title shows
     * their count, and each response to getBreakData clears and refills them.
     */
    internal val datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>()

    private val naturalPhonicsHelper = NaturalPhonicsHelper3()
    internal var popListData = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()

    private var isfirst: Boolean = true

    /**
     * Reads the intent extras, builds the popup, wires every click handler and the detail
     * observer, and requests the first page of the popup list and the stem-word list. Attaching
     * the pager comes last, so its first page change finds the handlers and the popup ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.initializeMsc(this)
        bookId = intent.getStringExtra("bookId") ?: ""
        ids = intent.getStringExtra("ids") ?: ""
        // ids is parsed only when non-empty. An empty value leaves idsA empty, so getBreakData
        // uses the ungrouped request.
        if (ids.isNotEmpty()) {
            idsA = GsonUtils.fromJson(ids, GsonUtils.getListType(String::class.java))
        }
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        modelForWordDetail.isRelearning = isRelearning
        // Copies the current book's ids into the detail model when a book is stored. If none is
        // stored, the model keeps its own values.
        currentBook?.let {
            modelForWordDetail.learnDayId = it.did
            modelForWordDetail.userBooksId = it.uid
            modelForWordDetail.englishBooksId = it.eid
        }
        modelForWordDetail.id = infoId
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        LiveEventBus.get<String>(key)
            .observeSticky(this) { item ->
                this.list = item
            }
        clickPosi = intent.getIntExtra("clickPosi", 0)
        // Any launch mode other than -1 hides the switch control.
        if (clickPosi != -1) {
            setViewGone()
        }
        wordJson = intent.getStringExtra("word")
        wordBean = GsonUtils.fromJson(wordJson, ReciteVocabularyListGetWordBean::class.java)
        currentPosition = intent.getIntExtra("current_position", 0)
        // A word picked in the popup becomes the current index, goes to the registered listener,
        // and updates the title. This callback does not request its detail itself.
        pureUnitListDataLeftPopUp = PureUnitListDataLeftPopUp(mActivity) { pos, _ ->
            currentPosition = pos
            selectForUnitDataLeftPopup?.onSelect(pos)
            setTitle()
        }
        // Loads the popup list from its first page. Later pages load through the load-more
        // listener below.
        getContent(true)
        infoId = intent.getStringExtra("infoId") ?: ""
        BRVUtils.setOnLoadMoreListener(pureUnitListDataLeftPopUp.adapter) {
            getContent(false)
        }
        // 上一个/下一个单词，500ms 内的重复点击被忽略
        viewBinding.tvSyg.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500L) return
                lastClickTime = now
                // Previous word, with a 500 ms debounce held by each listener. It stops at index 0
                // and then loads the new index's detail and title.
                if (currentPosition <= 0) return
                currentPosition--
                setInfoIdForWordDetail()
            }
        })
        viewBinding.tvXyg.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500L) return
                lastClickTime = now
                // With an empty list, size - 1 is -1, so any index returns here. With 5 words,
                // index 4 is the last one that can be reached.
                if (currentPosition >= datas.size - 1) return
                currentPosition++
                setInfoIdForWordDetail()
            }
        })
        viewBinding.stv1.setOnClickListener {
            if (clickPosi != -1) {
                return@setOnClickListener
            }
            setFragmentDispaly(0)
        }
        viewBinding.stv2.setOnClickListener {
            if (clickPosi != -1) {
                return@setOnClickListener
            }
            setFragmentDispaly(1)
        }
        viewBinding.stv3.setOnClickListener {
            if (clickPosi != -1) {
                return@setOnClickListener
            }
            setFragmentDispaly(2)
        }
        viewBinding.stv4.setOnClickListener {
            if (clickPosi != -1) {
                return@setOnClickListener
            }
            setFragmentDispaly(3)
        }
        viewBinding.stv5.setOnClickListener {
            if (clickPosi != -1) {
                return@setOnClickListener
            }
            setFragmentDispaly(4)
        }
        viewBinding.stv6.setOnClickListener {
            if (clickPosi != -1) {
                return@setOnClickListener
            }
            setFragmentDispaly(5)
        }
        getBreakData()

        modelForWordDetail.contentSuccess.observe(this) {
            // Responses are ignored until setInfoIdForWordDetail has given the model a word id.
            if (modelForWordDetail.id.isEmpty()) return@observe
            modelForWordDetail.wordDetail?.let { res ->
                setContent(res)
                currentWordDetailBean = res
                // The stem word is null if currentPosition lies outside datas. The detail
                // request is sent only from setInfoIdForWordDetail after getOrNull found that
                // index, but the index can move before the response arrives.
                setFragmentContent(currentFragmentIndex, res, datas.getOrNull(currentPosition))
                // Stores the id that markWordStatus uses, then shows the word's learning status
                // without sending it back to the server.
                res.id?.let { id ->
                    wordIdForWordStatus = id
                    setWordStatus(res.wordLearnType)
                }
            }
        }
        viewBinding.tvXystage.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500L) return
                lastClickTime = now
                setNextStageForFragment()
            }
        })
        viewBinding.iclOpear.ivAddLike.setOnClickListener {
            val wordDetailResult = modelForWordDetail.wordDetail ?: return@setOnClickListener

            // A value of 2 counts as favorited, the same test setContent uses to select the icon.
            // Tapping then removes it by favoritesId; otherwise it is added through addHomeGXCK
            // with code 3.
            if (wordDetailResult.isFavorites != null && wordDetailResult.isFavorites == 2) {
                modelIsLike.deleteWordInBook(
                    wordDetailResult.favoritesId ?: ""
                ) {
                    // Local state and icon change only in the success callbacks, so a failed
                    // request leaves both as they were.
                    wordDetailResult.isFavorites = 1
                    viewBinding.iclOpear.ivAddLike.isSelected = false
                }
            } else {
                modelDetailJd.englishBooksId = (bookId ?: "")
                modelDetailJd.addHomeGXCK(
                    3, content = "", wordDetailResult.wordsCode, wordDetailResult.id ?: "", 2
                ) {
                    wordDetailResult.isFavorites = 2
                    viewBinding.iclOpear.ivAddLike.isSelected = true
                }
            }
        }
        // Adds the word through addHomeGXCK with code 1, with a 500 ms debounce. On success, the
        // cached detail and the icon are marked as added.
        viewBinding.iclOpear.ivAddBook.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500L) return
                lastClickTime = now
                val wordDetailResult = modelForWordDetail.wordDetail ?: return
                modelDetailJd.englishBooksId = (bookId ?: "")
                modelDetailJd.addHomeGXCK(
                    1, content = "", wordDetailResult.wordsCode, wordDetailResult.id ?: "", 2
                ) {
                    wordDetailResult.isCustom = 2
                    viewBinding.iclOpear.ivAddBook.isSelected = true
                }
            }
        })

        setViewPageAdapter()
    }

    /**
     * Requests the stem-word list for the current emigratedType and unitId. It uses the grouped
     * request when a non-empty id list came in the intent.
     */
    fun getBreakData() {
        if (idsA == null || idsA.size <= 0) {
            wordEmigratedListGetWordEmigrated()
        } else {
            wordEmigratedListGetWordEmigratedForGrouping(idsA)
        }
    }

    internal var selectForUnitDataLeftPopup: SelectForUnitDataLeftPopup? = null
    fun setSelectForUnitDataLeftPopup(listener: SelectForUnitDataLeftPopup) {
        this.selectForUnitDataLeftPopup = listener
    }

    var currentWordDetailBean: ReciteVocabularyListGetWordBean? = null

    /**
     * Replaces datas with the response and loads the detail at currentPosition. A response with no
     * list leaves datas empty, and no detail request is sent.
     */
    private fun wordEmigratedListGetWordEmigrated() {
        modelBreak.wordEmigratedListGetWordEmigrated(
            emigratedType, unitId
        ) {
            datas.clear()
            it?.stemWordList?.let { list ->
                datas.addAll(list)
                setInfoIdForWordDetail()
            }
        }
    }

    /**
     * Sends a detail request for the word at currentPosition, if that index exists and has an
     * infoId. The title is updated in either case. For example, index 0 of 12 words shows (1/12).
     */
    internal fun setInfoIdForWordDetail() {
        datas.getOrNull(currentPosition)?.infoId?.let { id ->
            modelForWordDetail.id = id
            modelForWordDetail.wordId = id
            infoId = id
            modelForWordDetail.getWordDetail2()
        }
        setTitle()
    }

    internal fun setTitle() {
        viewBinding.ttvTitle.text = "单词闯关(${currentPosition + 1}/${datas.size})"

    }

    /**
     * Same as the ungrouped request, but limited to the given ids.
     */
    private fun wordEmigratedListGetWordEmigratedForGrouping(ids: List<String>) {
        modelBreak.wordEmigratedListGetWordEmigratedForGrouping(
            emigratedType, unitId, ids
        ) {
            datas.clear()
            it?.stemWordList?.let { list -> datas.addAll(list)
                setInfoIdForWordDetail()
            }
        }
    }

    /**
     * Shows the word's learning status in the radio group without reporting it back. The listener
     * is removed while the check is set, then attached again, so only user taps call
     * markWordStatus. A value other than 0, 1 or 2 leaves the previous check in place.
     */
    private fun setWordStatus(wordLearnType: Int) {

        viewBinding.iclOpear.operRg.setOnCheckedChangeListener(null)
        if (wordLearnType == 0) {
            viewBinding.iclOpear.rbStudy.isChecked = true
        } else if (wordLearnType == 1) {
            viewBinding.iclOpear.rbYes.isChecked = true
        } else if (wordLearnType == 2) {
            viewBinding.iclOpear.rbNo.isChecked = true
        }
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_study) {
                // The category code sent matches the wordLearnType stored on success, so the
                // cached detail agrees with what was sent.
                modelForWord.markWordStatus(
                    wordId = wordIdForWordStatus,
                    word = modelForWordDetail.wordDetail?.wordsCode,
                    categoryCode = "0",
                    onSuccess = {
                    modelForWordDetail.wordDetail?.wordLearnType = 0
                })
            } else if (checkedId == R.id.rb_yes) {
                modelForWord.markWordStatus(wordId = wordIdForWordStatus, word = modelForWordDetail.wordDetail?.wordsCode, categoryCode = "1", onSuccess = {
                    modelForWordDetail.wordDetail?.wordLearnType = 1
                })
            } else if (checkedId == R.id.rb_no) {
                modelForWord.markWordStatus(wordId = wordIdForWordStatus, word = modelForWordDetail.wordDetail?.wordsCode, categoryCode = "2", onSuccess = {
                    modelForWordDetail.wordDetail?.wordLearnType = 2
                })
            }

        }
    }

    private var wordIdForWordStatus = ""

    /**
     * Fills the shared controls from one word detail: audio, learning status, the three icon
     * states, and the phonics helper. It then sets the three data flags and shows or hides the
     * matching tabs. It does nothing for null.
     */
    private fun setContent(item2: ReciteVocabularyListGetWordBean? = null) {
        if (item2 == null) return
        val wordDetailResult = item2
        val wordsCode = wordDetailResult.wordsCode
        val phonetic = wordDetailResult.pronUk
        // US audio is preferred, and UK audio is used when the US one is null. The sound value,
        // from the fycs setting or 3, is posted only when the URL has changed.
        var audioUrl = wordDetailResult.soundUs ?: wordDetailResult.soundUk

        val isFamiliar = wordDetailResult.isFamiliar
        val isFavorites = wordDetailResult.isFavorites
        if (audioUrl != modelForWordDetail.soundUrl) {
            modelForWordDetail.soundUrl = audioUrl ?: ""
            modelForWordDetail.sound.value = currentSetting?.fycs ?: 3
        }
        setWordStatus(wordDetailResult.wordLearnType)

        // When US playback is off, the UK URL replaces the one just set. For example, US "a" and
        // UK "b" set "a" first and then "b", posting the sound value twice.
        audioUrl = wordDetailResult.soundUk
        if (!isPlayUsPhonetic && audioUrl != modelForWordDetail.soundUrl) {
            modelForWordDetail.soundUrl = audioUrl ?: ""
            modelForWordDetail.sound.value = currentSetting?.fycs ?: 3
        }
        viewBinding.iclOpear.ivAddBook.isSelected = wordDetailResult.isCustom != null && wordDetailResult.isCustom == 2
        viewBinding.iclOpear.ivAddKnow.isSelected = isFamiliar != null && isFamiliar == 2
        viewBinding.iclOpear.ivAddLike.isSelected = isFavorites != null && isFavorites == 2
        val explain = wordDetailResult.translation


        naturalPhonicsHelper.setModel(
            model
        )
        naturalPhonicsHelper.setData3(wordDetailResult)
        wordDetailResult.wordSplit.let {
            // These three flags follow the current word's data. They decide both
            // which tabs setTabVG shows and which path setNextStageForFragment takes.
            isSplitData = !wordDetailResult.wordSplit.isNullOrEmpty()
        }
        wordDetailResult.wordInfoSpellList.let {
            isZRPDData = !wordDetailResult.wordInfoSpellList.isNullOrEmpty()
        }
        wordDetailResult.wordPhonics.let {
            isIseData = !wordDetailResult.wordPhonics.isNullOrEmpty()
        }
        setTabVG(isSplitData, isZRPDData, isIseData)
    }

    /**
     * Only tabs 2, 4 and 5 and their lines depend on the word: tab 2 on phonics, tab 4 on split
     * data, and tab 5 on spelling data. Tabs 1, 3 and 6 are not changed here.
     */
    private fun setTabVG(isFC: Boolean, isZR: Boolean, isIseOpen: Boolean) {
        if (isIseOpen) {
            viewBinding.stv2.visibility = View.VISIBLE
            viewBinding.line2.visibility = View.VISIBLE
        } else {
            viewBinding.stv2.visibility = View.GONE
            viewBinding.line2.visibility = View.GONE
        }
        if (isFC) {
            viewBinding.stv4.visibility = View.VISIBLE
            viewBinding.line4.visibility = View.VISIBLE

        } else {
            viewBinding.stv4.visibility = View.GONE
            viewBinding.line4.visibility = View.GONE
        }
        if (isZR) {
            viewBinding.stv5.visibility = View.VISIBLE
            viewBinding.line5.visibility = View.VISIBLE
        } else {
            viewBinding.stv5.visibility = View.GONE
            viewBinding.line5.visibility = View.GONE
        }
    }
}
