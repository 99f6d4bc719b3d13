/*
 * Fetches the grade catalogue from the server and stores it, along with the user's chosen grade,
 * in the properties from the mmkv package. getNeedRecommend clears initGrade, stores a flag in
 * userIsComment, then chains into getGradeContent. getGradeContent builds a two-level list of
 * education levels with their grades, marks the stored selection, writes userGrade, sets initGrade
 * back to true and then calls the listener. Each request re-issues itself on failure, so the
 * listener runs only after both requests have succeeded.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.mmkv.initGrade
import com.welvalor.qxb.mmkv.recommendGradeSelected
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userIsComment
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

/**
 * 更新年纪 grade
 */
open class GradeModel(application:Application) : CoreModel(application) {
    /**
     * Created on first use from the shared Retrofit client; both requests go through it.
     */
    private val coreApi: CoreApi by lazy {
        RetrofitClient.getInstance().create(CoreApi::class.java)
    }

    //查询 needRecommend，结果存入 userIsComment，然后加载年级；失败时重试
    fun getNeedRecommend(listener: () -> Unit){
        // Cleared first, so initGrade stays false until getGradeContent has rebuilt the whole
        // list.
        initGrade = false
        viewModelScope.launch {
            get({
                coreApi.getNeedRecommend()
            }, { resp ->
                userIsComment = resp == 1
                getGradeContent(listener)
            }, {
                // On failure the same request is sent again with the same listener, in a new
                // coroutine.
                getNeedRecommend(listener)
            })
        }
    }

    //获取年级
    fun getGradeContent(listener: () -> Unit){
        viewModelScope.launch {
            get({
                coreApi.getGrade()
            }, { resp ->
                var grade = com.welvalor.qxb.bean.Grade(arrayListOf())
                val userSelectedGrade = userGradeSelected
                // Empty when nothing is selected, so the length check below leaves every grade
                // unselected.
                val userSelectedGradeId by lazy { userSelectedGrade?.id?:""}
                if(AppUtils.isAppDebug()){
                    LogUtils.error("userSelectedGrade: ${GsonUtils.toJson(userSelectedGrade)}")
                }
                // reviewMode is only ever cleared here, never set to true.
                if(Global.isUserNormalUser(userSelectedGradeId)){
                    reviewMode = false
                }
                resp.forEach{
                    var can =  com.welvalor.qxb.bean.Content(
                        it.educationId?:"", 0,
                        it.educationName?:"", isSelected = false)
                    var childModels = arrayListOf<com.welvalor.qxb.bean.Content>()
                    it.gradeList?.forEachIndexed  { index, gradeBean ->
                        var gradeId = gradeBean.gradeId?:""
                        var gradeItem = com.welvalor.qxb.bean.Content(
                            gradeId, 0,
                            gradeBean.gradeName?:"", isSelected = false, isUpdate = gradeBean.isUpdate==1, index = index, parentIndex = grade.contents.size, parentId = it.educationId?:"")
                        if(userSelectedGradeId.length>0 && gradeItem.id == userSelectedGradeId){
                            gradeItem.isSelected = true
                            // The stored selection is replaced by the freshly built item, so it
                            // picks up the server's current name and isUpdate.
                            userGradeSelected = gradeItem
                            recommendGradeSelected = gradeItem
                        }
                        childModels.add(gradeItem)
                    }
                    //插入自定义
                    if(Global.isAdultEducationId(it.educationId)) {
                        childModels.add(
                            com.welvalor.qxb.bean.Content(
                                "",
                                0,
                                "自定义",
                                isSelected = false,
                                isUpdate = false,
                                index = 0,
                                parentIndex = 0,
                                parentId = it.educationId ?: ""
                            )
                        )
                    }
                    can.childs = childModels
                    grade.contents.add(can)
                }
                userGrade = grade.contents
                initGrade = true
                listener()
            }, {
                getGradeContent(listener)
            })
        }
    }



}
