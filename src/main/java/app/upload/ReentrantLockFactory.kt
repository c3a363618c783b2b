/*
 * Function object that creates a new, independent ReentrantLock on every call.
 */
package app.upload

import java.util.concurrent.locks.ReentrantLock

object ReentrantLockFactory : () -> ReentrantLock {
    override fun invoke(): ReentrantLock {
        return ReentrantLock()
    }
}
