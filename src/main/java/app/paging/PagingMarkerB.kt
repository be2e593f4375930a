package app.paging

/**
 * Marker interface with no members.
 */
interface PagingMarkerB
