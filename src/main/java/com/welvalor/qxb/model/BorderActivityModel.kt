/*
 * Binarizes the photos of a list of papers for the screen that shows them. Each photo is scaled
 * down to at most 1024 pixels wide and saved as a JPEG. The copy is first sent to a binarization
 * service, then run through OpenCV's adaptive threshold if the service fails, and kept as is if
 * both fail. The resulting path goes to a callback on the main thread. `paperIndex` selects the
 * current paper in `papers`, and an empty `binaryPath` marks a paper that still needs processing.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Base64

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.utils.PathUtils2

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.Request

import org.opencv.android.StaticHelper
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class BorderActivityModel(application: Application) : CoreModel(application) {
  var mode = 0
  var paperIndex = 0
  var showColor = false
  var paperName = ""
  var papers = ArrayList<Paper2>()




  ///////////////////////////////////////////////////////////////////////////
  // paper
  ///////////////////////////////////////////////////////////////////////////
  fun currentPaper(): Paper2 {
    // Throws IndexOutOfBoundsException unless `paperIndex` is within `papers`.
    return papers[paperIndex]
  }

  fun binaryCurrentPaper(listener: () -> Unit) {
    val paper = currentPaper()
    // Processes the paper only once. An empty result is stored as is, so a later call retries it.
    if (paper.binaryPath.isEmpty()) {
      binaryPicture(paper.colorPath) {
        paper.binaryPath = it
        listener()
      }
    } else {
      listener()
    }
  }

  fun binaryAllPaper(listener: () -> Unit) {
    val paper = findNeedBinaryPaper()
    if (paper != null) {
      binaryPicture(paper.colorPath) {
        // Falling back to the color photo makes `binaryPath` non-empty, so `findNeedBinaryPaper`
        // skips this paper and the recursion ends after every paper is handled.
        paper.binaryPath = it.ifEmpty { paper.colorPath }
        // Papers are processed one at a time, and each step starts from the previous step's
        // main-thread callback.
        binaryAllPaper(listener)
      }
    } else {
      listener()
    }
  }

  private fun findNeedBinaryPaper(): Paper2? {
    // Returns the first unprocessed paper in list order, or null when every paper is done.
    repeat(papers.size) {
      val paper = papers[it]
      if (paper.binaryPath.isEmpty())
        return paper
    }
    return null
  }



  ///////////////////////////////////////////////////////////////////////////
  // binary
  ///////////////////////////////////////////////////////////////////////////
  fun binaryPicture(path: String, listener: (String) -> Unit) {
    showLoading()
    viewModelScope.launch(Dispatchers.IO) {
      // Stays empty if the file can't be decoded or any step throws.
      var binaryPath = ""
      try {
        //加载图片
        BitmapFactory.decodeFile(path)?.let { decodeBitmap ->
          var bitmap = decodeBitmap
          //控制图片大小
          val w = bitmap.width
          val h = bitmap.height
          if (w > 1024) {
            // For example, a 2048x1536 photo gets scale 0.5 and a 1024x768 target, which keeps the
            // aspect ratio.
            val scale = 1024f / 1f / w
            val matrix = Matrix()
            matrix.postScale(scale, scale, 0f, 0f)
            val screenBitmap = Bitmap.createBitmap(1024, (1024f / (w * 1f / h)).toInt(), Bitmap.Config.RGB_565)
            val screenCanvas = Canvas(screenBitmap)
            screenCanvas.drawBitmap(bitmap, matrix, Paint())
            bitmap = screenBitmap
          }
          //二值化
          val savePath = PathUtils2.getPicturesPath()
          ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG, true)
          // Tries the network result first, then the local threshold, then the scaled copy.
          binaryPath = networkBinary(savePath)
          if (binaryPath.isEmpty()) {
            binaryPath = localBinary(savePath)
          }
          if (binaryPath.isEmpty()) {
            binaryPath = savePath
          }
        }
      } catch (e: Exception) {
      }
      // The listener runs on the main thread even after a failure, and hides the loading indicator
      // first.
      launch(Dispatchers.Main) {
        hideLoading()
        listener.invoke(binaryPath)
      }
    }
  }

  private fun networkBinary(colorPath: String): String {
    try {
      val request = MultipartBody.Builder().also {
        it.setType(MultipartBody.FORM)
        val file = File(colorPath)
        // The whole JPEG is read into memory and sent as a Base64 form field.
        val b64 = Base64.encodeToString(file.readBytes(), Base64.DEFAULT)
        it.addFormDataPart("b64", b64)
        it.addFormDataPart("filename", System.currentTimeMillis().toString() + ".jpg")
      }.build()
      val responseString = RetrofitClient.okhttpClient16Seconds.newCall(
        Request.Builder().url(Global.host("http://binary.example:8012/photo"))
          .post(request).build()
      ).execute().body?.string() ?: ""
      val newPath = PathUtils2.getPicturesPath()
      var saved = false
      // The response body is treated as a Base64-encoded image. Text that doesn't decode to a
      // bitmap leaves `saved` false, and the method returns "".
      Base64.decode(responseString, Base64.DEFAULT)?.let {
        BitmapFactory.decodeByteArray(it, 0, it.size)?.let { bitmap ->
          saved = ImageUtils.save(bitmap, newPath, Bitmap.CompressFormat.JPEG, true)
        }
      }
      return if (saved) newPath else ""
    } catch (e: Exception) {
      return ""
    }
  }

  /**
   * Caches only a successful init. A failed init is retried on the next call.
   */
  private var initOpenCV = false
  private fun localBinary(colorPath: String): String {
    try {
      if (!initOpenCV) {
        initOpenCV = StaticHelper.initOpenCV(false)
        if (!initOpenCV) {
          return ""
        }
      }
      val bitmap = BitmapFactory.decodeFile(colorPath)
      val src = Mat()
      val gray = Mat()
      Utils.bitmapToMat(bitmap, src)
      Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGB2GRAY)
      val binary = Mat()
      // Gaussian adaptive threshold (method 1, type 0 for binary): each pixel is compared with its
      // weighted 25x25 neighborhood mean minus 15 and set to 255 or 0. The block size must stay
      // odd.
      Imgproc.adaptiveThreshold(gray, binary, 255.0, 1, 0, 25, 15.0)
      // Writes the result back into the decoded bitmap, which has the same size.
      Utils.matToBitmap(binary, bitmap)
      src.release()
      gray.release()
      binary.release()
      val newPath = PathUtils2.getPicturesPath()
      ImageUtils.save(bitmap, newPath, Bitmap.CompressFormat.JPEG, true)
      return newPath
    } catch (e: Exception) {
      return ""
    }
  }


}
