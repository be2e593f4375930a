package app.ar

/**
 * Every tag reports level 0 regardless of its value.
 */
fun verboseLevel(tag: String): Int { return 0 }
fun debugLevel(tag: String): Int { return 0 }
fun infoLevel(tag: String): Int { return 0 }
