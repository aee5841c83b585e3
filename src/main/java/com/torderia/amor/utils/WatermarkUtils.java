/*
 * Static image helpers. captureView copies a view into a bitmap, and saveBitmap writes a bitmap as
 * a PNG into a folder under the shared Pictures directory. saveBitmap uses MediaStore on Android
 * 10 and later, and a direct file plus a media scan on older versions. openImage decodes a bitmap
 * from a file path, and sendBroadcastImage registers an existing file with the gallery.
 */
package com.torderia.amor.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WatermarkUtils {
    /**
     * 打开并读取图片的基本信息
     * @param path 图片的保存路径
     * @return  Bitmap 图片的和新信息
     */
    public static Bitmap openImage(String path) {
        // Stays null when the file is missing, unreadable or not decodable, so callers must check
        // the result.
        Bitmap bm = null;
        // 新生一个输入流
        InputStream inputStream;

        try {
            // 装载到输入流
            inputStream = new FileInputStream(path);
            // 通过输入流获取图片数据
            bm = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }
    public static String saveBitmap(Context context, Bitmap bitmap) {

        // The name uses Unix seconds, so two saves within one second share a name; on the older
        // path the second overwrites the first.
        String fileName = "如月邀请_" + System.currentTimeMillis() / 1000 + ".png";
        // Keeps the text after the first 10 characters, "howdy", as the folder name under
        // Pictures.
        String packName = "com.howdy.howdy".substring(10);

        OutputStream fos = null;
        Uri uri;
        File file = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final ContentResolver resolver = context.getContentResolver();
                final ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + packName);
                final Uri uriSaveTo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uriSaveTo == null) {
                    // An empty string means MediaStore refused the row, which is distinct from the
                    // null returned when an exception is thrown.
                    return "";
                } else {
                    uri = uriSaveTo;
                    fos = resolver.openOutputStream(uriSaveTo);
                }
            } else {
                String setPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + packName;
                File dirFile = new File(setPath);
                if (!dirFile.exists()) {
                    // mkdir creates only this last folder level; if it fails, opening the file
                    // below throws and the method returns null.
                    final boolean mkDir = dirFile.mkdir();
                }
                file = new File(dirFile, fileName);
                fos = new FileOutputStream(file);
                uri = null;
            }
            // PNG is lossless, so quality 80 has no effect. A false result is turned into an
            // exception so the catch returns null.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)) {
                throw new IOException("Failed to save bitmap.");
            } else {
                fos.flush();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        if (file != null) {
            final String filePath = file.toString();
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
            uri = Uri.fromFile(file);
        }

        return uri.toString();
    }
    private static void sendBroadcastImage(Context context, File file) {
        try {
            // Copies the image into MediaStore, then broadcasts a scan request for the file so the
            // gallery picks it up.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(String.valueOf(file))));
    }
    /**
     * 截屏
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // createBitmap copies the cache so the result survives destroyDrawingCache. The view must
        // already be laid out with a nonzero size; otherwise the cache is null and this throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        return bitmap;
    }

}
