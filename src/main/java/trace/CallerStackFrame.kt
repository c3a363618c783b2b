/*
 * Coroutine stack frame that links to a caller frame and reports one fixed stack trace element.
 */
package trace


import kotlin.coroutines.jvm.internal.CoroutineStackFrame

@PublishedApi
internal class CallerStackFrame(override val callerFrame: CoroutineStackFrame?, @JvmField val stackTraceElement: StackTraceElement) :
    CoroutineStackFrame {
    override fun getStackTraceElement(): StackTraceElement = stackTraceElement
}
