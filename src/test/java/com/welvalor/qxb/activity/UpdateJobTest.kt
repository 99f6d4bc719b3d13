/*
 * Tests the update flow against the server's appVersion record. setUp signs out and then in,
 * clears the first-run and guide flags, and resets the stored update code and download path.
 * serverVersion rewrites the record, and the @After puts back 313, the installed build, so later
 * tests see no newer version. The tests use await to wait for an attached UpdateDialog on an
 * activity. They cover the offer and the download, the About screen's check depending on the
 * stored code, and the installer intent through utilcode's file provider.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.UtilsFileProvider
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.signIn
import com.welvalor.qxb.AccountStandIn.signedOut
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.dialog.UpdateDialog
import com.welvalor.qxb.mmkv.apkDownloadPath
import com.welvalor.qxb.mmkv.appUpdateVersionCode
import com.welvalor.qxb.mmkv.setFirst
import com.welvalor.qxb.mmkv.setGuide
import com.welvalor.stub.server.Media
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 2: the app checks the server's version record, offers a newer one, downloads it and hands it to the installer. */
@RunWith(RobolectricTestRunner::class)
class UpdateJobTest {

    @Before
    fun setUp() {
        signedOut()
        signIn("13900000002")
        setFirst(false)
        setGuide(false)
        // A stored code of 0 means no newer version is stored, so About starts with 已是最新版本; the
        // empty path drops any earlier download's location.
        appUpdateVersionCode = 0
        apkDownloadPath = ""
    }

    @After
    fun latestIsInstalled() {
        // Puts the record back to the installed 313 with no URL, so tests after this one are not
        // offered an update.
        serverVersion("313", "3.1.3", "")
    }

    /** The version record the server answers (the installed build is 313). */
    private fun serverVersion(code: String, name: String, url: String) =
        server.data.getAsJsonObject("appVersion").run {
            // addProperty replaces an existing value in the shared record; the version code is
            // kept as a string.
            addProperty("newVersion", code)
            addProperty("oldVersion", name)
            addProperty("download_Url", url)
            addProperty("content", "修复已知问题")
        }

    private fun FragmentActivity.updateDialog(): UpdateDialog? =
        supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().firstOrNull { it.view != null }

    @Test
    fun aNewerVersionIsOfferedAndDownloadedReadyToInstall() {
        // 5000 bytes counting 0 to 255 and wrapping, since toByte keeps the low 8 bits: byte 300
        // holds 44.
        val apk = ByteArray(5000) { it.toByte() }
        serverVersion("314", "3.1.4", Media.keep(server, apk, "update.apk"))

        // No intent and no click are needed: the version check alone brings the offer, because 314
        // is above the installed 313.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = await { main.updateDialog() }.requireView()
        assertEquals("3.1.4 更新内容：", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        // The offered code is stored as a Long, parsed from the record's string "314".
        assertEquals(314L, appUpdateVersionCode)

        dialog.findViewById<View>(R.id.stv_sure).performClick()
        val install = dialog.findViewById<TextView>(R.id.stv_install)
        await { install.takeIf { it.visibility == View.VISIBLE && it.text.toString() == "立即安装" } }
        // The file at the stored path holds all 5000 bytes, so the download was complete when 立即安装
        // showed.
        assertEquals(apk.size.toLong(), File(apkDownloadPath).length())
    }

    @Test
    fun aboutOffersTheUpdateOnlyWhenTheStoredVersionIsNewer() {
        val latest = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertNotNull(latest.window.decorView.withText("已是最新版本"))
        latest.window.decorView.click("检查更新")
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(latest.updateDialog())

        // With a newer code stored, a freshly built About screen changes its label, and its check
        // opens the dialog instead of the toast.
        appUpdateVersionCode = 314
        val behind = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertNotNull(behind.window.decorView.withText("点击更新版本"))
        behind.window.decorView.click("检查更新")
        assertNotNull(await { behind.updateDialog() })
    }

    /** After 下载, 立即安装 hands the downloaded package to the system's installer. */
    @Test
    fun theDownloadedPackageGoesToTheInstaller() {
        val apk = ByteArray(5000) { it.toByte() }
        serverVersion("314", "3.1.4", Media.keep(server, apk, "update.apk"))
        // The system creates the app's providers as its process starts (Robolectric only on first use);
        // utilcode's registers the application that AppUtils starts the installer from.
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create()
        val main = launchSignedIn("13919000601")
        val dialog = await { main.updateDialog() }.requireView()
        dialog.findViewById<View>(R.id.stv_sure).performClick()
        val install = dialog.findViewById<TextView>(R.id.stv_install)
        await { install.takeIf { it.visibility == View.VISIBLE && it.text.toString() == "立即安装" } }
        // The user has let the app install packages (the system's setting).
        shadowOf(main.packageManager).setCanRequestPackageInstalls(true)

        install.performClick()

        // Looked up on the application rather than the activity, because AppUtils starts the
        // installer from the application that utilcode registered.
        val installer = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertEquals("com.welvalor.qxb.utilcode.fileprovider", installer.data!!.authority)
        // Reading the content URI back through the resolver yields exactly the served bytes, so
        // the installer receives the downloaded file.
        assertArrayEquals(apk, main.contentResolver.openInputStream(installer.data!!)!!.readBytes())
    }
}
