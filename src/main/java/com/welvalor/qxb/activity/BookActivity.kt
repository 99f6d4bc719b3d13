/*
 * Shows the pages of one paper in a swipeable pager and lets the user crop, rotate, erase, sort,
 * delete, import, export and save them. Pages arrive as `Paper2` records in the intent, or through
 * `BookActivityModel.getPaper`, and all of them sit in `model.papers`, one list shared with
 * `PictureAdapter`. Edits change that list in place and then notify the adapter. A page may still
 * be in conversion, with an empty `colorPath` or `binaryPath`. `checkPaper` and
 * `listenerAnimation` poll MMKV, keyed by the page's `sourcePath`, every 100 ms until the
 * converted record appears. A looping scan-bar animation runs while the current page's binary
 * image is not ready.
 */
package com.welvalor.qxb.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.PictureAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.BookActivityContainer
import com.welvalor.qxb.dialog.ANGNSMDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.dialog.SaveDialog
import com.welvalor.qxb.dialog.export2.ExportDialog
import com.welvalor.qxb.model.BookActivityModel
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 书本页面，在BookActivity中查看和编辑所有书本图片
 */
class BookActivity : BaseActivity() {

    /**
     * Holds every view this screen touches; it is built on first use and returned as the content
     * view by `getContainer`.
     */
    private val containerView by lazy { BookActivityContainer(this) }

    /**
     * Holds the page list, the current index and the paper fields, and posts the LiveData events
     * observed in `onCreate`.
     */
    private val model by viewModels<BookActivityModel>()

    private val selectModel by viewModels<SelectModel>()

    /**
     * The one scan-bar animator; `startAnimation` cancels the old one before it replaces it.
     */
    var animator: ObjectAnimator? = null

