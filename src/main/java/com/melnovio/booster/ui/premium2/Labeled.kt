package com.melnovio.booster.ui.premium2

/**
 * Names must stay distinct, because RouterFactory builds its lookup qualifier from them.
 */
open class Labeled {
    // Simple class name, used as a qualifier name
    open val name: String = javaClass.simpleName

    object Primary : Labeled()
    object Secondary : Labeled()
    object Tertiary : Labeled()
    object Quaternary : Labeled()
}
