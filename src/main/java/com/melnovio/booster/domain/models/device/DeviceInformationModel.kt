/*
 * Bundles memory and RAM usage snapshots into one value.
 */
package com.melnovio.booster.domain.models.device

data class DeviceInformationModel(val memory: DeviceMemoryModel, val ram: DeviceRamModel)
