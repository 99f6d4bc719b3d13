/*
 * Imports words into one unit of a custom word book. The unit list arrives as JSON in the launch
 * intent, and the user picks a target unit, defaulting to the first. Words are typed, or
 * recognized from a camera or gallery image and placed in the text box, after a permission check
 * and a dialog explaining the need. addWord sends the box contents together with the current
 * unitId to the model. Words the server could not import are written back into the box. start
 * builds the intent with the "listUnit" extra that onCreate decodes.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.picture_selector.utils.PictureSelectorUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.bean.AddCustomBookWordList
import com.welvalor.memorizewords.bean.CustomBookUnitResponse
import com.welvalor.memorizewords.databinding.ActivityCustomWordsBookImportWordNewBinding
import com.welvalor.memorizewords.dialog.ConfirmDialog
import com.welvalor.memorizewords.dialog.WordsImportOptionsDialog
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CustomWordsBookActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XPopupHelper

class CustomWordsBookImportWordNewActivity : BaseActivity2<ActivityCustomWordsBookImportWordNewBinding>() {

    /**
     * The model backs getBaseModel and also runs the image recognition and word import requests.
     */
    private val model: CustomWordsBookActivityModel by viewModels()

    private val xPopupHelper by lazy { XPopupHelper() }

    /**
     * Units decoded from the intent; their order matches unitnameList, so a picker position
     * indexes straight into this list.
     */
    private var datas = ArrayList<CustomBookUnitResponse>()
    private var unitnameList = mutableListOf<String>()
    /**
     * Id of the selected unit; it stays null when no units were decoded and is then sent as an
     * empty string by addWord.
     */
    private var unitId: String? = null

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Decodes the "listUnit" extra written by start, which returns early for a null or empty
        // list.
        datas = GsonUtils.fromJson<ArrayList<CustomBookUnitResponse>>(
            intent.getStringExtra("listUnit"),
            GsonUtils.getListType(CustomBookUnitResponse::class.java)
        )

        // Names are added in datas order so picker position i always corresponds to datas[i].
        unitnameList.clear()
        datas.forEach {
            it.run {
                unitnameList.add(unitName)
            }
        }

        viewBinding.run {
            ivBack.setOnClickListener { finish() }
            tvPhoto.setOnClickListener {
                WordsImportOptionsDialog(
                    mActivity, 
                    onTakePhotoClick = {
                        val permissionsGranted = XXPermissions.isGranted(mActivity, "android.permission.CAMERA")
                        if (!permissionsGranted) {
                            // Shown only when the camera permission is missing; the system request
                            // starts only after the user confirms this dialog.
                            ConfirmDialog(
                                mActivity, "相机权限",
                                "“" + AppUtils.getAppName() + "”需要相机权限用于拍照。",
                                onSureClick = {
                                    XXPermissions.with(this@CustomWordsBookImportWordNewActivity)
                                        .permission("android.permission.CAMERA")
                                        .request(object : OnPermissionCallback {
                                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                                // The photo is taken only if every requested
                                                // permission was granted; a partial grant does
                                                // nothing.
                                                if (allGranted) {
                                                    takePic()
                                                }
                                            }

                                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                                super.onDenied(permissions, doNotAskAgain)
                                                // On denial the user is told to grant the permission
                                                // and is sent to the permission settings screen.
                                                ToasterUtilsI.info("请先获取权限")
                                                XXPermissions.startPermissionActivity(mActivity)
                                            }
                                        })
                                },
                            ).show()
                        } else {
                            takePic()
                        }
                    },
                    onSelectPhotoClick = {
                        val permissionsGranted = XXPermissions.isGranted(this@CustomWordsBookImportWordNewActivity, "android.permission.READ_MEDIA_IMAGES")
                        if (!permissionsGranted) {
                            // Same flow as the camera branch, but for READ_MEDIA_IMAGES before
                            // opening the gallery picker.
                            ConfirmDialog(
                                mActivity, "存储权限",
                                "“" + AppUtils.getAppName() + "”需要存储权限用于选取图片。",
                                onSureClick = {
                                    XXPermissions.with(this@CustomWordsBookImportWordNewActivity)
                                        .permission("android.permission.READ_MEDIA_IMAGES")
                                        .request(object : OnPermissionCallback {
                                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                                if (allGranted) {
                                                    showPics()
                                                }
                                            }

                                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                                super.onDenied(permissions, doNotAskAgain)
                                                ToasterUtilsI.info("请先获取权限")
                                                XXPermissions.startPermissionActivity(mActivity)
                                            }
                                        })
                                },
                            ).show()
                        } else {
                            showPics()
                        }
                    }
                ).show()
            }

            stvUnit.setOnClickListener {
                XPopup.Builder(mActivity)
                    .atView(viewBinding.stvUnit)
                    .asCenterList("", unitnameList.toTypedArray()) { position, text ->
                        unitId = datas.getOrNull(position)?.unitId
                        stvUnit.text = datas.getOrNull(position)?.unitName
                    }
                    .show()
            }

            stvImport.setOnClickListener { addWord() }

            // Preselects the first unit so an import works without opening the picker; an empty
            // datas leaves both the label and unitId null.
            stvUnit.text = datas.getOrNull(0)?.unitName
            unitId = datas.getOrNull(0)?.unitId
        }
    }

    private fun takePic() {
        PictureSelectorUtils.create(this, null)
            .takePhoto(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first captured item is used; a null or empty result yields no
                    // upload.
                    val localMedia = result?.getOrNull(0)
                    if (ConfigUtils.IS_APP_DEBUG) {
                        PictureSelectorUtils.printLocalMedia(localMedia)
                    }
                    // No upload happens when the media has no usable path.
                    localMedia?.availablePath?.let {
                        uploadImage(it)
                    }
                }

                // Cancelling the camera leaves the text box unchanged.
                override fun onCancel() {

                }
            })
    }

    private fun showPics() {
        // The gallery picker is limited to single, non-GIF image selection without a camera entry,
        // so at most one path reaches uploadImage.
        PictureSelectorUtils.create(this, null)
            .selectImage(true)
            .setShowCamera(false)
            .setShowGif(false)
            .setSingleSelect(true)
            .build()
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val localMedia = result?.getOrNull(0)
                    if (ConfigUtils.IS_APP_DEBUG) {
                        PictureSelectorUtils.printLocalMedia(localMedia)
                    }
                    localMedia?.availablePath?.let {
                        uploadImage(it)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun uploadImage(path: String) {
        // Recognized words are joined one per line. For example, ["apple", "book"] becomes
        // "apple\nbook". A null or empty outcome leaves the existing text untouched.
        model.chatRecognition(path) {
            val result = it?.words?.joinToString("\n")?.trim()

            if (!result.isNullOrEmpty()) {
                viewBinding.setWord.setText(result)
            }
        }
    }


    private fun addWord() {
        // Trimmed box contents are sent as one string; blank input stops here with a warning and
        // no request.
        val addWordList = viewBinding.setWord.text?.toString()?.trim()

        if (addWordList.isNullOrEmpty()) {
            ToasterUtilsI.warning("请先输入需要导入的单词")
            return
        }
        // A missing unit id is sent as "", so the request still goes out without a selected unit.
        model.addCustomBookWord(AddCustomBookWordList(unitId ?: "", addWordList)) {
            // A null response or an empty noneList counts as full success and clears the box.
            if (it?.noneList.isNullOrEmpty()) {
                ToasterUtilsI.warning("导入成功")
                viewBinding.setWord.setText("")
            } else {
                ToasterUtilsI.warning("部分单词导入失败, 见输入框")
                // The box is refilled with only the failed words, one per line, dropping null or
                // empty entries. For example, failures "cat" and null leave just "cat" for the
                // user to edit and retry.
                viewBinding.setWord.setText(it?.noneList?.map { it?.word }?.filter { !it.isNullOrEmpty() }?.joinToString("\n"))
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, listUnit: ArrayList<CustomBookUnitResponse>?) {
            // Without units there is nothing to import into, so no activity is started.
            if (listUnit.isNullOrEmpty()) {
                return
            }
            context.startActivity(
                Intent(context, CustomWordsBookImportWordNewActivity::class.java)
                    .putExtra("listUnit", GsonUtils.toJson(listUnit))
            )
        }
    }
}
