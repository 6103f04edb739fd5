/*
 * Builds 4x4 transform matrices as c_Mat4 values taken from c_Mat4.m_Tmp or m_AllocTmp:
 * translation, scale, single-axis rotations, combined and camera rotations, perspective frustum,
 * orthographic and parallel projection. Entries are named by axis i, j, k plus t, each with x, y,
 * z and w parts, and t holds the translation, as g_TranslationMatrix shows. Single-axis builders
 * start from m_Tmp() and overwrite only the entries their transform changes. Composite builders
 * multiply these with p_Times5 and skip any factor whose angle or offset is zero. Angles are in
 * degrees, converted with bb_std_lang.D2R, and the c_Vec3 overloads only unpack x, y and z.
 */
package uk.seltedor.nsfc;

class bb_mat4 {
    static c_Mat4 g_UP_NEGZ;

    /**
     * Builds a view matrix by negating the camera's translation and rotation. The branches skip
     * identity parts: with unit scale, no rotation and no offset it returns m_Tmp3(up), and with
     * unit scale and no rotation it returns up times the negated translation, or the translation
     * alone when up is null.
     */
    public static c_Mat4 g_CameraMatrix(float tx, float ty, float tz, float rx, float ry, float rz, float sx, float sy, float sz, c_Mat4 up) {
        c_Mat4 result;
        c_Mat4 last;
        if (sx == 1.0f && sy == 1.0f && sz == 1.0f) {
            if (rx == 0.0f && ry == 0.0f && rz == 0.0f) {
                if (tx == 0.0f && ty == 0.0f && tz == 0.0f) {
                    return c_Mat4.m_Tmp3(up);
                }
                result = g_TranslationMatrix(-tx, -ty, -tz);
                if (up != null) {
                    result = up.p_Times5(result);
                }
                return result;
            }
            // The camera rotation builder already multiplies in up, so up is not applied again on
            // this path.
            result = g_CameraRotationMatrix(rx, ry, rz, up);
            if (tx == 0.0f && ty == 0.0f && tz == 0.0f) {
                return result;
            }
            // result is on the left and the negated translation on the right in the final
            // multiply.
            last = g_TranslationMatrix(-tx, -ty, -tz);
        } else {
            // With non-unit scale, the base is m_Tmp(), or m_Tmp3(up) when there is no rotation
            // and up is given; otherwise it is the camera rotation, which includes up.
            result = c_Mat4.m_Tmp();
            if (rx == 0.0f && ry == 0.0f && rz == 0.0f) {
                if (up != null) {
                    result = c_Mat4.m_Tmp3(up);
                }
            } else {
                result = g_CameraRotationMatrix(rx, ry, rz, up);
            }
            if (tx != 0.0f || ty != 0.0f || tz != 0.0f) {
                // The negated offset is scaled per axis before translating; for example, tx 2 with
                // sx 3 gives -6 on x. The scale matrix is then multiplied on the right last.
                result = result.p_Times5(g_TranslationMatrix(-tx * sx, (-ty) * sy, (-tz) * sz));
            }
            last = g_ScaleMatrix(sx, sy, sz);
        }
        return result.p_Times5(last);
    }

    public static c_Mat4 g_CameraMatrix2(c_Vec3 translation, c_Vec3 rotation, c_Vec3 scale, c_Mat4 up) {
        return g_CameraMatrix(translation.m_x, translation.m_y, translation.m_z, rotation.m_x, rotation.m_y, rotation.m_z, scale.m_x, scale.m_y, scale.m_z, up);
    }

    /**
     * Negates each angle and multiplies roll, then pitch, then yaw to the right, leaving out zero
     * angles. For example, pitch 30 with yaw and roll 0 gives just g_PitchMatrix(-30). up, when
     * not null, is multiplied on the right at the end, and all-zero angles give m_Tmp().
     */
    public static c_Mat4 g_CameraRotationMatrix(float pitch, float yaw, float roll, c_Mat4 up) {
        c_Mat4 result;
        if (roll != 0.0f) {
            result = g_RollMatrix(-roll);
            if (pitch != 0.0f) {
                result = result.p_Times5(g_PitchMatrix(-pitch));
            }
            if (yaw != 0.0f) {
                result = result.p_Times5(g_YawMatrix(-yaw));
            }
        } else if (pitch == 0.0f) {
            result = yaw != 0.0f ? g_YawMatrix(-yaw) : c_Mat4.m_Tmp();
        } else {
            result = g_PitchMatrix(-pitch);
            if (yaw != 0.0f) {
                result = result.p_Times5(g_YawMatrix(-yaw));
            }
        }
        return up != null ? result.p_Times5(up) : result;
    }

