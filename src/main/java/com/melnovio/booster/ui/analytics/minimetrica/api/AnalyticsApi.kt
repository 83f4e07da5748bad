package com.melnovio.booster.ui.analytics.minimetrica.api

import o.t
import o.z.d
import o.z.q

/**
 * Install parameters go out as a flat map of string keys to string values.
 */
interface AnalyticsApi {
    @d("install")
    suspend fun sendInstall(@q params: Map<String, String>): t<Unit>
}
