package com.melnovio.booster.ui

enum class ConfigSource {
    REMOTE,
    MAIN
}
