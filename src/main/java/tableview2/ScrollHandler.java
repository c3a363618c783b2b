/*
 * Reads and sets the scroll position of a table built from three RecyclerView layout managers: one
 * for the row headers, one for the column headers and one for the cell rows. Each cell row holds
 * its own ColumnLayoutManager. Vertical moves go to the row header and cell managers together.
 * Column moves go to the column header and to every visible cell row, which keeps headers and
 * cells lined up. The getters report a first visible position and its pixel offset, and the
 * offset-taking scroll methods accept that pair back.
 */
package tableview2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;
import com.evrencoskun.tableview.layoutmanager.ColumnHeaderLayoutManager;
import com.evrencoskun.tableview.layoutmanager.ColumnLayoutManager;

public class ScrollHandler {

    @NonNull
    public final ITableView tableView;
    @NonNull
    public final CellLayoutManager cellLayoutManager;
    @NonNull
    public final LinearLayoutManager rowHeaderLayoutManager;
    @NonNull
    public final ColumnHeaderLayoutManager columnHeaderLayoutManager;

    /**
     * tablo view'imizın içerisinde bulunan 3 adet satır sütun ve hücre layout manager menejerlerini referansını aldık
     */
    @SuppressWarnings("WeakerAccess")
    public ScrollHandler(@NonNull ITableView tableView) {
        this.tableView = tableView;

        // The three managers are read once here and kept; scrollColumnHeader and scrollCellColumns
        // fetch theirs from the table on every call instead.
        this.cellLayoutManager = tableView.getCellLayoutManager();
        this.rowHeaderLayoutManager = tableView.getRowHeaderLayoutManager();
        this.columnHeaderLayoutManager = tableView.getColumnHeaderLayoutManager();
    }


    /**
     * Adapter position of the first row header that is at least partly visible, or
     * RecyclerView.NO_POSITION (-1) when there are no rows.
     */
    public int getFirstVisibleRow() {
        return rowHeaderLayoutManager.findFirstVisibleItemPosition();
    }

    /**
     * With no rows the position is NO_POSITION, so no view is found and the offset is 0.
     */
    public int getRowHeaderOffset() {
        // This is the top edge of the first visible row header view, or 0 when that view is not
        // laid out.
        return rowHeaderLayoutManager.findViewByPosition(rowHeaderLayoutManager
                .findFirstVisibleItemPosition()) == null ? 0 : (rowHeaderLayoutManager.findViewByPosition(rowHeaderLayoutManager
                .findFirstVisibleItemPosition())).getTop();
    }

    public int getFirstVisibleColumn() {
        return columnHeaderLayoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Left edge in pixels of the first visible column header view, read after the same lookup is
     * done twice; 0 when no such view is laid out.
     */
    public int getColumnHeaderOffset() {
        return columnHeaderLayoutManager.findViewByPosition(columnHeaderLayoutManager
                .findFirstVisibleItemPosition()) == null ? 0 : (columnHeaderLayoutManager.findViewByPosition(columnHeaderLayoutManager
                .findFirstVisibleItemPosition())).getLeft();
    }

    /**
     * @param xPosition kolon başlığı ve hücre layout'larını gönderilen indekse kaydırır
     */
    @SuppressWarnings("WeakerAccess")
    public void scrollToColumn(int xPosition) {
        // When the table is not on screen, the target position is also passed to its horizontal
        // recycler view listener before the managers are moved.
        if (!((View) tableView).isShown()) {
            tableView.getHorizontalRecyclerViewListener().e(xPosition);
        }

        // Offset 0 aligns the column's start edge with the start of the list, in both the header
        // and each cell row.
        scrollColumnHeader(xPosition, 0);

        scrollCellColumns(xPosition, 0);
    }

    /**
     * Both vertical managers get the same position so row headers and cell rows stay aligned;
     * scrollToPosition only brings the row into view and does not fix its pixel offset.
     */
    public void scrollToRow(int yPosition) {
        rowHeaderLayoutManager.scrollToPosition(yPosition);

        cellLayoutManager.scrollToPosition(yPosition);
    }

    /**
     * Takes the pair from getFirstVisibleRow and getRowHeaderOffset, applying the same pixel
     * offset for the row's top edge to both vertical managers.
     */
    @SuppressWarnings("WeakerAccess")
    public void scrollToRowWithOffset(int yPosition, int offset) {
        rowHeaderLayoutManager.scrollToPositionWithOffset(yPosition, offset);

        cellLayoutManager.scrollToPositionWithOffset(yPosition, offset);
    }

    @SuppressWarnings("WeakerAccess")
    public void scrollToOffset(int xPosition, int offset) {
        // When the table is hidden, both the position and the offset are also handed to the
        // horizontal listener.
        if (!((View) tableView).isShown()) {
            tableView.getHorizontalRecyclerViewListener().e(xPosition);
            tableView.getHorizontalRecyclerViewListener().f(offset);
        }

        scrollColumnHeader(xPosition, offset);

        scrollCellColumns(xPosition, offset);
    }

    public final void scrollColumnHeader(int xPosition, int offset) {
        tableView.getColumnHeaderLayoutManager().scrollToPositionWithOffset(
                xPosition, offset);
    }

    /**
     * Only cell rows between the first and last visible positions that have a view are scrolled.
     * With no rows both positions are -1, so the loop runs once for i = -1, finds no view and does
     * nothing.
     */
    public final void scrollCellColumns(int xPosition, int offset) {
        LinearLayoutManager layoutManager = tableView.getCellLayoutManager();

        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();

        // hücre layoutumuzu 2 D olarak kaydırıyoruz
        for (int i = firstPosition; i < lastPosition + 1; i++) {
            // Each cell row view is itself a RecyclerView, and its ColumnLayoutManager gets the
            // same column and offset as the column header.
            RecyclerView cellRowView = (RecyclerView) layoutManager.findViewByPosition(i);
            if (cellRowView != null) {
                ColumnLayoutManager lm = (ColumnLayoutManager) cellRowView.getLayoutManager();
                lm.scrollToPositionWithOffset(
                        xPosition, offset);
            }
        }
    }
}
