package app.trace

object StackTraces {

    /**
     * The frame that called into the class named [simpleName]: the first frame after the last
     * frame of that class in [throwable]'s stack (the top frame when the class is not on it).
     */
    fun find(throwable: Throwable, simpleName: String): StackTraceElement {
        val stack = throwable.stackTrace
        val last = stack.indexOfLast { it.className.substringAfterLast('.').substringBefore('$') == simpleName }
        return stack.getOrNull(last + 1) ?: stack.first()
    }
}
