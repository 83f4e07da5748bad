/*
 * Same derivation for RAM: 3 of 8 gives 5 free and 37, since toInt truncates 37.5.
 */
package com.melnovio.booster.domain.models.device

data class DeviceRamModel(
    val used: Long,
    val total: Long,
    val free: Long = total - used,
    val usedPercent: Int = (used * 100.0 / total).toInt()
)
