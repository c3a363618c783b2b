package tableview2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.ColumnHeaderRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.RowHeaderRecyclerViewAdapter;
import com.evrencoskun.tableview.sort.ColumnSortCallback;
import com.evrencoskun.tableview.sort.RowHeaderSortCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sorting.CellColumnComparator;
import sorting.ColumnComparator;
import sorting.RowComparator;
import sorting.RowHeaderItem;
import sorting.SortListener;
import sorting.SortState;
import sorting.SortStateComparator;

/**
 * Reorders cell rows and row headers together. Both adapters must hold the same number of rows in
 * matching order, because one diff result is dispatched to both.
 */
public class TableSorter {

    public final CellRecyclerViewAdapter<List<RowHeaderItem>> cellAdapter;
    public final RowHeaderRecyclerViewAdapter<RowHeaderItem> rowHeaderAdapter;
    public final ColumnHeaderRecyclerViewAdapter columnHeaderAdapter;
    public List<SortListener> listeners = new ArrayList<>();
    public boolean animated = true;

    /**
     * The adapters are read only once, here, so they must be set on the table before this is
     * constructed.
     */
    public TableSorter(@NonNull ITableView tableView) {
        this.cellAdapter = (CellRecyclerViewAdapter<List<RowHeaderItem>>) tableView
                .getCellRecyclerView().getAdapter();

        this.rowHeaderAdapter = (RowHeaderRecyclerViewAdapter<RowHeaderItem>) tableView
                .getRowHeaderRecyclerView().getAdapter();

        this.columnHeaderAdapter = (ColumnHeaderRecyclerViewAdapter) tableView.getColumnHeaderRecyclerView()
                .getAdapter();
    }

    @SuppressWarnings("WeakerAccess")
    public void addListener(@NonNull SortListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
    }

    @Nullable
    @SuppressWarnings("WeakerAccess")
    public SortState getRowSortState() {
        return rowHeaderAdapter.i().b();
    }

    @NonNull
    @SuppressWarnings("WeakerAccess")
    public SortState getColumnSortState(int columnPosition) {
        return columnHeaderAdapter.i().c(columnPosition);
    }

    /**
     * Verilen sıralama yönüne göre kolondaki verileri sıralar. Eğer animated değişkeni true ise
     * eski ve sıralanmış liste arasındaki farkları hesaplar ve sıralama işleminin animasyonlu
     * gerçekleşmesini sağlar.
     * Hücre ve satır adaptörlerinin veri listelerini, kolon adaptörünün sıralama durumunu günceller.
     *
     * @param columnPosition Verilerin sıralanacağı kolonun tablodaki index değeri
     * @param sortState      Sıralama yönü
     */
    @SuppressWarnings("WeakerAccess")
    public void sortColumn(int columnPosition, @NonNull SortState sortState) {
        // Sütunu sıralamak için orjinal listeyi almak gerekli bu bizim orjinal olmayan verileri içerebilir farkında olmalıyız
        List<List<RowHeaderItem>> originList = cellAdapter.getItems();

        // Copies are sorted so that originList and originRowHeader keep the pre-sort order. The
        // row header comparator and the later diff both receive those originals.
        List<List<RowHeaderItem>> newCellList = new ArrayList<>(originList);
        List<RowHeaderItem> originRowHeader = rowHeaderAdapter.getItems();
        List<RowHeaderItem> newRowHeaderList = new ArrayList<>(originRowHeader);

        // With UNSORTED the copies keep the current order, but the state is still recorded and the
        // listeners are still told.
        if (sortState != SortState.UNSORTED) {
            // sütunu seçmek için tıkladığımız sütuna göre sıralama için oluşturduğumuz obje
            ColumnComparator columnComparator = new ColumnComparator(columnPosition, sortState);

            Collections.sort(newCellList, columnComparator);

            // New row header ordering based on the sorted column of the cells
            CellColumnComparator rowHeaderComparator = new CellColumnComparator(
                    originRowHeader, originList, columnPosition, sortState);

            Collections.sort(newRowHeaderList, rowHeaderComparator);
        }

        // Update column header sort state
        columnHeaderAdapter.i().e(columnPosition, sortState);

        notifyColumnSorted(originList, newCellList, columnPosition, newRowHeaderList, sortState);
    }

