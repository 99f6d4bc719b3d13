/*
 * Loads a colour picture from a file path, scales it down to 1024 pixels wide when it is wider,
 * and passes it on for binarisation. A class for MaterialActivity2Model, a function for
 * PPDFActivity2Model and a class for PaperActivityModel run the same steps. Each run first assigns
 * new colour, binary and standby-binary paths on the model, which later steps write to. A copy of
 * the scaled bitmap goes to createBinaryStandbyPicture, the scaled bitmap itself is saved as JPEG
 * to colorPath, and imageProcessing runs last.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.utils.PathUtils2

class BinaryPictureTask(private val path:String, private val model: MaterialActivity2Model) {
    suspend operator fun invoke() {
        val decodeFile = BitmapFactory.decodeFile(path)
        model.colorPath = PathUtils2.getPicturesPath()
        model.binaryPath = PathUtils2.getPicturesPath()
        model.binaryStandbyPath = PathUtils2.getPicturesPath()
        Log.i(
            "devlog",
            "onCreate: sure \ncolorPath ${model.colorPath} \nbinaryPath ${model.binaryPath} \nbinaryStandbyPath ${model.binaryStandbyPath}"
        )

        var picture: Bitmap = decodeFile
        var picWidth = picture.width
        var picHeight = picture.height
        Log.i("devlog", "picture 1 : width $picWidth  height $picHeight")
        // Only a width above 1024 triggers scaling; a narrow picture of any height keeps its
        // decoded size.
        if (picWidth > 1024) {
            val newWidth = 1024
            // This equals 1024 * height / width: a 4000x3000 picture gives 768.0, and a 4000x1000
            // picture gives 256.0.
            val newHeight = 1024f / (picWidth * 1f / picHeight)

            // Uniform scale so the aspect ratio is kept
            val scaleWidth: Float = 1f * newWidth / picWidth

            val matrix = Matrix()
            // Scaling about the origin keeps the top-left corner fixed, so with factor 0.256 a
            // 4000-pixel-wide source lands exactly across the 1024-pixel target.
            matrix.postScale(scaleWidth, scaleWidth, 0f, 0f)

            // RGB_565 stores 2 bytes per pixel and has no alpha. toInt drops any fraction, so the
            // 341.33 height from a 3072x1024 source becomes 341.
            val buffered = Bitmap.createBitmap(newWidth, newHeight.toInt(), Bitmap.Config.RGB_565)
            val canvas = Canvas(buffered)
            canvas.drawBitmap(picture, matrix, Paint())
            picture = (buffered)
            // Keeps the sizes in step with the scaled bitmap so the next log line reports them.
            picWidth = newWidth
            picHeight = newHeight.toInt()

        }

        Log.i("devlog", "picture 2 : width $picWidth  height $picHeight")
        // The mutable copy gives createBinaryStandbyPicture its own bitmap, apart from the one
        // handed to ImageUtils.save below.
        val bitmap = picture.copy(picture.config, true)

        model.createBinaryStandbyPicture(bitmap)

        // The final true makes ImageUtils recycle picture after writing it, so picture must not be
        // used after this call.
        ImageUtils.save(picture, model.colorPath, Bitmap.CompressFormat.JPEG, true)
        model.imageProcessing()
    }
}

// pictureUri彩色图像-转二值
suspend fun binaryPictureTask(pictureUri: String, model: PPDFActivity2Model) {
    // 转Bitmap
    var bitmap = BitmapFactory.decodeFile(pictureUri)
    // 获取各图片的保存路径
    model.colorPath = PathUtils2.getPicturesPath()
    model.binaryPath = PathUtils2.getPicturesPath()
    model.binaryStandbyPath = PathUtils2.getPicturesPath()
    Log.i(
        "xulindev",
        "onCreate: sure \ncolorPath ${model.colorPath} \nbinaryPath ${model.binaryPath} \nbinaryStandbyPath ${model.binaryStandbyPath}"
    )
    // 压缩大小
    var width = bitmap.width
    var height = bitmap.height
    Log.i("xulindev", "picture 1 : width $width  height $height")
    if (width > 1024) {
        val scale = 1.0f * 1024f / width.toFloat()
        // Height is derived while width still holds the original value; setting width to 1024
        // first would give a ratio of 1024/height and a wrong height.
        height = (1024f / (1f * width.toFloat() / height)).toInt()
        width = 1024
        val matrix = Matrix()
        matrix.postScale(scale, scale, 0.0f, 0.0f)
        // Inside apply, bitmap is still the decoded picture, because the new bitmap is assigned to
        // it only after the block has drawn into it.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).apply { Canvas(this).drawBitmap(bitmap, matrix, Paint()) }
    }
    Log.i("xulindev", "picture 2 : width $width  height $height")
    // 拷贝一份用于生成备用二值图像
    val bitmap2 = bitmap.copy(bitmap.config, true)
    model.createBinaryStandbyPicture(bitmap2)
    ImageUtils.save(bitmap, model.colorPath, Bitmap.CompressFormat.JPEG, true)
    // 继续图像处理
    model.imageProcessing()
}

class PaperActivityBinaryPictureTask(
    private val path: String,
    private val model: PaperActivityModel
) {
    suspend operator fun invoke() {
        var bitmap = BitmapFactory.decodeFile(path)

        model.colorPath = PathUtils2.getPicturesPath()
        model.binaryPath = PathUtils2.getPicturesPath()
        model.binaryStandbyPath = PathUtils2.getPicturesPath()
        Log.i(
            "paperdev",
            "onCreate: sure \ncolorPath ${model.colorPath} \nbinaryPath ${model.binaryPath} \nbinaryStandbyPath ${model.binaryStandbyPath}"
        )

        var width = bitmap.width
        var height = bitmap.height

        Log.i("paperdev", "picture 1 : width $width  height $height")

        // Scale down to a width of 1024, keeping the aspect ratio
        if (width > 1024) {
            val scaleW = 1024f / width.toFloat()
            // Uses the pre-scale width, which is why width is set to 1024 only at the end of this
            // block.
            height = (1024f / (width.toFloat() / height.toFloat())).toInt()
            val matrix = Matrix()
            matrix.postScale(scaleW, scaleW, 0f, 0f)
            val scaleBitmap = Bitmap.createBitmap(1024, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(scaleBitmap)
            canvas.drawBitmap(bitmap, matrix, Paint())
            bitmap = scaleBitmap
            width = 1024
        }

        Log.i("paperdev", "picture 2 : width $width  height $height")

        val copy = bitmap.copy(bitmap.config, true)
        model.createBinaryStandbyPicture(copy)
        ImageUtils.save(
            bitmap,
            model.colorPath,
            Bitmap.CompressFormat.JPEG,
            true
        )
        model.imageProcessing()
    }
}
