/*
 * Holds the state of a problem-capture screen and rotates its title, answer and remark images in
 * one-degree steps. Each step changes a degree array on the Problem, reduces it modulo 360, then,
 * in an IO coroutine guarded by a mutex for that image kind, decodes the source file and its old
 * counterpart, rotates both by the full angle and saves them as new JPEGs whose paths go back onto
 * the Problem. The Left/Right variants repeat a step every 300 ms in a job kept in a nullable
 * field. Title results are published through rotate and rotateCan; answer and remark results go to
 * a listener.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.ai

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

class Model(application: Application) : CoreModel(application) {

    private val api by lazy { RetrofitClient.getInstance().create(CoreApi::class.java) }

    var import = false
    var auto = false

    var gradeId = ""
    var subjectId = ""
    var parentPath = ""
    /**
     * rotate reads only the first element, so this list must hold a Problem before any title
     * rotation runs.
     */
    val problems = arrayListOf<Problem>()

    var multiple = false
    var multipleCount = 0
    var multipleIndex = 0

    /**
     * Read from MMKV under the key "problem_multiple_border" on first access, then kept for the
     * life of this model.
     */
    val border by lazy { MMKVUtils.getParcelable("problem_multiple_border", Paper2.Border::class.java) }

    /**
     * Set to true after each title rotation finishes, whether its result was kept or discarded.
     */
    var rotateCan = false
    /**
     * Carries the index of the title image whose rotation just finished, posted on the main
     * thread.
     */
    val rotate = MutableLiveData<Int>()

    // Keeps rotating every 300 ms until the job is cancelled from outside
    fun rotateLeft(index: Int) {
        // A loop starts only while the field is null, so repeated presses do not stack loops;
        // whoever cancels the job must also set the field to null, or later presses do nothing.
        rotateLeftLaunch ?: let {
            rotateLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
                while (true) {
                    // The IO loop only times the ticks; each step runs on Main because rotate
                    // changes the Problem's arrays and calls showLoading. At 300 ms per tick this
                    // is about 3.3 degrees per second.
                    launch(Dispatchers.Main) {
                        rotate(index, -1F)
                    }
                    delay(300)
                }
            }
        }
    }
    var rotateLeftLaunch: Job? = null
    /**
     * Same as rotateLeft but adds one degree per tick.
     */
    fun rotateRight(index: Int) {
        rotateRightLaunch ?: let {
            rotateRightLaunch = viewModelScope.launch(Dispatchers.IO) {
                while (true) {
                    launch(Dispatchers.Main) {
                        rotate(index, 1F)
                    }
                    delay(300)
                }
            }
        }
    }
    var rotateRightLaunch: Job? = null
    /**
     * Maps an image index to the [path, oldPath] pair last accepted by rotate, so the next
     * accepted pair can delete those files.
     */
    private val rotateOutputs = HashMap<Int, List<String>>()

    /**
     * Makes title jobs run one at a time, in turn, so ticks never decode or save in parallel.
     */
    private val titleRotateMutex = Mutex()

    fun rotate(index: Int, value: Float) {
        showLoading()
        problems[0].let {
            // Kotlin's % keeps the sign, so turning left from 0 gives -1, -2 … -359, then 0;
            // setRotate accepts negative angles.
            it.degree[index] = it.degree[index] + value
            it.degree[index] = it.degree[index] % 360F
            // From Android Q on, output goes to the app's external Downloads folder; before that
            // it goes to the external storage root.
            val folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                (getApplication<Application>() as MyApplication).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            } else {
                Environment.getExternalStorageDirectory().path
            }
            // The angle of this tick is captured before launching, so the check on the main thread
            // can tell whether a later tick has changed it since.
            val degree = it.degree[index]
            viewModelScope.launch(Dispatchers.IO) { titleRotateMutex.withLock {
                val matrix = Matrix().apply {
                    // Every output is made from the source in problemPath by the total angle, not
                    // from the previous output, so JPEG losses do not build up across ticks.
                    setRotate(degree)
                }
                val opt = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                // nanoTime gives each output its own file name, so earlier files are never
                // overwritten.
                val path = folder + File.separator + System.nanoTime() + ".jpg"
                val bitmap = BitmapFactory.decodeFile(it.problemPath[index], opt)
                bitmap.setHasAlpha(true)
                // createBitmap grows the result to the rotated bounds, e.g. 100x100 at 45 degrees
                // becomes about 142x142; ImageUtils.save recycles the rotated bitmap after writing
                // it.
                ImageUtils.save(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).addColorBackground(), path, Bitmap.CompressFormat.JPEG, true)

                val oldPath = folder + File.separator + System.nanoTime() + ".jpg"
                val oldBitmap = BitmapFactory.decodeFile(it.oldProblemPath[index], opt)
                oldBitmap.setHasAlpha(true)
                ImageUtils.save(Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.width, oldBitmap.height, matrix, true).addColorBackground(), oldPath, Bitmap.CompressFormat.JPEG, true)
                launch(Dispatchers.Main) {
                    // A result whose angle is no longer current is dropped, e.g. ticks to 1 and 2
                    // queue up, and when the job for 1 ends the degree is already 2, so its files
                    // are deleted.
                    if (it.degree[index] == degree) {
                        // The previous pair is deleted only while problemPicture still points at
                        // it.
                        rotateOutputs[index]?.takeIf { old -> old[0] == it.problemPicture[index] }?.forEach { old -> File(old).delete() }
                        rotateOutputs[index] = listOf(path, oldPath)
                        it.problemPicture[index] = path
                        it.oldProblemPicture[index] = oldPath
                    } else {
                        File(path).delete()
                        File(oldPath).delete()
                    }
                    rotateCan = true
                    rotate.value = index
                    hideLoading()
                }
            } }
        }
    }

    /**
     * problem and listener are captured when the loop starts, and every tick reuses them.
     */
    fun rotateAnswerLeft(index: Int, problem: Problem, listener: () -> Unit) {
        rotateAnswerLeftLaunch ?: let {
            rotateAnswerLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
                while (true) {
                    launch(Dispatchers.Main) {
                        rotateAnswer(index, -1, problem, listener)
                    }
                    delay(300)
                }
            }
        }
    }

    var rotateAnswerLeftLaunch: Job? = null

    /**
     * Same as rotateAnswerLeft but adds one degree per tick.
     */
    fun rotateAnswerRight(index: Int, problem: Problem, listener: () -> Unit) {
        rotateAnswerRightLaunch ?: let {
            rotateAnswerRightLaunch = viewModelScope.launch(Dispatchers.IO) {
                while (true) {
                    launch(Dispatchers.Main) {
                        rotateAnswer(index, 1, problem, listener)
                    }
                    delay(300)
                }
            }
        }
    }

    var rotateAnswerRightLaunch: Job? = null

    private val answerRotateMutex = Mutex()

    fun rotateAnswer(index: Int, value: Int, problem: Problem, listener: () -> Unit) {
        // Returns before showLoading, so an empty answer list shows no loading state.
        if (problem.answerPicture.isEmpty()) return
        showLoading()
        problem.degreeAnswer[index] = problem.degreeAnswer[index].plus(value)
        problem.degreeAnswer[index] = problem.degreeAnswer[index] % 360
        val folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (getApplication<Application>() as MyApplication).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
        viewModelScope.launch(Dispatchers.IO) { answerRotateMutex.withLock {
            val matrix = Matrix().apply {
                // The angle is read when the job runs, not when the tick was made, so queued jobs
                // use the latest angle and every result is stored, with no stale check.
                setRotate(problem.degreeAnswer[index].toFloat())
            }
            val opt = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val path = folder + File.separator + System.nanoTime() + ".jpg"
            val bitmap = BitmapFactory.decodeFile(problem.answerPath[index], opt)
            bitmap.setHasAlpha(true)
            ImageUtils.save(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).addColorBackground(), path, Bitmap.CompressFormat.JPEG, true)
            // answerPicture changes on the IO thread, before the old-answer image is saved.
            problem.answerPicture[index] = path

            val oldPath = folder + File.separator + System.nanoTime() + ".jpg"
            val oldBitmap = BitmapFactory.decodeFile(problem.oldAnswerPath[index], opt)
            oldBitmap.setHasAlpha(true)
            ImageUtils.save(Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.width, oldBitmap.height, matrix, true).addColorBackground(), oldPath, Bitmap.CompressFormat.JPEG, true)
            problem.oldAnswerPicture[index] = oldPath
            launch(Dispatchers.Main) {
                // listener and hideLoading run once per finished job.
                listener()
                hideLoading()
            }
        } }
    }

    /**
     * Captures problem and listener the same way as rotateAnswerLeft, and steps by -1 per tick.
     */
    fun rotateRemarkLeft(index: Int, problem: Problem, listener: () -> Unit) {
        rotateRemarkLeftLaunch ?: let {
            rotateRemarkLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
                while (true) {
                    launch(Dispatchers.Main) {
                        rotateRemark(index, -1, problem, listener)
                    }
                    delay(300)
                }
            }
        }
    }

    var rotateRemarkLeftLaunch: Job? = null

    /**
     * Same as rotateRemarkLeft but adds one degree per tick.
     */
    fun rotateRemarkRight(index: Int, problem: Problem, listener: () -> Unit) {
        rotateRemarkRightLaunch ?: let {
            rotateRemarkRightLaunch = viewModelScope.launch(Dispatchers.IO) {
                while (true) {
                    launch(Dispatchers.Main) {
                        rotateRemark(index, 1, problem, listener)
                    }
                    delay(300)
                }
            }
        }
    }

    var rotateRemarkRightLaunch: Job? = null

    private val remarkRotateMutex = Mutex()

    fun rotateRemark(index: Int, value: Int, problem: Problem, listener: () -> Unit) {
        // Returns before showLoading when there are no remark pictures.
        if (problem.remarkPicture.isEmpty()) return
        showLoading()
        problem.degreeRemark[index] = problem.degreeRemark[index].plus(value)
        problem.degreeRemark[index] = problem.degreeRemark[index] % 360
        val folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (getApplication<Application>() as MyApplication).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
        viewModelScope.launch(Dispatchers.IO) { remarkRotateMutex.withLock {
            val matrix = Matrix().apply {
                // As with answers, the angle is read when the job runs, so a queued job uses the
                // newest degreeRemark value.
                setRotate(problem.degreeRemark[index].toFloat())
            }
            val opt = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val path = folder + File.separator + System.nanoTime() + ".jpg"
            val bitmap = BitmapFactory.decodeFile(problem.remarkPath[index], opt)
            bitmap.setHasAlpha(true)
            ImageUtils.save(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).addColorBackground(), path, Bitmap.CompressFormat.JPEG, true)
            // remarkPicture changes on the IO thread, before the old-remark image is saved.
            problem.remarkPicture[index] = path

            val oldPath = folder + File.separator + System.nanoTime() + ".jpg"
            val oldBitmap = BitmapFactory.decodeFile(problem.oldRemarkPath[index], opt)
            oldBitmap.setHasAlpha(true)
            ImageUtils.save(Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.width, oldBitmap.height, matrix, true).addColorBackground(), oldPath, Bitmap.CompressFormat.JPEG, true)
            problem.oldRemarkPicture[index] = oldPath
            launch(Dispatchers.Main) {
                // The listener runs on Main once each job has saved both images.
                listener()
                hideLoading()
            }
        } }
    }

    var mode = 0
    var selectedIndex = 0
    var screenOrientation = false
}
