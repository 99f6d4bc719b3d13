/*
 * Loads a paper's problems into one shared list, expands or collapses similar problems inside it,
 * and submits the selected entries as a new paper. getDetails replaces the list, preparing HTML
 * titles on an IO coroutine and publishing on Main. getSimilarProblem either inserts fetched
 * similar problems at the parent's index, tagging each with the parent's secId, or removes the
 * entries carrying that tag. createPaper reads the same list and its selection flags. Each call
 * shows loading first and hides it when done, and list changes are announced through
 * problemSuccess.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.CreatePaper
import com.welvalor.qxb.response.PaperDetail
import com.welvalor.wrongbook.core.extension.getChinese
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestructuringActivity2Model(application: Application) : CoreModel(application){

    val api: WordApi by lazy {
        RetrofitClient.getInstance().create(
            WordApi::class.java
        )
    }

    var subjectId = ""  //学科的id
    var title = ""
    var name = ""

    var count = 0

    var sum = 0
    val problem = ArrayList<PaperDetail>()
    val problemSuccess = MutableLiveData<Boolean>()

    /**
     * Width limit passed to getHtml whenever a title is rendered.
     */
    var maxWidth = getDp(628)
    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getPaperDetails(title)
            },{
                launch(Dispatchers.IO) {
                    val list = ArrayList<PaperDetail>()
                    count = 0
                    it.forEach {
                        // Problems with no text title fall back to their image path as the
                        // picture.
                        if (it.stemTitle.isNullOrEmpty()){
                            it.picture = "" + it.stemImgPath
                        }
                        val stemTitle = it.stemTitle
                        if (stemTitle != null){
                            it.stemTitleShow = stemTitle.getHtml(maxWidth)
                        }
                        list.add(it)
                    }
                    // The list is replaced wholesale on Main, and sum follows its new size.
                    launch(Dispatchers.Main) {
                        problem.clear()
                        problem.addAll(list)
                        sum = problem.size
                        problemSuccess.value = true
                    }
                }
            }, complete = {
                hideLoading()
            })
        }
    }

    fun getSimilarProblem(content: PaperDetail){
        showLoading()
        viewModelScope.launch {
            // The parent's secId becomes the tag that links inserted similar problems back to it;
            // null is treated as "".
            val cacheSecId = content.secId ?:""
            // The similar flag chooses between fetching and inserting, or collapsing.
            if (content.similar){
                get({
                    // the first parameter keeps its default value
                    api.getSimilarProblem(id = cacheSecId, subjectId = content.subjectId?:"")
                },{
                    launch(Dispatchers.IO) {
                        var count = 0
                        val list = ArrayList<PaperDetail>()
                        it.forEach {list1->
                            count ++
                            val similarContent = list1.content
                            if (similarContent != null){
                                list1.stemTitleShow = similarContent.getHtml(maxWidth)
                            }
                            list1.cacheSecId = cacheSecId
                            // The label is numbered from 1 in fetch order, so the third item gets
                            // count 3 through getChinese.
                            list1.similarTitle = "类似题" + count.getChinese()
                            list.add(list1)
                        }
                        launch(Dispatchers.Main) {
                            // Items are inserted before position index. For example, with index 2
                            // and three items, they fill positions 2 to 4 and the old entry at 2
                            // moves to 5. The index must lie within 0..size.
                            problem.addAll(content.index,list)
                            problemSuccess.value = true
                        }
                    }

                }, complete = {
                    hideLoading()
                })
            }else{
                // Removing through the iterator avoids a ConcurrentModificationException while
                // traversing.
                val iterator = problem.iterator()
                while (iterator.hasNext()){
                    if (cacheSecId == iterator.next().cacheSecId){
                        iterator.remove()
                    }
                }
                // No request is made on this branch, so loading is hidden here directly.
                launch(Dispatchers.Main){
                    problemSuccess.value = true
                    hideLoading()
                }
            }
        }
    }
    var paperName = ""
    val createPaper = MutableLiveData<Boolean>()

    fun createPaper(name:String){
        showLoading()
        paperName = name
        viewModelScope.launch {
           update({
               var stemIds = ""
               var qkeys = ""
               var secIds = ""
               problem.forEach {
                   if (it.isSelected){
                       // A set cacheSecId marks an entry inserted by getSimilarProblem, which
                       // contributes its qkey and secId. Other entries contribute their stemId. A
                       // null id still adds an empty segment.
                       if (it.cacheSecId.isNullOrEmpty()){
                           stemIds += "${it.stemId ?: ""},"
                       }else{
                           qkeys += "${it.qkey ?: ""},"
                           secIds += "${it.secId ?: ""},"
                       }
                   }
               }
               if (stemIds.isNotEmpty()){
                   // Drops the trailing comma, so "5,9," becomes "5,9"; an empty string stays
                   // empty.
                   stemIds = stemIds.substring(0, stemIds.lastIndex)
               }

               if (qkeys.isNotEmpty()){
                   qkeys = qkeys.substring(0, qkeys.lastIndex)
               }

               if (secIds.isNotEmpty()){
                   secIds = secIds.substring(0, secIds.lastIndex)
               }
               api.createPaper(CreatePaper(subjectId,name,stemIds, qkeys,secIds))
           },{
               // Set only on success; on failure the value is left unchanged.
               createPaper.value = true
           }, complete = {
               hideLoading()
           })
        }
    }
}
