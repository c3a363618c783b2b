/*
 * An abstract base that implements all nine TableEventListener callbacks with empty bodies. A
 * subclass overrides only the drag, row or column events it needs, and every callback it doesn't
 * override does nothing.
 */
package app.table;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link TableEventListener} 的空实现，便于按需实现回调。
 */
public abstract class TableEventAdapter implements TableEventListener {

    /**
     * The three drag callbacks share one signature: the cell's view holder plus its x and y
     * positions.
     */
    @Override
    public void onCellDragStart(@NonNull RecyclerView.ViewHolder cellViewHolder, int xPos, int yPos) {
        // 默认不处理单元格拖动开始事件。
    }

    @Override
    public void onCellDragMove(@NonNull RecyclerView.ViewHolder cellViewHolder, int xPos, int yPos) {
        // 默认不处理单元格拖动过程事件。
    }

    @Override
    public void onCellDragEnd(@NonNull RecyclerView.ViewHolder cellViewHolder, int xPos, int yPos) {
        // 默认不处理单元格拖动结束事件。
    }

    @Override
    public void onRowInserted(@NonNull RecyclerView.ViewHolder cellViewHolder, int index) {
        // 默认不处理行插入事件。
    }

    @Override
    public void onRowRemoved(@NonNull RecyclerView.ViewHolder cellViewHolder, int index) {
        // 默认不处理行删除事件。
    }

    /**
     * Move callbacks receive only the source position; no destination is passed.
     */
    @Override
    public void onRowMoved(@NonNull RecyclerView.ViewHolder cellViewHolder, int fromPosition) {
        // 默认不处理行移动事件。
    }

    @Override
    public void onColumnInserted(@NonNull RecyclerView.ViewHolder cellViewHolder, int index) {
        // 默认不处理列插入事件。
    }

    @Override
    public void onColumnRemoved(@NonNull RecyclerView.ViewHolder cellViewHolder, int index) {
        // 默认不处理列删除事件。
    }

    @Override
    public void onColumnMoved(@NonNull RecyclerView.ViewHolder cellViewHolder, int fromPosition) {
        // 默认不处理列移动事件。
    }

}
