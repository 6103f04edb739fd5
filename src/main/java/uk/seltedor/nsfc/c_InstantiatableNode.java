/*
 * Tree node whose children form a circular sibling ring through m_lsib and m_rsib, with the parent
 * pointing at one child and a lone node pointing at itself. Copying a hierarchy spawns an instance
 * per node and copies the source's raw links into it; p_ResolveLinks then maps each link to the
 * matching copy, or attaches a copy to the original parent when that parent was not copied.
 * Shelving returns a node and its descendants to the node pool and leaves content nodes in place.
 */
package uk.seltedor.nsfc;

class c_InstantiatableNode extends c_Instantiatable
{
    c_InstantiatableNode m_lsib=null;
    c_InstantiatableNode m_rsib=null;
    c_InstantiatableNode m_child=null;
    c_InstantiatableNode m_parent=null;
    /**
     * Hides the base pool, so p_Spawn and p_Shelve on nodes use a pool of nodes.
     */
    static c_InstantiatableNode m__inst_pool=null;
    public final c_InstantiatableNode m_InstantiatableNode_new(){
        super.m_Instantiatable_new();
        m_lsib=this;
        m_rsib=this;
        return this;
    }
    @Override
    public c_Instantiatable p__Inst_Fact(){
        return new c_InstantiatableNode().m_InstantiatableNode_new();
    }
    /**
     * Dissolves the sibling ring only; the former children keep their m_parent.
     */
    public final int p_ClearChildren(){
        if(m_child==null){return 0;}
        c_InstantiatableNode s=m_child,t;
        do{
            // The next sibling is read before the links are reset, since a reset node points at
            // itself.
            t=s.m_rsib;
            s.m_lsib=s;
            s.m_rsib=s;
            s=t;
        }
        while(t!=m_child);
        m_child=null;
        return 0;
    }
    public final int p_RemoveChildNode(c_InstantiatableNode c){
        // Removing the first child advances the parent's entry to the next sibling, or to null
        // when it was the only child.
        if(m_child==c){
            m_child=c.m_rsib;
            if(m_child==c){m_child=null;}
        }
        c.m_lsib.m_rsib=c.m_rsib;
        c.m_rsib.m_lsib=c.m_lsib;
        c.m_lsib=c;
        c.m_rsib=c;
        c.m_parent=null;
        return 0;
    }
    public final int p_AddChildNode(c_InstantiatableNode c){
        // Unlinks c from its current sibling ring before adding it here.
        c.m_lsib.m_rsib=c.m_rsib;
        c.m_rsib.m_lsib=c.m_lsib;
        c.m_parent=this;
        if(m_child!=null){
            // The new child goes to the left of the first child, which is the end of the ring.
            c.m_lsib=m_child.m_lsib;
            c.m_rsib=m_child;
            m_child.m_lsib.m_rsib=c;
            m_child.m_lsib=c;
        }else{
            c.m_lsib=c;
            c.m_rsib=c;
            m_child=c;
        }
        return 0;
    }
    public static c_InstantiatableNode m__Inst_CreatePool(){
        return new c_InstantiatableNode().m_InstantiatableNode_new();
    }
    @Override
    public c_Instantiatable p__Inst_Pool(){
        return m__inst_pool;
    }
    @Override
    public int p_ImprintInstance(){
        // The copy takes the source's user flags, the children are copied recursively, and the raw
        // links are copied still pointing at source nodes until p_ResolveLinks maps them.
        m_instance.p_CloneUserFlags(this);
        c_InstantiatableNode node=(c_InstantiatableNode)(m_instance);
        c_InstantiatableNode c=m_child;
        while(c!=null){
            c.p_InstantiateOnce();
            c=c.m_rsib;
            if(c==m_child){break;}
        }
        node.m_parent=m_parent;
        node.m_rsib=m_rsib;
        node.m_lsib=m_lsib;
        node.m_child=m_child;
        return 0;
    }
    public static c_InstantiatableNode m__Inst_Of(c_InstantiatableNode a){
        // Maps a source node to its copy from the current pass; a node without a copy maps to
        // itself.
        if(a==null){return null;}
        return (a.m_instance!=null ? (c_InstantiatableNode)(a.m_instance) : a);
    }
    @Override
    public int p_ResolveLinks(){
        m_child=m__Inst_Of(m_child);
        c_InstantiatableNode lsibInstance=m__Inst_Of(m_lsib);
        m_rsib=m__Inst_Of(m_rsib);
        // The left sibling's copy is this copy only when the source was alone in its ring; a copy
        // whose source parent was not copied is added as a new child of that parent.
        if(lsibInstance==this){
            m_lsib=this;
            if(m_parent!=null&&m_parent.m_instance==null){
                m_parent.p_AddChildNode(this);
            }else{
                m_parent=m__Inst_Of(m_parent);
            }
        }else{
            // The left sibling was not copied, so this copy was taken from among siblings and
            // becomes a lone new child of the original parent.
            if(lsibInstance==m_lsib){
                m_lsib=this;
                m_rsib=this;
                m_parent.p_AddChildNode(this);
            }else{
                // The sibling and parent were copied too, so the links point at their copies.
                m_lsib=lsibInstance;
                m_parent=m__Inst_Of(m_parent);
            }
        }
        return 0;
    }
    @Override
    public int p_Shelve(){
        // Nodes marked as content are left in place and not pooled.
        if(p_IsContent()==true){return 0;}
        if(m_child!=null){
            c_InstantiatableNode y;
            // Each shelved sibling unlinks itself from the ring, so the loop ends when only the
            // first child remains; clearing m_parent first keeps it from rewriting this node's
            // m_child.
            while(m_child.m_rsib!=m_child){
                y=m_child.m_rsib;
                y.m_parent=null;
                y.p_Shelve();
            }
            m_child.m_parent=null;
            m_child.p_Shelve();
            m_child=null;
        }
        if(m_parent!=null){
            // If this was the parent's first child, the parent's entry moves to the next sibling,
            // or to null when this was the only child.
            if(m_parent.m_child==this){
                if(m_rsib==this){
                    m_parent.m_child=null;
                }else{
                    m_parent.m_child=m_rsib;
                }
            }
            m_parent=null;
        }
        m_lsib.m_rsib=m_rsib;
        m_rsib.m_lsib=m_lsib;
        m_lsib=this;
        m_rsib=this;
        // The base shelve moves this node into the node pool and marks it shelved.
        super.p_Shelve();
        return 0;
    }
    public final int p_GetChildIndex(c_InstantiatableNode cc){
        // Counts steps from the first child to cc; if cc is not found, the loop stops after one
        // full turn and returns the child count.
        c_InstantiatableNode c=m_child;
        int i=0;
        while(c!=cc){
            c=c.m_rsib;
            i+=1;
            if(c==m_child){break;}
        }
        return i;
    }
    public final int p_ChildCount(){
        if(m_child==null){return 0;}
        int count=1;
        c_InstantiatableNode c=m_child.m_rsib;
        while(c!=m_child){
            count+=1;
            c=c.m_rsib;
        }
        return count;
    }
    public final c_InstantiatableNode p_GetChild(int i){
        if(m_child!=null){
            // Counts down from i, returning the child reached when the count passes zero; an i at
            // or beyond the count, or negative, returns null.
            int cnt=i;
            c_InstantiatableNode c=m_child;
            do{
                cnt-=1;
                if(cnt==-1){return c;}
                c=c.m_rsib;
            }
            while(c!=m_child);
        }
        return null;
    }
    /**
     * Copies this node and its subtree, resolves all links and returns the copy of this node.
     */
    public final c_InstantiatableNode p_InstantiateHierarchy(){
        p_InstantiateOnce();
        c_InstantiatableNode t_i=(c_InstantiatableNode)(m_instance);
        c_Instantiatable.m_FinaliseInstantiation();
        return t_i;
    }
    /**
     * Shelves every child the same way p_Shelve does, but leaves this node in place.
     */
    public final int p_ShelveChildren(){
        if(m_child!=null){
            while(m_child.m_rsib!=m_child){
                m_child.m_rsib.m_parent=null;
                m_child.m_rsib.p_Shelve();
            }
            m_child.m_parent=null;
            m_child.p_Shelve();
            m_child=null;
        }
        return 0;
    }
}
