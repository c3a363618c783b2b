/*
 * Shows a bottom sheet for one shared cloud file, lets the user copy its share link and switch it
 * between public and private mode. Call builder() first, then setData(), because setCancelClick,
 * the copy button and mode switching all read data. Optionally call setCancelClick, then call
 * show(). A mode change goes from TypeSelectDialog to getDataFrom_DialogFragment, then a confirm
 * dialog, then getFileLinkAndCode. Its server response updates shareModel, typePosition,
 * mShareLinkBean and the code views, which the copy handler reads. After any request, dismiss()
 * broadcasts list-refresh intents chosen by the stored "cloud" and "share" flags.
 */
package com.ixvador.fragment.cloud.cloud2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.FM_Module.dialog.TypeSelectDialog;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.model.cloud.ShareLinkBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ToastUitl;
import com.ixvador.utils.UIUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.IOSDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Implements the TypeSelectDialog listener so the chosen link type comes back through
 * getDataFrom_DialogFragment.
 */
public class FileShareDialog implements TypeSelectDialog.TypeSelectFragment_Listener {

    private final Context context;
    private Dialog dialog;
    /**
     * Set only by setData; it stays null until then, so builder() may run first but nothing that
     * reads it may.
     */
    private FilesModel data;


    private TextView tv_cancel_share, tv_share_model, tv_share_model_text, tv_code, tv_code_text;
    private LinearLayout ll_code, ll_auto_code;
    private TextView tv_autocode, tv_copy_code, tv_file_name, tv_file_size, tv_file_num;
    private ImageView iv_file_icon;
    private View center_view;
    private Switch isaotucode;

    // 共享模型，（1私密，0公开)
    private int shareModel = 0;
    /**
     * Null until a mode-change request succeeds while the dialog is showing. Once set, the copy
     * button builds the private link from its pucode instead of the prebuilt links on data.
     */
    private ShareLinkBean mShareLinkBean;

    //分享模式
    private final List<String> mShareModels = new ArrayList<>();
    private OptionsPickerView mShareModelOption;

    /**
     * Both flags are read once in builder() and only choose which refresh broadcasts dismiss()
     * sends.
     */
    private String cloudFlag;
    private String shareFlag;


    public FileShareDialog(Context context) {
        this.context = context;
        // Order matters: index 0 is public and 1 is private. This matches the shareModel values
        // and TypeSelectDialog positions, because onNext looks up the label with
        // mShareModels.get(options).
        mShareModels.add("公开链接");
        mShareModels.add("私密链接");
    }

