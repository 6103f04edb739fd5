package uk.seltedor.nsfc;

/**
 * A gel placed in 3D: position, rotation (Euler angles in degrees, x pitch, y yaw, z roll, or a
 * quaternion once one has been set) and scale, plus an optional deformation applied before them.
 * The local matrix is rebuilt only when something changed. While drawn, m_bakedTrans3D holds the
 * current model transform times the local matrix, and the children draw inside it.
 */
class c_Gel3D extends c_Gel {
    static c_Gel3D m__inst_pool;
    static c_Mat4 m_identityTrans3D = new c_Mat4().m_Mat4_new();
    c_Vec3 m_pos = new c_Vec3().m_Vec3_new2(0.0f, 0.0f, 0.0f);
    c_Vec3 m_euler = new c_Vec3().m_Vec3_new2(0.0f, 0.0f, 0.0f);
    c_Vec3 m_scale = new c_Vec3().m_Vec3_new2(1.0f, 1.0f, 1.0f);
    c_Quaternion m_quat = new c_Quaternion().m_Quaternion_new2(0.0f, 0.0f, 0.0f, 1.0f);
    // True while the rotation is held by m_quat rather than m_euler.
    boolean m_useQuat = false;
    // 0 applies yaw, pitch, roll; 1 applies roll, yaw, pitch (as bb_mat4.g_RotationMatrix).
    int m_euler_order = 0;
    c_Mat4 m_deformation = null;
    c_Mat4 m_localMatrix = new c_Mat4().m_Mat4_new();
    boolean m_matDirty = true;
    c_Mat4 m_bakedTrans3D = new c_Mat4().m_Mat4_new();
    c_Physical m_rigidBody = null;

    public final c_Gel3D m_Gel3D_new() {
        super.m_Gel_new();
        return this;
    }

    public static c_Gel3D m__Inst_CreatePool() {
        return new c_Gel3D().m_Gel3D_new();
    }

