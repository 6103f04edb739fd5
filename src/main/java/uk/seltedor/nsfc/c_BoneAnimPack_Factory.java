/*
 * Loads a bone animation pack from the .SAP file named in a parsed tuple and registers it under a
 * reference name, skipping the load when that name is already registered. The file is read in a
 * fixed order: bone count tag and value, clip count tag and value, then for each clip its name,
 * frame count, optional mask and frame floats. These reads must stay in step with that layout.
 */
package uk.seltedor.nsfc;

class c_BoneAnimPack_Factory extends c_BufferParsable
{
    static int m_tag_BCNT;
    static int m_tag_CCNT;
    static int m_tag_MASK;
    
    @Override
    public final int p_Parse(final String name)
    {
        final c_Phrase buff = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        final String refName = buff.p_PopString(bb_empty.g_emptyString);
        // Already loaded under this name, so the phrase is released and nothing is read.
        if (c_BoneAnimPack.m_map.p_Get(refName) != null) {
            buff.p_Shelve();
            return 0;
        }
        final String defName = buff.p_PopString(bb_empty.g_emptyString);
        bb_std_lang.print("Loading bone anim pack: " + refName + " from " + defName + ".SAP");
        final c_PeePok s = new c_PeePok().init(c_ModelBase.m_modelPath.p_FindFile(defName + ".SAP"));
        final c_BoneAnimPack pack = new c_BoneAnimPack().m_BoneAnimPack_new();
        s.peekInt2(c_BoneAnimPack_Factory.m_tag_BCNT);
        final int bones = s.peekInt();
        bb_std_lang.print(String.valueOf(bones) + " bones.");
        s.peekInt2(c_BoneAnimPack_Factory.m_tag_CCNT);
        final int clipCount = s.peekInt();
        bb_std_lang.print(String.valueOf(clipCount) + " clips.");
        // Shared all-ones mask for clips without their own mask
        float[] defMask = bb_empty.g_emptyFloatArray;
        for (int i = 0; i < clipCount; ++i) {
            final c_BoneAnim clip = new c_BoneAnim().m_BoneAnim_new();
            clip.m_boneCount = bones;
            clip.m_bonePositions = pack.m_bonePositions;
            final String clipName = s.peekString();
            // The clip is registered by name before its data is read.
            pack.m_clips.p_Set5(clipName, clip);
            clip.m_frameCount = s.peekInt();
            // A clip with a MASK tag reads one float per bone. Every other clip reuses defMask,
            // which is built at the first such clip, so a write to one of these masks reaches
            // every clip that shares it.
            if (s.peekOptInt(c_BoneAnimPack_Factory.m_tag_MASK)) {
                clip.m_boneMask = s.peekFloatArray(bones);
            }
            else {
                if (bb_std_lang.length(defMask) == 0) {
                    defMask = new float[bones];
                    for (int j = 0; j < bones; ++j) {
                        defMask[j] = 1.0f;
                    }
                }
                clip.m_boneMask = defMask;
            }
            bb_std_lang.print("Clip: " + clipName + " (" + String.valueOf(clip.m_frameCount) + " frames)");
            clip.m_name = clipName;
            // Each frame holds seven floats per bone plus three: with 20 bones that is 143 per
            // frame, so 10 frames read 1430 + 3 = 1433 floats.
            final int bpf = bones * 7 + 3;
            clip.m_frameData = s.peekFloatArray(bpf * clip.m_frameCount + 3);
        }
        // The reader is released after every clip is read, before the pack is registered.
        s.discard2();
        c_BoneAnimPack.m_map.p_Set5(refName, pack);
        buff.p_Shelve();
        return 0;
    }
    
    public final c_BoneAnimPack_Factory m_BoneAnimPack_Factory_new()
    {
        super.m_BufferParsable_new();
        return this;
    }
}
