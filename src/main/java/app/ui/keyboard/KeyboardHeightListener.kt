/*
 * Marker type with no members; it is the type of KeyboardHeightPopup's listener field.
 */
package app.ui.keyboard

interface KeyboardHeightListener {
}
