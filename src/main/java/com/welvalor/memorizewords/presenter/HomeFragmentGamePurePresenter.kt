/*
 * Builds three variants of a home screen's game-mode layout from view bindings handed in by
 * HomeFragment, and routes their clicks to study, review, word book, search and dialog screens.
 * Each inflate method stores its binding in its own field, wires the clicks, then asks the
 * fragment's model for book unit data and writes bookIdStr, unitIdStr and unitNameStr from the
 * first unit, which the start and study record clicks read later. It also matches the grade book
 * list against currentBook.eid to set pureSyncBookId, and copies plan, sort and type from the
 * model's cached book into top-level properties from the mmkv package. A VIP card field accepts a
 * code, filters it and submits it through payVipModel, posting RunMainActivity on EventBus when it
 * succeeds. The unit and book callbacks run later, so these fields stay empty until a response has
 * arrived.
 */
package com.welvalor.memorizewords.presenter

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.NewStudyDetailActivity
import com.welvalor.memorizewords.activity.CHSActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity_CJMode
import com.welvalor.memorizewords.activity.DCBActivity
import com.welvalor.memorizewords.activity.FXCYActivity
import com.welvalor.memorizewords.activity.Listener2Write2Activity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.activity.PhoneticActivity2
import com.welvalor.memorizewords.activity.ReviewActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.UnitWordsListForBookRecordActivity
import com.welvalor.memorizewords.bean.RegexTextWatcher12
import com.welvalor.memorizewords.bean.RunMainActivity
import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean
import com.welvalor.memorizewords.databinding.FragmentHomeGamePure2Binding
import com.welvalor.memorizewords.databinding.FragmentHomeGamePure3Binding
import com.welvalor.memorizewords.databinding.FragmentHomeGamePureBinding
import com.welvalor.memorizewords.dialog.HomeMoreAuxiliaryDialog
import com.welvalor.memorizewords.dialog.HomeMoreWelfareDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.global.StaticValue
import com.welvalor.memorizewords.mmkv.bookPlan
import com.welvalor.memorizewords.mmkv.bookType
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.isClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.isLogin
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.mmkv.userSuperVip
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.mmkv.wordSort
import com.welvalor.memorizewords.utils.LiveDataBus
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.evrorel.display.extension.dp
import me.grantland.widget.AutofitHelper
import org.greenrobot.eventbus.EventBus

/**
 * Holds no view state of its own apart from the three binding fields and the three id fields;
 * mActivity is the context for every started activity and every dialog.
 */
class HomeFragmentGamePurePresenter(internal val mActivity: FragmentActivity) {

    /**
     * Set by inflateGameMode; the VIP button handler reads it at click time rather than capturing
     * the parameter, so it sees the latest binding passed in.
     */
    internal var viewBinding1:FragmentHomeGamePureBinding? = null

    /**
     * Set by inflateGameMode2 and read by that method's VIP button handler.
     */
    internal var viewBinding2:FragmentHomeGamePure2Binding? = null

    /**
     * Set by inflateGameMode3 and read by that method's VIP button handler.
     */
    internal var viewBinding3:FragmentHomeGamePure3Binding? = null

    private val TEXT_START_BDCS: Array<String> = arrayOf("开始背单词", "继续学习")
    private val LEARN_FINISHED = "完成今日学习，去打卡>"

    /**
     * Book id of the loaded unit response, shared by all three modes; starts empty and is
     * overwritten by whichever unit callback ran last.
     */
    internal var bookIdStr: String? = ""

    /**
     * Id of the first unit in the loaded book, or empty when the response has no units.
     */
    internal var unitIdStr: String? = ""

