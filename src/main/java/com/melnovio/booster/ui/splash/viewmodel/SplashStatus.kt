/*
 * Ordered splash loading stages, each holding a string resource id; the view model steps through
 * them in declaration order.
 */
package com.melnovio.booster.ui.splash.viewmodel

import com.melnovio.booster.ui.R

enum class SplashStatus(
    val value: Int
) {
    STATUS_1(R.string.splash_title_status1),
    STATUS_2(R.string.splash_title_status2),
    STATUS_3(R.string.splash_title_status3),
    STATUS_4(R.string.splash_title_status4),
    STATUS_5(R.string.splash_title_status5),
}
