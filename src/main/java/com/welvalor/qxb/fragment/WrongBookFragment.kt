/*
 * Runs a home screen that shows a banner carousel with a page indicator, a subject list, paper
 * lists, monthly statistics and a notice, all fed by view models. The adapters wrap the models'
 * own lists, so each LiveData observer only toggles visibility and calls notifyDataSetChanged.
 * onViewCreated wires the adapters, observers and click handlers once. updateUser then starts the
 * model requests, and their results come back through those observers. onResume and onPause start
 * and stop the banner's automatic scrolling, and the activity-scoped homeModel lets the host
 * activity push user changes and refresh requests into this screen.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.ClassActivity
import com.welvalor.qxb.activity.CorrectingActivity2
import com.welvalor.qxb.activity.GradeActivity
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.activity.PaperActivity4
import com.welvalor.qxb.activity.PaperDetailActivity2
import com.welvalor.qxb.activity.PrintSelectActivity
import com.welvalor.qxb.activity.StatisticsActivity3
import com.welvalor.qxb.activity.SubjectManagementActivity
import com.welvalor.qxb.activity.WrongProblemActivity
import com.welvalor.qxb.adapter.BannerAdapter
import com.welvalor.qxb.adapter.BookFragmentAdapter
import com.welvalor.qxb.adapter.IndicatorAdapter
import com.welvalor.qxb.adapter.PaperAdapter6
import com.welvalor.qxb.adapter.SubjectAdapter5
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Banner
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper4
import com.welvalor.qxb.container.WrongBookFragmentContainer
import com.welvalor.qxb.dialog.GradeNormalDialog
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.mmkv.isFirst
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.isUserIsComment
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.showHelp
import com.welvalor.qxb.mmkv.showHelpAnimation
import com.welvalor.qxb.mmkv.userAvatar
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.BookFragmentBannerModel
import com.welvalor.qxb.model.BookFragmentModel
import com.welvalor.qxb.model.MainActivityModel
import com.welvalor.qxb.model.ProblemFragment2Model
import com.welvalor.qxb.response.GetPaper
import com.welvalor.qxb.web.WebActivity
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CirclePictureDrawable
import com.evrorel.extension.date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the subject, paper and banner adapter listener interfaces, so those adapters call
 * back into this class for item clicks.
 */
class WrongBookFragment : BaseFragment(), SubjectAdapter5.Listener, BookFragmentAdapter.Listener, BannerAdapter.Listener {
    /**
     * Built on first access from the host activity and returned as the root view by onCreateView,
     * so every view reference below goes through this container.
     */
    internal val content by lazy { WrongBookFragmentContainer(requireActivity()) }
    private val bannerModel: BookFragmentBannerModel by viewModels()
    internal val model: BookFragmentModel by viewModels()
    /**
     * Scoped to the activity rather than the fragment, so its yhltsl, user and refresh LiveData
     * carry events that the host activity raises.
     */
    private val homeModel: MainActivityModel by activityViewModels()
    internal val paperModel: ProblemFragment2Model by viewModels()