    public static c_Mat4 g_CameraRotationMatrix2(c_Vec3 rotation) {
        return g_CameraRotationMatrix(rotation.m_x, rotation.m_y, rotation.m_z, null);
    }

    /**
     * Perspective projection from the near-plane rectangle and the near and far distances. For
     * example, left -1, right 1, bottom -1, top 1, near 1 and far 3 give ix = jy = 1, kx = ky = 0,
     * kz = 2 and tz = -3. Width, height and far minus near must be non-zero, since each is a
     * divisor.
     */
    public static c_Mat4 g_FrustumMatrix(float left, float right, float bottom, float top, float near, float far) {
        float twoNear = 2.0f * near;
        float width = right - left;
        float height = top - bottom;
        float depth = far - near;
        c_Mat4 result = c_Mat4.m_AllocTmp();
        result.m_ix = twoNear / width;
        result.m_iy = 0.0f;
        result.m_iz = 0.0f;
        result.m_iw = 0.0f;
        result.m_jx = 0.0f;
        result.m_jy = twoNear / height;
        result.m_jz = 0.0f;
        result.m_jw = 0.0f;
        result.m_kx = (right + left) / width;
        result.m_ky = (top + bottom) / height;
        result.m_kz = (near + far) / depth;
        // kw is 1 and tw is 0 here, unlike the ortho matrix, which has kw 0 and tw 1.
        result.m_kw = 1.0f;
        result.m_tx = 0.0f;
        result.m_ty = 0.0f;
        result.m_tz = -((far * twoNear) / depth);
        result.m_tw = 0.0f;
        return result;
    }

    /**
     * Maps left..right, bottom..top and near..far each onto -1..1, with z reversed through kz =
     * -2/depth. For example, left 0 and right 4 give ix 0.5 and tx -1, so x = 0 lands on -1 and x
     * = 4 on 1.
     */
    public static c_Mat4 g_OrthoMatrix(float left, float right, float bottom, float top, float near, float far) {
        c_Mat4 result = c_Mat4.m_AllocTmp();
        float width = right - left;
        result.m_ix = 2.0f / width;
        result.m_iy = 0.0f;
        result.m_iz = 0.0f;
        result.m_iw = 0.0f;
        result.m_jx = 0.0f;
        float height = top - bottom;
        result.m_jy = 2.0f / height;
        result.m_jz = 0.0f;
        result.m_jw = 0.0f;
        result.m_kx = 0.0f;
        result.m_ky = 0.0f;
        float depth = far - near;
        result.m_kz = (-2.0f) / depth;
        result.m_kw = 0.0f;
        result.m_tx = (-(right + left)) / width;
        result.m_ty = (-(top + bottom)) / height;
        result.m_tz = (-(far + near)) / depth;
        result.m_tw = 1.0f;
        return result;
    }

    /**
     * Projects points along the direction projection onto the plane through origin with the given
     * normal. p_Normalize is called on the caller's normal before it is read. d is projection
     * scaled so that d·normal = 1, the axis entries form the identity minus the normal times d,
     * and t adds d times origin·normal, so every point lands on the plane.
     */
    public static c_Mat4 g_ParallelProjectMatrix(c_Vec3 projection, c_Vec3 origin, c_Vec3 normal) {
        c_Mat4 result = c_Mat4.m_Tmp();
        normal.p_Normalize();
        float nx = normal.m_x;
        float ny = normal.m_y;
        float nz = normal.m_z;
        float planeDistance = -origin.p_Dot2(normal);
        float px = projection.m_x;
        float py = projection.m_y;
        float pz = projection.m_z;
        // projection must not be perpendicular to normal, or this divides by zero. For example,
        // normal (0,0,1), origin (0,0,5) and projection (0,0,2) give invDot 0.5, d (0,0,1), kz 0
        // and tz 5, so every z becomes 5.
        float invDot = 1.0f / ((px * nx) + (py * ny) + (pz * nz));
        float dx = px * invDot;
        float dy = py * invDot;
        float dz = pz * invDot;
        result.m_ix = 1.0f - (nx * dx);
        float negNx = -nx;
        result.m_iy = negNx * dy;
        result.m_iz = negNx * dz;
        float negNy = -ny;
        result.m_jx = negNy * dx;
        result.m_jy = 1.0f - (ny * dy);
        result.m_jz = negNy * dz;
        float negNz = -nz;
        result.m_kx = negNz * dx;
        result.m_ky = negNz * dy;
        result.m_kz = 1.0f - (nz * dz);
        float negDistance = -planeDistance;
        result.m_tx = dx * negDistance;
        result.m_ty = dy * negDistance;
        result.m_tz = dz * negDistance;
        return result;
    }

