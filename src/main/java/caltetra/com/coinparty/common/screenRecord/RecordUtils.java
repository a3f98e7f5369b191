/*
 * Builds the cache paths for stream snapshots and keeps the snapshot folder trimmed to a few
 * images. Every path starts from the app cache dir plus Constans.IMAGE_FILE_PATH. A "snapshots"
 * subfolder holds rolling record images, and "snapshots_fix" holds a fixed image; getSavePath
 * chooses between them. Trimming picks the oldest file by a timestamp parsed from its name
 * (getCreateTime), so every file in these folders must follow the expected naming pattern.
 */
package caltetra.com.coinparty.common.screenRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.FileUtil;

public class RecordUtils {
    public static String getCacheDir() {
        return ApplicationEntrance.getInstance().getCacheDir()
                .getAbsolutePath() + File.separator + Constans.IMAGE_FILE_PATH;
    }

    public static String getRecordDir(String path) {
        return path + File.separator + "snapshots";
    }

    public static String getCompressDir() {
        return ApplicationEntrance.getInstance().getCacheDir().getAbsolutePath()
                + File.separator + Constans.IMAGE_FILE_PATH
                + File.separator + Constans.IMAGE_FILE_PATH_COMPRESS;
    }

    public static String getFixDir(String path) {
        return path + File.separator + "snapshots_fix";
    }

    public static String getFixDir() {
        return getFixDir(getCacheDir());
    }

    public static String getRecordDir() {
        return getRecordDir(getCacheDir());
    }

    /**
     * The base folder is created first so that the two child mkdir calls have a parent. Only the
     * record and fix folders are emptied; other content under the base folder stays.
     */
    public static void deleteAllRecordPushImgs() {
        String cacheDir = getCacheDir();
        File fileNormalCache = new File(cacheDir);
        File fileRecordCache = new File(getRecordDir(cacheDir));
        File fileFixCache = new File(getFixDir(cacheDir));
        if (!fileNormalCache.exists())
            fileNormalCache.mkdir();
        if (!fileRecordCache.exists())
            fileRecordCache.mkdir();
        if (!fileFixCache.exists())
            fileFixCache.mkdir();

        FileUtil.deleteFolderFile(fileRecordCache, false);
        FileUtil.deleteFolderFile(fileFixCache, false);
    }

    /**
     * 删除最早文件返回参数表示是否删除成功
     */
    public static boolean checkDeleteOldRecord(File fileRecord, boolean isZego) {
        File[] fileImgs = fileRecord.listFiles();
        if (fileImgs != null && fileImgs.length > 3) {
            File file1 = fileImgs[0];
            long startLong = getCreateTime(file1, isZego);
            for (File temp : fileImgs) {
                long tempLong = getCreateTime(temp, isZego);
                if (startLong > tempLong) {
                    startLong = tempLong;
                    file1 = temp;
                }
            }
            file1.delete();
            return true;
        }

        return false;
    }

    //判断文件多于3个删除最早，返回其余的文件列表
    public static List<File> getPushRecord(boolean isZego) {
        File recordFile = new File(RecordUtils.getRecordDir());
        File[] files = recordFile.listFiles();
        List<File> fileList = new ArrayList<>();
        if (files != null && files.length > 3) {
            File startFile = files[0];
            long startLong = getCreateTime(startFile, isZego);
            for (File temp : files) {
                long tempLong = getCreateTime(temp, isZego);
                if (startLong > tempLong) {
                    startLong = tempLong;
                    startFile = temp;
                }
            }
            for (File temp : files) {
                if (temp != startFile) {
                    fileList.add(temp);
                }
            }
            startFile.delete();
        } else if (files != null) {
            for (File temp : files) {
                fileList.add(temp);
            }
        }
        return fileList;
    }

    /**
     * Zego names take the second "-" part; other names take the fourth "_" part. Everything from
     * the first dot is then dropped. Example: "a_b_c_123.jpg" gives "123.jpg", then 123. Too few
     * parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
     * NumberFormatException.
     */
    public static long getCreateTime(File file, boolean isZego) {
        String fileDate;
        if (isZego) {
            fileDate = file.getName().split("-")[1];
        } else {
            fileDate = file.getName().split("_")[3];
        }
        String data = fileDate.split("\\.")[0];
        return Long.parseLong(data);
    }

    public static String getSavePath(long index) {
        String savePath = RecordUtils.getCacheDir();
        // Only -1 selects the fix folder; every other value, including other negatives, selects
        // the record folder.
        if (index == -1) {
            return getFixDir(savePath);
        }else {
            return getRecordDir(savePath);
        }
    }

    public static int getFileChildSize(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a missing path or a non-directory, and this counts that as
        // zero.
        return files == null ? 0 : files.length;
    }

    /**
     * Returns at most one fix image, then up to three record images in listFiles order. That order
     * is not guaranteed to be sorted by name or time.
     */
    public static List<String> getAllImagePath() {
        List<String> paths = new ArrayList<>();
        String cacheDir = RecordUtils.getCacheDir();
        File fixDir = new File(RecordUtils.getFixDir(cacheDir));
        File recordDir = new File(RecordUtils.getRecordDir(cacheDir));
        File[] fixFiles = fixDir.listFiles();
        File[] recordFiles = recordDir.listFiles();
        if (fixFiles != null && fixFiles.length > 0) {
            paths.add(fixFiles[0].getAbsolutePath());
        }
        if (recordFiles != null && recordFiles.length > 0) {
            int min = Math.min(3, recordFiles.length);
            for (int i = 0; i < min; i++) {
                paths.add(recordFiles[i].getAbsolutePath());
            }
        }
        return paths;
    }

    public static List<String> getFixImagePath() {
        List<String> paths = new ArrayList<>();
        String cacheDir = RecordUtils.getCacheDir();
        File fixDir = new File(RecordUtils.getFixDir(cacheDir));
        File[] fixFiles = fixDir.listFiles();
        if(fixFiles != null && fixFiles.length > 0){
            // getCacheDir is built from an absolute path, so getPath here is absolute as well.
            paths.add(fixFiles[0].getPath());
        }
        return paths;
    }
}
