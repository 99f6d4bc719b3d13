/*
 * Decides where the app goes at launch. It reads a Boolean from the model's app-version call and
 * stores it as reviewMode, swapping the selected and cached grades and reloading subjects whenever
 * that flag changes. It then routes through open(). A first launch shows the welcome dialog. Later
 * launches go to MainActivity, possibly after the guide dialog. The announcement is shown right
 * away on later launches, or only after the welcome dialog is accepted on a first launch.
 */
package com.welvalor.wrongbook.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.global.Helper
import com.welvalor.wrongbook.core.model.cacheUserGradeSelected
import com.welvalor.wrongbook.core.model.isFirst
import com.welvalor.wrongbook.core.model.isGuide
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.main.MainActivity
import com.welvalor.wrongbook.main.dialog.announcement.AnnouncementDialog
import com.welvalor.wrongbook.main.guide.GuideDialog
import com.welvalor.wrongbook.splash.welcome.WelcomeDialog
import com.evrorel.display.core.DisplayMetrics

class SplashActivity : Activity() {

    private val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so it runs before the base Activity does any of its own
        // setup.
        DisplayMetrics.getDisplayMetrics(this, 720f)
        super.onCreate(savedInstanceState)

        // The callback's Boolean becomes the new reviewMode; the three branches differ only in
        // whether the flag changed.
        model.getAppVersion {
            if (reviewMode.not() && it) {
                reviewMode = it
                // Switching review mode swaps the selected grade with the cached one
                val selected = userGradeSelected
                // With no cached grade, the selection stays as it is but is still copied into the
                // cache: selected A, cached B gives selected B, cached A; selected A, cached null
                // gives A and A.
                cacheUserGradeSelected?.let { cached ->
                    userGradeSelected = cached
                }
                cacheUserGradeSelected = selected
                // open() waits for subjects to reload for the swapped grade, so routing happens
                // only after getSubject's callback.
                model.getSubject {
                    open()
                }
            } else if (reviewMode && it.not()) {
                // Leaving review mode does the same swap, which brings back the grade cached when
                // review mode was entered.
                reviewMode = it
                val selected = userGradeSelected
                cacheUserGradeSelected?.let { cached ->
                    userGradeSelected = cached
                }
                cacheUserGradeSelected = selected
                model.getSubject {
                    open()
                }
            } else {
                // Flag unchanged: no swap or reload, route at once.
                reviewMode = it
                open()
            }
        }

        // Runs alongside the version request; on a first launch the announcement is deferred until
        // the welcome dialog is accepted.
        if (isFirst.not()) {
            openAnnouncement()
        }
    }

    override fun getBaseModel() = model

    private fun open() {
        // A first launch always goes to the welcome dialog whatever reviewMode is; otherwise
        // review mode skips the guide check.
        if (isFirst) {
            if (reviewMode) {
                showWelcome()
            } else {
                showWelcome()
            }
        } else if (reviewMode) {
            openReview()
            finish()
        } else {
            openHome()
        }
    }

    private fun openHome() {
        // The guide dialog clears isGuide and calls openHome again, so the second pass reaches
        // MainActivity.
        if (isGuide) {
            showGuide()
            return
        }

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun openReview() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * First callback runs on agreement, second on refusal. Clearing isGuide before openHome sends
     * an accepting user straight to MainActivity without the guide.
     */
    private fun showWelcome() {
        WelcomeDialog({
            Helper.getInstance()
            openAnnouncement()
            isGuide = false
            openHome()
        }, {
            finish()
        }).show(
            supportFragmentManager, WelcomeDialog::class.java.name
        )
    }

    private fun showGuide() {
        GuideDialog {
            isGuide = false
            openHome()
        }.show(
            supportFragmentManager,
            GuideDialog::class.java.name
        )
    }

    private fun openAnnouncement() {
        model.openAnnouncement { announcement ->
            if (!supportFragmentManager.isStateSaved) {
                AnnouncementDialog(announcement) {
                    onBackPressed()
                }.show(
                    supportFragmentManager,
                    AnnouncementDialog::class.java.name
                )
            }
        }
    }
}
