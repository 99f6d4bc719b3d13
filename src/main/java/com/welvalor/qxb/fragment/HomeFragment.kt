/*
 * Builds the home screen: tab shortcuts that switch pages in MainActivity, four grids of MineItem
 * tool entries, a word-study card, and lists fed by several view models. Most click handlers first
 * call checkNotLogin, then launch an activity, a camera flow or a confirmation dialog. Adapters
 * are created from model lists, and LiveData observers call notifyDataSetChanged when those lists
 * change. onResume starts the data loads (updateUser, initData, setBdcView, paper list) when the
 * user is logged in. Importing from a document tree goes openList → checkPermission → tree picker
 * → permissionResult → checkPermission → ListActivity, with cacheTitle carrying the title across
 * that round trip.
 */
package com.welvalor.qxb.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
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
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvalor.memorizewords.activity.ReviewActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.NewStudyDetailActivity
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.UnitWordsListForBookRecordActivity
import com.welvalor.memorizewords.dialog.HomeMoreAuxiliaryDialog
import com.welvalor.memorizewords.dialog.HomeMoreWelfareDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.isClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.AnswerActivity
import com.welvalor.qxb.activity.ImportActivity
import com.welvalor.qxb.activity.ListActivity
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.activity.MaterialActivity
import com.welvalor.qxb.activity.PCTActivity
import com.welvalor.qxb.activity.PPDFActivity
import com.welvalor.qxb.activity.PaperSubjectActivity
import com.welvalor.qxb.activity.ResourceActivity
import com.welvalor.qxb.activity.StatisticsActivity3
import com.welvalor.qxb.activity.TestActivity
import com.welvalor.qxb.activity.WordActivity
import com.welvalor.qxb.activity.WrongProblemActivity
import com.welvalor.qxb.adapter.PaperAdapter3
import com.welvalor.qxb.adapter.PaperAdapter8
import com.welvalor.qxb.adapter.RecommendAdapter
import com.welvalor.qxb.adapter.SubjectAdapter6
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.MineItem
import com.welvalor.qxb.bean.UserAnswer3Bean
import com.welvalor.qxb.common.Goto
import com.welvalor.qxb.databinding.AppFragmentHomeBinding
import com.welvalor.qxb.dialog.FloatRainbowDialog
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.HomeCommonDialog6
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.isFirst
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.showHelpAnimation
import com.welvalor.qxb.mmkv.userAvatar
import com.welvalor.qxb.mmkv.userName
import com.welvalor.qxb.mmkv.userNo
import com.welvalor.qxb.mmkv.userPhone
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.model.BaseBdcViewModel
import com.welvalor.qxb.model.HomeFragmentBannerModel
import com.welvalor.qxb.model.MainActivityModel
import com.welvalor.qxb.model.PaperFragmentModel
import com.welvalor.qxb.model.RecommendFragmentModel
import com.welvalor.qxb.utils.engine.GlideEngine
import com.evrorel.drawable.CirclePictureDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment2<AppFragmentHomeBinding>() {
    /**
     * viewModels() scopes a model to this fragment, while activityViewModels() scopes it to the
     * host activity, so homeModel and resourceModel are shared with other fragments of that
     * activity and outlive this fragment's view.
     */
    internal val model: RecommendFragmentModel by viewModels()
    private val homeModel: MainActivityModel by activityViewModels()
    internal val resourceModel: PaperFragmentModel by activityViewModels()
    private val bannerModel: HomeFragmentBannerModel by viewModels()
    internal val bdcBaseModel: BaseBdcViewModel by viewModels()
    private val model2: HomeFragmentModel by viewModels()

    /**
     * Each adapter is built on first access from a list owned by a view model. The observers in
     * onViewCreated only call notifyDataSetChanged; they never pass new data in.
     */
    private val subjectAdapter: SubjectAdapter6 by lazy {
        SubjectAdapter6(model.subject, HomeFragmentSubjectListener(this))
    }
    private val recommendAdapter: RecommendAdapter by lazy {
        RecommendAdapter(model.recommend, RecommendClickListener())
    }
    private val paperAdapter: PaperAdapter8 by lazy {
        PaperAdapter8(model.paper, PaperClickListener(this))
    }

    /**
     * Hands the fragment-scoped RecommendFragmentModel to the base class.
     */
    override fun getBaseModel(): CoreModel = model

    /**
     * Both launchers are lateinit and are assigned in onViewCreated. Touching either before that
     * throws UninitializedPropertyAccessException, so checkPermission and any wps import must run
     * only after the view is created.
     */
    private lateinit var permissionResult: ActivityResultLauncher<Intent>
    internal lateinit var wpsFileResult: ActivityResultLauncher<Intent>
    /**
     * These three start empty. The study-record and start buttons act only when all three are
     * non-empty and otherwise show a warning toast.
     */
    internal var bookIdStr: String = ""
    internal var unitIdStr: String = ""
    internal var unitNameStr: String = ""
    /**
     * This adapter is built from the activity-scoped paper list, which the paperSuccess observer
     * may trim before notifying it.
     */
    private val resourceAdapter by lazy {
        PaperAdapter3(resourceModel.paper, ResourcePaperListener(this))
    }

    /**
     * Wires the word-study card and requests the grade's books. onResume calls this on every
     * resume while logged in, so the listeners are reassigned and the book, unit and preview
     * requests repeat each time.
     */
    private fun setBdcView() {
        // 搜索
        viewBinding?.stvSearch?.setOnClickListener { v: View? ->
            Global.playClickVoice()
            SearchActivity.start(mActivity,v)
        }
        //切换教材
        viewBinding?.tvSwitchBook?.setOnClickListener { v: View? ->
            Global.playClickVoice()
            // The flag is set before the unit list opens for the stored pureSyncBookId, with true
            // passed as the final argument.
            isClickedSynchronizedTeachingMaterial = true
            TeachingMaterialUnitListActivity.startActivity(
                mActivity,
                com.welvalor.memorizewords.mmkv.pureSyncBookId,
                true
            )
        }
        //书籍卡片：打开书的第一个单元
        viewBinding.stvTitle.setOnClickListener(BdcViewClickListener(viewBinding.stvTitle, 500, this))
        //学习记录
        viewBinding?.tvStudyRecord?.setOnClickListener { v: View? ->
            if (unitIdStr.isNotEmpty() && unitNameStr.isNotEmpty() && bookIdStr.isNotEmpty()) {
                // Runs only when book, unit and unit name are all set; the remaining arguments are
                // fixed values (null, null, "" and 0).
                UnitWordsListForBookRecordActivity.startActivity(
                    mActivity,
                    unitIdStr,
                    bookIdStr,
                    unitNameStr, null,
                    null, "", 0
                )
            } else {
                ToasterUtilsI.warning("当前还未选择学习书籍，所以无学习记录")
            }
        }

        //开始背词
        viewBinding.stvStart.preventDuplicateClick {
            // Uses the same three-field guard as the study-record button. The new-study screen
            // always opens at position 0.
            Global.playClickVoice()

            //跳转学习界面学习新知
            if (unitIdStr.isNotEmpty() && unitNameStr.isNotEmpty() && bookIdStr.isNotEmpty()) {
                NewStudyDetailActivity.startActivity(
                    mActivity,
                    unitIdStr,
                    bookIdStr,
                    unitNameStr, position = 0
                )
            } else {
                ToasterUtilsI.warning("单词库列表为空")
            }
        }

        viewBinding?.sivReview?.setOnClickListener { v: View? ->
            ReviewActivity.startActivity(mActivity)
        }

        //获取书籍
        bdcBaseModel.wordLexiconGetGradeBook {
            // When no synced book id is stored yet, the first book in the returned list becomes
            // the default; a null or empty list stores "". Example: stored id "" and books [A, B]
            // → stored id becomes A's bookId. Both follow-up requests below read the stored id, so
            // they always use the value chosen here.
            if (com.welvalor.memorizewords.mmkv.pureSyncBookId.isEmpty()) {
                com.welvalor.memorizewords.mmkv.pureSyncBookId = it?.getOrNull(0)?.bookId ?: ""
            }

            // Both requests receive this fragment through their callback objects and use the same
            // book id.
            bdcBaseModel.wordLexiconGetBookUnit(
                com.welvalor.memorizewords.mmkv.pureSyncBookId,
                BdcTitleCallback(this)
            )

            //获取书籍信息
            bdcBaseModel.getUserBooksPreview(
                com.welvalor.memorizewords.mmkv.pureSyncBookId,
                BdcProgressCallback(this)
            )
        }

    }

    /**
     * Loads the recite bank info. Only a non-null bankType changes anything: bankType 2 stores
     * isSelectedNewWords = true, any other value stores false, and then user books load in both
     * model2 and bdcBaseModel. A null info or a null bankType leaves the flag unchanged and loads
     * no books.
     */
    private fun initData(){
        model2.reciteWordsBankInfo {
            it?.bankType?.let{
                com.welvalor.memorizewords.mmkv.isSelectedNewWords = it == 2
                model2.getUserAllBook()
                bdcBaseModel.getUserAllBook()
            }

        }
    }

    private val qqPath = "com.tencent.mobileqq"
    private val dataPath = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
    /**
     * uri is parsed once from dataPath with qqPath appended. checkPermission matches persisted
     * grants by comparing string forms, so a granted tree counts only if its URI text equals this
     * value exactly.
     */
    private val uri = Uri.parse("$dataPath%2F${qqPath}")

    /**
     * Looks for an existing persisted grant on uri. If one is found it opens the list right away.
     * If not, it shows help dialog 13, whose action launches the system tree picker positioned at
     * uri. An exception thrown directly inside the try block shows a warning toast instead.
     */
    private fun checkPermission() {
        try {
            val persistedUri = requireActivity().contentResolver.persistedUriPermissions
            for (persistedUriPermission in persistedUri) {
                if (uri.toString() == persistedUriPermission.uri.toString()) {
                    // check = false stops the recursion: openList with its default check = true
                    // would call straight back into this method.
                    openList(check = false)
                    return
                }
            }

            HelpDialog.show(childFragmentManager, 13, "开始授权") {
                val tree = DocumentFile.fromTreeUri(requireActivity(), uri)
                // When DocumentFile.fromTreeUri returns null, the dialog's action launches
                // nothing.
                if (tree != null) {
                    val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE").apply {
                        // Read, write, persistable and prefix grants are requested so that the
                        // result handler can call takePersistableUriPermission on the returned
                        // tree. The initial-URI extra opens the picker at uri.
                        flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                        putExtra("android.provider.extra.INITIAL_URI", tree.uri)
                    }
                    // The picker's result is handled by the permissionResult callback registered
                    // in onViewCreated.
                    permissionResult.launch(intent)
                }
            }
        } catch (e: Exception) {
            "当前系统不支持导入功能，请升级系统".toastWarning()
        }
    }

    /**
     * Keeps the last requested title, so the second openList call made from checkPermission (with
     * no title argument) reuses it.
     */
    private var cacheTitle: String = ""

    /**
     * With check true (the default), this only records the title and defers to checkPermission;
     * ListActivity starts only on the check = false path. Example: a tool item calls openList with
     * its title → cacheTitle is set → checkPermission finds a grant → openList(check = false) →
     * title defaults to cacheTitle → ListActivity receives it as the "title" extra.
     */
    private fun openList(title: String = cacheTitle, check: Boolean = true) {
        cacheTitle = title
        if (check) {
            checkPermission()
            return
        }
        startActivity(Intent(mActivity, ListActivity::class.java).putExtra("title", title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Everything here runs once per view creation. registerForActivityResult is called below
        // during view creation, which is before the fragment reaches STARTED, as the Activity
        // Result API requires.
        super.onViewCreated(view, savedInstanceState)
        // These three handlers hard-cast the host to MainActivity, which throws if the fragment
        // sits in any other activity.
        viewBinding.fTab1.setOnClickListener {
            (requireActivity() as MainActivity).selectFragment(3)
        }

        viewBinding.fTab2.setOnClickListener {
            (requireActivity() as MainActivity).selectFragment(2)
        }
        viewBinding.fTab3.setOnClickListener {
            (requireActivity() as MainActivity).selectFragment(1)
        }

        homeModel.user.observe(viewLifecycleOwner) { updateUser() }
        homeModel.qxbVip.observe(viewLifecycleOwner) {
        }
        // The emitted value is ignored; any emission reloads the banner and the notice.
        homeModel.refresh.observe(viewLifecycleOwner) { refresh ->
            bannerModel.getBanner()
            model.getNotice_2()
        }
        model.subjectSuccess.observe(viewLifecycleOwner) {
            subjectAdapter.notifyDataSetChanged()
        }
        model.recommendSuccess.observe(viewLifecycleOwner) {
            recommendAdapter.notifyDataSetChanged()
        }
        model.paperSuccess.observe(viewLifecycleOwner) {
            paperAdapter.notifyDataSetChanged()
        }
        // Every emission of save shows this hint dialog; its confirm button plays the click sound.
        model.save.observe(viewLifecycleOwner) {
            val hintDialog = HintDialog(
                "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
                sure = {
                    Global.playClickVoice()
                }
            )
            hintDialog.show(childFragmentManager)
        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener{
            // The spinner is cleared at once, so it does not wait for the reloads that updateUser
            // starts.
            viewBinding.swipeRefreshLayout.isRefreshing = false
            downPullRefresh()
        }
        viewBinding.avatar.setOnClickListener {
            // In debug builds the avatar opens TestActivity. Otherwise, when the host is
            // MainActivity, it forwards a click to the footer's mine button.
            if (AppUtils.isAppDebug()) {
                startActivity(Intent(mActivity, TestActivity::class.java))
                return@setOnClickListener
            }
            if (mActivity is MainActivity) {
                (mActivity as MainActivity).mainContainer.footer.mineClick.callOnClick()
                return@setOnClickListener
            }
        }
        //扫描
        viewBinding.scan.setOnClickListener {
            // checkNotLogin starts login and returns true when logged out, so the handler stops
            // there. Most handlers below follow the same guard.
            if (checkNotLogin()) return@setOnClickListener
            val pCamera = XXPermissions.isGranted(mActivity, Permission.CAMERA)
            // Without camera permission, an explanatory dialog is shown first and its confirm
            // button calls openQR; with permission, openQR is called directly. The as? cast makes
            // either path do nothing when the host is not MainActivity.
            if (!pCamera) {
                val hintDialog = HintDialog6(
                    title = "相机权限",
                    text = "“${AppUtils.getAppName()}”需要相机权限用于扫描并识别试卷。",
                    sure = {
                        (requireActivity() as? MainActivity)?.openQR()
                    }
                )
                hintDialog.show(childFragmentManager)
                return@setOnClickListener
            }else{
                (requireActivity() as? MainActivity)?.openQR()
            }
        }
        viewBinding.contact.setOnClickListener {
            if (checkNotLogin()) return@setOnClickListener
            val hintDialog6 = HintDialog6(
                title = "温馨提示",
                text = "即将跳转微信小程序联系客服。",
                sure = {
                    OfficialServiceAction()
                }
            )
            hintDialog6.show(childFragmentManager)

        }
        viewBinding.help.setOnClickListener {
            if (checkNotLogin()) return@setOnClickListener
            // The help-animation flag is cleared before help dialog 1 is shown.
            showHelpAnimation = false
            HelpDialog.show(childFragmentManager, 1)
        }

        viewBinding.ivFloatRainbow.setOnClickListener {
            // Both float views stay hidden while the dialog is open; the dismiss listener makes
            // them visible again.
            viewBinding.ivFloatRainbow.setVisibility(View.INVISIBLE)
            viewBinding.tvFloatRainbow.setVisibility(View.INVISIBLE)

            val onDismissListener: DialogInterface.OnDismissListener = object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    viewBinding.ivFloatRainbow.setVisibility(View.VISIBLE)
                    viewBinding.tvFloatRainbow.setVisibility(View.VISIBLE)
                }
            }

            FloatRainbowDialog(
                mActivity,
                { type: Int ->
                    when(type){
                        0 -> {
                            HomeCommonDialog6(mActivity, 0)
                        }
                        1 -> {
                            HomeCommonDialog6(mActivity, 1)
                        }
                        2 -> {
                            HomeCommonDialog6(mActivity, 2)
                        }
                    }
                },
                onDismissListener
            ).show()
        }

        val contentView = viewBinding.contentView

        val practice = contentView.practice
        // Each practice shortcut hands a different code to checkCameraPermissionsAndOpen, and only
        // when mActivity is a MainActivity.
        practice.paper.setOnClickListener {
            if (checkNotLogin()) return@setOnClickListener
            if (mActivity is MainActivity) {
                (mActivity as MainActivity).checkCameraPermissionsAndOpen(5)
            }
        }
        practice.problem.setOnClickListener {
            if (checkNotLogin()) return@setOnClickListener
            if (mActivity is MainActivity) {
                (mActivity as MainActivity).checkCameraPermissionsAndOpen(0)
            }
        }
        practice.note.setOnClickListener {
            if (checkNotLogin()) return@setOnClickListener
            if (mActivity is MainActivity) {
                (mActivity as MainActivity).checkCameraPermissionsAndOpen(3)
            }
        }
        // Each grid is cleared before it is filled, so recreating the view rebuilds the entries
        // instead of appending duplicates.
        contentView.tab1List.clear()
        contentView.tab1List.add(
            MineItem(
                0,
                R.drawable.take_wrong_subject,
                "拍错题",
                null,
                false,
                {
                    // return@MineItem leaves only the click lambda, which the labelled return
                    // names by the MineItem call it is passed to.
                    if (checkNotLogin()) return@MineItem
                    if (mActivity is MainActivity) {
                        (mActivity as MainActivity).checkCameraPermissionsAndOpen(0)
                    }
                }
            )
        )
        contentView.tab1List.add(
            MineItem(
                1,
                R.drawable.wrong_toplic_list,
                "错题列表",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    // Uses the first subject in userSubject.contents. Null or empty contents do
                    // nothing, with no message.
                    userSubject?.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            val subject = contents[0]
                            WrongProblemActivity.start(
                                mActivity,
                                subject.id,
                                subject.des,
                                null,
                                true,
                                true
                            )
                        }
                    }
                }
            )
        )
        contentView.tab1List.add(
            MineItem(
                2,
                R.drawable.work_100fen,
                "选题组卷",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    userSubject?.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            // Same first-subject lookup as the list entry above, but it passes the
                            // "选题组卷" title and fewer flags.
                            val subject = contents[0]
                            WrongProblemActivity.start(
                                mActivity,
                                subject.id,
                                subject.des,
                                "选题组卷",
                                true
                            )
                        }
                    }
                }
            )
        )
        contentView.tab1List.add(
            MineItem(
                3,
                R.drawable.ic_main_home_tool_select,
                "错题试卷打印",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    startActivity(Intent(mActivity, PaperSubjectActivity::class.java).putExtra("type", PaperSubjectActivity.TYPE_PAPER))
                }
            )
        )
        contentView.tab1List.add(
            MineItem(
                5,
                R.drawable.ic_main_home_tool_camera_paper,
                "拍试卷",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    if (mActivity is MainActivity) {
                        (mActivity as MainActivity).checkCameraPermissionsAndOpen(5)
                    }
                },
                isDeveloping = true,
            )
        )
        contentView.tab1List.add(
            MineItem(
                6,
                R.drawable.ic_main_home_tool_camera_material,
                "拍素材",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    if (mActivity is MainActivity) {
                        (mActivity as MainActivity).checkCameraPermissionsAndOpen(4)
                    }
                }
            )
        )
        contentView.tab1List.add(
            MineItem(
                7,
                R.drawable.ic_main_home_tool_camera_note,
                "拍笔记",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    if (mActivity is MainActivity) {
                        (mActivity as MainActivity).checkCameraPermissionsAndOpen(3)
                    }
                }
            )
        )
        contentView.tab1List.add(
            MineItem(
                8,
                R.drawable.ic_main_home_tool_book,
                "拍书籍",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    if (mActivity is MainActivity) {
                        (mActivity as MainActivity).checkCameraPermissionsAndOpen(6)
                    }
                },
                needVip = true,
            )
        )

        contentView.tab2List.clear()
        contentView.tab2List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_tool_wdcl_word,
                "转Word",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    startActivity(Intent(activity, WordActivity::class.java))
                }
            )
        )
        contentView.tab2List.add(
            MineItem(
                0, R.drawable.ic_main_home_tool_wdcl_pct,
                "拼长图",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    startActivity(Intent(activity, PCTActivity::class.java))
                }
            )
        )
        contentView.tab2List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_tool_wdcl_pdf,
                "拼PDF",
                null,
                false,
                {
                    startActivity(Intent(activity, PPDFActivity::class.java))
                }
            )
        )
        contentView.tab2List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_tool_wdcl_clsj,
                "重练试卷",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    if (mActivity is MainActivity) {
                        (mActivity as MainActivity).checkCameraPermissionsAndOpen(5)
                    }
                }
            )
        )
        contentView.tab3List.clear()
        contentView.tab3List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_tool_drsj_wx,
                "来自微信",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    if (mActivity != null) {
                        val hintDialog = HintDialog6(
                            title = "温馨提示",
                            text = "即将跳转微信小程序, 用以选择文件。",
                            sure = {
                                UploadMiniProgramAction()
                            }
                        )
                        hintDialog.show(childFragmentManager)
                    }
                }
            )
        )
        contentView.tab3List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_tool_drsj_wps,
                "来自WPS",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    // The wps action is invoked only from inside the block passed to model.save.
                    // The chosen file comes back through wpsFileResult.
                    model.save {
                        OpenWpsAction(this@HomeFragment)()
                    }
                }
            )
        )
        contentView.tab3List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_tool_drsj_qq,
                "来自QQ",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    openList("来自QQ")
                }
            )
        )
        contentView.tab3List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_tool_drsj_xc,
                "来自相册",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    // Counts the selected subjects. Example: contents null or nothing selected →
                    // count 0 → the add-subject dialog is shown; one or more selected → the album
                    // opens.
                    var count = 0
                    userSubject?.contents?.run {
                        this.forEach {
                            if (it.isSelected) {
                                count++
                            }
                        }
                    }

                    if (count == 0) {
                        // The confirm button here only plays the click sound; no subject is added
                        // by this code.
                        val hintDialog = HintDialog6(
                            title = "请先添加一个科目",
                            text = "录题前需要存在一个科目",
                            cancelText = "放弃录题",
                            sureText = "点击添加",
                            sure = {
                                Global.playClickVoice()
                            }
                        )
                        hintDialog.show(childFragmentManager)
                    } else {
                        openAlbum()
                    }

                }
            )
        )

        contentView.tab4List.clear()
        contentView.tab4List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_mine_material_paper,
                "我的试卷",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    startActivity(Intent(mActivity, PaperSubjectActivity::class.java).putExtra("type", PaperSubjectActivity.TYPE_PAPER))
                }
            )
        )
        contentView.tab4List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_mine_material_note,
                "我的笔记",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    startActivity(Intent(mActivity, PaperSubjectActivity::class.java).putExtra("type", PaperSubjectActivity.TYPE_NOTE))
                }
            )
        )
        contentView.tab4List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_mine_material_material,
                "我的素材",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    startActivity(Intent(mActivity, MaterialActivity::class.java))
                }
            )
        )
        contentView.tab4List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_mine_material_book,
                "我的书籍",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    startActivity(Intent(mActivity, PaperSubjectActivity::class.java).putExtra("type", 2))
                }
            )
        )
        contentView.tab4List.add(
            MineItem(
                0,
                R.drawable.ic_main_home_mine_material_resource,
                "我的资源",
                null,
                false,
                {
                    if (checkNotLogin()) return@MineItem
                    startActivity(Intent(activity, ResourceActivity::class.java))
                }
            )
        )
        contentView.selectPosition()
        contentView.statistics.setOnClickListener {
            if (checkNotLogin()) return@setOnClickListener
            StatisticsActivity3.start(mActivity)
        }
        // Setting refresh triggers the refresh observer registered above, which loads the banner
        // and the notice.
        if (!isFirst) {
            homeModel.refresh.value = true
        }

        wpsFileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.data?.let {
                    @Suppress("DEPRECATION")
                    Goto.byUriGotoPaper(requireActivity() as BaseActivity, it, false)
                }
            }
        permissionResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.data?.let { treeUri ->
                    result.data?.let { data ->
                        @Suppress("DEPRECATION")
                        val mode = data.flags and
                                (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        requireActivity().contentResolver.takePersistableUriPermission(treeUri, mode)
                        checkPermission()
                    }
                }
            }
        resourceModel.paperSuccess.observe(viewLifecycleOwner) {
            // onResume passes 21 to getPaperList. When exactly 21 entries arrive, the last one is
            // dropped and the hint points to the materials section; any other size keeps the list
            // whole and says there is no more. Example: 21 → 20 shown; 15 → 15 shown.
            if (resourceModel.paper.size == 21) {
                resourceModel.paper.removeAt(resourceModel.paper.lastIndex)
                contentView.zjwd.hint.setText("更多数据请至我的资料栏目查找")
            } else {
                contentView.zjwd.hint.setText("没有更多数据")
            }
            resourceAdapter.notifyDataSetChanged()
        }
        contentView.zjwd.content.adapter = resourceAdapter
        viewBinding.stvAssistent.setOnClickListener {
            Global.playClickVoice()
            // The book name comes from the first entry of model2.book and is "" when the value,
            // the list or any nested field is missing. Both dialogs receive model2 itself.
            val englishBookName = model2.book.value?.list?.getOrNull(0)?.englishBooks?.englishBooksName ?:""
            HomeMoreAuxiliaryDialog(
                context = mActivity,
                bookName = englishBookName,
                model2
            ).show()

        }
        viewBinding.stvWareful.setOnClickListener {
            Global.playClickVoice()
            val englishBookName = model2.book.value?.list?.getOrNull(0)?.englishBooks?.englishBooksName ?:""
            HomeMoreWelfareDialog(
                context = mActivity,
                bookName = englishBookName,
                model2
            ).show()
        }
    }

    private fun openFileBrowser(){
        startActivity(Intent(activity, ImportActivity::class.java))
    }

    /**
     * qxbVip is set here, but its observer has an empty body. startScroll here pairs with
     * cancelScroll in onPause. Data loads for the word card and the paper list happen only when
     * logged in.
     */
    override fun onResume() {
        super.onResume()
        homeModel.qxbVip.value = true
        updateUser();
        bannerModel.startScroll()
        if (isLogin) {
            initData()
            setBdcView();
            model.getLQHYState()
            resourceModel.getPaperList(21)
        }
    }

    override fun onPause() {
        super.onPause()
        bannerModel.cancelScroll()
    }

    private fun downPullRefresh() {
        updateUser()
    }

    /**
     * When logged in, this starts several model loads; the subject list loads inside
     * getSubjectWrongTopic's callback, so it always comes after that request returns. When logged
     * out, only the subject list loads and the avatar is set to the launcher icon.
     */
    private fun updateUser() {
        if (isLogin) {
            model.getEfforts_2()
            model.getClassNotice_2()
            model.getSubjectWrongTopic {
                model.getSubject_2()
            }
            model.getRecommend_2()
            model.getMonthStatistics_2()
            model.getPaper_2()
            Glide.with(this@HomeFragment)
                .load(userAvatar)
                .apply(circleOptions)
                .into(viewBinding.avatar)
            // The local variable shadows the imported userName property. Example: name "" and
            // phone set → the phone is shown.
            var userName = userName
            if (userName.isEmpty()) {
                userName = userPhone
            }
            viewBinding.userName.text = userName
            viewBinding.userNumber.text = "巧学号：${userNo}"
        } else {
            model.getSubject_2()
            viewBinding.avatar.setImageDrawable(
                CirclePictureDrawable(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect))
            )
        }
    }

    /**
     * Built on first use, which happens in updateUser while the fragment is attached, so resources
     * are available. The same circular launcher drawable is used as the placeholder and as the
     * error image.
     */
    private val circleOptions: RequestOptions by lazy {
        val drawable = CirclePictureDrawable(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect))
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(drawable)
            .error(drawable)
    }

    private fun openAlbum() {
        // Opens the gallery for images only, with no camera tile, allowing 1 to 30 selections.
        // isDirectReturnSingle returns at once when a single item is picked.
        PictureSelector.create(this@HomeFragment)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMinSelectNum(1)
            .setMaxSelectNum(30)
            .isDirectReturnSingle(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result is ignored; cancelling does nothing.
                    if (result.isNullOrEmpty()) return
                    // handleAlbumResult runs on the IO dispatcher in GlobalScope, so this
                    // coroutine is not cancelled with the fragment's lifecycle.
                    GlobalScope.launch(Dispatchers.IO) {
                        handleAlbumResult(this@HomeFragment, result)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 检查是否未登录
     * 未登录时跳转登录并返回 true
     * 已登录返回 false
     */
    internal fun checkNotLogin(): Boolean {
        if (!isLogin) {
            (requireActivity() as? MainActivity)?.login()
            return true
        }
        return false
    }

}
