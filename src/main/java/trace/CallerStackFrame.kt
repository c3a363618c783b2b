package trace

import ff.a1_2
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Links one stack trace element to the frame that called it.
 */
@a1_2
class CallerStackFrame(override val callerFrame: CoroutineStackFrame?, @JvmField val stackTraceElement: StackTraceElement) :
    CoroutineStackFrame {
    override fun getStackTraceElement(): StackTraceElement = stackTraceElement
}
