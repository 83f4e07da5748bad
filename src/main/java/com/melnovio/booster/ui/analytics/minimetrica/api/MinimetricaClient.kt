package com.melnovio.booster.ui.analytics.minimetrica.api

import i.j.a.a.a.a.c
import k.a.r.k_2
import l.b0
import l.d0
import o.u

class MinimetricaClient(
    private val config: Config
) {
    data class Config(val url: String)

    private val api = d0()

    private val retrofit = u.b().apply {
        f(api)
        b(config.url)
        a(
            c.a(
                k_2.b { b(true) },
                b0.c("application/json")
            )
        )
    }.d()

    /**
     * The service is created once, when the client is constructed; getApi always returns that same
     * instance.
     */
    private val service = retrofit.b(AnalyticsApi::class.java)

    fun getApi(): AnalyticsApi = service

}
