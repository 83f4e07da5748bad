package com.melnovio.booster.ui.router

import i.e.a.a.n_2

/**
 * Implemented by a fragment or activity that getSelfRouter can find to supply the router.
 */
interface RouterProvider {
    val router: n_2
}
