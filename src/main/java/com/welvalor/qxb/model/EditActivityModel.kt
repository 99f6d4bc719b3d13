/*
 * Runs on-device Chinese OCR on a bitmap and rotates the saved color and binary image files in
 * place by rotatePictureDegrees. When sign is empty, it also sends the recognized text to the
 * camera API and builds a Problem whose first entry is the original image, followed by one entry
 * per returned problem. Completion is reported by setting the recognize LiveData to true. Callers
 * set colorPath, binaryPath, rotatePictureDegrees and sign before calling recognize or recognize2,
 * because those fields are read while processing.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ImageUtils
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.extension.addColorBackground
import com.welvalor.qxb.mmkv.labelCameraCustom
import com.welvalor.qxb.mmkv.labelCameraKnowledge
import com.welvalor.qxb.mmkv.labelCameraMastery
import com.welvalor.qxb.mmkv.labelCameraReason
import com.welvalor.qxb.mmkv.labelCameraSource
import com.welvalor.qxb.mmkv.labelCameraSubject
import com.welvalor.qxb.mmkv.labelCameraTopicType
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditActivityModel(application: Application) : CoreModel(application) {

    /**
     * Created on first use, which happens only inside getProblem.
     */
    private val cameraApi by lazy {
        RetrofitClient.instance.create(CameraApi::class.java)
    }

    var screen = false
    /**
     * When empty, recognize and recognize2 request matching problems from the server. Any other
     * value skips the request and signals recognize right away.
     */
    var sign = ""
    var crop = ""
    var path = ""
    var cachePath = ""
    var parentPath = ""
    /**
     * Overwritten in place by rotateColorPicture and attached to every problem entry built in
     * getProblem.
     */
    var colorPath = ""
    var binaryPath = ""
    /**
     * Holds the OCR text of all blocks joined without separators, so blocks "ab" and "cd" give
     * "abcd". It is cleared when processing throws.
     */
    var title = ""
    var answer = ""
    /**
     * A value of 0 leaves both files untouched. Because the rotated images overwrite the
     * originals, each recognize call rotates the files again.
     */
    var rotatePictureDegrees = 0F
    /**
     * problems, answers and secIds are parallel lists: index i of each belongs to the same server
     * result. They are never cleared, so repeated requests append to them.
     */
    val problems = arrayListOf<String>()
    val answers = arrayListOf<String>()
    val secIds = arrayListOf<String>()
    val recognize = MutableLiveData<Boolean>()

    /**
     * Rotates the files first, then runs OCR on the passed bitmap, not on the rotated files. If
     * OCR fails, the text becomes empty and processing still continues.
     */
    fun recognize(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val st = System.currentTimeMillis()
                Log.i("devlog", "imageProcessing: ST $st")
                Log.i("devlog", "recognize angle: $rotatePictureDegrees")
                rotateColorPicture()
                rotateBinaryPicture()
                Log.i("devlog", "imageProcessing title: $title")
                var content = ""
                var analyzer: MLTextAnalyzer? = null
                try {
                    analyzer = MLTextAnalyzer.Factory(MyApplication.app).setLocalOCRMode(1).setLanguage("zh").create()
                    val frame = MLFrame.fromBitmap(bitmap)
                    val blocks = analyzer.analyseFrame(frame)
                    for (i in 0 until blocks.size()) {
                        val block = blocks.valueAt(i)
                        content += block.stringValue
                    }
                } catch (e: Exception) {
                    content = ""
                } finally {
                    // The analyzer is stopped whether or not analysis succeeded.
                    analyzer?.stop()
                }
                title = content
                if (sign.isEmpty()) {
                    getProblem(content)
                } else {
                    viewModelScope.launch(Dispatchers.Main) {
                        recognize.value = true
                    }
                }
                val et = System.currentTimeMillis()
                Log.i("devlog", "imageProcessing: ET $et")
                Log.i("devlog", "imageProcessing: SUM ${(et - st) / 1000F}")
            } catch (e: Exception) {
                // Any exception from rotation or dispatch ends up here. Observers still receive
                // the completion signal, with an empty title.
                launch(Dispatchers.Main) {
                    title = ""
                    recognize.value = true
                }
            }
        }
    }

    /**
     * Runs OCR before rotating, unlike recognize, so an OCR exception skips the rotation and the
     * server request and goes straight to the catch block.
     */
    fun recognize2(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val st = System.currentTimeMillis()
            Log.i("devlog", "recognize: ST $st")
            var analyzer: MLTextAnalyzer? = null
            try {
                analyzer = MLTextAnalyzer.Factory(getApplication<Application>()).setLocalOCRMode(1).setLanguage("zh").create()
                val frame = MLFrame.fromBitmap(bitmap)
                val blocks = analyzer.analyseFrame(frame)
                // Reset before accumulating so that text from a previous run is not kept.
                title = ""
                var angle = 0F
                for (i in 0 until blocks.size()) {
                    val block = blocks.valueAt(i)
                    title += block.stringValue
                    angle = (block.contents[0] as MLText.TextLine).rotatingDegree
                }
                val et = System.currentTimeMillis()
                Log.i("devlog", "recognize: OCR ET $et")
                Log.i("devlog", "recognize: OCR SUM ${(et - st) / 1000F}")
                rotateColorPicture()
                rotateBinaryPicture()
                if (sign.isEmpty()) {
                    getProblem(title)
                } else {
                    viewModelScope.launch(Dispatchers.Main) {
                        recognize.value = true
                    }
                }
                val et2 = System.currentTimeMillis()
                Log.i("devlog", "recognize: ET $et2")
                Log.i("devlog", "recognize: SUM ${(et2 - st) / 1000F}")
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    title = ""
                    recognize.value = true
                }
            } finally {
                // Kept in its own try so that an exception from stop cannot escape the finally
                // block.
                try {
                    analyzer?.stop()
                } catch (e: Exception) {
                     // ignore exception
                }
            }
        }
    }

    /**
     * Launches a new coroutine and returns at once. The Problem entries and the recognize signal
     * are produced inside the get callbacks.
     */
    private fun getProblem(content: String) {
        Log.i("devlog", "getProblem: ST ${System.currentTimeMillis()}")
        viewModelScope.launch(Dispatchers.IO) {
            get({ cameraApi.getProblem(com.welvalor.qxb.request.Problem(content)) }, { response ->
                if (!reviewMode) {
                    // Reached only when reviewMode is off. Otherwise the lists stay empty and only
                    // the original-image entry is built. Null fields become "" so the three lists
                    // stay index-aligned.
                    for (item in response) {
                        problems.add(item.content ?: "")
                        answers.add(item.answer ?: "")
                        secIds.add(item.secId ?: "")
                    }
                }
            }) {
                // The original-image entry takes the first result's secId, or "" when there are no
                // results.
                val secId = if (secIds.isNotEmpty()) secIds[0] else ""
                problem.problem.add(Problem.Content(0, "原图", secId, like = false, show = true, text = title).apply { addPath(this@EditActivityModel.colorPath, this@EditActivityModel.binaryPath) })
                // An empty answer is paired with the original entry so that problem and answer
                // lists keep the same indexes.
                problem.answer.add(Problem.Content())
                // Results are numbered from 1. For example, two results become entries labelled
                // "1" and "2" at indexes 1 and 2, each with the answer at the same index.
                for ((index, p) in problems.withIndex()) {
                    problem.problem.add(Problem.Content(index + 1, "${index + 1}", secIds[index], true, false, p).apply { addPath(this@EditActivityModel.colorPath, this@EditActivityModel.binaryPath) })
                    problem.answer.add(Problem.Content(text = answers[index]))
                }
                recognize.value = true
            }
        }
    }

    /**
     * Built once on first access from the stored label selections. A missing selection gives "",
     * and later changes to the selections are not reflected.
     */
    val problem by lazy {
        Problem(
            gradeId = userGradeSelected?.id ?: "",
            subjectId = labelCameraSubject?.id ?: "",
            subjectName = labelCameraSubject?.des ?: "",
            sourceId = labelCameraSource?.id ?: "",
            masteryId = labelCameraMastery?.id ?: "",
            knowledgeId = labelCameraKnowledge?.id ?: "",
            reasonId = labelCameraReason?.id ?: "",
            typeId = labelCameraTopicType?.id ?: "",
            customId = labelCameraCustom?.id ?: "",
        )
    }

    /**
     * Decodes the file, rotates it around the origin with filtering, adds a background through
     * addColorBackground, and saves the result as JPEG over the same path.
     */
    private fun rotateColorPicture() {
        if (rotatePictureDegrees == 0F) { return }
        val matrix = Matrix()
        matrix.setRotate(rotatePictureDegrees)
        val bitmap = BitmapFactory.decodeFile(colorPath)
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).addColorBackground()
        ImageUtils.save(rotated, colorPath, Bitmap.CompressFormat.JPEG, true)
    }

    /**
     * Applies the same decode, rotate and save steps to binaryPath, with the same skip when the
     * angle is 0.
     */
    private fun rotateBinaryPicture() {
        if (rotatePictureDegrees == 0F) { return }
        val matrix = Matrix()
        matrix.setRotate(rotatePictureDegrees)
        val bitmap = BitmapFactory.decodeFile(binaryPath)
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).addColorBackground()
        ImageUtils.save(rotated, binaryPath, Bitmap.CompressFormat.JPEG, true)
    }
}
