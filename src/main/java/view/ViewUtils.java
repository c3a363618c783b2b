package view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewUtils {

    /**
     * 按层级收集 container 下所有有 id 的子孙 view
     *
     * @param container 要遍历的根容器
     * @return container 里面所有有id的view，不包括container；container 不是 ViewGroup 时返回空列表
     */
    public static List<View> collectViewsWithId(View container) {
        List<View> viewList = new ArrayList<>();
        if (container == null || !(container instanceof ViewGroup)) {
            return viewList;
        }
        ViewGroup containerView = (ViewGroup) container;
        // The FIFO queue gives breadth-first order, so each level's views are listed before those
        // of the next level.
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(containerView);
        while (!linkedList.isEmpty()) {
            ViewGroup remove = linkedList.removeFirst();
            for (int i = 0; i < remove.getChildCount(); i++) {
                View childAt = remove.getChildAt(i);
                // ViewGroups are queued whether or not they have an id, so descendants of
                // containers without an id are still collected.
                if (childAt instanceof ViewGroup) {
                    linkedList.addLast((ViewGroup) remove.getChildAt(i));
                }
                if (childAt.getId() != View.NO_ID) {
                    viewList.add(childAt);
                }
            }
        }
        return viewList;
    }

    /** Sets the margins in px when the view sits in a layout with margins. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(left, top, right, bottom);
            view.setLayoutParams(lp);
        }
    }

    /** Detaches the view from its parent, if it has one. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

}
