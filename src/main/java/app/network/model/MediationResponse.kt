/*
 * Holds the optional native ad network name and unit id from the mediation endpoint, and maps them
 * to NativeInfo.
 */
package app.network.model

import com.melnovio.booster.domain.models.NativeInfo
import kotlinx.serialization.Serializable

@Serializable
data class MediationResponse(
    val nativeNetwork: String? = null,
    val nativeUnitId: String? = null
) {
    override fun toString(): String =
        "Response(nativeNetwork=$nativeNetwork, nativeUnitId=$nativeUnitId)"

    // Maps the network response to the domain model.
    companion object : Mapper<MediationResponse, NativeInfo>() {
        override fun MediationResponse.transform(): NativeInfo {
            // nativeNetwork must be non-null and must match a NativeType constant name exactly. A
            // null throws at !!, and an unknown name makes valueOf throw.
            return NativeInfo(NativeInfo.NativeType.valueOf(nativeNetwork!!), nativeUnitId)
        }
    }
}
