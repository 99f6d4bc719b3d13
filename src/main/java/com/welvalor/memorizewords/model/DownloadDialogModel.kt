/*
 * Fetches a word bank's word list, then downloads each word's UK pronunciation audio into a local
 * folder one word at a time, reporting completion through LiveData. reciteVocabularyPageList loads
 * the list into allWord, recreates the folder and starts download. download handles the word at
 * downloadIndex on the IO dispatcher, then schedules itself on the main thread for the next index.
 * localAudioParentPath must be set before the call, and downloadIndex is not reset here, so a run
 * starts from whatever index it already holds.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.QBDCResponse
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadDialogModel(application: Application) : SubjectModel(application) {
    /**
     * Holds only the non-null entries of the fetched page and is read by position through
     * downloadIndex.
     */
    private val allWord: ArrayList<QBDCResponse.ListBean> = arrayListOf()
    val downloadSuccess = MutableLiveData<Content>()
    val progressRefresh = MutableLiveData<Boolean>()
    var localAudioParentPath = ""
    var downloadJob: Job? = null
    /**
     * Reset at the start of each run. It is set only on connection, unknown-host or timeout
     * errors, and once set the finally block stops advancing.
     */
    private var isError = false
    /**
     * Position of the next word to fetch. With downloadSum it gives progress, e.g. 3 of 10, each
     * time progressRefresh fires.
     */
    var downloadIndex = 0
    var downloadSum = 0


    fun reciteVocabularyPageList(content: Content, onError: (Exception) -> Unit) {
        isError = false
        viewModelScope.launch {
            get({
                // Only page 1 is requested.
                coreApi.reciteVocabularyPageList(content.eid, content.wordBankType, 1)
            }, {
                allWord.clear()
                it.list?.let { list -> allWord.addAll(list.filterNotNull()) }
                if (allWord.isNotEmpty()) {
                    downloadSum = allWord.size
                    // File.delete removes only a file or an empty directory, so a folder that
                    // still holds audio survives, and mkdirs makes sure it exists.
                    File(localAudioParentPath).apply {
                        delete()
                        mkdirs()
                    }
                    download(localAudioParentPath, {
                        LogUtils.error("getAllWord: 单词音频文件下载完成")
                        content.isDownload = true
                        downloadSuccess.value = content
                    }, onError)

                } else {
                    // An empty list counts as downloaded without fetching anything.
                    content.isDownload = true
                    downloadSuccess.value = content
                }
            })
        }

    }

    private fun download(
        localAudioParentPath: String,
        success: () -> Unit,
        error: (Exception) -> Unit
    ) {
        progressRefresh.value = true
        //获取单词列表中的发音
        downloadJob = viewModelScope.launch(Dispatchers.IO) {
            // Each word runs in a fresh coroutine launched from the main thread rather than in a
            // loop, so downloadIndex is the only record of progress.
            val bean = allWord[downloadIndex]
            //文件路径
            var path = localAudioParentPath + bean.wordsCode
            //音频路径
            val soundUrl = bean.soundUk ?: ""
            // A word without a sound URL is skipped using the same advance-or-finish logic as the
            // finally block.
            if (soundUrl.isEmpty()) {
                downloadIndex++
                if (downloadIndex >= allWord.size) {
                    launch(Dispatchers.Main) {
                        success()
                    }
                } else {
                    launch(Dispatchers.Main) {
                        download(localAudioParentPath, success, error)
                    }
                }
                return@launch
            }

            //文件后缀取自音频地址
            val suffix = soundUrl.substring(soundUrl.lastIndexOf(".") + 1)
            // For example, a URL ending in "a.mp3" gives the suffix "mp3", so the path becomes
            // folder + wordsCode + ".mp3".
            path = path.plus(".${suffix}")

            LogUtils.info("download: index $downloadIndex -- path $path -- url $soundUrl")
            var inputStream: InputStream? = null //读文件
            var outputStream: FileOutputStream? = null //写文件
            try {
                val file = File(path) //目标文件
                // wordsCode is joined straight into the path, so the canonical result is checked
                // against the folder before writing.
                if (!isInsideFolder(file, localAudioParentPath)) {
                    throw IOException("audio file path outside of audio folder: $path")
                }
                val responseBody = coreApi.downloadFile(soundUrl)
                val byteArray = ByteArray(1024 * 4)
                inputStream = responseBody.byteStream() //获取文件输入流
                outputStream = FileOutputStream(file)
                while (true) {
                    val len: Int = inputStream.read(byteArray)
                    if (len == -1) {
                        break
                    }
                    outputStream.write(byteArray, 0, len)
                }
                outputStream.flush()
            } catch (e: Exception) {
                Log.e("mwdebug", "download error: url $soundUrl")
                e.printStackTrace()
                // Other failures are only logged, and the finally block still moves on to the next
                // word.
                if (e is ConnectException || e is UnknownHostException || e is SocketTimeoutException) {
                    isError = true
                    launch(Dispatchers.Main) {
                        error(e)
                    }
                }
            } finally {
                inputStream?.close()
                outputStream?.close()
                //网络错误时停止继续下载
                if (!isError) {
                    downloadIndex++
                    if (downloadIndex >= allWord.size) {
                        launch(Dispatchers.Main) {
                            success()
                        }
                    } else {
                        launch(Dispatchers.Main) {
                            download(localAudioParentPath, success, error)
                        }
                    }
                }
            }
        }
    }

    private fun isInsideFolder(file: File, folder: String): Boolean {
        val base = File(folder).canonicalPath
        // The trailing separator keeps a sibling such as "/x/audio2/f" from matching the folder
        // "/x/audio".
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        return file.canonicalPath.startsWith(prefix)
    }


}
