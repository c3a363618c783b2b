/*
 * Weak reference that keeps its referent's hash after clearing; a null referent gives 0.
 */
package trace

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class HashedWeakReference<T>(ref: T?, queue: ReferenceQueue<T>?) :
    WeakReference<T>(ref, queue) {
    @JvmField
    val hash: Int = ref?.hashCode() ?: 0
}
