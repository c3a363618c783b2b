package tableview2;

import androidx.annotation.NonNull;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.preference.Preferences;

/**
 * Saves and restores scroll position and selection through a Preferences object.
 * capturePreferences and applyPreferences must use the same field pairs.
 */
public class PreferencesBinder {
    @NonNull
    public final ScrollHandler scrollHandler;
    @NonNull
    public final SelectionHandler selectionHandler;

    /**
     * @param tableView tablonun kaydırma ve seçim işlemlerini yapan 2 yardımcı sınıfını alıyoruz.
     *                  scrollHandler ve selectionHandler özellikleri işlem yapmamızı sağlar.
     */
    public PreferencesBinder(@NonNull TableView tableView) {
        this.scrollHandler = tableView.getScrollHandler();
        this.selectionHandler = tableView.getSelectionHandler();
    }

    /**
     * @param preferences içerisinde bulunan kaydırma konumlarını ve seçimleri tablo üzerinde uygular.
     */
    public void applyPreferences(@NonNull Preferences preferences) {

        // c and d hold the first visible column and the column header offset, and a and b hold the
        // first visible row and the row header offset, as capturePreferences fills them.
        scrollHandler.scrollToOffset(preferences.c, preferences.d);
        scrollHandler.scrollToRowWithOffset(preferences.a, preferences.b);

        // f holds the selected column and e the selected row, matching capturePreferences.
        selectionHandler.setSelectedColumnPosition(preferences.f);
        selectionHandler.setSelectedRowPosition(preferences.e);

    }

    /**
     * @return tablonun kaydırma konumlarını ve seçimlerini içeren tercihleri döndürür.
     */
    @NonNull
    public Preferences capturePreferences() {
        Preferences preferences = new Preferences();

        preferences.c = scrollHandler.getFirstVisibleColumn();
        preferences.d = scrollHandler.getColumnHeaderOffset();

        preferences.a = scrollHandler.getFirstVisibleRow();
        preferences.b = scrollHandler.getRowHeaderOffset();

        preferences.f = selectionHandler.getSelectedColumnPosition();
        preferences.e = selectionHandler.getSelectedRowPosition();

        return preferences;
    }
}
