/*
 * Declares a single suspending read that returns combined memory and RAM information.
 */
package interactor.device.api

import com.melnovio.booster.domain.models.device.DeviceInformationModel

interface DeviceInteractor {
    suspend fun deviceInformation(): DeviceInformationModel
}
