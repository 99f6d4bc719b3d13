/*
 * Home-screen fragment that shows the signed-in user's avatar and daily statistics, and routes
 * taps on its header icons, tiles, banners and list items to other screens. Most taps first go
 * through checkLogin, which asks MainActivity to log in and stops the action when no user is
 * signed in. Statistics are requested by updateUser through model.getJRTJ on resume, on
 * pull-to-refresh and on each change of homeModel.user, and they come back through model.refresh.
 * A separate path made of openList, checkPermission and permissionResult gets a persisted grant on
 * the Android/data document tree before ListActivity is opened.
 */
package com.welvalor.qxb.fragment

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.CTBActivity
import com.welvalor.qxb.activity.ImportActivity
import com.welvalor.qxb.activity.JRTJActivity
import com.welvalor.qxb.activity.ListActivity
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.activity.PaperActivity
import com.welvalor.qxb.activity.SubjectManagementActivity
import com.welvalor.qxb.activity.WDSCActivity
import com.welvalor.qxb.activity.WDSJActivity
import com.welvalor.qxb.activity.WrongProblemActivity
import com.welvalor.qxb.activity.ZDXActivity
import com.welvalor.qxb.activity.ZRXActivity
import com.welvalor.qxb.activity.ZSDActivity
import com.welvalor.qxb.adapter.BannerAdapter2
import com.welvalor.qxb.adapter.PaperAdapter8
import com.welvalor.qxb.adapter.RecommendAdapter
import com.welvalor.qxb.adapter.SubjectAdapter6
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Banner2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper5
import com.welvalor.qxb.bean.Recommend2
import com.welvalor.qxb.common.Goto
import com.welvalor.qxb.databinding.FragmentRecommend2Binding
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.SelectSubjectGradeDialog
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.getUserAvatar
import com.welvalor.qxb.mmkv.isFirst
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.showHelpAnimation
import com.welvalor.qxb.model.MainActivityModel
import com.welvalor.qxb.model.RecommendFragment2Model
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.welvalor.qxb.utils.engine.GlideEngine
import com.welvalor.qxb.web.WebActivity
import com.evrorel.drawable.CirclePictureDrawable

/**
 * Acts as the listener for the subject, recommend, paper and banner adapters, so item taps in
 * those lists arrive at the overriding methods below.
 */
