/*
 * Settings screen that shows and edits per-user switches: learning interest, background mode, pet,
 * costume, keyboard, the yzhy/fhje reward choice and a locally stored demo flag. onCreate wires
 * each row's click handler, then calls apiUserAiIsShow and userConfigQuery and loads the user
 * extension. Most clicks change a field on model.user and send it through virtualShopEditInterest,
 * whose callback reloads the extension via getUserExtension. That reload repaints every switch
 * from the returned values and updates the stored game mode and modeType. The personalization and
 * yzhy/fhje rows are instead repainted by LiveData observers on the model.
 */
package com.welvalor.memorizewords.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.ConfigUtils
import com.hjq.window.EasyWindow
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityQxBinding
import com.welvalor.memorizewords.mmkv.getIsDemoModeOpen
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.setIsDemoModeOpen
import com.welvalor.memorizewords.mmkv.setIsGameMode
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.QXActivityModel
import com.welvalor.memorizewords.view.EasyWindowPetRunningRabbit
import com.welvalor.wrongbook.core.extension.areNotificationsEnabled

/**
 * 权限设置
 */
class QXActivity : BaseActivity2<ActivityQxBinding>() {

    /**
     * Obtained through viewModels, so it is scoped to this activity and kept across configuration
     * changes.
     */
    private val model by viewModels<QXActivityModel>()