    /**
     * Name of the first unit in the loaded book, or empty when the response has no units; it is
     * passed together with the two ids when a study screen opens.
     */
    internal var unitNameStr: String? = ""
    //base
    @SuppressLint("SetTextI18n")
    fun inflateGameMode(viewBinding: FragmentHomeGamePureBinding?,homeFragment: HomeFragment){
        // Keeping the binding in viewBinding1 lets the VIP click below read the current EditText
        // even if the method is called again with a new binding.
        this.viewBinding1 = viewBinding
        // The VIP flag is read once here, so the group's visibility below reflects its value at
        // the time of this call and only changes when the method runs again.
        val userVip = userVip
        val isLogin = isLogin
        val userSuperVip = userSuperVip
        viewBinding?.apply {
            stvSearch.setOnClickListener {
                Global.playClickVoice()
                SearchActivity.start(mActivity, it)
            }
            tvSwitchBook.setOnClickListener {
                Global.playClickVoice()
                // The flag is set before the unit list opens, and the list is given the current
                // pureSyncBookId (possibly null or empty) along with true.
                isClickedSynchronizedTeachingMaterial = true
                TeachingMaterialUnitListActivity.startActivity(mActivity,pureSyncBookId,true)
            }
            tvStudyRecord.setOnClickListener {
                // All three fields must be non-empty before the !! assertions below run; they stay
                // empty until a unit response with at least one unit has arrived, so early taps
                // only show a warning.
                if(unitIdStr.isNullOrEmpty() ||unitNameStr.isNullOrEmpty() ||bookIdStr.isNullOrEmpty()){
                    ToasterUtilsI.warning("当前还未选择学习书籍，所以无学习记录")
                    return@setOnClickListener
                }
                UnitWordsListForBookRecordActivity.startActivity(mActivity,unitIdStr!!,bookIdStr!!,unitNameStr!!)
            }
            ivReview.setOnClickListener {
                ReviewActivity.startActivity(mActivity)
            }
            tvReview.setOnClickListener {
                ReviewActivity.startActivity(mActivity)
            }
            ivWordBook.setOnClickListener {
                DCBActivity.startActivity(mActivity)
            }
            tvWordBook.setOnClickListener {
                DCBActivity.startActivity(mActivity)
            }
            sivWord.setOnClickListener {
                DCBActivity.startActivity(mActivity)
            }
            sivReview.setOnClickListener {
                ReviewActivity.startActivity(mActivity)
            }
            stvMineWordBook.setOnClickListener {
                homeFragment.startActivity(CHSActivity::class.java)
            }
            //福利活动
            stvWareful.setOnClickListener {
                Global.playClickVoice()
                // Takes the name of the first book in the model's cached book list, falling back
                // to an empty string when the list, the first entry or its name is missing.
                val name = (homeFragment.model.book.value)?.list?.getOrNull(0)?.englishBooks?.englishBooksName?:""
                HomeMoreWelfareDialog(mActivity,name,homeFragment.model).show()
            }
            //第三方辅助
            stvAssistent.setOnClickListener {
                Global.playClickVoice()
                val name = (homeFragment.model.book.value)?.list?.getOrNull(0)?.englishBooks?.englishBooksName?:""
                HomeMoreAuxiliaryDialog(mActivity,name,homeFragment.model).show()
            }
            swipeRefreshLayout.apply {
                setColorSchemeColors(-0xd6932a)
                setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        // The spinner is hidden at once instead of when getData finishes, so a
                        // pull gives no lasting progress indicator.
                        swipeRefreshLayout.isRefreshing = false
                        homeFragment.getData()
                    }
                })
            }
            (homeFragment.model.bookDay.value)?.let {
                if(it.clockTime?.length?:0>0){
                }
            }
            //背单词
            stvStart.preventDuplicateClick {
                // The ids are passed as they stand, so before the unit response arrives the study
                // screen receives empty strings.
                NewStudyDetailActivity.startActivity(mActivity, unitIdStr, bookIdStr, unitNameStr)
            }
            //书本名字
            homeFragment.model.wordLexiconGetBookUnit(pureSyncBookId) {
                // The fields are changed only for a non-null response; a null one leaves the
                // previous book and unit values in place.
                if(it != null){
                    bookIdStr = it.bookId
                    unitIdStr =it.bookUnitList?.getOrNull(0)?.unitId?:""
                    unitNameStr = it.bookUnitList?.getOrNull(0)?.unitName?:""
                    val bookName = it.bookName?:""
                    val textbook = it.textbook?:""
                    // Textbook and book name are joined with no separator, and a null part counts
                    // as empty, so the length used below is the sum of both.
                    val name = textbook+bookName
                    //设计一个字体根据字数动态的更改的字体大
                    when (name.length) {
                        in 21..Int.MAX_VALUE -> {
                            // Longer titles get smaller text: 25 characters gives 20dp, 18 gives
                            // 24dp, 14 gives 28dp and 10 or fewer gives 32dp; the size is set with
                            // COMPLEX_UNIT_PX, so the dp extension's result is used as a pixel
                            // value.
                            stvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
                        }

                        in 17..20 -> {
                            stvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                        }

                        in 13..16 -> {
                            stvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                        }

                        else -> {
                            stvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                        }
                    }
                    stvTitle.text = name
                    // The secondary title uses the same length tiers but sizes 6dp smaller, so a
                    // 14-character textbook gets 22dp; when textbook is null the view keeps its
                    // old text and size.
                    it.textbook?.let {
                        when (it.length) {
                            in 21..Int.MAX_VALUE -> {
                                stvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f.dp)
                            }

                            in 17..20 -> {
                                stvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
                            }

                            in 13..16 -> {
                                stvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
                            }

                            else -> {
                                stvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
                            }
                        }
                        stvTitle1.text =it
                    }
                }
            }
            // The grade book lookup runs only when no synced book id is stored yet; once
            // pureSyncBookId is set, later calls skip it.
            if(pureSyncBookId.isNullOrEmpty()){
                homeFragment.model.wordLexiconGetGradeBook {
                    if(it!=null){
                        val russianEN = it
                        var russianBook:WordLexiconGetGradeBookBean? = null
                        for(bean in russianEN){
                            // Every bean whose bookId equals currentBook.eid is marked chosen, and
                            // the last match in list order becomes russianBook; if currentBook is
                            // null, a bean with a null bookId matches as well.
                            if(bean.bookId == currentBook?.eid){
                                bean.isChoose = true
                                russianBook = bean
                            }
                        }
                        if (russianBook != null) {
                            // A matching book with a null id stores an empty string, which the
                            // check above treats as unset on the next call.
                            pureSyncBookId = russianBook.bookId ?: ""
                            // Signals the refresh-book key before units are requested again for
                            // the new id.
                            LiveDataBus.instance.with(StaticValue.KEY_REFRESH_BOOK).postValue(true)
                            homeFragment.model.wordLexiconGetBookUnit(pureSyncBookId){

                            }
                        }
                    }
                }
            }
            // Uses the model's cached book value as it is at this moment; if it has not loaded yet
            // nothing is copied.
            val userAllBookResponse = homeFragment.model.book.value
            userAllBookResponse?.let {
                val itemEnglishBooksPayinfo = userAllBookResponse.list?.getOrNull(0)
                itemEnglishBooksPayinfo?.let { bookInfoResponse ->
                    bookInfoResponse.unitList?.let { it1 -> bookPlan = it1 }
                    wordSort = bookInfoResponse.wordSort
                    bookInfoResponse.bookType?.let { it1 -> bookType = it1 }
                }
            }
        }
        // The watcher is stored as a tag on the EditText, so repeated calls with the same binding
        // add it only once instead of stacking duplicate listeners.
        if(viewBinding?.etVip?.getTag(R.id.tag_id) == null){
            val watcher = RegexTextWatcher12(viewBinding?.etVip, viewBinding?.tvInput)
            viewBinding?.etVip?.setTag(R.id.tag_id,watcher)
            viewBinding?.etVip?.addTextChangedListener(watcher)
            AutofitHelper.create(viewBinding?.etVip)
        }
        // The card entry group is shown only to users who were not VIP when this method ran.
        viewBinding?.group?.isVisible = !userVip
        viewBinding?.ivGetVip?.setOnClickListener {
            // Blank or whitespace-only input stops here and shows the input hint as a warning,
            // without calling the server.
            val code = viewBinding1?.etVip?.text?.toString()?.trim()
            if(code.isNullOrEmpty()){
                ToasterUtilsI.warning(viewBinding1?.tvInput?.hint)
                return@setOnClickListener
            }
            // The trimmed code passes through the watcher's filter before it is sent, so the
            // submitted text can differ from what is displayed.
            val cardNo = RegexTextWatcher12.getFilteredText(code)
            // On success a toast is shown and RunMainActivity is posted to EventBus; on failure
            // the error value is shown as a warning through string interpolation.
            homeFragment.payVipModel.rechargeCardApply(cardNo,{
                ToasterUtilsI.success("使用成功")
                //使用成功后，需要重进首页
                EventBus.getDefault().post(RunMainActivity())
            },{ it1 ->
                ToasterUtilsI.warning("$it1")
            })
        }
        pureSyncBookId?.let {
            homeFragment.model.wordLexiconGetBookUnit (it) { bookUnitResponse ->

            }
        }
    }
    //新词汇量
    @SuppressLint("SetTextI18n")
    fun inflateGameMode2(viewBinding: FragmentHomeGamePure2Binding?,homeFragment: HomeFragment){
        // Follows the same order as inflateGameMode, with extra entries for natural spelling and
        // phonetic lessons and without the size tiers for the titles.
        this.viewBinding2 = viewBinding
        val userVip = userVip
        val isLogin = isLogin
        val userSuperVip = userSuperVip
        viewBinding?.apply {
            stvSearch.setOnClickListener {
                Global.playClickVoice()
                SearchActivity.start(mActivity, it)
            }
            tvSwitchBook.setOnClickListener {
                Global.playClickVoice()
                isClickedSynchronizedTeachingMaterial = true
                TeachingMaterialUnitListActivity.startActivity(mActivity,pureSyncBookId,true)
            }
            tvStudyRecord.setOnClickListener {
                if(unitIdStr.isNullOrEmpty() ||unitNameStr.isNullOrEmpty() ||bookIdStr.isNullOrEmpty()){
                    ToasterUtilsI.warning("当前还未选择学习书籍，所以无学习记录")
                    return@setOnClickListener
                }
                UnitWordsListForBookRecordActivity.startActivity(mActivity,unitIdStr!!,bookIdStr!!,unitNameStr!!)
            }
            stvStart.preventDuplicateClick {
                            // Like the first mode, this passes the shared id fields as they are
                            // when the click happens.
                            NewStudyDetailActivity.startActivity(mActivity, unitIdStr, bookIdStr, unitNameStr)
            }
            sivReview.setOnClickListener {
                ReviewActivity.startActivity(mActivity)
            }
            sivWord.setOnClickListener {
                DCBActivity.startActivity(mActivity)
            }
            tvNaturalSpell.setOnClickListener {
                NaturalSpellReadActivity.start(mActivity)
            }
            tvPhoneticLearn.setOnClickListener {
                PhoneticActivity2.start(mActivity)
            }
            stvAssistent.setOnClickListener {
                Global.playClickVoice()
                val name = (homeFragment.model.book.value)?.list?.getOrNull(0)?.englishBooks?.englishBooksName?:""
                HomeMoreAuxiliaryDialog(mActivity,name,homeFragment.model).show()
            }
            stvWareful.setOnClickListener {
                Global.playClickVoice()
                val name = (homeFragment.model.book.value)?.list?.getOrNull(0)?.englishBooks?.englishBooksName?:""
                HomeMoreWelfareDialog(mActivity,name,homeFragment.model).show()
            }
            swipeRefreshLayout.apply {
                setColorSchemeColors(-0xd6932a)
                setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        swipeRefreshLayout.isRefreshing = false
                        homeFragment.getData()
                    }
                })
            }
        }
        (homeFragment.model.bookDay.value)?.let {
            if(it.clockTime?.length?:0>0){

            }
        }
        //书籍获取
        homeFragment.model.wordLexiconGetBookUnit(pureSyncBookId) {
            // Unlike the first mode, the fields are assigned even for a null response: bookIdStr
            // becomes null and both unit fields become empty strings.
            bookIdStr = it?.bookId
            unitIdStr =it?.bookUnitList?.getOrNull(0)?.unitId?:""
            unitNameStr = it?.bookUnitList?.getOrNull(0)?.unitName?:""
            // The textbook and book name go into separate views as they are, so a null response
            // clears both titles.
            viewBinding?.stvTitle1?.text =it?.textbook
            viewBinding?.stvTitle?.text =it?.bookName
        }
        // This runs on every call, whether or not pureSyncBookId is already set, and needs a
        // non-empty list; it does not request units again after picking a book.
        homeFragment.model.wordLexiconGetGradeBook {
            if(it!=null&&it.isNotEmpty()){
                val russianEN = it
                var russianBook:WordLexiconGetGradeBookBean? = null
                for(bookBean in russianEN){
                    // The matching rule is the same as in the first mode: each bean whose id
                    // equals currentBook.eid is marked, and the last match wins.
                    if(bookBean.bookId == currentBook?.eid){
                        bookBean.isChoose = true
                        russianBook = bookBean
                    }
                }
                if (russianBook != null) {
                    pureSyncBookId = russianBook.bookId ?: ""
                    LiveDataBus.instance.with(StaticValue.KEY_REFRESH_BOOK).postValue(true)
                }
            }
        }
        // Copies plan, sort and type from the cached first book on the same terms as the first
        // mode.
        val userAllBookResponse = homeFragment.model.book.value
        userAllBookResponse?.let { it ->
            val itemEnglishBooksPayinfo = it.list?.getOrNull(0)
            itemEnglishBooksPayinfo?.let { bookInfoResponse ->
                bookInfoResponse.unitList?.let { it1 -> bookPlan = it1 }
                wordSort = bookInfoResponse.wordSort
                bookInfoResponse.bookType?.let { it1 -> bookType = it1 }
            }
        }
        // The tag guard keeps one watcher per EditText across repeated calls.
        if(viewBinding?.etVip?.getTag(R.id.tag_id) == null){
            val watcher = RegexTextWatcher12(viewBinding?.etVip, viewBinding?.tvInput)
            viewBinding?.etVip?.setTag(R.id.tag_id,watcher)
            viewBinding?.etVip?.addTextChangedListener(watcher)
            AutofitHelper.create(viewBinding?.etVip)
        }
        viewBinding?.group?.isVisible = !userVip
        viewBinding?.ivGetVip?.setOnClickListener {
            // Reads the input through viewBinding2 at click time, so it follows the binding most
            // recently passed to this method.
            val code = viewBinding2?.etVip?.text?.toString()?.trim()
            if(code.isNullOrEmpty()){
                ToasterUtilsI.warning(viewBinding2?.tvInput?.hint)
                return@setOnClickListener
            }
            // The filtered code is what gets sent; a success toast and a RunMainActivity event
            // follow when the card is accepted.
            val cardNo = RegexTextWatcher12.getFilteredText(code)
            homeFragment.payVipModel.rechargeCardApply(cardNo,{
                ToasterUtilsI.success("使用成功")
                //使用成功后，需要重进首页
                EventBus.getDefault().post(RunMainActivity())
            },{ it1 ->
                ToasterUtilsI.success("$it1")
            })
        }
    }

    //词库量
    @SuppressLint("SetTextI18n")
    fun inflateGameMode3(viewBinding: FragmentHomeGamePure3Binding?,homeFragment: HomeFragment){
        // Follows the same order as inflateGameMode2, adding vocabulary review, listen-and-write
        // and custom word book entries.
        this.viewBinding3 = viewBinding
        val userVip = userVip
        val isLogin = isLogin
        val userSuperVip = userSuperVip
        viewBinding?.apply {
            stvSearch.setOnClickListener {
                Global.playClickVoice()
                SearchActivity.start(mActivity, it)
            }
            tvSwitchBook.setOnClickListener {
                Global.playClickVoice()
                isClickedSynchronizedTeachingMaterial = true
                TeachingMaterialUnitListActivity.startActivity(mActivity,pureSyncBookId,true)
            }
            tvStudyRecord.setOnClickListener {
                if(unitIdStr.isNullOrEmpty() ||unitNameStr.isNullOrEmpty() ||bookIdStr.isNullOrEmpty()){
                    ToasterUtilsI.warning("当前还未选择学习书籍，所以无学习记录")
                    return@setOnClickListener
                }
                // Reached only when all three shared fields are non-empty, as in the other modes.
                UnitWordsListForBookRecordActivity.startActivity(mActivity,unitIdStr!!,bookIdStr!!,unitNameStr!!)
            }

            //背单词
            stvStart.preventDuplicateClick {
                            NewStudyDetailActivity.startActivity(mActivity, unitIdStr, bookIdStr, unitNameStr)
            }
            sivReview.setOnClickListener {
                ReviewActivity.startActivity(mActivity)
            }
            sivWord.setOnClickListener {
                DCBActivity.startActivity(mActivity)
            }
            tvNaturalSpell.setOnClickListener {
                NaturalSpellReadActivity.start(mActivity)
            }
            tvPhoneticLearn.setOnClickListener {
                PhoneticActivity2.start(mActivity)
            }
            //词汇复习
            tvWordsCheck.setOnClickListener {
                // Opens the vocabulary review screen with only the activity as input.
                FXCYActivity.start(mActivity)
            }
            tvListenWrite.setOnClickListener {
                // A word bank type of 1 starts listen-and-write with fixed book and unit ids and a
                // fixed label, without any network call.
                if(currentBook?.wordBankType == 1){
                    Listener2Write2Activity.start(mActivity,"1687465409885769729","1687465410795933697","免费体验词库",true)
                }else{
                    val eid = currentBook?.eid
                    // For other types a non-empty eid is required; with a null or empty eid the
                    // tap does nothing.
                    if (!eid.isNullOrEmpty()) {
                        // The loading indicator is shown before the unit request; an empty or null
                        // unit list shows a warning instead of opening the screen.
                        homeFragment.model.showLoading()
                        homeFragment.model.wordEmigratedListGetBookUnit(eid ,{ listWordEmigratedBook ->
                            if(listWordEmigratedBook!=null
                                &&listWordEmigratedBook.isNotEmpty()){
                                // Starts with the first returned unit of the book, and
                                // passes eid as the book id.
                                listWordEmigratedBook[0].unitId?.let {
                                    // The current book's des is passed as the title, so it can be
                                    // null.
                                    Listener2Write2Activity.start(mActivity,eid,it,currentBook?.des,true)
                                }
                            }else{
                                ToasterUtilsI.warning("当前书籍无词汇量")
                            }
                        },{

                        })
                    }
                }
            }

            //听写自定义模式
            tvCustomBook.setOnClickListener {
                // Opens the custom word book screen, which needs no book or unit ids.
                CustomWordsBookActivity_CJMode.start(mActivity)
            }
            //第三方辅助
            stvAssistent.setOnClickListener {
                Global.playClickVoice()
                val name = (homeFragment.model.book.value)?.list?.getOrNull(0)?.englishBooks?.englishBooksName?:""
                HomeMoreAuxiliaryDialog(mActivity,name,homeFragment.model).show()
            }
            //福利活动
            stvWareful.setOnClickListener {
                Global.playClickVoice()
                val name = (homeFragment.model.book.value)?.list?.getOrNull(0)?.englishBooks?.englishBooksName?:""
                HomeMoreWelfareDialog(mActivity,name,homeFragment.model).show()
            }
            swipeRefreshLayout.apply {
                setColorSchemeColors(-0xd6932a)
                setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        swipeRefreshLayout.isRefreshing = false
                        // As in the other modes, the spinner is cleared before the fragment
                        // reloads its data.
                        homeFragment.getData()
                    }
                })
            }
        }
        (homeFragment.model.bookDay.value)?.let {
            if(it.clockTime?.length?:0>0){
            }
        }
        //书籍获取
        homeFragment.model.wordLexiconGetBookUnit(pureSyncBookId) {
            // Assigned for null responses too, so a failed lookup leaves bookIdStr null and the
            // unit fields empty.
            bookIdStr = it?.bookId
            unitIdStr =it?.bookUnitList?.getOrNull(0)?.unitId?:""
            unitNameStr = it?.bookUnitList?.getOrNull(0)?.unitName?:""
            viewBinding?.stvTitle1?.text =it?.textbook
            viewBinding?.stvTitle?.text =it?.bookName
        }
        // Same selection as in inflateGameMode2: the last bean matching currentBook.eid becomes
        // the synced book and the refresh key is posted.
        homeFragment.model.wordLexiconGetGradeBook {
            if(it!=null&&it.isNotEmpty()){
                val russianEN = it
                var russianBook:WordLexiconGetGradeBookBean? = null
                for(bookBean in russianEN){
                    if(bookBean.bookId == currentBook?.eid){
                        bookBean.isChoose = true
                        russianBook = bookBean
                    }
                }
                if (russianBook != null) {
                    pureSyncBookId = russianBook.bookId ?: ""
                    LiveDataBus.instance.with(StaticValue.KEY_REFRESH_BOOK).postValue(true)
                }
            }
        }
        // Reads the model's cached book at call time; a missing first entry leaves the stored
        // plan, sort and type unchanged.
        val userAllBookResponse = homeFragment.model.book.value
        userAllBookResponse?.let { it ->
            val itemEnglishBooksPayinfo = it.list?.getOrNull(0)
            itemEnglishBooksPayinfo?.let { bookInfoResponse ->
                bookInfoResponse.unitList?.let { it1 -> bookPlan = it1 }
                wordSort = bookInfoResponse.wordSort
                bookInfoResponse.bookType?.let { it1 -> bookType = it1 }
            }
        }
        // The tag guard attaches the watcher and autofit only the first time this EditText is
        // seen.
        if(viewBinding?.etVip?.getTag(R.id.tag_id) == null){
            val watcher = RegexTextWatcher12(viewBinding?.etVip, viewBinding?.tvInput)
            viewBinding?.etVip?.setTag(R.id.tag_id,watcher)
            viewBinding?.etVip?.addTextChangedListener(watcher)
            AutofitHelper.create(viewBinding?.etVip)
        }
        // Visibility depends on the VIP value read at the start of this call.
        viewBinding?.group?.isVisible = !userVip
        viewBinding?.ivGetVip?.setOnClickListener {
            // Reads the input through viewBinding3; an empty code shows the hint and stops before
            // any request is made.
            val code = viewBinding3?.etVip?.text?.toString()?.trim()
            if(code.isNullOrEmpty()){
                ToasterUtilsI.warning(viewBinding3?.tvInput?.hint)
                return@setOnClickListener
            }
            val cardNo = RegexTextWatcher12.getFilteredText(code)
            // A successful card submission shows a toast and posts RunMainActivity to EventBus.
            homeFragment.payVipModel.rechargeCardApply(cardNo,{
                ToasterUtilsI.success("使用成功")
                //使用成功后，需要重进首页
                EventBus.getDefault().post(RunMainActivity())
            },{ it1 ->
                ToasterUtilsI.success("$it1")
            })
        }
    }
}
