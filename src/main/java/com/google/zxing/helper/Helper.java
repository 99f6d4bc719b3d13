/*
 * Renders text as a QR code bitmap with a logo drawn over its centre, using ZXing's QRCodeWriter
 * and an Android Canvas. The short overload supplies UTF-8, error correction level H, zero margin
 * and black on white, then calls the full overload. The full overload encodes the text to a
 * BitMatrix, maps each module to a colour pixel, and paints the scaled logo over a copy of that
 * image. Empty content, a negative size, or any exception while encoding or drawing gives null.
 */
package com.google.zxing.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class Helper {

    /**
     *
     * <p>@description: 生成中间带logo的二维码
     * <p>@param  content : content
     * <p>@param widthPix : 生成的二维吗宽度
     * <p>@param heightPix : 生成的二维吗高度
     * <p>@param logoBm : 二维码的logo
     * <p>@return Bitmap  生成的二维码，失败时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, Bitmap logoBm){
        // Level H is ZXing's highest error correction level, so more modules can be hidden under
        // the logo.
        return createQRCodeBitmap(content,widthPix,heightPix,"UTF-8","H",
                "0",Color.BLACK,Color.WHITE,logoBm);
    }

    //参数content  二维码参数  widthPix  二维码宽  heightPix  二维码高  margin 默认 0   logoBmp  图标
    //color_black  二维码颜色默认  黑色  color_white  背景颜色 默认白色
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                             String character_set, String error_correction,
             String margin, int color_black, int color_white, Bitmap logoBmp) {

        if(TextUtils.isEmpty(content))
        {
            return null;
        }

        // A size of zero is not rejected here.
        if(widthPix<0 || heightPix < 0)
        {
            return null;
        }

        // 生成二维码
        try {

            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();

            // Each hint is set only when its string is non-empty, so an empty or null value leaves
            // ZXing's own default.
            if(!TextUtils.isEmpty(character_set))
            hst.put(EncodeHintType.CHARACTER_SET, character_set); // 设置字符编码
            if(!TextUtils.isEmpty(error_correction))
            hst.put(EncodeHintType.ERROR_CORRECTION, error_correction); // 设置二维码容错性
            if(!TextUtils.isEmpty(margin))
            hst.put(EncodeHintType.MARGIN, margin);

            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthPix,  heightPix,hst);
            int width = widthPix;
            int height = heightPix;
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++)
            {
                for (int x = 0; x < width; x++)
                {
                    // A set module becomes color_black and a clear one color_white, in row-major
                    // order.
                    if (matrix.get(x, y))
                    {
                        pixels[y * width + x] = color_black;
                    }
                    else{
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            // bitmap1 is the returned image, and bitmap holds the plain code that is copied onto
            // it.
            Bitmap bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            /**
             * 为二维码添加logo图标
             */
            int bitmap1Width = bitmap.getWidth();
            int bitmap1Height = bitmap.getHeight();
            int logoWidth = logoBmp.getWidth();
            int logoHeight = logoBmp.getHeight();
            // For example, a 300-pixel-wide code and a 50-pixel logo give 300 / 3 / 50 = 2.
            float scaleSize = bitmap1Width / 3f / logoWidth;
            float cvWidth = bitmap1Width / 2f;
            float cvHeigth = bitmap1Height / 2f;
            Canvas cv = new Canvas(bitmap1);
            cv.drawBitmap(bitmap, 0, 0, null);
            // The scale pivots on the centre, so the logo drawn at 125..175 grows to 100..200,
            // which is one third of the width and still centred.
            cv.scale(scaleSize, scaleSize, cvWidth, cvHeigth);
            cv.drawBitmap(logoBmp, (bitmap1Width - logoWidth) / 2f, (bitmap1Height - logoHeight) / 2f, null);
            cv.save();
            cv.restore();
            return bitmap1;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // This is reached only after the catch, which also covers a null logoBmp.
        return null;
    }
}
