/*
 * Builds tab titles from file type beans, skipping null names, and pushes them into a
 * SlidingTabLayout.
 */
package cloud.zallario

import app.ext.updateTitles
import com.ixvador.module_fmp.bean.FileTypeBean
import com.flyco.tablayout.SlidingTabLayout

object CloudTabUtils {

    fun SlidingTabLayout.updateTitlesFromTypes(types: List<FileTypeBean>) {
        updateTitles(titlesFromTypes(types))
    }

    fun titlesFromTypes(types: List<FileTypeBean>): ArrayList<String> {
        // The order of the titles follows the order of types.
        return ArrayList(types.mapNotNull { it.name })
    }
}
