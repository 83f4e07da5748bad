/*
 * Generic interface with a() returning k.a.o.f_2, and c taking an encoder and a T.
 */
package k.a

public interface i_2<T> {
    public fun a(): k.a.o.f_2
    public fun c(encoder: k.a.p.f_2, value: T)
}
