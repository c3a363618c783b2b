/*
 * Hides the soft keyboard whenever the user starts dragging the attached RecyclerView. One scroll
 * listener is reused, and it is attached to at most one view at a time.
 */
package lib.core.util.video;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A comment list: dragging it puts the soft keyboard away.
 */
public class CommentHelper {
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            // Only a finger drag counts; settling or scrolling from code leaves the keyboard up.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                InputMethodManager imm = (InputMethodManager) rv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(rv.getWindowToken(), 0);
            }
        }
    };

    public void attachToRecyclerView(RecyclerView rv) {
        // Detaches from any earlier view first, so the listener never stays on two lists. Passing
        // null just detaches.
        release();
        recyclerView = rv;
        if (rv != null) rv.addOnScrollListener(scrollListener);
    }

    public void attach(RecyclerView rv) {
        attachToRecyclerView(rv);
    }

    /**
     * When nothing is attached, this does nothing.
     */
    public void release() {
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        recyclerView = null;
    }
}
