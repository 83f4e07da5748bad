/*
 * Bundles static collection helpers in one class. Every method forwards its arguments unchanged to
 * a static method of o_2, p_2, q, t, u or x and hands back that result. Empty, null or
 * out-of-range input is therefore handled, or rejected, by those targets and not here. Calls into
 * x carry the x qualifier because this class extends x and declares methods of the same names,
 * which an unqualified call could bind to instead. Only E and m do more than pass the call on: E
 * returns the buffer it was given, and m ends in a throw.
 */
package kotlin.a0;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

// Collection helpers that forward to o_2, p_2, q, t, u and x.
public final class n_2 extends x {

    public static <T> T A(List<? extends T> collection) {
        return x.A(collection);
    }


    public static <T> T B(List<? extends T> collection) {
        return x.B(collection);
    }


    public static Appendable E(Iterable iterable,Appendable buffer,
                                    CharSequence separator,
                                    CharSequence prefix,
                                    CharSequence postfix,
                                    int limit,
                                    CharSequence truncated,
                                    kotlin.f0.c.l_2 transform,
                                    int mask,
                                    Object object) {
        x.E(iterable, buffer, separator, prefix, postfix, limit, truncated, transform, mask, object);
        // The caller's Appendable is what comes back, so output lands in the caller's own buffer;
        // anything x.E returns is dropped.
        return buffer;
    }

    public static String G(
            Iterable iterable,
            CharSequence separator,
            CharSequence prefix,
            CharSequence postfix,
            int limit ,
            CharSequence truncated,
            kotlin.f0.c.l_2 transform,
            int mask,
            Object object) {
        // Takes the same parameters as E minus the buffer; the returned String comes entirely from
        // x.G.
        return x.G(iterable, separator, prefix, postfix, limit, truncated, transform, mask, object);

    }


    public static <T> T I(List<? extends T> collection) {
        return x.I(collection);
    }

    public static <T> T J(List<? extends T> collection) {

        return x.J(collection);
    }

    public static <T extends Comparable<? super T>> T K(Iterable<? extends T> collection) {
        return x.K(collection);
    }

    public static <T> List<T> L(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return x.L(collection, elements);
    }

    public static <T> List<T> M(Collection<? extends T> collection, T element) {
        return x.M(collection, element);
    }

    /**
     * The random source comes from the caller; this class keeps no instance of its own.
     */
    public static <T> T N(Collection<? extends T> collection, kotlin.i0.c random) {
        return x.N(collection, random);
    }

    public static <T> T  O(Iterable<? extends T> collection) {
        return x.O(collection);
    }

    public static<T> List<T> Q(Iterable<? extends T> collection, Comparator<? super T> comparator) {

        return x.Q( collection,  comparator);
    }

    /**
     * An Iterable of boxed Integers comes in and a primitive int goes out; all unboxing happens
     * inside x.R.
     */
    public static int R(Iterable<Integer> collection) {

        return x.R(collection);
    }

    public static  boolean[] S(Collection<Boolean> collection){
        return  x.S( collection);
    }

    public static <T> List<T> U(Iterable<? extends T> collection){
        return x.U(collection);
    }

    public static <T> List<T> W(Collection<? extends T> collection) {
        return x.W(collection);
    }

    public static <T> Set<T> X(Iterable<? extends T> collection) {
        return x.X( collection);
    }

    public static <T> Set<T> Y(Iterable<? extends T> collection) {
        return x.Y( collection);
    }

    public static <T> List<T> b(T element) {
        return o_2.b(element);
    }

    public static <
            T> List<T> c(Iterable<? extends T> collection) {
        return o_2.c(collection);
    }


    public static int f(List list, Comparable element, int fromIndex, int toIndex, int compare, Object object) {
        // compare and object are forwarded unread along with the range bounds; fromIndex and
        // toIndex get no bounds check here.
        return p_2.f(list, element, fromIndex, toIndex, compare, object);
    }

    public static <T> List<T> g() {
        return p_2.g();
    }


    public static <T> int h(List<? extends T> array) {
        return p_2.h(array);
    }

    public static <T> List<T> i(T... element) {
        return p_2.i( element);
    }

    public static <T> List<T> j(T... element) {
        return p_2.j(element);
    }

    public static <T> List<T> k(List<? extends T> thisList) {
        return p_2.k( thisList);
    }

    // p_2.m() always throws; the throw only tells the compiler this never returns.
    public static  void m() {
         p_2.m();
         // If p_2.m() ever returned, throw null would raise a NullPointerException, so a caller
         // still never sees a normal return.
         throw null;
    }

    public static <
            T> int n(Iterable<? extends T> iterable, int index) {
        // This is the only call routed to q; index is passed as given, with no check against the
        // iterable's size.
        return q.n(iterable, index);
    }

    public static <T extends Comparable<? super T>> void o(List<T> array) {
        // Nothing is returned, so the only effect is whatever t.o does to the list it is given.
        t.o(array);
    }


       public static <T> boolean q(Collection<? super T> collection,
                                                                 Iterable<? extends T> elements) {
        // Without the u qualifier, q(...) here would name this very method, because this class
        // declares q too.
        return u.q(collection,  elements);
    }

    public static <T> boolean s(Iterable<? extends T> iterable, kotlin.f0.c.l_2<? super T, Boolean> predicate) {
        return u.s(iterable, predicate);
    }

    public static <T> T t(List<T> collection){
        return u.t(collection);
    }

    public static <T> boolean u(Iterable<? extends T> collection, T element) {

        return x.u(collection, element);

    }

    public static <T> List<T> v(Iterable<? extends T> collection, int n) {

          // n is forwarded unchecked, so a negative count is left to x.v to accept or reject.
          return x.v(collection, n);
    }


    public static <T> List<T> y(Iterable<? extends T> collection) {

        return x.y(collection);
    }
}
