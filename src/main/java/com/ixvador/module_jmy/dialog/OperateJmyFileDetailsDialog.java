/*
 * Bottom-sheet of actions for one cloud file. setup shows the file's thumbnail, name, creation
 * time and size, then binds download, move, rename and delete rows. Each row calls the matching
 * FileActionListener method and then dismisses. The file is not passed to the listener, so the
 * caller keeps track of which file the sheet was opened for. Video thumbnails use a video
 * placeholder and a play badge that appears only after the bitmap loads; other types fall back to
 * the icon for their extension.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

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
import com.ixvador.databinding.DialogJmyFileDetailsOpereteBinding;
import com.ixvador.module_jmy.bean.FileListBean;

import com.ixvador.utils.FileIconUtils;
import app.util.FontUtils;

public class OperateJmyFileDetailsDialog extends BaseSheetDialog<DialogJmyFileDetailsOpereteBinding> {
    private final FileActionListener listener;
    /**
     * Used only for video files. Other types build their own options from the extension icon.
     */
    private final RequestOptions requestOptions;
    private final FileListBean file;

    public interface FileActionListener {
        void onDownload();

        void onMove();

        void onRename();

        void onDelete();
    }

    public OperateJmyFileDetailsDialog(@NonNull Context context, FileListBean f, FileActionListener listener) {
        super(context);
        this.listener = listener;
        this.file = f;
        // RoundedCorners takes pixels, so the corner radius is 10px on any screen density. Loading
        // and failure both show the video icon.
        requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(10))
                .error(R.drawable.icon_file_video)
                .placeholder(R.drawable.icon_file_video);
    }

    public OperateJmyFileDetailsDialog setup() {
        if (FileIconUtils.isVideo(file.getExt())) {
            // The play badge stays hidden while loading and after a failure, and appears only from
            // onResourceReady.
            binding.ivVideoStart.setVisibility(View.GONE);
            Glide.with(mContext).asBitmap()
                    .load(file.getIconUrl())
                    .apply(requestOptions)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false still lets Glide deliver the bitmap to ivFileIcon as
                            // well, so the image is set by both this callback and the target.
                            binding.ivVideoStart.setVisibility(View.VISIBLE);
                            binding.ivFileIcon.setImageBitmap(resource);
                            return false;
                        }
                    })
                    .into(binding.ivFileIcon);
        } else {
            // The extension's icon serves as both placeholder and error image, so a missing or
            // failed thumbnail leaves the type icon in place.
            Glide.with(mContext).asBitmap()
                    .load(file.getIconUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(FileIconUtils.getIconRes(file.getExt())).error(FileIconUtils.getIconRes(file.getExt())))
                    .into(binding.ivFileIcon);
        }
        binding.tvFileName.setText(file.getName());
        FontUtils.applyTypeface(binding.tvFileName);
        // Creation time and size are joined into one line with four spaces between them.
        binding.tvTime.setText(file.getCreate_time() + "    " + file.getSize());

        // Every action row calls its listener before dismiss, so the callback runs while the sheet
        // is still showing.
        binding.tvFileDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDownload();
                dismiss();
            }
        });
        binding.tvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMove();
                dismiss();
            }
        });
        binding.tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRename();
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
    @NonNull
    public DialogJmyFileDetailsOpereteBinding setViewBinding() {
        return DialogJmyFileDetailsOpereteBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }
}