class RecommendFragment2 : BaseFragment2<FragmentRecommend2Binding>(), SubjectAdapter6.Listener,
    RecommendAdapter.Listener,
    PaperAdapter8.Listener, BannerAdapter2.Listener {

    private lateinit var fileResult: ActivityResultLauncher<Intent>
    /**
     * Receives the result of the document-tree picker that checkPermission launches; it is
     * registered in onViewCreated and must be registered before it is launched.
     */
    private lateinit var permissionResult: ActivityResultLauncher<Intent>
    private lateinit var wpsFileResult: ActivityResultLauncher<Intent>

    /**
     * model belongs to this fragment alone, while homeModel is scoped to the host activity, so its
     * user, qxbVip and refresh values are the same instance that other activityViewModels users of
     * that activity see.
     */
    private val model: RecommendFragment2Model by viewModels()
    private val homeModel: MainActivityModel by activityViewModels()

    /**
     * Hands the fragment-scoped model to the base class.
     */
    override fun getBaseModel(): CoreModel = model

    // Tree URI of Android/data on the primary storage
    private val uri =
        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")

    /**
     * Remembers the last title given to openList, so that when checkPermission later calls
     * openList(check = false) without a title, the default argument reuses it.
     */
    private var cacheTitle = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshHelpIcon()
        // Each change of the shared user reloads the avatar and requests the statistics again.
        homeModel.user.observe(viewLifecycleOwner) {
            updateUser()
        }
        homeModel.qxbVip.observe(viewLifecycleOwner) {
        }
        homeModel.refresh.observe(viewLifecycleOwner) {
        }
        // Only the first element is used; a null or empty list leaves the previous numbers on
        // screen, and each null field is shown as "0", so questionNumbers null, timeMinute 12 and
        // accuracys 80 show "0", "12", "80".
        model.refresh.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            val element = it[0]
            viewBinding.swipeRefreshLayout.content.tj.setInfo(
                "${element.questionNumbers ?: 0}",
                "${element.timeMinute ?: 0}",
                "${element.accuracys ?: 0}"
            )
        }

        // The spinner is cleared at once, so the reload in downPullRefresh runs with no progress
        // indicator.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewBinding.swipeRefreshLayout.isRefreshing = false
            downPullRefresh()
        }
        // Delegates to the footer's mine button so the tab switch follows the same path as a
        // footer tap; nothing happens if the host is not MainActivity.
        viewBinding.ivAvatar.setOnClickListener {
            (mActivity as? MainActivity)?.apply {
                mainContainer.footer.mineClick.callOnClick()
            }
        }

        viewBinding.ivScan.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            // Without camera permission an explanation dialog comes first and the system request
            // is made only from its confirm button; if the permission is already granted, openQR
            // runs directly.
            if (!XXPermissions.isGranted(mActivity, Manifest.permission.CAMERA)) {
                HintDialog6(
                    "相机权限",
                    "“${AppUtils.getAppName()}”需要相机权限用于扫描并识别试卷。",
                    sure = {
                        XXPermissions.with(mActivity).permission(Manifest.permission.CAMERA)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    // Only the camera is requested, so allGranted is true exactly
                                    // when that permission was given; otherwise this callback does
                                    // nothing.
                                    if (allGranted) {
                                        (requireActivity() as? MainActivity)?.openQR()
                                    }
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    // On denial a toast is shown and XXPermissions opens the
                                    // permission page for the app so the user can grant it by
                                    // hand.
                                    super.onDenied(permissions, doNotAskAgain)
                                    ToasterUtils.info("请先获取权限")
                                    XXPermissions.startPermissionActivity(requireActivity())
                                }
                            })
                    }).show(childFragmentManager)
            } else {
                (requireActivity() as? MainActivity)?.openQR()
            }
        }

        viewBinding.ivContact.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            // A confirmation dialog is shown before WeChatUtils1.gotoOfficialService is called.
            HintDialog6("温馨提示",
                "即将跳转微信小程序联系客服。",
                sure = {
                    WeChatUtils1.gotoOfficialService()
                }).show(childFragmentManager)
        }

        viewBinding.ivHelp.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            // Clears the showHelpAnimation flag before the icon is refreshed and help page 1 is
            // shown.
            showHelpAnimation = false
            refreshHelpIcon()
            HelpDialog.show(childFragmentManager, 1)
        }

        viewBinding.swipeRefreshLayout.content.apply {
            tj.apply {
                bgsjtj.setOnClickListener {
                    if (checkLogin()) return@setOnClickListener
                    startActivity(
                        Intent(
                            mActivity,
                            JRTJActivity::class.java,
                        )
                    )
                }
                btnFind.setOnClickListener {
                    if (checkLogin()) return@setOnClickListener
                    // The callback reads childs as [grade, subject]: the first entry gives
                    // educationId from parentId and the grade id and name, the second gives the
                    // subject id and name. A null childs makes every extra null, and childs must
                    // hold at least two entries for get(1).
                    SelectSubjectGradeDialog {
                        startActivity(
                            Intent(
                                mActivity,
                                ZRXActivity::class.java,
                            ).putExtra(
                                "educationId",
                                childs?.get(0)?.parentId
                            ).putExtra(
                                "gradeId",
                                childs?.get(0)?.id
                            ).putExtra(
                                "gradeName",
                                childs?.get(0)?.des
                            ).putExtra(
                                "subjectId",
                                childs?.get(1)?.id
                            ).putExtra(
                                "subjectName",
                                childs?.get(1)?.des
                            )
                        )
                    }.show(childFragmentManager)
                }
            }
            bqbr.setOnClickListener {
                if (checkLogin()) return@setOnClickListener
                // Same extras and the same two-entry precondition as the button above, but the
                // target is ZDXActivity.
                SelectSubjectGradeDialog {
                    startActivity(
                        Intent(
                            mActivity,
                            ZDXActivity::class.java,
                        ).putExtra(
                            "educationId",
                            childs?.get(0)?.parentId
                        ).putExtra(
                            "gradeId",
                            childs?.get(0)?.id
                        ).putExtra(
                            "gradeName",
                            childs?.get(0)?.des
                        ).putExtra(
                            "subjectId",
                            childs?.get(1)?.id
                        ).putExtra(
                            "subjectName",
                            childs?.get(1)?.des
                        )
                    )
                }.show(childFragmentManager)
            }
            // This tile and the three after it only check login and then open their activity with
            // no extras.
            ctb.setOnClickListener {
                if (checkLogin()) return@setOnClickListener
                startActivity(
                    Intent(
                        mActivity,
                        CTBActivity::class.java,
                    )
                )
            }

            zsd.setOnClickListener {
                if (checkLogin()) return@setOnClickListener
                startActivity(
                    Intent(
                        mActivity,
                        ZSDActivity::class.java,
                    )
                )
            }

            wdsc.setOnClickListener {
                if (checkLogin()) return@setOnClickListener
                startActivity(
                    Intent(
                        mActivity,
                        WDSCActivity::class.java,
                    )
                )
            }

            wdsj.setOnClickListener {
                if (checkLogin()) return@setOnClickListener
                startActivity(
                    Intent(
                        mActivity,
                        WDSJActivity::class.java,
                    )
                )
            }
        }

        // On launches where isFirst is false, the shared refresh value is set to true so observers
        // of homeModel.refresh receive it.
        if (!isFirst) homeModel.refresh.value = true

        fileResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            it.data?.data?.let {
                Goto.byUriGotoPaper(this.requireActivity() as BaseActivity, it, false)
            }
        }

        wpsFileResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            it.data?.data?.let {
                Goto.byUriGotoPaper(this.requireActivity() as BaseActivity, it, false)
            }
        }

        // A cancelled picker returns no data, so nothing happens. Otherwise the read and write
        // bits that the picker returned are persisted for the chosen tree, and checkPermission
        // runs again; it opens the list only if the chosen tree equals uri, so picking another
        // folder shows the help dialog once more.
        permissionResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.data?.let { treeUri ->
                    result.data?.flags?.and(
                        (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    )
                        ?.let { it1 ->
                            requireActivity().contentResolver
                                .takePersistableUriPermission(
                                    treeUri, it1
                                )
                            checkPermission()
                        }
                }
            }
    }

    /**
     * Opens the list at once when a persisted grant for uri already exists; otherwise it shows
     * help page 13 whose "开始授权" button launches the tree picker. Any exception thrown while
     * checking or showing the dialog becomes a warning toast instead of a crash.
     */
    private fun checkPermission() {
        try {
            val list = requireActivity().contentResolver.persistedUriPermissions
            list.forEach {
                // Grants are compared as exact URI strings, so a grant on a parent or child tree
                // does not count as a match.
                if (uri.toString() == it.uri.toString()) {
                    openList(check = false)
                    return
                }
            }
            HelpDialog.show(
                childFragmentManager, 13, "开始授权"
            ) {
                // If DocumentFile.fromTreeUri yields null, the picker is not launched and the
                // dialog action does nothing.
                DocumentFile.fromTreeUri(requireActivity(), uri)?.let { file ->
                    permissionResult.launch(Intent("android.intent.action.OPEN_DOCUMENT_TREE").apply {
                        // Asks for persistable and prefix grants, so that
                        // takePersistableUriPermission can keep the grant and it covers the
                        // documents beneath the tree.
                        flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                        // Starts the picker at the Android/data tree, so the user only has to
                        // confirm that folder.
                        putExtra(DocumentsContract.EXTRA_INITIAL_URI, file.uri)
                    })
                }
            }
        } catch (e: Exception) {
            "当前系统不支持导入功能，请升级系统".toastWarning()
        }
    }

    /**
     * With check true the call goes through checkPermission, which calls back here with check
     * false once a grant exists; this is why ListActivity opens only after access to the tree is
     * settled.
     */
    private fun openList(title: String = cacheTitle, check: Boolean = true) {
        cacheTitle = title
        if (check) {
            checkPermission()
        } else {
            startActivity(Intent(mActivity, ListActivity::class.java).apply {
                putExtra("title", title)
            })
        }
    }

    /**
     * Runs on every resume: it sets the shared qxbVip value and reloads the avatar and statistics.
     */
    override fun onResume() {
        super.onResume()
        homeModel.qxbVip.value = true
        updateUser()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Pull-to-refresh reloads the same data as onResume.
     */
    private fun downPullRefresh() {
        updateUser()
    }


    /**
     * An empty id opens subject management whatever the count is. Otherwise a count equal to the
     * string "0" shows the camera hint, and any other count opens that subject's wrong-problem
     * list; for example, id "7" with count "3" opens WrongProblemActivity for subject 7.
     */
    override fun onSubjectClick(subject: Content) {
        if (checkLogin()) return
        if (subject.id == "") {
            startActivity(Intent(mActivity, SubjectManagementActivity::class.java))
        } else {
            if (subject.count == "0") {
                (mActivity as? MainActivity)?.showCameraHint()
            } else {
                WrongProblemActivity.start(mActivity, subject.id, subject.des)
            }
        }
    }


    override fun onBannerClick(banner: Banner2) {
        // The "customer" banner reuses the contact button, including its login check and
        // confirmation dialog; a banner with an empty url does nothing.
        if (banner.url == "customer") {
            viewBinding.ivContact.callOnClick()
        } else if (banner.url.isNotEmpty()) {
            WebActivity.loadUrl(requireActivity(), banner.url)
        }
    }

    override fun onRecommendClick(subject: Recommend2) {
    }


    override fun onPaperClick(subject: Paper5) {
        (mActivity as? MainActivity)?.apply {
            // Every paper tap switches the host to the footer's word tab, whichever paper was
            // tapped.
            mainContainer.footer.wordClick.callOnClick()
        }
    }

    /**
     * Does nothing when logged out, leaving the avatar and statistics as they were; when logged
     * in, the getJRTJ result reaches the screen later through the model.refresh observer.
     */
    private fun updateUser() {
        if (isLogin()) {
            model.getJRTJ()
            Glide.with(mActivity)
                .load(getUserAvatar())
                .apply(circleOptions).into(this.viewBinding.ivAvatar)
        }
    }

    /**
     * Returns true to mean "stop": when no user is logged in it asks MainActivity to log in, and
     * callers return right away.
     */
    private fun checkLogin(): Boolean {
        if (!isLogin()) {
            (requireActivity() as? MainActivity)?.apply {
                login()
            }
            return true
        }
        return false
    }

    /**
     * Built on first use, which reads resources, so it must be used only while the fragment is
     * attached; the same circular launcher image serves as both placeholder and error image, with
     * high priority and a circle crop.
     */
    private val circleOptions: RequestOptions by lazy {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
        val bitmapDrawable = CirclePictureDrawable(bitmap)
        RequestOptions().priority(Priority.HIGH).run {
            placeholder(bitmapDrawable)
            error(bitmapDrawable)
            circleCrop()
        }
    }

    private fun refreshHelpIcon() {
    }

    private fun openFileBrowser() {
        startActivity(Intent(activity, ImportActivity::class.java))
    }

    private fun openAlbum() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMinSelectNum(1)
            .setMaxSelectNum(30)
            .isDirectReturnSingle(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null && result.isNotEmpty()) {
                        var urls = ""
                        result.forEach {
                            val url = it.realPath ?: it.path
                            urls =
                                if (urls.isEmpty()) url
                                else "$urls,$url"
                        }
                        startActivity(
                            Intent(
                                mActivity, PaperActivity::class.java
                            ).apply {
                                putExtra("picture", urls)
                            }
                        )
                    }
                }

                override fun onCancel() {
                }
            })
    }
}
