/*
 * Deletes a file or a whole directory tree. The result is whether the top-level delete succeeded,
 * and any exception is turned into false.
 */
package com.welvalor.memorizewords.extension

import android.util.Log
import java.io.File

private const val TAG = "devtag"

fun File.safetyDelete(): Boolean {
    return try {
        if (exists()) {
            if (isFile) {
                delete()
            } else {
                deleteDirectory(this)
            }
        } else {
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Children are removed depth-first before dir itself, because File.delete fails on a non-empty
 * directory. Child results are ignored, so only the final dir.delete() decides the return value.
 */
private fun deleteDirectory(dir: File): Boolean {
    dir.listFiles()?.let { array ->
        array.forEach {
            if (it.isFile) {
                Log.i(TAG, "deleteDirectory file: ${it.name}")
                it.delete()
            } else {
                Log.i(TAG, "deleteDirectory directory: ${it.name}")
                deleteDirectory(it)
            }
        }
    }
    return dir.delete()
}
