/*
 * Describes what an analysis currently holds: a list of found file-system items with their size
 * state, or nothing at all.
 */
package com.melnovio.booster.domain.models.analysis

import com.melnovio.booster.domain.models.FileSystemItem

sealed class ElementsState {

    class Elements(val elements: List<FileSystemItem>, val sizeState: SizeState) : ElementsState()
    object Empty : ElementsState()

}
