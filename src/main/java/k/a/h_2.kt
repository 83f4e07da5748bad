/*
 * Open IllegalArgumentException subclass that only passes its message to the superclass.
 */
package k.a

open class h_2(message: String) : IllegalArgumentException(message)
