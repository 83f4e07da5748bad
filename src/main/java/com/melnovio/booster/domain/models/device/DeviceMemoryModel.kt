/*
 * free and usedPercent come from used and total: 30 of 120 gives 90 free, 25 percent.
 */
package com.melnovio.booster.domain.models.device

data class DeviceMemoryModel(
    val used: Long,
    val total: Long,
    val free: Long = total - used,
    val usedPercent: Int = (used * 100.0 / total).toInt()
)
