package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Folder clean-up, zipping and log writing. Deleting, zipping and bitmap saving are FileUtils'
 * own, under the names these callers use.
 */
public class FileUtil {

    /**
     * Empties the folder, keeping the folder itself.
     */
    public static boolean deleteFolderFile(File file) {
        return FileUtils.deleteFile(file, false);
    }

    /**
     * @param includeSelf also delete the folder itself
     */
    public static boolean deleteFolderFile(File file, boolean includeSelf) {
        return FileUtils.deleteFile(file, includeSelf);
    }

    /**
     * @param keepPath sub-folders whose name appears in this text are kept
     */
    public static boolean deleteFolderFile(File file, boolean includeSelf, String keepPath) {
        return FileUtils.deleteFile(file, includeSelf, keepPath);
    }

    /**
     * Zips the folder into zipPath and returns the zip's size in bytes (0 when none was made).
     */
    public static long zipFolder(String folderPath, String zipPath) throws Exception {
        return FileUtils.zipMachineFolder(folderPath, zipPath);
    }

    public static String saveBitmapInCache(Context context, String fileName, Bitmap bitmap, String saveDir) {
        return FileUtils.saveBitmap(context, fileName, bitmap, saveDir);
    }

    /**
     * Appends the text to dir/fileName, creating the folder and file when missing.
     */
    public static synchronized boolean input2File(String content, String dir, String fileName) {
        if (content == null || StringUtil.isEmpty(dir) || StringUtil.isEmpty(fileName)) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, fileName), true);
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the files directly in the folder whose names end with suffix, e.g. ".apk".
     */
    public static void deleteFolderSuffixFile(File folder, String suffix) {
        if (folder == null || !folder.isDirectory() || suffix == null) {
            return;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(suffix)) {
                file.delete();
            }
        }
    }

    /**
     * Deletes the files ending with suffix in the folder and all its sub-folders; other files
     * stay.
     */
    public static void deleteFolderSpFile(File folder, String suffix) {
        if (folder == null || !folder.exists() || suffix == null) {
            return;
        }
        if (folder.isFile()) {
            if (folder.getName().endsWith(suffix)) {
                folder.delete();
            }
            return;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFolderSpFile(file, suffix);
        }
    }
}
