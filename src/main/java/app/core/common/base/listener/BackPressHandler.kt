package app.core.common.base.listener

/**
 * Gets the first chance at a back press; true means it was consumed.
 */
interface BackPressHandler {
    /**
     * Returning false leaves the press unhandled, for the caller's default back handling.
     */
    fun onBackPressed(): Boolean
}
