package app.ar

/**
 * Every tag reports level 0 regardless of its value.
 */
fun verboseLevel(tag: String): Int { return 0 }
fun debugLevel(tag: String): Int { return 0 }
fun infoLevel(tag: String): Int { return 0 }
fun verboseLevel(tag: String, msg: String): Int { return 0 }
fun infoLevel(tag: String, msg: String): Int { return 0 }
@JvmName("verboseLevelOf") fun String.verboseLevel(tag: String): Int { return 0 }
fun String.debugLevel(tag: String): Int { return 0 }
