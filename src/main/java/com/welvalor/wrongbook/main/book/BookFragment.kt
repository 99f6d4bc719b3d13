/*
 * Drives the home tab: the fragment returns one reused Container as its view, binds adapters to
 * lists held by the fragment-scoped models, and redraws sections when the models' LiveData fire.
 * Data loading runs through updateUser, which is called on every resume, on each user change from
 * the activity-shared homeModel and on pull-to-refresh; banner and notice loads instead follow
 * homeModel.refresh. Banner auto-scroll is started on resume, on idle and after new banners, and
 * cancelled on pause or while the pager is dragged or settling. Most click handlers first call
 * checkLogin and stop if it has sent the user to log in. Globals imported from core.model, such as
 * showHelp, showHelpAnimation and reviewMode, are read and written here.
 */
package com.welvalor.wrongbook.main.book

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.wrongbook.book.problem.WrongProblemActivity
import com.welvalor.wrongbook.book.select2.PrintSelectActivity
import com.welvalor.wrongbook.book.statistics.StatisticsActivity
import com.welvalor.wrongbook.core.adapter.IndicatorAdapter
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.isFirst
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.model.showHelp
import com.welvalor.wrongbook.core.model.showHelpAnimation
import com.welvalor.wrongbook.core.model.userAvatar
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.web.html.WebActivity
import com.welvalor.wrongbook.main.MainActivity
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.book.adapter.BannerAdapter
import com.welvalor.wrongbook.main.book.adapter.PaperAdapter
import com.welvalor.wrongbook.main.book.adapter.RecommendAdapter
import com.welvalor.wrongbook.main.book.adapter.SubjectAdapter
import com.welvalor.wrongbook.main.book.adapter.bean.Banner
import com.welvalor.wrongbook.main.book.adapter.bean.Paper
import com.welvalor.wrongbook.main.book.adapter.bean.Recommend
import com.welvalor.wrongbook.mine.cls.ClassActivity
import com.welvalor.wrongbook.mine.detail.edit.grade.GradeActivity
import com.welvalor.wrongbook.mine.subject.SubjectManagementActivity
import com.welvalor.wrongbook.mine.tutorial.TutorialActivity
import com.welvalor.wrongbook.word.paper.PaperActivity
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CirclePictureDrawable

/**
 * Each adapter gets this fragment as its listener, so banner, subject, recommend and paper item
 * clicks all end up in the on…Click methods below.
 */
class BookFragment : Fragment(), SubjectAdapter.Listener, RecommendAdapter.Listener, PaperAdapter.Listener, BannerAdapter.Listener {

    /**
     * Built once, from the activity rather than the inflater, so onCreateView hands back the same
     * Container each time the fragment's view is re-created.
     */
    private val content by lazy { Container(requireActivity()) }

    private val bannerModel by viewModels<BannerModel>()

    private val model by viewModels<Model>()

    private val statisticsModel by viewModels<com.welvalor.wrongbook.book.statistics.month.Model>()

    /**
     * Scoped to the activity, so user and refresh events from it are shared with MainActivity and
     * other fragments.
     */
    private val homeModel by activityViewModels<com.welvalor.wrongbook.main.Model>()

    private val indicatorAdapter by lazy { IndicatorAdapter() }

    /**
     * The adapters are handed the models' lists themselves, so after the model fills a list the
     * matching observer only needs notifyDataSetChanged.
     */
    private val bannerAdapter by lazy { BannerAdapter(bannerModel.banners, this) }

    private val subjectAdapter by lazy { SubjectAdapter(model.subject, this) }

    private val recommendAdapter by lazy { RecommendAdapter(model.recommend, this) }

    private val paperAdapter by lazy { PaperAdapter(model.paper, this) }

