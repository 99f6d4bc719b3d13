package com.welvalor.qxb.camera

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.CancellationSignal
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.R as PsR
import com.luck.picture.lib.utils.DoubleUtils
import com.welvalor.qxb.AccountStandIn
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.CameraActivity
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.activity.RedressActivity
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.setUserGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.model.SubjectModel
import com.welvalor.stub.server.Account
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor
import javax.imageio.ImageIO

/** The steps the camera, picture and file jobs share: a member at the home screen, the phone's gallery and camera. */
object CameraJobsSupport {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Signs [phone] in as a pupil of grade 七年级 with the subjects a sign-in loads, a member when
     * [paid] (set here, in test code only), lets the app use the camera and the pictures, and opens
     * the home tab.
     */
    fun memberAtHome(phone: String, paid: Boolean = true): Pair<MainActivity, Account> {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // File providers' roots, cached in a static from an earlier test's app folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val main = AccountStandIn.launchSignedIn(phone)
        val account = server.accounts.all().first { it.phone == phone }
        if (paid) account.vipDays = 30
        setUserGradeSelected(Content("201", des = "七年级", isSelected = true))
        SubjectModel(app).getSubject {}
        await { userSubject?.contents?.takeIf { list -> list.any { it.isSelected } } }
        main.tab("首页")
        return main to account
    }

    /** A picture file of [width]×[height] as a photographed page looks: a dark frame on white, a line of writing across its middle. */
    fun picture(name: String, width: Int, height: Int): File = File(app.cacheDir, "$name.jpg").apply {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = java.awt.Color.WHITE
        g.fillRect(0, 0, width, height)
        g.color = java.awt.Color.BLACK
        g.drawRect(width / 10, height / 10, width * 8 / 10, height * 8 / 10)
        g.fillRect(width / 4, height * 47 / 100, width / 2, height * 6 / 100)
        g.dispose()
        ImageIO.write(image, "jpg", this)
    }

    /** Whether the pixel at ([x], [y]) is dark. */
    fun BufferedImage.dark(x: Int, y: Int): Boolean = java.awt.Color(getRGB(x, y)).run { red + green + blue < 3 * 128 }

    /**
     * Whether this image shows a page of [picture] in its part of [width]×[height] at ([left], [top]): the line of
     * writing across the middle, white above it.
     */
    fun BufferedImage.showsPage(left: Int, top: Int, width: Int, height: Int): Boolean =
        dark(left + width / 2, top + height / 2) && !dark(left + width / 2, top + height / 4)

    /**
     * The view under this one showing [text], or its nearest parent that takes clicks, clicked a
     * second after the last tap (the picture selector drops a tap within 600 ms of the one before).
     */
    fun View.tapText(text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        await { withText(text) }
        click(text)
    }

    private val askers = HashMap<Activity, Pair<Activity, Intent>>()

    /** Opens the screen that this one started last (for a result or not), as the system does. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> Activity.next(): T {
        val intent = await { shadowOf(this).nextStartedActivity }
        while (shadowOf(this).nextStartedActivityForResult != null) Unit // the same starts, kept on a second list
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { askers[it] = this to intent }
    }

    /** Once this screen has finished, hands its result to the screen that opened it, as the system does. */
    fun Activity.handBack() {
        await { takeIf { isFinishing } }
        val (asker, request) = askers.remove(this)!!
        shadowOf(asker).receiveResult(request, shadowOf(this).resultCode, shadowOf(this).resultIntent)
    }

