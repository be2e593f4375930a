/*
 * Kinds of permission item, with NONE as the first entry.
 */
package com.alraro.android.elvilia.enums

enum class PermissionItemType
{
	NONE, HEADER, CONTENT
}
