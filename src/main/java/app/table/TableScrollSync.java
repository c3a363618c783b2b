/*
 * A layout-change listener that keeps a table's column header and cell area the same width. It
 * captures the header and cell RecyclerViews and the cell layout manager from the table view once,
 * at construction. When a visible view's width changes, it acts on whichever of the two is now
 * wider.
 */
package app.table;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evrencoskun.tableview.a_2;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;

/**
 * 同步列头与内容区域的宽度。
 */
public class TableScrollSync implements View.OnLayoutChangeListener {

    @NonNull
    public final CellRecyclerView columnHeaderRecyclerView;
    @NonNull
    public final CellRecyclerView cellRecyclerView;
    @NonNull
    public final CellLayoutManager cellLayoutManager;

    public TableScrollSync(@NonNull a_2 tableView) {
        // 记录需要同步的内容与列头 RecyclerView。
        this.cellRecyclerView = tableView.getCellRecyclerView();
        this.columnHeaderRecyclerView = tableView.getColumnHeaderRecyclerView();
        this.cellLayoutManager = tableView.getCellLayoutManager();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (v.isShown()) {
            // 只在可见且宽度变化时同步列头与内容宽度。
            if (right - left != oldRight - oldLeft) {

                // If the header is wider, the cell layout manager's r() is called; if the cells
                // are wider, the header is switched to WRAP_CONTENT. Equal widths change nothing.
                if (columnHeaderRecyclerView.getWidth() > cellRecyclerView.getWidth()) {
                    cellLayoutManager.r();
                } else if (cellRecyclerView.getWidth() > columnHeaderRecyclerView.getWidth()) {
                    // Changing the width on the existing layout params only takes effect once
                    // requestLayout runs.
                    columnHeaderRecyclerView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    columnHeaderRecyclerView.requestLayout();
                }
            }
        }
    }
}
