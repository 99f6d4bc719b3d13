/*
 * Shows the home tab: a header with avatar, grade, class notice, scan, contact and help buttons
 * above a tab bar that switches among four child fragments. The selected tab is held in `mode` (0
 * to 3). `mode` is set at construction from review mode, by tab clicks, or by the shared
 * GotoModel's mode LiveData. onViewCreated and onResume each turn `mode` into a tab highlight plus
 * a child fragment shown in R.id.content. Header actions first pass checkLogin, which starts the
 * MainActivity login instead of running the action. The header's user details refresh whenever the
 * activity-scoped user LiveData changes and again on every resume.
 */
package com.welvalor.qxb.fragment

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.ClassActivity
import com.welvalor.qxb.activity.GradeActivity
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.RecommendFragmentContainer
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.mmkv.isFirst
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.showHelpAnimation
import com.welvalor.qxb.mmkv.userAvatar
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.model.GotoModel
import com.welvalor.qxb.model.MainActivityModel
import com.welvalor.qxb.model.RecommendFragmentModel
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.evrorel.drawable.CirclePictureDrawable

class RecommendFragment : BaseFragment() {
    /**
     * Built once per fragment instance and returned from onCreateView, so tab, avatar and the
     * other header views are read straight off it.
     */
    private val content by lazy { RecommendFragmentContainer(requireActivity()) }
    /**
     * Scoped to this fragment, while homeModel and gotoModel are scoped to the activity and shared
     * with whatever else the activity hosts.
     */
    private val model: RecommendFragmentModel by viewModels()
    private val homeModel by activityViewModels<MainActivityModel>()
    private val gotoModel by activityViewModels<GotoModel>()
    /**
     * Each child fragment is created at most once per fragment instance, so switching tabs shows
     * and hides the same instances instead of re-creating them.
     */
    private val weaknessesFragment by lazy { WeaknessesFragment() }
    private val smartFragment by lazy { SmartFragment() }
    private val learningFragment by lazy { LearningFragment() }
    private val paperFragment by lazy { PaperFragment3() }
    /**
     * Assigned only by showFirstFragment and showFragment; showFragment hides it before switching,
     * so the first-show path must assign it before any switch.
     */
    private lateinit var currentFragment: BaseFragment
    /**
     * Tab index: 0 weaknesses, 1 ai, 2 learning, 3 paper. Review mode starts on paper (3),
     * otherwise ai (1).
     */
    var mode = if (reviewMode) 3 else 1

    /**
     * Placeholder and error share one circular launcher image, so an avatar that is loading,
     * missing or failing to load shows the launcher icon.
     */
    private val circleOptions: RequestOptions by lazy {
        val drawable = CirclePictureDrawable(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect))
        RequestOptions().priority(Priority.HIGH)
            .placeholder(drawable)
            .error(drawable)
            .circleCrop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshHelpIcon()

