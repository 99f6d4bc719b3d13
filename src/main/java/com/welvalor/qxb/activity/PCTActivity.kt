/*
 * Lets the user pick up to twenty gallery images or take pictures on a camera screen, builds an
 * indexed list of Paper2 objects from the resulting paths, and sends it to RedressActivity in mode
 * 101. Gallery paths go through PictureHelper.compressPicture on an IO coroutine, while camera
 * paths are used as returned. When RedressActivity hands back a papers list, it is forwarded to
 * PCTActivity2 with an empty materialId and the camera flag set. The running background job is
 * kept in currentJob so that the loading dialog's cancel action and onDestroy can stop it.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.PCTActivityContainer
import com.welvalor.qxb.dialog.LoadingDialog2
import com.welvalor.qxb.utils.PictureHelper
import com.welvalor.qxb.utils.engine.GlideEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PCTActivity: BaseActivity() {

    /**
     * Null whenever no dialog is held, because hideLoading3 resets it after dismissing.
     */
    private var loading3: LoadingDialog2? = null

    private val pctContainer by lazy {
        PCTActivityContainer(this)
    }

    /**
     * Each new selection overwrites this, so only the most recent job can be cancelled by the
     * dialog or by onDestroy.
     */
    var currentJob : Job? = null

    override fun getStatusBarView(): View? {
        return pctContainer.statusBar
    }

    override fun getContainer(): View? {
        return pctContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this@PCTActivity

        pctContainer.back.setOnClickListener {
            activity.onBackPressed()
        }
        pctContainer.sure.setOnClickListener {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMinSelectNum(1)
                .setMaxSelectNum(20)
                .isDirectReturnSingle(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.run {
                            if(isNotEmpty()){
                                // GlobalScope is not bound to this activity, which is why
                                // onDestroy cancels this job explicitly.
                                activity.currentJob = GlobalScope.launch(Dispatchers.IO) {
                                    delay(100)
                                    // The coroutine runs on IO, so the dialog calls are posted to
                                    // the main thread.
                                    launch(Dispatchers.Main) {
                                        activity.showLoading3()
                                    }
                                    val papers = ArrayList<Paper2>()
                                    result.forEach {
                                        // Prefers realPath and falls back to path when realPath is
                                        // null.
                                        val path = it.realPath ?: it.path
                                        // Indexes follow insertion order; for example, three
                                        // picked images get indexes 0, 1 and 2.
                                        PictureHelper.compressPicture(path).let{url->
                                            papers.add(Paper2(index = papers.size, sourcePath = url))
                                        }
                                    }
                                    launch(Dispatchers.Main) {
                                        activity.hideLoading3()
                                        activity.redressResult.launch(
                                            Intent(activity.mActivity, RedressActivity::class.java)
                                                .putExtra("papers",papers)
                                                .putExtra("mode",101)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    override fun onCancel() {
                    }

                })
        }
        pctContainer.cancel.setOnClickListener {
            activity.cameraResult.launch(
                Intent(activity, CameraActivity2::class.java)
            )
        }
        // Both launchers are lateinit and are assigned here in onCreate. Registration has to
        // happen before the activity is started, and using a launcher before this point throws.
        redressResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.run {
                // Nothing is forwarded when the result has no data or no papers extra, for example
                // when the user leaves RedressActivity without a result.
                getParcelableArrayListExtra<Paper2>("papers")?.let {papers->
                    activity.startActivity(
                        Intent(activity.mActivity, PCTActivity2::class.java)
                            .putExtra("papers",papers)
                            .putExtra("materialId","")
                            .putExtra("camera",true)
                    )
                }
            }
        }
        // The camera returns the taken pictures as a comma-separated list of paths
        cameraResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.getStringExtra("picture")?.split(",")?.apply {
                // This callback already runs on the main thread, so the dialog is shown directly,
                // unlike in the gallery branch.
                activity.showLoading3()
                activity.currentJob = GlobalScope.launch(Dispatchers.IO) {
                    val papers = ArrayList<Paper2>()
                    forEach { path ->
                        papers.add(Paper2(index = papers.size, sourcePath = path))
                    }
                    launch(Dispatchers.Main) {
                        activity.hideLoading3()
                        activity.redressResult.launch(
                            Intent(activity.mActivity, RedressActivity::class.java)
                                .putExtra("papers",papers)
                                .putExtra("mode",101)
                        )
                    }
                }
            }
        }
    }

    lateinit var redressResult: ActivityResultLauncher<Intent>
    private lateinit var cameraResult: ActivityResultLauncher<Intent>

    override fun onDestroy() {
        // Cancelling the parent job also cancels its pending main-thread child launches, so they
        // never touch this destroyed activity.
        currentJob?.cancel()
        currentJob = null
        super.onDestroy()
    }


    fun showLoading3() {
        try {
            // Hiding first leaves at most one dialog. Because hideLoading3 nulls loading3, the
            // check below normally passes and a fresh dialog is created.
            hideLoading3()
            if (loading3 == null) {
                // The callback reads currentJob when the user cancels, so it stops whichever job
                // is current at that moment.
                loading3 = LoadingDialog2(cancel = {
                    currentJob?.cancel()
                })
                loading3?.show(supportFragmentManager)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With the default all = true, hideLoading2(false) is called as well. Any exception raised
     * while dismissing is swallowed, so callers never see a failure.
     */
    fun hideLoading3(all:Boolean = true) {
        try {
            if(all)
                hideLoading2(false)
            loading3?.dismissAllowingStateLoss()
            loading3 = null
        } catch (e: Exception) {
        }
    }


}
