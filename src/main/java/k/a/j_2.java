package k.a;

import java.lang.reflect.Type;

// Looks up serializers, by reflected type within a module or by class.
public final class j_2 {

    /**
     * Forwards to k_2.c; the result is typed b<Object> whatever Type is passed.
     */
    public static final b<Object> a(k.a.s.b module, Type type) {
        return k_2.c(module, type);
    }

    public static final <T> b<T> b(kotlin.k0.b<T> kClass) {
        return l_2.a(kClass);
    }
}
