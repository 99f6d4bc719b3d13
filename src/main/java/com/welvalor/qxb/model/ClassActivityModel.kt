/*
 * Loads the user's class circles, pending class invitations and class notices into one shared
 * Content5 list, as three requests chained in a fixed order. getClassInfo resets the list and adds
 * one row per class, then starts getClassInviteInfo from its success callback, which in turn
 * starts getClassNoticeInfo. The class numbers gathered in the first stage are passed along to the
 * notice request. The accept, reject and apply actions each send an update and then rerun the
 * whole chain from getClassInfo.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content5
import com.welvalor.qxb.mmkv.getUserNo
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.NoticeInfo
import kotlinx.coroutines.launch

class ClassActivityModel(application: Application) : CoreModel(application) {
    /**
     * Created on first use from the shared Retrofit client.
     */
    private val api: MineApi by lazy { RetrofitClient.getInstance().create(MineApi::class.java) }
    /**
     * Only getClassInfo resets this list, so the invite and notice stages append after the class
     * rows.
     */
    val content = Content5()
    /**
     * Set true after each stage, so one full load can signal observers up to three times.
     */
    val refresh = MutableLiveData<Boolean>()

    fun getClassInfo() {
        showLoading()
        viewModelScope.launch {
            get({ api.getClassInfo() }, {
                content.reset()
                // Pairs each class number with the current user's number to build the NoticeInfo
                // body for the notice request.
                val classNos = arrayListOf<NoticeInfo.NoticeInfoItem>()
                val no = getUserNo()
                it.forEach { item ->
                    classNos.add(
                        NoticeInfo.NoticeInfoItem(
                            item.classNo,
                            no
                        )
                    )
                    // A null classId becomes an empty string, and each display field gets a fixed
                    // label prefix.
                    content.addClass(
                        Content5.Cls(
                            item.classId ?: "",
                            "学校：${item.schoolName}",
                            "年级：${item.gradeName}",
                            "班级：${item.className}",
                            "圈ID：${item.classNo}",
                            "圈名：${item.circleName}",
                            "身份：${item.roleName}"
                        )
                    )
                }
                refresh.value = true
                hideLoading()
                // The invite stage is started only from this success callback, so the chain
                // advances one stage at a time.
                getClassInviteInfo(NoticeInfo(classNos))
            })
        }
    }

    private fun getClassInviteInfo(notice: NoticeInfo) {
        showLoading()
        viewModelScope.launch {
            get({ api.getClassInviteInfo() }, {
                if (it.isNotEmpty()) {
                    // The notice stage calls addNoticeTitle too, so when both lists are non-empty
                    // a title is added twice.
                    content.addNoticeTitle()
                    it.forEach { item ->
                        content.addInvite(
                            Content5.Content(
                                item.classId ?: "",
                                item.classNo ?: "",
                                "${item.realName}邀请您加入班级圈",
                                "${item.realName}(ID:${item.studyNo}）邀请您加入班级圈${item.gradeName}${item.className}（圈ID:${item.classNo}）"
                            )
                        )
                    }
                }
                refresh.value = true
                hideLoading()
                getClassNoticeInfo(notice)
            })
        }
    }

    private fun getClassNoticeInfo(notice: NoticeInfo) {
        showLoading()
        viewModelScope.launch {
            get({ api.getClassNoticeInfo(notice) }, {
                if (it.isNotEmpty()) {
                    content.addNoticeTitle()
                    it.forEach { item ->
                        content.addNotice(
                            Content5.Content(
                                "",
                                item.classNo ?: "",
                                item.content ?: "",
                                item.content ?: ""
                            )
                        )
                    }
                }
                // Checked after the last stage, so the placeholder appears only when no stage
                // added any row.
                if (content.size == 0) {
                    content.addEmpty("您暂未加入班级圈，请联系班主任获取圈ID后，\n申请加入。")
                }
                refresh.value = true
                hideLoading()
            })
        }
    }

    fun inviteJoinClass(id: String, no: String) {
        showLoading()
        viewModelScope.launch {
            update({ api.inviteJoinClass(id, no) }, {
                hideLoading()
                // Reloads from the first stage, which resets content and rebuilds the whole list
                // after the change.
                getClassInfo()
            })
        }
    }

    fun rejectJoinClass(id: String) {
        showLoading()
        viewModelScope.launch {
            update({ api.rejectJoinClass(id) }, {
                hideLoading()
                getClassInfo()
            })
        }
    }

    fun applyJoinClass(no: String) {
        showLoading()
        viewModelScope.launch {
            update({ api.applyJoinClass(no) }, {
                hideLoading()
                getClassInfo()
            })
        }
    }
}
