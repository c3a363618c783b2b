/*
 * Bottom-sheet menu of actions for one file: it shows a thumbnail, the name and a status line, and
 * forwards taps to OperateListener callbacks, dismissing itself after each one. The mode string
 * decides which move or restore controls appear. A locked file (is_locked "1") gets dimmed open,
 * download, rename and move controls. The dialog also registers with a BaseModel and a JmyModel,
 * and onMessageResponse reacts to their keyed results: a pre-action check, permission popups and a
 * CDN URL lookup. These can lead to a VIP prompt, a permission dialog or a download through
 * DownloadHelper. The constructor only builds the models and Glide options, so setupViews must run
 * before the views hold any content.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.databinding.DialogJmyFileOpereteBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.UserMsgBean;
import com.ixvador.module_vip.activity.VipActivity;

import download.DownloadHelper;
import app.util.ActionCheckDialogs;
import com.ixvador.utils.FileIconUtils;
import app.util.FontUtils;
import app.util.TextDrawableUtils;

public class OperateJmyFileDialog extends BaseSheetDialog<DialogJmyFileOpereteBinding> implements IBusinessResponse {
    private final OperateListener listener;
    private final FileListBean fileBean;
    /**
     * Selects the visible action rows: "isSearch", "isRestore", or any other value (including
     * null) for the default move row.
     */
    private final String mode;
    /**
     * Passed to loadCdnDownload as the response key and matched in onMessageResponse, so both
     * places must use this same value.
     */
    private final String cdnUrlKey = "jmy_pro_cdn_url";
    /**
     * Rounded corners of radius 10, with the video icon as placeholder and error image; applied
     * only to video files.
     */
    private final RequestOptions glideOptions;
    /**
     * Built lazily on the first mode "B" check result and reused afterwards.
     */
    private JmyUserNumberDialog userNumberDialog;

    private final BaseModel baseModel;
    private final JmyModel jmyModel;

    public OperateJmyFileDialog(@NonNull Context context, FileListBean fileBean, String mode, OperateListener listener) {
        super(context);
        this.listener = listener;
        this.fileBean = fileBean;
        this.mode = mode;

        glideOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(10))
                .error(R.drawable.icon_file_video)
                .placeholder(R.drawable.icon_file_video);

        // Both models report through onMessageResponse, so results from either arrive in one
        // method and are told apart only by their string key.
        baseModel = new BaseModel(mContext);
        baseModel.addResponseListener(this);
        jmyModel = new JmyModel(mContext);
        jmyModel.addResponseListener(this);
    }

    /**
     * Fills the views and wires clicks from fileBean and mode, then returns this so it can be
     * chained before showing.
     */
    public OperateJmyFileDialog setupViews() {
        if (FileIconUtils.isVideo(fileBean.getExt())) {
            // The play overlay stays hidden until the thumbnail loads, so a failed load shows only
            // the video error icon without a play mark.
            binding.ivVideoStart.setVisibility(View.GONE);
            Glide.with(mContext).asBitmap()
                    .load(fileBean.getIconUrl())
                    .apply(glideOptions)
                    .listener(new RequestListener<Bitmap>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false lets Glide go on to show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false below also lets Glide set the same bitmap into
                            // ivFileIcon, so the explicit set here is repeated by the target.
                            binding.ivVideoStart.setVisibility(View.VISIBLE);
                            binding.ivFileIcon.setImageBitmap(resource);
                            return false;
                        }
                    })
                    .into(binding.ivFileIcon);
        } else {
            // For non-video files, the icon chosen from the extension serves as both placeholder
            // and error, so a missing or broken iconUrl falls back to the type icon.
            int icon = FileIconUtils.getIconRes(fileBean.getExt());
            Glide.with(mContext).asBitmap()
                    .load(fileBean.getIconUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                            .placeholder(icon)
                            .error(icon))
                    .into(binding.ivFileIcon);
        }

        binding.tvFileName.setText(fileBean.getName());
        FontUtils.applyFont(binding.tvFileName);

        // Search mode swaps the move row for flMoveSearch, restore mode shows only the restore
        // control, and every other mode shows llMove.
        if ("isSearch".equals(mode)) {
            binding.llMove.setVisibility(View.GONE);
            binding.flMoveSearch.setVisibility(View.VISIBLE);
            binding.tvMultipleRestore.setVisibility(View.GONE);
        } else if ("isRestore".equals(mode)) {
            binding.tvMultipleRestore.setVisibility(View.VISIBLE);
            binding.llMove.setVisibility(View.GONE);
            binding.flMoveSearch.setVisibility(View.GONE);
        } else {
            binding.tvMultipleRestore.setVisibility(View.GONE);
            binding.llMove.setVisibility(View.VISIBLE);
            binding.flMoveSearch.setVisibility(View.GONE);
        }

        // This method attaches no click listeners to the open, download, rename or move controls
        // of a locked file; it only dims them to 0.3 alpha.
        if ("1".equals(fileBean.getIs_locked())) {
            binding.tvFileInfo.setText("已锁定");
            binding.tvFileInfo.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black_bd));
            TextDrawableUtils.setTextDrawable(ContextCompat.getDrawable(mContext, R.drawable.file_lock_icon), binding.tvFileInfo);
            binding.tvOpen.setAlpha(0.3f);
            binding.tvDownload.setAlpha(0.3f);
            binding.tvRename.setAlpha(0.3f);
            binding.tvMove.setAlpha(0.3f);
            binding.tvMoveSearch.setAlpha(0.3f);
        } else {
            // Creation time and size are joined with four spaces, with no unit added to the size.
            binding.tvFileInfo.setText(fileBean.getCreate_time() + "    " + fileBean.getSize());
            binding.llOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOpen();
                    dismiss();
                }
            });
            binding.llDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDownload();
                    dismiss();
                }
            });
            binding.llRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRename();
                    dismiss();
                }
            });
            binding.flMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMove();
                    dismiss();
                }
            });
            binding.flMoveSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMove();
                    dismiss();
                }
            });
        }
        // Restore and delete are wired whatever the lock state, so they stay usable on locked
        // files.
        binding.tvMultipleRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRestore();
                dismiss();
            }
        });
        // tvMultiple calls the same onRestore callback as tvMultipleRestore.
        binding.tvMultiple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRestore();
                dismiss();
            }
        });
        binding.tvFileDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete();
                dismiss();
            }
        });
        return this;
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    @NonNull
    @Override
    public DialogJmyFileOpereteBinding setViewBinding() {
        return DialogJmyFileOpereteBinding.inflate(mDialog.getLayoutInflater());
    }

    /**
     * Dispatches on the result key sent by either model; keys not listed here are ignored.
     */
    @Override
    public void onMessageResponse(String result) {
        if ("before_action_check".equals(result)) {
            // State "1" only shows a notice (mode "A" as a toast, mode "B" in the user-number
            // dialog), state "2" asks for the user message of the download function, and state "3"
            // goes straight to onDownload.
            if ("1".equals(baseModel.mBeforeActionCheckBean.getState())) {
                if ("A".equals(baseModel.mBeforeActionCheckBean.getMode())) {
                    ActionCheckDialogs.showToast(mContext, baseModel.mBeforeActionCheckBean.getToast().getIconInfo(), baseModel.mBeforeActionCheckBean.getToast().getMsg1());
                } else if ("B".equals(baseModel.mBeforeActionCheckBean.getMode())) {
                    UserMsgBean userMsgBean = new UserMsgBean();
                    userMsgBean.setIconInfo(baseModel.mBeforeActionCheckBean.getToast().getIconInfo());
                    userMsgBean.setMsg1(baseModel.mBeforeActionCheckBean.getToast().getMsg1());
                    userMsgBean.setMsg2(baseModel.mBeforeActionCheckBean.getToast().getMsg2());
                    userMsgBean.setNumber(baseModel.mBeforeActionCheckBean.getToast().getNumber());
                    // Message type "4" is what onConfirm below checks before opening VipActivity,
                    // so the two values must stay equal.
                    userMsgBean.setMsgType("4");

                    if (userNumberDialog == null) {
                        userNumberDialog = new JmyUserNumberDialog(mContext, new JmyUserNumberDialog.UserNumberListener() {
                            @Override
                            public void onConfirm(String function, UserMsgBean userMsgBean) {
                                if ("4".equals(userMsgBean.getMsgType())) {
                                    VipActivity.start(mContext, "TAG", "", false);
                                }
                            }
                        }).build();
                    }
                    // On every check result the same dialog instance is rebound to the new message
                    // before it is shown.
                    userNumberDialog.bindMessage(userMsgBean, "4");
                    userNumberDialog.show();
                }
            } else if ("2".equals(baseModel.mBeforeActionCheckBean.getState())) {
                // The reply to this request comes back to onMessageResponse under its own key.
                baseModel.getUserMsg(FileIconUtils.getFunctionType("down"));
            } else if ("3".equals(baseModel.mBeforeActionCheckBean.getState())) {
                listener.onDownload();
            }
        } else if ("jmy_permissions_pop_info".equals(result) || "jmy_permissions_look".equals(result)) {
            // Built from the userMsgBean and proType already loaded on baseModel. A callback type
            // of "1" starts the CDN lookup, "2" calls getUseFunctionality, and any other type does
            // nothing.
            ActionCheckDialogs.showPermissionDialog(mContext, baseModel.userMsgBean, baseModel.proType, "", fileBean, "",
                    "", new ActionCheckDialogs.ActionResultCallback() {
                        @Override
                        public void onResult(String type) {
                            if ("1".equals(type)) {
                                if (!TextUtils.isEmpty(String.valueOf(fileBean.getId()))) {
                                    // The reply arrives under cdnUrlKey and is handled by the last
                                    // branch below, which starts the actual download.
                                    jmyModel.loadCdnDownload(fileBean.getId(), "0", "", cdnUrlKey);
                                }
                            } else if ("2".equals(type)) {
                                if (fileBean != null) {
                                    // Sends the file id when a bean exists, otherwise an empty id,
                                    // together with the current proType and message type.
                                    baseModel.getUseFunctionality(fileBean.getId(), baseModel.proType, baseModel.userMsgBean.getMsgType());
                                } else {
                                    baseModel.getUseFunctionality("", baseModel.proType, baseModel.userMsgBean.getMsgType());
                                }
                            }
                        }
                    });
        } else if (cdnUrlKey.equals(result)) {
            // Both the CDN result and the file bean must be present. The URL comes from
            // jmyModel.cdnDownload, while the id, icon, name and size come from the file bean.
            if (jmyModel.cdnDownload != null && fileBean != null) {
                DownloadHelper.startDownload(mContext, binding.getRoot(), fileBean.getId(), jmyModel.cdnDownload.getCdnUrl(),
                        fileBean.getIconUrl(), fileBean.getName(), fileBean.getSize(), "download_file_jmy", "", "", "");
            }
        }
    }

    /**
     * Each method except onDownload is called only from a tap in setupViews, followed by dismiss.
     * onDownload is also called directly when the pre-action check returns state "3".
     */
    public interface OperateListener {
        void onOpen();

        void onDownload();

        void onRename();

        void onMove();

        void onDelete();

        void onRestore();
    }
}
