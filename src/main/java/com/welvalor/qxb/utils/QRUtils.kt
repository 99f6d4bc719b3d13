/*
 * Encodes text synchronously as a 200-pixel black QR code bitmap with the app's QR logo, loaded
 * once with the object, overlaid.
 */
package com.welvalor.qxb.utils

import android.graphics.Bitmap
import android.graphics.Color

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.R

object QRUtils {
    private val logo = ImageUtils.getBitmap(R.mipmap.ic_launcher_qr)
    fun createQr(content: String): Bitmap {
        return QRCodeEncoder.syncEncodeQRCode(content, 200, Color.BLACK, logo)
    }
}
