/*
 * Callback contract for table edits. It has three drag phases for a cell, each with x and y
 * positions, and insert, remove and move events for rows and for columns, each passed the affected
 * cell's view holder. Move events carry only the source position, and TableEventAdapter supplies
 * empty defaults for every method.
 */
package app.table;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 表格与单元格相关事件回调：行列插入/移动。
 */
public interface TableEventListener {
    /**
     * Start, move and end are separate methods, so an implementation that follows a drag must keep
     * its own state between these calls.
     */
    void onCellDragStart(@NonNull RecyclerView.ViewHolder cellViewHolder, int xPos, int yPos);

    void onCellDragMove(@NonNull RecyclerView.ViewHolder cellViewHolder, int xPos, int yPos);

    void onCellDragEnd(@NonNull RecyclerView.ViewHolder cellViewHolder, int xPos, int yPos);

    /**
     * 行插入事件。
     */
    void onRowInserted(@NonNull RecyclerView.ViewHolder cellViewHolder, int index);

    /**
     * 行删除事件。
     */
    void onRowRemoved(@NonNull RecyclerView.ViewHolder cellViewHolder, int index);

    /**
     * 行移动事件。
     *
     * @param cellViewHolder 移动单元持有者
     * @param fromPosition   源位置
     */
    void onRowMoved(@NonNull RecyclerView.ViewHolder cellViewHolder, int fromPosition);

    /**
     * 列插入事件。
     */
    void onColumnInserted(@NonNull RecyclerView.ViewHolder cellViewHolder, int index);

    /**
     * 列删除事件。
     */
    void onColumnRemoved(@NonNull RecyclerView.ViewHolder cellViewHolder, int index);

    /**
     * 列移动事件。
     */
    void onColumnMoved(@NonNull RecyclerView.ViewHolder cellViewHolder, int fromPosition);
}
