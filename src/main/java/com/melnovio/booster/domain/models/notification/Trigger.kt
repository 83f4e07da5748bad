/*
 * Enumerates the seven conditions that can raise a notification.
 */
package com.melnovio.booster.domain.models.notification

enum class Trigger {
    OVERHEATED, BOOST, TRASH, JUNK, BATTERY_LOW, BOOST_CHARGE, REDUCTION_ENERGY
}
