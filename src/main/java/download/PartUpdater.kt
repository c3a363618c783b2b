package download

import com.ixvador.module_fmp.bean.DownloadPartsInfoBean

private class PartUpdater(
    private val lock: Any,
    private val job: DownloadJob,
    private val map: MutableMap<Int, DownloadPartsInfoBean.PartBean>,
) : (Int, DownloadPartsInfoBean.PartBean) -> Unit {
    override fun invoke(idx: Int, bean: DownloadPartsInfoBean.PartBean) {
        // Only parts already tracked are replaced; the job is notified either way
        synchronized(lock) {
            if (map.containsKey(idx)) map[idx] = bean
        }
        // Notification runs after the lock is released, so the job's handler never executes while
        // holding it.
        job.onPartChanged(idx, bean)
    }
}
