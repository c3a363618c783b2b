package tableview;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Override onCellItemsChanged, onColumnHeadersChanged and onRowHeadersChanged methods to get cell item, column
 * header item and row header item changes as well. You may manually get those items from table view adapter if you
 * want.
 */
public abstract class TableViewListener<CH1, RH1, C1> {

    /**
     * Is called by the TableViewAdapter if any cell items where set.
     * @param newCellItems updated cell items
     */
    public void onCellItemsChanged(@NonNull List<List<C1>> newCellItems) {
    }

    /**
     * Is called  by the TableViewAdapter if any column header items where set.
     * @param newColumnHeaderItems updated column header items
     */
    public void onColumnHeadersChanged(@NonNull List<CH1> newColumnHeaderItems) {
    }

    /**
     * Is called by the TableViewAdapter if any row header items where set.
     * @param newRowHeaderItems updated row header items
     */
    public void onRowHeadersChanged(@NonNull List<RH1> newRowHeaderItems) {
    }

    public void onAllItemsChanged(List<CH1> columnHeaderItems, List<RH1> rowHeaderItems, List<List<C1>> allCellItems) {
    }
}
