/*
 * Starts or resumes a coroutine through its interceptor with cancellable resumption. If creating,
 * intercepting or resuming throws, the exception is handed to the completion continuation as a
 * failure and then rethrown to the caller.
 */
package coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

private fun resumeWithException(continuation: Continuation<*>, e: Throwable) {
    continuation.resumeWith(Result.failure(e))
    // Rethrowing after resumeWith makes the caller also see the failure that the completion
    // received.
    throw e
}

private inline fun runAndResumeOnFailure(continuation: Continuation<*>, block: () -> Unit) {
    try {
        block.invoke()
    } catch (e: Throwable) {
        resumeWithException(continuation, e)
    }
}

internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    runAndResumeOnFailure(completion) {
        // createCoroutineUnintercepted builds the coroutine without running it, intercepted()
        // wraps it for the dispatcher, and resuming with Unit starts the body.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

internal fun <R, T> (suspend (R) -> T).startCoroutineCancellableWithReceiver(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    runAndResumeOnFailure(completion) {//执行 completion.resumeWithException(e) 如果块中有异常的话
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }
}

internal fun Continuation<Unit>.resumeCancellable(completion: Continuation<*>) {
    runAndResumeOnFailure(completion) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
}
