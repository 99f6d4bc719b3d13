/*
 * Holds the state for a screen that shows a source photo and its problem, answer and remark
 * images, checks a title for repeats over the network, and rotates those images in 90-degree
 * steps. Each rotation first updates a cumulative angle on the calling thread. It then decodes the
 * unrotated file at that index on the IO dispatcher, rotates it by the full angle, saves it as a
 * new JPEG and records the new path. The result reaches the UI on the main thread, either as a
 * LiveData index or through a listener. Separate mutexes serialize the work for each image kind,
 * and the left/right helpers repeat a rotation every 300 ms while their Job field is held.
 */
package com.welvalor.wrongbook.camera.title

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.wrongbook.camera.api.Api
import com.welvalor.wrongbook.camera.title.adapter.bean.Problem
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.addColorBackground
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.network.extension.get
import com.evrorel.display.extension.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Model(application: Application) : BaseModel(application) {
    internal val api: Api by lazy { createApi() }
    var screenOrientation = false//是否横向，默认false
    var showOldProblemPicture: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * sourcePath, sourcePicture and sourcePictureHeight run in parallel by index: rotateSource
     * reads sourcePath and writes the other two at the same index, so all three need an entry for
     * any index passed in.
     */
    var sourcePath = ArrayList<String>()
    var sourcePicture = ArrayList<String>()
    var sourcePictureHeight = ArrayList<Int>()
    var path = ArrayList<String>()
    var picture = ""
    var pictureWidth = ""
    var pictureHeight = ""
    val problems = ArrayList<Problem>()
    val repeat = MutableLiveData<Int>()
    /**
     * Cumulative rotation of each source image; it starts with one 0f entry, so index 0 is the
     * only slot present at construction.
     */
    val rotateSourceDegree: ArrayList<Float> = arrayListOf(0f)
    val rotateSource = MutableLiveData<Int>()
    val rotate = MutableLiveData<Int>()
    var rotateCan = false//是否可旋转，旋转过程控制
    /**
     * Each of these six jobs is non-null while its repeating loop runs; the matching start method
     * returns at once while it is set, so a second call cannot start a parallel loop.
     */
    var rotateLeftLaunch: Job? = null
    var rotateRightLaunch: Job? = null
    var rotateRemarkLeftLaunch: Job? = null
    var rotateRemarkRightLaunch: Job? = null
    var rotateAnswerLeftLaunch: Job? = null
    var rotateAnswerRightLaunch: Job? = null
    var rotateSourceCan = false//是否可旋转，旋转过程控制

    var selectedIndex = 0

    //重复检测
    fun problemRepeat(title: String) {
        // Loading is shown before the request, and the result is posted to repeat.
        showLoading()
        viewModelScope.launch {
            get({ api.problemRepeat(title) }, { repeat.value = it }, { }, { })
        }
    }

    /**
     * Starts a loop that calls rotate with -90 degrees every 300 ms until the job is cancelled;
     * rotate is posted to Main because it touches LiveData and the shared lists.
     */
    fun rotateLeft(index: Int) {
        if (rotateLeftLaunch != null) {
            return
        }
        rotateLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotate(index, -90f)
                }
                delay(300)
            }
        }
    }

    fun rotateRight(index: Int) {
        if (rotateRightLaunch != null) {
            return
        }
        rotateRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotate(index, 90f)
                }
                delay(300)
            }
        }
    }

    /**
     * Serializes rotate's IO work so that saves run one at a time, in the order they asked for the
     * lock, and each one reads the angle current when it starts.
     */
    private val titleRotateMutex = Mutex()

    fun rotate(index: Int,degree: Float) {
        showLoading()
        // The source photo at the same index is rotated by the same step before the problem image.
        rotateSource(index, degree)//原图优先旋转
        // Only the first problem's images are rotated here, however many problems the list holds.
        val problem = problems[0]
        problem.degree[index] += degree
        // Kotlin's % keeps the sign, so the angle stays in (-360, 360): from 0, two left turns
        // give -90 then -180, and four right turns give 90, 180, 270, then 360 % 360 = 0.
        problem.degree[index] = problem.degree[index] % 360
        // On Android 10 and later the app-specific Downloads directory is used; earlier versions
        // write to the root of external storage.
        val sdcard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getApplication<App>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
        viewModelScope.launch(Dispatchers.IO) { titleRotateMutex.withLock {
            val matrix = Matrix()
            // The matrix uses the total angle and is applied to the unrotated file in
            // problem.path, so each save rotates from the original rather than stacking on the
            // last output.
            matrix.setRotate(problem.degree[index])
            val opts = BitmapFactory.Options()
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888
            val bitmap = BitmapFactory.decodeFile(problem.path[index], opts)
            bitmap.setHasAlpha(true)
            val changedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // A fresh nanoTime name gives every rotation its own file and leaves earlier outputs
            // in place.
            val file = "${sdcard}${File.separator}${System.nanoTime()}.jpg"
            ImageUtils.save(changedBitmap.addColorBackground(), file, Bitmap.CompressFormat.JPEG, true)
            problem.picture[index] = file
            launch(Dispatchers.Main) {
                // Observers receive the index whose picture path changed.
                rotate.value = index
            }
        } }
    }

    /**
     * Works like rotateLeft, but repeats rotateAnswer with -90 on the given problem and passes the
     * listener through to each rotation.
     */
    fun rotateAnswerLeft(index: Int, problem: Problem, listener: () -> Unit) {
        if (rotateAnswerLeftLaunch != null) {
            return
        }
        rotateAnswerLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotateAnswer(index, -90, problem, listener)
                }
                delay(300)
            }
        }
    }

    fun rotateAnswerRight(index: Int, problem: Problem, listener: () -> Unit) {
        if (rotateAnswerRightLaunch != null) {
            return
        }
        rotateAnswerRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotateAnswer(index, 90, problem, listener)
                }
                delay(300)
            }
        }
    }

    private val answerRotateMutex = Mutex()

    /**
     * Returns without showing loading when the problem has no answer pictures; otherwise it keeps
     * degreeAnswer as an Int with the same sign-keeping modulo, rotates answerPath[index] by the
     * total angle and saves the result to answerPicture[index].
     */
    fun rotateAnswer(index: Int, degree: Int, problem: Problem, listener: () -> Unit) {
        if (problem.answerPicture.isEmpty()) {
            return
        }
        showLoading()
        problem.degreeAnswer[index] += degree
        problem.degreeAnswer[index] = problem.degreeAnswer[index] % 360
        val sdcard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getApplication<App>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
        viewModelScope.launch(Dispatchers.IO) { answerRotateMutex.withLock {
            val matrix = Matrix()
            matrix.setRotate(problem.degreeAnswer[index].toFloat())
            val opts = BitmapFactory.Options()
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888
            val bitmap = BitmapFactory.decodeFile(problem.answerPath[index], opts)
            bitmap.setHasAlpha(true)
            val changedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val file = "${sdcard}${File.separator}${System.nanoTime()}.jpg"
            ImageUtils.save(changedBitmap.addColorBackground(), file, Bitmap.CompressFormat.JPEG, true)
            problem.answerPicture[index] = file
            launch(Dispatchers.Main) {
                // The caller learns of the new answer picture only through this listener, which
                // runs on Main after the save.
                listener()
            }
        } }
    }

    /**
     * Same repeating pattern for remark images, tied to rotateRemarkLeftLaunch.
     */
    fun rotateRemarkLeft(index: Int, problem: Problem, listener: () -> Unit) {
        if (rotateRemarkLeftLaunch != null) {
            return
        }
        rotateRemarkLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotateRemark(index, -90, problem, listener)
                }
                delay(300)
            }
        }
    }

    fun rotateRemarkRight(index: Int, problem: Problem, listener: () -> Unit) {
        if (rotateRemarkRightLaunch != null) {
            return
        }
        rotateRemarkRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotateRemark(index, 90, problem, listener)
                }
                delay(300)
            }
        }
    }

    private val remarkRotateMutex = Mutex()

    /**
     * Follows the same steps as rotateAnswer for the remark lists: degreeRemark, remarkPath and
     * remarkPicture, guarded by remarkRotateMutex.
     */
    fun rotateRemark(index: Int, degree: Int, problem: Problem, listener: () -> Unit) {
        if (problem.remarkPicture.isEmpty()) {
            return
        }
        showLoading()
        problem.degreeRemark[index] += degree
        problem.degreeRemark[index] = problem.degreeRemark[index] % 360
        val sdcard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getApplication<App>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
        viewModelScope.launch(Dispatchers.IO) { remarkRotateMutex.withLock {
            val matrix = Matrix()
            matrix.setRotate(problem.degreeRemark[index].toFloat())
            val opts = BitmapFactory.Options()
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888
            val bitmap = BitmapFactory.decodeFile(problem.remarkPath[index], opts)
            bitmap.setHasAlpha(true)
            val changedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val file = "${sdcard}${File.separator}${System.nanoTime()}.jpg"
            ImageUtils.save(changedBitmap.addColorBackground(), file, Bitmap.CompressFormat.JPEG, true)
            problem.remarkPicture[index] = file
            launch(Dispatchers.Main) {
                listener()
            }
        } }
    }

    private val sourceRotateMutex = Mutex()

    /**
     * Called only from rotate, with the same index and step, and it keeps its own cumulative angle
     * in rotateSourceDegree.
     */
    private fun rotateSource(index: Int, degree: Float) {
        rotateSourceDegree[index] += degree
        rotateSourceDegree[index] = rotateSourceDegree[index] % 360
        val sdcard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getApplication<App>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
        // The output name is fixed before the IO job starts, unlike the other rotations, which
        // name their file inside the job.
        val dst = "${System.nanoTime()}.jpg"
        val file = "${sdcard}${File.separator}$dst"
        viewModelScope.launch(Dispatchers.IO) { sourceRotateMutex.withLock {
            val matrix = Matrix()
            matrix.setRotate(rotateSourceDegree[index])
            val opts = BitmapFactory.Options()
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888
            val bitmap = BitmapFactory.decodeFile(sourcePath[index], opts)
            bitmap.setHasAlpha(true)
            val changedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            ImageUtils.save(changedBitmap.addColorBackground(), file, Bitmap.CompressFormat.JPEG, true)
            // The display height scales 720 dp by the rotated aspect ratio: a 1000x2000 result
            // gets 720f.dp * 2000 / 1000, twice the width value, while a 2000x1000 result gets
            // half.
            sourcePictureHeight[index] = (720f.dp * changedBitmap.height / changedBitmap.width).toInt()
            sourcePicture[index] = file
            launch(Dispatchers.Main) {
                // Posted on Main so that observers of rotateSource can reload the picture and
                // height at this index.
                rotateSource.value = index
            }
        } }
    }
}
