/*
 * Filters a table's rows by case-insensitive substring matching, passes the result to the row
 * header and cell adapters, then reports it to registered listeners. adapterListener keeps copies
 * of the cell rows and row headers it is given through its callbacks. filter reads those copies as
 * its unfiltered source, so every call starts from the full data rather than from the previous
 * result. Rows and row headers are paired by index, and each condition only narrows the rows kept
 * by the condition before it.
 */
package tableview2;

import androidx.annotation.NonNull;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.RowHeaderRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import filtering.CellItem;
import filtering.FilterCondition;
import filtering.FilterListener;
import filtering.FilterQuery;
import filtering.FilterType;
import tableview.TableViewListener;

/**
 * Verileri filtrelemek için gerekli yapı listede arama yapacağımız string değerini alarak sonucları 
 * tablo datalarına filtrelemebizi sağlar
 */
@SuppressWarnings("unchecked")
public class TableFilter<T extends CellItem> {

    public final CellRecyclerViewAdapter<List<T>> cellAdapter;
    public final RowHeaderRecyclerViewAdapter<T> rowHeaderAdapter;
    /**
     * Both source lists stay null until their first callback, and filter does nothing while either
     * is null.
     */
    public List<T> rowHeaderItems;
    public List<List<T>> cellItems;
    public List<FilterListener<T>> filterListeners;

    @NonNull
    public final TableViewListener adapterListener = new TableViewListener() {

        // listeye gelen tablo datalarını alıyoruz.
        @Override
        public void onCellItemsChanged(@NonNull List items) {
            // A new list is made so that later adding or removing rows in the passed list does not
            // change this source.
            cellItems = new ArrayList<>(items);
        }

        // listeye gelen tablo rowHeader datalarını alıyoruz.
        @Override
        public void onRowHeadersChanged(@NonNull List items) {
            //noinspection unchecked
            rowHeaderItems = new ArrayList<>(items);
        }
    };

    public TableFilter(@NonNull ITableView tableView) {
        // tablo adaptörün datasını listeye referans olarak veriyoruz.
        tableView.getAdapter().d(adapterListener);

        // atama işlemlerini gerçekleştiriyoruz.
        cellAdapter = (CellRecyclerViewAdapter<List<T>>) tableView
                .getCellRecyclerView().getAdapter();

        rowHeaderAdapter = (RowHeaderRecyclerViewAdapter<T>) tableView
                .getRowHeaderRecyclerView().getAdapter();
    }

    @SuppressWarnings("WeakerAccess")
    public void addFilterListener(@NonNull FilterListener<T> listener) {
        // The listener list is created on the first add; both notify methods check for null, so
        // they do nothing until then. A listener added twice is called twice.
        if (filterListeners == null) {
            filterListeners = new ArrayList<>();
        }

        filterListeners.add(listener);
    }

    public final void notifyFiltered(@NonNull List<List<T>> filteredItems,
                                     @NonNull List<T> filteredRowHeaders) {
        if (filterListeners != null) {
            for (FilterListener<T> listener : filterListeners) {
                listener.onFiltered(filteredItems, filteredRowHeaders);
            }
        }
    }

    public final void notifyFilterCleared(@NonNull List<List<T>> cellItems,
                                          @NonNull List<T> rowHeaderItems) {
        if (filterListeners != null) {
            for (FilterListener<T> listener : filterListeners) {
                listener.onFilterCleared(cellItems, rowHeaderItems);
            }
        }
    }

    /**
     * Herhangibir datayı baz alarak filtreleme işlemlerini yapar eğer listede doldurulmuş kriterler varsa
     * o kriterleri filtreler, eğer listede herhangibir kriter yoksa filtreyi temizler.
     * Eğer kriter tipi ALL ise satırın tüm hücrelerinde arama yapar.
     * @param query listede işlem yapmak için gerekli yapı.
     */
    @SuppressWarnings("ConstantConditions")
    public void filter(@NonNull FilterQuery query) {
        // Nothing is filtered, passed on or notified until both source lists have arrived.
        if (cellItems == null || rowHeaderItems == null) {
            return;
        }

        List<List<T>> filteredItems;
        // prevItems is the input to the current condition; after each condition except the last it
        // is replaced by the rows that condition kept.
        List<List<T>> prevItems = new ArrayList<>(cellItems);

        List<T> filteredRowHeaderItems;
        List<T> prevRowHeaderItems = new ArrayList<>(rowHeaderItems);

        filteredItems = new ArrayList<>();
        filteredRowHeaderItems = new ArrayList<>();

        // An empty condition list restores the full source and reports a cleared filter. The full
        // lists still reach the adapters and notifyFiltered below, so listeners get both
        // callbacks.
        if (query.getConditions().isEmpty()) {
            // filtreyi iptal ediliyo
            filteredItems = new ArrayList<>(cellItems);
            filteredRowHeaderItems = new ArrayList<>(rowHeaderItems);
            notifyFilterCleared(cellItems, rowHeaderItems);
        } else {
            // iptal edilmemiş filtreleri uyguluyoruz.
            for (int position = 0; position < query.getConditions().size(); position++) {
                FilterCondition condition = query.getConditions().get(position);

                // ALL keeps a row when any of its cells contains the value; break stops at the
                // first match, so a row is added at most once per condition.
                if (condition.getType().equals(FilterType.ALL)) {
                    for (List<T> item : prevItems) {
                        for (T cell : item) {
                            // Matching is case-insensitive containment: the value "an" matches a
                            // cell "Ankara" because "ankara" contains "an".
                            if (cell.getContent().toLowerCase().contains(condition.getValue()
                                    .toLowerCase())) {
                                filteredItems.add(item);
                                // Update the row header items.
                                int index = prevItems.indexOf(item);
                                // The header comes from the row's index in prevItems, and
                                // prevRowHeaderItems shrinks together with prevItems, so the two
                                // stay aligned between conditions.
                                filteredRowHeaderItems.add(prevRowHeaderItems.get(index));
                                break;
                            }
                        }
                    }
                } else {
                    // filterType uygulanıyo
                    for (List<T> item : prevItems) {
                        // Other types test only the cell at the condition's column index, which
                        // must be a valid index in every row or get throws.
                        if (item.get(condition.getColumnIndex()).getContent().toLowerCase()
                                .contains(condition.getValue().toLowerCase())) {
                            filteredItems.add(item);
                            // Update the row header items.
                            int index = prevItems.indexOf(item);
                            filteredRowHeaderItems.add(prevRowHeaderItems.get(index));
                        }
                    }
                }

                // Eğer birden fazla koşul uygulanacaksa
                if (position + 1 < query.getConditions().size()) {
                    // Chaining works like this: if 10 rows exist and the first condition keeps 4,
                    // the second condition tests only those 4, so a kept row satisfies every
                    // condition. After the last condition filteredItems is left as the result.
                    prevItems = new ArrayList<>(filteredItems);
                    filteredItems.clear();

                    prevRowHeaderItems = new ArrayList<>(filteredRowHeaderItems);
                    filteredRowHeaderItems.clear();
                }
            }
        }

        // listeyi güncelliyoruz
        rowHeaderAdapter.h(filteredRowHeaderItems, true);
        cellAdapter.h(filteredItems, true);

        notifyFiltered(filteredItems, filteredRowHeaderItems);

    }

}
