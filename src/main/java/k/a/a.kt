/*
 * Generic interface whose b takes a k.a.p.e_2 decoder and returns T.
 */
package k.a

public interface a<T> {
    public fun a(): k.a.o.f_2
    public fun b(decoder: k.a.p.e_2): T
}
