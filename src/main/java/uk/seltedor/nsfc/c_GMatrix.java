/*
 * A 2D affine transform held as two axis vectors, (ix, iy) and (jx, jy), plus a translation (x,
 * y), so a point (px, py) maps to px*i + py*j + (x, y). The methods compose transforms, build a
 * rotation from degrees, scale the axes, and recover a local transform or an angle. They all work
 * on this object in place, and every int method returns 0.
 */
package uk.seltedor.nsfc;

class c_GMatrix {
    float m_ix = 0.0f;
    float m_iy = 0.0f;
    float m_jx = 0.0f;
    float m_jy = 0.0f;
    float m_x = 0.0f;
    float m_y = 0.0f;

    public int p_SetIdentity() {
        this.m_ix = 1.0f;
        this.m_iy = 0.0f;
        this.m_jx = 0.0f;
        this.m_jy = 1.0f;
        this.m_x = 0.0f;
        this.m_y = 0.0f;
        return 0;
    }

    /**
     * The result applies arg_inst first and then arg_model. Fields are written while the arguments
     * are still being read, so this must be a different object from both of them.
     */
    public int p_Concat(c_GMatrix arg_model, c_GMatrix arg_inst) {
        this.m_ix = (arg_inst.m_ix * arg_model.m_ix) + (arg_inst.m_iy * arg_model.m_jx);
        this.m_iy = (arg_inst.m_ix * arg_model.m_iy) + (arg_inst.m_iy * arg_model.m_jy);
        this.m_jx = (arg_inst.m_jx * arg_model.m_ix) + (arg_inst.m_jy * arg_model.m_jx);
        this.m_jy = (arg_inst.m_jx * arg_model.m_iy) + (arg_inst.m_jy * arg_model.m_jy);
        this.m_x = ((arg_inst.m_x * arg_model.m_ix) + (arg_inst.m_y * arg_model.m_jx)) + arg_model.m_x;
        this.m_y = ((arg_inst.m_x * arg_model.m_iy) + (arg_inst.m_y * arg_model.m_jy)) + arg_model.m_y;
        return 0;
    }

    public int p_Clone3(c_GMatrix arg_source) {
        this.m_x = arg_source.m_x;
        this.m_y = arg_source.m_y;
        this.m_ix = arg_source.m_ix;
        this.m_iy = arg_source.m_iy;
        this.m_jx = arg_source.m_jx;
        this.m_jy = arg_source.m_jy;
        return 0;
    }

    // Expresses arg_local in the space of arg_bone, correcting for non-orthogonal axes
    public int p_GetLocal(c_GMatrix arg_bone, c_GMatrix arg_local) {
        float iLen2 = (arg_bone.m_ix * arg_bone.m_ix) + (arg_bone.m_iy * arg_bone.m_iy);
        if (iLen2 == 0.0f) {
            return 0;
        }
        float jLen2 = (arg_bone.m_jx * arg_bone.m_jx) + (arg_bone.m_jy * arg_bone.m_jy);
        if (jLen2 == 0.0f) {
            return 0;
        }
        float dx = arg_local.m_x - arg_bone.m_x;
        float dy = arg_local.m_y - arg_bone.m_y;
        float ij = (arg_bone.m_ix * arg_bone.m_jx) + (arg_bone.m_iy * arg_bone.m_jy);
        this.m_x = ((arg_bone.m_ix * dx) + (arg_bone.m_iy * dy)) / iLen2;
        this.m_y = ((arg_bone.m_jx * dx) + (arg_bone.m_jy * dy)) / jLen2;
        this.m_ix = ((arg_bone.m_ix * arg_local.m_ix) + (arg_bone.m_iy * arg_local.m_iy)) / iLen2;
        this.m_iy = ((arg_bone.m_jx * arg_local.m_ix) + (arg_local.m_iy * arg_bone.m_jy)) / jLen2;
        this.m_jx = ((arg_local.m_jx * arg_bone.m_ix) + (arg_bone.m_iy * arg_local.m_jy)) / iLen2;
        this.m_jy = ((arg_local.m_jx * arg_bone.m_jx) + (arg_bone.m_jy * arg_local.m_jy)) / jLen2;
        // The skew correction applies only when the bone axes are neither perpendicular nor
        // parallel; k is their dot product divided by their determinant.
        if (ij != 0.0f) {
            float det = (arg_bone.m_ix * arg_bone.m_jy) - (arg_bone.m_iy * arg_bone.m_jx);
            if (det != 0.0f) {
                float k = ij / det;
                this.m_x -= ((k * ((arg_bone.m_ix * dy) - (arg_bone.m_iy * dx))) / iLen2);
                this.m_y -= ((k * ((dx * arg_bone.m_jy) - (dy * arg_bone.m_jx))) / jLen2);
                this.m_ix -= ((k * ((arg_bone.m_ix * arg_local.m_iy) - (arg_bone.m_iy * arg_local.m_ix))) / iLen2);
                this.m_iy -= ((k * ((arg_local.m_ix * arg_bone.m_jy) - (arg_local.m_iy * arg_bone.m_jx))) / jLen2);
                this.m_jx -= ((k * ((arg_bone.m_ix * arg_local.m_jy) - (arg_bone.m_iy * arg_local.m_jx))) / iLen2);
                this.m_jy -= ((k * ((arg_local.m_jx * arg_bone.m_jy) - (arg_local.m_jy * arg_bone.m_jx))) / jLen2);
            }
        }
        return 0;
    }

