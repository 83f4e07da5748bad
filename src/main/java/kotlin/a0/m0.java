package kotlin.a0;

import java.util.Set;

// Set helpers that forward to n0 and o0.
public final class m0 extends p0 {

    /**
     * Returns n0.a's result for builder; nothing else is done here.
     */
    public static <E> Set<E> a(Set<E> builder){

        return n0.a(builder);
    }


    public static <E> Set<E> b(){

        return n0.b();
    }


    public static <T> Set<T> d(){
        return  o0.d();

    }

}
