/*
 * Models the steps of an optimization, each subclass fixing its Phase when built. Analyse carries
 * found items and their total size, Prepare carries items, Done a flag for automatic finishing,
 * and Fix is a data-less singleton.
 */
package com.melnovio.booster.domain.models.optimization

import com.melnovio.booster.domain.models.FileSystemItem

sealed class Stage(phase: Phase) {

    data class Analyse(
        val elements: List<FileSystemItem>,
        val totalSize: Long,
    ) : Stage(Phase.ANALYSE)

    data class Prepare(
        val elements: List<FileSystemItem>,
    ) : Stage(Phase.PREPARE)

    data class Done(
        val autoFinish: Boolean
    ) : Stage(Phase.DONE)

    object Fix : Stage(Phase.FIX)
}
