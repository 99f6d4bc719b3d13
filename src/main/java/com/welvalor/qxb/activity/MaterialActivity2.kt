/*
 * Shows a pager of captured paper pages and lets the user crop, rotate, erase, sort, delete,
 * import, export and save them. Pages arrive as Paper2 items in intent extras or from a server
 * fetch, and are held in the model's papers list, which PictureAdapter shares. The model's
 * LiveData (refresh, index, uploadContent, export) drives list refreshes, the page counter and
 * navigation. Some pages still lack colorPath or binaryPath, so their Paper2 records are polled
 * from MMKV by sourcePath every 100 ms. checkPaper holds every edit action until all pages have
 * both paths, and a scanning bar animates while the current page waits.
 */
package com.welvalor.qxb.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.PictureAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.MaterialActivity2Container
import com.welvalor.qxb.dialog.ANGNSMDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.dialog.SaveDialog5
import com.welvalor.qxb.dialog.export2.ExportDialog
import com.welvalor.qxb.model.MaterialActivity2Model
import com.welvalor.qxb.model.SelectModel
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope

/**
 * The three result launchers are lateinit and assigned inside onCreate, so registration happens
 * before the activity is started, as the Activity Result API requires.
 */
class MaterialActivity2 : BaseActivity() {
    private val materialContainer by lazy { MaterialActivity2Container(this) }
    override fun getContainer() = materialContainer
    override fun getStatusBarView() = materialContainer.statusBar
    private val model : MaterialActivity2Model by viewModels()
    private val selectModel : SelectModel by viewModels()
    override fun getBaseModel() = model

    /**
     * The adapter shares model.papers, so in-place list edits only need a notifyDataSetChanged. It
     * is lazy because selectedSource or selectedWrite touch it in onCreate before the pager is
     * given it.
     */
    private val adapter : PictureAdapter by lazy {
        PictureAdapter(model.papers, {} , {})
    }

    /**
     * When the model refuses a plain back, a confirmation dialog is shown, and its confirm
     * callback calls super.onBackPressed directly so the check is not repeated.
     */
    override fun onBackPressed() {
        if (model.canBack()){
            super.onBackPressed()
        }else{
            HintDialog6("是否确认重新上传图片","重传后，当前结果不可找回","确认","取消",{}, {
                super.onBackPressed()
            }).show(supportFragmentManager)
        }
    }

    /**
     * Makes only the first refresh jump to the intent's selectedIndex, so later refreshes keep the
     * page the user is on.
     */
    private var firstSelected = true

    /**
     * A new intent replaces the whole page list through refreshBasicData, as on first creation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let { refreshBasicData(it) }
    }

    /**
     * One shared scanning animator; startAnimation cancels the previous one before creating
     * another, so only one runs at a time.
     */
    var animator : ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.paperId = intent.getStringExtra("paperId")
        model.paperName = intent.getStringExtra("paperName") ?: ""
        model.oldShowColor = intent.getBooleanExtra("showColor",false)

        model.preview = intent.getBooleanExtra("preview",false)

        model.materialId = intent.getStringExtra("materialId")
        val genreId = intent.getStringExtra("genreId")
        val locationId = intent.getStringExtra("locationId")
        val remark = intent.getStringExtra("remark")
        val themeId = intent.getStringExtra("themeId")
        val customId = intent.getStringExtra("customId")
        // The detail starts with an empty pictures list; the save handler appends one blank
        // Picture per page before uploading.
        model.materialDetail = AddMaterialDetailRequest(
            customId,
            genreId,
            locationId,
            remark,
            themeId,
            arrayListOf()
        )

        // The incoming showColor flag picks the initial switch tab, which also sets
        // model.showColor and adapter.showColor.
        if (model.oldShowColor){
            selectedSource()
        }else{
            selectedWrite()
        }

        // Without a materialId the pages come from the intent. With one, OpenCV is initialised
        // first and the detail is fetched only on success. On failure the activity exits through
        // super.onBackPressed, skipping the confirmation dialog.
        if (model.materialId == null){
            refreshBasicData(intent)
        }else{
            model.initOpenCV {
                if (it){
                    model.getMaterialDetail_2()
                }else{
                    ToasterUtils.warning("OpenCV已损坏，请等待程序升级")
                    super.onBackPressed()
                }
            }
        }

        materialContainer.back.setOnClickListener {
            onBackPressed()
        }

