/*
 * Plain holder for one bone animation clip as filled by the pack loader: bone count, per-bone
 * mask, frame count, and a flat frame array of bones * 7 + 3 floats per frame plus three extra.
 */
package uk.seltedor.nsfc;

class c_BoneAnim
{
    int m_boneCount;
    /**
     * The same array object as the owning pack's.
     */
    float[] m_bonePositions;
    int m_frameCount;
    float[] m_boneMask;
    String m_name;
    float[] m_frameData;
    
    c_BoneAnim()
    {
        this.m_boneCount = 0;
        this.m_bonePositions = bb_empty.g_emptyFloatArray;
        this.m_frameCount = 0;
        this.m_boneMask = bb_empty.g_emptyFloatArray;
        this.m_name = bb_empty.g_emptyString;
        this.m_frameData = bb_empty.g_emptyFloatArray;
    }
    
    public final c_BoneAnim m_BoneAnim_new()
    {
        return this;
    }
}
