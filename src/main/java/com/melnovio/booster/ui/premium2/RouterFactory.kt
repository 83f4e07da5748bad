/*
 * Acts as a Koin definition: each call looks up the Cicerone bound under the label's name and
 * returns its router.
 */
package com.melnovio.booster.ui.premium2

import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Cicerone
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class RouterFactory (private val label: Labeled) : (Scope, DefinitionParameters) -> BaseRouter {
    override fun invoke(scope: Scope, it: DefinitionParameters): BaseRouter {
        val qualifier = named(label.name)
        // Koin throws if nothing is bound under that qualifier.
        return scope.get<Cicerone<*>>(Cicerone::class, qualifier,
            null).router
    }
}
