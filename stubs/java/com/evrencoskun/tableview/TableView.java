// Stand-in for TableView (com.evrencoskun.library:tableview): TableView, a table with a corner view, a column header row that
// stays on top, a row header column that stays on the left, and the cells; the headers scroll along with the cells, and each
// column takes the width of its widest view and each row the height of its tallest.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TableView extends FrameLayout {
    private AbstractTableAdapter mTableAdapter;
    private final LinearLayout mRoot;
    private final FrameLayout mCornerContainer;
    private final HorizontalScrollView mColumnHeaderScroll;
    private final LinearLayout mColumnHeaderRow;
    private final LinearLayout mRowHeaderColumn;
    private final HorizontalScrollView mCellScroll;
    private final LinearLayout mCellRows;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes go only to FrameLayout; the stub reads none of the library's own table
        // attributes, such as header sizes, separators or selection colours.
        super(context, attrs, defStyleAttr);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        addView(mRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        mCornerContainer = new FrameLayout(context);
        top.addView(mCornerContainer);
        mColumnHeaderScroll = new HorizontalScrollView(context);
        mColumnHeaderScroll.setHorizontalScrollBarEnabled(false);
        mColumnHeaderRow = new LinearLayout(context);
        mColumnHeaderScroll.addView(mColumnHeaderRow);
        top.addView(mColumnHeaderScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mRoot.addView(top);

        ScrollView body = new ScrollView(context);
        LinearLayout bodyRow = new LinearLayout(context);
        mRowHeaderColumn = new LinearLayout(context);
        mRowHeaderColumn.setOrientation(LinearLayout.VERTICAL);
        bodyRow.addView(mRowHeaderColumn);
        mCellScroll = new HorizontalScrollView(context);
        mCellRows = new LinearLayout(context);
        mCellRows.setOrientation(LinearLayout.VERTICAL);
        mCellScroll.addView(mCellRows);
        bodyRow.addView(mCellScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        body.addView(bodyRow);
        mRoot.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mCellScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> mColumnHeaderScroll.scrollTo(x, 0));
        mColumnHeaderScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> mCellScroll.scrollTo(x, 0));
    }

    public void setAdapter(AbstractTableAdapter tableAdapter) {
        mTableAdapter = tableAdapter;
        if (tableAdapter != null) {
            tableAdapter.setTableView(this);
            View corner = tableAdapter.onCreateCornerView(mCornerContainer);
            mCornerContainer.removeAllViews();
            if (corner != null) mCornerContainer.addView(corner);
        }
        refresh();
    }

    public AbstractTableAdapter getAdapter() {
        return mTableAdapter;
    }

    /** Rebuilds the headers and cells from the adapter's items. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        // Every header and cell view is created and bound again on each refresh, with nothing
        // recycled; the library's table holds them in RecyclerViews that create and bind views
        // only as rows and columns scroll into sight.
        mColumnHeaderRow.removeAllViews();
        mRowHeaderColumn.removeAllViews();
        mCellRows.removeAllViews();
        AbstractTableAdapter adapter = mTableAdapter;
        if (adapter == null) return;
        List columnHeaders = adapter.getColumnHeaderItems();
        List rowHeaders = adapter.getRowHeaderItems();
        List<List> cells = adapter.getCellItems();

        List<View> headerViews = new ArrayList<>();
        for (int c = 0; c < columnHeaders.size(); c++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(mColumnHeaderRow, adapter.getColumnHeaderItemViewType(c));
            adapter.onBindColumnHeaderViewHolder(holder, columnHeaders.get(c), c);
            mColumnHeaderRow.addView(holder.itemView);
            headerViews.add(holder.itemView);
        }
        List<View> rowHeaderViews = new ArrayList<>();
        List<List<View>> cellViews = new ArrayList<>();
        for (int r = 0; r < rowHeaders.size(); r++) {
            AbstractViewHolder holder = adapter.onCreateRowHeaderViewHolder(mRowHeaderColumn, adapter.getRowHeaderItemViewType(r));
            adapter.onBindRowHeaderViewHolder(holder, rowHeaders.get(r), r);
            mRowHeaderColumn.addView(holder.itemView);
            rowHeaderViews.add(holder.itemView);

            LinearLayout row = new LinearLayout(getContext());
            List<View> rowCells = new ArrayList<>();
            List rowItems = r < cells.size() ? cells.get(r) : new ArrayList();
            for (int c = 0; c < rowItems.size(); c++) {
                AbstractViewHolder cell = adapter.onCreateCellViewHolder(row, adapter.getCellItemViewType(c));
                adapter.onBindCellViewHolder(cell, rowItems.get(c), c, r);
                row.addView(cell.itemView);
                rowCells.add(cell.itemView);
            }
            mCellRows.addView(row);
            cellViews.add(rowCells);
        }
        alignSizes(headerViews, rowHeaderViews, cellViews);
    }

    /** Gives each column the width of its widest view and each row the height of its tallest. */
    private void alignSizes(List<View> headerViews, List<View> rowHeaderViews, List<List<View>> cellViews) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int columns = headerViews.size();
        for (List<View> row : cellViews) columns = Math.max(columns, row.size());
        int[] widths = new int[columns];
        int headerHeight = 0;
        for (int c = 0; c < headerViews.size(); c++) {
            View v = headerViews.get(c);
            measure(v, unspecified);
            widths[c] = Math.max(widths[c], v.getMeasuredWidth());
            headerHeight = Math.max(headerHeight, v.getMeasuredHeight());
        }
        int[] heights = new int[rowHeaderViews.size()];
        int rowHeaderWidth = 0;
        for (int r = 0; r < rowHeaderViews.size(); r++) {
            View v = rowHeaderViews.get(r);
            measure(v, unspecified);
            heights[r] = v.getMeasuredHeight();
            rowHeaderWidth = Math.max(rowHeaderWidth, v.getMeasuredWidth());
            List<View> row = cellViews.get(r);
            for (int c = 0; c < row.size(); c++) {
                View cell = row.get(c);
                measure(cell, unspecified);
                widths[c] = Math.max(widths[c], cell.getMeasuredWidth());
                heights[r] = Math.max(heights[r], cell.getMeasuredHeight());
            }
        }
        for (int c = 0; c < headerViews.size(); c++) setSize(headerViews.get(c), widths[c], headerHeight);
        for (int r = 0; r < rowHeaderViews.size(); r++) {
            setSize(rowHeaderViews.get(r), rowHeaderWidth, heights[r]);
            List<View> row = cellViews.get(r);
            for (int c = 0; c < row.size(); c++) setSize(row.get(c), widths[c], heights[r]);
        }
        View corner = mCornerContainer.getChildCount() > 0 ? mCornerContainer.getChildAt(0) : null;
        if (corner != null) setSize(corner, rowHeaderWidth, headerHeight);
    }

    private static void measure(View v, int unspecified) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int w = lp != null && lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : unspecified;
        int h = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unspecified;
        v.measure(w, h);
    }

    private static void setSize(View v, int width, int height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = width;
        lp.height = height;
        v.setLayoutParams(lp);
    }
}
