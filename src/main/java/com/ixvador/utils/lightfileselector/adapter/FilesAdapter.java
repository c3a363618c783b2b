/*
 * Shows a list of path strings in a RecyclerView, one row per string, each row's text set to the
 * raw path. The constructor builds a LayoutInflater from the given context and loads the first
 * list through setpaths. Calling setpaths again replaces the whole list and redraws every row.
 */
package com.ixvador.utils.lightfileselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;

import java.util.ArrayList;
import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FileSelecterViewHolder> {

    private List<String> paths = new ArrayList<>();
    private Context content;
    private LayoutInflater inflater;

    public FilesAdapter(Context content, List<String> listPath) {
        this.content = content;
        inflater = LayoutInflater.from(content);
        setpaths(listPath);
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter until
     * setpaths runs again; a null list throws from the ArrayList constructor.
     */
    public void setpaths(List<String> listPath){
        paths = new ArrayList<>(listPath);
        notifyDataSetChanged();
    }

    @Override
    public FileSelecterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only so the row gets the right layout params; attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_adapter,viewGroup,false);
        return new FileSelecterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(FileSelecterViewHolder holder, int position) {
        // The whole path string is shown as given, with no trimming to a file name.
        String path = paths.get(position);
        holder.tvName.setText(path);
    }

    class FileSelecterViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        FileSelecterViewHolder(View itemView) {
            super(itemView);
            // The holder looks up the TextView once, so binding a reused row only sets its text.
            tvName = itemView.findViewById(R.id.tv_file_name);
        }
    }

}
