/*
 * Reads the bundled game_applications.txt asset once, on first access, into a list of its lines.
 */
package app.booster.cleaner

import android.content.Context

class GameAppsLoader(context: Context) {
    private val assets = context.assets
    val gameApps by lazy {
        assets.open("game_applications.txt").use {
            it.bufferedReader().useLines { lines ->
                lines.toList()
            }
        }
    }
}
