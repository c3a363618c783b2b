/*
 * Concrete subclass of y0_2 that implements get and q by passing both arguments, plus the value
 * for q, to the call method of getGetter() and getSetter().
 */
package kotlin.jvm.internal;

public class z0_2 extends y0_2 {
    public z0_2(ng.h receiver, String name, String signature) {
        super(((t_2) receiver).m(), name, signature, !(receiver instanceof ng.d_2) ? 1 : 0);
    }

    @Override
    public Object get(Object p1, Object p2) {
        return getGetter().call(p1, p2);
    }

    @Override
    public void q(Object p1, Object p2, Object value) {
        getSetter().call(p1, p2, value);
    }

    @ff.g1_2(version = "1.4")
    public z0_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
