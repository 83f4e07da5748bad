/*
 * Two lookups on k.a.q.b, each returning the member call's non-null result, or else delegating to
 * k.a.q.c with g() and either the value's runtime class or the given class name.
 */
package k.a

public fun <T : Any> k.a.q.b<T>.findPolymorphicSerializer(encoder: k.a.p.f_2, value: T): i_2<T> {
    val serializer = f(encoder, value)
    if (serializer != null) return serializer
    val klass = value::class
    return k.a.q.c.b(klass, g())
}

public fun <T> k.a.q.b<T>.findPolymorphicSerializer(decoder: k.a.p.c, klassName: String?): a<out T> {
    val serializer = e(decoder, klassName)
    if (serializer != null) {
        return serializer
    }
    return k.a.q.c.a(klassName, g())
}
