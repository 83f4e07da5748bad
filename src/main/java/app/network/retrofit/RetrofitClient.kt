/*
 * Builds one OkHttpClient and one Retrofit per instance, each created on first use, so the first
 * retrofitInstance call creates both.
 */
package app.network.retrofit

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitClient {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share a single Retrofit.
     */
    private val retrofitLazy = lazy {
        // Unknown JSON fields are ignored instead of failing decoding.
        val json = Json { ignoreUnknownKeys = true }
        // Reading client here triggers clientLazy. The base URL comes from the
        // booster.mediation.url system property, falling back to a local default, and Retrofit
        // requires it to end with a slash.
        Retrofit.Builder()
            .client(client)
            .baseUrl(System.getProperty("booster.mediation.url", "http://localhost/"))
            .addConverterFactory(json.asConverterFactory(MediaType.get("application/json")))
            .build()
    }
    private val clientLazy = lazy { OkHttpClient() }

    fun retrofitInstance(): Retrofit {
        return this.retrofit
    }

    private val client: OkHttpClient
        get() = clientLazy.value

    private val retrofit: Retrofit
        get() = retrofitLazy.value
}
