package com.ixvador.JM_Module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;

import java.util.List;

/**
 * Lists text options such as playback speeds and highlights one of them in the theme colour,
 * drawing all the others in white. Selection lives only in mPosition. A tap is only reported
 * through the listener, so the caller decides the new position, calls setPosition and then
 * refreshes the list.
 */
public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.ViewHolder> {

	private Context context;
	private List<String> data;
	/**
	 * Index of the highlighted row. It starts at 1, so the second entry is highlighted before any
	 * call to setPosition.
	 */
	private int mPosition = 1;

 	public SpeedAdapter(Context context, List<String> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * This only stores the index. Rows already on screen keep their colours until the caller calls
	 * notifyDataSetChanged or a similar method.
	 */
	public void setPosition(int position) {
		mPosition = position;
	}

 	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_speed_item, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		holder.tvTitle.setText(data.get(position));

		// Both branches set the colour, so a recycled row never keeps the highlight from its
		// earlier position.
		if (mPosition == position) {
			holder.tvTitle.setTextColor(context.getResources().getColor(R.color.txt_jm_theme));
		} else {
			holder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
		}

	}

	@Override
	public int getItemCount() {
		return data.size();
	}
	public class ViewHolder extends RecyclerView.ViewHolder {

		TextView tvTitle;

		public ViewHolder(View itemView) {
			super(itemView);
			tvTitle = itemView.findViewById(R.id.tvTitle);
			// The listener is attached once per holder. getLayoutPosition reads the row's current
			// position at tap time, not the position it had when bound.
			tvTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(v, getLayoutPosition());
					}
				}
			});
		}

	}
	private OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public interface OnItemClickListener {
		public void onItemClick(View view, int postion);
	}

}
