/*
 * Fetches a non-member quota, checks whether saving is allowed, and converts a picked Word
 * document to a PDF for the list screen. Each public method shows loading, runs a request through
 * the `get` helper in `viewModelScope` and reports back through LiveData or a callback. `word`
 * uploads the document, then hands the returned URL to the private `download`, whose Boolean
 * result decides between a warning toast and the listener getting a content URI.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.extension.getUri
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.wrongbook.core.extension.getDocumentsPath
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ListActivityModel(application: Application) : CoreModel(application) {

	/**
	 * Both API proxies are built on first use from the shared Retrofit instance.
	 */
	private val coreApi by lazy { RetrofitClient.getInstance().create(CoreApi::class.java) }
	private val cameraApi by lazy { RetrofitClient.getInstance().create(CameraApi::class.java) }

	/** 非会员限额数据 */
	var sum = 0
	/**
	 * Holds the remaining quota, not the used amount, once `count()` has finished.
	 */
	var surplus = 0

	/** 非会员限额变化 */
	val count = MutableLiveData<Int>()

	/** 保存条件限制变化 */
	val save = MutableLiveData<Boolean>()

	/**
	 * 查询非会员额度
	 */
	fun count() {
		val me = this
		viewModelScope.launch {
			me.get({ cameraApi.nonMemberCount(3) }, {
				sum = it.limitQuantity ?: 6
				surplus = it.useQuantity ?: 0
				// With a limit of 6 and 4 used, surplus becomes 2; if 7 were used it would be -5,
				// clamped to 0 below.
				surplus = sum - surplus
				if (surplus < 0) surplus = 0
				// Observers receive 0 only as a change signal and read `sum` and `surplus` from
				// the fields.
				this@ListActivityModel.count.value = 0
			})
		}
	}

	/**
	 * 保存之前
	 */
	fun save(listener: () -> Unit = {}) {
		showLoading()
		viewModelScope.launch {
			this@ListActivityModel.get({ coreApi.nonMember(3) }, {
				// On true the caller's action runs; on false observers of `save` get false
				// instead.
				if (it) {
					hideLoading()
					listener()
				} else {
					save.value = false
					hideLoading()
				}
			})
		}
	}

	/**
	 * 记录Word导入
	 */
	fun word(uri: Uri, listener: Uri.() -> Unit = {}) {
		showLoading()
		viewModelScope.launch {
			// If the URI cannot be opened, a warning toast is shown on the main thread and no
			// upload is made.
			val inputStream = MyApplication.app.contentResolver.openInputStream(uri) ?: run {
				launch(Dispatchers.Main) {
					"导入Word失败".toastWarning()
					hideLoading()
				}
				return@launch
			}
			this@ListActivityModel.get({
				// The whole document is read into memory and sent under a timestamped .docx name.
				val fileBody = inputStream.use { stream -> stream.readBytes() }.toRequestBody("multipart/form-data".toMediaType())
				val part = MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.docx", fileBody)
				coreApi.word2pdf(part)
			}, {

				/** PDF输出位置地址 */
				var pdfPath = MyApplication.app.getDocumentsPath(".pdf")
				/** WORD转PDF接口地址 */
				Log.i("demodev", "word: url $it --- path $pdfPath")

				// A failed download blanks the path, which selects the warning branch below.
				download(it, pdfPath) { result ->
					if (!result) pdfPath = ""
					hideLoading()
					if (pdfPath.isEmpty()) "导入Word失败".toastWarning()
					else listener(pdfPath.getUri("com.welvalor.qxb.PaperFileProvider"))
				}
			})
		}
	}

	/**
	 * 下载
	 */
	private fun download(url: String, path: String, listener: (Boolean) -> Unit) {
		// The copy runs on the IO dispatcher in 4096-byte chunks, and the result is posted back to
		// the main thread.
		viewModelScope.launch(Dispatchers.IO) {
			var inStream: InputStream? = null
			var outStream: OutputStream? = null

			try {
				val currentFile = File(path)
				val responseBody = coreApi.downloadFile(url)
				inStream = responseBody.byteStream()

				outStream = FileOutputStream(currentFile)
				val buffer = ByteArray(4096)
				var bytesRead: Int
				while (true) {
					bytesRead = inStream.read(buffer)
					if (bytesRead == -1) break
					outStream.write(buffer, 0, bytesRead)
				}
				outStream.flush()
				launch(Dispatchers.Main) { listener(true) }
			} catch (e: Exception) {
				launch(Dispatchers.Main) { listener(false) }
			} finally {
				// Both streams are closed here whether the copy succeeded or threw.
				inStream?.close()
				outStream?.close()
			}
		}
	}
}
