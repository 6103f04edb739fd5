/*
 * Base for script nodes linked into a singly linked list through m_chain. Pumping, rearming,
 * searching, shelving and imprinting each recurse along that chain. Flag bits steer pumping: bit 1
 * enables Update4, bit 2 makes that a single run by clearing bit 1 afterwards, bit 4 lets Rearm
 * set bit 1 again, and Shelve sets bit 32. Parsing pops a tuple, handles trailing caveats and
 * appends the node to the shared gel used for doodads.
 */
package uk.seltedor.nsfc;

abstract class c_Doodad extends c_Instantiatable{

    c_Doodad m_chain;

    public c_Doodad() {
        m_chain = null;
    }

    public final c_Doodad m_Doodad_new(){
        super.m_Instantiatable_new();
        return this;
    }

    public abstract int p_Update4(c_Gel t_geTarget);

    public c_Expression p_GetExp(int t_i){
        return null;
    }

    public int p_ReplaceExp(int t_i,c_Expression t_e){
        return 0;
    }

    public c_Doodad p_Find(String t_l) {
        if ((m_chain) != null) {
            return m_chain.p_Find(t_l);
        }
        return null;
    }

    public int p_Shelve() {
        if((m_chain)!=null){
            m_chain.p_Shelve();
            m_chain=null;
        }
        p_SetFlags(32);
        super.p_Shelve();
        return 0;
    }

    public int p_Pump2(c_Gel t_host) {
        // Example: with bits 1 and 2 set, one pump runs Update4 and clears bit 1, and only a Rearm
        // with bit 4 set restores it.
        if((p_GetFlags() & 1)!=0){
            p_Update4(t_host);
            if((p_GetFlags() & 2)!=0){
                p_ClearFlags(1);
            }
        }
        if((m_chain)!=null){
            m_chain.p_Pump2(t_host);
        }
        return 0;
    }

    public static int m_PreDrawUpdate(c_Gel t_src) {
        if(t_src.m_doodad!=null){
            // QgrCurrent.ref names the gel being pumped only for the length of the pump and is
            // cleared afterwards.
            QgrCurrent.ref=t_src;
            t_src.m_doodad.p_Pump2(t_src);
            QgrCurrent.ref=null;
        }
        return 0;
    }

    public int p_ImprintInstance()  {
        c_Doodad t_z=(c_Doodad)m_instance;
        if((m_chain)!=null){
            // The chain is instantiated first, then shared by reference with the instance until
            // ResolveLinks swaps each link for its instance.
            m_chain.p_InstantiateOnce();
        }
        t_z.m_chain=m_chain;
        t_z.p_CloneUserFlags(this);
        return 0;
    }

    /**
     * Falls back to the node itself when it has no instance, and keeps null as null.
     */
    public static c_Doodad m__Inst_Of(c_Doodad t_of) {
        if (t_of == null) {
            return null;
        }
        if (t_of.m_instance != null) {
            return (c_Doodad)t_of.m_instance;
        } else {
            return t_of;
        }
    }

    public int p_ResolveLinks() {
        m_chain = (m__Inst_Of(m_chain));
        return 0;
    }

    public int p_Parse(String t_keyword) {
         bb_disclog.g_DiscLog("Error! Must Override Parse in Doodad!");
         bb_std_lang.error("Check log for details.");
        return 0;
    }

    public static c_Gel m_gelForDoodads(){
        return c_SceneFactory.m_gelForDoodads;
    }

    public final int p_ParseCaveats() {
        //can follow with a ref command!
        c_Expression t_ex = c_Phrase.m_parsed.p_GetParameter();
        // A Ref marker is followed by a temporary expression holding a label, which becomes a
        // c_Doodad_Ref. That node is handed to the gel before the caller appends this one.
        if (t_ex == c_EX_Ref.m_inst) {
            c_Phrase.m_parsed.p_PopParameter(null);
            c_EX_TempExp t_ref = bb_std_lang.as(c_EX_TempExp.class, c_Phrase.m_parsed.p_PopTempParameter(null));
            if (t_ref != null) {
                c_Doodad_Ref t_dref_z = c_Doodad_Ref.m__Inst_Allocate();
                t_dref_z.m_ref = t_ref.p_AsString();
                m_gelForDoodads().p_AppendDoodad(t_dref_z);
                t_ref.p_Shelve();
            }
        }
        if (t_ex != null && t_ex == c_EX_LAngle.m_inst) {
            // A '<' parameter is pushed back: the line count drops by one and the buffer rewinds
            // so the next parse reads it again.
            c_ParseBuffer.m_linecount -= 1;
            c_ParseBuffer.m_RewindTo("<");
        }
        return 0;
    }

    public c_Doodad p_CaptureExps(int t_ExpectedPopStackCount) {
        p_SetAllFlags(c_Language.m_Flags);
        // The tuple is popped and dropped here; the subclasses with expression slots override this
        // to keep its parameters.
        c_Phrase.m_parsed.p_PopTupleContents();
        p_ParseCaveats();
        m_gelForDoodads().p_AppendDoodad(this);
        return this;
    }
    public static c_GMatrix[] m_origin() {
        return c_SceneFactory.m_origin;
    }

    public static int m_originstack(){
        return c_SceneFactory.m_originstack;
    }

    public static GTransform m_workTrans() {
        return c_SceneFactory.m_workTrans;
    }

    public int p_Rearm(c_Gel t_host) {
        if ((p_GetFlags() & 4) != 0) {
            p_SetFlags(1);
        }
        if ((m_chain) != null) {
            m_chain.p_Rearm(t_host);
        }
        return 0;
    }



}