    /**
     * Rotation about x: jy = kz = cos and jz = -ky = sin. For example, 90 degrees gives jz 1 and
     * ky -1, with jy and kz near 0 from float rounding.
     */
    public static c_Mat4 g_PitchMatrix(float pitch) {
        c_Mat4 result = c_Mat4.m_Tmp();
        float sin = (float) Math.sin(bb_std_lang.D2R * pitch);
        result.m_jy = (float) Math.cos(pitch * bb_std_lang.D2R);
        result.m_jz = sin;
        result.m_ky = -sin;
        result.m_kz = result.m_jy;
        return result;
    }

    /**
     * Rotation about z: ix = jy = cos and iy = -jx = sin.
     */
    public static c_Mat4 g_RollMatrix(float roll) {
        c_Mat4 result = c_Mat4.m_Tmp();
        float sin = (float) Math.sin(bb_std_lang.D2R * roll);
        result.m_ix = (float) Math.cos(roll * bb_std_lang.D2R);
        result.m_iy = sin;
        result.m_jx = -sin;
        result.m_jy = result.m_ix;
        return result;
    }

    // order 0 applies yaw, pitch, roll; order 1 applies roll, yaw, pitch
    public static c_Mat4 g_RotationMatrix(float pitch, float yaw, float roll, int order) {
        c_Mat4 result;
        if (order == 0) {
            // Zero angles are left out rather than multiplied as identities; for example, yaw 0,
            // pitch 20 and roll 0 return g_PitchMatrix(20) alone.
            if (yaw != 0.0f) {
                result = g_YawMatrix(yaw);
                if (pitch != 0.0f) {
                    result = result.p_Times5(g_PitchMatrix(pitch));
                }
                if (roll == 0.0f) {
                    return result;
                }
                return result.p_Times5(g_RollMatrix(roll));
            } else if (pitch != 0.0f) {
                result = g_PitchMatrix(pitch);
                if (roll == 0.0f) {
                    return result;
                }
                return result.p_Times5(g_RollMatrix(roll));
            } else if (roll != 0.0f) {
                return g_RollMatrix(roll);
            }
        } else if (order == 1) {
            if (roll != 0.0f) {
                result = g_RollMatrix(roll);
                if (yaw != 0.0f) {
                    result = result.p_Times5(g_YawMatrix(yaw));
                }
                if (pitch == 0.0f) {
                    return result;
                }
                return result.p_Times5(g_PitchMatrix(pitch));
            } else if (yaw != 0.0f) {
                result = g_YawMatrix(yaw);
                if (pitch == 0.0f) {
                    return result;
                }
                return result.p_Times5(g_PitchMatrix(pitch));
            } else if (pitch != 0.0f) {
                return g_PitchMatrix(pitch);
            }
        } else {
            // Any order other than 0 or 1 returns null, so callers must pass one of those two
            // values.
            return null;
        }
        // Reached only for order 0 or 1 when all three angles are zero, giving a plain m_Tmp()
        // matrix.
        return c_Mat4.m_Tmp();
    }

    public static c_Mat4 g_RotationMatrix2(c_Vec3 rotation, int order) {
        return g_RotationMatrix(rotation.m_x, rotation.m_y, rotation.m_z, order);
    }

    public static c_Mat4 g_ScaleMatrix(float sx, float sy, float sz) {
        c_Mat4 result = c_Mat4.m_Tmp();
        result.m_ix = sx;
        result.m_jy = sy;
        result.m_kz = sz;
        return result;
    }

    public static c_Mat4 g_ScaleMatrix2(c_Vec3 scale) {
        return g_ScaleMatrix(scale.m_x, scale.m_y, scale.m_z);
    }

    /**
     * Writes only tx, ty and tz; g_CameraMatrix passes negated offsets here.
     */
    public static c_Mat4 g_TranslationMatrix(float tx, float ty, float tz) {
        c_Mat4 result = c_Mat4.m_Tmp();
        result.m_tx = tx;
        result.m_ty = ty;
        result.m_tz = tz;
        return result;
    }

    public static c_Mat4 g_TranslationMatrix2(c_Vec3 translation) {
        return g_TranslationMatrix(translation.m_x, translation.m_y, translation.m_z);
    }

    /**
     * Rotation about y: ix = kz = cos, kx = sin and iz = -sin.
     */
    public static c_Mat4 g_YawMatrix(float yaw) {
        c_Mat4 result = c_Mat4.m_Tmp();
        float sin = (float) Math.sin(yaw * bb_std_lang.D2R);
        result.m_ix = (float) Math.cos(yaw * bb_std_lang.D2R);
        result.m_iz = -sin;
        result.m_kx = sin;
        result.m_kz = result.m_ix;
        return result;
    }
}