    /**
     * Hands the same view model instance to BaseActivity2.
     */
    override fun getBaseModel(): BaseModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The notification and personalized-recommendation rows exist only in debug builds;
        // otherwise both are hidden.
        if (ConfigUtils.IS_APP_DEBUG) {
            viewBinding.icvNotification.apply {
                icon.setBackgroundResource(R.drawable.ic_mine_print)
                name.text = "推送通知"
                setButtonVisible(true)
                // Initial state only; onResume re-reads it so the row reflects changes made in
                // system settings.
                isSelected = this@QXActivity.areNotificationsEnabled()
                setOnClickListener {
                    val intent = Intent()
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            // The same settings action is used on both branches; only the extra
                            // keys differ by API level.
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
                        } else {
                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            intent.putExtra("app_package", packageName)
                            intent.putExtra("app_uid", applicationInfo.uid)
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.putExtra("package", packageName)
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    }
                }
            }
            viewBinding.icvPersonalPush.apply {
                icon.setBackgroundResource(R.drawable.ic_mine_print)
                name.text = "个性化推荐"
                setButtonVisible(true)
                isSelected = false
                setOnClickListener {
                    // A null LiveData value counts as false, so the first click requests true; the
                    // row is repainted by the personalized observer, not here.
                    model.setPersonalized(!(model.personalized.value ?: false))
                }
            }
        } else {
            viewBinding.icvNotification.visibility = View.GONE
            viewBinding.icvPersonalPush.visibility = View.GONE
        }
        viewBinding.icvInterestLearn.apply {
            icon.setBackgroundResource(R.drawable.icon_star_blue)
            name.text = "兴趣化学习"
            setButtonVisible(true)
            isSelected = false
            setOnClickListener {
                // Sends the opposite of the current state: "2" when the row is unselected, "1"
                // when it is selected.
                virtualShopEditInterest(interest = if (!isSelected) "2" else "1")
            }
        }
        viewBinding.isvModeSimplest.apply {
            name.text = "极简模式"
            setOnClickListener {
                // A click on an active row resets the mode to 1; on an inactive row it requests 3.
                // The switch itself changes only after the server reload.
                model.user?.backdropType = if (viewBinding.isvModeSimplest.isSelected) 1 else 3
                virtualShopEditInterest(backdropType = model.user?.backdropType?.toString())
            }
        }
        viewBinding.isvModeClassical.apply {
            icon.setBackgroundResource(R.drawable.icon_star_blue)
            name.text = "经典模式"
            setOnClickListener {
                // Choosing classical sends "99", which also makes virtualShopEditInterest send
                // backdrop "1".
                model.user?.backdropType = if (viewBinding.isvModeClassical.isSelected) 1 else 99
                virtualShopEditInterest(backdropType = model.user?.backdropType?.toString())
            }
        }
        viewBinding.isvModeIsland.apply {
            name.text = "海岛模式"
            setOnClickListener {
                // The island and castle rows read their inner switch, which getUserExtension sets
                // from backdropType 1 and 2 respectively.
                model.user?.backdropType = if (viewBinding.isvModeIsland.switch.isSelected) 2 else 1
                virtualShopEditInterest(backdropType = model.user?.backdropType?.toString())
            }
        }
        viewBinding.isvModeCastle.apply {
            name.text = "城堡模式"
            setOnClickListener {
                model.user?.backdropType = if (viewBinding.isvModeCastle.switch.isSelected) 1 else 2
                virtualShopEditInterest(backdropType = model.user?.backdropType?.toString())
            }
        }
        viewBinding.isvPet.apply {
            name.text = "宠物伴读"
            setOnClickListener {
                // 3 minus the value flips 1 and 2, e.g. pet 2 becomes 1; a missing pet is treated
                // as 1 and becomes 2. If model.user is null nothing is assigned and pet is sent as
                // null.
                model.user?.pet = (3 - (model.user?.pet ?: 1))
                virtualShopEditInterest(pet = model.user?.pet?.toString())
            }
        }
        viewBinding.isvCostume.apply {
            icon.setBackgroundResource(R.drawable.icon_star_blue)
            name.text = "服饰系统"
            setOnClickListener {
                model.user?.costume = (3 - (model.user?.costume ?: 1))
                virtualShopEditInterest(costume = model.user?.costume?.toString())
            }
        }
        viewBinding.isvBreakthroughKeyboard.apply {
            icon.setBackgroundResource(R.drawable.icon_star_blue)
            name.text = "彩色键盘"
            setOnClickListener {
                model.user?.keyboard = (3 - (model.user?.keyboard ?: 1))
                virtualShopEditInterest(keyboard = model.user?.keyboard?.toString())
            }
        }
        viewBinding.yzhy.apply {
            icon.setBackgroundResource(R.drawable.ic_mine_print)
            des.text = "增加一周会员"
            content.text = "被分享的用户登录了“巧学背单词”，您可以得到一周会员"
            setOnClickListener {
                // yzhy and fhje act as a pair: selecting one clears the other before
                // userConfigEdit sends 0 or 1.
                isSelected = true
                viewBinding.fhje.isSelected = false
                model.userConfigEdit(0)
            }
        }
        viewBinding.fhje.apply {
            icon.setBackgroundResource(R.drawable.ic_mine_print)
            des.text = "返还金额至余额"
            content.text = "可以获得推广佣金，详情请联系客服"
            setOnClickListener {
                isSelected = true
                viewBinding.yzhy.isSelected = false
                model.userConfigEdit(1)
            }
        }
        viewBinding.icvModeDemo.apply {
            icon.setBackgroundResource(R.drawable.icon_star_blue)
            name.text = "演示模式"
            visibility = View.VISIBLE
            // Read from and written back to local storage only; no server call is made.
            isSelected = getIsDemoModeOpen()
            setOnClickListener {
                isSelected = !isSelected
                setIsDemoModeOpen(isSelected)
            }
        }
        model.personalized.observe(this) {
            viewBinding.icvPersonalPush.isSelected = it
        }
        model.tgsyfs.observe(this) { response ->
            when (response.accessType) {
                1 -> {
                    viewBinding.yzhy.isSelected = false
                    viewBinding.fhje.isSelected = true
                }
                else -> {
                    viewBinding.yzhy.isSelected = true
                    viewBinding.fhje.isSelected = false
                }
            }
        }
        model.apiUserAiIsShow()
        model.userConfigQuery()
        // false so the first load never shows or cancels the pet window.
        getUserExtension(isSwitchPet = false)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the notification row each time the screen returns to the foreground, for
        // example after the settings page opened above.
        viewBinding.icvNotification.isSelected = areNotificationsEnabled()
    }

    private fun getUserExtension(isSwitchPet: Boolean) {
        // The callback runs only for a non-null result; it replaces model.user, so later clicks
        // edit the fresh values.
        model.getUserExtension({ it?.run {
            model.user = this
            viewBinding.icvInterestLearn.isSelected =
                backdrop == 2 || (pet == 2 || costume == 2 || keyboard == 2)
            viewBinding.isvModeIsland.switch.isSelected = backdropType == 1
            viewBinding.isvModeCastle.switch.isSelected = backdropType == 2
            viewBinding.isvModeSimplest.isSelected = backdropType == 3
            viewBinding.isvModeClassical.isSelected = backdropType == 99
            // Only backdropType 99 turns game mode off; 1, 2 and 3 turn it on and set modeType to
            // the same number, while any other value leaves modeType unchanged.
            if (viewBinding.isvModeClassical.isSelected) {
                setIsGameMode(false)
                modeType = 99
            } else {
                setIsGameMode(true)
                when (backdropType) {
                    1 -> modeType = 1
                    2 -> modeType = 2
                    3 -> modeType = 3
                }
            }
            viewBinding.isvPet.switch.isSelected = pet == 2
            viewBinding.isvCostume.isSelected = costume == 2
            viewBinding.isvBreakthroughKeyboard.isSelected = keyboard == 2
            // Only when the reload follows a pet or interest edit: pet 2 shows the running-rabbit
            // window, anything else cancels windows tagged with the activity class name.
            if (isSwitchPet) {
                if (pet != 2) {
                    EasyWindow.cancelByTag(mActivity.javaClass.name)
                } else {
                    EasyWindowPetRunningRabbit(mActivity).show()
                }
            }
        } })
    }

    /**
     * 兴趣编辑
     */
    private fun virtualShopEditInterest(
        interest: String? = null,
        backdropType: String? = null,
        pet: String? = null,
        costume: String? = null,
        keyboard: String? = null,
    ) {
        // backdrop is "1" only for "99"; any other value, including null on pet, costume, keyboard
        // or interest edits, sends "2".
        val backdrop = if (backdropType == "99") "1" else "2"
        model.virtualShopEditInterest(interest, backdrop, backdropType, pet, costume, keyboard) {
            // Requests a pet window update only when interest or pet was part of this edit.
            getUserExtension(interest != null || pet != null)
        }
    }

    override fun finish() {
        super.finish()
    }
}