    /**
     * Verilen sıralama yönüne göre satır başlıklarını sıralar. Eğer animated değişkeni true ise
     * eski ve sıralanmış liste arasındaki farkları hesaplar ve sıralama işleminin animasyonlu
     * gerçekleşmesini sağlar.
     * Satır ve hücre adaptörlerinin veri listelerini, satır adaptörünün sıralama durumunu günceller.
     *
     * @param sortState Sıralama yönü
     */
    public void sortRowHeader(@NonNull SortState sortState) {
        List<RowHeaderItem> originList = rowHeaderAdapter.getItems();
        // The originals stay unsorted because RowComparator and the later diff both need the
        // pre-sort order.
        List<RowHeaderItem> newRowHeaderList = new ArrayList<>(originList);

        List<List<RowHeaderItem>> originCellList = cellAdapter.getItems();
        List<List<RowHeaderItem>> newCellList = new ArrayList<>(originCellList);

        // With UNSORTED nothing is reordered, but the state is still recorded and the listeners
        // are still notified.
        if (sortState != SortState.UNSORTED) {
            SortStateComparator rowHeaderComparator = new SortStateComparator(
                    sortState);

            Collections.sort(newRowHeaderList, rowHeaderComparator);

            // update list using rowHeader items
            RowComparator rowComparator = new RowComparator(
                    originList, originCellList, sortState);

            Collections.sort(newCellList, rowComparator);
        }

        rowHeaderAdapter.i().d(sortState);

        notifyRowSorted(originList, newRowHeaderList, newCellList, sortState);
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * oldItems must be captured before the items are replaced, because the diff compares old
     * against new. Row headers are not replaced here, yet the cell diff is also dispatched to the
     * row header adapter.
     */
    public void updateColumnItems(
            @NonNull List<List<RowHeaderItem>> cellItems, int columnIndex) {
        // Get old items
        List<List<RowHeaderItem>> oldItems = cellAdapter.getItems();

        // Set new items
        cellAdapter.h(cellItems, !animated);

        if (animated) {
            // Create the diff callback
            ColumnSortCallback diffCallback =
                    new ColumnSortCallback(oldItems, cellItems, columnIndex);
            // calculateDiff runs on the calling thread, so its cost grows with the number of rows.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);

            // Dispatch changes to adapter
            result.dispatchUpdatesTo(cellAdapter);
            result.dispatchUpdatesTo(rowHeaderAdapter);
        }
    }

    /**
     * Both adapters receive the new lists first. When animated, the diff of originCellList against
     * newCellList then drives both adapters. Listeners run last, after the adapters hold the
     * sorted data.
     */
    public final void notifyColumnSorted(@NonNull List<List<RowHeaderItem>> originCellList,
                                         @NonNull List<List<RowHeaderItem>> newCellList,
                                         int columnPosition, @NonNull List<RowHeaderItem> newRowHeaderList,
                                         @NonNull SortState sortState) {
        cellAdapter.h(newCellList, !animated);
        rowHeaderAdapter.h(newRowHeaderList, !animated);

        if (animated) {
            // Create the diff callback
            ColumnSortCallback diffCallback =
                    new ColumnSortCallback(originCellList, newCellList, columnPosition);
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);

            // Dispatch changes to adapter
            result.dispatchUpdatesTo(cellAdapter);
            result.dispatchUpdatesTo(rowHeaderAdapter);
        }

        for (SortListener listener : listeners) {
            listener.onColumnSorted(columnPosition, sortState);
        }

    }

    /**
     * This mirrors notifyColumnSorted: the row header diff drives both adapters, so the cell order
     * must follow the row header order.
     */
    public final void notifyRowSorted(@NonNull List<RowHeaderItem> originRowHeaderList,
                                      @NonNull List<RowHeaderItem> newRowHeaderList,
                                      @NonNull List<List<RowHeaderItem>> newCellList,
                                      @NonNull SortState sortState) {
        rowHeaderAdapter.h(newRowHeaderList, !animated);
        cellAdapter.h(newCellList, !animated);

        if (animated) {
            // Create the diff callback
            RowHeaderSortCallback diffCallback =
                    new RowHeaderSortCallback(originRowHeaderList, newRowHeaderList);
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);

            // Dispatch changes to adapter
            result.dispatchUpdatesTo(rowHeaderAdapter);
            result.dispatchUpdatesTo(cellAdapter);
        }

        for (SortListener listener : listeners) {
            listener.onRowHeaderSorted(sortState);
        }

    }
}
