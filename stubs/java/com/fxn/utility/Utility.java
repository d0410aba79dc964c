// Local stand-in for the Pix library's bitmap helpers, written from the app's calls
// (SIMOnlineNewActivity, FragmentKomentar): EXIF-rotated decoding and size capping.
package com.fxn.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class Utility {

    /** Scales so the longer side is at most maxSize, keeping the aspect ratio. */
    public static Bitmap getScaledBitmap(int maxSize, Bitmap bitmap) {
        if (bitmap == null || maxSize <= 0) return bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSize) return bitmap;
        float scale = (float) maxSize / longer;
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /** Decodes the file and turns it upright according to its EXIF orientation tag. */
    public static Bitmap getExcifCorrectedBitmap(File file) {
        if (file == null) return null;
        String path = file.getAbsolutePath();
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap == null) return null;

        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
        } catch (IOException e) {
            return bitmap; // no readable EXIF: keep the decoded image as it is
        }
        if (degrees == 0) return bitmap;

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        if (rotated != bitmap) bitmap.recycle();
        return rotated;
    }
}
