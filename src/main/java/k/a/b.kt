/*
 * Joins i_2 and a for one T, restating a() as returning k.a.o.f_2.
 */
package k.a

public interface b<T> : i_2<T>, a<T> {
    override fun a(): k.a.o.f_2
}
