/*
 * Builds the home screen of a MainActivity-hosted app: a cached view tree (Container) is filled
 * from fragment-scoped view models (Model, BannerModel) and an activity-scoped MainModel that it
 * observes. Data flows one way: MainModel.refresh and updateUser() trigger fetches, the models
 * emit LiveData, and observers notify adapters or toggle views. Most click handlers first pass
 * through checkLogin(), then open an activity or forward to a MainActivity method or footer tab.
 * The banner auto-scroll is driven by BannerModel and follows the lifecycle: it starts in onResume
 * and on idle pages, and is cancelled in onPause and while the user drags.
 */
package com.welvalor.wrongbook.main.home

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.welvalor.wrongbook.book.problem.WrongProblemActivity
import com.welvalor.wrongbook.book.select2.PrintSelectActivity
import com.welvalor.wrongbook.book.statistics.month.Model as StatisticsModel
import com.welvalor.wrongbook.core.adapter.IndicatorAdapter
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.isFirst
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.model.reviewModeHuawei
import com.welvalor.wrongbook.core.model.showHelpAnimation
import com.welvalor.wrongbook.core.model.userAvatar
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.model.userVip
import com.welvalor.wrongbook.core.web.html.WebActivity
import com.welvalor.wrongbook.main.MainActivity
import com.welvalor.wrongbook.main.Model as MainModel
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.home.adapter.BannerAdapter
import com.welvalor.wrongbook.main.home.adapter.PaperAdapter
import com.welvalor.wrongbook.main.home.adapter.RecommendAdapter
import com.welvalor.wrongbook.main.home.adapter.SubjectAdapter
import com.welvalor.wrongbook.main.home.adapter.bean.Banner
import com.welvalor.wrongbook.main.home.adapter.bean.Paper
import com.welvalor.wrongbook.main.home.adapter.bean.Recommend
import com.welvalor.wrongbook.mine.cls.ClassActivity
import com.welvalor.wrongbook.mine.detail.edit.grade.GradeActivity
import com.welvalor.wrongbook.mine.subject.SubjectManagementActivity
import com.welvalor.wrongbook.recommend.ai.AIActivity
import com.welvalor.wrongbook.recommend.ai.generate.GenerateActivity
import com.welvalor.wrongbook.recommend.ai.look.LookActivity
import com.welvalor.wrongbook.recommend.learning.LearningActivity
import com.welvalor.wrongbook.recommend.weaknesses.WeaknessesActivity
import com.welvalor.wrongbook.word.paper.PaperActivity
import com.welvalor.wrongbook.word.practice.error.ErrorActivity
import com.welvalor.wrongbook.word.practice.expand.ExpandActivity
import com.welvalor.wrongbook.word.practice.formula.FormulaActivity
import com.welvalor.wrongbook.word.practice.history.HistoryActivity
import com.welvalor.wrongbook.word.practice.tips.TipsActivity
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.CirclePictureDrawable

/**
 * Passed as the listener to all four adapters, so their item clicks arrive in the on...Click
 * overrides below.
 */
