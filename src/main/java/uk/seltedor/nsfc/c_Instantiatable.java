/*
 * Base for pooled objects kept in intrusive circular doubly linked lists and deep-copied in two
 * passes. Each object starts as a ring of one, and p_InsertAfter moves it into another ring: the
 * shelf pool, the pending shelf queue or the record of sources copied in the current pass.
 * p_InstantiateOnce spawns and imprints an instance per source, then m_FinaliseInstantiation calls
 * p_ResolveLinks on every instance and clears the record. The low three bits of m__flags are
 * system flags (1 shelved, 2 queued, 4 content); bits 3 and up hold user flags.
 */
package uk.seltedor.nsfc;

class c_Instantiatable extends c_BufferParsable
{
    /**
     * Static ring heads shared by all instances: objects waiting to be shelved, sources copied in
     * the current pass, and the pool of shelved objects.
     */
    static c_Instantiatable m_shelfqueue=null;
    static c_Instantiatable m_instancedrecord=null;
    static c_Instantiatable m__inst_pool=null;
    c_Instantiatable m_nxt=null,m_prv=null;
    int m__flags=0;
    c_Instantiatable m_instance=null;
    public final c_Instantiatable m_Instantiatable_new(){
        super.m_BufferParsable_new();
        m_nxt=this;
        m_prv=this;
        return this;
    }
    public static c_Instantiatable m__Inst_CreatePool(){
        return new c_Instantiatable().m_Instantiatable_new();
    }
    public c_Instantiatable p__Inst_Pool(){
        return m__inst_pool;
    }
    /**
     * Unlinks t_link from whatever ring holds it before inserting it after this, so it can be
     * moved between rings; a lone link unlinks to itself.
     */
    public final int p_InsertAfter(c_Instantiatable t_link){
        t_link.m_prv.m_nxt=t_link.m_nxt;
        t_link.m_nxt.m_prv=t_link.m_prv;
        t_link.m_nxt=m_nxt;
        t_link.m_prv=this;
        m_nxt.m_prv=t_link;
        m_nxt=t_link;
        return 0;
    }
    /**
     * Moves this into the pool returned by p__Inst_Pool and sets the flags to shelved alone,
     * dropping every other flag.
     */
    public int p_Shelve(){
        p__Inst_Pool().p_InsertAfter(this);
        m__flags=1;
        return 0;
    }
    public final int p_EnterShelfQueue(){
        // Flag 2 stops an object from being queued twice.
        if((m__flags&2)!=0){return 0;}
        m_shelfqueue.p_InsertAfter(this);
        m__flags|=2;
        return 0;
    }
    public final int p_NotContent(){
        // -5 has every bit set except bit 2, so only the content flag is cleared.
        m__flags&=-5;
        return 0;
    }
    public final boolean p_Alone(){
        return m_nxt==this;
    }
    public c_Instantiatable p__Inst_Fact(){
        return new c_Instantiatable().m_Instantiatable_new();
    }
    public final c_Instantiatable p_Remove3(){
        m_prv.m_nxt=m_nxt;
        m_nxt.m_prv=m_prv;
        m_prv=this;
        m_nxt=this;
        return this;
    }
    public final c_Instantiatable p_Spawn(){
        // Reuses the first object after the pool head, resetting its flags, or builds a new one
        // through p__Inst_Fact when the pool is empty.
        c_Instantiatable elem=p__Inst_Pool();
        if(elem.p_Alone()){return elem.p__Inst_Fact();}
        elem.m_nxt.m__flags=0;
        return elem.m_nxt.p_Remove3();
    }
    public final int p_SetInstance(c_Instantiatable t_i){
        m_instance=t_i;
        // Records this source so m_FinaliseInstantiation can resolve the copy's links and clear
        // m_instance afterwards.
        m_instancedrecord.p_InsertAfter(this);
        return 0;
    }
    public int p_InstantiateOnce(){
        // A set m_instance means this source was already copied in the current pass, so a source
        // reached twice still yields one copy.
        if(m_instance!=null){return 0;}
        p_SetInstance(p_Spawn());
        p_ImprintInstance();
        return 0;
    }
    public final int p_DereferenceInstance(){
        m_instance=null;
        return 0;
    }
    public static int m_FinaliseInstantiation(){
        // The first loop runs only after every copy exists, so links between sources can map to
        // their copies.
        c_Instantiatable record=c_Instantiatable.m_instancedrecord.m_nxt;
        while(record!=c_Instantiatable.m_instancedrecord){
            record.m_instance.p_ResolveLinks();
            record=record.m_nxt;
        }
        // Emptying the record and clearing m_instance lets the next copy pass make fresh
        // instances.
        while(c_Instantiatable.m_instancedrecord.m_nxt!=c_Instantiatable.m_instancedrecord){
            c_Instantiatable.m_instancedrecord.m_nxt.p_DereferenceInstance();
            c_Instantiatable.m_instancedrecord.m_nxt.p_Remove3();
        }
        return 0;
    }
    public c_Instantiatable p_Clone(){
        p_InstantiateOnce();
        c_Instantiatable copy=this.m_instance;
        c_Instantiatable.m_FinaliseInstantiation();
        return copy;
    }
    public final int p_SetFlags(int t_mask){
        // User flags sit above the three system bits; mask 1 sets bit 3, value 8.
        m__flags|=t_mask<<3;
        return 0;
    }
    public final int p_ClearFlags(int t_mask){
        // 7+(~mask<<3) keeps the system bits and every user bit not in the mask; for mask 1, ~1<<3
        // is -16, plus 7 gives -9, which clears only bit 3.
        m__flags&=(7+(~t_mask<<3));
        return 0;
    }
    public final int p_GetFlags(){
        return m__flags>>3;
    }
    public final int p_SetContent(){
        m__flags|=4;
        return 0;
    }
    public final int p_CloneUserFlags(c_Instantiatable t_source){
        // Keeps this object's system bits and takes the source's user bits.
        m__flags=(m__flags&7)+(t_source.m__flags&-8);
        return 0;
    }
    public final boolean p_IsContent(){
        return (m__flags&4)!=0;
    }
    public final int p_ClearUserFlags(){
        m__flags&=7;
        return 0;
    }
    public final int p_SetAllFlags(int t_flags){
        m__flags=(m__flags&7)+(t_flags<<3);
        return 0;
    }
    public final int p_SetFlagsMasked(int t_mask,int t_units){
        // Clears the user bits named in t_units, then adds t_mask above the system bits; bits of
        // t_mask outside t_units are added onto whatever is already set.
        m__flags=(m__flags&(7+(~t_units<<3)))+(t_mask<<3);
        return 0;
    }
    public final boolean p_IsShelved(){
        return (m__flags&1)!=0;
    }
    public static int m_EmptyShelfQueue(){
        while(c_Instantiatable.m_shelfqueue.m_nxt!=c_Instantiatable.m_shelfqueue){
            // Flags are zeroed first so the content bit no longer stops a subclass p_Shelve;
            // shelving moves the object from the queue into its pool, so the loop ends when the
            // queue is empty.
            c_Instantiatable.m_shelfqueue.m_nxt.m__flags=0;
            c_Instantiatable.m_shelfqueue.m_nxt.p_Shelve();
        }
        return 0;
    }
    public int p_Draw(){
        return 0;
    }
    public int p_ImprintInstance(){
        return 0;
    }
    public int p_ResolveLinks(){
        return 0;
    }
}
