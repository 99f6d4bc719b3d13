/*
 * Keeps a rotation angle for each image and writes rotated JPEG copies of two matching image
 * lists. While a rotate button is held, a repeating loop calls rotate on the main thread every 300
 * ms. Each rotate call waits for the previous background job, so file writes happen in order, and
 * then posts the index to the rotate LiveData. The lists path, oldPath, picture, oldPicture and
 * degree are indexed together, so every index must exist in all of them.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Environment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.utils.MyApplication

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SupplementActivityModel(application: Application) : CoreModel(application) {

    var showOld = true
    var oldPath: ArrayList<String> = ArrayList()
    var path: ArrayList<String> = ArrayList()
    var oldPicture: ArrayList<String> = ArrayList()
    var picture: ArrayList<String> = ArrayList()
    /**
     * Angle in degrees for each index, kept between -359 and 359 by the modulo; for example, 359 +
     * 1 becomes 0, while 0 - 1 stays -1.
     */
    var degree: ArrayList<Int> = ArrayList()
    val rotate = MutableLiveData<Int>()

    var rotateLeftLaunch: Job? = null
    fun rotateLeft(index: Int) {
        // If a loop job already exists, the call returns early, so a second press does not start a
        // second loop.
        if (rotateLeftLaunch != null) return
        rotateLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                // Runs rotate on Main so that degree is only changed from that thread.
                launch(Dispatchers.Main) {
                    rotate(index, -1)
                }
                delay(300)
            }
        }
    }

    var rotateRightLaunch: Job? = null
    fun rotateRight(index: Int) {
        if (rotateRightLaunch != null) return
        rotateRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotate(index, 1)
                }
                delay(300)
            }
        }
    }


    private var rotateJob: Job? = null
    fun rotate(index: Int, value: Int) {
        showLoading()
        degree[index] = degree[index] + value
        degree[index] = (degree[index] % 360)
        val dirName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (getApplication() as MyApplication).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
        // Captures the angle now, so later ticks that change degree do not affect this job.
        val angle = degree[index]
        val previous = rotateJob
        rotateJob = viewModelScope.launch(Dispatchers.IO) {
            // Waiting for the previous job keeps the saves in order, so picture and oldPicture end
            // up holding the files for the latest angle.
            previous?.join()
            var matrix = Matrix()
            // Each save rotates the unrotated source by the full angle rather than stacking turns.
            matrix.setRotate(angle.toFloat())
            var op = BitmapFactory.Options()
            op.inPreferredConfig = Bitmap.Config.ARGB_8888
            // A nanoTime name gives a new file on every save, so observers see a changed path.
            var name = "$dirName${File.separator}${System.nanoTime()}.jpg"
            var bitmap = BitmapFactory.decodeFile(path[index], op)
            bitmap.setHasAlpha(true)
            bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // Rotating by angles other than multiples of 90 enlarges the bitmap and leaves
            // transparent corners, which are filled white because JPEG has no alpha.
            ImageUtils.save(getWhiteBitmap(bitmap), name, Bitmap.CompressFormat.JPEG, true)
            picture[index] = name

            name = "$dirName${File.separator}${System.nanoTime()}.jpg"
            bitmap = BitmapFactory.decodeFile(oldPath[index], op)
            bitmap.setHasAlpha(true)
            bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            ImageUtils.save(getWhiteBitmap(bitmap), name, Bitmap.CompressFormat.JPEG, true)
            oldPicture[index] = name

            launch(Dispatchers.Main) {
                // Observers are told which index changed.
                rotate.value = index
                hideLoading()
            }
        }
    }

    // Draws the bitmap onto a white background so transparent areas become white in the JPEG.
    private fun getWhiteBitmap(bitmap: Bitmap): Bitmap {
        val outputBitmap: Bitmap =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // With the paint's default opaque color, this draws a mask that covers the whole area.
        canvas.drawRect(rectF, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps the bitmap's pixels and their alpha inside the mask.
        canvas.drawBitmap(bitmap, rect, rectF, paint)
        paint.color = Color.WHITE
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        // DST_ATOP keeps opaque pixels and shows white wherever the bitmap was transparent.
        canvas.drawRect(rectF, paint)
        return outputBitmap
    }

}
