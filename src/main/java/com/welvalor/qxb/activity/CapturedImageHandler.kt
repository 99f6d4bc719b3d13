/*
 * Routes a photo that has just been taken and compressed, according to mode. Mode 0 opens
 * LookActivity on it. Mode 6 decodes it, turns it upright, splits it into two halves saved as
 * separate JPEGs and appends both as papers. Other modes append the photo itself as one paper. In
 * modes other than 0, afterPaperAdded() then runs on the main thread. Both preview image views are
 * hidden at the end in every mode.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.utils.PathUtils2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CameraActivity.handleCapturedImage(scope: CoroutineScope, compressPath: String) {
    hideLoading3()

    if (mode == 0) {
        startActivity(
            Intent(mActivity, LookActivity::class.java)
                .putExtra("path", compressPath)
                .putExtra("sign", sign)
                .putExtra("angle", 0f)
                .putExtra("screen", isScreenLandscape)
        )
    } else if (mode == 6) {
        val pathA = PathUtils2.getPicturesPath()
        val pathB = PathUtils2.getPicturesPath()
        // This is null when the file cannot be decoded; then no papers are added, but afterPaperAdded() still
        // runs.
        val options = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(compressPath) }
        // Split the upright photo into top and bottom halves, each turned a quarter to the left
        options?.let {
            val width = it.width
            val height = it.height
            val bitmap = withContext(Dispatchers.IO) { it.run {
                Matrix().apply {
                    // The rotation angle is whatever readPictureDegree reports for the file, so
                    // the halves are cut from the corrected image.
                    setRotate(readPictureDegree(compressPath).toFloat())
                }.let { matrix ->
                    Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
                }.let { itemBitmap ->
                    val halfHeight = itemBitmap.height / 2
                    // halfHeight rounds down, so an odd height drops the last row. A 3000x4000
                    // upright image gives two 3000x2000 halves, each 2000x3000 after the -90°
                    // turn.
                    Bitmap.createBitmap(itemBitmap, 0, 0, itemBitmap.width, halfHeight, Matrix().apply {
                        setRotate(-90f)
                    }, true).let { itemBitmap2 ->
                        ImageUtils.save(itemBitmap2, pathA, Bitmap.CompressFormat.JPEG, true)
                    }.let {
                        // The bottom half starts at row halfHeight and is the value this block
                        // returns, so it is saved to pathB just below.
                        Bitmap.createBitmap(itemBitmap, 0, halfHeight, itemBitmap.width, halfHeight, Matrix().apply {
                            setRotate(-90f)
                        }, true)
                    }
                }
            } }
            withContext(Dispatchers.IO) { ImageUtils.save(bitmap, pathB, Bitmap.CompressFormat.JPEG, true) }
            // Each index comes from papers.size at the time of its add, so the top half always
            // gets the lower of two consecutive indices.
            papers.add(Paper2(index = papers.size, sourcePath = pathA))
            papers.add(Paper2(index = papers.size, sourcePath = pathB))
        }
        scope.launch(Dispatchers.Main) {
            hideLoading3()
            viewBinding.tvImportAlbum.visibility = View.VISIBLE
            afterPaperAdded()
        }
    } else {
        scope.launch(Dispatchers.Main) {
            // In this branch the paper is appended inside the main-thread launch, just before
            // afterPaperAdded() reads the list.
            papers.add(Paper2(index = papers.size, sourcePath = compressPath))
            afterPaperAdded()
        }
    }
    viewBinding.ivPicture.visibility = View.INVISIBLE
    viewBinding.ivPictureAnimation.visibility = View.INVISIBLE
}
