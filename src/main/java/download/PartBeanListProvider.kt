/*
 * Copies the shared part map under the common lock, so the returned list stays stable after later
 * writes; keys 3, 1, 2 give parts 1, 2, 3.
 */
package download

import com.ixvador.module_fmp.bean.DownloadPartsInfoBean

private class PartBeanListProvider(
    private val lock: Any,
    private val map: MutableMap<Int, DownloadPartsInfoBean.PartBean>,
) : () -> List<DownloadPartsInfoBean.PartBean> {
    override fun invoke(): List<DownloadPartsInfoBean.PartBean> {
        // Snapshot of the parts ordered by index
        synchronized(lock) {
            return map.toSortedMap().values.toList()
        }
    }
}
