/*
 * Builds one device information model from memory and RAM statistics read on Dispatchers.IO.
 */
package interactor.device

import app.data.repository.StatsRepository
import com.melnovio.booster.domain.models.device.DeviceInformationModel
import interactor.device.api.DeviceInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceInteractorImpl(
    private val deviceInfoRepository: StatsRepository,
) : DeviceInteractor {

    /**
     * @return [DeviceInformationModel] combining [DeviceMemoryModel] and [DeviceRamModel]
     *
     * @see DeviceMemoryModel
     * @see DeviceRamModel
     */
    override suspend fun deviceInformation(): DeviceInformationModel = withContext(Dispatchers.IO) {
        // The two reads run one after the other, memory first. If either read throws, the error
        // propagates and no model is built.
        val memoryInfo = deviceInfoRepository.getMemoryStats()
        val ramInfo = deviceInfoRepository.getRamStats()
        DeviceInformationModel(
            memory = memoryInfo,
            ram = ramInfo
        )
    }


}
