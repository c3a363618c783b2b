/*
 * Shows active uploads in swipeable rows with a circular progress bar, file icon, name and byte
 * counts. The list stays empty until setInfoList supplies data and triggers a full redraw. Taps on
 * the delete view and on the progress bar both go to one listener together with the row position,
 * so the listener tells them apart by the view it receives.
 */
package com.ixvador.JM_Module.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.JM_Module.upload.UploadTask;
import com.ixvador.R;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.CircleProgressBar_Pro;
import com.ixvador.widget.SwipeItemLayout;

import java.util.List;

public class UpLoadAdapter extends RecyclerView.Adapter<UpLoadAdapter.ViewHplder> {

	/**
	 * Null until setInfoList is called; getItemCount treats null as zero rows.
	 */
	private List<UploadTask> infoList;
	private Activity mContext;

	public UpLoadAdapter(Activity context) {
		mContext = context;
	}

	private OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public List<UploadTask> getInfoList() {
		return infoList;
	}

	/**
	 * Stores the caller's list as given and redraws every row.
	 */
	public void setInfoList(List<UploadTask> infoList) {
		this.infoList = infoList;
		this.notifyDataSetChanged();
	}

	@Override
	public ViewHplder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHplder(LayoutInflater.from(mContext).inflate(R.layout.item_private_upload_file, parent, false));
	}

	/**
	 * A field rather than a local, so it always holds the task bound most recently, whichever row
	 * that was.
	 */
	UploadTask uploadTask;
	@Override
	public void onBindViewHolder(ViewHplder holder, final int position) {
		uploadTask = infoList.get(position);
		String fileName = uploadTask.getName();
		if (fileName != null) {
			holder.textViewName.setText(uploadTask.getName());
			// The icon comes from the lower-cased extension. A name with no usable extension maps
			// to "unknown".
			holder.imageViewFileIcon.setImageResource(FileIconUtils.GetPrivateHeaderImgById(getExtension(fileName)));
		}
		// Shows the total size, then a slash, then the uploaded amount.
		holder.textViewFileProgress.setText(uploadTask.getSize() + "/" + uploadTask.getUploadSize());
		// The speed text is a constant, so this adapter never shows a real rate.
		holder.textViewSpeed.setText("0/s");
		holder.progressBar.setProgress(Float.valueOf(uploadTask.getPercent()));

		// Statuses 1, 4 and 5 give bar state 5, and status 2 gives bar state 2. Any other status
		// leaves the bar in whatever state the recycled holder last had.
		switch (uploadTask.getUploadStatus()) {
			case 1:
				holder.progressBar.setStatue(5);
				break;
			case 2:
				holder.progressBar.setStatue(2);
				break;
			case 4:
			case 5:
				holder.progressBar.setStatue(5);
				break;
		}

		// New listeners are attached on every bind. Each captures the position as bound, and a new
		// bind replaces the ones set before.
		holder.mDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, position);
				}
			}
		});

		holder.progressBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("TAG","---------UploadStatus----"+uploadTask.getUploadStatus());
				Log.d("TAG","---------UploadStatus----"+uploadTask.getId());
				Log.d("TAG","---------position----"+position);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, position);
				}
			}
		});
		// INVISIBLE hides the divider but keeps its space, so row height stays the same.
		holder.line.setVisibility(View.INVISIBLE);
	}

	@Override
	public int getItemCount() {
		return infoList == null ? 0 : infoList.size();
	}



	public class ViewHplder extends RecyclerView.ViewHolder {

		ImageView imageViewFileIcon;
		ImageView imageViewDownloadStatus;
		TextView textViewFileProgress;
		TextView textViewSpeed;
		TextView textViewName;
		CircleProgressBar_Pro progressBar;
		SwipeItemLayout itemDownload;
		TextView mDel;
		View line;

		TextView textViewStatus;

		public ViewHplder(View convertView) {
			super(convertView);
			this.textViewFileProgress = convertView.findViewById(R.id.textview_progress);
			this.progressBar = convertView.findViewById(R.id.progressbar_download);
			this.imageViewFileIcon = convertView.findViewById(R.id.imageview_fileicon);
			this.imageViewDownloadStatus = convertView.findViewById(R.id.imageview_download_status);
			this.textViewSpeed = convertView.findViewById(R.id.textview_speed);
			this.itemDownload = convertView.findViewById(R.id.item_download);
			this.mDel = convertView.findViewById(R.id.delete);
			this.line = convertView.findViewById(R.id.line);
			this.textViewName = convertView.findViewById(R.id.textview_filename);
			this.textViewStatus = convertView.findViewById(R.id.textview_download_status);

		}
	}

	/**
	 * Returns the lower-cased text after the last dot, or "unknown" when there is no dot or the
	 * dot is the last character. For example, "a.tar.GZ" gives "gz", while "report." and "report"
	 * both give "unknown". A null name would throw, which is why onBindViewHolder checks for null
	 * first.
	 */
	public static String getExtension(String fileName) {
		int extensionIndex = fileName.lastIndexOf(".");
		if (extensionIndex == -1 || extensionIndex == fileName.length() - 1) {
			// 文件名中没有扩展名
			return "unknown";
		} else {
			return fileName.substring(extensionIndex + 1).toLowerCase();
		}
	}

	public interface OnItemClickListener {
		public void onItemClick(View view, int postion);

		public void onItemLongClick(View view, int postion);
	}
}
