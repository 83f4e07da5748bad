/*
 * Size helpers for FileSystemItem values.
 */
package com.melnovio.booster.domain.models

import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.junk.JunkItem

/**
 * Sums size() starting from 0L, so an empty list gives 0.
 */
fun List<FileSystemItem>.allSize() = fold(0L) { acc, item -> acc + item.size() }

/**
 * Unchecked cast that throws for any non-app item.
 */
fun FileSystemItem.castToApp(): ApplicationInfoModel = this as ApplicationInfoModel

/**
 * Any other item, such as FileElement, counts as 0.
 */
fun FileSystemItem.size(): Long = when (this) {
    is ApplicationInfoModel -> this.cacheSize
    is JunkItem -> this.size
    else -> 0
}
