/*
 * Bottom-sheet playlist for the music player. setup shows the current play mode's icon and label,
 * the track count, and a vertical list backed by MusicPlayerAdapter. Tapping a row reports its
 * position through PlayModeListener and closes the sheet. The player can later refresh the mode
 * display and scroll the list, and show scrolls so the starting track sits at the top. Mode 0 is
 * sequential, 1 is single repeat, 2 is shuffle, and any other value falls back to sequential.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogPrivateMusicBinding;
import com.ixvador.module_jmy.adapter.MusicPlayerAdapter;
import com.ixvador.module_jmy.bean.FileListBean;

import java.util.List;

public class MusicListDialog extends BaseSheetDialog<DialogPrivateMusicBinding> {

    private final List<FileListBean> fileList;
    private final int startPosition;
    private MusicPlayerAdapter adapter;
    private final PlayModeListener listener;
    private final int playMode;

    public interface PlayModeListener {
        void onItemSelected(int position);
    }

    public MusicListDialog(@NonNull Context context, @Nullable List<FileListBean> fileList, int startPosition, int playMode, PlayModeListener listener) {
        super(context);
        this.listener = listener;
        this.startPosition = startPosition;
        this.playMode = playMode;
        this.fileList = fileList;
    }

    public MusicListDialog setup() {
        setNavBarColor(R.color.theme_black_1e);
        binding.ivMusicModel.setImageResource(getModeIcon(playMode));
        binding.tvMusicModel.setText(getModeName(playMode));
        // A null list counts as 0. Five tracks give the text "  (5)".
        binding.tvNum.setText("  (" + (fileList == null ? 0 : fileList.size()) + ")");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // startPosition is handed to the adapter along with the same list reference.
        adapter = new MusicPlayerAdapter(R.layout.item_private_player_music, fileList, startPosition);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the row index in the adapter, and it is reported before the
                // sheet dismisses.
                listener.onItemSelected(position);
                dismiss();
            }
        });
        return this;
    }

    public MusicPlayerAdapter getAdapter() {
        return adapter;
    }

    public void updateModeIcon(int mode) {
        binding.ivMusicModel.setImageResource(getModeIcon(mode));
    }

    public void updateModeText(int mode) {
        binding.tvMusicModel.setText(getModeName(mode));
    }

    /**
     * This replaces only the field. The RecyclerView keeps the adapter attached in setup.
     */
    public void setAdapter(MusicPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * An offset of 0 puts the row at the top edge. The null check covers a list that has no layout
     * manager yet, and the cast relies on the LinearLayoutManager set in setup.
     */
    public void scrollToPosition(int position) {
        LinearLayoutManager mRvImgsManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (mRvImgsManager != null) {
            mRvImgsManager.scrollToPositionWithOffset(position, 0);
        }
    }


    @Override
    @NonNull
    public DialogPrivateMusicBinding setViewBinding() {
        return DialogPrivateMusicBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    @Override
    public void show() {
        super.show();
        // Each call to show scrolls back to startPosition, not to the last position passed to
        // scrollToPosition.
        LinearLayoutManager mRvImgsManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (mRvImgsManager != null) {
            mRvImgsManager.scrollToPositionWithOffset(startPosition, 0);
        }
    }


    /**
     * Maps 0, 1 and 2 to the order, single and random icons. Any other value, for example 5, gets
     * the order icon.
     */
    private int getModeIcon(int mode) {
        if (mode == 0) {
            return R.drawable.music_icon_order;
        } else if (mode == 1) {
            return R.drawable.music_icon_single;
        } else if (mode == 2) {
            return R.drawable.music_icon_random;
        }
        return R.drawable.music_icon_order;
    }

    public String getModeName(int mode) {
        if (mode == 0) {
            return "顺序播放";
        } else if (mode == 1) {
            return "单曲循环";
        } else if (mode == 2) {
            return "随机播放";
        }
        return "顺序播放";
    }
}
