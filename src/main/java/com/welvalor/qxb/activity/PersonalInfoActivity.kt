/*
 * Profile screen that shows fields from stored user values and sends each edit to its own screen
 * or to the model. model.getUser() fetches the profile; both its user LiveData and every onResume
 * redraw the views from the stored values, so edits made in other screens appear on return. An
 * avatar change runs from the picker through model.changeAvatar, and the changeAvatar event
 * reloads the image. The class is edited inline through a popup and sent to the model at once.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PersonalInfoActivityContainer
import com.welvalor.qxb.dialog.AlbumSelectBottomDialog
import com.welvalor.qxb.mmkv.exitLogin
import com.welvalor.qxb.mmkv.getUserProvince
import com.welvalor.qxb.mmkv.getUserSchool
import com.welvalor.qxb.mmkv.userAvatar
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userName
import com.welvalor.qxb.mmkv.userPhone
import com.welvalor.qxb.model.PersonalInfoActivityModel
import com.welvalor.qxb.popup.cls.ClassPopup
import com.welvalor.qxb.utils.engine.GlideEngine
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CirclePictureDrawable

/**
 * 个人信息：头像、姓名、手机号、年级、班级、省份、学校，注销与退出登录
 */
class PersonalInfoActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalInfoActivity::class.java))
        }

    }

    private val container by lazy { PersonalInfoActivityContainer(this) }

    private val model by viewModels<PersonalInfoActivityModel>()

    /**
     * Lazy, so the launcher bitmap is decoded once. The same round drawable is used as placeholder
     * and as error image, and circleCrop makes the loaded avatar round as well.
     */
    private val circleOptions by lazy {
        val drawable = CirclePictureDrawable(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect))
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(drawable)
            .error(drawable)
            .circleCrop()
    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getContainer(): View = container

    override fun getBaseModel(): CoreModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener { onBackPressed() }
        model.user.observe(this) { updateUser() }
        model.changeAvatar.observe(this) {
            Glide.with(container.avatar.content).load(userAvatar).apply(circleOptions).into(container.avatar.content)
            ToasterUtils.success("头像修改成功")
        }
        container.avatar.setOnClickListener { changeAvatar() }
        container.camera.setOnClickListener { changeAvatar() }
        container.name.setOnClickListener { startActivity(Intent(this, NameActivity::class.java)) }
        container.phone.setOnClickListener { startActivity(Intent(this, PhoneActivity::class.java)) }
        container.grade.setOnClickListener {
            // Grade opens only once user holds true; null or false means the fetch hasn't
            // finished.
            if (model.user.value == true) {
                startActivity(GradeActivity.getIntent(this))
            } else {
                ToasterUtils.info("请等待用户信息获取完成")
            }
        }
        container.cls.setOnClickListener {
            // The popup preselects the current class. A choice updates the text and the model's
            // field immediately, then sends the change.
            ClassPopup(model.className, this) {
                model.className = it
                container.cls.content.text = it
                model.changeClass(it)
            }.showAsDropDown(container.cls.content, (container.cls.content.width - 140.dp) / 2, 6.dp)
        }
        container.province.setOnClickListener { startActivity(Intent(this, ProvinceActivity::class.java)) }
        container.school.setOnClickListener { startActivity(Intent(this, SchoolActivity::class.java)) }
        container.unsubscribe.setOnClickListener { startActivity(Intent(this, UnsubscribeActivity::class.java)) }
        container.exit.setOnClickListener {
            // The stored login is cleared first, and then this screen is closed.
            exitLogin()
            onBackPressed()
        }
        model.getUser()
    }

    /**
     * 编辑界面返回时重新读取已保存的用户信息
     */
    override fun onResume() {
        super.onResume()
        updateUser()
    }

    private fun changeAvatar() {
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first item is used. A null or empty result is ignored, and its realPath
                // is passed on.
                if (!result.isNullOrEmpty()) {
                    model.changeAvatar(result[0].realPath)
                }
            }

            override fun onCancel() {}
        }
        // The first option takes a photo with the camera. The second opens the gallery for a
        // single image that returns immediately, with no camera tile in the grid.
        AlbumSelectBottomDialog({
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(listener)
        }, {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .forResult(listener)
        }).show(supportFragmentManager)
    }

    private fun updateUser() {
        Glide.with(container.avatar.content).load(userAvatar).apply(circleOptions).into(container.avatar.content)
        // An empty name shows a grey placeholder text instead.
        if (userName.isEmpty()) {
            container.name.content.text = "请输入姓名"
            container.name.content.setTextColor(0xFFCCCCCC.toInt())
        } else {
            container.name.content.text = userName
            container.name.content.setTextColor(0xFF666666.toInt())
        }
        container.phone.content.text = userPhone
        // With no selected grade the field is left blank.
        container.grade.content.text = userGradeSelected?.des ?: ""
        container.cls.content.text = model.className
        container.province.content.text = getUserProvince()
        container.school.content.text = getUserSchool()
    }
}
