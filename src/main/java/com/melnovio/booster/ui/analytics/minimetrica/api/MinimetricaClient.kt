/*
 * Builds one Retrofit service for the analytics interface at construction, with a new OkHttp
 * client and a JSON converter that ignores unknown keys; getApi returns that same instance.
 */
package com.melnovio.booster.ui.analytics.minimetrica.api

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class MinimetricaClient(
    private val config: Config
) {
    data class Config(val url: String)

    private val httpClient = OkHttpClient()

    private val retrofit = Retrofit.Builder().apply {
        client(httpClient)
        /**
         * Retrofit rejects a base URL whose path does not end in a slash.
         */
        baseUrl(config.url)
        addConverterFactory(
            Json { ignoreUnknownKeys = true }.asConverterFactory(
                MediaType.get("application/json")
            )
        )
    }.build()

    private val service = retrofit.create(AnalyticsApi::class.java)

    fun getApi(): AnalyticsApi = service

}
