package com.melnovio.booster.ui.premium2

import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Cicerone
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ClientFactory (private val config: Labeled) : (Scope, DefinitionParameters) -> BaseRouter {
    override fun invoke(scope: Scope, it: DefinitionParameters): BaseRouter {
        // The qualifier comes from the Labeled name, for example Primary gives "Primary".
        val qualifier = named(config.name)
        // The cast throws if the lookup yields null or another type.
        return (scope.get<Cicerone<*>>(Cicerone::class, qualifier,
            null) as Cicerone<*>).router
    }
}