    /** Runs the services that the app started since the last call, as the system does; answers how many. */
    fun runStartedServices(): Int {
        var count = 0
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return count
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            Robolectric.buildService(type, intent).create().startCommand(0, 1)
            count++
        }
    }

    /** Opens the camera screen through the home tab's tool named [tool] (拍试卷, 拍笔记...). */
    fun MainActivity.camera(tool: String): CameraActivity {
        tab("首页")
        window.decorView.tapText(tool)
        return follow()
    }

    /** Photographs [page]: the shutter is pressed with it in front of the lens. */
    fun CameraActivity.photograph(page: File) {
        Lens.view = page
        findViewById<View>(R.id.iv_capture).performClick()
        await { takeIf { papers.isNotEmpty() && window.decorView.withText("已拍试卷") != null } }
    }

    /**
     * Taps 已拍试卷 (or the screen's own way in to the correction screen), lets the correction of each
     * page come back, saves it and hands the pages back to [asker]; the processing services run as the
     * system runs them.
     */
    fun Activity.correctPages(): RedressActivity {
        val redress = next<RedressActivity>()
        var processed = 0 // a service is started for each page once its corners come back
        await { processed += runStartedServices(); takeIf { processed >= redress.model.papers.size } }
        redress.containerLayout.save.performClick()
        return redress
    }

    /**
     * Picks [pictures] in the picture selector that this screen opened: they are put in the
     * phone's gallery, ticked in the selector's grid and confirmed, as the user does.
     */
    fun Activity.pickInGallery(vararg pictures: File) {
        Gallery.pictures.addAll(pictures)
        val root = next<Activity>().window.decorView
        val grid = await { root.findViewById<RecyclerView>(PsR.id.recycler)?.takeIf { it.childCount >= pictures.size } }
        for (i in pictures.indices) grid.getChildAt(i).findViewById<View>(PsR.id.btnCheck).performClick()
        await { root.findViewById<View>(PsR.id.ps_complete_select)?.takeIf { it.isEnabled } }.performClick()
    }

    /**
     * The phone's gallery (the system's media store): the pictures it holds, listed to the picture
     * selector a page at a time, and the pictures the app saves to the album (inserted, then written).
     */
    class Gallery : ContentProvider() {
        companion object {
            val pictures = ArrayList<File>()

            /** Registers the gallery for the running test (Robolectric forgets providers between tests). */
            fun install() {
                pictures.clear()
                // The selector's last tap, timed on an earlier test's clock (each test's clock starts anew)
                DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
                Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            }
        }

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            rows(projection, sort)

        override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor =
            rows(projection, queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT))

        /** The pictures as rows of the columns asked, one page of them where [page] says "limit N offset M". */
        private fun rows(projection: Array<String>?, page: String?): Cursor {
            val (limit, offset) = Regex("(\\d+) offset (\\d+)").find(page ?: "")?.destructured?.let { (l, o) -> l.toInt() to o.toInt() }
                ?: (Int.MAX_VALUE to 0)
            val columns = projection ?: arrayOf("_id", "_data", "mime_type", "width", "height", "_size", "_display_name")
            val cursor = MatrixCursor(columns)
            pictures.withIndex().drop(offset).take(limit).forEach { (i, file) ->
                val image = ImageIO.read(file)
                cursor.addRow(columns.map { column ->
                    when (column) {
                        "_id" -> i + 1L
                        "_data" -> file.path
                        "mime_type" -> "image/jpeg"
                        "width" -> image?.width ?: 0
                        "height" -> image?.height ?: 0
                        "_size" -> file.length()
                        "_display_name" -> file.name
                        "bucket_id" -> 1L
                        "bucket_display_name" -> "Camera"
                        "date_added", "date_modified" -> file.lastModified() / 1000
                        "duration", "orientation" -> 0
                        else -> null
                    }
                })
            }
            return cursor
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "${System.nanoTime()}.jpg"
            pictures += File(context!!.cacheDir, "DCIM/$name").apply { parentFile!!.mkdirs(); createNewFile() }
            return Uri.parse("content://media/external/images/media/${pictures.size}")
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(pictures[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.parseMode(mode))

        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * The phone's camera: a capture writes the picture in front of the lens ([view]) to the file
     * that CameraX was asked to write, and reports it saved, as the device does.
     */
    @Implements(ImageCapture::class)
    class Lens {
        companion object {
            var view: File? = null
        }

        @Implementation
        fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
            val file = options.file!!
            view!!.copyTo(file, overwrite = true)
            executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
        }
    }
}
