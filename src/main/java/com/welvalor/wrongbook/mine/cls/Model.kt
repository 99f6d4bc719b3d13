/*
 * Loads the user's class circles, pending class invitations and class notices into one shared
 * Content list, and lets the user accept, reject or apply to join a class. Loading is a chain of
 * three requests: getClassInfo resets the list and adds class cards, then getClassInviteInfo
 * appends invitations, then getClassNoticeInfo appends notices. Each stage sets refresh so the
 * view redraws after every step. Every join action reloads the whole chain from getClassInfo.
 */
package com.welvalor.wrongbook.mine.cls

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.wrongbook.core.model.userNo
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.cls.adapter.bean.Content
import com.welvalor.wrongbook.mine.cls.request.NoticeInfo
import com.welvalor.wrongbook.mine.cls.response.ClassInfo
import com.welvalor.wrongbook.mine.cls.response.InviteInfo

import kotlinx.coroutines.launch

/**
 * <pre>
 *      Description: 这是 "我的"  Model
 * </pre>
 */
class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * Built lazily from the shared Retrofit client on first use.
     */
    private val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }
    /**
     * Only getClassInfo resets this list, so the two later stages append to what the earlier
     * stages added.
     */
    val content = Content()
    val refresh = MutableLiveData<Boolean>()

    fun getClassInfo() {
        showLoading()
        viewModelScope.launch {
            get({ api.getClassInfo() }, { responseBean: ClassInfo ->
                content.reset()
                // One item per class, pairing its classNo with the current userNo; two classes
                // give two items, and the list is passed down the chain to request notices.
                var items = mutableListOf<NoticeInfo.NoticeInfoItem>()
                val no = userNo
                for (info in responseBean) {
                    items.add(NoticeInfo.NoticeInfoItem(info.classNo, no))
                    content.addClass(
                        Content.Cls(
                            info.classId ?: "",
                            "学校：${info.schoolName}",
                            "年级：${info.gradeName}",
                            "班级：${info.className}",
                            "圈ID：${info.classNo}",
                            "圈名：${info.circleName}",
                            "身份：${info.roleName}"
                        )
                    )
                }
                refresh.value = true
                hideLoading()
                // Starting the next stage here, inside the success callback, keeps the order
                // fixed: classes, then invitations, then notices.
                getClassInviteInfo(NoticeInfo(items))
            })
        }
    }

    /***
     * 获取班级邀请信息
     */
    private fun getClassInviteInfo(notice: NoticeInfo) {
        showLoading()
        viewModelScope.launch {
            get({ api.getClassInviteInfo() }, { t1: InviteInfo ->
                if (t1.isNotEmpty()) {
                    // The section title is added only when at least one invitation exists; the
                    // notice stage may add its own title.
                    content.addNoticeTitle()
                    t1.forEach {
                        content.addInvite(
                            Content.Content(
                                it.classId?:"",
                                it.classNo ?: "",
                                "${it.realName}邀请您加入班级圈",
                                "${it.realName}(ID:${it.studyNo}）邀请您加入班级圈${it.gradeName}${it.className}（圈ID:${it.classNo}）"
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

    /***
     * 获取班级邀通知息
     */
    private fun getClassNoticeInfo(notice: NoticeInfo) {
        showLoading()
        viewModelScope.launch {
            get({ api.getClassNoticeInfo(notice) }, { t1: com.welvalor.wrongbook.mine.cls.response.NoticeInfo ->
                if (t1.isNotEmpty()) {
                    content.addNoticeTitle()
                    t1.forEach {
                        content.addNotice(
                            Content.Content(
                                "",
                                it.classNo ?: "",
                                it.content ?: "",
                                it.content ?: ""
                            )
                        )
                    }
                }
                // Checked only after all three stages have appended, so the placeholder shows only
                // when no class, invitation or notice was added.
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
            // On success the whole list is rebuilt through getClassInfo, which resets content, so
            // an accepted invitation appears as a class card.
            update({ api.inviteJoinClass(id, no) }, { t1: Any ->
                hideLoading()
                getClassInfo()
            })
        }
    }

    fun rejectJoinClass(id: String) {
        showLoading()
        viewModelScope.launch {
            update({ api.rejectJoinClass(id) }, { t1: Any ->
                hideLoading()
                getClassInfo()
            })
        }
    }

    /**
     * The id typed by the user is sent as is; the list is then reloaded the same way as after
     * accepting.
     */
    fun applyJoinClass(no: String) {
        showLoading()
        viewModelScope.launch {
            update({ api.applyJoinClass(no) }, { t1: Any ->
                hideLoading()
                getClassInfo()
            })
        }
    }
}