    public FileShareDialog builder() {
        // Inflated with a null root, so the layout's own root size is not applied; the window size
        // set below controls the sheet instead.
        View view = LayoutInflater.from(context).inflate(R.layout.file_share_dialog, null);
        iv_file_icon = view.findViewById(R.id.iv_file_icon);
        tv_file_name = view.findViewById(R.id.tv_file_name);
        tv_file_size = view.findViewById(R.id.tv_file_size);
        tv_file_num = view.findViewById(R.id.tv_file_num);
        tv_share_model = view.findViewById(R.id.tv_share_model);
        tv_share_model_text = view.findViewById(R.id.tv_share_model_text);
        ll_code = view.findViewById(R.id.ll_code);
        tv_code = view.findViewById(R.id.tv_code);
        tv_code_text = view.findViewById(R.id.tv_code_text);
        ll_auto_code = view.findViewById(R.id.ll_auto_code);
        tv_autocode = view.findViewById(R.id.tv_autocode);
        isaotucode = view.findViewById(R.id.isaotucode);
        tv_cancel_share = view.findViewById(R.id.tv_cancel_share);
        center_view = view.findViewById(R.id.center_view);
        tv_copy_code = view.findViewById(R.id.tv_copy_code);

        cloudFlag = SpUtils.getString(context, "cloud");
        shareFlag = SpUtils.getString(context, "share");
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        // 设置点击外边可关闭
        dialog.setCanceledOnTouchOutside(true);
        // The window settings apply only after setContentView. The sheet is full width, 346dp tall
        // and anchored to the bottom.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //  此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle);  //  添加动画
        // 设置Dialog宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 346));
        // Must follow the dialog's creation, since the method works on dialog.getWindow().
        setStatusBarColorIfPossible(R.color.white);
        tv_share_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    // The tooltip is 190dp wide with its arrow 62dp from the left edge. It is
                    // measured before showing so its height is known. The negative offsetY moves
                    // it from below the anchor to just above it. For example, a popup of 80px and
                    // an anchor of 40px give offsetY -120, so the popup's bottom meets the
                    // anchor's top.
                    FileSharePopupWindow popupWindow = new FileSharePopupWindow(context, 190, "公开链接（可直接访问分享内容）,私密链接（需输入取件码才可访问分享内容）", 62);
                    popupWindow.getContentView().measure(makeDropDownMeasureSpec(popupWindow.getWidth()),
                            makeDropDownMeasureSpec(popupWindow.getHeight()));
                    int offsetY = -(popupWindow.getContentView().getMeasuredHeight() + tv_share_model.getHeight());
                    PopupWindowCompat.showAsDropDown(popupWindow, tv_share_model, 0, offsetY, Gravity.START);
                }
            }
        });
        tv_share_model_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    // Passing typePosition lets the type list mark the current mode; the user's
                    // pick returns through getDataFrom_DialogFragment.
                    typeSelectDialog = new TypeSelectDialog(context, FileShareDialog.this, typePosition).builder();
                    typeSelectDialog.show();
                }
            }
        });
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    FileSharePopupWindow popupWindow = new FileSharePopupWindow(context, 160, "提取文件需要输入正确的取件码", 48);
                    popupWindow.getContentView().measure(makeDropDownMeasureSpec(popupWindow.getWidth()),
                            makeDropDownMeasureSpec(popupWindow.getHeight()));
                    int offsetY = -(popupWindow.getContentView().getMeasuredHeight() + tv_code.getHeight());
                    PopupWindowCompat.showAsDropDown(popupWindow, tv_code, 0, offsetY, Gravity.START);
                }
            }
        });
        tv_autocode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    FileSharePopupWindow popupWindow = new FileSharePopupWindow(context, 160, "开启后用户点击链接可自动填充取件码", 46);
                    popupWindow.getContentView().measure(makeDropDownMeasureSpec(popupWindow.getWidth()),
                            makeDropDownMeasureSpec(popupWindow.getHeight()));
                    int offsetY = -(popupWindow.getContentView().getMeasuredHeight() + tv_autocode.getHeight());
                    // The x offset is the anchor width minus 60dp, so the popup's left edge sits
                    // 60dp in from the anchor's right edge, near the switch.
                    PopupWindowCompat.showAsDropDown(popupWindow, tv_autocode, tv_autocode.getWidth() - UIUtils.dp2px(context, 60), offsetY, Gravity.START);

                }
            }
        });

        // 复制按钮

        setCopyCodeClick();
        // Cancelling by back key or outside tap goes through dismiss(), so the refresh broadcasts
        // are still sent.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * A good_count of "1" marks the share as private. In that case go_url fills the code field
     * until a server response replaces it with a pucode. shareModel and typePosition are set
     * together so the copy button and the type list agree. INVISIBLE, unlike GONE, keeps the rows'
     * space in the fixed-height sheet.
     */
    public FileShareDialog setData(FilesModel data) {
        this.data = data;
        iv_file_icon.setImageResource(FileIconUtils.GetHeaderImgById(data.getExt()));
        tv_file_name.setText(data.getName());
        tv_file_size.setText(data.getIntime() + "   " + data.getSize());
        if (data.getGood_count().equals("1")) {
            shareModel = 1;
            option = 1;
            typePosition = 1;
            tv_share_model_text.setText("私密链接");

            ll_code.setVisibility(View.VISIBLE);
            tv_code_text.setText(data.getGo_url());
            ll_auto_code.setVisibility(View.VISIBLE);
            tv_copy_code.setText("复制链接及取件码");
        } else {
            shareModel = 0;
            option = 0;
            typePosition = 0;
            tv_share_model_text.setText("公开链接");

            ll_code.setVisibility(View.INVISIBLE);
            ll_auto_code.setVisibility(View.INVISIBLE);
            tv_copy_code.setText("复制链接");
        }
        return this;
    }

    /**
     * Reveals the download and view counts, the cancel-share button and its divider. It reads
     * data, so setData must come first. The listener is called as-is; this dialog does not dismiss
     * itself here.
     */
    public FileShareDialog setCancelClick(View.OnClickListener listener) {
        tv_file_num.setVisibility(View.VISIBLE);
        tv_file_num.setText("下载次数：" + data.getFile_downs() + "      浏览次数：" + data.getFile_views());
        tv_cancel_share.setVisibility(View.VISIBLE);
        center_view.setVisibility(View.VISIBLE);
        tv_cancel_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }


    //复制链接跟取件码
    private String shareLink;

    /**
     * Chooses the clipboard text by mode. Take a private share with a response, link L and pucode
     * ab12: with autocode on it copies "L?pucode=ab12#取件码：ab12", otherwise "L#取件码：ab12". If any
     * needed value is empty, it shows the network toast and returns without dismissing.
     */
    private void setCopyCodeClick() {
        tv_copy_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (shareModel == 1) {
                        if (mShareLinkBean != null) {
                            if (isaotucode.isChecked()) {
                                if (TextUtils.isEmpty(mShareLinkBean.getPucode())) {
                                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                                    return;
                                } else {
                                    shareLink = data.getLink() + "?pucode=" + mShareLinkBean.getPucode() + "#取件码：" + mShareLinkBean.getPucode();
                                    cmb.setText(shareLink);
                                }
                            } else {
                                if (TextUtils.isEmpty(mShareLinkBean.getPucode())) {
                                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                                    return;
                                } else {
                                    shareLink = data.getLink() + "#取件码：" + mShareLinkBean.getPucode();
                                    cmb.setText(shareLink);
                                }
                            }

                        } else {
                            // With no server response yet in this dialog, it falls back to the
                            // prebuilt links on data: share_link when autocode is on, share_link2
                            // when it is off.
                            if (isaotucode.isChecked()) {
                                if (TextUtils.isEmpty(data.getShare_link())) {
                                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                                    return;
                                } else {
                                    cmb.setText(data.getShare_link());
                                }
                            } else {
                                if (TextUtils.isEmpty(data.getShare_link2())) {
                                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                                    return;
                                } else {
                                    cmb.setText(data.getShare_link2());
                                }
                            }
                        }
                    } else if (shareModel == 0) {
                        if (TextUtils.isEmpty(data.getLink())) {
                            TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                            return;
                        } else {
                            cmb.setText(data.getLink());
                        }
                    }
                    // The success toast reuses the button label, so it names what was copied. This
                    // cast needs the dialog to have been built with an Activity context.
                    ToastUitl.show("已成功" + tv_copy_code.getText().toString(), 1000, (Activity) context);
                    dismiss();
                }
            }
        });
    }

    /**
     * Set once any mode-change request starts, even if it later fails, so dismiss() tells the
     * lists to reload.
     */
    private boolean isrefresh = false;

    /**
     * Sends two broadcasts, each with flag "4". The first goes to a cloud list: cloudFlag "1"
     * chooses cloudFile, "2" chooses cloudSeach, and anything else chooses cloud, each with id 0.
     * The second goes to shareSearch when shareFlag is "1", otherwise to share. Before builder()
     * the dialog is null and this does nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            if (isrefresh) {
                if ("1".equals(cloudFlag)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.cloudFile");
                    intent.putExtra("id", 0);
                    intent.putExtra("flag", "4");
                    context.sendBroadcast(intent);
                } else if ("2".equals(cloudFlag)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.cloudSeach");
                    intent.putExtra("id", 0);
                    intent.putExtra("flag", "4");
                    context.sendBroadcast(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.cloud");
                    intent.putExtra("id", 0);
                    intent.putExtra("flag", "4");
                    context.sendBroadcast(intent);
                }

                if ("1".equals(shareFlag)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.shareSearch");
                    intent.putExtra("flag", "4");
                    context.sendBroadcast(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.share");
                    intent.putExtra("flag", "4");
                    context.sendBroadcast(intent);
                }
            }
            dialog.dismiss();
        }
    }

    /**
     * builder() must have run, or dialog is still null here.
     */
    public void show() {
        dialog.show();
    }


    /*
    获取共享链接跟取件码
     */
    private void getFileLinkAndCode(String id, final int options, String autocode) {
        // Set before the call, so a failed or ignored response still leads to a refresh on
        // dismiss.
        isrefresh = true;
        // The mode index is sent as the string "0" or "1".
        RetrofitUtil.getInstance().getFileLinkAndCode(MyApplication.getToken(), id, options + "", autocode, new Subscriber<BaseResponse<ShareLinkBean>>() {
            @Override
            public void onError(Throwable e) {
                // Only DataResultException messages reach the user; other errors pass silently.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<ShareLinkBean> authBaseBean) {
                // A status of "1" counts as success. The isShowing check stops a late response
                // from changing state after the dialog has closed.
                if ("1".equals(authBaseBean.getStatus())) {
                    if (dialog.isShowing()) {
                        mShareLinkBean = authBaseBean.getData();
                        // options must be 0 or 1 to index mShareModels; the new mode is stored
                        // only from here.
                        tv_share_model_text.setText(mShareModels.get(options));
                        shareModel = options;
                        typePosition = options;
                        if (shareModel == 0) {
                            ll_code.setVisibility(View.INVISIBLE);
                            ll_auto_code.setVisibility(View.INVISIBLE);
                            tv_copy_code.setText("复制链接");
                        } else {
                            ll_code.setVisibility(View.VISIBLE);
                            // Shows the pucode from the response, replacing the go_url that
                            // setData put in this field.
                            tv_code_text.setText(mShareLinkBean.getPucode());
                            ll_auto_code.setVisibility(View.VISIBLE);
                            tv_copy_code.setText("复制链接及取件码");
                        }
                    }
                }
            }
        });
    }


    /**
     * 弹出框 列表回调
     * position 第几个
     */
    private TypeSelectDialog typeSelectDialog;
    private int option;
    /**
     * Starts at public (0), is set by setData and by each successful response, and is handed to
     * TypeSelectDialog as its current selection.
     */
    private int typePosition = 0;

    /**
     * Asks for confirmation before switching modes. Positions 0 and 1 get matching texts, and any
     * other position gets a dialog with no title or message set. Cancel does nothing more; confirm
     * closes the type list and sends the request with the chosen position.
     */
    @Override
    public void getDataFrom_DialogFragment(int position) {
        System.out.println("-----position--------" + position);
        IOSDialog dialog = new IOSDialog(context).builder().setGone();
        if (position == 0) {
            dialog.setTitleColor("确认转为公开链接？", context.getResources().getColor(R.color.txt_content))
                    .setMsgColor("其他用户可直接访问分享内容", context.getResources().getColor(R.color.txt_rule));

        } else if (position == 1) {
            dialog.setTitleColor("确认转为私密链接？", context.getResources().getColor(R.color.txt_content))
                    .setMsgColor("其他用户需输入取件码才可访问分享内容", context.getResources().getColor(R.color.txt_rule));

        }
        dialog.setNegativeButton("取消", R.color.txt_fm_theme, null)
                .setPositiveButton("确定", R.color.txt_fm_theme, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            if (typeSelectDialog != null) typeSelectDialog.dismiss();
                            // shareModel and typePosition change only after the server confirms
                            // the new mode, together with the label and code views.
                            // The autocode argument is "1" or "0", taken from the switch.
                            getFileLinkAndCode(data.getId(), position, isaotucode.isChecked() ? "1" : "0");

                        }

                    }
                }).show();
    }

    /**
     * 设置沉浸式状态栏
     */
    public void setStatusBarColorIfPossible(int bgColor) {
        // On Lollipop and later it clears the translucent status flag, lays the content out full
        // screen and finally sets a transparent status bar, which replaces the bgColor set first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(bgColor);
            Window window = dialog.getWindow();
            //设置透明状态栏,这样才能让 ContentView 向上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //需要设置这个 flag 才能设置状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Runs on every API level and replaces the flags set above with SYSTEM_UI_FLAG_VISIBLE.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Turns a PopupWindow width or height into a MeasureSpec. WRAP_CONTENT becomes UNSPECIFIED, so
     * the content takes its natural size and the size bits are ignored. A pixel value, such as a
     * width from 190dp, becomes EXACTLY at that size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }
}
