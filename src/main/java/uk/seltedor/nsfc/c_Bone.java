/*
 * Pooled doodad that copies one bone's pose from the current animation controller into a 3D gel
 * during update. Each update reads the next seven floats at the controller's shared offset and
 * then advances both that offset and the bone index. It also links the bone onto the front of the
 * controller's bone chain, holding the gel's baked transform. The offset, index and chain are
 * statics, so bones must be updated in the order their data was laid out.
 */
package uk.seltedor.nsfc;

class c_Bone extends c_Doodad
{
    static c_Bone m__inst_pool;
    /**
     * Link to the bone updated just before this one.
     */
    c_Bone m_nextBone;
    c_Mat4 m_trans;
    
    c_Bone()
    {
        this.m_nextBone = null;
        this.m_trans = null;
    }
    
    public static c_Bone m__Inst_Allocate()
    {
        final c_Bone pool = c_Bone.m__inst_pool;
        c_Instantiatable inst;
        // An empty pool makes a fresh bone; otherwise the first pooled bone has its flags reset
        // and is unlinked for reuse.
        if (pool.p_Alone()) {
            inst = pool.p__Inst_Fact();
        }
        else {
            pool.m_nxt.m__flags = 0;
            inst = pool.m_nxt.p_Remove3();
        }
        return (c_Bone)inst;
    }
    
    public static c_Bone m__Inst_CreatePool()
    {
        return new c_Bone().m_Bone_new();
    }
    
    public final c_Bone m_Bone_new()
    {
        super.m_Doodad_new();
        return this;
    }
    
    @Override
    public final int p_Parse(final String name)
    {
        m__Inst_Allocate().p_CaptureExps(0);
        return 0;
    }
    
    @Override
    public final int p_Shelve()
    {
        // References are dropped before the bone goes back to the pool, so a reused bone carries
        // no stale chain link or transform.
        this.m_nextBone = null;
        this.m_trans = null;
        super.p_Shelve();
        return 0;
    }
    
    @Override
    public final int p_Update4(final c_Gel g)
    {
        final c_Gel3D g3 = bb_std_lang.as(c_Gel3D.class, g);
        final c_GelAnimationController ct = c_GelAnimationController.m_current;
        // Each bone reads 7 floats: position (3) then quaternion (4)
        g3.p_SetPos3(ct.m_boneData, c_GelAnimationController.m_boneDataOffset);
        g3.p_SetQuat2(ct.m_boneData, c_GelAnimationController.m_boneDataOffset + 3);
        // With the offset at 14, the position is read from 14 to 16 and the quaternion from 17 to
        // 20, and the offset becomes 21.
        c_GelAnimationController.m_boneDataOffset += 7;
        ++c_GelAnimationController.m_boneIndex;
        // Pushing onto the head leaves the chain in reverse update order.
        this.m_nextBone = c_GelAnimationController.m_boneChain;
        c_GelAnimationController.m_boneChain = this;
        this.m_trans = g3.m_bakedTrans3D;
        return 0;
    }
    
    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_Bone().m_Bone_new();
    }
    
    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return c_Bone.m__inst_pool;
    }
}
