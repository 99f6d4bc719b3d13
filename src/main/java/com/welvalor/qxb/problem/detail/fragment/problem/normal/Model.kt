/*
 * Rotates the problem, answer and remark images one degree per step and saves each result as a new
 * JPEG, putting the new path back on a Problem. Each left or right starter launches a repeating
 * job that calls the matching rotate step on the main thread every 300 ms. Each step changes the
 * stored angle and then, on the IO dispatcher under a mutex for its kind, renders both the current
 * and the "old" image again from their source paths. Problem turns report through the rotate
 * LiveData, while answer and remark turns call a listener passed in by the caller.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.extension.addColorBackground
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.problem.detail.adapter.bean.Problem
import com.welvalor.qxb.utils.MyApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Model constructor(application: Application) : CoreModel(application) {

    /**
     * Built from the shared Retrofit instance on first access.
     */
    private val api : CoreApi by lazy {
        RetrofitClient.instance.create(CoreApi::class.java)
    }

    var import = false;
    var screenOrientation = false;
    var mode = 0;
    var multiple = false;
    var multipleIndex = 0
    var multipleCount = 0
    var auto = false;
    var gradeId = ""
    var subjectId = ""

    var parentPath = ""
    /**
     * rotate only ever reads the first entry of this list, so it must be filled before a problem
     * turn starts.
     */
    val problems: ArrayList<Problem> = ArrayList()
    /**
     * Read from MMKV under the key "problem_multiple_border" on first access and kept for the life
     * of the model.
     */
    val border : Paper2.Border by lazy {
        MMKVUtils.getParcelable("problem_multiple_border",Paper2.Border::class.java)
    }

    var selectedIndex = 0
    /**
     * Set to true on the main thread each time a problem turn finishes.
     */
    var rotateCan = false

    /**
     * Each job is set only while it is null, so a second start call for the same direction does
     * nothing while its job is held here.
     */
    var rotateLeftLaunch: Job? = null
    var rotateRightLaunch: Job? = null
    var rotateAnswerLeftLaunch : Job? = null
    var rotateAnswerRightLaunch : Job? = null
    var rotateRemarkLeftLaunch : Job? = null
    var rotateRemarkRightLaunch : Job? = null
    /**
     * Holds the index whose problem images were just replaced, so observers know which image to
     * reload.
     */
    val rotate = MutableLiveData<Int>()

    /**
     * Starts a job that turns problem image index one degree counter-clockwise every 300 ms until
     * the job is cancelled or viewModelScope ends.
     */
    fun rotateLeft(index:Int) {
        if(rotateLeftLaunch != null)
            return
        rotateLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while(true){
                // Each tick is a child of the repeating job, so cancelling that job also cancels
                // any tick not yet run.
                launch(Dispatchers.Main) { rotate(index, -1f) }
                delay(300)
            }
        }
    }

    fun rotateRight(index:Int) {
        if(rotateRightLaunch != null)
            return
        rotateRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while(true){
                launch(Dispatchers.Main) { rotate(index, 1f) }
                delay(300)
            }
        }
    }

    /**
     * Problem turns wait on this lock in order, so quick ticks cannot write the same index at the
     * same time.
     */
    private val titleRotateMutex = Mutex()
    /**
     * Maps each index to the two files the last problem turn wrote, so the next turn can tell
     * whether the current pictures are its own.
     */
    private val rotateOutputs = HashMap<Int, List<String>>()

    /**
     * Adds value to the stored angle at once on the calling thread, then renders the picture in
     * the background; the angle is absolute, so each render starts from the unrotated source file.
     */
    fun rotate(index:Int, value:Float){
        showLoading()
        val problem = problems[0]
        problem.degree[index] = problem.degree[index] + value
        // Kotlin's remainder keeps the sign, so the angle stays between -360 and 360 exclusive:
        // 359 + 1 gives 0, and 0 - 1 gives -1 rather than 359.
        problem.degree[index] = problem.degree[index] % 360
        // From Android Q onward the files go in the app's own Downloads folder; on older versions
        // they go at the root of shared external storage.
        val path =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                getApplication<MyApplication>().getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS
                )!!.path
            else
                android.os.Environment.getExternalStorageDirectory().path
        viewModelScope.launch(Dispatchers.IO) { titleRotateMutex.withLock {
            //旋转图片
            val matrix = Matrix()
            // The matrix uses the angle read inside the lock, so a turn that waits its turn draws
            // the latest angle, not the one it was launched with.
            matrix.setRotate(problem.degree[index])
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            // The nanoTime name gives each write a new file, so a view showing the old path does
            // not read a half-written image.
            val problemPicture = path + File.separator + System.nanoTime() +".jpg"

            // Decodes the unrotated source at problemPath, not the last output, so repeated turns
            // never re-compress an already saved JPEG.
            BitmapFactory.decodeFile(problem.problemPath[index], options).apply {
                setHasAlpha(true)
            }.let {
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }.let {
                ImageUtils.save(
                    it.addColorBackground(),
                    problemPicture,
                    Bitmap.CompressFormat.JPEG,
                    true,
                )
            }
            // Captured before the path is replaced, so the main-thread step can compare it with
            // what this model wrote last time.
            val previous = listOf(problem.problemPicture[index], problem.oldProblemPicture[index])
            problem.problemPicture[index] = problemPicture

            // The "old" image gets the same matrix, so both versions of the picture stay at the
            // same angle.
            val oldProblemPicture = path + File.separator + System.nanoTime() +".jpg"
            BitmapFactory.decodeFile(problem.oldProblemPath[index], options).apply {
                setHasAlpha(true)
            }.let {
                Bitmap.createBitmap(
                    it,
                    0,
                    0,
                    it.width,
                    it.height,
                    matrix,
                    true
                )
            }.let {
                ImageUtils.save(
                    it.addColorBackground(),
                    oldProblemPicture,
                    Bitmap.CompressFormat.JPEG,
                    true,
                )
            }
            problem.oldProblemPicture[index] = oldProblemPicture

            // The map, LiveData and loading state are only touched on the main thread, after both
            // files are saved.
            launch(Dispatchers.Main) {
                //更新图片
                // The pictures this model wrote for the previous turn are deleted once replaced.
                rotateOutputs[index]?.takeIf { old -> old == previous }?.forEach { old -> File(old).delete() }
                // On the first turn for an index the map has no entry and nothing is deleted; on
                // the second, previous equals [A, B] from the first turn, so A and B are removed
                // and [C, D] is stored.
                rotateOutputs[index] = listOf(problemPicture, oldProblemPicture)
                rotateCan = true
                // Assigning to the LiveData notifies its observers with the index that changed.
                rotate.value = index
                hideLoading()
            }
        } }
    }

    /**
     * Same repeating pattern as rotateLeft, but for the answer image of the given problem, with
     * the result reported through listener.
     */
    fun rotateAnswerLeft(index:Int, problem:Problem, listener:()->Unit) {
        if(rotateAnswerLeftLaunch != null)
            return
        rotateAnswerLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while(true){
                launch(Dispatchers.Main) { rotateAnswer(index, -1, problem, listener) }
                delay(300)
            }
        }
    }

    fun rotateAnswerRight(index:Int, problem:Problem, listener:()->Unit) {
        if(rotateAnswerRightLaunch != null)
            return
        rotateAnswerRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while(true){
                launch(Dispatchers.Main) { rotateAnswer(index, 1, problem, listener) }
                delay(300)
            }
        }
    }

    /**
     * A separate lock from titleRotateMutex and remarkRotateMutex, so answer turns queue only
     * behind other answer turns.
     */
    private val answerRotateMutex = Mutex()

    /**
     * Returns before showLoading when the problem has no answer pictures, so an empty problem
     * neither starts a render nor shows a loading state.
     */
    fun rotateAnswer(index:Int, value:Int, problem:Problem, listener:()->Unit){
        if(problem.answerPicture.isEmpty())
            return
        showLoading()
        val answer = problem
        answer.degreeAnswer[index] = answer.degreeAnswer[index] + value
        // The angle here is an Int, kept between -359 and 359 by the same signed remainder as in
        // rotate.
        answer.degreeAnswer[index] = answer.degreeAnswer[index] % 360
        val path =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                getApplication<MyApplication>().getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS
                )!!.path
            else
                android.os.Environment.getExternalStorageDirectory().path
        viewModelScope.launch(Dispatchers.IO) { answerRotateMutex.withLock {
            //旋转图片
            val matrix = Matrix()
            matrix.setRotate(answer.degreeAnswer[index].toFloat())
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            val answerPicture = path + File.separator + System.nanoTime() +".jpg"
            // Renders from answerPath and oldAnswerPath, the source files, while the outputs go to
            // answerPicture and oldAnswerPicture.
            BitmapFactory.decodeFile(answer.answerPath[index], options).apply {
                setHasAlpha(true)
            }.let {
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }.let {
                ImageUtils.save(
                    it.addColorBackground(),
                    answerPicture,
                    Bitmap.CompressFormat.JPEG,
                    true,
                )
            }
            answer.answerPicture[index] = answerPicture

            val oldAnswerPicture = path + File.separator + System.nanoTime() +".jpg"
            BitmapFactory.decodeFile(answer.oldAnswerPath[index], options).apply {
                setHasAlpha(true)
            }.let {
                Bitmap.createBitmap(
                    it,
                    0,
                    0,
                    it.width,
                    it.height,
                    matrix,
                    true
                )
            }.let {
                ImageUtils.save(
                    it.addColorBackground(),
                    oldAnswerPicture,
                    Bitmap.CompressFormat.JPEG,
                    true,
                )
            }
            answer.oldAnswerPicture[index] = oldAnswerPicture
            // listener runs on the main thread after both answer files are saved and their paths
            // set, so it can reload them at once.
            launch(Dispatchers.Main) {
                //更新图片
                listener()
                hideLoading()
            }
        } }
    }

    /**
     * Same repeating pattern again, this time for the remark image of the given problem.
     */
    fun rotateRemarkLeft(index:Int, problem: Problem, listener:()->Unit) {
        if(rotateRemarkLeftLaunch != null)
            return
        rotateRemarkLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while(true){
                launch(Dispatchers.Main) { rotateRemark(index, -1, problem, listener) }
                delay(300)
            }
        }
    }

    fun rotateRemarkRight(index:Int, problem:Problem, listener:()->Unit) {
        if(rotateRemarkRightLaunch != null)
            return
        rotateRemarkRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while(true){
                launch(Dispatchers.Main) { rotateRemark(index, 1, problem, listener) }
                delay(300)
            }
        }
    }

    /**
     * A separate lock for remark turns, so they do not wait behind problem or answer turns.
     */
    private val remarkRotateMutex = Mutex()

    /**
     * Follows rotateAnswer step for step, but uses the remark angle, remark sources and remark
     * output paths, and returns early when remarkPicture is empty.
     */
    fun rotateRemark(index:Int, value:Int, problem:Problem, listener:()->Unit){
        if(problem.remarkPicture.isEmpty())
            return
        showLoading()
        val answer = problem
        answer.degreeRemark[index] = answer.degreeRemark[index] + value
        answer.degreeRemark[index] = answer.degreeRemark[index] % 360
        val path =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                getApplication<MyApplication>().getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS
                )!!.path
            else
                android.os.Environment.getExternalStorageDirectory().path
        viewModelScope.launch(Dispatchers.IO) { remarkRotateMutex.withLock {
            //旋转图片
            val matrix = Matrix()
            matrix.setRotate(answer.degreeRemark[index].toFloat())
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            val answerPicture = path + File.separator + System.nanoTime() +".jpg"
            BitmapFactory.decodeFile(answer.remarkPath[index], options).apply {
                setHasAlpha(true)
            }.let {
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }.let {
                ImageUtils.save(
                    it.addColorBackground(),
                    answerPicture,
                    Bitmap.CompressFormat.JPEG,
                    true,
                )
            }
            answer.remarkPicture[index] = answerPicture

            val oldAnswerPicture = path + File.separator + System.nanoTime() +".jpg"
            // The "old" remark source is rendered with the same matrix, so both remark versions
            // stay at the same angle.
            BitmapFactory.decodeFile(answer.oldRemarkPath[index], options).apply {
                setHasAlpha(true)
            }.let {
                Bitmap.createBitmap(
                    it,
                    0,
                    0,
                    it.width,
                    it.height,
                    matrix,
                    true
                )
            }.let {
                ImageUtils.save(
                    it.addColorBackground(),
                    oldAnswerPicture,
                    Bitmap.CompressFormat.JPEG,
                    true,
                )
            }
            answer.oldRemarkPicture[index] = oldAnswerPicture
            // As with answers, the caller's listener is the only signal that the remark paths have
            // changed.
            launch(Dispatchers.Main) {
                //更新图片
                listener()
                hideLoading()
            }
        } }
    }
}