    /**
     * Takes the angle in degrees and leaves the translation untouched. The i axis gets a negated
     * sine, so 90 gives i = (0, -1) and j = (1, 0), which p_GetAngle reads back as 90.
     */
    public int p_SetAngle(float arg_rotation) {
        this.m_ix = (float) Math.cos(bb_std_lang.D2R * arg_rotation);
        this.m_iy = -((float) Math.sin(arg_rotation * bb_std_lang.D2R));
        this.m_jx = -this.m_iy;
        this.m_jy = this.m_ix;
        return 0;
    }

    /**
     * Scales the i axis by arg_sx and the j axis by arg_sy; the translation is not scaled.
     */
    public int p_Scale(float arg_sx, float arg_sy) {
        this.m_ix *= arg_sx;
        this.m_iy *= arg_sx;
        this.m_jx *= arg_sy;
        this.m_jy *= arg_sy;
        return 0;
    }

    /**
     * Rotates both axes in place by degrees under the same sign rule as p_SetAngle, so
     * p_SetIdentity followed by p_Rotate(a) equals p_SetAngle(a). The translation is not rotated.
     */
    public int p_Rotate(float arg_angle) {
        float cosa = (float) Math.cos(bb_std_lang.D2R * arg_angle);
        float sina = (float) Math.sin(arg_angle * bb_std_lang.D2R);
        float _ix = this.m_ix;
        float _iy = this.m_iy;
        this.m_ix = (_ix * cosa) + (_iy * sina);
        this.m_iy = (_iy * cosa) - (_ix * sina);
        float _jx = this.m_jx;
        float _jy = this.m_jy;
        this.m_jx = (_jx * cosa) + (_jy * sina);
        this.m_jy = (_jy * cosa) - (_jx * sina);
        return 0;
    }

    /**
     * Gives the same result as p_Concat(arg_inst, this), applying this first and arg_inst after.
     * It can work in place because the old fields are read into locals before any is overwritten.
     */
    public int p_InvConcat(c_GMatrix arg_inst) {
        float olda = this.m_ix;
        float a = arg_inst.m_ix;
        float b = this.m_iy;
        float c = arg_inst.m_jx;
        float d = arg_inst.m_iy;
        float e = arg_inst.m_jy;
        float f = this.m_jx;
        float g = this.m_jy;
        float h = this.m_x;
        float i = this.m_y;
        float nx = (a * h) + (c * i) + arg_inst.m_x;
        float ny = (d * h) + (e * i) + arg_inst.m_y;
        this.m_x = nx;
        this.m_y = ny;
        this.m_ix = (olda * a) + (b * c);
        this.m_iy = (olda * d) + (b * e);
        this.m_jx = (f * a) + (g * c);
        this.m_jy = (f * d) + (g * e);
        return 0;
    }

    public final int p_Concat2(c_Mat4 arg_model, c_GMatrix arg_inst) {
        return 0;
    }

    /**
     * Does the same composition as p_InvConcat, with the model given as numbers read as ix =
     * arg_modelA, iy = -arg_modelC, jx = -arg_modelB, jy = arg_modelD and translation
     * (arg_offsetX, -arg_offsetY).
     */
    public final int p_InvConcat2(float arg_modelA, float arg_modelB, float arg_modelC, float arg_modelD, float arg_offsetX, float arg_offsetY) {
        float olda = this.m_ix;
        float b = this.m_iy;
        float c = -arg_modelC;
        float f = this.m_jx;
        float g = this.m_jy;
        float h = this.m_x;
        float i = this.m_y;
        this.m_x = (arg_modelA * h) + ((-arg_modelB) * i) + arg_offsetX;
        this.m_y = (h * c) + (arg_modelD * i) + (-arg_offsetY);
        this.m_ix = (olda * arg_modelA) + ((-b) * arg_modelB);
        this.m_iy = (olda * c) + (b * arg_modelD);
        this.m_jx = (f * arg_modelA) + ((-g) * arg_modelB);
        this.m_jy = (f * c) + (g * arg_modelD);
        return 0;
    }

    /**
     * Returns the direction of the i axis in degrees under the p_SetAngle convention. When i has
     * zero length it falls back to atan2(jx, jy), which gives the same angle for an unskewed
     * matrix. When both axes are zero it returns 0.
     */
    public float p_GetAngle() {
        if (!(this.m_ix == 0.0f && this.m_iy == 0.0f)) {
            return (float) (Math.atan2(-this.m_iy, this.m_ix) * bb_std_lang.R2D);
        }
        if (this.m_jx == 0.0f && this.m_jy == 0.0f) {
            return 0.0f;
        }
        return (float) (Math.atan2(this.m_jx, this.m_jy) * bb_std_lang.R2D);
    }

    public final c_GMatrix m_GMatrix_new() {
        return this;
    }
}
