/*
 * Refreshes parts through the job and merges the results into the shared map: keys are copied
 * under the lock, the refresh runs outside it, and then updates are applied under the lock again.
 */
package download

import com.ixvador.module_fmp.bean.DownloadPartsInfoBean
import java.io.File

private class PartRefreshAttempt(
    private val lock: Any,
    private val job: DownloadJob,
    private val limit: Long,
    private val file: File,
    private val map: MutableMap<Int, DownloadPartsInfoBean.PartBean>,
) : (Int) -> DownloadPartsInfoBean.PartBean? {
    override fun invoke(idx: Int): DownloadPartsInfoBean.PartBean? {
        val targets = synchronized(lock) { map.keys.toList() }
        val refreshList = job.buildRefreshList(idx, targets)
        val map = job.refreshParts("part_manifest_refresh_in_flight", refreshList, limit, file)
        // Merge refreshed parts back into the tracked ones and notify the job
        synchronized(lock) {
            map.forEach { (key, value) ->
                if (this.map.containsKey(key)) {
                    this.map[key] = value
                    job.onPartChanged(key, value)
                }
            }
        }
        // Reads from the refreshed result, not the shared map, so null means the refresh returned
        // nothing for this index.
        return map[idx]
    }
}
