/*
 * Either a total size in bytes or idle, with no size known.
 */
package com.melnovio.booster.domain.models.analysis

sealed class SizeState {

    data class Size(val totalSize: Long) : SizeState()
    object Idle : SizeState()
}
