/*
 * Koin definition function that returns the Cicerone given at construction on every call, ignoring
 * scope and parameters.
 */
package com.melnovio.booster.ui.premium2

import com.github.terrakok.cicerone.Cicerone
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SingletonProvider (private val service: Cicerone<*>) : (Scope, DefinitionParameters) -> Cicerone<*> {
    override fun invoke(scope: Scope, it: DefinitionParameters): Cicerone<*> = service
}
