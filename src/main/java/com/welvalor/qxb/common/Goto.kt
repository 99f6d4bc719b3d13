/*
 * Imports a picture or PDF chosen by Uri as a list of Paper2 pages and opens RedressActivity with
 * them. Each overload shows loading on the given activity, then works on a GlobalScope IO
 * coroutine. It reads the MIME type, or the file extension if there is none, then decodes an image
 * or renders every PDF page to a bitmap. Each bitmap gets addColorBackground, is saved as a JPEG
 * and compressed by PictureHelper, and every step that touches the UI is posted back to the main
 * thread. The first overload finishes the activity on success, on an unsupported type and on an
 * exception; the second finishes it only on success, and only when asked to.
 */
package com.welvalor.qxb.common

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Log
import androidx.core.net.toFile
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.activity.RedressActivity
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.extension.addColorBackground
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no fields, so each call builds its own papers list and calls never share data.
 */
object Goto {


    /**
     * Returns at once; the outcome arrives later on the main thread as a new RedressActivity, or
     * as a warning toast.
     */
    fun byUriGotoPaper(activity: BaseActivity, uri: Uri) {
        activity.showLoading()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // 2.获取文件类型

                val papers: ArrayList<Paper2> = ArrayList()
                // For content Uris this is the provider's MIME type, such as "application/pdf",
                // and it can be null when the provider does not know the type.
                var type = activity.contentResolver.getType(uri)
                Log.i("xulindev", "byUriGotoPaper: type $type")

                if (type.isNullOrEmpty()) {
                    // toFile throws for any scheme other than "file", and that exception lands in
                    // the catch below. The extension has no dot, so "a.pdf" gives "pdf", which the
                    // pdf branch below still matches.
                    type = uri.toFile().extension
                }

                // With neither a type nor an extension, the import stops quietly, with no toast
                // and no finish.
                if (type.isNullOrEmpty()) {
                    activity.hideLoading()
                    return@launch
                }

                // 3.如果是图片 包装成Paper
                if (type.contains("image")) {
                    // Reached for types such as "image/png" or "image/jpeg". A null stream ends
                    // the import in the same quiet way as a missing type.
                    val inputStream = activity.contentResolver.openInputStream(uri)
                    if (inputStream == null) {
                        activity.hideLoading()
                        return@launch
                    }
                    // use closes the stream whether decoding succeeds or throws.
                    val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                    val path = PathUtils2.getPicturesPath()
                    Log.i("xulindev", "onCreate: 图片路径 $path")
                    // The true flag asks ImageUtils to recycle the bitmap it was given once it is
                    // written.
                    ImageUtils.save(
                        bitmap.addColorBackground(),
                        path,
                        Bitmap.CompressFormat.JPEG,
                        true
                    )

                    // The paper keeps the compressed file's path, not the saved one. A picture is
                    // always a single page, so its index is 0.
                    val compressPicture = PictureHelper.compressPicture(path)
                    papers.add(Paper2(sourcePath = compressPicture, index = 0))
                    // 4.如果是pdf 包装成Paper
                } else if (type.contains("pdf")) {
                    val fileDescriptor =
                        activity.contentResolver.openFileDescriptor(uri, "r")

                    if (fileDescriptor == null) {
                        activity.hideLoading()
                        return@launch
                    }

                    // A file that is not a valid PDF makes this constructor throw, which is
                    // handled by the catch below.
                    val pdfRenderer = PdfRenderer(fileDescriptor)

                    val pageCount = pdfRenderer.pageCount
                    for (index in 0 until pageCount) {
                        val currentPage = pdfRenderer.openPage(index)
                        Log.d(
                            "xulindev",
                            "onCreate: width ${currentPage.width} height ${currentPage.height}"
                        )
                        // 按4096宽度缩放渲染
                        val scaleRatio = 4096 / currentPage.width.toFloat()
                        // The page is scaled so its width becomes 4096 and its aspect ratio is
                        // kept. For example, a 512 x 768 page gives a ratio of 8.0 and a 4096 x
                        // 6144 bitmap.
                        val pdfBitmap =
                            Bitmap.createBitmap(
                                (currentPage.width * scaleRatio).toInt(),
                                (currentPage.height * scaleRatio).toInt(),
                                Bitmap.Config.ARGB_8888
                            )
                        // With a null clip and a null transform, the page is scaled to fill the
                        // whole bitmap.
                        currentPage.render(
                            pdfBitmap,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        )
                        // 添加颜色
                        val path = PathUtils2.getPicturesPath()
                        Log.i("xulindev", "onCreate: 图片路径 $path")
                        ImageUtils.save(
                            pdfBitmap.addColorBackground(),
                            path,
                            Bitmap.CompressFormat.JPEG,
                            true
                        )
                        // PdfRenderer allows only one open page at a time, so this must run before
                        // the next openPage, or the next iteration throws.
                        currentPage.close()
                        val compressPicture = PictureHelper.compressPicture(path)
                        // Pages are appended in order, so papers.size gives a zero-based
                        // index that matches the PDF page index.
                        papers.add(
                            Paper2(
                                sourcePath = compressPicture,
                                index = papers.size
                            )
                        )

                    }
                    // Reached only after every page has been rendered and added.
                    pdfRenderer.close()
                    fileDescriptor.close()
                } else {
                    // Toasting and finishing must run on the main thread, so they go to a child
                    // coroutine. The return below ends only this IO block, while the child still
                    // runs.
                    launch(Dispatchers.Main) {
                        activity.hideLoading()
                        "暂时仅支持PDF和图片文件导入试卷".toastWarning()
                        activity.finish()
                    }

                    return@launch
                }

                // Runs only after every page has been saved, so the papers list is complete when
                // it is handed to the Intent.
                launch(Dispatchers.Main) {
                    Log.w("xulindev", "onCreate: 图片处理完成 --- ")
                    activity.hideLoading()
                    activity.startActivity(
                        Intent(
                            activity,
                            RedressActivity::class.java
                        )
                            .putParcelableArrayListExtra("papers", papers)
                            .putExtra("mode", 5)
                            .putExtra("paper", true)
                    )
                    activity.finish()
                }


            } catch (e: Exception) {
                // Each stack frame is logged as its own line, at info level.
                e.stackTrace.forEach {
                    Log.i("xulindev", "Exception: $it")
                }
                // Any failure in decoding, rendering, saving or compressing ends here with the
                // same warning that is shown for an unsupported type.
                launch(Dispatchers.Main) {
                    activity.hideLoading()
                    "暂时仅支持PDF和图片文件导入试卷".toastWarning()
                    activity.finish()
                }
            }
        }
    }


    /**
     * Same pipeline as the overload above, except that the activity stays open on an unsupported
     * type and on an exception. On success it is closed only when finish is true.
     */
    fun byUriGotoPaper(activity: BaseActivity, uri: Uri, finish: Boolean) {
        activity.showLoading()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // 2.获取文件类型

                val papers: ArrayList<Paper2> = ArrayList()
                var type = activity.contentResolver.getType(uri)
                Log.i("xulindev", "byUriGotoPaper: type $type")
                if (type.isNullOrEmpty()) {
                    // As above, a Uri that is not a file Uri throws here and ends in the catch.
                    type = uri.toFile().extension
                }

                if (type.isNullOrEmpty()) {
                    activity.hideLoading()
                    return@launch
                }

                // 3.如果是图片 包装成Paper
                if (type.contains("image")) {
                    val inputStream = activity.contentResolver.openInputStream(uri)
                    if (inputStream == null) {
                        activity.hideLoading()
                        return@launch
                    }
                    val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                    val path = PathUtils2.getPicturesPath()
                    Log.i("xulindev", "onCreate: 图片路径 $path")
                    ImageUtils.save(
                        bitmap.addColorBackground(),
                        path,
                        Bitmap.CompressFormat.JPEG,
                        true
                    )
                    val compressPicture = PictureHelper.compressPicture(path)
                    papers.add(Paper2(sourcePath = compressPicture, index = 0))
                    // 4.如果是pdf 包装成Paper
                } else if (type.contains("pdf")) {
                    val fileDescriptor =
                        activity.contentResolver.openFileDescriptor(uri, "r")

                    if (fileDescriptor == null) {
                        activity.hideLoading()
                        return@launch
                    }

                    // As above, an invalid PDF throws here and is caught below.
                    val pdfRenderer = PdfRenderer(fileDescriptor)

                    val pageCount = pdfRenderer.pageCount
                    for (index in 0 until pageCount) {
                        val currentPage = pdfRenderer.openPage(index)


                        Log.d(
                            "xulindev",
                            "onCreate: width ${currentPage.width} height ${currentPage.height}"
                        )
                        // 按4096宽度缩放渲染
                        val scaleRatio = 4096 / currentPage.width.toFloat()
                        val pdfBitmap =
                            Bitmap.createBitmap(
                                (currentPage.width * scaleRatio).toInt(),
                                (currentPage.height * scaleRatio).toInt(),
                                Bitmap.Config.ARGB_8888
                            )

                        // The whole page is drawn into the 4096-wide bitmap.
                        currentPage.render(
                            pdfBitmap,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        )
                        // 添加颜色
                        val path = PathUtils2.getPicturesPath()
                        Log.i("xulindev", "onCreate: 图片路径 $path")
                        ImageUtils.save(
                            pdfBitmap.addColorBackground(),
                            path,
                            Bitmap.CompressFormat.JPEG,
                            true
                        )
                        // Closed before the next openPage, because the renderer allows only one
                        // open page.
                        currentPage.close()

                        Log.e("xulindev", "byUriGotoPaper: path $path")
                        val compressPicture = PictureHelper.compressPicture(path)
                        // papers.size before the add equals the page index, because pages are
                        // added in order.
                        papers.add(
                            Paper2(
                                sourcePath = compressPicture,
                                index = papers.size,
                            )
                        )


                    }
                    pdfRenderer.close()
                    fileDescriptor.close()
                } else {
                    // Unlike the first overload, this path leaves the activity open, so the user
                    // can pick another file.
                    launch(Dispatchers.Main) {
                        activity.hideLoading()
                        "暂时仅支持PDF和图片文件导入试卷".toastWarning()

                    }

                    return@launch
                }

                // The finish flag is read only here, after RedressActivity has been started.
                launch(Dispatchers.Main) {
                    Log.w("xulindev", "onCreate: 图片处理完成 --- ")
                    activity.hideLoading()
                    activity.startActivity(
                        Intent(
                            activity,
                            RedressActivity::class.java
                        )
                            .putParcelableArrayListExtra("papers", papers)
                            .putExtra("mode", 5)
                            .putExtra("paper", true)
                    )
                    // 如果是finish模式 直接关闭
                    if (finish) activity.finish()

                }


            } catch (e: Exception) {
                e.stackTrace.forEach {
                    Log.i("xulindev", "Exception: $it")
                }
                // On failure the loading state is cleared but the activity stays open, whatever
                // finish says.
                launch(Dispatchers.Main) {
                    activity.hideLoading()
                    "暂时仅支持PDF和图片文件导入试卷".toastWarning()

                }
            }
        }
    }


}
