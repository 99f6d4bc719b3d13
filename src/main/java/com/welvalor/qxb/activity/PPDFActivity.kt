/*
 * Lets the user pick one to twenty gallery images or take pictures on a camera screen, turns them
 * into a Paper2 list numbered by position, and opens RedressActivity with that list in mode 101.
 * Gallery images are compressed on an IO coroutine while a loading dialog shows, then the dialog
 * is hidden and the list is sent on from the main thread. A list returned by RedressActivity is
 * forwarded to PPDFActivity2. currentJob holds the latest background job, so the dialog's cancel
 * action and onDestroy can stop it.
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
import com.welvalor.qxb.container.PPDFActivityContainer
import com.welvalor.qxb.dialog.LoadingDialog2
import com.welvalor.qxb.utils.PictureHelper
import com.welvalor.qxb.utils.engine.GlideEngine
import kotlinx.coroutines.*

class PPDFActivity : BaseActivity() {

    // Built on first access and reused, so the status bar, back, sure and cancel views all come
    // from one instance.
    private val ppdfContainer by lazy { PPDFActivityContainer(this) }

    override fun getStatusBarView() = ppdfContainer.statusBar

    override fun getContainer(): View = ppdfContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ppdfContainer.back.setOnClickListener { onBackPressed() }
        ppdfContainer.sure.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMinSelectNum(1)
                .setMaxSelectNum(20)
                .isDirectReturnSingle(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {

                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        // A cancelled or empty selection starts no job and shows no dialog.
                        if (result.isNullOrEmpty()) return
                        // Only the latest job is kept, so a second launch replaces the reference
                        // to an earlier one.
                        currentJob = GlobalScope.launch(Dispatchers.IO) {
                            // delay can be cancelled, so a cancel right after launch ends the job
                            // before any compression.
                            kotlinx.coroutines.delay(100)
                            launch(Dispatchers.Main) {
                                showLoading3()
                            }
                            val list = arrayListOf<Paper2>()
                            result.forEach {
                                // Uses realPath when present and falls back to path when it is
                                // null.
                                val path = PictureHelper.compressPicture(it.realPath ?: it.path)
                                list.add(Paper2().apply {
                                    // The index is read before the add, so pages are numbered 0, 1,
                                    // 2… in selection order; three images get 0, 1 and 2.
                                    this.index = list.size
                                    this.sourcePath = path
                                })
                            }
                            // Runs only after the forEach has compressed every image, so the list
                            // is complete when it is sent.
                            launch(Dispatchers.Main) {
                                hideLoading3()
                                redressResult.launch(
                                    Intent(mActivity, RedressActivity::class.java)
                                        .putExtra("papers", list as java.io.Serializable)
                                        .putExtra("mode", 101)
                                )
                            }
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }
        ppdfContainer.cancel.setOnClickListener {
            cameraResult.launch(Intent(this, CameraActivity2::class.java))
        }
        redressResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // If the result has no data or no papers extra, the list is null and nothing is
            // opened.
            val papers = it.data?.getParcelableArrayListExtra<Paper2>("papers")
            if (papers != null) {
                // The forwarded list comes from the camera or gallery path, yet the flag passed is
                // always camera=true with an empty materialId.
                startActivity(
                    Intent(mActivity, PPDFActivity2::class.java)
                        .putExtra("papers", papers as java.io.Serializable)
                        .putExtra("materialId", "")
                        .putExtra("camera", true)
                )
            }
        }
        cameraResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Paths arrive as one comma-joined string, so "a.jpg,b.jpg" gives two papers indexed 0
            // and 1. A result without data or without the extra returns before the dialog shows.
            // These paths are not compressed.
            val list = it.data?.getStringExtra("picture")?.split(",") ?: return@registerForActivityResult
            showLoading3()
            currentJob = GlobalScope.launch(Dispatchers.IO) {
                val papers = arrayListOf<Paper2>()
                list.forEach {
                    papers.add(Paper2().apply {
                        this.index = papers.size
                        this.sourcePath = it
                    })
                }
                launch(Dispatchers.Main) {
                    hideLoading3()
                    redressResult.launch(
                        Intent(mActivity, RedressActivity::class.java)
                            .putExtra("papers", papers as java.io.Serializable)
                            .putExtra("mode", 101)
                    )
                }
            }
        }
    }

    private var loading3: LoadingDialog2? = null

    var currentJob: Job? = null

    override fun onDestroy() {
        // Cancelling the parent job also cancels its main-thread child launches, so steps that
        // have not run yet no longer hide the dialog or open RedressActivity.
        currentJob?.cancel()
        super.onDestroy()
    }

    // Assigned in onCreate. Any use before that throws UninitializedPropertyAccessException.
    internal lateinit var redressResult: ActivityResultLauncher<Intent>
    private lateinit var cameraResult: ActivityResultLauncher<Intent>

    fun showLoading3() {
        try {
            // Dismisses any open dialog first and clears loading3, so the null check below
            // normally passes.
            hideLoading3()
            if (loading3 == null) {
                // Cancelling the dialog cancels the running job
                val dialog = LoadingDialog2(cancel = {
                    currentJob?.cancel()
                })
                loading3 = dialog
                dialog.show(supportFragmentManager)
            }
        } catch (e: Exception) {
        }
    }

    fun hideLoading3(all: Boolean = true) {
        try {
            // With the default all=true, the base class loader is also hidden before this dialog
            // is dismissed.
            if (all) hideLoading2(false)
            // Allowing state loss lets the dismissal go through even after the activity has saved
            // its state.
            loading3?.dismissAllowingStateLoss()
            loading3 = null
        } catch (e: Exception) {
        }
    }
}
