/*
 * Wraps android.util.Log so that output depends on the isLog switch, and manages per-user, per-day
 * log folders in app storage. Folders are named from the user id and a yyyyMMdd date under
 * getLogFileDir, and getLogFileName and getLogDirDay build those names. checkUploadCmdLog zips
 * yesterday's folder, re-zips after pruning if the zip exceeds 10 MB, and uploads it through
 * OSSUploadUtils. When yesterday's log is missing, it prunes the log directory instead.
 * uploadCmdFile does the same for today's folder without deleting it. All upload work runs off the
 * calling thread.
 */
package caltetra.com.coinparty.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Log {
    /**
     * 是否输出日志
     */
    public static boolean isLog = Constans.isDebug;
    public static final String TAG = Log.class.getSimpleName();
    /**
     * 存储在本地的日志级别
     */
    public final static int LEAVEL = android.util.Log.ERROR;

    /**
     * Both v overloads write through android.util.Log.e, so verbose messages appear at error
     * level.
     */
    public static void v(String tag, String msg) {
        if (isLog) {
            android.util.Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (isLog) {
            android.util.Log.e(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if (isLog) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isLog) {
            android.util.Log.d(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (isLog) {
            android.util.Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isLog) {
            android.util.Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (isLog) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (isLog) {
            android.util.Log.i(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (isLog) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isLog) {
            android.util.Log.w(tag, msg, tr);
        }
    }


    public static void checkUploadCmdLog(){
        // Subtracts 86,400,000 ms (24 hours) from now to get yesterday's yyyyMMdd string.
        String lastDateStr = DateUtils.getDateToString(System.currentTimeMillis() - 1000 * 60 * 60 * 24, "yyyyMMdd"); // "20180101"
        String baseFileName = UserUtils.getUserId(ApplicationEntrance.getInstance()) + "_" + lastDateStr;// 12345_20180101
        final String fileName = baseFileName + ".txt";// 12345_20180101.txt

        // With user id 12345 this checks getLogFileDir() + "12345_<yesterday>/" +
        // "12345_<yesterday>.txt", because getLogDirDay treats a non-empty argument as the folder
        // name.
        File logFile = new File(getLogDirDay(baseFileName)+fileName);
        if(logFile.exists() && logFile.isFile()){//存在昨天的日志文件 则及时打包上传
            // Zipping and uploading run on a new thread so file I/O stays off the caller's thread.
            new Thread(){
                @Override
                public void run() {
                    String logPath = Constans.UPLOAD_LOG_DIR + lastDateStr + "/";
                    // 创建OSS帮助类
                    OSSUploadUtils ossUploadUtils = new OSSUploadUtils(ApplicationEntrance.getInstance(), logPath);
                    try {
                        String logFileDir = getLogFileDir();//文件存放目录
                        // getLogFileName gives "<id>_<yesterday>.txt" and getZipName turns it into
                        // the matching .zip name.
                        String zipName = Log.getZipName(Log.getLogFileName(false,false, lastDateStr));//压缩文件名称 如 12345_20180413.zip

                        // 压缩原始文件
                        long fileLen = FileUtil.zipFolder(logFileDir + baseFileName + File.separator,logFileDir +  zipName);
                        // Integer division rounds down to whole megabytes, so a 10.9 MB zip gives
                        // 10 and is kept, while 11 MB or more triggers the prune and re-zip.
                        if(fileLen/1024/1024 > 10){//该日志压缩文件大小超过10M 则删除其它日志后重新压缩
                            String fileCurPath = Log.getLogDirDay(null)+fileName;
                            FileUtil.deleteFolderFile(new File(logFileDir), true ,fileCurPath);//将目录下其它日志文件删除 仅保留当前
                            FileUtil.zipFolder( logFileDir + baseFileName + File.separator,logFileDir +  zipName);
                        }

                        // The two true flags are passed to OSSUploadUtils.upload as the
                        // isUploadDel and isContainCurFile values described on zipAndUploadFile.
                        ossUploadUtils.upload(logFileDir + zipName, zipName, true, true);//true 上传完成后删除之前目录
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }else {//不存在前一天的日志  清除存在多天的
            // Cleanup branch: with no log from yesterday, old folders are only pruned, not
            // uploaded.
            File fileLogDir = new File(getLogFileDir());
            // Pruning starts only when the directory holds more than five entries, for example six
            // day folders.
            if(fileLogDir.exists() && fileLogDir.isDirectory() && fileLogDir.listFiles() != null && fileLogDir.listFiles().length > 5 ){//目录下超过5项时 除当天外全部删除
                new Thread(){
                    @Override
                    public void run() {
                        // Today's folder name, "<id>_<today>", is the entry passed as the one to
                        // keep.
                        String todayStr = DateUtils.getDateToString(System.currentTimeMillis(), "yyyyMMdd"); // "20180101"
                        String baseFileName = UserUtils.getUserId(ApplicationEntrance.getInstance()) + "_" + todayStr;// 12345_20180101
                        String fileCurPath = baseFileName;
                        FileUtil.deleteFolderFile(fileLogDir, true , fileCurPath);//将目录下其它日志文件删除 仅保留当前
                    }
                }.start();
            }
        }
    }

    /**
     * Uploads today's log folder on demand on a background thread.
     */
    public static void uploadCmdFile(){
        new Thread(){
            @Override
            public void run() {
                String dateStr = DateUtils.getDateToString(System.currentTimeMillis(), "yyyyMMdd"); // "20180412"
                String baseFileName = UserUtils.getUserId(ApplicationEntrance.getInstance()) + "_" + dateStr;// 12345_20180412
                String logPath = Constans.UPLOAD_LOG_DIR + dateStr + "/";
                // 创建OSS帮助类
                OSSUploadUtils ossUploadUtils = new OSSUploadUtils(ApplicationEntrance.getInstance(), logPath);
                try {
                    String logFileDir = getLogFileDir();
                    String zipName = getZipName(Log.getLogFileName(false,false, null));//12345_20180413.zip
                    // 压缩原始文件
                    long fileLen = FileUtil.zipFolder(logFileDir + baseFileName + File.separator,logFileDir +  zipName);
                    // The same whole-megabyte threshold as checkUploadCmdLog; here the kept path
                    // is today's folder from getLogDirDay(null).
                    if(fileLen/1024/1024 > 10){//该日志压缩文件大小超过10M 则删除其它日志后重新压缩
                        String fileCurPath = getLogDirDay(null);
                        FileUtil.deleteFolderFile(new File(logFileDir), true ,fileCurPath);//将目录下其它日志文件删除 仅保留当前
                        FileUtil.zipFolder( logFileDir + baseFileName + File.separator,logFileDir +  zipName);
                    }

                    // The flags are false here so today's files stay in place after upload.
                    ossUploadUtils.upload(logFileDir + zipName, zipName, false, false);// false不删除原始文件
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    /**
     *  上传目录 logDir 下的文件 fileName
     * @param ossUploadUtils    oss上传工具
     * @param logDirPath    日志全路径目录
     * @param fileName  日志文件名称 如 12345_20180413.txt
     * @param isUploadDel      上传后是否删除原始日志文件
     * @param isContainCurFile  压缩文件时是否包括当天的文件保存
     */
    private static void zipAndUploadFile(final OSSUploadUtils ossUploadUtils, final String logDirPath, final String fileName,final boolean isUploadDel, final boolean isContainCurFile) {
        // Compresses one file on the computation scheduler, resolves the zip's absolute path and
        // uploads it in onNext; errors reach the empty onError, so a failed compression is not
        // reported.
        Observable.just(logDirPath).subscribeOn(Schedulers.computation()).map(new Func1<String, String>() {
            @Override
            public String call(String logPath) {
                long startMills = System.currentTimeMillis();
                // 压缩原始文件
                compressFile(logDirPath, fileName);
                Log.e(TAG, "压缩时长   " + (System.currentTimeMillis() - startMills));
                // The zip sits next to the source file, with .txt replaced by .zip.
                return logDirPath +  getZipName(fileName);
            }
        }).map(new Func1<String, String>() {
            @Override
            public String call(String localFilePath) {
                File logFile = new File(localFilePath);
                return logFile.getAbsolutePath();
            }
        }).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String zipPath) {
                // The upload is skipped only if the zip path is empty.
                if (!TextUtils.isEmpty(zipPath)) {
                    ossUploadUtils.upload(zipPath, getZipName(fileName), isUploadDel, isContainCurFile);// false不删除原始文件 。true删除原始文件
                }
            }
        });
    }

    /**
     * String.replace changes every ".txt" in the name, for example "12345_x.txt" becomes
     * "12345_x.zip".
     */
    private static String getZipName(String fileName){
        return fileName.replace(".txt",".zip");
    }

    /**
     * Creates the directory if needed and deletes any earlier zip of the same name, so each run
     * writes a fresh archive with a single entry.
     */
    private static void compressFile(String logDir, String fileName) {
        File logFile = new File(logDir+ getZipName(fileName));//名称
        File logFileDir = new File(logDir);//目录
        if (!logFileDir.exists()){
            logFileDir.mkdirs();
        }
        if (logFile.exists()){//删除原始日志压缩文件
            logFile.delete();
        }
        try {
            // The CRC32 wrapper computes a checksum of the bytes written to the file.
            ZipOutputStream zipOutputStream = new ZipOutputStream(
                    new CheckedOutputStream(
                            new FileOutputStream(logFile),new CRC32()
                    )
            );
            zip(zipOutputStream,fileName
                    , new File(logDir+fileName));
            zipOutputStream.flush();
            zipOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void zip(ZipOutputStream out,String fileName,File logFile) throws IOException {
        // The entry uses the bare file name, so the archive holds no folder structure.
        out.putNextEntry(new ZipEntry(fileName));
        FileInputStream fileIS = new FileInputStream(logFile);
        byte[] buffer = new byte[1024];// 1kb
        int len = 0;
        // Copies in 1024-byte chunks until read returns -1 at end of file; only len bytes of each
        // chunk are written.
        while (-1!=(len= fileIS.read(buffer))){
            out.write(buffer,0,len);
        }
        out.flush();
        fileIS.close();
    }

    /**
     * 获取log日志文件存放的目录
     * @return log日志文件存放的目录
     */
    public static String getLogFileDir() {
        // Prefers the cache directory and falls back to the files directory; if both are null the
        // method returns an empty string.
        File logFileDirectory = ApplicationEntrance.getInstance().getCacheDir();
        if (logFileDirectory == null) {
            logFileDirectory = ApplicationEntrance.getInstance().getFilesDir();
        }
        if (logFileDirectory != null) {
            return logFileDirectory.getAbsolutePath()+File.separator+ Constans.LOG_FILE_PATH;
        } else {
            return "";
        }
    }

    /**
     * 获取log日志文件存放当前日期分目录
     * @return log日志文件存放的当前日期分目录
     */
    public static String getLogDirDay(String lastDateStr) {
        // An empty argument gives today's "<id>_<today>/" folder; otherwise the argument itself is
        // used as the folder name, so callers pass "<id>_<date>" rather than a bare date.
        if(StringUtil.isEmpty(lastDateStr)){
            return getLogFileDir() + getLogFileName(true,false,null);
        }else {
            return getLogFileDir() + lastDateStr+File.separator;
        }
    }

    /**
     * isOnlyDir gives "<id>_<date>/", otherwise isAdd chooses "<id>_<date>_conn.txt" over
     * "<id>_<date>.txt"; an empty date defaults to today in yyyyMMdd form.
     */
    public static String getLogFileName( boolean isOnlyDir,boolean isAdd, String lastDateStr){
        if(StringUtil.isEmpty(lastDateStr)){
            lastDateStr = DateUtils.yyyyMMddFormat.format(new Date()); // "20180412"
        }
        String userID = UserUtils.getUserId(ApplicationEntrance.getInstance());
        if(isOnlyDir){
            return userID+ "_"+lastDateStr + File.separator;
        }else {
            if(isAdd){
               return userID+ "_"+lastDateStr+"_conn.txt";
            }else {
               return userID+ "_"+lastDateStr + ".txt";
            }
        }
    }
}
