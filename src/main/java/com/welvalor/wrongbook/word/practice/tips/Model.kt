/*
 * Loads the tip list and the education and subject filter options for a tips screen through the
 * lazily created Retrofit Api. The selected filter ids are plain fields that getContent sends as
 * query values, while the labels shown for them are LiveData. getContent replaces the content list
 * and then sets contentSuccess to true, with the loading indicator shown before the request and
 * hidden in its complete callback. The two option loaders fill their lists silently, with no
 * LiveData signal.
 */
package com.welvalor.wrongbook.word.practice.tips

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.word.api.Api
import com.welvalor.wrongbook.word.practice.tips.adapter.bean.Content
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    val api: Api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    var educationDes = MutableLiveData<String>().apply { value = "全部阶段" }
    var subjectDes = MutableLiveData<String>().apply { value = "全部科目" }

    /**
     * Both ids start empty, the same id the leading "全部" option of each option list carries.
     */
    var educationId: String = ""
    var subjectId: String = ""
    init {
        subjectDes.value = "全部科目"
    }

    val content = ArrayList<Content>()
    val contentSuccess =
        MutableLiveData<Boolean>()

    fun getContent() {
        showLoading()
        viewModelScope.launch {
            get({ api.getTips(educationId, subjectId) }, { data ->
                content.clear()
                data.forEach {
                    // Null ids or titles become empty strings, and only an isBuy value of exactly
                    // "1" marks the item as bought.
                    content.add(Content(it.scriptId ?: "", it.title ?: "", it.isBuy == "1"))
                }
                // This is set only after a successful response, so observers never see false from
                // this method.
                contentSuccess.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    val education = ArrayList<com.welvalor.wrongbook.core.bean.Content>()
    val subject = ArrayList<com.welvalor.wrongbook.core.bean.Content>()

    fun getTipsEducation() {
        // The list is cleared before the request, so readers see it empty until the response
        // arrives and the catch-all entry plus server items are added.
        education.clear()
        viewModelScope.launch {
            get({ api.getTipsEducation() }, { data ->
                education.add(com.welvalor.wrongbook.core.bean.Content("",0,"全部",null,false, true))
                data.forEach {
                    education.add(com.welvalor.wrongbook.core.bean.Content(it.educationId ?:"",0,it.educationName ?:"",null,false))
                }
            })
        }

    }


    fun getTipsSubject() {
        // This follows the same clear-then-fill order as the education options.
        subject.clear()
        viewModelScope.launch {
            get({ api.getTipsSubject() }, { data ->
                subject.add(com.welvalor.wrongbook.core.bean.Content("",0,"全部",null,false, true))
                data.forEach {
                    subject.add(com.welvalor.wrongbook.core.bean.Content(it.subjectId ?:"",0,it.subjectName ?:"",null,false))
                }
            })
        }
    }
}
