/*
 * Builds file paths under the app's external files directories, reads manifest metadata, checks
 * whether notifications are enabled and launches activities. The directory helpers return an empty
 * string when storage is unavailable. The path helpers pass that empty string on instead of
 * appending a name, so callers must check isEmpty before using a result.
 */
package com.welvalor.wrongbook.core.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.app.NotificationManagerCompat
import java.io.File

/**
 * 路径基于 getExternalFilesDir(type)，type 取 android.os.Environment 中的目录常量
 */

const val FILE_FORMAT_JPEG = ".jpg"

const val FILE_FORMAT_PNG = ".png"

const val FILE_FORMAT_PDF = ".pdf"

const val FILE_FORMAT_TXT = ".txt"

fun Context.getDocumentsDirectory(): String = getDirectory(Environment.DIRECTORY_DOCUMENTS)

fun Context.getDocumentsPath(suffix: String = FILE_FORMAT_TXT): String {
    return getPath(Environment.DIRECTORY_DOCUMENTS, suffix)
}

fun Context.getPicturesDirectory(): String = getDirectory(Environment.DIRECTORY_PICTURES)

fun Context.getPicturesPath(suffix: String = FILE_FORMAT_JPEG): String {
    return getPath(Environment.DIRECTORY_PICTURES, suffix)
}

fun Context.getDownloadsDirectory(child: String = ""): String {
    return if (child.isEmpty()) {
        getDirectory(Environment.DIRECTORY_DOWNLOADS)
    } else {
        getDirectory(Environment.DIRECTORY_DOWNLOADS).run {
            // Stays empty when the base directory is missing, so the result is never a bare
            // "/child" path.
            if (isEmpty()) {
                ""
            } else {
                this + File.separator + child
            }
        }
    }
}

fun Context.getDownloadsPath(suffix: String = ""): String {
    return getPath(Environment.DIRECTORY_DOWNLOADS, suffix)
}

/**
 * 检索给定类型的文件存储的绝对路径，不可用时返回空字符串
 */
fun Context.getDirectory(type: String): String = getExternalFilesDir(type)?.path ?: ""

/**
 * 在给定类型目录下生成以当前纳秒时间命名的文件路径，目录不可用时返回空字符串
 */
fun Context.getPath(type: String, suffix: String = ""): String {
    val path = getDirectory(type)
    return if (path.isEmpty()) {
        path
    } else {
        // For example, a Pictures base with suffix .jpg gives base/<nanoTime>.jpg.
        path + File.separator + System.nanoTime() + suffix
    }
}

/**
 * 从应用程序的清单文件中检索与<code>key</code>关联的元数据值。
 *
 * @param key 要获取的meta数据的名称。
 * @return 给定名称的值，如果找不到，则返回默认值 。
 */
fun Context.getMetaData(key: String): String {
    try {
        packageManager.run {
            // Any exception, such as a null metadata bundle, falls back to "default" like a
            // missing key does.
            return getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString(key)
                ?: "default"
        }
    } catch (e: Exception) {
    }
    return "default"
}

fun Context.areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

/**
 * With a null receiver, nothing is started.
 */
inline fun <reified T : Activity> Context?.startActivity() {
    this?.startActivity(Intent(this, T::class.java))
}
