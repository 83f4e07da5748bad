/*
 * Runtime class annotation whose with parameter names a b class, defaulting to b.
 */
package k.a

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class g_2(
    val with: KClass<out b<*>> = b::class
)
