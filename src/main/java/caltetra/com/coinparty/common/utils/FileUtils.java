/*
 * Small file-system helpers for deleting directory trees, saving bitmaps, zipping folders, copying
 * streams to files and reading text. Deletion and zipping both recurse through directories.
 * deleteFile keeps going after a failed delete, and zipMachineFiles adds one entry per file. Most
 * methods print exceptions and return false, null or an empty result, while zipMachineFolder and
 * zipMachineFiles pass exceptions to the caller.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件处理
 */
public class FileUtils {


    public static final String URL_IMAGE_COMPRESS = "img_compress";

    public static boolean deleteFile(File file) {
        return deleteFile(file, false);
    }

    public static boolean deleteFile(File file, boolean includeFile) {
        return deleteFile(file, includeFile, null);
    }
    /**
     *
     * @param includeFile 包含所在文件夹
     * @param folderBlackList 非空时, 名字包含在其中的子目录不删除
     */
    public static boolean deleteFile(File file, boolean includeFile, String folderBlackList) {
        // Starts true and turns false on any failed delete while the loop keeps going, so it
        // reports whether every attempt succeeded; a null or missing file counts as success.
        boolean allDelete = true;

        if (file == null || !file.exists()) {
            return allDelete;
        }

        if (!file.isDirectory() && includeFile) {
            return file.delete();
        }

        // An empty directory is removed here when includeFile is set; a non-empty one falls
        // through to the loop, which removes its contents.
        if (file.listFiles().length == 0 && includeFile) {
            return file.delete();
        }

        try {
            for (File item : file.listFiles()) {
                if(item.isDirectory())
                {
                    // 名单中包含的目录跳过
                    if(!TextUtils.isEmpty(folderBlackList) && folderBlackList.contains(item.getName()))
                    {
                        continue;
                    }

                    // Empty subfolders are deleted even when includeFile is false; non-empty ones
                    // recurse with the same flag and list.
                    if (item.listFiles().length == 0) {
                        if (item.delete()) {
                            //delete success,do nothing.
                        } else {
                            allDelete = false;
                        }
                    } else {
                        if (!deleteFile(item, includeFile,folderBlackList)) {
                            allDelete = false;
                        }
                    }
                }
                else
                {
                    if (item.delete()) {
                        //delete success,do nothing.
                    } else {
                        allDelete = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception stops the loop and returns false; items already deleted stay deleted.
            return false;
        }

        return allDelete;
    }

    /**
     * 保存bitmap
     *
     * @param context  上下文对象
     * @param filename 文件名
     * @param bitmap   bitmap data
     */
    public static String saveBitmap(Context context, String filename, Bitmap bitmap, String saveFileDir) {
        String filePath;
        // An empty saveFileDir uses getDiskCacheDir, and an existing directory gets filename
        // appended. Any other value, including a path that does not exist yet, is used as the
        // whole file path, and filename is ignored.
        if (TextUtils.isEmpty(saveFileDir)) {
            filePath = getDiskCacheDir(context) + File.separator + filename;
        }
        // 把文件放到指定的文件夹中
        else {
            if (new File(saveFileDir).isDirectory()) {
                filePath = saveFileDir + File.separator + filename;
            }
            // 如果指定的不是文件夹, 则直接作为文件路径
            else {
                filePath = saveFileDir;
            }
        }

        try {
            // The parent directory must already exist; otherwise FileOutputStream throws
            // FileNotFoundException, an IOException, and null is returned.
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(filePath));
            try {
                // The output is always JPEG at quality 90, whatever the file name. filePath is
                // returned once writing and closing raise no IOException, whatever compress
                // returns.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream);
                bufferedOutputStream.flush();
            } finally {
                bufferedOutputStream.close();
            }
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getDiskCacheDir(Context context) {
        String cachePath;
        // && binds tighter than ||, so the internal cache is used when external storage is both
        // unmounted and removable, or whenever getExternalCacheDir returns null.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()
                || context.getExternalCacheDir() == null) {
            cachePath = context.getCacheDir().getPath();
        } else {
            cachePath = context.getExternalCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * 压缩整个文件夹中的所有文件，生成指定名称的zip压缩包
     * @param filepath 文件所在目录
     * @param zippath 压缩后zip文件名称
     * @return 如果文件找到则返回zip文件的大小, 失败情况下返回0
     */
    public static long zipMachineFolder(String filepath, String zippath) throws Exception
    {
        ZipOutputStream out=new ZipOutputStream(new FileOutputStream(zippath));
        try {
            File file=new File(filepath);
            // Each file's entry is named only by its own name, so zipping folder /a/b holding
            // c.txt and d/e.txt gives entries c.txt and e.txt.
            zipMachineFiles(file.getParent()+File.separator, file.getName(),out);
            out.finish();
        } finally {
            out.close();
        }
        // Returns the size of the written zip after the stream is closed, or 0 when no regular
        // file exists at zippath.
        File outputFile = new File(zippath);
        if(outputFile.exists() && outputFile.isFile())
        {
            return outputFile.length()    ;
        }
        return 0L;
    }
    // 压缩文件
    private static void zipMachineFiles(String folderPath, String filePath, ZipOutputStream zipOutputSteam) throws Exception
    {
        if(zipOutputSteam==null)
            return;
        File file=new File(folderPath+filePath);
        // The entry is opened before the copy and closed only after it finishes; the input stream
        // is closed in finally even if writing fails.
        if(file.isFile()){
            ZipEntry zipEntry =  new ZipEntry(filePath);
            FileInputStream inputStream=new FileInputStream(file);
            try {
                zipOutputSteam.putNextEntry(zipEntry);
                int len;
                byte[] buffer = new byte[4096];
                while((len=inputStream.read(buffer)) != -1)
                {
                    zipOutputSteam.write(buffer, 0, len);
                }
            } finally {
                inputStream.close();
            }
            zipOutputSteam.closeEntry();
        }
        else
        {
            //文件夹
            String fileList[] = file.list();
            //没有子文件和压缩
            if (fileList.length <= 0)
            {
                // A trailing separator marks the entry as a directory, so an empty folder still
                // appears in the archive under its own name.
                ZipEntry zipEntry =  new ZipEntry(filePath+File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            //子文件和递归
            for (int i = 0; i < fileList.length; i++)
            {
                zipMachineFiles(folderPath+filePath+"/", fileList[i],zipOutputSteam);
            }
        }
    }

    public static String getFolderPath(Context mContext, String uniqueName) {
        // Points into the app's internal cache and ends with a separator; the folder is not
        // created here.
        final String cachePath = mContext.getApplicationContext().getCacheDir().getAbsolutePath();
        return cachePath + File.separator + uniqueName + File.separator;
    }

    public static boolean saveTheFile(InputStream inputStream, String savePath, String filename) {
        if (inputStream == null || TextUtils.isEmpty(savePath))
            return false;

        FileOutputStream fo = null;
        File dir = new File(savePath);
        if (!dir.exists()) {
            // Missing folders are created; if that fails, opening the output throws and the method
            // returns false.
            dir.mkdirs();
        }
        try {
            fo = new FileOutputStream(new File(dir, filename));
            byte[] buf = new byte[4 * 1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                fo.write(buf, 0, len);
            }
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                // Both streams are closed only when the output file was opened, so on success the
                // caller's inputStream is closed here too.
                if (fo != null) {
                    inputStream.close();
                    fo.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 从文件从读取文本
     */
    public static String readFile2Str(String filePath) {
        StringBuilder result  = new StringBuilder();

        BufferedReader reader = null;
        String line           = "";

        // 获取文件
        File file = new File(filePath);
        try {
            if (file.exists()) {
                // 从文件中读取文本
                reader = new BufferedReader(new FileReader(file));
                // readLine drops line terminators and lines are joined without separators, so a
                // file with lines a and b reads as "ab". A missing file gives an empty string, and
                // a read error keeps what was read so far.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    /**
     * 判断文件是否存在
     */
    public static boolean checkFileExits(String fileName) {
        return new File(fileName).exists();
    }

}
