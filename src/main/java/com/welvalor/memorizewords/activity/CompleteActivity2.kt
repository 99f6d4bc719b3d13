/*
 * Shows the end-of-session screen, where the user can relearn, continue to the next day, study the
 * collection list or leave. It also awards gold for the counted words. The static start method
 * records the calling activity's class name, which onCreate keeps in activityName. Relearning and
 * continuing both finish this screen and reopen that caller. DetailJDActivity2 and
 * DetailJDActivity3 have their own start calls, and any other class is launched by reflection.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.databinding.ActivityComplete2Binding
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CompleteActivityModel
import java.io.Serializable

class CompleteActivity2 : BaseActivity2<ActivityComplete2Binding>() {

    private val model by viewModels<CompleteActivityModel>()
    override fun getBaseModel(): BaseModel = model

    /**
     * Fully qualified class name of the activity that opened this screen; it stays empty when the
     * extra is absent.
     */
    var activityName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityName = intent.getStringExtra("activity").orEmpty()

        model.learnDayId = intent.getStringExtra("learnDayId") ?: ""
        val learnCount = intent.getIntExtra("learnCount", 0)

        currentSetting?.fxms

        viewBinding.run {

            ivBack.setOnClickListener { finish() }

            ivShare.setOnClickListener {
                startActivity(LearnShareActivity::class.java)
            }

            stvRelearning.setOnClickListener {
                // finish runs first, so this screen closes even when the relaunch below fails.
                finish()
                if (activityName == DetailJDActivity2::class.java.name) {
                    DetailJDActivity2.start(mActivity, null, true, idList = intent.getStringArrayListExtra("idList") as ArrayList<String>)
                } else if (activityName == DetailJDActivity3::class.java.name) {
                    DetailJDActivity3.start(mActivity, null, true)
                } else {
                    // Any other caller is started by its name. An empty or unknown name throws
                    // inside the try and is printed, and nothing opens.
                    try {
                        val clazz = Class.forName(activityName)
                        startActivity(Intent(mActivity, clazz))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            stvLearnTomorrow.setOnClickListener {
                // Navigation happens only inside the callback, so this screen stays open until the
                // model invokes it. Unlike relearning, the caller is restarted without the true
                // flag.
                model.learnDayContinueLearn(model.learnDayId) {
                    finish()
                    if (activityName == DetailJDActivity2::class.java.name) {
                        DetailJDActivity2.start(mActivity, null)
                    } else if (activityName == DetailJDActivity3::class.java.name) {
                        DetailJDActivity3.start(mActivity, null)
                    } else {
                        try {
                            val clazz = Class.forName(activityName)
                            startActivity(Intent(mActivity, clazz))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            stvLearnCollector.setOnClickListener {
                SCJDCActivity.start(mActivity)
            }

            stvLearnCompleted.setOnClickListener { onBackPressed() }

            model.getDKQD()

            // One gold per counted word: a count of 12 adds 12. A missing count reads as 0 and
            // awards nothing.
            if (learnCount > 0) {
                model.virtualShopAddGold(learnCount * 1)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            learnDayId: String,
            isTraditionalMode: Boolean,
            learnCount: Int? = null,
            idList: ArrayList<String> = arrayListOf()
        ) {
            // The sender's own class name goes into the activity extra, which the relearn and
            // continue buttons use to route back to it.
            context.startActivity(
                Intent(context, CompleteActivity2::class.java)
                    .putExtra("activity", context::class.java.name)
                    .putExtra("learnDayId", learnDayId)
                    .putExtra("isTraditionalMode", isTraditionalMode)
                    .putExtra("learnCount", learnCount as Serializable?)
                    .putStringArrayListExtra("idList", idList)
            )
        }
    }
}
