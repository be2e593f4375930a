/*
 * Logging calls that compile everywhere but do nothing.
 */
package app.ar

/**
 * Log helpers: each call writes nothing and returns 0.
 */
fun logVerbose(tag: String): Int { return 0 }
fun logDebug(tag: String): Int { return 0 }
fun logInfo(tag: String): Int { return 0 }
fun logVerbose(tag: String, msg: String): Int { return 0 }
fun logInfo(tag: String, msg: String): Int { return 0 }
/**
 * As a static method this would clash with logVerbose(tag, msg) on the JVM.
 */
@JvmName("logVerboseMessage") fun String.logVerbose(tag: String): Int { return 0 }
fun String.logDebug(tag: String): Int { return 0 }
