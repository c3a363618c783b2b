package app.trace

/** The trace class whose caller [CallerTrace.locateDStack] locates. */
class DTrace
