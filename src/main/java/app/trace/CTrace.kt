package app.trace

/** The trace class whose caller [CallerTrace.locateCStack] locates. */
class CTrace
