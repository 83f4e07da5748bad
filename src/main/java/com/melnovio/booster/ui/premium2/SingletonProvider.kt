package com.melnovio.booster.ui.premium2

import i.e.a.a.d

/**
 * Both arguments are ignored; the instance given at construction is always returned.
 */
class SingletonProvider (private val service: d) : (n.a.c.m.a, n.a.c.j.a) -> d {
    override fun invoke(scope: n.a.c.m.a, it: n.a.c.j.a): d = service
}
