package app.ext

import android.widget.LinearLayout
import com.flyco.tablayout.SlidingTabLayout

/**
 * Puts new titles on the tabs already laid out, in tab order; titles beyond the tab count are ignored.
 */
fun SlidingTabLayout.updateTitles(titles: List<String>) {
    for (i in 0 until minOf(tabCount, titles.size)) {
        getTitleView(i)?.text = titles[i]
    }
}

/**
 * Lets every tab take taps, or none: the layout's own clickable flag leaves its tabs tappable.
 */
fun SlidingTabLayout.setTabsClickable(clickable: Boolean) {
    val tabs = getChildAt(0) as LinearLayout
    for (i in 0 until tabs.childCount) {
        tabs.getChildAt(i).isClickable = clickable
    }
}
