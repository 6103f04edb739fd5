/*
 * A doodad that spawns a copy of a named gel on each update. Parsing takes a pooled instance,
 * reads the source and destination names and the caveats, and then appends it to the current
 * doodad gel. An update instantiates the source gel and attaches the result to the destination
 * gel. When the destination name is empty, the result goes to the gel being updated instead.
 * Pooling follows the same scheme as the other doodads, and imprinting copies both names to the
 * instance.
 */
package uk.seltedor.nsfc;

class Spawner extends c_Doodad{
    public final Spawner initSpawner(){
        super.m_Doodad_new();
        return this;
    }
    public Spawner(){
    }
    String src=bb_empty.g_emptyString;
    String dest=bb_empty.g_emptyString;
    public static Spawner createPool(){
        return (new Spawner()).initSpawner();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return Spawner.instPool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return (new Spawner()).initSpawner();
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        Spawner spwnr=bb_std_lang.as(Spawner.class, m_instance);
        spwnr.src=this.src;
        spwnr.dest=this.dest;
        return 0;
    }
    static Spawner instPool;
    public static Spawner allocate(){
        // An alone pool gives a new instance; otherwise the next pooled node is detached with its
        // flags reset to 0.
        if(Spawner.instPool.p_Alone()){
            return (Spawner)Spawner.instPool.p__Inst_Fact();
        }
        Spawner.instPool.m_nxt.m__flags =0;
        return (Spawner)Spawner.instPool.m_nxt.p_Remove3();
    }
    @Override
    public final int p_Parse(String line){
        Spawner spwnr=Spawner.allocate();
        spwnr.p_SetAllFlags(c_Language.m_Flags);
        c_Phrase phr =c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        spwnr.src= phr.p_PopString(bb_empty.g_emptyString);
        spwnr.dest= phr.p_PopString(bb_empty.g_emptyString);
        // Caveats are parsed after both names have been popped and before the doodad joins the
        // tree.
        spwnr.p_ParseCaveats();
//		insert it into the datatree
        c_Gel parent=c_Doodad.m_gelForDoodads();
        parent.p_AppendDoodad(spwnr);
        phr.p_Shelve();
        return 0;
    }
    @Override
    public final int p_Update4(c_Gel gel){
        // A new instance is spawned on every update in which the source is found; when it is not
        // found, the update does nothing.
        c_Gel child=c_GScreen.m_rendering.getGraphicalElement(this.src);
        if(child!=null){
            child.p_InstantiateOnce();
            c_Gel spawnd=bb_std_lang.as(c_Gel.class, child.m_instance);
            // Instantiation is finalised before the spawned gel is attached anywhere.
            c_Instantiatable.m_FinaliseInstantiation();
            if(this.dest.length()>0){
                c_Gel dest=c_GScreen.m_rendering.getGraphicalElement(this.dest);
                // When a destination is named but cannot be found, the spawned instance is not
                // attached.
                if(dest!=null){
                    dest.p_AddLocalChild(spawnd);
                }
            }else{
                gel.p_AddLocalChild(spawnd);
            }
        }
        return 0;
    }
}
