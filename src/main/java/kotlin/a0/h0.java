/*
 * Gathers static map helpers in one place: each method passes its arguments unchanged to j0 or k0
 * and returns that result, so nothing is computed or checked here. The class extends l0, but no
 * method here calls into it.
 */
package kotlin.a0;

import java.util.HashMap;
import java.util.Map;

// Map helpers that forward to j0 and k0.
public final class h0 extends l0 {

    /**
     * The size goes straight to j0.b with no range check, so any negative or very large value is
     * left to j0.b to handle.
     */
    public static int b(int expectedSize) {
        return j0.b(expectedSize);
    }

    public static <K, V> Map<K, V> c(kotlin.n_2<? extends K, ? extends V> pair) {
        return j0.c(pair);
    }

    public static <K, V> Map<K, V> e() {
        return k0.e();
    }

    public static <K, V> V f(Map<K, ? extends V> map, K key) {
        return k0.f(map, key);
    }

    /**
     * This is the only helper here declared to return HashMap rather than Map, so callers get the
     * concrete type without a cast.
     */
    public static <K, V> HashMap<K, V> g(kotlin.n_2<? extends K, ? extends V>... pairs) {
        return k0.g(pairs);
    }

    public static <K, V> Map<K, V> h(kotlin.n_2<? extends K, ? extends V>... pairs) {
        return k0.h(pairs);
    }

    public static <K, V> Map<K, V> l(Iterable<? extends kotlin.n_2<? extends K, ? extends V>> pairs) {
        return k0.l(pairs);
    }

    public static <K, V> Map<K, V> n(Map<? extends K, ? extends V> map) {
        return k0.n(map);
    }

    public static <K, V> Map<K, V> o(kotlin.n_2<? extends K, ? extends V>[] pairs) {
        return k0.o(pairs);
    }

    public static <K, V> Map<K, V> q(Map<? extends K, ? extends V> map) {
        return k0.q(map);
    }
}
