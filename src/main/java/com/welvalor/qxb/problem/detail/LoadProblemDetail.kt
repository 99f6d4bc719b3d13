/*
 * Clears a Model2 and refills it from a Problem2 with HTML text and local picture paths for the
 * stem, answer and remark sections. Clearing happens on the caller's thread before the launch, so
 * a reload never appends to the previous problem's lists. One IO coroutine then downloads the
 * pictures and fills the lists section by section. Finally it posts the problem to model.problem
 * and hides loading on Main.
 */
package com.welvalor.qxb.problem.detail

import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.response.Problem2
import com.welvalor.qxb.utils.MyApplication
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun CoroutineScope.loadProblemDetail(model: Model2, problem: Problem2) {
    model.title = null
    model.titlePaths.clear()
    model.titlePictures.clear()
    model.titlePictureHeight.clear()
    model.oldTitlePaths.clear()
    model.oldTitlePictures.clear()

    model.answer = null
    model.answerPaths.clear()
    model.answerPictures.clear()
    model.oldAnswerPaths.clear()
    model.oldAnswerPictures.clear()

    model.remark = null
    model.remarkPaths.clear()
    model.remarkPictures.clear()
    model.oldRemarkPaths.clear()
    model.oldRemarkPictures.clear()
    model.degree.clear()
    model.degreeAnswer.clear()
    model.degreeRemark.clear()
    // Pictures are downloaded on the IO dispatcher, the result is published on the main thread
    launch(Dispatchers.IO) {
        // If a download or decode fails, control jumps to the catch. Lists filled so far stay as
        // they are, and the problem is not published.
        try {
        problem.stemTitle?.let { model.title = it.getHtml(model.maxWidth) }
        // Only the exact string "1" gives true; null or any other value gives false.
        model.showOldProblemPicture = problem.oldStemIsShow == "1"
        problem.stemImgPath?.let {
            if (it.isNotEmpty()) {
                // Each comma-separated URL is fetched with a blocking submit().get(), which is why
                // this runs on IO. Each URL adds one entry to each of titlePictureHeight,
                // titlePictures, titlePaths and degree, keeping the four lists index-aligned.
                it.split(",").forEach { path ->
                    Glide.with(MyApplication.app).downloadOnly().load(path).submit().get().path
                        .also { new ->
                            BitmapFactory.decodeFile(new).run{
                                // The height is scaled to a width of getDp(720f). For example, an
                                // 800x400 image with getDp(720f)=1080 gives 1080*400/800=540.
                                model.titlePictureHeight.add((getDp(720f) * height / width).toInt())
                            }
                            model.titlePictures.add(new)
                            model.titlePaths.add(new)
                            model.degree.add(0f)
                        }
                }
                // Old stem pictures are fetched only when the current stem image list is
                // non-empty.
                problem.stemOldImgPath?.split(",")?.forEach { path ->
                    Glide.with(MyApplication.app).downloadOnly().load(path).submit().get().path.also { new ->
                        model.oldTitlePictures.add(new)
                        model.oldTitlePaths.add(new)
                    }
                }
            }
        }
        // A null size becomes an empty string.
        model.contentWidth = problem.stemImgWidth?:""
        model.contentHeight = problem.stemImgHeight?:""

        problem.stemAnswer?.let { model.answer = it.getHtml(model.maxWidth) }
        model.showOldAnswerPicture = problem.oldAnswerIsShow == "1"
        problem.answerImgPath?.let {
            if (it.isNotEmpty()) {
                it.split(",").forEach { path ->
                    Glide.with(MyApplication.app).downloadOnly().load(path).submit().get().path.also { new ->
                        model.answerPictures.add(new)
                        model.answerPaths.add(new)
                        // Answer and remark rotations are Int zeros, while the stem's degree list
                        // holds Float zeros.
                        model.degreeAnswer.add(0)
                    }
                }
                problem.answerOldImgPath?.split(",")?.forEach { path ->
                    Glide.with(MyApplication.app).downloadOnly().load(path).submit().get().path.also { new ->
                        model.oldAnswerPictures.add(new)
                        model.oldAnswerPaths.add(new)
                    }
                }
            }
        }
        model.answerWidth = problem.answerImgWidth?:""
        model.answerHeight = problem.answerImgHeight?:""

        problem.remark?.let { model.remark = it.getHtml(model.maxWidth) }
        model.showOldRemarkPicture = problem.oldRemarkIsShow == "1"
        problem.remarkImgPath?.let {
            if (it.isNotEmpty()) {
                it.split(",").forEach { path ->
                    Glide.with(MyApplication.app).downloadOnly().load(path).submit().get().path.also { new ->
                        model.remarkPictures.add(new)
                        model.remarkPaths.add(new)
                        model.degreeRemark.add(0)
                    }
                }
                problem.remarkOldImgPath?.split(",")?.forEach { path ->
                    Glide.with(MyApplication.app).downloadOnly().load(path).submit().get().path.also { new ->
                        model.oldRemarkPictures.add(new)
                        model.oldRemarkPaths.add(new)
                    }
                }
            }
        }
        model.remarkWidth = problem.remarkImgWidth?:""
        model.remarkHeight = problem.remarkImgHeight?:""
        model.isShow = problem.isShow ?: 1

        // If several subjects share the id, the last match wins. With no match, subjectName keeps
        // its previous value.
        userSubject?.contents?.forEach { if (problem.subjectId == it.id) model.subjectName = it.des }
        // Runs as a child of this IO coroutine, after all lists are filled.
        launch(Dispatchers.Main) {
            model.problem.value = problem
            model.hideLoading()
        }
        } catch (e: Exception) {
            launch(Dispatchers.Main) { model.hideLoading() }
        }
    }
}
