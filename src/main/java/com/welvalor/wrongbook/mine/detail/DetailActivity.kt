/*
 * Shows the signed-in user's profile screen and lets the user change the avatar and class, open
 * separate editors for the other fields, deregister or log out. Displayed values are read from the
 * shared user* properties and from the model's class name, and updateUser writes them all into the
 * views. updateUser runs whenever the model's user data is observed, whenever the screen resumes,
 * and a successful avatar change reloads the image. Observers are registered before
 * model.getUser() is called, so the first result is not missed.
 */
package com.welvalor.wrongbook.mine.detail

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.qxb.utils.engine.GlideEngine
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.exitLogin
import com.welvalor.wrongbook.core.model.userAvatar
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userName
import com.welvalor.wrongbook.core.model.userPhone
import com.welvalor.wrongbook.core.model.userProvince
import com.welvalor.wrongbook.core.model.userSchool
import com.welvalor.wrongbook.mine.R
import com.welvalor.wrongbook.mine.detail.dialog.avatar.AvatarDialog
import com.welvalor.wrongbook.mine.detail.dialog.cls.ClassPopup
import com.welvalor.wrongbook.mine.detail.edit.grade.GradeActivity
import com.welvalor.wrongbook.mine.detail.edit.name.NameActivity
import com.welvalor.wrongbook.mine.detail.edit.phone.PhoneActivity
import com.welvalor.wrongbook.mine.detail.edit.province.ProvinceActivity
import com.welvalor.wrongbook.mine.detail.edit.school.SchoolActivity
import com.welvalor.wrongbook.mine.detail.unsubscribe.UnsubscribeActivity
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CirclePictureDrawable

class DetailActivity : Activity() {

    /**
     * Built lazily on first access, so every view reference goes through this single Container
     * instance.
     */
    private val ui by lazy {
        Container(this)
    }

    private val model by viewModels<Model>()

    /**
     * Decoded once, on first use, and reused by every avatar load.
     */
    private val circleOptions by lazy {
        // One circular launcher drawable serves as both placeholder and error image
        val drawable = CirclePictureDrawable(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect))
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(drawable)
            .error(drawable)
            .circleCrop()
    }

    override fun getStatusBarView() = ui.statusBar

    override fun getContainer() = ui

    override fun getBaseModel(): BaseModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui.back.setOnClickListener { onBackPressed() }
        // The emitted value is ignored; any emission just redraws all fields from the shared user
        // properties.
        model.user.observe(this) {
            updateUser()
        }
        // Reloads from userAvatar rather than from the emitted value, so the model must have
        // updated userAvatar before emitting.
        model.changeAvatar.observe(this) {
            Glide.with(ui.avatar)
                .load(userAvatar)
                .apply(circleOptions)
                .into(ui.avatar)
            Toast.success("头像修改成功")
        }
        ui.avatar.setOnClickListener {
            changeAvatar()
        }
        ui.camera.setOnClickListener {
            changeAvatar()
        }
        ui.name.setOnClickListener {
            startActivity(Intent(this, NameActivity::class.java))
        }
        ui.phone.setOnClickListener {
            startActivity(Intent(this, PhoneActivity::class.java))
        }
        ui.grade.setOnClickListener {
            // Only an exact true counts as loaded; null (not yet fetched) and false both show the
            // wait message.
            if (model.user.value == true) {
                startActivity(Intent(this, GradeActivity::class.java))
            } else {
                Toast.info("请等待用户信息获取完成")
            }
        }
        ui.cls.setOnClickListener {
            // The callback updates the model, the label and the server request together, so the
            // next popup opens with the new selection. The x offset is half of the content width
            // minus 140dp; for example, 300px of content at a density of 2 (280px) gives 10px,
            // with a 6dp drop below.
            ClassPopup(model.className, this) {
                model.className = it
                ui.cls.content.text = it
                model.changeClass(it)
            }.showAsDropDown(ui.cls.content, (ui.cls.content.width - 140.dp) / 2, 6.dp)
        }
        ui.province.setOnClickListener {
            startActivity(Intent(this, ProvinceActivity::class.java))
        }
        ui.school.setOnClickListener {
            startActivity(Intent(this, SchoolActivity::class.java))
        }
        ui.unsubscribe.setOnClickListener {
            startActivity(Intent(this, UnsubscribeActivity::class.java))
        }
        ui.exit.setOnClickListener {
            // Login state is cleared before leaving, so nothing on this screen runs against a
            // logged-in user afterwards.
            exitLogin()
            onBackPressed()
        }
        // Called last, after both observers are attached, so no early result is lost.
        model.getUser()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the shared user properties so that edits made in the child editor activities
        // appear on return.
        updateUser()
    }

    private fun changeAvatar() {
        // The picker dialog opens only when all three permissions are held; otherwise they are
        // requested together.
        if (XXPermissions.isHasPermission(
                this,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.CAMERA
            )
        ) {
            showSelectDialog()
        } else {
            XXPermissions.with(this)
                .permission(
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.CAMERA
                )
                .request(object : OnPermission {
                    // Any denial, whether quick or not, shows a notice and sends the user to the
                    // system permission settings.
                    override fun noPermission(denied: MutableList<String>?, quick: Boolean) {
                        Toast.info("请先获取权限")
                        XXPermissions.gotoPermissionSettings(this@DetailActivity)
                    }

                    override fun hasPermission(granted: MutableList<String>?, isAll: Boolean) {
                        // A partial grant does nothing; the dialog needs all three permissions.
                        if (isAll) {
                            showSelectDialog()
                        }
                    }
                })
        }
    }

    private fun showSelectDialog() {
        // The first lambda is the camera path and the second is the gallery path; both use single
        // selection with a 1:1 crop and rotation disabled.
        AvatarDialog({
            PictureSelector
                .create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .isUseCustomCamera(true)
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        // Only the first item is used, and its cropped file path is passed on
                        // because cropping is enabled. An empty or null result, like a cancel,
                        // leaves the avatar unchanged.
                        if (result != null && result.isNotEmpty()) {
                            model.changeAvatar(result[0].cutPath)
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }, {
            PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        if (result != null && result.isNotEmpty()) {
                            model.changeAvatar(result[0].cutPath)
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }).show(supportFragmentManager, AvatarDialog::class.java.name)
    }

    private fun updateUser() {
        Glide.with(ui.avatar)
            .load(userAvatar)
            .apply(circleOptions)
            .into(ui.avatar)
        // An empty name shows a prompt in light grey, and a real name is shown in a darker grey.
        if (userName.isEmpty()) {
            ui.name.content.text = "请输入姓名"
            ui.name.content.setTextColor(0xFFCCCCCC.toInt())
        } else {
            ui.name.content.text = userName
            ui.name.content.setTextColor(0xFF666666.toInt())
        }
        ui.phone.content.text = userPhone
        // A null selected grade shows as blank text.
        ui.grade.content.text = userGradeSelected?.des ?: ""
        ui.cls.content.text = model.className
        ui.province.content.text = userProvince
        ui.school.content.text = userSchool
    }

}
