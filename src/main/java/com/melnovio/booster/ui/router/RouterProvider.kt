/*
 * Lets a fragment or activity expose the Cicerone Router it owns.
 */
package com.melnovio.booster.ui.router

import com.github.terrakok.cicerone.Router

interface RouterProvider {
    val router: Router
}
