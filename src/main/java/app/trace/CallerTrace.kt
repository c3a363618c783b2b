/*
 * Each method passes a fresh Exception and CTrace's or DTrace's simple name to StackTraces.find.
 */
package app.trace

class CallerTrace {

    fun locateCStack(): StackTraceElement {// 定位调用栈
        return StackTraces.find(Exception(), CTrace::class.java.simpleName)
    }

    fun locateDStack(): StackTraceElement {// 定位调用栈
        return StackTraces.find(Exception(), DTrace::class.java.simpleName)
    }

}
