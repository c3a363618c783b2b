/*
 * Bottom-sheet list of fixed speed options. initView fills the labels from speedValues and shows
 * them in a SpeedAdapter with the caller's index highlighted. A tap reports the chosen index to
 * the listener and then dismisses the sheet.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogJmySpeedBinding;
import com.ixvador.module_jmy.module_video.SpeedAdapter;

import java.util.ArrayList;
import java.util.List;

public class JmyPortraitSpeedDialog extends BaseSheetDialog<DialogJmySpeedBinding> {
    public List<String> speedLabels = new ArrayList<>();
    /**
     * The listener receives an index into this array, not the value itself. For example, a tap on
     * the third row reports 2, which maps to 1.25.
     */
    public String[] speedValues = {"0.75", "1.0", "1.25", "1.75", "2.0"}; //速度流
    private final SpeedSelectListener speedListener;

    private int selectedIndex;

    public JmyPortraitSpeedDialog(@NonNull Context context, int selectedIndex, SpeedSelectListener speedListener) {
        super(context);
        this.selectedIndex = selectedIndex;
        this.speedListener = speedListener;
    }

    /**
     * Labels are the raw value strings, added in the same order as the array, so list positions
     * match array indexes.
     */
    private void fillSpeedLabels() {
        for (int i = 0; i < speedValues.length; i++) {
            speedLabels.add(speedValues[i]);
        }
    }

    public JmyPortraitSpeedDialog initView() {
        setNavBarColor(R.color.theme_black_1e);

        fillSpeedLabels();

        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final SpeedAdapter adapter = new SpeedAdapter(mContext, speedLabels);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The caller's index is passed on unchecked; 0 to 4 select one of the five speeds.
        adapter.setSelectedPosition(selectedIndex);

        adapter.setOnItemClickListener(new SpeedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedIndex = position;
                adapter.setSelectedPosition(selectedIndex);
                speedListener.onSpeedSelected(selectedIndex);
                dismiss();
            }
        });
        return this;
    }

    @NonNull
    @Override
    public DialogJmySpeedBinding setViewBinding() {
        return DialogJmySpeedBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    public interface SpeedSelectListener {
        void onSpeedSelected(int selectedIndex);
    }

}
