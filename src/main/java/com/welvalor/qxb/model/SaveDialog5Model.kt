/*
 * Loads, adds and deletes four kinds of material (type codes 0 to 3) through CoreApi, keeping a
 * list, a selected id and a refresh LiveData for each type. getMaterial rebuilds one type's list,
 * marks the entry matching the stored id, appends a trailing entry with an empty id and posts true
 * on that type's refresh LiveData. addMaterial and delete send a change and, on success, call
 * getMaterial for the same type so the list is reloaded from the server. Each call shows loading
 * before launching and hides it only in its success callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.Ids
import com.welvalor.qxb.request.Material
import kotlinx.coroutines.launch

class SaveDialog5Model(application: Application) : CoreModel(application) {

    /**
     * Built lazily on first use, so the Retrofit proxy is created once per model instance.
     */
    private val coreApi: CoreApi by lazy {
        RetrofitClient.instance.create(CoreApi::class.java)
    }

    var locationName = ""
    /**
     * Holds the selected location id; getMaterial for type 0 overwrites it with the entry it ends
     * up selecting.
     */
    var materialId = ""
    val location = arrayListOf<Content>()
    val locationRefresh = MutableLiveData<Boolean>()

    var themeName = ""
    var themeId = ""
    val theme = arrayListOf<Content>()
    val themeRefresh = MutableLiveData<Boolean>()

    var genreName = ""
    var genreId = ""
    val genre = arrayListOf<Content>()
    val genreRefresh = MutableLiveData<Boolean>()

    var customName = ""
    var customId = ""
    val custom = arrayListOf<Content>()
    val customRefresh = MutableLiveData<Boolean>()

    /**
     * Backticked because abstract is a Kotlin keyword; this class never reads or writes it.
     */
    var `abstract` = ""
    /**
     * Set to true only after a successful delete, before the list reload starts.
     */
    val delete = MutableLiveData<Boolean>()

    /**
     * Type 0 fills location, 1 theme, 2 genre and 3 custom; any other value still fetches and
     * hides loading but changes no list and posts no refresh.
     */
    fun getMaterial(type: Int) {
        showLoading()
        viewModelScope.launch {
            get({ coreApi.getMaterial(type) }, {
                // The list is cleared only inside the success callback, so the old entries stay
                // until new data arrives.
                when (type) {
                    0 -> location.clear()
                    1 -> theme.clear()
                    2 -> genre.clear()
                    3 -> custom.clear()
                }
                // Each label falls back to an empty string, so labels "a" and null give the expandDes
                // "a,".
                for (data in it) {
                    val content = Content(
                        data.id ?: "",
                        des = data.materialName ?: "",
                        isSelected = false,
                        expandDes = "${data.materialLabel1 ?: ""},${data.materialLabel2 ?: ""}",
                        isUpdate = data.isUpdate == 1,
                    )
                    // Each entry goes into the same list that was cleared above, in server order.
                    when (type) {
                        0 -> location.add(content)
                        1 -> theme.add(content)
                        2 -> genre.add(content)
                        3 -> custom.add(content)
                    }
                }
                when (type) {
                    0 -> {
                        // The flag stays true while no entry matches; with materialId "7" and ids
                        // "3","7" the second entry is selected and the fallback below is skipped.
                        var selected = true
                        location.forEach {
                            it.isSelected = it.id == materialId
                            if (it.isSelected) {
                                selected = false
                                materialId = it.id
                            }
                        }
                        // nothing matched the current id: fall back to the first entry
                        if (selected && location.isNotEmpty()) {
                            location[0].apply {
                                isSelected = true
                                materialId = id
                            }
                        }
                        // Appended after the selection pass, so this empty-id entry never takes
                        // part in matching or the first-entry fallback.
                        location.add(
                            Content(
                                "",
                                des = "添加",
                                isSelected = false,
                            )
                        )
                        locationRefresh.value = true
                    }
                    1 -> {
                        // Unlike location there is no fallback, so with no match nothing is
                        // selected; an entry whose id was null became "" and matches an empty
                        // themeId.
                        theme.forEach {
                            it.isSelected = it.id == themeId
                        }
                        theme.add(
                            Content(
                                "",
                                des = "更多",
                                isSelected = false,
                            )
                        )
                        themeRefresh.value = true
                    }
                    2 -> {
                        genre.forEach {
                            it.isSelected = it.id == genreId
                        }
                        genre.add(
                            Content(
                                "",
                                des = "更多",
                                isSelected = false,
                            )
                        )
                        genreRefresh.value = true
                    }
                    3 -> {
                        custom.forEach {
                            it.isSelected = it.id == customId
                        }
                        custom.add(
                            Content(
                                "",
                                des = "自定义",
                                isSelected = false,
                            )
                        )
                        customRefresh.value = true
                    }
                }
                hideLoading()
            })
        }
    }

    /**
     * After a successful add, that type's list is reloaded so the new entry appears with the
     * current selection rules applied.
     */
    fun addMaterial(type: Int, name: String, label1: String, label2: String) {
        showLoading()
        viewModelScope.launch {
            update(
                {
                    coreApi.addMaterial(
                        Material(
                            materialType = type,
                            materialName = name,
                            materialLabel1 = label1,
                            materialLabel2 = label2
                        )
                    )
                }
            , {
                // Loading is hidden and then shown again by getMaterial, so the indicator can
                // flicker between the two requests.
                hideLoading()
                getMaterial(type)
            })
        }
    }

    /**
     * The single id is wrapped in a one-element list for Ids; type only chooses which list is
     * reloaded afterwards.
     */
    fun delete(type: Int, id: String) {
        showLoading()
        viewModelScope.launch {
            update(
                { coreApi.deleteMaterial(Ids(arrayListOf(id))) }
            , {
                delete.value = true
                hideLoading()
                getMaterial(type)
            })
        }
    }
}
