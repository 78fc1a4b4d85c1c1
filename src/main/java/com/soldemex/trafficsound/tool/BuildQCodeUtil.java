/*
 * Encodes a string as a square QR code bitmap and paints a resized logo over its centre. ZXing's
 * QRCodeWriter produces a BitMatrix of the requested size. The logo is rescaled to a square of 2 *
 * (QR_WIDTH / 10) pixels. One ARGB pixel array is then filled row by row, taking logo pixels
 * inside the central square and black or white module pixels everywhere else, and is copied into a
 * new Bitmap. Returns null when encoding throws.
 */
package com.soldemex.trafficsound.tool;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 *绘制带logo的二维码
 */
public class BuildQCodeUtil {
    public static Bitmap createQRCodeWithLogo(String url, int QR_WIDTH, Bitmap logoIcon) {//qr链接，二维码大小，二维码内的图标
        try {
            // Half the side of the logo square, which extends this far on each side of the centre;
            // e.g. QR_WIDTH 500 gives 50, so the logo is 100x100.
            int LOGO_WIDTH = QR_WIDTH/10;
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest error correction, so the code can still be read while its
            // centre is covered by the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 图像数据转换，使用了矩阵转换
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_WIDTH, hints);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;
            Matrix m = new Matrix();
            // Scale factors that make the logo exactly 2 * LOGO_WIDTH on each side; e.g. a 200 px
            // wide logo with LOGO_WIDTH 50 gets sx = 0.5.
            float sx = (float) 2 * LOGO_WIDTH / logoIcon.getWidth();
            float sy = (float) 2 * LOGO_WIDTH / logoIcon.getHeight();//设置缩放比例
            m.setScale(sx, sy);//设置缩放比例
            logoIcon = Bitmap.createBitmap(logoIcon, 0, 0, logoIcon.getWidth(), logoIcon.getHeight(), m, false);
            // 定义数组长度为二维码点的总数，进行像素赋值
            int[] pixels = new int[QR_WIDTH * QR_WIDTH];
            for (int y = 0; y < QR_WIDTH; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    // The bounds are strict: with halfW 250 and LOGO_WIDTH 50, x runs 201..299, so
                    // the logo offset x - halfW + LOGO_WIDTH runs 1..99 and stays inside the 100
                    // px scaled logo.
                    if (x > halfW - LOGO_WIDTH && x < halfW + LOGO_WIDTH && y > halfH - LOGO_WIDTH && y < halfH + LOGO_WIDTH) {
                        pixels[y * width + x] = logoIcon.getPixel(x - halfW + LOGO_WIDTH, y - halfH + LOGO_WIDTH);
                    } else {
                        // 此处可以修改二维码的颜色，可以分别制定二维码和背景的颜色；
                        pixels[y * QR_WIDTH + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                    }
                }
            }
            // 通过像素数组生成bitmap
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_WIDTH, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_WIDTH);
            return bitmap;
        } catch (WriterException e) {
            // Callers get null instead of an exception when ZXing cannot encode the content at
            // this size.
            return null;
        }
    }
}
