/*
 * Loads a paged list of materials and three category lists for a detail screen. getMaterialDetail
 * reloads the first page and getMaterialDetailMore appends the next one. Both use the shared
 * request object, setting or raising its page number before calling WordApi. Each page is scanned
 * on the IO dispatcher to give image-only materials an HTML remark, then merged into materials on
 * the main dispatcher, and refresh is set.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.MaterialDetail
import com.welvalor.qxb.response.MaterialDetail2
import com.evrorel.display.extension.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 素材
 */
class MaterialDetailActivityModel(application: Application) :
    CoreModel(application) {
    /**
     * Created on first use from the shared Retrofit client.
     */
    private val api: WordApi by lazy {
        RetrofitClient.getInstance().create(WordApi::class.java)
    }
    val refresh = MutableLiveData<Boolean>()
    /**
     * Shared by both paging calls, so its page number holds the last page asked for; a refresh
     * followed by two more-loads leaves it at 3.
     */
    val request = MaterialDetail(page = MaterialDetail.Page(1, 10))
    var count = 0
    var sum = 0
    val materials = ArrayList<MaterialDetail2.Material>()
    /**
     * Width passed to getHtml for every generated image remark.
     */
    private val maxWidth = 556.dp

    fun getMaterialDetail() {
        showLoading()
        viewModelScope.launch {
            get({
                // Reset here so a refresh always asks for the first page, whatever more-loads ran
                // before.
                request.page.pageNo = 1
                api.getMaterialDetail(request)
            }, {
                // The HTML is built off the main thread; the shared lists are only changed in the
                // main-dispatcher block below.
                launch(Dispatchers.IO) {
                    val items = ArrayList<MaterialDetail2.Material>()
                    it.list?.forEach { material ->
                        // 只有图片时用
                        if (material.remark.isNullOrEmpty()) {
                            if (!material.materialInfoImgs.isNullOrEmpty()) {
                                val info = ("<img src=\"${material.materialInfoImgs!![0].oldMaterial}\" />").getHtml(
                                    maxWidth
                                )
                                material.showRemark = info
                            }
                        }
                        items.add(material)
                    }
                    launch(Dispatchers.Main) {
                        // Clears instead of appending and resets count, so a refresh drops every
                        // earlier page.
                        materials.clear()
                        count = 0
                        materials.addAll(items)
                        if (materials.size > 0) {
                            // After a refresh, the last item is always flagged as having more.
                            materials[materials.size - 1].more = true
                        }
                        sum = materials.size
                        refresh.value = true
                    }
                }
            }) {
                hideLoading()
            }
        }
    }

    fun getMaterialDetailMore() {
        showLoading()
        viewModelScope.launch {
            get({
                request.page.pageNo += 1
                api.getMaterialDetail(request)
            }, {
                launch(Dispatchers.IO) {
                    val items = ArrayList<MaterialDetail2.Material>()
                    it.list?.forEach { material ->
                        // 只有图片时用
                        if (material.remark.isNullOrEmpty()) {
                            if (!material.materialInfoImgs.isNullOrEmpty()) {
                                val info = ("<img src=\"${material.materialInfoImgs!![0].oldMaterial}\" />").getHtml(
                                    maxWidth
                                )
                                material.showRemark = info
                            }
                        }
                        items.add(material)
                    }
                    launch(Dispatchers.Main) {
                        materials.addAll(items)
                        // If this page returned items, the newest last item gets true; if it came
                        // back empty, the previous last item is set to false.
                        materials[materials.size - 1].more = !it.list.isNullOrEmpty()
                        sum = materials.size
                        refresh.value = true
                    }
                }
            }) {
                hideLoading()
            }
        }
    }

    /**
     * Filled by getMaterial for types 1, 2 and 3 respectively.
     */
    val theme = ArrayList<Content>()
    val genre = ArrayList<Content>()
    val custom = ArrayList<Content>()

    fun getMaterial(type: Int) {
        viewModelScope.launch {
            get({
                api.getMaterial(type)
            }, {
                // Any type other than 1, 2 or 3 leaves all three lists unchanged.
                when (type) {
                    1 -> theme.clear()
                    2 -> genre.clear()
                    3 -> custom.clear()
                }
                // Every server entry is added unselected, isUpdate is true only when the server
                // value equals 1, and the two labels are joined by a comma even when one is
                // missing.
                it.forEach { value ->
                    val bean = Content(
                        id = value.id ?: "",
                        des = value.materialName ?: "",
                        expandDes = "${value.materialLabel1 ?: ""},${value.materialLabel2 ?: ""}",
                        isSelected = false,
                        isUpdate = value.isUpdate == 1,
                    )
                    when (type) {
                        1 -> theme.add(bean)
                        2 -> genre.add(bean)
                        3 -> custom.add(bean)
                    }
                }
                // The 全部 entry goes in at index 0 after the server items, so it is first and is
                // the only selected entry.
                when (type) {
                    1 -> {
                        theme.add(
                            0, Content(
                                id = "",
                                des = "全部",
                                isSelected = true,
                            )
                        )
                    }
                    2 -> {
                        genre.add(
                            0, Content(
                                id = "",
                                des = "全部",
                                isSelected = true,
                            )
                        )
                    }
                    3 -> {
                        custom.add(
                            0, Content(
                                id = "",
                                des = "全部",
                                isSelected = true,
                            )
                        )
                    }
                }
            })
        }
    }
}
