/*
 * An interpolator that does no blending: both Do variants return their first argument unchanged,
 * and the scale is fixed at 1.
 */
package uk.seltedor.nsfc;

class NoLerp extends c_GLerp {
    public final NoLerp init() {
        super.m_GLerp_new();
        return this;
    }

    @Override
    public final float p_Do(float f1, float f2, float f3) {
        return f1;
    }

    @Override
    public final float p_Do2(float f1, float f2, float f3, float f4) {
        return f1;
    }

    @Override
    public final float p_Scale2(float amount) {
        return 1.0f;
    }
}
