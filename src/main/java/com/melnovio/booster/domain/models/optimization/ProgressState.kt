/*
 * Reports optimization progress: started, fixing given items, or preparing items along with their
 * total size.
 */
package com.melnovio.booster.domain.models.optimization

import com.melnovio.booster.domain.models.FileSystemItem

sealed class ProgressState {
    object Start : ProgressState()
    data class Fix(val elements: List<FileSystemItem>) : ProgressState()
    data class Prepare(val elements: List<FileSystemItem>, val totalSize: Long) : ProgressState()
}
