/*
 * Holds the private "MinimetricaStorage" preferences file and builds flag keys from the uppercased
 * key; for example, "referrer" gives "IS_WROTE_REFERRER".
 */
package com.melnovio.booster.ui.analytics.minimetrica

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

class MinimetricaStorage(context: Context) {
    val preferences : SharedPreferences = context.getSharedPreferences("MinimetricaStorage", Context.MODE_PRIVATE)
    companion object KeyFactory {
        fun calledKey(key: String) = "IS_CALLED_${key.uppercase(Locale.ROOT)}"
        fun wroteKey(key: String) = "IS_WROTE_${key.uppercase(Locale.ROOT)}"
    }
}
