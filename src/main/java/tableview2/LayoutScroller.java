package tableview2;

import androidx.annotation.NonNull;

import com.evrencoskun.tableview.ITableView;

/**
 * gönderilen pozisyon ve değeri kolon başlığı ve hücre layout manager'larına ileten metodlar
 */
public class LayoutScroller {

    @NonNull
    public final ITableView tableView;

    /**
     *
     * @param tableView işlemlerin gerçekleşeceği layout'ların bulunduğu tabloyu alıyoruz.
     */
    public LayoutScroller(@NonNull ITableView tableView) {
        this.tableView = tableView;
    }

    /**
     * gönderilen pozisyon ve değeri kolon başlığı ve hücre layout manager'larına iletir.
     */
    @SuppressWarnings("WeakerAccess")
    public void scrollTo(int position, int offset) {
        // The column header and cell layouts receive the same position and offset, so the headers
        // stay lined up with the cells.
        tableView.getColumnHeaderLayoutManager().h(position, offset);

        tableView.getCellLayoutManager().s(position, offset);
    }

}
