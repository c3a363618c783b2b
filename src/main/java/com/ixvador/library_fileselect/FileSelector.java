/*
 * Sets up a local file selection by writing its limits into the shared FileSelectorConfig
 * singleton, then opens FileManagementActivity at the configured root path. Each create call
 * resets that singleton, so setters must run after create and before startForResult, and a second
 * selector built at the same time overwrites the first one's settings. The result goes back
 * through the fragment if there is one, otherwise through the activity. With neither, the page
 * starts as a new task and no result comes back.
 */
package com.ixvador.library_fileselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixvador.library_fileselect.activity.FileManagementActivity;

/**
 * 选择本地文件：设置好类型、数量、大小等限制（写入 FileSelectorConfig）后打开文件管理页，
 * 从 Activity/Fragment 打开时以 requestCode 等结果。
 */
public class FileSelector {
    private final Activity activity;
    private final Fragment fragment;
    private final Context context;
    /**
     * Default request code is 1 unless requestCode() changes it; it is kept on this instance, not
     * in the config.
     */
    private int requestCode = 1;

    private FileSelector(Context context, Activity activity, Fragment fragment) {
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        // Clearing here drops every setting left from an earlier selection, so chained setters
        // always start from the defaults.
        FileSelectorConfig.getInstance().reset();
    }

    public static FileSelector create(Activity activity) {
        return new FileSelector(activity, activity, null);
    }

    public static FileSelector create(Fragment fragment) {
        // requireContext throws if the fragment is not attached yet, so this must be called once
        // the fragment has a host.
        return new FileSelector(fragment.requireContext(), null, fragment);
    }

    public static FileSelector create(Context context) {
        // A plain non-Activity context leaves activity null, so startForResult takes the new-task
        // branch and the caller gets no result.
        return new FileSelector(context, context instanceof Activity ? (Activity) context : null, null);
    }

    private FileSelectorConfig config() {
        return FileSelectorConfig.getInstance();
    }

    /**
     * Each setter writes straight into the singleton and returns this for chaining; setFileSize
     * works together with setIsGreater, and both sizes are in KB.
     */
    public FileSelector isChooseFile(boolean chooseFile) { config().chooseFile = chooseFile; return this; }
    public FileSelector setMaxNum(int maxNum) { config().maxNum = maxNum; return this; }
    public FileSelector setFileSize(double sizeKb) { config().fileSize = sizeKb; return this; }
    public FileSelector setIsGreater(boolean greater) { config().isGreater = greater; return this; }
    public FileSelector setTitle(String title) { config().title = title; return this; }
    public FileSelector setRootPath(String path) { config().rootPath = path; return this; }
    public FileSelector setFileFilter(String[] extensions) { config().fileFilter = extensions; return this; }
    public FileSelector setType(String type) { config().type = type; return this; }
    public FileSelector setRegex(String[] regex) { config().regex = regex; return this; }
    public FileSelector setMaxFileSize(double maxKb) { config().maxFileSize = maxKb; return this; }
    public FileSelector requestCode(int requestCode) { this.requestCode = requestCode; return this; }

    /** Opens the file page at the root path; the chosen files come back to requestCode. */
    public void startForResult() {
        Intent intent = new Intent(context, FileManagementActivity.class);
        intent.putExtra(FileManagementActivity.EXTRA_START_PATH, config().rootPath);
        intent.putExtra(FileManagementActivity.EXTRA_PATH_TYPE, "0");
        // The fragment is checked first so the result reaches the fragment's own onActivityResult
        // rather than its host activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and
            // startActivity here returns no result.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
