/*
 * Subclass of w0_2 whose get and set pass the receiver, plus the value for set, to the call method
 * of the objects returned by getGetter() and getSetter().
 */
package kotlin.jvm.internal;

public class x0_2 extends w0_2 {
    public x0_2(ng.h receiver, String name, String signature) {
        // No bound receiver is passed, NO_RECEIVER standing in its place; the owner comes from
        // ((t_2) receiver).m(), and the last argument is 0 for an ng.d_2 receiver and 1 otherwise.
        super(q_2.NO_RECEIVER, ((t_2) receiver).m(),
                name, signature, !(receiver instanceof ng.d_2) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }

    @Override
    public void set(Object receiver, Object value) {
        getSetter().call(receiver, value);
    }

    @ff.g1_2(version = "1.4")
    public x0_2(Class owner, String name, String signature, int flags) {
        super(q_2.NO_RECEIVER, owner, name, signature, flags);
    }

    @ff.g1_2(version = "1.4")
    public x0_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
