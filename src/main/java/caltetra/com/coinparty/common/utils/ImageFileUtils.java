package caltetra.com.coinparty.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;

public class ImageFileUtils {

    /**
     * A file path for a picked image: a file uri's path, the media store's path of a content uri,
     * or else a copy of the content in the cache dir. Null when none can be had.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (!StringUtil.isEmpty(path) && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            String dir = FileUtils.getDiskCacheDir(context);
            String name = "pick_" + System.currentTimeMillis() + ".jpg";
            if (FileUtils.saveTheFile(inputStream, dir, name)) {
                return dir + File.separator + name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