    /**
     * Kept between view creations so that onViewCreated can unregister the callback it added last
     * time from the reused banner pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Shows a circular launcher icon while the avatar loads and when the load fails, and crops the
     * loaded avatar to a circle.
     */
    private val circleOptions: RequestOptions by lazy {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
        val drawable = CirclePictureDrawable(bitmap)
        RequestOptions().priority(Priority.HIGH).placeholder(drawable).error(drawable).circleCrop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the help button icon before any observer runs, animated or static according to
        // showHelpAnimation.
        refreshHelpIcon()

        homeModel.user.observe(viewLifecycleOwner) {
            updateUser()
        }
        // A refresh reloads only the banners and the notice; the user-dependent sections are
        // reloaded by updateUser.
        homeModel.refresh.observe(viewLifecycleOwner) {
            bannerModel.getBanner()
            model.getNotice()
        }

        // Since content outlives the view, the pager still holds the previous callback; without
        // this each view re-creation would add one more listener.
        pageChangeCallback?.let { content.scroll.content.banner.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Banner and indicator index are the same position, so the selected dot follows
                // the page the user lands on.
                bannerModel.bannerIndex = position
                bannerModel.indicatorIndex = position
                indicatorAdapter.selectedIndex = bannerModel.indicatorIndex
                indicatorAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Auto-scroll resumes once the pager is idle and is cancelled as soon as the user
                // drags or the page is settling, so it does not fight a swipe.
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> bannerModel.startScroll()
                    ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> bannerModel.cancelScroll()
                }
            }
        }.also { content.scroll.content.banner.registerOnPageChangeCallback(it) }
        content.scroll.content.indicator.setAdapter(indicatorAdapter)
        content.scroll.content.banner.setAdapter(bannerAdapter)
        content.scroll.content.subject.setAdapter(subjectAdapter)
        content.scroll.content.recommend.content.setAdapter(recommendAdapter)
        content.scroll.content.paper.content.setAdapter(paperAdapter)

        bannerModel.indicatorRefresh.observe(viewLifecycleOwner) {
            content.scroll.content.banner.setCurrentItem(bannerModel.bannerIndex)
        }
        // After new banners arrive the indicator is given the new count and index, the pager jumps
        // there without animation and auto-scroll restarts.
        bannerModel.bannerRefresh.observe(viewLifecycleOwner) {
            indicatorAdapter.selectedIndex = bannerModel.indicatorIndex
            indicatorAdapter.count = bannerModel.bannerCount
            bannerAdapter.notifyDataSetChanged()
            content.scroll.content.banner.setCurrentItem(bannerModel.bannerIndex, false)
            bannerModel.startScroll()
        }
        model.notice.observe(viewLifecycleOwner) {
            content.scroll.content.announcementDes.text = it
        }

        model.efforts.observe(viewLifecycleOwner) {
            content.scroll.content.statistics.count.text = it
        }

        // In review mode the value is ignored, so the notice button and its dot keep whatever
        // visibility they already had.
        model.classNotice.observe(viewLifecycleOwner) {
            if (reviewMode) {
                return@observe
            }
            content.notice.isVisible = it
            content.noticePoint.isVisible = it
        }

        // The loading indicator is dismissed only when the subject list arrives.
        model.subjectSuccess.observe(viewLifecycleOwner) {
            subjectAdapter.notifyDataSetChanged()
            hideLoading()
        }
        model.recommendSuccess.observe(viewLifecycleOwner) {
            recommendAdapter.notifyDataSetChanged()
        }
        // A null count is shown as "0" for each of the three monthly figures.
        model.monthStatistics.observe(viewLifecycleOwner) { data ->
            data.run {
                content.scroll.content.statistics.add.text = errorStemNum?.toString() ?: "0"
                content.scroll.content.statistics.review.text = errorStemViewNum?.toString() ?: "0"
                content.scroll.content.statistics.drill.text = similarStemNum?.toString() ?: "0"
            }
        }
        // The paper section is hidden when the list is empty and shown again once it has items.
        model.paperSuccess.observe(viewLifecycleOwner) {
            if (model.paper.isEmpty()) {
                content.scroll.content.paper.isGone = true
            } else {
                content.scroll.content.paper.isVisible = true
            }
            paperAdapter.notifyDataSetChanged()
        }
        content.scroll.setOnRefreshListener {
            // The spinner is stopped at once rather than after the loads finish; the refresh
            // itself is a full updateUser.
            content.scroll.isRefreshing = false
            downPullRefresh()
        }
        // Tapping the avatar acts as a tap on the footer's mine tab.
        content.avatar.setOnClickListener {
            val activity = activity
            if (activity is MainActivity) {
                activity.container.footer.mineClick.callOnClick()
            }
        }
        // checkLogin returns true when the user is not logged in and login has been started, so
        // the handler stops there.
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
            // The QR scanner opens only when storage and camera permissions are all granted; if
            // the request returns with only some granted, nothing happens.
            if (!XXPermissions.isHasPermission(
                    requireActivity(),
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.CAMERA
                )
            ) {
                XXPermissions.with(requireActivity())
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)
                    .request(object : OnPermission {
                        override fun hasPermission(granted: List<String>, isAll: Boolean) {
                            if (isAll) {
                                val activity = requireActivity()
                                if (activity is MainActivity) {
                                    activity.openQR()
                                }
                            }
                        }

                        // On denial the user is told to grant permissions and sent to the app's
                        // permission settings.
                        override fun noPermission(denied: List<String>, quick: Boolean) {
                            Toast.info("请先获取权限")
                            XXPermissions.gotoPermissionSettings(requireActivity())
                        }
                    })
            } else {
                val activity = requireActivity()
                if (activity is MainActivity) {
                    activity.openQR()
                }
            }
        }
        content.contact.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }
            val activity = activity
            if (activity is MainActivity) {
                // The path is handed to the activity's openWXMiniProgram.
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
            // Turning showHelpAnimation off first makes refreshHelpIcon swap the animated GIF for
            // the static icon before the help video dialog opens.
            showHelpAnimation = false
            refreshHelpIcon()
            HelpDialog.show(childFragmentManager, R.raw.video_problem_camera)
        }
        content.scroll.content.subjectTitle.button.setOnClickListener {
            // Counts are strings summed with toInt; e.g. counts "2", "0", "3" give 5 and open the
            // print selection, while all "0" shows the camera hint. Nothing happens when
            // userSubject or its contents is null.
            userSubject?.contents?.let { contents ->
                if (contents.sumOf { it.count.toInt() } > 0) {
                    startActivity(Intent(activity, PrintSelectActivity::class.java))
                } else {
                    val activity = activity
                    if (activity is MainActivity) {
                        activity.showCameraHint()
                    }
                }
            }
        }
        content.scroll.content.arrowClick.setOnClickListener {
            // Selected means expanded: a four-column grid labelled "收起"; unselected collapses to
            // one horizontal row labelled "展开".
            content.scroll.content.arrow.isSelected = !content.scroll.content.arrow.isSelected
            if (content.scroll.content.arrow.isSelected) {
                content.scroll.content.arrowDes.text = "收起"
                content.scroll.content.subject.layoutManager = GridLayoutManager(requireActivity(), 4)
            } else {
                content.scroll.content.arrowDes.text = "展开"
                content.scroll.content.subject.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            }
        }
        content.scroll.content.practice.camera.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }
            val activity = activity
            if (activity is MainActivity) {
                activity.checkCameraPermissionsAndOpen()
            }
        }
        content.scroll.content.practice.paper.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }
            content.scroll.content.practice.context?.apply {
                startActivity(Intent(this, PaperActivity::class.java))
            }
        }
        content.scroll.content.help.button.setOnClickListener {
            // Clearing showHelp keeps the help card hidden on later updateUser calls too, not only
            // for this view.
            showHelp = false
            content.scroll.content.help.isGone = true
        }
        content.scroll.content.help.picture.setOnClickListener {
            // Reuses the header help button, so the picture gets the same login check, icon switch
            // and dialog.
            content.help.callOnClick()
        }
        content.scroll.content.tutorial.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }
            startActivity(Intent(activity, TutorialActivity::class.java))
        }
        content.scroll.content.statistics.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }
            startActivity(Intent(activity, StatisticsActivity::class.java))
        }
        // The paper section's arrow switches to the footer's word tab after the login check.
        content.scroll.content.paper.arrowDes.setOnClickListener {
            if (checkLogin()) {
                return@setOnClickListener
            }
            val activity = activity
            if (activity is MainActivity) {
                activity.container.footer.wordClick.callOnClick()
            }
        }
        // Starts expanded, matching the selected arrow, so the first tap on arrowClick collapses
        // the subject list.
        content.scroll.content.arrow.isSelected = true
        content.scroll.content.arrowDes.text = "收起"
        content.scroll.content.subject.layoutManager = GridLayoutManager(requireActivity(), 4)

        // When isFirst() is true this view does not set refresh, so banners and notice wait for a
        // refresh set elsewhere.
        if (!isFirst()) {
            homeModel.refresh.value = true
        }
    }

    /**
     * Picks the header help icon: the animated GIF while showHelpAnimation is set, otherwise the
     * static mipmap; both are placed to the left of the button's text.
     */
    private fun refreshHelpIcon() {
        val view = content.help
        // Glide decodes the GIF off the main thread and delivers it on the main thread, tied to
        // this fragment's lifecycle.
        if (showHelpAnimation) {
            // Load the animated GIF off the main thread, then attach it on the main thread
            Glide.with(this).asGif().load(R.drawable.ic_core_home_help).into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    resource.start()
                    // setCompoundDrawables uses the drawable's own bounds, so a 44dp square is set
                    // first or the icon would not be drawn at its size.
                    resource.setBounds(0, 0.dp, 44.dp, 44.dp)
                    view.setCompoundDrawables(resource, null, null, null)
                }

                // Nothing is released here; the view keeps the last drawable it was given.
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                }
            })
        } else {
            val drawable = ResourcesCompat.getDrawable(view.resources, R.mipmap.ic_core_home_help, null)
            drawable?.run {
                setBounds(0, 0.dp, 44.dp, 44.dp)
                view.setCompoundDrawables(this, null, null, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading user data on every resume picks up changes made in other screens; auto-scroll
        // started here is cancelled again in onPause.
        updateUser()
        bannerModel.startScroll()
    }

    override fun onPause() {
        super.onPause()
        bannerModel.cancelScroll()
    }

    /**
     * Hands model to the base Fragment as this screen's base model.
     */
    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }

    private fun downPullRefresh() {
        updateUser()
    }

    override fun onBannerClick(banner: Banner) {
        // The special url "customer" reuses the contact button's handler; an empty url does
        // nothing and any other opens the web page.
        if (banner.url == "customer") {
            content.contact.callOnClick()
        } else if (banner.url.isNotEmpty()) {
            WebActivity.loadUrl(requireActivity(), banner.url)
        }
    }

    override fun onSubjectClick(subject: Content) {
        if (checkLogin()) {
            return
        }
        // An empty id marks the entry that opens subject management; a count of "0" shows the
        // camera hint instead of an empty problem list.
        if (subject.id == "") {
            startActivity(Intent(activity, SubjectManagementActivity::class.java))
        } else {
            if (subject.count == "0") {
                val activity = activity
                if (activity is MainActivity) {
                    activity.showCameraHint()
                }
            } else {
                // The subject's des is passed as its display name along with its id.
                startActivity(
                    Intent(activity, WrongProblemActivity::class.java)
                        .putExtra("subjectId", subject.id).putExtra("subjectName", subject.des)
                )
            }
        }
    }

    override fun onRecommendClick(subject: Recommend) {
    }

    /**
     * Every paper item leads to the footer's word tab, whichever paper was tapped.
     */
    override fun onPaperClick(subject: Paper) {
        val activity = activity
        if (activity is MainActivity) {
            activity.container.footer.wordClick.callOnClick()
        }
    }

    /**
     * Shows or hides sections by review mode and login state, and when logged in starts every
     * user-specific load; each result arrives later through the observers in onViewCreated.
     */
    private fun updateUser() {
        // Review mode shows the tutorial and hides the help card; otherwise the card follows
        // showHelp.
        if (reviewMode) {
            content.scroll.content.tutorial.isVisible = true
            content.scroll.content.help.isVisible = false
        } else {
            content.scroll.content.tutorial.isGone = true
            content.scroll.content.help.isVisible = showHelp
        }
        if (isLogin()) {
            // For the grade "驾考" or in review mode, the banner pager and indicator become
            // invisible rather than gone, so they still take their space, and banner2 is shown
            // along with the driving tutorial icon.
            if (userGradeSelected?.des == "驾考" || reviewMode) {
                content.scroll.content.banner.isInvisible = true
                content.scroll.content.indicator.isInvisible = true
                content.scroll.content.banner2.isVisible = true
                content.scroll.content.tutorial.icon.setImageResource(R.mipmap.ic_main_home_driving_tutorial)
            } else {
                content.scroll.content.banner.isVisible = true
                content.scroll.content.indicator.isVisible = true
                content.scroll.content.banner2.isInvisible = true
                content.scroll.content.tutorial.icon.setImageResource(R.mipmap.ic_main_home_tutorial)
            }
            model.getEfforts()
            model.getClassNotice()
            // getSubject is passed as the callback of getSubjectWrongTopic, so whether and when
            // subjects load is left to that call.
            model.getSubjectWrongTopic {
                model.getSubject()
            }
            model.getRecommend()
            model.getMonthStatistics()
            model.getPaper()

            // The avatar is loaded with circleOptions, so a missing or failed avatar shows the
            // circular launcher icon.
            Glide.with(content.avatar).load(userAvatar).apply(circleOptions).into(content.avatar)
            content.grade.text = userGradeSelected?.des ?: ""
            content.scroll.content.statistics.isVisible = true
        } else {
            // A logged-out user still gets the subject list, with the default avatar, a login
            // prompt in place of the grade, and recommend, statistics and paper hidden.
            model.getSubject()
            content.avatar.setImageDrawable(CirclePictureDrawable(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)))
            content.grade.text = "点击登录"
            content.scroll.content.recommend.isGone = true
            content.scroll.content.statistics.isGone = true
            content.scroll.content.paper.isGone = true
        }
    }

    /**
     * Returns true when the user is not logged in, after asking MainActivity to start login;
     * callers return early on true. From any other host activity it still returns true but starts
     * nothing.
     */
    private fun checkLogin(): Boolean {
        return if (!isLogin()) {
            val activity = requireActivity()
            if (activity is MainActivity) {
                activity.login()
            }
            true
        } else {
            false
        }
    }
}
