/*
 * Abstract two-argument accessor base: invoke(p1, p2) forwards to get, while y, getGetter and
 * getSetter delegate to getReflected() cast to ng.m_2, the object computeReflected obtains by
 * passing this to l1_2.l.
 */
package kotlin.jvm.internal;

public abstract class y0_2 extends a1_2 implements ng.m_2 {
    public y0_2() {}

    @Override
    public ng.c_2 computeReflected() {
        return l1_2.l(this);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return get(p1, p2);
    }

    @ff.g1_2(version = "1.1")
    @Override
    public Object y(Object p1, Object p2) {
        return ((ng.m_2) getReflected()).y(p1, p2);
    }

    @ff.g1_2(version = "1.4")
    public y0_2(Class owner, String name, String signature, int flags) {
        super(q_2.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public ng.r_2.a_2 getGetter() {
        return ((ng.m_2) getReflected()).getGetter();
    }

    @Override
    public ng.m_2.a_2 getSetter() {
        return ((ng.m_2) getReflected()).getSetter();
    }
}