    private val indicatorAdapter by lazy { IndicatorAdapter() }
    /**
     * The banner, subject and paper adapters hold the models' list objects directly, so the models
     * must update those same lists in place for notifyDataSetChanged to show the change.
     */
    private val bannerAdapter: BannerAdapter by lazy { BannerAdapter(bannerModel.banners, this) }
    private val subjectAdapter: SubjectAdapter5 by lazy { SubjectAdapter5(model.subject, this) }
    private val paperAdapter: BookFragmentAdapter by lazy { BookFragmentAdapter(model.paper, this) }
    /**
     * Decodes the launcher bitmap once and uses it as both placeholder and error image for the
     * circular avatar load; updateUser uses the same bitmap for the logged-out avatar.
     */
    private val circleOptions: RequestOptions by lazy {
        val drawable = CirclePictureDrawable(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect))
        RequestOptions().priority(Priority.HIGH).placeholder(drawable).error(drawable).circleCrop()
    }

    /**
     * No inflation happens here; the lazily built container is the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshHelpIcon()
        // For non-VIP users, a value of 10 or more clears the hint flag for good; for example, 9
        // leaves the hint alone and 10 hides it. updateUser reads the same flag before it shows
        // the hint again.
        homeModel.yhltsl.observe(viewLifecycleOwner) {
            if (!userVip) {
                if (it >= 10) {
                    MMKVUtils.putBoolean("book_subject_hint_show", false)
                    content.swipeRefreshLayout.content.subjectTitle.hintButton.visibility = View.GONE
                    //重新绘制
                    content.swipeRefreshLayout.content.rvSubject.invalidate()
                }
            }
        }
        homeModel.user.observe(viewLifecycleOwner) {
            updateUser()
        }
        // Only the banner and the notice reload here; everything else reloads through updateUser.
        homeModel.refresh.observe(viewLifecycleOwner) {
            // 自动刷新
            bannerModel.getBanner()
            model.getNotice()
        }
        // Keeps bannerIndex and indicatorIndex equal to the selected page and moves the indicator
        // highlight. Automatic scrolling pauses while the user drags or the pager settles, and it
        // resumes once the pager is idle.
        content.swipeRefreshLayout.content.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bannerModel.bannerIndex = position
                bannerModel.indicatorIndex = position

                indicatorAdapter.selectedIndex = bannerModel.indicatorIndex
                indicatorAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> {
                        bannerModel.cancelScroll()
                    }

                    ViewPager2.SCROLL_STATE_IDLE -> {
                        bannerModel.startScroll()
                    }
                }
            }
        })
        content.swipeRefreshLayout.content.indicator.adapter = indicatorAdapter
        content.swipeRefreshLayout.content.banner.adapter = bannerAdapter
        content.swipeRefreshLayout.content.rvSubject.adapter = subjectAdapter
        content.swipeRefreshLayout.content.paper.recyclerView.adapter = paperAdapter
        // Moves the pager when the model changes bannerIndex. The page change then runs
        // onPageSelected, which also updates the indicator.
        bannerModel.indicatorRefresh.observe(viewLifecycleOwner) {
            content.swipeRefreshLayout.content.banner.currentItem = bannerModel.bannerIndex
        }
        // After the banner list changes, the indicator gets its count and selection first. The
        // pager then jumps to bannerIndex without animation, and scrolling restarts.
        bannerModel.bannerRefresh.observe(viewLifecycleOwner) {
            indicatorAdapter.selectedIndex = bannerModel.indicatorIndex
            indicatorAdapter.count = bannerModel.bannerCount
            bannerAdapter.notifyDataSetChanged()
            content.swipeRefreshLayout.content.banner.setCurrentItem(bannerModel.bannerIndex, false)
            bannerModel.startScroll()
        }
        model.notice.observe(viewLifecycleOwner) {
            content.swipeRefreshLayout.content.announcementDes.text = it
        }
        model.efforts.observe(viewLifecycleOwner) {
            content.swipeRefreshLayout.content.statistics.count.text = it
        }
        model.classNotice.observe(viewLifecycleOwner) {
            // In review mode the notice entry and its dot keep whatever visibility they already
            // have.
            if (reviewMode) return@observe
            content.notice.visibility = if (it) View.VISIBLE else View.GONE
            content.noticePoint.visibility = if (it) View.VISIBLE else View.GONE
        }
        model.subjectSuccess.observe(viewLifecycleOwner) {
            subjectAdapter.notifyDataSetChanged()
            // The loading state ends only when the subject list arrives, not when other requests
            // finish.
            hideLoading()
        }
        model.monthStatistics.observe(viewLifecycleOwner) {
            content.swipeRefreshLayout.content.statistics.apply {
                // A null count from the server shows as 0.
                add.text = (it.errorStemNum ?: 0).toString()
                review.text = (it.errorStemViewNum ?: 0).toString()
                drill.text = (it.similarStemNum ?: 0).toString()
            }
        }
        model.paperSuccess.observe(viewLifecycleOwner) {
            // The paper section is hidden when the list is empty, so it never shows as a blank
            // card.
            if (model.paper.isEmpty()) {
                content.swipeRefreshLayout.content.paper.visibility = View.GONE
            } else {
                content.swipeRefreshLayout.content.paper.visibility = View.VISIBLE
            }
            paperAdapter.notifyDataSetChanged()
        }
        // 滚动时渐变顶部背景
        content.swipeRefreshLayout.scroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= 224.dp) {
                content.topBackground.alpha = 1f
            } else {
                content.topBackground.alpha = (scrollY / 224f.dp)
            }
        })
        content.swipeRefreshLayout.setOnRefreshListener {
            // The spinner clears at once, because the refresh only starts requests through
            // updateUser and does not wait for them.
            content.swipeRefreshLayout.isRefreshing = false
            downPullRefresh()
        }
        content.avatar.setOnClickListener {
            // The avatar works only inside MainActivity, where it simulates a tap on the bottom
            // bar's mine tab; in any other host it does nothing.
            mActivity?.apply {
                //底部导航栏
                if (this is MainActivity) {
                    mainContainer.footer.mineClick.callOnClick()
                }
            }
        }
        content.grade.setOnClickListener {
            // checkLogin returns true when the user is not logged in, after it has started the
            // login flow, so each guarded handler stops there.
            if (checkLogin()) return@setOnClickListener
            startActivity(GradeActivity.getIntent(mActivity))
        }
        content.swipeRefreshLayout.content.subjectTitle.grade.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            LogUtils.error("isUserIsComment(): $isUserIsComment")
            // The dialog starts from the current grade id. Its callback runs updateUser, which
            // reads userGradeSelected again and reloads the grade-dependent data.
            GradeNormalDialog(
                model.grade.id, true, true, true, { updateUser() }
            ).show(childFragmentManager)
        }
        // Closing the hint by hand clears the flag for good, not only for today.
        content.swipeRefreshLayout.content.subjectTitle.hintButton.setOnClickListener {
            MMKVUtils.putBoolean("book_subject_hint_show", false)
            content.swipeRefreshLayout.content.subjectTitle.hintButton.visibility = View.GONE
            //重新绘制
            content.swipeRefreshLayout.content.rvSubject.invalidate()
        }
        content.scan.setOnClickListener {
            if (checkLogin()) return@setOnClickListener

            // Without the camera permission, the explanation dialog shows first and openQR runs
            // only from its confirm button. With the permission already granted, openQR runs at
            // once.
            if (!XXPermissions.isGranted(requireActivity(), Permission.CAMERA)) {
                HintDialog6(
                    "相机权限", "“${AppUtils.getAppName()}”需要相机权限用于扫描并识别试卷。", sure = {
                        (requireActivity() as? MainActivity)?.openQR()
                    }
                ).show(childFragmentManager)
                return@setOnClickListener
            }

            (requireActivity() as? MainActivity)?.openQR()
        }
        // The banner with the "customer" url and the advertising card reuse this dialog through
        // callOnClick.
        content.contact.setOnClickListener {
            HintDialog6(
                "温馨提示", "即将跳转微信小程序联系客服。", sure = {}
            ).show(childFragmentManager)
        }
        content.notice.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, ClassActivity::class.java))
        }
        content.help.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            // The help animation flag is cleared before the icon refresh, so the icon reflects the
            // new state before the dialog opens.
            showHelpAnimation = false
            refreshHelpIcon()
            HelpDialog.show(childFragmentManager, 5)
        }
        // The two shortcuts differ only in the argument passed to checkCameraPermissionsAndOpen, 0
        // here and 5 for the paper shortcut below.
        content.swipeRefreshLayout.content.subjectTitle.problem.setOnClickListener {
            mActivity?.apply {
                if (this is MainActivity) {
                    checkCameraPermissionsAndOpen(0)
                }
            }
        }
        content.swipeRefreshLayout.content.subjectTitle.paper.setOnClickListener {
            mActivity?.apply {
                if (this is MainActivity) {
                    checkCameraPermissionsAndOpen(5)
                }
            }
        }

        // Adds up the subject counts parsed as integers. With counts "0" and "3" the sum is 3, so
        // print selection opens; when every count is 0 the camera hint shows instead. If
        // userSubject or its contents is null, nothing happens.
        content.swipeRefreshLayout.content.subjectTitle.button.setOnClickListener {
            userSubject?.contents?.also { contents ->
                if (contents.sumOf { it.count.toInt() } > 0) {
                    startActivity(Intent(activity, PrintSelectActivity::class.java))
                } else {
                    mActivity?.apply {
                        if (this is MainActivity) {
                            showCameraHint()
                        }
                    }
                }
            }
        }
        // The arrow's selected state picks the layout: when selected, the list is a 3-column grid;
        // when not, it is a horizontal list. The label text switches along with it.
        content.swipeRefreshLayout.content.arrowClick.setOnClickListener {
            content.swipeRefreshLayout.content.arrow.apply {
                isSelected = !isSelected
                if (isSelected) {
                    content.swipeRefreshLayout.content.arrowDes.text = "收起"
                    content.swipeRefreshLayout.content.rvSubject.layoutManager = GridLayoutManager(requireActivity(), 3)
                } else {
                    content.swipeRefreshLayout.content.arrowDes.text = "展开"
                    content.swipeRefreshLayout.content.rvSubject.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                }
            }
        }
        content.swipeRefreshLayout.content.help.apply {
            button.setOnClickListener {
                // Clearing showHelp keeps the card hidden on later updateUser calls, because
                // updateUser shows it only while showHelp is true.
                showHelp = false
                content.swipeRefreshLayout.content.help.visibility = View.GONE
            }
            picture.setOnClickListener {
                // Tapping the card picture forwards to the top help button, so it passes the same
                // login check and clears the animation flag.
                content.help.callOnClick()
            }
        }
        content.swipeRefreshLayout.content.advertising.setOnClickListener {
            content.contact.callOnClick()
        }
        content.swipeRefreshLayout.content.tutorial.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(mActivity, com.welvalor.qxb.activity.TutorialActivity::class.java))
        }
        content.swipeRefreshLayout.content.statistics.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            StatisticsActivity3.start(mActivity)
        }
        content.swipeRefreshLayout.content.paper.arrowDes.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            // Opens the paper list for the first saved subject. Grade extras fall back to empty
            // values when no grade is selected, and nothing opens when the subject list is empty
            // or null.
            userSubject?.contents?.also {
                if (it.isNotEmpty()) {
                    val subjectId = it[0].id
                    val subjectName = it[0].des
                    startActivity(
                        Intent(mActivity, PaperActivity4::class.java).putExtra("problem", "all").putExtra("gradeId", userGradeSelected?.id ?: "").putExtra("gradeName", userGradeSelected?.des ?: "").putExtra("subjectId", subjectId).putExtra("subjectName", subjectName).putExtra("type", 0)
                    )

                }
            }
        }
        // The subject list starts expanded as a grid, matching the selected arrow, so the first
        // toggle collapses it.
        content.swipeRefreshLayout.content.arrow.isSelected = true
        content.swipeRefreshLayout.content.arrowDes.text = "收起"
        content.swipeRefreshLayout.content.rvSubject.layoutManager = GridLayoutManager(requireActivity(), 3)

        // This list reads paperModel.paper. A tap opens the paper detail, where isCorrect is true
        // when checkNoNum is 0 or null. A long press asks for confirmation and then deletes the
        // paper by its name. The more and Paper4 callbacks do nothing here.
        content.swipeRefreshLayout.content.zjjl.content.adapter = PaperAdapter6(paperModel.paper, object : BookFragmentAdapter.Listener, PaperAdapter6.Listener {
            override fun onPaperClick(paper: GetPaper.GetPaperItem) {
                startActivity(
                    Intent(mActivity, PaperDetailActivity2::class.java).putExtra("title", paper.paperName).putExtra("name", paper.subjectName).putExtra("isCorrect", (paper.checkNoNum ?: 0) == 0)
                )
            }

            override fun correctingPaper(paper: GetPaper.GetPaperItem) {
                startActivity(
                    Intent(mActivity, CorrectingActivity2::class.java).putExtra("title", paper.paperName).putExtra("home", true)
                )
            }

            override fun more() {

            }

            override fun onPaperClick(subject: Paper4) {
            }
        }, singleTapUp = {
            startActivity(
                Intent(mActivity, PaperDetailActivity2::class.java).putExtra("title", it.paperName).putExtra("name", it.subjectName).putExtra("isCorrect", (it.checkNoNum ?: 0) == 0)
            )
        }, longPress = {
            HintDialog("确认删除试卷 ？", sure = {
                paperModel.delete(it.paperName ?: "")
            }).show(childFragmentManager)
        })
        // Same empty-list rule as the first paper section, applied to the paperModel list.
        paperModel.paperSuccess.observe(viewLifecycleOwner) {
            if (paperModel.paper.isEmpty()) {
                content.swipeRefreshLayout.content.zjjl.visibility = View.GONE
            } else {
                content.swipeRefreshLayout.content.zjjl.visibility = View.VISIBLE
            }
            content.swipeRefreshLayout.content.zjjl.content.adapter?.notifyDataSetChanged()
        }

        // Setting refresh triggers the observer above, which loads the banner and the notice. This
        // runs only when isFirst is false.
        if (!isFirst) {
            homeModel.refresh.value = true
        }
    }

    /**
     * Runs updateUser each time the screen comes back, so login, grade and subject changes made
     * elsewhere show up. After 3.5 seconds it stores the current date and hides the hint on the
     * main thread. Because updateUser shows the hint only when the stored date differs from date,
     * the hint shows at most once per date.
     */
    override fun onResume() {
        super.onResume()
        updateUser()
        bannerModel.startScroll()

        GlobalScope.launch(Dispatchers.IO) {
            delay(3500)
            MMKVUtils.putString("book_subject_hint_show_date", date)
            launch(Dispatchers.Main) {
                content.swipeRefreshLayout.content.subjectTitle.hintButton.visibility = View.GONE
                content.swipeRefreshLayout.content.rvSubject.invalidate()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops automatic scrolling so it does not run while the screen is not visible; onResume
        // starts it again.
        bannerModel.cancelScroll()
    }

    /**
     * 下拉刷新
     */
    private fun downPullRefresh() {
        updateUser()
    }

    override fun onBannerClick(banner: Banner) {
        // A url of "customer" opens the contact dialog, an empty url is ignored, and any other url
        // opens in the web page screen.
        if (banner.url == "customer") {
            content.contact.callOnClick()
        } else if (banner.url.isNotEmpty()) {
            WebActivity.loadUrl(requireActivity(), banner.url)
        }
    }

    override fun onSubjectClick(subject: Content) {
        if (checkLogin()) return
        // Any subject tap also stores the date, so the hint stays hidden for the rest of that
        // date.
        MMKVUtils.putString("book_subject_hint_show_date", date)
        content.swipeRefreshLayout.content.subjectTitle.hintButton.visibility = View.GONE
        //重新绘制
        content.swipeRefreshLayout.content.rvSubject.invalidate()
        // An empty id marks the entry that opens subject management, not a real subject.
        if (subject.id == "") {
            startActivity(
                Intent(mActivity, SubjectManagementActivity::class.java)
            )
        } else {
            // The count is compared as a string, so only exactly "0" shows the camera hint; any
            // other value opens the wrong-problem list for that subject.
            if (subject.count == "0") {
                mActivity?.apply {
                    if (this is MainActivity) {
                        showCameraHint()
                    }
                }
            } else {
                WrongProblemActivity.start(mActivity, subject.id, subject.des)
            }
        }
    }

    override fun onPaperClick(subject: Paper4) {
        // subject.id is passed as both the problem and the subjectId extra.
        startActivity(
            Intent(mActivity, PaperActivity4::class.java).putExtra("problem", subject.id).putExtra("gradeId", userGradeSelected?.id ?: "").putExtra("gradeName", userGradeSelected?.des ?: "").putExtra("subjectId", subject.id).putExtra("subjectName", subject.des).putExtra("type", 0)
        )
    }

    /**
     * Gives BaseFragment the model whose state it works with.
     */
    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * Resets the screen for the current login state. Both review-mode branches hide the tutorial
     * and show the advertising card; they differ only in whether the help card follows showHelp.
     * When logged in, it starts every data request. When logged out, it loads only the subjects
     * and hides the statistics and paper sections.
     */
    internal fun updateUser() {
        if (reviewMode) {
            content.swipeRefreshLayout.content.tutorial.visibility = View.GONE
            content.swipeRefreshLayout.content.help.visibility = View.GONE
            content.swipeRefreshLayout.content.advertising.visibility = View.VISIBLE
        } else {
            content.swipeRefreshLayout.content.tutorial.visibility = View.GONE
            content.swipeRefreshLayout.content.help.visibility = if (showHelp) View.VISIBLE else View.GONE
            content.swipeRefreshLayout.content.advertising.visibility = View.VISIBLE
        }

        if (isLogin) {
            content.swipeRefreshLayout.content.banner.visibility = View.VISIBLE
            content.swipeRefreshLayout.content.indicator.visibility = View.VISIBLE
            // INVISIBLE keeps the space banner2 occupies, so the layout does not shift when the
            // banner shows.
            content.swipeRefreshLayout.content.banner2.visibility = View.INVISIBLE

            content.swipeRefreshLayout.content.tutorial.icon.setImageResource(R.drawable.ic_main_home_tutorial)
            model.getEfforts()
            model.getClassNotice()
            // model.grade is taken from userGradeSelected first, so these requests use the
            // current grade.
            model.grade = userGradeSelected ?: Content()
            // With a grade id, the papers and wrong-topic counts are filtered by that grade.
            // Either way, getSubject runs only in the callback, so the subject list loads after
            // the counts.
            if (model.grade.id.isNotEmpty()) {
                paperModel.gradeId = model.grade.id
                model.getSubjectWrongTopic(model.grade.id) {
                    model.getSubject()
                }
            } else {
                model.getSubjectWrongTopic {
                    model.getSubject()
                }
            }
            model.getMonthStatistics()
            model.getPaper()
            // Asks the paper model for its papers with 999 as the argument.
            paperModel.getPaper(999)

            Glide.with(content.avatar).load(userAvatar).apply(circleOptions).into(content.avatar)
            content.grade.text = model.grade.des
            // An empty grade name shows a prompt to set the grade instead of a blank label.
            content.swipeRefreshLayout.content.subjectTitle.grade.text = model.grade.des.isEmpty().let {
                if (it) {
                    "请设置年级"
                } else {
                    model.grade.des
                }
            }
            content.swipeRefreshLayout.content.statistics.visibility = View.VISIBLE
            // Shows the hint only while its flag is still true and the stored date differs from
            // date. This method never hides it.
            if (MMKVUtils.getBoolean("book_subject_hint_show", true) && MMKVUtils.getString("book_subject_hint_show_date", "") != date) {
                content.swipeRefreshLayout.content.subjectTitle.hintButton.visibility = View.VISIBLE
            }
        } else {
            model.getSubject()
            content.avatar.setImageDrawable(CirclePictureDrawable(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)))
            content.grade.text = "点击登录"
            content.swipeRefreshLayout.content.statistics.visibility = View.GONE
            content.swipeRefreshLayout.content.paper.visibility = View.GONE
        }
    }

    /**
     * Starts the login flow when needed and returns true to mean the caller must stop; it returns
     * false only when the user is logged in.
     */
    private fun checkLogin(): Boolean {
        if (!isLogin) {
            (requireActivity() as? MainActivity)?.login()
            return true
        }
        return false
    }

    private fun refreshHelpIcon() {
    }
}
