package com.ixvador.FM_Module.dialog;

import android.content.Context;

import com.ixvador.widget.dialog.IOSDialog;

/**
 * The "edit by scanning" choice of the upload menu: a centred notice that files are edited from
 * the web page on a computer, after scanning its code with the app's scanner.
 */
public class showEditScanDialog {
    private IOSDialog dialog;

    public showEditScanDialog() {
    }

    public showEditScanDialog(Context context) {
        dialog = create(context);
    }

    public showEditScanDialog builder() {
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void CenterDialog(Context context) {
        dialog = create(context);
        dialog.show();
    }

    private static IOSDialog create(Context context) {
        return new IOSDialog(context).builder()
                .setTitle("编辑扫码")
                .setMsg("请在电脑上打开网页版，用扫一扫扫描页面上的二维码后编辑文件")
                .setPositiveButton("知道了", null);
    }
}
