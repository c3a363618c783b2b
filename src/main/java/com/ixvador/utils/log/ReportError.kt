package com.ixvador.utils.log

/** Queues a crash report for the exception (see CrashReportManager.reportError). */
fun reportError(throwable: Throwable) = CrashReportManager.reportError(throwable)
