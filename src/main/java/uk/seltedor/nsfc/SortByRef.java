/*
 * A doodad that reorders a gel's children by name. Parsing takes a pooled instance, reads a tweak
 * key pair and a padding value, and appends the instance to the current doodad gel. Each update
 * splits the tweak's value on "|" and sets flag 1 on every child. It then walks the names in list
 * order, gives each matching child a y so they stack downward, and clears that child's flag.
 * Instances are recycled through instPool: imprinting copies tweak and padding to the instance,
 * and shelving drops the tweak reference.
 */
package uk.seltedor.nsfc;

class SortByRef extends c_Doodad{
    public final SortByRef initSortByRef(){
        super.m_Doodad_new();
        return this;
    }
    public SortByRef(){
    }
    c_TweakValueString tweak=null;
    /**
     * Used both as the offset above the first sorted child and as the gap after each one.
     */
    int padding=2;
    public static SortByRef createPool(){
        return (new SortByRef()).initSortByRef();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return SortByRef.instPool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return (new SortByRef()).initSortByRef();
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        SortByRef sortByRef= bb_std_lang.as(SortByRef.class, m_instance);
        sortByRef.tweak=tweak;
        sortByRef.padding=padding;
        return 0;
    }
    @Override
    public final int p_Shelve(){
        tweak=null;
        super.p_Shelve();
        return 0;
    }
    static SortByRef instPool;
    public static SortByRef allocate(){
        // When the pool reports it is alone, a fresh instance is built; otherwise the next pooled
        // node has its flags zeroed and is removed from the pool and returned.
        if(SortByRef.instPool.p_Alone()){
            return (SortByRef)SortByRef.instPool.p__Inst_Fact();
        }
        SortByRef.instPool.m_nxt.m__flags =0;
        return (SortByRef)SortByRef.instPool.m_nxt.p_Remove3();
    }
    @Override
    public final int p_Parse(String line){
        SortByRef sortByRef=SortByRef.allocate();
        sortByRef.p_SetAllFlags(c_Language.m_Flags);
//		insert it into the datatree
        c_Gel parent=c_Doodad.m_gelForDoodads();
        parent.p_AppendDoodad(sortByRef);
        c_Phrase phr =c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();

        // The two strings are popped in order and together select the tweak; each defaults when
        // absent.
        sortByRef.tweak= c_TweakValueString.m_Get(phr.p_PopString(bb_empty.g_emptyString),phr.p_PopString(bb_empty.g_emptyString));
        // Read as a float and truncated toward zero, so 3.7 becomes 3; it is 2 when the value is
        // absent.
        sortByRef.padding=(int)phr.p_PopFloat(2.0f);
        phr.p_Shelve();
        return 0;
    }
    @Override
    public final int p_Update4(c_Gel gel){
        // Parsing must have set tweak before updates run.
        String[] children=bb_std_lang.split(tweak.m_value,"|");
        int y=padding;
        // flag every child; those named in the list get the flag cleared again below
        c_InstantiatableNode gementry=gel.m_child;
        // Siblings form a ring through m_rsib, so each walk stops once it wraps back to the first
        // child.
        while(gementry!=null){
            ((c_Gel)gementry).p_SetFlags(1);
            gementry=gementry.m_rsib;
            if(gementry==gel.m_child){
                break;
            }
        }
        int cl=bb_std_lang.length(children);
        // For each name only the first matching child is placed; a repeated name finds that same
        // child again and moves it further down.
        for(int c=0;c< cl;c++){
            gementry=gel.m_child;
            while(gementry!=null){
                c_Gel gen = (c_Gel)gementry;
                String g=bb_gel.g_UnHashRef(gen.m_ref);
                if(g.compareTo(children[c])==0){
                    // stack the matching children vertically in list order
                    y=(int)((gen.m_trans.m_y=y)+gen.p_Height()+padding);
                    gen.p_ClearFlags(1);
                    break;
                }
                gementry=gementry.m_rsib;
                if(gementry==gel.m_child){
                    break;
                }
            }
        }

        return 0;
    }
}