class HomeFragment :
    Fragment(),
    SubjectAdapter.Listener,
    RecommendAdapter.Listener,
    PaperAdapter.Listener,
    BannerAdapter.Listener {

    /**
     * Built once per fragment instance from the activity context, so onCreateView returns the same
     * view tree after the view is recreated.
     */
    private val content by lazy {
        Container(requireActivity())
    }
    private val bannerModel by viewModels<BannerModel>()
    private val model by viewModels<Model>()
    private val statisticsModel by viewModels<StatisticsModel>()
    /**
     * Scoped to the hosting activity, so user, vip and refresh events are shared with that
     * activity rather than owned by this fragment.
     */
    private val homeModel by activityViewModels<MainModel>()
    private val indicatorAdapter: IndicatorAdapter by lazy {
        IndicatorAdapter()
    }
    private val bannerAdapter: BannerAdapter by lazy {
        // Gets bannerModel.banners once; later refreshes only call notifyDataSetChanged and never
        // hand over a new collection.
        BannerAdapter(bannerModel.banners, this)
    }
    private val subjectAdapter: SubjectAdapter by lazy {
        SubjectAdapter(model.subject, this)
    }
    private val recommendAdapter: RecommendAdapter by lazy {
        RecommendAdapter(model.recommend, this)
    }
    private val paperAdapter: PaperAdapter by lazy {
        PaperAdapter(model.paper, this)
    }
    /**
     * Kept so the callback from an earlier onViewCreated can be unregistered, because the cached
     * content survives view recreation.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * The launcher bitmap is decoded once and reused as both placeholder and error image, so a
     * failed avatar load still shows a circle.
     */
    private val circleOptions by lazy {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
        val drawable = CirclePictureDrawable(bitmap)
        RequestOptions().priority(Priority.HIGH)
            .placeholder(drawable)
            .error(drawable)
            .circleCrop()
    }

    /**
     * Hands back the cached content rather than inflating a new view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshHelpIcon()

        // The emitted value is ignored; updateUser re-reads the login state and user fields
        // itself.
        homeModel.user.observe(viewLifecycleOwner) {
            updateUser()
        }
        // Reads userVip, not the emitted value, so onResume can post any value just to make this
        // observer check the flag again.
        homeModel.vip.observe(viewLifecycleOwner) {
            if (userVip) {
                content.scroll.content.vipOpen.isGone = true
            } else {
                content.scroll.content.vipOpen.isVisible = true
            }

            content.scroll.content.practice.requestLayout()
        }
        // Each refresh event reloads the banners and the notice; user data is loaded separately
        // through updateUser.
        homeModel.refresh.observe(viewLifecycleOwner) {
            bannerModel.getBanner()
            model.getNotice()
        }

        model.notice.observe(viewLifecycleOwner) {
            content.scroll.content.practice.announcementDes.text = it
        }
        // Without this, every recreated view would add another callback to the same pager, and
        // each page change would update the indicator more than once.
        pageChangeCallback?.let { content.scroll.content.banner.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Both indices follow the shown page, so a manual swipe and an auto-scroll leave
                // the indicator in the same state.
                bannerModel.bannerIndex = position
                bannerModel.indicatorIndex = position
                indicatorAdapter.selectedIndex = bannerModel.indicatorIndex
                indicatorAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The timer restarts only once the pager is idle, and it is cancelled on drag or
                // settle so auto-scroll does not fight a swipe.
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE ->
                        bannerModel.startScroll()
                    ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING ->
                        bannerModel.cancelScroll()
                }
            }
        }.also { content.scroll.content.banner.registerOnPageChangeCallback(it) }
        content.scroll.content.indicator.adapter = indicatorAdapter
        content.scroll.content.banner.adapter = bannerAdapter
        // Smooth-scrolls to bannerIndex; the onPageSelected that follows writes the position back
        // into both indices.
        bannerModel.indicatorRefresh.observe(viewLifecycleOwner) {
            content.scroll.content.banner.setCurrentItem(bannerModel.bannerIndex, true)
        }
        // After a banner reload the indicator takes the new count, the pager jumps to bannerIndex
        // without animation, and auto-scroll starts again.
        bannerModel.bannerRefresh.observe(viewLifecycleOwner) {
            indicatorAdapter.selectedIndex = bannerModel.indicatorIndex
            indicatorAdapter.count = bannerModel.bannerCount
            bannerAdapter.notifyDataSetChanged()
            content.scroll.content.banner.setCurrentItem(bannerModel.bannerIndex, false)
            bannerModel.startScroll()
        }
        model.efforts.observe(viewLifecycleOwner) {
        }
        // In reviewMode the notice entry and its dot keep their current visibility whatever the
        // value is.
        model.classNotice.observe(viewLifecycleOwner) {
            if (reviewMode) {
                return@observe
            }

            content.notice.isVisible = it
            content.noticePoint.isVisible = it
        }
        // Only the subject list ends the loading state; the recommend and paper lists just redraw.
        model.subjectSuccess.observe(viewLifecycleOwner) {
            subjectAdapter.notifyDataSetChanged()
            hideLoading()
        }
        model.recommendSuccess.observe(viewLifecycleOwner) {
            recommendAdapter.notifyDataSetChanged()
        }
        model.paperSuccess.observe(viewLifecycleOwner) {
            paperAdapter.notifyDataSetChanged()
        }

        // The spinner is hidden at once rather than when data arrives, and the reload itself is
        // only updateUser.
        content.scroll.setOnRefreshListener {
            content.scroll.isRefreshing = false
            downPullRefresh()
        }

        // Forwards to the activity's "mine" footer tab, so tab switching stays with the activity;
        // if the host is not a MainActivity, nothing happens.
        content.avatar.setOnClickListener {
            val activity = activity
            if (activity is MainActivity) {
                activity.container.footer.mineClick.callOnClick()
            }
        }

        // checkLogin returns true when the user is logged out, after asking the activity to log
        // in, so this and every guarded handler stops there.
        content.grade.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }

            startActivity(Intent(activity, GradeActivity::class.java))
        }
        content.scan.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }

            // If all three permissions are already held, the QR scanner opens at once; otherwise
            // they are requested and the scanner opens only from the callback.
            if (XXPermissions.isHasPermission(
                    requireActivity(),
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA",
                )
            ) {
                val activity = requireActivity()
                if (activity is MainActivity) {
                    activity.openQR()
                }
            } else
                XXPermissions.with(requireActivity())
                    .permission(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                    )
                    .request(
                        object : OnPermission {
                            override fun hasPermission(granted: List<String>, isAll: Boolean) {
                                // Opens the scanner only when every permission was granted; a
                                // partial grant does nothing.
                                if (isAll) {
                                    val activity = requireActivity()
                                    if (activity is MainActivity) {
                                        activity.openQR()
                                    }
                                }
                            }

                            // Any denial, whether or not it was quick, shows a toast and sends the
                            // user to the app's system permission settings.
                            override fun noPermission(denied: List<String>, quick: Boolean) {
                                Toast.info("请先获取权限")
                                XXPermissions.gotoPermissionSettings(requireActivity())
                            }
                        }
                    )
        }
        content.contact.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }

            val activity = activity
            if (activity is MainActivity) {
                // The activity opens this page path with its own openWXMiniProgram method.
                activity.openWXMiniProgram("/pages/group/index")
            }
        }
        content.notice.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }

            startActivity(Intent(activity, ClassActivity::class.java))
        }
        content.help.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }

            // Clears the flag before refreshing, so the icon switches from the animated GIF to the
            // static drawable for later views as well.
            showHelpAnimation = false
            refreshHelpIcon()
            HelpDialog.show(
                childFragmentManager,
                R.raw.video_problem_camera
            )
        }
        // Reuses the contact button's handler, which runs its own login check again.
        content.scroll.content.banner3.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }

            content.contact.callOnClick()
        }
        content.scroll.content.vipOpen.button.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }

            // The pay screen is looked up by class name at runtime, so this module needs no
            // compile-time reference to it; Class.forName throws ClassNotFoundException if that
            // class is not on the classpath.
            startActivity(Intent(requireActivity(), Class.forName("com.welvalor.wrongbook.pay.vip.PayVipActivity")))
        }
        // Each material tile opens its own screen after the login check; context?. skips the
        // launch if the fragment is detached.
        content.scroll.content.material.apply {
            history.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                context?.startActivity(Intent(context, HistoryActivity::class.java))
            }
            error.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                context?.startActivity(Intent(context, ErrorActivity::class.java))
            }
            formula.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                context?.startActivity(Intent(context, FormulaActivity::class.java))
            }
            expand.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                context?.startActivity(Intent(context, ExpandActivity::class.java))
            }
            tips.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                context?.startActivity(Intent(context, TipsActivity::class.java))
            }
        }
        content.scroll.content.practice.apply {
            weaknesses.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                context?.startActivity(Intent(context, WeaknessesActivity::class.java))
            }
            // Opens the camera flow through the activity's permission check; the paper button
            // below uses the same entry with true.
            problem.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                val activity = activity
                if (activity is MainActivity) {
                    activity.checkCameraPermissionsAndOpen()
                }
            }
            paper.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                val activity = activity
                if (activity is MainActivity) {
                    activity.checkCameraPermissionsAndOpen(true)
                }
            }
            // Switches to the activity's recommend footer tab instead of starting an activity.
            ai.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                val activity = activity
                if (activity is MainActivity) {
                    activity.container.footer.recommendClick.callOnClick()
                }
            }
        }
        content.scroll.content.tool.apply {
            paper.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                context?.startActivity(Intent(context, PaperActivity::class.java))
            }
            select.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                // Sums the string counts of every subject, e.g. "0" and "3" give 3 and open print
                // selection, while all "0" show the camera hint. If userSubject or its contents is
                // null, nothing happens, and a non-numeric count makes toInt throw
                // NumberFormatException.
                userSubject?.contents?.let { contents ->
                    var count = 0
                    contents.forEach {
                        count += it.count.toInt()
                    }
                    if (count > 0) {
                        context?.startActivity(Intent(context, PrintSelectActivity::class.java))
                    } else {
                        val activity = activity
                        if (activity is MainActivity) {
                            activity.showCameraHint()
                        }
                    }
                }
            }
            learning.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                context?.startActivity(Intent(context, LearningActivity::class.java))
            }
            // Unlike its siblings, this tile opens without a login check.
            recommend.setOnClickListener {
                context?.startActivity(Intent(context, AIActivity::class.java))
            }
        }
        // When reviewModeHuawei is set, three of these tiles go elsewhere (paper to LookActivity,
        // select to GenerateActivity, weaknesses to AIActivity); learning goes to the same place
        // in both modes.
        content.scroll.content.function.apply {
            paper.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                if (reviewModeHuawei) {
                    context?.startActivity(Intent(context, LookActivity::class.java))
                } else {
                    context?.startActivity(Intent(context, PaperActivity::class.java))
                }
            }
            select.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                if (reviewModeHuawei) {
                    context?.startActivity(Intent(context, GenerateActivity::class.java))
                } else {
                    // Same count rule as the tool section's select button.
                    userSubject?.contents?.let { contents ->
                        var count = 0
                        contents.forEach {
                            count += it.count.toInt()
                        }
                        if (count > 0) {
                            context?.startActivity(Intent(context, PrintSelectActivity::class.java))
                        } else {
                            val activity = activity
                            if (activity is MainActivity) {
                                activity.showCameraHint()
                            }
                        }
                    }
                }
            }
            weaknesses.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                if (reviewModeHuawei) {
                    context?.startActivity(Intent(context, AIActivity::class.java))
                } else {
                    context?.startActivity(Intent(context, WeaknessesActivity::class.java))
                }
            }
            learning.setOnClickListener {
                if (checkLogin()) {
                    return@setOnClickListener
                }

                context?.startActivity(Intent(context, LearningActivity::class.java))
            }
        }

        // The first load is triggered here only when isFirst() is false; otherwise this method
        // starts no refresh event.
        if (isFirst().not()) {
            homeModel.refresh.value = true
        }
    }

    /**
     * Picks the animated GIF or the static mipmap from showHelpAnimation, and sizes either one to
     * a 44dp square because setCompoundDrawables uses the bounds already set on the drawable.
     */
    private fun refreshHelpIcon() {
        val help = content.help
        if (showHelpAnimation) {
            // Glide decodes the GIF off the main thread and delivers it on the main thread, tied to
            // this fragment's lifecycle.
            Glide.with(this)
                .asGif()
                .load(R.drawable.ic_core_home_help)
                .into(object : CustomTarget<GifDrawable>() {
                    // The GIF is started by hand because a CustomTarget has no view to start the
                    // animation.
                    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                        resource.start()
                        resource.setBounds(0, getDp(0), getDp(44), getDp(44))
                        help.setCompoundDrawables(resource, null, null, null)
                    }

                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                    }
                })
        } else {
            val drawable = ResourcesCompat.getDrawable(help.resources, R.mipmap.ic_core_home_help, null)
            if (drawable != null) {
                drawable.setBounds(0, getDp(0), getDp(44), getDp(44))
                help.setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

    /**
     * Posting to vip re-runs the VIP check, and updateUser reloads user data every time the screen
     * comes back; the banner timer starts here and stops in onPause.
     */
    override fun onResume() {
        super.onResume()

        homeModel.vip.value = true
        content.scroll.content.material.refresh()
        updateUser()
        bannerModel.startScroll()
    }

    override fun onPause() {
        super.onPause()

        bannerModel.cancelScroll()
    }

    private fun downPullRefresh() {
        updateUser()
    }

    /**
     * The literal url "customer" goes to the contact handler instead of a web page; an empty url
     * does nothing.
     */
    override fun onBannerClick(banner: Banner) {
        if (banner.url == "customer") {
            content.contact.callOnClick()
        } else {
            if (banner.url.isNotEmpty()) {
                WebActivity.loadUrl(requireActivity(), banner.url)
            }
        }
    }

    /**
     * A subject with an empty id is the management entry and opens SubjectManagementActivity.
     */
    override fun onSubjectClick(subject: Content) {
        if (checkLogin()) {
            return
        }

        if (subject.id == "") {
            startActivity(Intent(activity, SubjectManagementActivity::class.java))
        } else {
            // The count is compared as a string, so only exactly "0" shows the camera hint; any
            // other value opens the wrong-problem list with the subject's id and des.
            if (subject.count == "0") {
                val activity = activity
                if (activity is MainActivity) {
                    activity.showCameraHint()
                }
            } else {
                startActivity(
                    Intent(activity, WrongProblemActivity::class.java)
                        .putExtra("subjectId", subject.id)
                        .putExtra("subjectName", subject.des)
                )
            }
        }
    }

    override fun onRecommendClick(subject: Recommend) {
    }

    /**
     * The paper item itself is ignored; any click switches to the activity's word footer tab.
     */
    override fun onPaperClick(subject: Paper) {
        val activity = activity
        if (activity is MainActivity) {
            activity.container.footer.wordClick.callOnClick()
        }
    }

    /**
     * When logged in, this picks which banner shows, fires every user-specific fetch and loads the
     * avatar and grade text; when logged out, it loads only subjects and shows the launcher image
     * and a login prompt.
     */
    private fun updateUser() {
        if (isLogin()) {
            // The image banner and its indicator are replaced by banner2 when the selected grade's
            // des equals this literal or reviewMode is on.
            if ((userGradeSelected?.des == "驾考") || reviewMode) {
                // isInvisible hides the view but keeps its layout space, unlike isGone.
                content.scroll.content.banner.isInvisible = true
                content.scroll.content.indicator.isInvisible = true
                content.scroll.content.banner2.isVisible = true
            } else {
                content.scroll.content.banner.isVisible = true
                content.scroll.content.indicator.isVisible = true
                content.scroll.content.banner2.isInvisible = true
            }
            model.getEfforts()
            model.getClassNotice()
            // getSubject runs only from getSubjectWrongTopic's callback, so subjects are loaded
            // after the wrong-topic data; the calls after it are not ordered against each other.
            model.getSubjectWrongTopic {
                model.getSubject()
            }
            model.getRecommend()
            model.getMonthStatistics()
            model.getPaper()
            Glide.with(content.avatar)
                .load(userAvatar)
                .apply(circleOptions)
                .into(content.avatar)
            content.grade.text = userGradeSelected?.des ?: ""
        } else {
            model.getSubject()
            content.avatar.setImageDrawable(
                CirclePictureDrawable(
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
                )
            )
            content.grade.text = "点击登录"
        }
    }

    /**
     * True means "blocked": the user is logged out, and login() was requested if the host is a
     * MainActivity. The method returns true even when no login was started.
     */
    private fun checkLogin(): Boolean {
        if (isLogin().not()) {
            val activity = requireActivity()
            if (activity is MainActivity) {
                activity.login()
            }

            return true
        }

        return false
    }

    /**
     * Hands the fragment's Model to the base Fragment class.
     */
    override val baseModel: com.welvalor.wrongbook.core.base.Model
        get() = model
}
