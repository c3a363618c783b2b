package tableview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.ColumnHeaderRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.RowHeaderRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the base adapter class of the TableView and it is responsible for initializing the all headers and
 * cell adapters. If a developer wants to create another type of View into the table, and wants to display it via the
 * TableView adapter setAllItems method that developer must override this class and basically must override
 * getCellItemViewType and createCellViewHolder methods as he wants.
 */
public abstract class TableViewAdapter<CH, RH, C> implements TableAdapterContract<CH, RH, C> {

    public ITableView tableView;
    @Nullable
    public View mCornerView;

    @NonNull
    public ColumnHeaderRecyclerViewAdapter<CH> columnHeaderAdapter;
    @NonNull
    public RowHeaderRecyclerViewAdapter<RH> rowHeaderAdapter;
    @NonNull
    public CellRecyclerViewAdapter cellAdapter;

    @Nullable
    public List<List<C>> cellItems;
    @Nullable
    public List<CH> columnHeaders;
    @Nullable
    public List<RH> rowHeaders;

    public int cornerWidth;
    public int cornerHeight;

    @Nullable
    public List<TableViewListener<CH,RH,C>> listeners;

    public TableViewAdapter() {
    }

    @NonNull
    public CellRecyclerViewAdapter getCellAdapter() {
        return cellAdapter;
    }

    /**
     * Return cell items of the given row (displayed position)
     */
    @Nullable
    public List<C> getRow(int row) {
        return (List<C>) cellAdapter.getItem(row);
    }

    @Nullable
    public CH getColumnHeader(int column) {
        if (columnHeaders == null || columnHeaders.isEmpty() ||
                column < 0 || column >= columnHeaders.size()) {
            return null;
        }

        return columnHeaders.get(column);
    }

    @Nullable
    public ColumnHeaderRecyclerViewAdapter getColumnHeaderAdapter() {
        return columnHeaderAdapter;
    }

    @Nullable
    public RH getRowHeader(int row) {
        if (rowHeaders == null || rowHeaders.isEmpty() || row < 0 || row >= rowHeaders.size()) {
            return null;
        }

        return rowHeaders.get(row);
    }

    @Nullable
    public RowHeaderRecyclerViewAdapter getRowHeaderAdapter() {
        return rowHeaderAdapter;
    }

    /**
     * Initialize the three adapters.
     */
    public final void initAdapters() {
        Context context = tableView.getContext();

        columnHeaderAdapter = new ColumnHeaderRecyclerViewAdapter<>(context, columnHeaders, this);

        rowHeaderAdapter = new RowHeaderRecyclerViewAdapter<>(context, rowHeaders, this);

        cellAdapter = new CellRecyclerViewAdapter<>(context, cellItems, tableView);
    }

    public final void refresh() {
        columnHeaderAdapter.notifyDataSetChanged();
        rowHeaderAdapter.notifyDataSetChanged();
        cellAdapter.k();
    }

    
    public void removeColumn(int columnPosition) {
        columnHeaderAdapter.e(columnPosition);
        cellAdapter.q(columnPosition);
    }

    /**
     * Remove the selected row of the table from items.
     *
     * @param rowPosition The position of the selected row.
     */
    public void removeRow(int rowPosition) {
        cellAdapter.e(rowPosition);
        rowHeaderAdapter.e(rowPosition);
    }

    public void removeRow(int rowPosition, boolean updateRowHeader) {
        cellAdapter.e(rowPosition);

        // if the row headers are to be updated, the last row header is removed and every cell redrawn.
        if (updateRowHeader) {
            rowPosition = rowHeaderAdapter.getItemCount() - 1;
            cellAdapter.notifyDataSetChanged();
        }

        rowHeaderAdapter.e(rowPosition);
    }

    public void removeRowRange(int rowPositionStart, int itemCount) {
        cellAdapter.f(rowPositionStart, itemCount);
        rowHeaderAdapter.f(rowPositionStart, itemCount);
    }

    /**
     * Remove itemCount rows (header and cell items) at the same time
     */
    public void removeRowRange(int rowPositionStart, int itemCount, boolean updateRowHeader) {
        cellAdapter.f(rowPositionStart, itemCount);

        // if the row headers are to be updated, the range is taken from the end of the headers and every cell redrawn.
        if (updateRowHeader) {
            rowPositionStart = rowHeaderAdapter.getItemCount() - 1 - itemCount;
            cellAdapter.notifyDataSetChanged();
        }

        rowHeaderAdapter.f(rowPositionStart, itemCount);
    }

    public void setAllItems(@Nullable final List<CH> columnHeaderItems, @Nullable final List<RH> rowHeaderItems,
                              @Nullable final List<List<C>> cellItems) {
        // Set items to adapters
        setColumnHeaders(columnHeaderItems);
        setRowHeaders(rowHeaderItems);
        setCellItems(cellItems);

        // Add Corner View;
        if (mCornerView == null) {

            if (columnHeaderItems == null || columnHeaderItems.isEmpty() || tableView == null ||
                    (!tableView.getShowCornerView() && (rowHeaderItems == null || rowHeaderItems.isEmpty() ||
                            cellItems == null ||
                            cellItems.isEmpty()))) {
                return;
            }


            mCornerView =  createCornerView((ViewGroup) tableView);

            tableView.addView(mCornerView, new FrameLayout.LayoutParams(cornerWidth, cornerHeight, tableView.getGravity()));
        } else {
            if (rowHeaderItems != null && !rowHeaderItems.isEmpty()) {
                mCornerView.setVisibility(View.VISIBLE);
            } else {
                mCornerView.setVisibility(View.GONE);
            }
        }
    }

