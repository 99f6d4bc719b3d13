/*
 * Shows the signed-in user's profile: avatar, name, phone, grade, province and school, with each
 * row opening its own edit screen when tapped. Displayed values are read from the shared user*
 * properties, not from the view model. The model's user LiveData and onResume both just call
 * updateUser to re-read them. Avatar changes go through a permission check, then a
 * camera-or-gallery dialog, then a square crop whose path goes to the model. The model's
 * changeAvatar LiveData then reloads the picture and shows a success toast.
 */
package com.welvalor.wrongbook.mine.detail.review

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.welvalor.wrongbook.core.base.Activity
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
import com.welvalor.wrongbook.mine.detail.Model
import com.welvalor.wrongbook.mine.detail.dialog.avatar.AvatarDialog
import com.welvalor.wrongbook.mine.detail.edit.grade.GradeActivity
import com.welvalor.wrongbook.mine.detail.edit.name.NameActivity
import com.welvalor.wrongbook.mine.detail.edit.phone.PhoneActivity
import com.welvalor.wrongbook.mine.detail.edit.province.ProvinceActivity
import com.welvalor.wrongbook.mine.detail.edit.school.SchoolActivity
import com.welvalor.wrongbook.mine.detail.unsubscribe.UnsubscribeActivity

class DetailActivity : Activity() {

    /**
     * Also handed to the base Activity through getBaseModel, so the base class and this screen
     * share one instance.
     */
    private val model: Model by viewModels()

    /**
     * Built once on first use, so getContainer, getStatusBarView and every click listener below
     * refer to the same views.
     */
    private val layout by lazy {
        Container(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.layout.back.setOnClickListener {
            onBackPressed()
        }
        // The emitted value is ignored here; any emission causes the user* fields to be re-read
        // and redrawn.
        this.model.user.observe(this) {
            this.updateUser()
        }
        // Loads from userAvatar rather than from the emitted value, so the new picture appears
        // only if userAvatar has been updated before this emission.
        this.model.changeAvatar.observe(this) {
            Glide.with(this.layout.avatar)
                .load(userAvatar)
                .apply(this.circleOptions)
                .into(this.layout.avatar)
            Toast.success("头像修改成功")
        }
        this.layout.avatar.setOnClickListener {
            this.changeAvatar()
        }
        this.layout.camera.setOnClickListener {
            this.changeAvatar()
        }
        this.layout.name.setOnClickListener {
            this.startActivity(Intent(this, NameActivity::class.java))
        }
        this.layout.phone.setOnClickListener {
            this.startActivity(Intent(this, PhoneActivity::class.java))
        }
        this.layout.grade.setOnClickListener {
            // The grade editor opens only once user holds true. A null value (not loaded yet) or
            // false shows a wait toast instead. No other row has this guard.
            if (this.model.user.value == true) {
                this.startActivity(Intent(this, GradeActivity::class.java))
            } else {
                Toast.info("请等待用户信息获取完成")
            }
        }
        this.layout.province.setOnClickListener {
            this.startActivity(Intent(this, ProvinceActivity::class.java))
        }
        this.layout.school.setOnClickListener {
            this.startActivity(Intent(this, SchoolActivity::class.java))
        }
        this.layout.unsubscribe.setOnClickListener {
            this.startActivity(Intent(this, UnsubscribeActivity::class.java))
        }
        this.layout.exit.setOnClickListener {
            // Clears the login state first, then closes this screen.
            exitLogin()
            this.onBackPressed()
        }
        // Request the user info; the result is delivered through model.user
        model.getUser()
    }

    override fun getStatusBarView() = this.layout.statusBar

    override fun getContainer() = this.layout

    override fun getBaseModel() = this.model

    /**
     * Re-reading on resume is how edits made in the child screens show up on return, since none of
     * them is started for a result.
     */
    override fun onResume() {
        super.onResume()
        this.updateUser()
    }

    /**
     * Shared by both avatar loads. The default avatar is used as the placeholder while loading and
     * again if loading fails, and the image is cropped to a circle.
     */
    private val circleOptions by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(R.mipmap.ic_mine_default_avatar)
            .error(R.mipmap.ic_mine_default_avatar)
            .circleCrop()
    }

    /**
     * All three permissions must already be held to skip the request. If any one is missing, all
     * three are requested together.
     */
    private fun changeAvatar() {
        if (!XXPermissions.isHasPermission(
                this,
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                CAMERA
            )
        ) {
            XXPermissions.with(this)
                .permission(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
                .request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                        // A partial grant (isAll false) does nothing, so the user has to tap the
                        // avatar again.
                        if (isAll) {
                            showSelectDialog()
                        }
                    }

                    override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                        Toast.info("请先获取权限")
                        // Any denial opens the app's permission settings, whether or not the quick
                        // flag is set.
                        XXPermissions.gotoPermissionSettings(this@DetailActivity)
                    }

                })
        } else {
            this.showSelectDialog()
        }
    }

    /**
     * The first lambda is the camera action and the second is the gallery action. Both use single
     * selection, a forced 1:1 crop and no rotation, so cutPath is the cropped square image.
     */
    private fun showSelectDialog() {
        AvatarDialog(
            {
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
                            // A null or empty result is ignored, and only the first item is ever
                            // used.
                            if (!result.isNullOrEmpty()) {
                                this@DetailActivity
                                    .model
                                    .changeAvatar(result[0].cutPath)
                            }
                        }

                        // Cancelling leaves the avatar unchanged and shows nothing.
                        override fun onCancel() {
                        }

                    })
            },
            {
                // Unlike the camera path, single-direct-return hands back the one picked image
                // without a confirm step, and the camera tile is hidden in the gallery.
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
                            if (!result.isNullOrEmpty()) {
                                this@DetailActivity
                                    .model
                                    .changeAvatar(result[0].cutPath)
                            }
                        }

                        override fun onCancel() {
                        }

                    })
            }
        ).show(this.supportFragmentManager, AvatarDialog::class.java.name)
    }

    /**
     * Reloads the avatar and fills every text row from the shared fields. A null userGradeSelected
     * shows an empty grade rather than failing.
     */
    private fun updateUser() {
        Glide.with(this.layout.avatar)
            .load(userAvatar)
            .apply(this.circleOptions)
            .into(this.layout.avatar)
        this.layout.name.content.setText(userName)
        this.layout.phone.content.setText(userPhone)
        this.layout.grade.content.setText(userGradeSelected?.des ?: "")
        this.layout.province.content.setText(userProvince)
        this.layout.school.content.setText(userSchool)
    }
}
