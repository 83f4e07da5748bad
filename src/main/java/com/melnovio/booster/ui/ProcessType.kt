/*
 * Names two process kinds; ProcessTypeSwitchMap assigns REMOTE 1 and MAIN 2.
 */
package com.melnovio.booster.ui

enum class ProcessType {
    REMOTE,
    MAIN
}