    public static c_Gel3D m__Inst_Allocate() {
        c_Gel3D pool = m__inst_pool;
        if (pool.p_Alone()) {
            return (c_Gel3D) pool.p__Inst_Fact();
        }
        pool.m_nxt.m__flags = 0;
        return (c_Gel3D) pool.m_nxt.p_Remove3();
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_Gel3D().m_Gel3D_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    public final boolean p_MatDirty() {
        return m_matDirty;
    }

    /**
     * Translation times rotation times scale; a camera gives its view instead (c_GelCamera).
     */
    public c_Mat4 p_PlaceMatrix() {
        c_Mat4 rot = m_useQuat ? m_quat.p_ToMatrix() : bb_mat4.g_RotationMatrix2(m_euler, m_euler_order);
        return bb_mat4.g_TranslationMatrix2(m_pos).p_Times5(rot).p_Times5(bb_mat4.g_ScaleMatrix2(m_scale));
    }

    /**
     * The placing matrix times the deformation, rebuilt when dirty.
     */
    public c_Mat4 p_LocalMatrix() {
        if (m_matDirty) {
            c_Mat4 m = p_PlaceMatrix();
            if (m_deformation != null) {
                m = m.p_Times5(m_deformation);
            }
            m_localMatrix.p_Set35(m);
            m_matDirty = false;
        }
        return m_localMatrix;
    }

    public final c_Vec3 p_GetPos() {
        return m_pos;
    }

    public final int p_SetPos(c_Vec3 t_pos) {
        m_pos.p_Set31(t_pos);
        m_matDirty = true;
        return 0;
    }

    public final int p_SetPos2(float t_x, float t_y, float t_z) {
        m_pos.p_Set30(t_x, t_y, t_z);
        m_matDirty = true;
        return 0;
    }

    /**
     * Reads x, y, z from t_data starting at t_offset.
     */
    public final int p_SetPos3(float[] t_data, int t_offset) {
        m_pos.p_Set30(t_data[t_offset], t_data[t_offset + 1], t_data[t_offset + 2]);
        m_matDirty = true;
        return 0;
    }

    public final int p_SetPosX(float t_x) {
        m_pos.m_x = t_x;
        m_matDirty = true;
        return 0;
    }

    public final int p_SetPosY(float t_y) {
        m_pos.m_y = t_y;
        m_matDirty = true;
        return 0;
    }

    public final int p_SetPosZ(float t_z) {
        m_pos.m_z = t_z;
        m_matDirty = true;
        return 0;
    }

    /**
     * Moves by the given offset in the parent's space.
     */
    public final int p_MoveGlobal2(float t_x, float t_y, float t_z) {
        m_pos.p_Add14(t_x, t_y, t_z);
        m_matDirty = true;
        return 0;
    }

    /**
     * The Euler angles in degrees; when the rotation is held by a quaternion they are worked out
     * from it first.
     */
    public final c_Vec3 p_GetEuler() {
        if (m_useQuat) {
            m_euler.p_Set31(m_quat.p_ToEuler());
        }
        return m_euler;
    }

    public final int p_SetEuler(c_Vec3 t_e) {
        return p_SetEuler2(t_e.m_x, t_e.m_y, t_e.m_z);
    }

    public final int p_SetEuler2(float t_x, float t_y, float t_z) {
        m_euler.p_Set30(t_x, t_y, t_z);
        m_useQuat = false;
        m_matDirty = true;
        return 0;
    }

    public final int p_SetEulerX(float t_x) {
        p_GetEuler();
        return p_SetEuler2(t_x, m_euler.m_y, m_euler.m_z);
    }

    public final int p_SetEulerY(float t_y) {
        p_GetEuler();
        return p_SetEuler2(m_euler.m_x, t_y, m_euler.m_z);
    }

    public final int p_SetEulerZ(float t_z) {
        p_GetEuler();
        return p_SetEuler2(m_euler.m_x, m_euler.m_y, t_z);
    }

    public final int p_RotateZ(float t_a) {
        p_GetEuler();
        return p_SetEuler2(m_euler.m_x, m_euler.m_y, m_euler.m_z + t_a);
    }

    /**
     * Moves each angle a fraction t_t of the way to t_target, along the shorter way round.
     */
    public final int p_LerpEuler(c_Vec3 t_target, float t_t) {
        p_GetEuler();
        return p_SetEuler2(bb_functions.g_AngleLerp(m_euler.m_x, t_target.m_x, t_t),
            bb_functions.g_AngleLerp(m_euler.m_y, t_target.m_y, t_t),
            bb_functions.g_AngleLerp(m_euler.m_z, t_target.m_z, t_t));
    }

    /**
     * Reads the quaternion x, y, z, w from t_data starting at t_offset.
     */
    public final int p_SetQuat2(float[] t_data, int t_offset) {
        m_quat.set(t_data[t_offset], t_data[t_offset + 1], t_data[t_offset + 2], t_data[t_offset + 3]);
        m_useQuat = true;
        m_matDirty = true;
        return 0;
    }

    /**
     * Applies t_q after the current rotation, about the parent's axes.
     */
    public final int p_RotateGlobal(c_Quaternion t_q) {
        if (!m_useQuat) {
            m_quat.set(c_Quaternion.m_FromEuler(m_euler));
            m_useQuat = true;
        }
        m_quat.set(t_q.multiply(m_quat));
        m_matDirty = true;
        return 0;
    }

    public final int p_NormaliseQuat() {
        if (m_useQuat) {
            m_quat.p_Normalize();
            m_matDirty = true;
        }
        return 0;
    }

    public final c_Vec3 p_GetScale() {
        return m_scale;
    }

    public final int p_SetScale3(c_Vec3 t_s) {
        m_scale.p_Set31(t_s);
        m_matDirty = true;
        return 0;
    }

    public final int p_SetScaleX(float t_x) {
        m_scale.m_x = t_x;
        m_matDirty = true;
        return 0;
    }

    public final int p_SetScaleY(float t_y) {
        m_scale.m_y = t_y;
        m_matDirty = true;
        return 0;
    }

    public final int p_SetScaleZ(float t_z) {
        m_scale.m_z = t_z;
        m_matDirty = true;
        return 0;
    }

    /**
     * Position, Euler rotation and scale, with no deformation.
     */
    public final int p_InitTRS(float t_x, float t_y, float t_z, float t_rx, float t_ry, float t_rz, float t_sx, float t_sy, float t_sz) {
        p_SetDeformation(null);
        return p_SetTRS(t_x, t_y, t_z, t_rx, t_ry, t_rz, t_sx, t_sy, t_sz);
    }

    public final int p_SetTRS(float t_x, float t_y, float t_z, float t_rx, float t_ry, float t_rz, float t_sx, float t_sy, float t_sz) {
        p_SetPos2(t_x, t_y, t_z);
        p_SetEuler2(t_rx, t_ry, t_rz);
        p_SetScaleX(t_sx);
        p_SetScaleY(t_sy);
        p_SetScaleZ(t_sz);
        return 0;
    }

    /**
     * Applied to the children's points before scale, rotation and position; null removes it.
     */
    public final int p_SetDeformation(c_Mat4 t_m) {
        if (t_m == null) {
            m_deformation = null;
        } else {
            if (m_deformation == null) {
                m_deformation = new c_Mat4().m_Mat4_new();
            }
            m_deformation.p_Set35(t_m);
        }
        m_matDirty = true;
        return 0;
    }

    @Override
    public int p_PreDraw() {
        super.p_PreDraw();
        m_bakedTrans3D.p_Set35(c_RenderState.m_current_modelTrans.p_Times5(p_LocalMatrix()));
        if (m_rigidBody != null) {
            c_Physics.m_RequestUpdate(this);
        }
        return 0;
    }

    @Override
    public int p_PostDraw() {
        c_RenderState.m_Push5(m_bakedTrans3D);
        super.p_PostDraw();
        c_RenderState.m_Pop_Trans();
        return 0;
    }

    @Override
    public int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_Gel3D g = bb_std_lang.as(c_Gel3D.class, m_instance);
        g.m_pos.p_Set31(m_pos);
        g.m_euler.p_Set31(m_euler);
        g.m_scale.p_Set31(m_scale);
        g.m_quat.set(m_quat);
        g.m_useQuat = m_useQuat;
        g.m_euler_order = m_euler_order;
        g.p_SetDeformation(m_deformation);
        g.m_bakedTrans3D.p_Set35(m_bakedTrans3D);
        if (m_rigidBody != null) {
            m_rigidBody.p_InstantiateOnce();
            g.m_rigidBody = bb_std_lang.as(c_Physical.class, m_rigidBody.m_instance);
        }
        g.m_matDirty = true;
        return 0;
    }

    @Override
    public int p_Shelve() {
        if (m_rigidBody != null) {
            m_rigidBody.p_Shelve();
            m_rigidBody = null;
        }
        m_pos.p_Set30(0.0f, 0.0f, 0.0f);
        m_euler.p_Set30(0.0f, 0.0f, 0.0f);
        m_scale.p_Set30(1.0f, 1.0f, 1.0f);
        m_quat.set(0.0f, 0.0f, 0.0f, 1.0f);
        m_useQuat = false;
        m_euler_order = 0;
        m_deformation = null;
        m_bakedTrans3D.p_SetIdentity();
        m_matDirty = true;
        super.p_Shelve();
        return 0;
    }
}