    /**
     * The polling coroutine started by `listenerAnimation`; it is cancelled on destroy so it stops
     * reading MMKV once the screen is gone.
     */
    private var listenJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        listenJob?.cancel()
    }

    /**
     * Gets the model's own list, not a copy, so any change to `model.papers` shows after a
     * `notifyDataSetChanged`; both click callbacks are empty.
     */
    private val adapter by lazy { PictureAdapter(model.papers, {
    },{
    })
    }

    /**
     * Registered in `onCreate`; the click handlers that launch these run only after that, so they
     * are set by then.
     */
    private lateinit var cropResult:ActivityResultLauncher<Intent>

    private lateinit var rubberResult:ActivityResultLauncher<Intent>

    private lateinit var sortResult:ActivityResultLauncher<Intent>

    /**
     * A repeated launch of this activity replaces the whole page list with the new intent's
     * "papers" extra.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if(intent != null){
            refreshBasicData(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When "camera" is true the intent pages are loaded first, and `model.getPaper` also runs
        // near the end of `onCreate`.
        model.camera = intent.getBooleanExtra("camera",false)
        //编辑已有试卷时传过来的
        model.paperId = intent.getStringExtra("paperId")
        model.oldShowColor = intent.getBooleanExtra("showColor",false)
        // Applies the saved display mode before the adapter is attached, so the first pages draw
        // in the right mode.
        if(model.oldShowColor){
            selectedSource()
        }else{
            selectedWrite()
        }
        // An existing paper opened outside the camera flow needs OpenCV before its pages load; on
        // failure the screen closes through `super.onBackPressed`, which skips this class's
        // confirm dialog.
        if(model.paperId != null && !model.camera){
            //init the OpenCV
            model.initOpenCV {
                if(it){
                    model.getPaper()
                }else{
                    ToasterUtils.warning("OpenCV已损坏，请等待程序升级")
                    super.onBackPressed()
                }
            }
        }else{
            refreshBasicData(intent)
        }

        //返回
        containerView.back.setOnClickListener {
            onBackPressed()
        }

        //刷新页面数据
        model.refresh.observe(this) {
            containerView.content.adapter?.notifyDataSetChanged()
        }

        //刷新试卷数据
        model.refreshPaper.observe(this){
            // `firstSelected` makes the "selectedIndex" extra apply only on the first paper load;
            // later refreshes keep the page the user is on.
            containerView.content.adapter?.notifyDataSetChanged()
            try{
                if(firstSelected){
                    firstSelected = false
                    containerView.content.setCurrentItem(intent.getIntExtra("selectedIndex",0))
                }

            }catch (_:Exception){}
        }

        //修改显示的索引
        model.index.observe(this){
            // Shows a 1-based position; index 0 with 5 pages gives "1/5".
            containerView.count.text = "${it + 1}/${model.papers.size}"
        }

        //上传试卷内容
        model.uploadContent.observe(this){
            //打开导出弹框
            if(model.openExport){
                // With `openExport` set, the upload result goes on to the add action instead of
                // opening the preview.
                containerView.function.add.callOnClick()
            }else{
                //进入试卷预览界面
                startActivity(Intent(this,PreviewActivity::class.java)
                    .putExtra("gradeId",model.gradeId)
                    .putExtra("gradeName",model.gradeName)
                    .putExtra("subjectId",model.subjectId)
                    .putExtra("subjectName",model.subjectName)
                    .putExtra("type",model.type)
                    .putExtra("paperId",model.paperId)
                    .putExtra("paperName",model.paperName))
                finish()
            }
        }

        //编辑图片
        val functionView = containerView.function
        functionView.crop.setOnClickListener {
            checkPaper {
                // A page with boxed questions (`border` not empty) may not be cropped or rotated;
                // the eraser has no such check.
                if(model.papers[model.index.value?:0].border.isNotEmpty()){
                    ToasterUtils.warning("图片已经框选题目，不允许裁剪")
                }else{
                    val paper = model.papers[model.index.value?:0]
                    // The cropper gets both paths, and `cropResult` replaces both of them on
                    // return.
                    cropResult.launch(Intent(mActivity,CropActivity::class.java)
                        .putExtra("colorPath",paper.colorPath)
                        .putExtra("binaryPath",paper.binaryPath))
                }
            }
        }
        functionView.rotate.setOnClickListener {
            checkPaper {
                if(model.papers[model.index.value?:0].border.isNotEmpty()){
                    ToasterUtils.warning("图片已经框选题目，不允许旋转")
                }else{
                    model.rotateCurrentPicture()
                }
            }

        }
        functionView.rubber.setOnClickListener {
            checkPaper {
                val paper = model.papers[model.index.value?:0]
                rubberResult.launch(Intent(mActivity,RubberActivity::class.java)
                    .putExtra("colorPath",paper.colorPath)
                    .putExtra("binaryPath",paper.binaryPath))
            }
        }
        functionView.sort.setOnClickListener {
            // Sorting needs no `checkPaper`; the list goes out as Serializable and comes back as a
            // Parcelable list under the same "picture" key.
            sortResult.launch(Intent(mActivity,SortActivity::class.java)
                .putExtra("picture",model.papers as Serializable))
        }
        functionView.delete.setOnClickListener {
            val dialog = HintDialog6(text = "确认删除当前页吗？", sure = {
                if(model.papers.size == 1){
                    ToasterUtils.warning("最少保留一张图片")
                }else{
                    model.removeCurrentPicture()
                }
            })
            dialog.show(supportFragmentManager)
        }
        functionView.import.setOnClickListener {
            // The limit is 30 pages: 29 still allows an import, 30 blocks it.
            if(model.papers.size >= 30){
                ToasterUtils.warning("试卷最多导入30张图片")
            }else{
                CameraActivity.start(mActivity,6,false,null,false,model.papers,null,null)
            }
        }
        functionView.export.setOnClickListener {
            checkPaper {
                model.export {
                    // Counts questions over all pages; `problemIds` is "*"-joined, so "a*b*c"
                    // counts 3, and empty strings are skipped because splitting "" would count 1.
                    var size = 0
                    for (paper in model.papers) {
                        if (paper.problemIds.isNotEmpty()) {
                            size += paper.problemIds.split("*").size
                        }
                    }
                    val dialog = ExportDialog(size, false, true, model.papers, {
                        //查看试卷
                        if (model.type == 0) {
                            startActivity(
                                Intent(mActivity, PaperActivity::class.java)
                                    .putExtra("paperId", model.paperId).putExtra("preview", true)
                            )
                        }
                    }, {
                        //添加试卷
                        functionView.add.callOnClick()
                    })
                    dialog.show(supportFragmentManager)
                }
            }
        }
        functionView.save.setOnClickListener {
            // Routes the bottom save button through the top one so both share one save path.
            containerView.save.callOnClick()
        }
        //保存试卷内容
        containerView.save.setOnClickListener {
            // Reads the display mode from the switch state before the upload uses it.
            model.showColor = containerView.switch.source.isSelected
                checkPaper {
                    // A paper with no id yet needs a name, grade and subject, so the save dialog
                    // asks for them first.
                    if (model.paperId.isNullOrEmpty()) {
                        val dialog = SaveDialog("", {
                            //取消保存
                        }) {
                            //填写完成
                            val content = it.split(",")
                            model.paperName = content[0]
                            model.gradeId = content[1]
                            model.subjectId = content[2]
                            model.gradeName = content[3]
                            model.subjectName = content[4]
                            model.uploadContent()
                        }
                        dialog.show(supportFragmentManager)
                    } else {
                        //继续传新图片并且编辑已有试卷
                        model.uploadContent()
                    }
                }
        }

        //弹框引导
        containerView.angnsm.setOnClickListener {
            ANGNSMDialog {

            }.show(supportFragmentManager)
        }

        //切换原图和二值化图
        val switch = containerView.switch
        switch.source.setOnClickListener {
            selectedSource()
            adapter.notifyDataSetChanged()
        }
        switch.write.setOnClickListener {
            selectedWrite()
            adapter.notifyDataSetChanged()
        }

        //滑动控制刷新图片选中
        containerView.content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            // Keeps the model index in step with the pager, which also updates the count text.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                model.index.value = position
                adapter.notifyDataSetChanged()
                //启动动画
                if(position > 0 && model.papers[position].binaryPath.isEmpty()){
                    startAnimation()
                }
            }
        })

        //赋值数据
        containerView.content.adapter = adapter

        //裁剪
        cropResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            // A null result (for example a cancel) leaves the page unchanged; a missing extra
            // becomes "".
            val data = it.data
            if(data != null){
                val colorPath = data.getStringExtra("colorPath")?:""
                val binaryPath = data.getStringExtra("binaryPath")?:""
                model.replaceCurrentPicture(colorPath,binaryPath)
            }
        }

        //橡皮擦
        rubberResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            val data = it.data
            if(data != null){
                // The eraser only changes the binary image, so the current colour image is kept.
                val colorPath = model.getCurrentPicture()
                val binaryPath = data.getStringExtra("binaryPath")?:""
                model.replaceCurrentPicture(colorPath,binaryPath)
            }
        }

        //排序
        sortResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            val data = it.data
            if(data != null){
                val papers = data.getParcelableArrayListExtra<Paper2>("picture")
                if(papers != null){
                    // The list is refilled in place, because the adapter keeps a reference to this
                    // same list instance.
                    model.papers.clear()
                    for (paper in papers) {
                        this.model.papers.add(paper)
                    }
                    containerView.content.adapter?.notifyDataSetChanged()
                }
            }
        }

        // Each export event opens the pay dialog.
        model.export.observe(this){
            //弹出支付框
            PayDialog {

            }.show(supportFragmentManager)
        }

        selectModel.refresh()

        if(model.camera){
            model.getPaper()
        }

        //开启动画
        if(model.papers.isNotEmpty()){
            // Waits 500 ms before the first animation; `startAnimation` reads measured heights,
            // which are zero before layout.
            GlobalScope.launch(Dispatchers.IO) {
                delay(500)
                launch(Dispatchers.Main) {
                    startAnimation()
                }
            }
        }
    }

    private var firstSelected = true

    override fun onBackPressed() {
        // If the model says leaving is not allowed, the user must confirm that the current result
        // will be lost.
        if(model.canBack()){
            super.onBackPressed()
        }else{
            val dialog = HintDialog6("是否确认重新上传图片","重传后，当前结果不可找回","确认","取消"){
                super.onBackPressed()
            }
            dialog.show(supportFragmentManager)
        }
    }

    override fun getStatusBarView(): View {
        return containerView.statusBar
    }

    override fun getContainer(): View {
        return containerView
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    private fun refreshBasicData(intent:Intent){
        // `papersIndex` is filled in parallel with `papers` from each page's `index`; a missing
        // "papers" extra leaves both lists empty.
        model.papers.clear()
        model.papersIndex.clear()
        val papers = intent.getParcelableArrayListExtra<Paper2>("papers")
        papers?.forEach {
            model.papers.add(it)
            model.papersIndex.add(it.index)
        }
        model.refreshIndex()
        containerView.content.adapter?.notifyDataSetChanged()
    }

    //选中原图
    private fun selectedSource(){
        // Sets the flag in the model and the adapter; the switch's `isSelected` is what the save
        // handler reads later.
        model.showColor = true
        adapter.showColor = true
        val switch = containerView.switch
        switch.source.isSelected = true
        switch.source.background = RoundRectDrawable(Color.WHITE,getDp(8f))
        switch.write.background = RoundRectDrawable(0xFFE8E8E8.toInt(),getDp(8f))
    }

    //选中二值化图
    private fun selectedWrite(){
        model.showColor = false
        adapter.showColor = false
        val switch = containerView.switch
        switch.source.isSelected = false
        switch.source.background = RoundRectDrawable(0xFFE8E8E8.toInt(),getDp(8f))
        switch.write.background = RoundRectDrawable(Color.WHITE,getDp(8f))
    }

    /**
     * 启动动画
     */
    private fun startAnimation(){
        // The travel distance lets the bar sweep the whole pager height; with a 1000 px pager and
        // a 40 px bar it moves 960 px.
        val move = containerView.content.measuredHeight - containerView.animation.measuredHeight * 1.0F
        animator?.cancel()
        // Makes the bar visible again, because the end of the last animation hid it.
        containerView.animation.alpha = 1f
        animator = ObjectAnimator.ofFloat(containerView.animation,"translationY",0f,move).apply {
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }
                override fun onAnimationEnd(animation: Animator) {
                    // The animation repeats forever, so this runs only when `cancel` ends it, and
                    // that hides the bar.
                    containerView.animation.alpha = 0f
                }
                override fun onAnimationCancel(animation: Animator) {

                }
                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
        listenerAnimation()
    }

    /**
     * 虽然动画一直在监听，但是当图片加载好了以后动画需要关闭
     */
    private fun listenerAnimation(){
        // Watches only the page that is current when this is called; if its binary image is
        // already ready, the loop is skipped and the animation ends at once.
        val index = containerView.content.currentItem
        var paper = model.papers[index]
        listenJob?.cancel()
        listenJob = GlobalScope.launch(Dispatchers.IO) {
            while (paper.binaryPath.isEmpty()){
                val newPaper = MMKVUtils.getParcelable(paper.sourcePath,Paper2::class.java)
                if(newPaper != null){
                    // Takes only a stored record with the same id, then swaps it into the list on
                    // the main thread, finding the old object with `indexOf`.
                    if(paper.id == newPaper.id){
                        val old = paper
                        paper = newPaper
                        withContext(Dispatchers.Main) {
                            val i = model.papers.indexOf(old)
                            if(i >= 0) model.papers[i] = newPaper
                        }
                    }
                }
                if(paper.binaryPath.isEmpty()){
                    delay(100)
                }
            }

            // Runs on the main thread, as a child of the polling job, once the page's binary path
            // is filled.
            launch(Dispatchers.Main) {
                endAnimation()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 结束动画
     */
    private fun endAnimation(){
        animator?.cancel()
    }

    /**
     * 先判断图片是否都转换成功了，成功了再去执行对应的东西
     */
    private fun checkPaper(listener:()->Unit){
        // The loading view stays up until every page has both paths; each page is polled under the
        // `sourcePath` it had when its turn began.
        showLoading2()
        GlobalScope.launch (Dispatchers.IO){
            model.papers.forEachIndexed { index, paper ->
                while (model.papers[index].colorPath.isEmpty()){
                    val newPaper = MMKVUtils.getParcelable(paper.sourcePath,Paper2::class.java)
                    if(newPaper != null){
                        model.papers[index] = newPaper
                    }
                    if(model.papers[index].colorPath.isEmpty()){
                        delay(100)
                    }
                }

                // The binary image is awaited only after the colour image, so a page counts as
                // ready only with both.
                while (model.papers[index].binaryPath.isEmpty()) {
                    val newPaper = MMKVUtils.getParcelable(paper.sourcePath, Paper2::class.java)
                    if (newPaper != null) {
                        model.papers[index] = newPaper
                    }
                    if (model.papers[index].binaryPath.isEmpty()) {
                        delay(100)
                    }
                }
            }
            launch(Dispatchers.Main) {
                hideLoading2()
                // Runs the action on the main thread only after every page is converted.
                listener.invoke()
            }
        }
    }

}
