/*
 * Saves bitmaps to the device gallery through MediaStore and shrinks pictures into size-limited
 * JPEG files, all on the calling thread. compressImage decodes each path and passes the bitmap to
 * compressSize with a 440px width and a 50 KB cap. It then keeps the output paths that exist.
 * compressSize scales the bitmap first, then lowers JPEG quality in steps of 10 until the bytes
 * fit. A save reports its outcome with a toast, and a compress reports through the callback's
 * list.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.common.screenRecord.RecordUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;

public class BitmapUtil {

    /**
     * Width in pixels that compressImage scales pictures down to.
     */
    private static final int COMPRESS_WIDTH = 440;

    public interface CompressCallBack {
        void success(List<String> listLocalSmallFile);
    }

    /**
     * Writes the bitmap as a JPEG into the device's picture gallery and tells the user.
     */
    public static void saveImageToGallery(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps file names distinct between saves.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        OutputStream out = null;
        try {
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert can return null, in which case no stream is opened and the failure toast
            // shows.
            out = uri == null ? null : activity.getContentResolver().openOutputStream(uri);
            // Returning here skips the failure toast, and the finally block still closes the
            // stream.
            if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                Toaster.toast("已保存到相册");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Toaster.toast("保存失败");
    }

    /**
     * Scales the bitmap down to maxWidth and writes it to path as a JPEG, lowering the quality
     * until the file is at most maxSizeKb (or the quality reaches 10).
     */
    public static void compressSize(Bitmap bitmap, String path, int maxWidth, int maxSizeKb) {
        if (bitmap == null || StringUtil.isEmpty(path)) {
            return;
        }
        Bitmap scaled = bitmap;
        if (bitmap.getWidth() > maxWidth) {
            // The height keeps the aspect ratio through integer division, with a floor of 1.
            // Example: 1000x800 with maxWidth 440 gives 800*440/1000 = 352.
            int height = Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth());
            scaled = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Example with maxSizeKb 50: quality tries 90, 80, 70 and so on, each replacing the
        // buffer. The loop stops at 10 even if the result is still over 51200 bytes.
        while (bytes.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = new File(path);
        // The result of mkdirs is not checked. If it fails, opening the stream throws, and the
        // exception is printed.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bytes.writeTo(out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes a smaller JPEG of each picture into RecordUtils.getCompressDir(), in order, and
     * hands their paths on. A picture that cannot be read is left out.
     */
    public void compressImage(List<String> paths, CompressCallBack callBack) {
        List<String> result = new ArrayList<>();
        if (paths != null) {
            String dir = RecordUtils.getCompressDir();
            for (int i = 0; i < paths.size(); i++) {
                Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i));
                if (bitmap == null) {
                    continue;
                }
                // The loop index is added to the timestamp so names stay distinct when several
                // files are written in the same millisecond.
                String outPath = dir + File.separator + System.currentTimeMillis() + "_" + i + ".jpg";
                compressSize(bitmap, outPath, COMPRESS_WIDTH, 50);
                // compressSize returns nothing, so the file's existence is the success test and a
                // failed write leaves the picture out.
                if (new File(outPath).exists()) {
                    result.add(outPath);
                }
            }
        }
        // The callback also runs when paths is null, receiving an empty list.
        if (callBack != null) {
            callBack.success(result);
        }
    }
}
