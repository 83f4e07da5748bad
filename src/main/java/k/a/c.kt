/*
 * Runtime-retained annotation with no parameters that applies only to classes.
 */
package k.a

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class c
