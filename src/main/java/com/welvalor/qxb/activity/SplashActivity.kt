/*
 * Decides where the app goes after launch. onCreate asks the model for the app version, and the
 * callback yields a review-mode flag. When that flag differs from the stored one, the selected
 * grade and its cached copy are swapped and subjects are reloaded before go2Next runs. go2Next
 * sends a first launch to the welcome dialog, review mode straight to MainActivity, and every
 * other case through the guide check. On later launches the announcement request starts alongside
 * the version request.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.dialog.AnnouncementDialog
import com.welvalor.qxb.dialog.GuideDialog
import com.welvalor.qxb.dialog.WelcomeDialog
import com.welvalor.qxb.mmkv.cacheUserGradeSelected
import com.welvalor.qxb.mmkv.guide
import com.welvalor.qxb.mmkv.isFirst
import com.welvalor.qxb.mmkv.isShowGuide
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.SplashActivityModel
import com.welvalor.qxb.utils.InitHelper
import com.evrorel.display.core.DisplayMetrics

class SplashActivity : BaseActivity() {

    private val model by viewModels<SplashActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        DisplayMetrics.getDisplayMetrics(this, 720f)
        super.onCreate(savedInstanceState)
        model.getAppVersion {
            LogUtils.error(GsonUtils.toJson(userGradeSelected))
            LogUtils.error(GsonUtils.toJson(cacheUserGradeSelected))
            // A changed flag means the stored grade belongs to the other mode. For example,
            // current grade A with cached B becomes current B and cache A; with no cache, current
            // stays A and the cache also becomes A.
            if (reviewMode != it) {
                reviewMode = it
                val old = userGradeSelected
                val cachedGrade = cacheUserGradeSelected
                if (cachedGrade != null) {
                    userGradeSelected = cachedGrade
                }
                cacheUserGradeSelected = old
                // Navigation waits until subjects are reloaded for the swapped grade.
                model.getSubject {
                    go2Next()
                }
            } else {
                reviewMode = it
                go2Next()
            }
        }
        // A first launch skips this here; showWelcome opens the announcement only after the
        // welcome dialog is accepted.
        if (!isFirst) {
            openAnnouncement()
        }
    }

    internal fun go2Next() {
        if (isFirst) { //先显示欢迎页
            showWelcome()
        } else if (reviewMode) { //审核模式直接进入首页
            go2MainActivity()
        } else {
            openHome()
        }
    }

    private fun showWelcome() {
        // The first callback accepts and continues into the guide path; the second finishes the
        // activity and leaves the app.
        WelcomeDialog({
            InitHelper.instance
            openAnnouncement()
            openHome()
        }, {
            finish()
        }).show(supportFragmentManager)
    }

    private fun openHome() { //展示新手引导
        if (isShowGuide) {
            showGuide()
        } else {
            go2MainActivity()
        }
    }

    private fun showGuide() { //展示新手引导
        try {
            GuideDialog {
                // Clears the guide flag before re-entering openHome, which goes to MainActivity
                // once isShowGuide reads false.
                guide = false
                openHome()
            }.show(supportFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun go2MainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash screen from the back stack, so back from MainActivity does
        // not return here.
        finish()
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        val view = View(this)
        if (userVip) {
            view.setBackgroundResource(R.drawable.layerlist_bg_splash_vip)
        } else {
            view.setBackgroundResource(R.drawable.layerlist_bg_splash_normal)
        }
        return view
    }

    private fun openAnnouncement() { //加载公告信息
        model.openAnnouncement {
            // Fragment transactions are not allowed once state is saved, so a response that
            // arrives late shows nothing.
            if (!supportFragmentManager.isStateSaved) {
                AnnouncementDialog(it, { onBackPressed() }).show(supportFragmentManager)
            }
        }
    }
}