        model.refresh.observe(this){
            materialContainer.content.adapter?.notifyDataSetChanged()
            // Any exception from the jump is ignored, and because firstSelected is already false
            // it is not retried.
            try {
                if (firstSelected){
                    firstSelected = false
                    materialContainer.content.setCurrentItem(intent.getIntExtra("selectedIndex",0))
                }
            }catch (e : Exception){}
        }

        model.index.observe(this){
            // The counter is one-based, for example index 0 of 5 pages shows 1/5.
            materialContainer.count.text = "${it+1}/${model.papers.size}"
        }

        // After an upload, openExport reroutes to the add button. Otherwise a new material, one
        // with no materialId, opens PreviewActivity2 with the returned id, and the activity
        // finishes in both non-export cases.
        model.uploadContent.observe(this){
            if (model.openExport){
                materialContainer.function.add.callOnClick()
            }else{
                if (model.materialId.isNullOrEmpty()){
                    startActivity(Intent(this,PreviewActivity2::class.java).putExtra("id",it).putExtra("remark",model.materialDetail?.remark ?: ""))
                }
                finish()
            }
        }

        materialContainer.function.also { view ->
            view.crop.setOnClickListener {
                // A null index falls back to page 0, and a page with a non-empty border is refused
                // before CropActivity opens.
                checkPaper {
                    if (model.papers[model.index.value ?: 0].border.isNotEmpty()){
                        ToasterUtils.warning("图片已经框选题目，不允许裁剪")
                        return@checkPaper
                    }

                    val paper = model.papers[model.index.value ?: 0]
                    cropResult.launch(Intent(mActivity,CropActivity::class.java)
                        .putExtra("colorPath",paper.colorPath)
                        .putExtra("binaryPath",paper.binaryPath))
                }
            }

            view.rotate.setOnClickListener {
                checkPaper {
                    if (model.papers[model.index.value ?: 0].border.isNotEmpty()){
                        ToasterUtils.warning("图片已经框选题目，不允许旋转")
                        return@checkPaper
                    }

                    model.rotateCurrentPicture()
                }
            }

            view.rubber.setOnClickListener {
                checkPaper {
                    val paper = model.papers[model.index.value ?: 0]
                    // Both paths are passed in, but the rubber result only supplies a new
                    // binaryPath; the color path is kept.
                    rubberResult.launch(Intent(mActivity,RubberActivity::class.java).putExtra("colorPath",paper.colorPath).putExtra("binaryPath",paper.binaryPath))
                }
            }

            view.sort.setOnClickListener {
                // The sort screen gets the whole list; its result replaces model.papers in the
                // returned order.
                sortResult.launch(Intent(mActivity,SortActivity::class.java)
                    .putExtra("picture", model.papers as Serializable))
            }

            view.delete.setOnClickListener {
                // The dialog's sure callback refuses when only one page is left, so the list never
                // becomes empty through this path.
                HintDialog6(text = "确认删除当前页吗？",sure = {
                    if (model.papers.size == 1){
                        ToasterUtils.warning("最少保留一张图片")
                    }else{
                        model.removeCurrentPicture()
                    }
                }).show(supportFragmentManager)
            }

            view.import.setOnClickListener {
                // With 30 or more pages, import is refused, for example 30 existing pages gives
                // the warning.
                if (model.papers.size >= 30){
                    ToasterUtils.warning("试卷最多导入30张图片")
                    return@setOnClickListener
                }
                CameraActivity.start(mActivity,4,false,null,false, model.papers)
            }

            view.export.setOnClickListener {
                checkPaper {
                    model.export {
                        // problemIds holds ids joined by "*", so "a*b*c" counts 3. Empty strings
                        // are skipped because splitting "" would still give one element.
                        var taskTotalQuestionNum = 0
                        model.papers.forEach { paper ->
                            if (paper.problemIds.isNotEmpty()){
                                taskTotalQuestionNum += paper.problemIds.split("*").size
                            }
                        }
                        // The first callback opens PaperActivity in preview mode only when
                        // model.type is 0; the second reuses the add button's handler.
                        ExportDialog(taskTotalQuestionNum, false, true, model.papers, {
                            if (model.type == 0){
                                startActivity(Intent(mActivity,PaperActivity::class.java).putExtra("paperId", model.paperId).putExtra("preview",true))
                            }
                        }, {
                            view.add.callOnClick()
                        }).show(supportFragmentManager)
                    }
                }
            }

            view.save.setOnClickListener {
                materialContainer.save.callOnClick()
            }
        }

