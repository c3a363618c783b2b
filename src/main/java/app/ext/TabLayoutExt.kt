package app.ext

import com.flyco.tablayout.SlidingTabLayout

/**
 * Puts new titles on the tabs already laid out, in tab order; titles beyond the tab count are ignored.
 */
fun SlidingTabLayout.updateTitles(titles: List<String>) {
    for (i in 0 until minOf(tabCount, titles.size)) {
        getTitleView(i)?.text = titles[i]
    }
}
