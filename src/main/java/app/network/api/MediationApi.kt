/*
 * Declares one GET endpoint for mediation settings, plus a companion that builds its
 * implementation from a Retrofit the caller supplies.
 */
package app.network.api

import app.network.model.MediationResponse
import retrofit2.Retrofit
import retrofit2.http.GET

interface MediationApi {
    @GET("v1/public/mediation")
    suspend fun mediation(): MediationResponse

    companion object Creator {
        fun create(retrofit: Retrofit): MediationApi {
            return retrofit.create(MediationApi::class.java)
        }
    }
}