        materialContainer.save.setOnClickListener {
            // The switch state is read before checkPaper's wait, so the value saved is the one
            // shown at tap time.
            model.showColor = materialContainer.switch.source.isSelected
            checkPaper {
                // In preview mode one blank Picture is appended per page to the intent-built
                // detail before model.delete is called.
                if (model.preview){
                    val detail = model.materialDetail
                    if (detail != null){
                        model.papers.forEach { _ ->
                            detail.pictures.add(AddMaterialDetailRequest.Picture(null,null,null,null,null,null,null,null))
                        }
                        model.delete()
                    }
                }else{
                    // A new material asks SaveDialog5 for its details; an existing one uploads
                    // with an all-null detail plus one blank Picture per page.
                    if (model.materialId.isNullOrEmpty()){
                        SaveDialog5("") {
                            model.materialDetail = it
                            model.papers.forEach { _ ->
                                it.pictures.add(AddMaterialDetailRequest.Picture(null,null,null,null,null,null,null,null))
                            }
                            model.uploadContent()
                        }.show(supportFragmentManager)
                    }else{
                        val detail = AddMaterialDetailRequest(null,null,null,null,null, arrayListOf())
                        model.materialDetail = detail
                        model.papers.forEach { _ ->
                            detail.pictures.add(AddMaterialDetailRequest.Picture(null,null,null,null,null,null,null,null))
                        }
                        model.uploadContent()
                    }
                }
            }
        }

        materialContainer.angnsm.setOnClickListener {
            ANGNSMDialog {

            }.show(supportFragmentManager)
        }

        materialContainer.switch.also { view ->
            view.source.setOnClickListener {
                selectedSource()
                adapter.notifyDataSetChanged()
            }

            view.write.setOnClickListener {
                selectedWrite()
                adapter.notifyDataSetChanged()
            }
        }

