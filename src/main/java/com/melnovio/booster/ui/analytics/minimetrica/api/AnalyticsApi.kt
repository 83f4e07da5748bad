/*
 * Retrofit call that sends install data as query parameters of a GET request.
 */
package com.melnovio.booster.ui.analytics.minimetrica.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AnalyticsApi {
    @GET("install")
    suspend fun sendInstall(@QueryMap params: Map<String, String>): Response<Unit>
}