        homeModel.user.observe(viewLifecycleOwner) {
            updateUser()
        }
        // Any emitted value triggers the notice fetch, because the value itself is ignored.
        homeModel.refresh.observe(viewLifecycleOwner) {
            model.getNotice_2()
        }
        // Lets another screen pick the tab by posting an index. A value outside 0 to 3 still
        // replaces mode but matches no branch, so the visible child stays as it is.
        gotoModel.mode.observe(viewLifecycleOwner) {
            Log.i("appdev", "onViewCreated: gotoModel $it")
            mode = it
            when (mode) {
                0 -> {
                    content.tab.refresh(content.tab.weaknesses)
                    showFragment(weaknessesFragment)
                }

                1 -> {
                    content.tab.refresh(content.tab.ai)
                    showFragment(smartFragment)
                }

                2 -> {
                    content.tab.refresh(content.tab.learning)
                    showFragment(learningFragment)
                }

                3 -> {
                    content.tab.refresh(content.tab.paper)
                    showFragment(paperFragment)
                }
            }
        }
        model.classNotice.observe(viewLifecycleOwner) {
            // In review mode both the notice entry and its dot keep whatever visibility they
            // already had.
            if (reviewMode) return@observe
            content.notice.visibility = if (it) View.VISIBLE else View.GONE
            content.noticePoint.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Reuses the footer's mine-tab click handler, and only does so when the host is a
        // MainActivity.
        content.avatar.setOnClickListener { (mActivity as? MainActivity)?.mainContainer?.footer?.mineClick?.callOnClick() }
        content.grade.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(GradeActivity.getIntent(mActivity))
        }
        content.scan.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            // Without camera permission, an explanation dialog is shown first and the system
            // request is made only on confirm. openQR runs only when every requested permission is
            // granted; a denial shows a toast and opens the permission settings page.
            val granted = XXPermissions.isGranted(requireActivity(), Manifest.permission.CAMERA)
            if (!granted) {
                HintDialog6(
                    "相机权限",
                    "“${AppUtils.getAppName()}”需要相机权限用于扫描并识别试卷。",
                    sure = {
                        XXPermissions.with(requireActivity()).permission(Manifest.permission.CAMERA)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permission: MutableList<String>, allGranted: Boolean) {
                                    if (allGranted) (requireActivity() as? MainActivity)?.openQR()
                                }

                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    super.onDenied(permissions, doNotAskAgain)
                                    ToasterUtils.info("请先获取权限")
                                    XXPermissions.startPermissionActivity(requireActivity())
                                }
                            })
                    },
                ).show(childFragmentManager)
            } else {
                (requireActivity() as? MainActivity)?.openQR()
            }
        }
        content.contact.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            // The lambda parameter goes unused; the let only skips the dialog when mActivity is
            // null.
            mActivity?.let { activity ->
                HintDialog6(
                    "温馨提示", "即将跳转微信小程序联系客服。", sure = { WeChatUtils1.gotoOfficialService() }
                ).show(childFragmentManager)
            }
        }
        content.notice.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, ClassActivity::class.java))
        }
        content.help.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            // Clears the persisted help-animation flag before opening the dialog.
            showHelpAnimation = false
            refreshHelpIcon()
            HelpDialog.show(childFragmentManager, 12)
        }
        // Each click stores mode before switching, because onResume re-applies mode and would
        // otherwise jump back to the previous tab.
        content.tab.apply {
            weaknesses.setOnClickListener {
                mode = 0
                refresh(it)
                showFragment(weaknessesFragment)
            }
            ai.setOnClickListener {
                mode = 1
                refresh(it)
                showFragment(smartFragment)
            }
            learning.setOnClickListener {
                mode = 2
                refresh(it)
                showFragment(learningFragment)
            }
            paper.setOnClickListener {
                mode = 3
                refresh(it)
                showFragment(paperFragment)
            }
        }
        // On launches other than the first, this drives the refresh observer above, which fetches
        // notices once the view lifecycle reaches STARTED.
        if (!isFirst) homeModel.refresh.value = true
        // The first display goes through showFirstFragment, which assigns currentFragment without
        // hiding anything.
        when (mode) {
            0 -> {
                content.tab.refresh(content.tab.weaknesses)
                showFirstFragment(weaknessesFragment)
            }

            1 -> {
                content.tab.refresh(content.tab.ai)
                showFirstFragment(smartFragment)
            }

            2 -> {
                content.tab.refresh(content.tab.learning)
                showFirstFragment(learningFragment)
            }

            3 -> {
                content.tab.refresh(content.tab.paper)
                showFirstFragment(paperFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from GradeActivity or ClassActivity re-reads the
        // header and re-applies mode. showFragment returns early when that child is already
        // visible.
        homeModel.qxbVip.value = true
        updateUser()
        when (mode) {
            0 -> {
                content.tab.refresh(content.tab.weaknesses)
                showFragment(weaknessesFragment)
            }

            1 -> {
                content.tab.refresh(content.tab.ai)
                showFragment(smartFragment)
            }

            2 -> {
                content.tab.refresh(content.tab.learning)
                showFragment(learningFragment)
            }

            3 -> {
                content.tab.refresh(content.tab.paper)
                showFragment(paperFragment)
            }
        }
    }

    private fun refreshHelpIcon() {
    }

    private fun updateUser() {
        // When logged in, it fetches the class notice, loads the avatar and shows the selected
        // grade's description, or an empty string if none is selected. When logged out, it shows
        // the launcher icon and the "tap to log in" text.
        if (isLogin) {
            model.getClassNotice_2()
            Glide.with(content.avatar).load(userAvatar).apply(circleOptions).into(content.avatar)
            content.grade.text = userGradeSelected?.des ?: ""
        } else {
            content.avatar.setImageDrawable(CirclePictureDrawable(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)))
            content.grade.text = "点击登录"
        }
    }

    /**
     * Returns true when the user is not logged in, meaning the caller must stop. For example, with
     * isLogin false a grade click starts login and returns before GradeActivity opens.
     */
    private fun checkLogin(): Boolean {
        if (!isLogin) {
            (requireActivity() as? MainActivity)?.login()
            return true
        }
        return false
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * Adds the fragment to R.id.content on first use and merely shows it afterwards.
     * executePendingTransactions applies the change at once, so isAdded and isVisible are current
     * for the next call. Any exception is swallowed, leaving the display unchanged.
     */
    private fun showFirstFragment(fragment: BaseFragment) {
        try {
            currentFragment = fragment
            val transaction = childFragmentManager.beginTransaction()
            if (currentFragment.isAdded) {
                transaction.show(currentFragment)
            } else {
                transaction.add(R.id.content, currentFragment)
            }
            transaction.commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

    private fun showFragment(fragment: BaseFragment) {
        try {
            // Re-tapping the active tab exits here rather than hiding and reshowing the same
            // fragment in one transaction.
            if (fragment.isVisible) return
            val transaction = childFragmentManager.beginTransaction()
            // Hides the outgoing fragment before currentFragment is reassigned; if currentFragment
            // was never assigned, the resulting exception is swallowed by the catch.
            transaction.hide(currentFragment)
            currentFragment = fragment
            if (currentFragment.isAdded) {
                transaction.show(currentFragment)
            } else {
                transaction.add(R.id.content, currentFragment)
            }
            transaction.commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }
}