        materialContainer.content.also { view ->
            view.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                // Page changes update the index LiveData, which updates the counter. Page 0 is
                // excluded from the animation check here; the delayed start at the end of onCreate
                // covers it.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    model.index.value = position

                    adapter.notifyDataSetChanged()

                    if (position > 0 && model.papers[position].binaryPath.isEmpty()){
                        startAnimation()
                    }
                }
            })
            view.adapter = adapter
        }

        // A result with no data, such as a cancelled crop, is ignored; missing extras become empty
        // strings.
        cropResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            val data = it.data

            if (data != null){
                val colorPath = data.getStringExtra("colorPath") ?: ""
                val binaryPath = data.getStringExtra("binaryPath") ?: ""
                model.replaceCurrentPicture(colorPath,binaryPath)
            }
        }

        rubberResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            val data = it.data

            if (data != null){
                // The current color path is kept, and only the erased binary image replaces the
                // page.
                val colorPath = model.getCurrentPicture()
                val binaryPath = data.getStringExtra("binaryPath") ?: ""
                model.replaceCurrentPicture(colorPath,binaryPath)
            }
        }

        sortResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            val data = it.data

            if (data != null){
                data.getParcelableArrayListExtra<Paper2>("picture")?.let {
                    model.papers.clear()
                    for (item in it){
                        model.papers.add(item)
                    }
                    materialContainer.content.adapter?.notifyDataSetChanged()
                }
            }
        }

        // Each export event shows a PayDialog with an empty callback.
        model.export.observe(this){
            PayDialog {

            }.show(supportFragmentManager)
        }

        selectModel.refresh()

        // The 500 ms delay lets the pager be laid out first, since startAnimation reads
        // measuredHeight values; the animation must start on the main thread.
        if (model.papers.isNotEmpty()){
            GlobalScope.launch(Dispatchers.IO) {
                delay(500)

                launch(Dispatchers.Main) {
                    startAnimation()
                }
            }
        }
    }

    /**
     * papers and papersIndex are cleared and refilled together, so papersIndex[i] is
     * papers[i].index; a missing extra leaves both empty before refreshIndex runs.
     */
    private fun refreshBasicData(intent: Intent){
        model.papers.clear()
        model.papersIndex.clear()
        val array : ArrayList<Paper2>? = intent.getParcelableArrayListExtra("papers")
        array?.let {
            for (item in array){
                model.papers.add(item)
                model.papersIndex.add(item.index)
            }
        }
        model.refreshIndex()

        materialContainer.content.adapter?.notifyDataSetChanged()
    }

    private lateinit var cropResult : ActivityResultLauncher<Intent>
    private lateinit var rubberResult : ActivityResultLauncher<Intent>
    private lateinit var sortResult : ActivityResultLauncher<Intent>

    /**
     * source.isSelected is the flag the save handler reads back into model.showColor; the white
     * background marks the active tab.
     */
    private fun selectedSource(){
        model.showColor = true
        adapter.showColor = true
        materialContainer.switch.also { view ->
            view.source.isSelected = true

            view.source.background = RoundRectDrawable(Color.WHITE,8f.dp)
            view.write.background = RoundRectDrawable(0xFFE8E8E8.toInt(),8f.dp)
        }
    }

    private fun selectedWrite(){
        model.showColor = false
        adapter.showColor = false
        materialContainer.switch.also { view ->
            view.source.isSelected = false

            view.source.background = RoundRectDrawable(0xFFE8E8E8.toInt(),8f.dp)
            view.write.background = RoundRectDrawable(Color.WHITE,8f.dp)
        }
    }

    fun startAnimation(){
        // The bar travels from the top to the bottom of the pager, for example a 1000 px pager and
        // a 40 px bar give 960 px.
        val translation = materialContainer.content.measuredHeight - materialContainer.animation_2.measuredHeight * 1f

        animator?.cancel()
        // Alpha is reset because onAnimationEnd sets it to 0, and Android also calls
        // onAnimationEnd when an animator is cancelled.
        materialContainer.animation_2.alpha = 1f
        animator = ObjectAnimator.ofFloat(materialContainer.animation_2, "translationY", 0f,translation)
        animator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                materialContainer.animation_2.alpha = 0f
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animator?.duration = 1000 //设置动画持续时间，这里设置为1000毫秒（1秒）
        animator?.repeatCount = ObjectAnimator.INFINITE //设置动画重复次数，这里设置为无限循环
        animator?.repeatMode = ValueAnimator.RESTART //设置动画重复模式，这里设置为从头重复
        animator?.start() //开始动画

        listenerAnimation()
    }

    private fun listenerAnimation(){
        // The page and its index are captured once. The IO loop polls MMKV every 100 ms and
        // accepts only a record with the same id. On the main thread it writes the record back
        // only if that index still holds the same id, so deleted or re-sorted pages are not
        // overwritten. Being tied to lifecycleScope, the loop stops when the activity is
        // destroyed.
        val index = materialContainer.content.currentItem

        var paper = model.papers[index]
        lifecycleScope.launch(Dispatchers.IO) {
            while (1 == 1){
                if (paper.binaryPath.isEmpty()){
                    val data = MMKVUtils.getParcelable(paper.sourcePath, Paper2::class.java)
                    if (data != null && paper.id == data.id){
                        paper = data
                        withContext(Dispatchers.Main) {
                            if (index < model.papers.size && model.papers[index].id == data.id){
                                model.papers[index] = data
                            }
                        }
                    }
                }else{
                    break
                }

                if (paper.binaryPath.isEmpty()){
                    delay(100)
                }
            }

            // Once the captured page has a binaryPath, the animation stops and the pager redraws,
            // whichever page is shown by then.
            launch(Dispatchers.Main) {
                endAnimation()
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun endAnimation(){
        animator?.cancel() //停止动画
    }

    /**
     * Shows loading, then waits on IO for each page in turn. Each page must first get a colorPath
     * and then a binaryPath, with MMKV polled every 100 ms. Only then does it hide loading and run
     * listener on the main thread, so actions always see fully processed pages.
     */
    private fun checkPaper(listener : () -> Unit){
        showLoading2()
        GlobalScope.launch(Dispatchers.IO) {
            model.papers.withIndex().forEach { (index, paper) ->
                while ((1 == 1)){
                    // The path is read fresh from the list on each pass. The MMKV key comes from
                    // the paper captured at the start of this index, and any non-null record is
                    // accepted without an id check.
                    if (model.papers[index].colorPath.isEmpty()){
                        val data = MMKVUtils.getParcelable(paper.sourcePath, Paper2::class.java)
                        if (data != null){
                            model.papers[index] = data
                        }

                        if (model.papers[index].colorPath.isEmpty()){
                            delay(100)
                        }else{
                            break
                        }
                    }else{
                        break
                    }
                }

                // Runs after the colorPath wait for the same page and repeats the same polling for
                // binaryPath.
                while ((1 == 1)){
                    if (model.papers[index].binaryPath.isEmpty()){
                        val data = MMKVUtils.getParcelable(paper.sourcePath, Paper2::class.java)
                        if (data != null){
                            model.papers[index] = data
                        }

                        if (model.papers[index].binaryPath.isEmpty()){
                            delay(100)
                        }else{
                            break
                        }
                    }else{
                        break
                    }
                }
            }

            launch(Dispatchers.Main) {
                hideLoading2()
                listener.invoke()
            }
        }
    }
}
