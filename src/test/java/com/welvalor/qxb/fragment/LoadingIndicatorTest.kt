package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.camera.CameraJobsSupport.camera
import com.welvalor.qxb.camera.CameraJobsSupport.memberAtHome
import com.welvalor.qxb.dialog.GifLoadingDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fragment's loading indicator: shown in the fragment while its model waits on the server, gone once the answer has come. */
@RunWith(RobolectricTestRunner::class)
class LoadingIndicatorTest {

    @Test
    fun aFragmentsLoadingShowsWhileTheMembershipIsCheckedAndHidesAfter() {
        val (main, _) = memberAtHome("13923000401")
        val shown = ArrayList<GifLoadingDialog>()
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f is GifLoadingDialog && f.parentFragment != null && f.dialog?.isShowing == true) shown += f
            }
        }, true)

        // 拍错题 checks the membership first (the main screen's model, which the 我的 tab shows the loading of)
        main.camera("拍错题")

        assertTrue(shown.isNotEmpty())
        await { shown.takeIf { list -> list.none { it.isAdded } } }
    }
}
