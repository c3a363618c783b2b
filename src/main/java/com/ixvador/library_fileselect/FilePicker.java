/*
 * A builder that collects a start directory and a request code; start then opens
 * FileManagementActivity with that directory and a path type of "0". Every other setter returns
 * the builder without storing its argument, so chains written with any of these option names
 * compile and have no effect. The three factories are interchangeable, as are the five start-path
 * setters and the two request-code setters.
 */
package com.ixvador.library_fileselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvador.library_fileselect.activity.FileManagementActivity;

/**
 * 选择本地文件上传：打开 FileManagementActivity（本地文件管理，选中后由它按账号的类型和大小限制加入上传队列），
 * 从 Activity 打开时用 requestCode（缺省 1）等结果。
 * 各页面的构建写法不同；起始目录和 requestCode 之外的选项（数量、大小、类型、标题……）由文件管理页自己决定，这里只接收。
 */
public class FilePicker {

    /**
     * If this is an Activity, start can deliver a result under requestCode; any other context
     * opens the page in a new task with no result.
     */
    private final Context context;
    private String startPath;
    /**
     * Defaults to 1 when no request-code setter is called; if several are called, the last one
     * wins.
     */
    private int requestCode = 1;

    private FilePicker(Context context) {
        this.context = context;
    }

    /**
     * with, from and create each return a fresh builder, so settings never carry over from one
     * picker to the next.
     */
    public static FilePicker with(Context context) { return new FilePicker(context); }
    public static FilePicker from(Context context) { return new FilePicker(context); }
    public static FilePicker create(Context context) { return new FilePicker(context); }

    /**
     * All five path setters write the same field and the last call wins; null is passed on
     * unchanged as the extra.
     */
    public FilePicker setStartPath(String path) { startPath = path; return this; }
    public FilePicker setRootDir(String path) { startPath = path; return this; }
    public FilePicker rootPath(String path) { startPath = path; return this; }
    public FilePicker startPath(String path) { startPath = path; return this; }
    public FilePicker initialDirectory(String path) { startPath = path; return this; }

    public FilePicker setRequestCode(int code) { requestCode = code; return this; }
    public FilePicker requestCode(int code) { requestCode = code; return this; }

    /**
     * From here on, every setter drops its argument; for example, setMaxCount(9) has the same
     * effect as not calling it at all.
     */
    public FilePicker setMultiMode(boolean b) { return this; }
    public FilePicker setMultiSelect(boolean b) { return this; }
    public FilePicker multiSelect(boolean b) { return this; }
    public FilePicker multiple(boolean b) { return this; }
    public FilePicker setFilterEnabled(boolean b) { return this; }
    public FilePicker filterInvalid(boolean b) { return this; }
    public FilePicker setChooseFile(boolean b) { return this; }
    public FilePicker setShowCamera(boolean b) { return this; }
    public FilePicker isCamera(boolean b) { return this; }
    public FilePicker setShowImage(boolean b) { return this; }
    public FilePicker setShowHidden(boolean b) { return this; }
    public FilePicker showHidden(boolean b) { return this; }
    public FilePicker showFolders(boolean b) { return this; }
    public FilePicker setFolderMode(boolean b) { return this; }
    public FilePicker allowFolder(boolean b) { return this; }
    public FilePicker excludeTypes(boolean b) { return this; }
    public FilePicker compress(boolean b) { return this; }
    public FilePicker setDragSelect(boolean b) { return this; }

    public FilePicker setMaxNum(int n) { return this; }
    public FilePicker setMaxCount(int n) { return this; }
    public FilePicker maxCount(int n) { return this; }
    public FilePicker selectionMode(int mode) { return this; }

    public FilePicker setFileSize(double size) { return this; }
    public FilePicker setMaxFileSize(double size) { return this; }
    public FilePicker maxFileSize(double size) { return this; }
    public FilePicker maxSize(double size) { return this; }
    public FilePicker sizeLimit(double size) { return this; }
    public FilePicker setSizeLimit(double size) { return this; }
    public FilePicker setScale(double scale) { return this; }
    public FilePicker aspectRatio(double ratio) { return this; }

    public FilePicker setTitle(String title) { return this; }
    public FilePicker title(String title) { return this; }
    public FilePicker setSource(String source) { return this; }
    public FilePicker source(String source) { return this; }
    public FilePicker setDirName(String name) { return this; }
    public FilePicker setResultKey(String key) { return this; }
    public FilePicker setModule(String module) { return this; }
    public FilePicker tag(String tag) { return this; }

    public FilePicker setFileTypes(String[] types) { return this; }
    public FilePicker fileTypes(String[] types) { return this; }
    public FilePicker invalidTypes(String[] types) { return this; }
    public FilePicker setExcludeFiles(String[] names) { return this; }
    public FilePicker selectedPaths(String[] paths) { return this; }

    public void start() {
        Intent intent = new Intent(context, FileManagementActivity.class);
        intent.putExtra(FileManagementActivity.EXTRA_START_PATH, startPath);
        // No setter changes this value, so every launch from this builder sends "0".
        intent.putExtra(FileManagementActivity.EXTRA_PATH_TYPE, "0");
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Starting an activity from a non-Activity context, such as the Application, needs
            // FLAG_ACTIVITY_NEW_TASK; without it the call throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
