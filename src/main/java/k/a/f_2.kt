/*
 * Single-member interface whose a() returns a k.a.s.b.
 */
package k.a

public interface f_2 {
    public fun a(): k.a.s.b
}
