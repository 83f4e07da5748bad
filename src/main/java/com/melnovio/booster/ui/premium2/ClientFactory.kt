package com.melnovio.booster.ui.premium2

import i.e.a.a.c
import i.e.a.a.d

class ClientFactory (private val config: Labeled) : (n.a.c.m.a, n.a.c.j.a) -> c {
    override fun invoke(scope: n.a.c.m.a, it: n.a.c.j.a): c {
        // The qualifier comes from the Labeled name, for example Primary gives "Primary".
        val qualifier = n.a.c.k.b.b(config.name)
        // The cast throws if the lookup yields null or another type.
        return (scope.g(d::class, qualifier,
            null) as d).b()
    }
}
