/*
 * Lets the user pick between 1 and 30 gallery images, with no camera option. It compresses each
 * image on an IO coroutine while a loading indicator shows. It then opens RedressActivity with the
 * resulting Paper2 list and closes itself. The layout, buttons and status bar view all come from
 * the one ImportActivity3Container instance.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.ImportActivity3Container
import com.welvalor.qxb.utils.PictureHelper
import com.welvalor.qxb.utils.engine.GlideEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable

class ImportActivity3 : BaseActivity() {

    /**
     * Built on first access. onCreate and getContainer then share this same view instance.
     */
    private val containerLayout by lazy { ImportActivity3Container(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        containerLayout.back.setOnClickListener {
            onBackPressed()
        }

        containerLayout.sure.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMinSelectNum(1)
                .setMaxSelectNum(30)
                .isDirectReturnSingle(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // A null result does nothing, so the screen stays open with no loading shown.
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.let {
                            GlobalScope.launch(Dispatchers.IO) {
                                // Waits 100 ms before posting the loading indicator to the main
                                // thread.
                                delay(100)
                                // Child coroutine that is not awaited, so compression below may
                                // start before the indicator is visible.
                                launch(Dispatchers.Main) { showLoading() }

                                val paper2List = mutableListOf<Paper2>()
                                // map is used only for its side effect, and its returned list is
                                // discarded. realPath is used when present, with path as the
                                // fallback.
                                it.map { localMedia ->
                                    val path = localMedia.realPath ?: localMedia.path
                                    val compressPicture = PictureHelper.compressPicture(path)
                                    // Index is the list size before adding, so three picks get
                                    // indexes 0, 1 and 2 in selection order.
                                    paper2List.add(Paper2(index = paper2List.size, sourcePath = compressPicture))
                                }

                                // Launched after the loop ends, so it runs only once every image
                                // has been compressed.
                                launch(Dispatchers.Main) {
                                    hideLoading()
                                    // The cast works because mutableListOf returns a
                                    // java.util.ArrayList on the JVM.
                                    startActivity(
                                        Intent(mActivity, RedressActivity::class.java)
                                            .putExtra("papers", paper2List as Serializable)
                                            .putExtra("mode", 5)
                                            .putExtra("paper", true)
                                    )
                                    // Finishing here keeps this picker screen out of the back
                                    // stack behind RedressActivity.
                                    finish()
                                }
                            }
                        }
                    }

                    // Cancelling the picker leaves this screen open and unchanged.
                    override fun onCancel() {}
                })
        }
    }

    override fun getStatusBarView(): View = containerLayout.statusBar
    override fun getContainer(): View = containerLayout
}