    public void setCellItems(@Nullable List<List<C>> cellItemModelList) {
        if (cellItemModelList == null) {
            return;
        }

        this.cellItems = cellItemModelList;

        tableView.getCellLayoutManager().b();

        cellAdapter.g(cellItems);

        notifyCellItemsChanged(cellItems);
    }

    public void setCornerHeight(int cornerHeight) {
        this.cornerHeight = cornerHeight;
    }

    public void setColumnHeaders(@Nullable List<CH> columnHeaderItems) {
        if (columnHeaderItems == null) {
            return;
        }

        this.columnHeaders = columnHeaderItems;

        tableView.getColumnHeaderLayoutManager().a();

        columnHeaderAdapter.g(columnHeaders);

        notifyColumnHeadersChanged(columnHeaderItems);
    }

    public void setRowHeaders(@Nullable List<RH> rowHeaderItems) {
        if (rowHeaderItems == null) {
            return;
        }

        this.rowHeaders = rowHeaderItems;

        rowHeaderAdapter.g(rowHeaders);

        notifyRowHeadersChanged(rowHeaderItems);
    }

    public void setCornerWidth(int cornerWidth) {
        this.cornerWidth = cornerWidth;
        if (mCornerView != null) {
            mCornerView.getLayoutParams().width = cornerWidth;
        }
    }

    public void setTableView(@NonNull final ITableView tableView) {
        this.tableView = tableView;

        initAdapters();
    }

    /**
     * Cell View Related Methods
     *
     * Override to return custom view types for cells.
     *
     * @return a viewType number as model, 0 by default.
     */
    @Override
    public int getCellItemViewType(int viewType) {
        return 0;
    }

    /**
     * RowHeader View Related Methods
     */

    @Override
    public int getRowHeaderViewType(int position) {
        return 0;
    }

    /**
     * ColumnHeader View Related Methods
     */


    @Override
    public int getColumnHeaderViewType(int position) {
        return 0;
    }

    @Override
    @Nullable
    public View getCornerView() {
        return mCornerView;
    }

    @Override
    public ITableView getTableView() {
        return tableView;
    }

    public void setColumnHeaderItem(int position, @Nullable CH columnHeaderItem, @NonNull List<C> newCellItems) {
        columnHeaderAdapter.a(position, columnHeaderItem);

        // Update cell items as well
        cellAdapter.i(position, newCellItems);
    }

    public void setRowHeaderItem(int position, @Nullable RH rowHeaderItem, @Nullable List<C> newCellRowtems) {
        // Update cell items first
        cellAdapter.a(position, newCellRowtems);

        // Set Row Header item
        rowHeaderAdapter.a(position, rowHeaderItem);

    }

    public void setRowItems(int position, @Nullable List<RH> newRowsheaderItems, @Nullable List<List<C>> newCellRows) {
        rowHeaderAdapter.b(position, newRowsheaderItems);

        // Update cell row items
        cellAdapter.b(position, newCellRows);
    }

    /**
     * Only updates the item in the specific position
     */
    public void setCellItem(int column, int row, C newCellItem) {
        List<C> cellRow = (List<C>) cellAdapter.getItem(row);

        if (cellRow != null && cellRow.size() > column) {
            // first set the item to the current adapter's data set (cellItems)
            cellRow.set(column, newCellItem);


            cellAdapter.c(row, cellRow);
        }
    }

    /**
     * Only updates the column header item without changing its cell items
     */
    public void setColumnHeaderItemOnly(int position, @Nullable CH newColumnHeaderItem) {
        columnHeaderAdapter.c(position, newColumnHeaderItem);
    }

    public void setColumnHeaderItems(int position, @Nullable List<CH> newColumnHeaderItems) {
        columnHeaderAdapter.d(position, newColumnHeaderItems);
    }

    /**
     * Only updates the row header item without changing its cell items
     */
    public void setRowHeaderItemOnly(int position, @Nullable RH newRowHeaderItem) {
        rowHeaderAdapter.c(position, newRowHeaderItem);
    }

    public void setRowHeaderItems(int position, @Nullable List<RH> newReowHeaderItems) {
        rowHeaderAdapter.d(position, newReowHeaderItems);
    }


    /**
     * Listener Related operations
     */

    @Override
    public void addListener(@NonNull TableViewListener<CH, RH, C> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
    }

    public final void notifyCellItemsChanged(@NonNull List<List<C>> newItems) {
        if (listeners != null) {
            for (TableViewListener<CH, RH, C> listener : listeners) {
                listener.onCellItemsChanged(newItems);
            }
        }
    }

    public final void notifyColumnHeadersChanged(@NonNull List<CH> newItems) {
        if (listeners != null) {
            for (TableViewListener<CH, RH, C> listener : listeners) {
                listener.onColumnHeadersChanged(newItems);
            }
        }
    }

    public final void notifyRowHeadersChanged(@NonNull List<RH> newItems) {
        if (listeners != null) {
            for (TableViewListener<CH, RH, C> listener : listeners) {
                listener.onRowHeadersChanged(newItems);
            }
        }
    }

    @NonNull
    public List<C> getCellItems(int row) {
        return cellAdapter.j(row);
    }

    @Nullable
    public C getCellItem(int column, int row) {
        if (cellItems == null || cellItems.isEmpty() || column < 0 || row < 0 || row >= cellItems.size()
                || cellItems.get(row) == null || column >= cellItems.get(row).size()) {
            return null;
        }

        return cellItems.get(row).get(column);
    }
}
