/*
 * Holds a named set of bone animation clips, with a static registry of loaded packs keyed by
 * reference name. Both lookups cast the untyped map result to the pack or clip type.
 */
package uk.seltedor.nsfc;

class c_BoneAnimPack
{
    /**
     * Filled by the pack factory, which checks it first so that a name is not loaded twice.
     */
    static c_StringMap5 m_map;
    float[] m_bonePositions;
    c_StringMap5 m_clips;
    
    c_BoneAnimPack()
    {
        this.m_bonePositions = bb_empty.g_emptyFloatArray;
        this.m_clips = new c_StringMap5().m_StringMap_new();
    }
    
    public static c_BoneAnimPack m_mapGet(final String name)
    {
        return (c_BoneAnimPack)c_BoneAnimPack.m_map.p_Get(name);
    }
    
    public final c_BoneAnimPack m_BoneAnimPack_new()
    {
        return this;
    }
    
    public final c_BoneAnim p_clipsGet(final String name)
    {
        return (c_BoneAnim)this.m_clips.p_Get(name);
    }
}
