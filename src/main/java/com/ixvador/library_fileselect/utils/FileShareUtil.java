/*
 * Static helpers for a file browser that work on file paths. They share and open files through
 * content URIs; create, rename, move and delete entries; and copy a file into a public media
 * folder. Sharing and opening build each URI from the FileProvider authority
 * "<package>.fileprovider" and take a MIME type from the file extension. moveFiles and
 * saveToGallery both use getSafeTargetFile to avoid an existing name, and saveToGallery chains
 * safeCopyFile and notifyMediaScanner. No state is kept between calls.
 */
package com.ixvador.library_fileselect.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 文件分享
 */
public class FileShareUtil {
    private static final String TAG = "FileShareUtil";


    /**
     * 分享文件夹里面的文件
     */
    public static void shareFiles(Context context, List<String> filePaths) {
        if (filePaths == null || filePaths.isEmpty()) return;

        ArrayList<Uri> fileUriList = new ArrayList<>();
        String firstPath = null;

        for (String path : filePaths) {
            File file = new File(path);
            // Missing paths are skipped without notice, so fewer files can be shared than were
            // passed in. If none exist, nothing is launched.
            if (!file.exists()) continue;

            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths, and this method does not catch it.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            fileUriList.add(uri);
            // firstPath keeps the first existing path, which matches fileUriList.get(0), so the
            // single-file branch can take its name and MIME type.
            if (firstPath == null) firstPath = path;
        }

        if (fileUriList.isEmpty()) return;

        Intent shareIntent;
        // Two or more URIs need ACTION_SEND_MULTIPLE with a list extra. Exactly one URI uses
        // ACTION_SEND with a single stream extra.
        boolean isMultiple = fileUriList.size() > 1;

        if (isMultiple) {
            shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        } else {
            shareIntent = new Intent(Intent.ACTION_SEND);
        }

        if (isMultiple) {
            // A mixed batch gets the wildcard type, because no single MIME type describes every
            // file in it.
            shareIntent.setType("*/*");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUriList);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "分享了 " + fileUriList.size() + " 个文件");
        } else {
            String path = firstPath;
            File file = new File(path);
            shareIntent.setType(getSingleMimeType(path));

            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUriList.get(0));

            shareIntent.putExtra(Intent.EXTRA_TEXT, file.getName());
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                shareIntent.putExtra(Intent.EXTRA_TITLE, file.getName());
            }
        }

        // Lets the receiving app read the content URIs, which it could not open otherwise.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(shareIntent, "发送文件到...");
        // Starting an activity from a non-Activity context, such as the application context, needs
        // the new-task flag, or startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(chooser);
    }

    /**
     * 辅助方法：获取文件的标准 MIME Type
     */
    public static String getSingleMimeType(String filePath) {
        String type = null;
        // Uri.encode escapes spaces and similar characters before the extension lookup. For
        // example, "a b.PDF" becomes "a%20b.PDF", which yields "PDF", and that is looked up as
        // "pdf".
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.encode(filePath));
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        // 如果获取不到，兜底给个通用二进制流
        if (type == null || type.isEmpty()) {
            type = "application/octet-stream";
        }
        return type;
    }

    /**
     * 打开文件
     */
    public static void openFile(Context context, String filePath) {
        // filePath 是指文件的路径
        if (filePath == null || filePath.isEmpty()) return;

        File file = new File(filePath);
        if (!file.exists()) return;

        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String fileName = file.getName();
        int lastDot = fileName.lastIndexOf(".");
        String type = "*/*"; // 默认全匹配
        if (lastDot != -1) {
            String ext = fileName.substring(lastDot + 1).toLowerCase();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (mimeType != null) type = mimeType;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The flag is set whatever the context type. The chooser gets it too, because the chooser
        // is the intent actually started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        // The ClipData carries the same URI, so the read and write grant flags travel with the
        // intent through the chooser.
        intent.setClipData(ClipData.newRawUri(fileName, uri));
        // Any exception from building or starting the chooser is printed and swallowed, so callers
        // get no failure signal.
        try {
            Intent chooser = Intent.createChooser(intent, "使用以下应用打开");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 1. 创建文件夹
     *
     * @param parentDirPath 父目录的绝对路径
     * @param newFolderName 想要创建的新文件夹名称
     * @return 返回 true 表示创建成功，返回 false 表示失败 (文件夹已存在或没权限)
     */
    public static boolean createFolder(String parentDirPath, String newFolderName) {
        // Returns false rather than throwing on empty arguments. It returns true only when mkdirs
        // actually created the folder.
        if (TextUtils.isEmpty(parentDirPath) || TextUtils.isEmpty(newFolderName)) {
            return false;
        }

        File parentDir = new File(parentDirPath);
        if (!parentDir.exists() || !parentDir.isDirectory()) {
            return false;
        }

        // 拼接新文件夹的完整路径
        File newFolder = new File(parentDir, newFolderName);

        // 判断文件夹是否已经存在
        if (newFolder.exists()) {
            return false; // 已经存在同名的文件夹，防止误操作覆盖
        }

        // mkdirs() 不仅能创建一级，还能把不存在的多级父目录(如 a/b/c)一次性全建出来
        return newFolder.mkdirs();
    }

    /**
     * 2. 重命名文件或文件夹
     *
     * @param oldFilePath 原始文件的绝对路径
     * @param newFileName 新的文件名
     * @return 返回 true 表示重命名成功，返回 false 表示失败
     */
    public static boolean renameFile(String oldFilePath, String newFileName) {
        // A null oldFilePath throws NullPointerException here, before the checks below can return
        // false.
        File oldFile = new File(oldFilePath);

        // 判断原文件是否存在，以及新名字是否合法
        if (!oldFile.exists() || TextUtils.isEmpty(newFileName)) {
            return false;
        }

        // 获取父目录 (坑点注意：必须在同一个父目录下重命名，否则只是移动文件)
        File parentDir = oldFile.getParentFile();
        File newFile = new File(parentDir, newFileName);

        // 防呆设计：如果新名字已经存在，直接拒绝，防止两个文件发生碰撞吞文件
        if (newFile.exists()) {
            return false;
        }

        // 执行重命名
        return oldFile.renameTo(newFile);
    }

    /**
     * 3. 移动文件或文件夹
     *
     * @param oldFilePaths 源文件的绝对路径列表
     * @param newDirPath   目标文件夹的绝对路径
     */
    public static void moveFiles(List<String> oldFilePaths, String newDirPath) {
        File newDir = new File(newDirPath);

        // 目标文件夹不存在则先创建
        if (!newDir.exists()) {
            // The result of mkdirs is ignored. If creation fails, each later renameTo simply
            // returns false.
            newDir.mkdirs();
        }

        for (String oldPath : oldFilePaths) {
            File oldFile = new File(oldPath);

            // The source keeps its own name, and a clash is resolved through getSafeTargetFile.
            File targetFile = new File(newDir, oldFile.getName());

            // 解决重名冲突：如果目标文件夹里已经有同名文件了
            if (targetFile.exists()) {
                // 自动重命名，生成一个类似 "文件名_1.后缀" 的新名字
                targetFile = getSafeTargetFile(newDir, oldFile.getName());
            }

            final File finalTargetFile = targetFile;

            // 直接 rename，只要在同一个存储卷下，就是直接剪切
             oldFile.renameTo(finalTargetFile);
        }

    }

    /**
     * 核心优化方法：生成不冲突的目标文件
     * 例如："报告.pdf" 存在，则返回 "报告_1.pdf"，如果 "报告_1.pdf" 也存在，则返回 "报告_2.pdf"
     */
    private static File getSafeTargetFile(File dir, String fileName) {
        File targetFile = new File(dir, fileName);
        if (!targetFile.exists()) {
            return targetFile; // 没重名，直接返回
        }

        // 找到后缀名的位置
        int dotIndex = fileName.lastIndexOf(".");
        String namePart;
        String extPart = "";

        // dotIndex > 0 treats a leading dot as part of the name, so ".nomedia" becomes
        // ".nomedia_1" rather than "_1.nomedia".
        if (dotIndex > 0) {
            namePart = fileName.substring(0, dotIndex);
            extPart = fileName.substring(dotIndex); // 包含点号，例如 ".pdf"
        } else {
            namePart = fileName; // 没后缀的情况
        }

        int counter = 1;
        // 循环，直到找到一个目录下没有的名字为止
        while (targetFile.exists()) {
            String newName = namePart + "_" + counter + extPart;
            targetFile = new File(dir, newName);
            counter++;
        }

        return targetFile;
    }

    /**
     * 辅助方法：递归删除文件/文件夹
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        // 如果是文件夹，先进去遍历删内容
        if (fileOrDirectory.isDirectory()) {
            // listFiles returns null on an I/O error or missing permission. The children then stay
            // in place, and the final delete of the non-empty directory fails.
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Child results are ignored. Only the top-level delete is reported, and it is
                    // false if any child remained.
                    deleteRecursive(child);
                }
            }
        }
        // 空文件夹或文件，直接砍！
        return fileOrDirectory.delete();
    }

    /**
     * 供外部批量删除调用的方法
     * @param pathList 要删除的文件/文件夹路径列表
     * @return 是否全部删除成功
     */
    public static boolean deleteFiles(List<String> pathList) {
        // Null or empty input counts as failure.
        if (pathList == null || pathList.isEmpty()) return false;

        boolean allSuccess = true;
        for (String path : pathList) {
            File target = new File(path);

            // Paths that no longer exist are skipped and do not affect the result. A failure on
            // one path does not stop the others.
            if (target.exists()) {
                boolean deleted = deleteRecursive(target);
                if (!deleted) allSuccess = false;
            }
        }
        return allSuccess;
    }

    /**
     * 核心工具类：概括 相册/文件管理器 保存文件的逻辑
     * 将指定目录的下载文件复制并存入系统相册，并连带文件管理器原有逻辑
     *
     * @param context       上下文（需要刷新图库时传入）
     * @param sourceFilePath 源文件的绝对路径（如 /data/user/0/pkg/files/Download/xxx.jpg）
     * @return 是否保存成功或者找到了可用路径
     */
    public static boolean saveToGallery(Context context, String sourceFilePath) {
        if (sourceFilePath == null || sourceFilePath.isEmpty()) {
            return false;
        }

        File sourceFile = new File(sourceFilePath);
        if (!sourceFile.exists()) {
            LogUtils.e("FileShareUtil", "源文件不存在: " + sourceFilePath);
            return false;
        }

        String fileName = sourceFile.getName();
        String mimeType = getSingleMimeType(sourceFilePath);

        // 第二步：推断是否是相册媒体文件
        boolean isMediaFile = mimeType != null && (mimeType.startsWith("image/") || mimeType.startsWith("video/"));

        // 第三步：自动按照优先级定位高阶存储路径
        // 【优先一】：相册约定俗成的 Camera 专属文件夹
        // 【优先二】：系统 DCIM 根目录
        // 【优先三】：公共下载目录下的专属目录
        String[] targetPaths = {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/SampleApp"
        };

        // 第四步：尝试复制，如果受限，或者未成功，则向下自动兜底切换目录
        for (String baseDirPath : targetPaths) {
            // Directories are tried in order, and the first that exists or can be created and then
            // receives a complete copy wins. An exception in one directory moves on to the next.
            try {
                File baseDir = new File(baseDirPath);
                // 目录不存在且创建失败时，直接尝试下一个目录
                if (baseDir.exists() || baseDir.mkdirs()) {

                    // 生成防冲突的目标文件对象
                    File targetFile = getSafeTargetFile(baseDir, fileName);

                    // 尝试执行核心复制逻辑
                    boolean isSuccess = safeCopyFile(sourceFile, targetFile);

                    // 第五步：如果成功且属于视频或图像，执行媒体库刷新
                    if (isSuccess) {
                        // The source is copied, not moved; it stays at sourceFilePath.
                        LogUtils.d("FileShareUtil", "文件移动成功: " + targetFile.getAbsolutePath());
                        if (isMediaFile) {
                            notifyMediaScanner(context, targetFile, mimeType);
                        }
                        return true; // 任务完成，立即返回
                    }
                }
            } catch (Exception e) {
                LogUtils.e("FileShareUtil", "移动到 " + baseDirPath + " 失败: " + e.getMessage());
                // 不终止循环，不抛出异常，继续试探下一个目录
            }
        }

        // Reached only when every candidate directory failed.
        return false;

    }

    /**
     * 安全的文件复制实现（读取流）
     */
    private static boolean safeCopyFile(File source, File target) {
        // Opening the output stream truncates an existing target. saveToGallery therefore passes a
        // free name from getSafeTargetFile.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            // Copies in 8192-byte chunks. read returns -1 at end of stream, and only length bytes
            // of the last partial chunk are written.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            // Success also needs equal lengths. For example, a 10000-byte source is written as
            // 8192 + 1808 bytes and passes the check.
            out.flush();

            // 验证复制是否成功
            return target.exists() && target.length() == source.length();
        } catch (Exception e) {
            LogUtils.e("FileShareUtil", "拷贝过程中发生 IO 异常: " + e.getMessage());
            // Try-with-resources has already closed both streams before this block runs. The
            // partial target is then deleted so no truncated copy is left behind.
            if (target.exists()) {
                //noinspection ResultOfMethodCallIgnored
                target.delete(); // 拷贝失败则及时清理残缺文件
            }
            return false;
        }
    }

    /**
     * 辅助方法：通知图库更新扫描
     */
    private static void notifyMediaScanner(Context context, File file, String mimeType) {
        try {
            // scanFile adds the copied file to the media store with the given MIME type, and the
            // callback only logs the result.
            MediaScannerConnection.scanFile(context,
                    new String[]{file.getAbsolutePath()},
                    new String[]{mimeType},
                    (path, uri) -> LogUtils.d("FileShareUtil", "图库扫描完成: " + path));

            // 兼容老版本刷新广播
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            LogUtils.e("FileShareUtil", "刷新图库异常: " + e.getMessage());
        }
    }
}
