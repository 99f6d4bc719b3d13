/*
 * Turns photos into text for a document. The user picks up to 20 gallery images or takes camera
 * shots, and picking starts only through model.export's callback. The images are compressed where
 * needed and wrapped as Paper2 items, then sent to RedressActivity. Its result is polled for
 * processed image paths, which go through OCR, and the OCR results go to the model. The model's
 * success event opens DetailActivity2. currentJob and loading3 are shared by every path, and both
 * result launchers are registered in onCreate before any click can launch them.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.WordActivityContainer
import com.welvalor.qxb.dialog.LoadingDialog2
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.WordActivityModel
import com.welvalor.qxb.utils.PictureHelper
import com.welvalor.qxb.utils.engine.GlideEngine
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WordActivity : BaseActivity() {
    /**
     * Holds the most recently launched background job. Each new launch overwrites it, so only the
     * latest job can be cancelled.
     */
    var currentJob: Job? = null

    /**
     * The work runs in GlobalScope, which is not bound to this activity, so it is cancelled here
     * explicitly.
     */
    override fun onDestroy() {
        currentJob?.cancel()
        super.onDestroy()
    }

    lateinit var cameraResult: ActivityResultLauncher<Intent>

    /**
     * The single loading dialog. It is null whenever no dialog is showing.
     */
    private var loading3: LoadingDialog2? = null

    private val container: WordActivityContainer by lazy {
        WordActivityContainer(this)
    }

    override fun getContainer(): View = container

    override fun getStatusBarView(): View = container.statusBar

    val model: WordActivityModel by viewModels()

    override fun getBaseModel(): CoreModel = model

    lateinit var redressResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener {
            onBackPressed()
        }

        // Hides the loading dialog and opens DetailActivity2 with the model's title, texts and
        // wordPath.
        model.success.observe(this) {
            hideLoading3()
            startActivity(Intent(this, DetailActivity2::class.java).putExtra("html", model.title).putExtra("text", model.texts).putExtra("path", model.wordPath))
        }

        model.count.observe(this) {
            setCount(it)
        }

        model.export.observe(this) {
            // Shows PayDialog. Its callback does nothing.
            PayDialog {

            }.show(supportFragmentManager)
        }

        container.sure.setOnClickListener {
            model.export {
                // Opens the gallery for images only, with no camera tile and multiple selection of
                // 1 to 20 items.
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).isDisplayCamera(false).setSelectionMode(SelectModeConfig.MULTIPLE).setMinSelectNum(1).setMaxSelectNum(20).isDirectReturnSingle(true).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // A null or empty selection ends here, before any loading dialog is shown.
                        if (result.isNullOrEmpty()) {
                            return
                        }
                        currentJob = GlobalScope.launch(Dispatchers.IO) {
                            delay(100)
                            launch(Dispatchers.Main) {
                                showLoading3()
                            }
                            val papers = arrayListOf<Paper2>()
                            result.forEach {
                                // Uses realPath when present and falls back to path.
                                val url = it.realPath ?: it.path
                                val newFile = PictureHelper.compressPicture(url)
                                // The index is the list size at the moment of adding, so items are
                                // numbered 0, 1, 2 in selection order.
                                papers.add(Paper2(index = papers.size, sourcePath = newFile))
                            }

                            launch(Dispatchers.Main) {
                                hideLoading3()
                                redressResult.launch(Intent(this@WordActivity.mActivity, RedressActivity::class.java).putExtra("papers", papers).putExtra("mode", 101))
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                })
            }
        }
        container.cancel.setOnClickListener {
            model.export {
                cameraResult.launch(Intent(this, CameraActivity2::class.java))
            }
        }

        // Registered during onCreate because the click handlers and cameraResult launch it later.
        redressResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result without data, such as a cancelled redress screen, does nothing.
            val redressData = it.data ?: return@registerForActivityResult
            showLoading3()
            currentJob = GlobalScope.launch(Dispatchers.IO) {
                val papers = (redressData.getParcelableArrayListExtra<Paper2>("papers") ?: return@launch)
                val paths = arrayListOf<String>()
                papers.forEach {
                    // The wait has no time limit. It stops only when a non-empty binaryPath is
                    // read from MMKV under the item's sourcePath key, or when currentJob is
                    // cancelled at the delay by the dialog's cancel action or onDestroy.
                    var path = it.binaryPath
                    // Wait until the processed image path has been stored for this source
                    while (path.isEmpty()) {
                        path = MMKVUtils.getParcelable(it.sourcePath, Paper2::class.java)?.binaryPath ?: path
                        if (path.isEmpty()) {
                            delay(100)
                        }
                    }
                    // OCR runs one item at a time, so paths keeps the papers' order.
                    val result = PictureHelper.ocr(path)
                    paths.add(result)
                }
                launch(Dispatchers.Main) {
                    Log.i("appdev", "onResult paths: $paths")

                    // The OCR results are handed to the model on the main thread.
                    model.jsonToWordMultiple(paths)
                }
            }
        }

        cameraResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val camera = it.data ?: return@registerForActivityResult
            // The camera screen returns one comma-joined string. For example "a.jpg,b.jpg" becomes
            // two papers with index 0 and 1, in that order.
            val list = (camera.getStringExtra("picture")?.split(",") ?: return@registerForActivityResult)
            currentJob = GlobalScope.launch(Dispatchers.IO) {
                val papers = arrayListOf<Paper2>()
                list.forEach {
                    papers.add(Paper2(index = papers.size, sourcePath = it))
                }
                launch(Dispatchers.Main) {
                    hideLoading3()
                    redressResult.launch(Intent(this@WordActivity.mActivity, RedressActivity::class.java).putExtra("papers", papers).putExtra("mode", 101))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the count on every resume, so it is current again after returning from other
        // screens.
        model.count()
    }

    /**
     * For VIP users the label is cleared, text and background both. Otherwise it reads 免费体验, then
     * the count in red, then 次, on a rounded background with an 8dp radius. A count of 3 shows
     * 免费体验3次.
     */
    private fun setCount(count: Int) {
        container.sign.also {
            if (userVip) {
                it.text = ""
                it.background = null
            } else {
                it.text = SpannableStringBuilder().apply builder@{
                    SpannableString("免费体验").apply {
                        setSpan(ForegroundColorSpan(0xffa76b04.toInt()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this@builder.append(this)
                    }
                    SpannableString("$count").apply {
                        setSpan(ForegroundColorSpan(Color.RED), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this@builder.append(this)
                    }
                    SpannableString("次").apply {
                        setSpan(ForegroundColorSpan(0xffa76b04.toInt()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this@builder.append(this)
                    }
                }
                it.background = RoundRectDrawable(0xffffdd9c.toInt(), 8f.dp)
            }
        }
    }

    /**
     * Hides any existing dialog first, so at most one dialog is shown. Cancelling the dialog
     * cancels currentJob. Exceptions from showing are swallowed.
     */
    fun showLoading3() {
        try {
            hideLoading3()
            if (loading3 == null) {
                loading3 = LoadingDialog2(cancel = {
                    currentJob?.cancel()
                })
                loading3!!.show(supportFragmentManager)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With all set to true it also calls hideLoading2(false). It resets loading3 so the next
     * showLoading3 creates a new dialog.
     */
    fun hideLoading3(all: Boolean = true) {
        try {
            if (all) {
                hideLoading2(false)
            }
            loading3?.dismissAllowingStateLoss()
            loading3 = null
        } catch (e: Exception) {
        }
    }


}
