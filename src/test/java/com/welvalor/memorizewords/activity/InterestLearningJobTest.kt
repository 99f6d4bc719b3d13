package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.activity.WordsMineJobs.await
import com.welvalor.memorizewords.activity.WordsMineJobs.open
import com.welvalor.memorizewords.activity.WordsMineJobs.signIn
import com.welvalor.memorizewords.dialog.MODETYPE
import com.welvalor.memorizewords.dialog.ModeSelectDialog
import com.welvalor.memorizewords.mmkv.modeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 19: the game modes of interest learning (the coins of the store: StudyLogJobTest). */
@RunWith(RobolectricTestRunner::class)
class InterestLearningJobTest {

    @Test
    fun switchingToTheSimplestModeIsKeptAndApplied() {
        val account = signIn("13800001901")
        account.settings["interest"] = linkedMapOf<String, Any?>("backdropType" to 1)
        val qx = open(QXActivity::class.java)
        await { qx.viewBinding.isvModeIsland.switch.takeIf { it.isSelected } }

        qx.viewBinding.isvModeSimplest.performClick()

        await { qx.viewBinding.isvModeSimplest.takeIf { it.isSelected } }
        assertFalse(qx.viewBinding.isvModeIsland.switch.isSelected)
        assertEquals(3, modeType)
        assertEquals(3, (account.settings["interest"] as Map<*, *>)["backdropType"])
    }

    @Test
    fun theModeDialogReportsOneChoiceOrClassic() {
        val activity = open(AboutActivity::class.java)
        val chosen = ArrayList<Int>()
        fun dialog() = ModeSelectDialog(activity) { chosen += it }.apply { show() }

        dialog().viewBinding.tvYes.performClick()
        dialog().apply { viewBinding.tvModeCastle.performClick(); viewBinding.tvModeIsland.performClick() }.viewBinding.tvYes.performClick()
        dialog().apply { viewBinding.tvModeSimplest.performClick() }.viewBinding.tvYes.performClick()
        dialog().viewBinding.tvCancel.performClick()

        assertEquals(
            listOf(MODETYPE.SIMPLESTMODE.mode, MODETYPE.ISLANDMODE.mode, MODETYPE.CLASSICMODE.mode, MODETYPE.CLASSICMODE.mode),
            chosen
        )
    }
}
