/*
 * Gathers static array helpers behind one entry point and sends each call to k_2 or l_2 with its
 * arguments untouched. Methods that return a value pass back the delegate's result. The exceptions
 * are c, e and f, which return the same destination array the caller supplied. Every call names
 * its target class, because this class extends l_2 and reuses its method names.
 */
package kotlin.a0;

import java.util.Comparator;
import java.util.List;

// Array helpers that forward to k_2 and l_2.
public final class h_2 extends l_2 {

    public static <T> List<T> b(T[] array) {
        return k_2.b(array);
    }

    public static byte[] c(byte[] array, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        k_2.c(array, destination, destinationOffset, startIndex, endIndex);
        // The caller's own destination reference is returned, not a new array, and anything k_2.c
        // returns is ignored.
        return destination;
    }

    public static byte[] e(byte[] array, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object object) {
        k_2.e(array, destination, destinationOffset, startIndex, endIndex, mask, object);
        return destination;
    }

    public static Object[] f(Object[] array, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object object) {

        // mask and object go to k_2.f unread; this method gives them no meaning of its own.
        k_2.f(array, destination, destinationOffset, startIndex, endIndex, mask, object);
        return destination;
    }

    public static byte[] g(byte[] array, int fromIndex, int toIndex) {
        return k_2.g(array, fromIndex, toIndex);
    }

    public static void h(int[] array, int element, int fromIndex, int toIndex) {
        k_2.h(array, element, fromIndex, toIndex);
    }

    public static <T> void i(T[] array, T element, int fromIndex, int toIndex) {
        k_2.i(array, element, fromIndex, toIndex);
    }

    public static void j(Object[] array, Object element, int fromIndex, int toIndex, int mask, Object object) {
        k_2.j(array, element, fromIndex, toIndex, mask, object);
    }


    public static <T> boolean l(T[] array, T element){
        // The l_2 qualifier is required: this class declares l with the same parameters, so an
        // unqualified call could bind back to this method and recurse without end.
        return  l_2.l( array,  element);
    }

    public static <T> T m(T[] array) {
        return l_2.m( array);
    }


    public static <T> int n(T[] array, T element) {
        return l_2.n(array, element);
    }


    public static  char o(char[] array) {
        return l_2.o( array);
    }

    public static <T> T p(T[] array) {
        return l_2.p( array);
    }


    public static <T> List<T> r(T[] array, Comparator<? super T> comparator) {
        return l_2.r(array, comparator);
    }


    public static <T> List<T> s(T[] array) {
        return l_2.s(array);
    }


    public static <T> List<T> t(T[] array) {
        return l_2.t( array);
    }


    public static <T> Iterable<c0<T>> u(T[] array) {
        return l_2.u(array);
    }
}
