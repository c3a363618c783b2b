/*
 * Looks up one part by index in the shared map under the common lock, returning null when that
 * index is not tracked.
 */
package download

import com.ixvador.module_fmp.bean.DownloadPartsInfoBean

private class PartBeanLookup(
    private val lock: Any,
    private val map: MutableMap<Int, DownloadPartsInfoBean.PartBean>,
) : (Int) -> DownloadPartsInfoBean.PartBean? {
    override fun invoke(idx: Int): DownloadPartsInfoBean.PartBean? {
        synchronized(lock) {
            return map[idx]
        }
    }
}
