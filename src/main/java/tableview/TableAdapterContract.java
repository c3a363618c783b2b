package tableview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * This is the contract of the table View adapter instances. If a developer wants to add new
 * various view types to the TableView, his adapter must implement this interface as well.
 */
public interface TableAdapterContract<CH, RH, C> {

    /**
     * Cell View Related Methods
     */
    @NonNull
    AbstractViewHolder createCellViewHolder(@NonNull ViewGroup parent, int viewType);

    void onBindCellViewHolder(@NonNull AbstractViewHolder holder, @Nullable C cellItemModel, int columnPosition,
                              int rowPosition);

    int getCellItemViewType(int columnPosition);

    /**
     * RowHeader View Related Methods
     */
    @NonNull
    AbstractViewHolder createRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable RH rowHeaderItemModel, int
            rowPosition);

    int getRowHeaderViewType(int position);

    /**
     * ColumnHeader View Related Methods
     */
    @NonNull
    AbstractViewHolder createColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable CH columnHeaderItemModel, int
            columnPosition);

    int getColumnHeaderViewType(int position);

    /**
     * CORNER VIEW
     */
    @NonNull
    View createCornerView(@NonNull ViewGroup parent);

    @Nullable
    View getCornerView();

    /**
     * TABLE VIEW
     */
    ITableView getTableView();

    /**
     * LISTENER
     */
    void addListener(@NonNull TableViewListener<CH, RH, C> listener);
}
