/*
 * Backs a screen that lists materials in pages, deletes them, edits their remarks, loads the
 * theme, genre and custom filter lists, and prepares an export. Both list loaders share the one
 * paged request, and they publish into materials, sum and refresh on the main thread after
 * preparing each item's HTML remark on IO. Edits report through editMaterial. Export downloads
 * each image of one material to a local file, fills papers, and then signals export.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.EditMaterial
import com.welvalor.qxb.request.Ids
import com.welvalor.qxb.request.MaterialDetail
import com.welvalor.qxb.response.MaterialDetail2
import com.welvalor.qxb.utils.MyApplication
import com.evrorel.display.extension.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditActivity6Model(application: Application) : CoreModel(application) {
    private val api by lazy {
        RetrofitClient.instance.create(WordApi::class.java)
    }
    /**
     * 当前选择的素材id: this file never reads or writes it.
     */
    var selectedId = "" //当前选择的素材id
    var share = false
    var pdfCanUse = false
    var pdfPath = ""

    /**
     * Reset to 0 whenever the first page is reloaded.
     */
    var count = 0

    //刷新
    val refresh = MutableLiveData<Boolean>()
    var sum = 0

    /**
     * Shared by getMaterialDetail and getMaterialDetailMore, which request 10 items per page, so
     * the page number they change carries over between calls.
     */
    val request = MaterialDetail(page = MaterialDetail.Page(1, 10))

    val materials: ArrayList<MaterialDetail2.Material> = arrayListOf()

    /**
     * Width passed to getHtml when a material's first image is turned into its displayed remark.
     */
    private val maxWidth = 556.dp
    val editMaterial = MutableLiveData<Boolean>()
    /**
     * Reloads from page 1 and replaces the whole list rather than appending to it.
     */
    fun getMaterialDetail() {
        showLoading()
        viewModelScope.launch {
            get({
                // Resetting here, inside the request block, means a refresh always restarts paging
                // even after several load-more calls.
                request.page.pageNo = 1
                api.getMaterialDetail(request)
            }, { result ->
                launch(Dispatchers.IO) {
                    // Items are collected into a separate list on IO, so materials itself is only
                    // changed in the main-thread block below.
                    val loaded = arrayListOf<MaterialDetail2.Material>()
                    result.list?.forEach {
                        // Without a remark, show the first image as the remark
                        if (it.remark.isNullOrEmpty()) {
                            val imgs = it.materialInfoImgs
                            if (!imgs.isNullOrEmpty()) {
                                // Only the first image is used, and only when the remark is null
                                // or empty. A material with neither gets no showRemark from this
                                // method.
                                it.showRemark = "<img src=\"${imgs[0].oldMaterial}\" />".getHtml(maxWidth)
                            }
                        }
                        loaded.add(it)
                    }
                    // The list and LiveData value must be changed on the main thread, so this
                    // switches back from IO.
                    launch(Dispatchers.Main) {
                        materials.clear()
                        count = 0
                        materials.addAll(loaded)
                        if (materials.size > 0) {
                            // After a first-page load, the last item is always flagged as having
                            // more, whatever the page size returned.
                            materials[materials.size - 1].more = true
                        }
                        sum = materials.size
                        refresh.value = true
                    }

                }
            }, complete = { hideLoading() })
        }
    }

    /**
     * Appends the next page to materials, keeping the items already loaded.
     */
    fun getMaterialDetailMore() {
        showLoading()
        viewModelScope.launch {
            get({
                // The page number is advanced before the call is made.
                request.page.pageNo++
                api.getMaterialDetail(request)
            }, { result ->
                launch(Dispatchers.IO) {
                    val loaded = arrayListOf<MaterialDetail2.Material>()
                    result.list?.forEach {
                        // Without a remark, show the first image as the remark
                        if (it.remark.isNullOrEmpty()) {
                            val imgs = it.materialInfoImgs
                            if (!imgs.isNullOrEmpty()) {
                                it.showRemark = "<img src=\"${imgs[0].oldMaterial}\" />".getHtml(maxWidth)
                            }
                        }
                        loaded.add(it)
                    }
                    launch(Dispatchers.Main) {
                        materials.addAll(loaded)
                        // If the new page is empty, the last item already in the list gets more =
                        // false. For example, 10 items plus an empty page 2 leaves item 10 with
                        // more = false.
                        materials[materials.size - 1].more = !result.list.isNullOrEmpty()
                        sum = materials.size
                        refresh.value = true
                    }
                }
            }, complete = { hideLoading() })
        }
    }

    /**
     * After a successful delete, the first page is reloaded, which replaces the list and resets
     * paging.
     */
    fun delete(ids: ArrayList<String>) {
        showLoading()
        viewModelScope.launch {
            update({
                api.deleteMaterialDetail(Ids(ids))
            }, {
                getMaterialDetail()
            })
        }
    }

    /**
     * Only the remark changes. The other ids are copied from the existing material so the server
     * receives the full record.
     */
    fun editMaterial(index: Int, material: MaterialDetail2.Material, remark: String) {
        showLoading()
        viewModelScope.launch {
            update({
                api.editMaterial(
                    EditMaterial(
                        id = material.id,
                        customId = material.customId,
                        genreId = material.genreId,
                        materialId = material.materialId,
                        themeId = material.themeId,
                        remark = remark
                    )
                )
            }, {
                // The in-memory object is updated to match, so observers of editMaterial can
                // redraw without refetching.
                material.remark = remark
                editMaterial.value = true
                hideLoading()
            })
        }
    }

    val theme = arrayListOf<Content>()
    val genre = arrayListOf<Content>()
    val custom = arrayListOf<Content>()

    //获取可用素材
    fun getMaterial(type: Int) {
        viewModelScope.launch {
            get({
                api.getMaterial(type)
            }, {
                when (type) {
                    1 -> {
                        theme.clear()
                    }

                    2 -> {
                        genre.clear()
                    }

                    3 -> {
                        custom.clear()
                    }
                }
                // expandDes joins both labels with a comma and turns nulls into empty text. For
                // example, labels "a" and null give "a,".
                it.forEach {
                    val content = Content(
                        it.id ?: "",
                        0,
                        it.materialName ?: "",
                        isSelected = false,
                        isUpdate = it.isUpdate == 1,
                        expandDes = "${it.materialLabel1 ?: ""},${it.materialLabel2 ?: ""}"
                    )
                    when (type) {
                        1 -> {
                            //主题
                            theme.add(content)
                        }

                        2 -> {
                            genre.add(content)
                        }

                        3 -> {
                            custom.add(content)
                        }
                    }
                }

                // The selected "全部" entry is inserted at index 0 after the items are added, so it
                // always heads the list and starts as the active filter.
                when (type) {
                    1 -> {
                        //主题
                        theme.add(0, Content("", 0, "全部", isSelected = true))
                    }

                    2 -> {
                        genre.add(0, Content("", 0, "全部", isSelected = true))
                    }

                    3 -> {
                        custom.add(0, Content("", 0, "全部", isSelected = true))
                    }
                }
            })

        }
    }

    /**
     * Overload used for export: it takes one material id and fills papers with local image paths.
     */
    fun getMaterialDetail(id: String) {
        showLoading()
        viewModelScope.launch {
            get({
                api.getMaterialDetail(id)
            }, {
                // Cleared on the main thread before the downloads begin, so a failed run leaves
                // papers partly filled.
                papers.clear()
                launch(Dispatchers.IO) {

                    // Download the images and replace their urls with local paths
                    try {
                    it.forEachIndexed { index, material ->
                        if (material.oldMaterial != null) {
                            // Glide's submit().get() blocks until the file is downloaded, which is
                            // why this work runs on Dispatchers.IO.
                            var name = Glide.with(MyApplication.app).downloadOnly()
                                .load(material.oldMaterial).submit().get().path
                            // The remote URL is overwritten with the cached local file path, which
                            // is what Paper2 receives.
                            material.oldMaterial = name
                        }
                        if (material.optMaterial != null) {
                            var name = Glide.with(MyApplication.app).downloadOnly()
                                .load(material.optMaterial).submit().get().path
                            material.optMaterial = name
                        }

                        // The index is the image's position in the response. A missing image
                        // becomes an empty path instead of skipping the entry.
                        papers.add(
                            Paper2(
                                0L,
                                index,
                                colorPath = material.oldMaterial ?: "",
                                binaryPath = material.optMaterial ?: ""
                            )
                        )
                    }
                    } catch (e: Exception) {
                        // On any download failure, loading is hidden and export is never set, so
                        // observers get no signal.
                        launch(Dispatchers.Main) { hideLoading() }
                        return@launch
                    }



                    launch(Dispatchers.Main) {
                        hideLoading()
                        export.value = true
                    }

                }
            })
        }
    }

    //导出结果
    val export = MutableLiveData<Boolean>()
    /**
     * Filled by getMaterialDetail(id), one Paper2 per returned image entry, and read once export
     * becomes true.
     */
    var papers = arrayListOf<Paper2>()
}
