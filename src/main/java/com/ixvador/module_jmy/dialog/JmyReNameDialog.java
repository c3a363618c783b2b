/*
 * Bottom-sheet dialog for renaming a file or folder. initView puts the current name in the text
 * field, shows a preview chosen by the file name's type, sets a hint from the type constant, and
 * wires cancel, confirm and the keyboard Done action. Both confirm paths pass the trimmed text to
 * the callback and leave the dialog open. initView returns this so it can be chained before show,
 * which opens the sheet and then raises the keyboard on the text field.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.databinding.DialogJmyRenameBinding;

import app.util.DensityUtils;
import com.ixvador.utils.FileIconUtils;

/**
 * 重命名
 * <p>
 */
public class JmyReNameDialog extends BaseSheetDialog<DialogJmyRenameBinding> {
    /**
     * These are the accepted values for the type argument; any other value leaves the hint unset.
     */
    public static final String TYPE_FILE = "type_file";
    public static final String TYPE_FOLDER = "type_folder";
    private final IEditInfoCallback callback;
    private final String type;
    private final String originalName;
    /**
     * Used only to choose the preview kind (video, image or other) and the fallback icon; the
     * editable name comes from originalName.
     */
    private final String fileName;
    private final String thumbUrl;

    public JmyReNameDialog(@NonNull Context context, @NonNull String type,
                           @NonNull String originalName, String fileName, String thumbUrl,
                           IEditInfoCallback callback) {
        super(context);
        this.type = type;
        this.originalName = originalName;
        this.fileName = fileName;
        this.thumbUrl = thumbUrl;
        this.callback = callback;
    }

    public JmyReNameDialog initView() {

        binding.editText.setText(originalName);

        // The same LayoutParams object is changed here and again in the load callbacks, so a
        // loaded thumbnail resizes the preview in place.
        final ViewGroup.LayoutParams data = binding.ivFilePic.getLayoutParams();
        // Video and image previews start at 90x90 dp, with a type icon as placeholder and error
        // image. When a thumbnail loads, they grow to 130x110 dp.
        if (FileIconUtils.isVideo(fileName)) {
            data.height = DensityUtils.dp2px(mContext, 90);
            data.width = DensityUtils.dp2px(mContext, 90);
            binding.ivFilePic.setLayoutParams(data);
            Glide.with(mContext).asBitmap().load(thumbUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(16))
                            .error(R.drawable.icon_file_video)
                            .placeholder(R.drawable.icon_file_video))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Only a successful load enlarges the view and shows the play overlay.
                            // On failure the 90x90 dp error icon stays, and the overlay's
                            // visibility is not changed here.
                            data.width = DensityUtils.dp2px(mContext, 130);
                            data.height = DensityUtils.dp2px(mContext, 110);
                            binding.ivFilePic.setLayoutParams(data);
                            binding.ivVideoStart.setVisibility(View.VISIBLE);
                            binding.ivFilePic.setImageBitmap(resource);
                            // Returning false lets Glide also deliver the bitmap to the target,
                            // after it has already been set directly above.
                            return false;
                        }
                    })
                    .into(binding.ivFilePic);
        } else if (FileIconUtils.isImage(fileName)) {
            data.height = DensityUtils.dp2px(mContext, 90);
            data.width = DensityUtils.dp2px(mContext, 90);
            binding.ivFilePic.setLayoutParams(data);
            Glide.with(mContext).asBitmap().load(thumbUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(16))
                            .error(R.drawable.icon_file_photo)
                            .placeholder(R.drawable.icon_file_photo))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            data.width = DensityUtils.dp2px(mContext, 130);
                            data.height = DensityUtils.dp2px(mContext, 110);
                            binding.ivFilePic.setLayoutParams(data);
                            // Images hide the play overlay that the video branch shows.
                            binding.ivVideoStart.setVisibility(View.GONE);
                            binding.ivFilePic.setImageBitmap(resource);
                            return false;
                        }
                    })
                    .into(binding.ivFilePic);
        } else {
            // Other files keep the 90x90 dp size without rounded corners, and the icon for the
            // file name's type is used as placeholder and on a failed load.
            data.height = DensityUtils.dp2px(mContext, 90);
            data.width = DensityUtils.dp2px(mContext, 90);
            binding.ivFilePic.setLayoutParams(data);
            binding.ivVideoStart.setVisibility(View.GONE);
            Glide.with(mContext).load(thumbUrl).apply(new RequestOptions()
                    .placeholder(FileIconUtils.getFileIcon(fileName)).
                            error(FileIconUtils.getFileIcon(fileName)))
                    .into(binding.ivFilePic);
        }

        if (TYPE_FILE.equals(type)) {
            binding.editText.setHint("请输入文件名称");
        } else if (TYPE_FOLDER.equals(type)) {
            binding.editText.setHint("请输入文件夹名称");
        }

        binding.tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text goes to the callback and the sheet stays open, so an empty name
                // and dismissing are left to the callback.
                callback.onEditValue(binding.editText.getText().toString().trim());
            }
        });

        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard has the same effect as confirm. Returning false leaves the
                // default editor action handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    callback.onEditValue(binding.editText.getText().toString().trim());
                }
                return false;
            }
        });

        return this;
    }

    @Override
    public void show() {
        super.show();
        showKeyboard(binding.editText);
    }

    @NonNull
    @Override
    public DialogJmyRenameBinding setViewBinding() {
        return DialogJmyRenameBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public boolean isMatchHeight() {
        return true;
    }
}
