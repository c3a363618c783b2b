/*
 * Shows a bottom-sheet menu of five actions and reports the tapped one to an
 * OnFeiMaoUploadCompleted listener as a code from 1 to 5. The first two actions also request
 * upload credentials through RequestUtils.bfupV1 and store uid, token and url in SpUtils. A failed
 * request shows a toast; for code 40001 it shows an IOSDialog that can open BindPhoneActivity.
 * BottomDialog must run before setStatusBarColorIfPossible, because both use the dialog it
 * creates.
 */
package com.ixvador.FM_Module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.R;
import com.ixvador.interfaces.OnFeiMaoUploadCompleted;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.BfupBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.gyf.immersionbar.ImmersionBar;

public class FeiMaoUploadDialog {
    /**
     * Created anew by each BottomDialog call; the click listeners and setStatusBarColorIfPossible
     * act on whichever dialog is current.
     */
    private Dialog dialog;
    private View view;

    private int type;

    /**
     * Held as a field so that its own button listeners can dismiss it after the builder chain has
     * returned.
     */
    private IOSDialog mDialog;

    /**
     * Receives the codes 1 to 5 from the menu; it must be non-null, because every action item
     * calls it without a check.
     */
    private final OnFeiMaoUploadCompleted mOnFeiMaoUploadCompleted;

    public FeiMaoUploadDialog(OnFeiMaoUploadCompleted mOnFeiMaoUploadCompleted) {
        this.mOnFeiMaoUploadCompleted = mOnFeiMaoUploadCompleted;
    }

    private CustomDialog dialog1;

    /**
     * The context must be an Activity, since it is cast for ImmersionBar; any other Context throws
     * ClassCastException.
     */
    public void BottomDialog(Context context) {
        dialog = new Dialog(context, R.style.DialogTheme1);
        view = View.inflate(context, R.layout.cloud_saoyisao_dialog, null);
        ImmersionBar.with((Activity) context)
                .navigationBarColor(R.color.white)
                .init();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Bottom gravity, full width and wrap-content height anchor the dialog to the screen
        // bottom as a sheet.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This needs the dialog field assigned above, so it cannot move before the dialog is
        // created.
        setStatusBarColorIfPossible(R.color.white);
        dialog.show();

        LinearLayout llUpdateImg = view.findViewById(R.id.llUpdateImg);
        LinearLayout llUpdate = view.findViewById(R.id.llUpdate);
        LinearLayout llEdit = view.findViewById(R.id.llEdit);
        LinearLayout llScan = view.findViewById(R.id.llScan);
        LinearLayout llCreateFold = view.findViewById(R.id.llCreateFold);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        // Codes 1 and 2 start a token request, and codes 3 to 5 only report. The request is
        // asynchronous, so uploadClick runs before any new token reaches SpUtils.
        llUpdateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getUploadToken(type, context);
                mOnFeiMaoUploadCompleted.uploadClick(1);
            }
        });
        llUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getUploadToken(type, context);
                mOnFeiMaoUploadCompleted.uploadClick(2);
            }
        });
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mOnFeiMaoUploadCompleted.uploadClick(3);
            }
        });
        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mOnFeiMaoUploadCompleted.uploadClick(4);
            }
        });
        llCreateFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mOnFeiMaoUploadCompleted.uploadClick(5);
            }
        });
        // Closing only dismisses and reports nothing to the listener.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getUploadToken(int type, final Context context) {
        // MyObserver is built with the same context and receives the bfupV1 result.
        RequestUtils.bfupV1(context, new MyObserver<BfupBean>(context) {

            @Override
            public void onSuccess(BaseResponse<BfupBean> baseResponse) {
                // With null data nothing is written, so values from an earlier fetch stay in
                // SpUtils.
                if (baseResponse.getData() != null) {
                    SpUtils.put(context, "upuid", baseResponse.getData().getUpuid());
                    SpUtils.put(context, "uptoken", baseResponse.getData().getUptoken());
                    SpUtils.put(context, "upurl", baseResponse.getData().getUpurl());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Codes 203, 205, 405, 406, 0 and 3 show the server's message as a toast; a code
                // of 205, for example, becomes "205" and matches.
                if (String.valueOf(code).equals("203") || String.valueOf(code).equals("205") || String.valueOf(code).equals("405") || String.valueOf(code).equals("406") || String.valueOf(code).equals("0") || String.valueOf(code).equals("3")) {
                    TToast.show(msg);
                }
                // Code 40001 asks the user to bind a phone: cancel only closes, and the positive
                // button opens BindPhoneActivity. Every code other than 40001 reaches the generic
                // network toast.
                if ("40001".equals(String.valueOf(code))) {
                    mDialog = new IOSDialog(context).builder();
                    mDialog.setGone()
                            .setTitle("提示")
                            .setMsg(msg)
                            .setNegativeButton("取消", R.color.txt_fm_theme, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mDialog.dismiss();
                                }
                            }).setPositiveButton("去绑定", R.color.txt_fm_theme, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // BindPhoneActivity starts from the context passed to getUploadToken,
                            // before the dialog is dismissed.
                            context.startActivity(new Intent(context, BindPhoneActivity.class));
                            mDialog.dismiss();
                        }
                    }).show();
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }
        });
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColorIfPossible(int color) {
        // Status bar colouring needs API 21; on lower levels only the last line runs.
        if (Build.VERSION.SDK_INT >= 21) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // color is a resource id, not a colour value, and is resolved through the dialog's
            // resources.
            dialog.getWindow().setStatusBarColor(dialog.getContext().getResources().getColor(color));
            Window window = dialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This applies the colour from the argument again after the flags change.
            window.setStatusBarColor(dialog.getContext().getResources().getColor(color));
        }
        dialog.getWindow().getDecorView().setSystemUiVisibility(0);
    }
}
