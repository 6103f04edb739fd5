/*
 * Parses one scene line into a frame-sequence gel. It first reads an image-name template
 * containing '#', then a list of frame names ended by ')', and expands each frame name into the
 * template to fetch an atlased image. The images are pushed onto the shared m_sources stack,
 * copied into the new sequence and cleared. The sequence is parented to the top of the root stack,
 * registered for loading and doodads, and given a draw child showing the first frame. Its last
 * frame comes from the current animation length set elsewhere by the animation factory.
 */
package uk.seltedor.nsfc;

class c_Sequence_Factory extends c_SceneFactory
{
    /**
     * Shared scratch buffer of character codes in which each frame's image name is assembled.
     */
    static int[] m_imgname;
    /**
     * Shared stack of images for the sequence being parsed; it is emptied after each parse.
     */
    static c_Stack32 m_sources;
    
    public final c_Sequence_Factory m_Sequence_Factory_new()
    {
        super.m_SceneFactory_new();
        return this;
    }
    
    @Override
    public final int p_Parse(String t_word)
    {
        c_ParseBuffer.m_ExpandLine2(false);
        // Reading begins at buffer index 1, and name character i-1 is taken from buffer index i.
        int t_pos=c_ParseBuffer.m_activeBuff[1];
        int t_delimiterPos=-1;
        int t_j=-1;
        int t_i=1;
        // image name runs up to the first ','; '#' marks where frame names are inserted
        while(t_pos!=44)
        {
            if(t_pos==35)
            {
                // Name index i-1 is where the '#' sits; frame names overwrite from here.
                t_delimiterPos=t_i-1;
            }
            m_imgname[t_i-1]=t_pos;
            t_i=t_i+1;
            t_pos=c_ParseBuffer.m_activeBuff[t_i];
        }
        // The buffer index of the ',' that ends the template.
        int t_nameEnd=t_i;
        t_i=t_i+1;
        int t_frameNum=0;
        t_j=t_delimiterPos;
        // Frame names run until ')' (code 41). Each ',' or ')' completes one frame and appends the
        // template's text after '#'. For example, "a#.png,1,2)" yields "a1.png" then "a2.png", so
        // t_frameNum is 2.
        while(t_pos!=41)
        {
            t_pos=c_ParseBuffer.m_activeBuff[t_i];
            if(t_pos==44 || t_pos==41)
            {
                // The buffer holds '#' at t_delimiterPos+1, so copying starts just after it.
                for(int t_k=t_delimiterPos+2;t_k<t_nameEnd;t_k=t_k+1)
                {
                    m_imgname[t_j]=c_ParseBuffer.m_activeBuff[t_k];
                    t_j+=1;
                }
                c_GImage t_previousImage=AtlasManager.getAtlasedImage2(m_imgname,0,t_j);
                m_sources.p_Push96(t_previousImage);
                t_frameNum+=1;
                // Rewinds so the next frame name overwrites the previous one at the '#' position.
                t_j=t_delimiterPos;
            }
            else
            {
                m_imgname[t_j]=t_pos;
                t_j+=1;
            }
            t_i=t_i+1;
        }
        c_GelSequence t_seq=c_GelSequence.m__Inst_Allocate();
        if(c_SceneFactory.m_rootStackTop>=0)
        {
            t_seq.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
        }
        c_GScreen.m_loading.content.p_AddLast6(t_seq);
        c_SceneFactory.m_SetGelForDoodads(t_seq);
        // The stack is copied to an array before being cleared, so the sequence keeps its frames.
        t_seq.m_sources=m_sources.p_ToArray();
        m_sources.p_Clear();
        // The draw child starts on the first frame, so at least one frame must have been parsed.
        c_GelDraw t_draw=c_GelDraw.m_Create(t_seq.m_sources[0],0.0f,0.0f,0.0f,0.0f,bb_empty.g_emptyString);
        t_seq.p_AddChild(t_draw);
        c_GScreen.m_loading.content.p_AddLast6(t_draw);
        t_seq.m_frameCount=t_frameNum;
        t_seq.m_first=0.0f;
        // The range spans the current animation: frames 0 to length-1.
        t_seq.m_last=c_Animation_Factory.m_currentAnimLength-1.0f;
        c_ParseBuffer.m_NextLine();
        return 0;
    }
}
