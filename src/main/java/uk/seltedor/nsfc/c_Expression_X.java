/*
 * Holds an expression node with any number of child expressions in an array. The node counts as
 * complete when the array length equals p_ParamsBefore plus p_ParamsAfter. p_Collapse gathers
 * those operands from the neighbouring list entries once enough complete expressions lie on both
 * sides. p_Bake2 then writes the evaluated result into the list entry when every child is
 * constant, and shelves the node. The remaining methods pass the array to instances, remap it,
 * retain it or return it.
 */
package uk.seltedor.nsfc;

//array of children
class c_Expression_X extends c_Expression{
	c_Expression[] m_children=new c_Expression[0];
	public final c_Expression_X m_Expression_X_new(){
		super.m_Expression_new();
		return this;
	}
	static c_Expression_X m__inst_pool;
	public static c_Expression_X m__Inst_CreatePool(){
		return((new c_Expression_X().m_Expression_X_new()));
	}
	public c_Instantiatable p__Inst_Pool(){
		return(m__inst_pool);
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_Expression_X().m_Expression_X_new());
	}
	public int p_ImprintInstance(){
		c_Expression_X t_t=bb_std_lang.as(c_Expression_X.class,m_instance);
		c_Expression[] t_children=m_children;
		int t_n=bb_std_lang.length(t_children);
		// The instance's array comes from resizing this array to its own length, and each child is
		// then asked to instantiate.
		t_t.m_children=bb_std_lang.resize(t_children,t_n,c_Expression.class);
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			t_children[t_i].p_InstantiateOnce();
		}
		return 0;
	}
	public final int p_ResolveLinks(){
		c_Expression[] t_children=m_children;
		int t_n=bb_std_lang.length(t_children);
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			// Slots are overwritten in place in the existing array.
			t_children[t_i]=c_Expression.m__Inst_Of(t_children[t_i]);
		}
		return 0;
	}
	public int p_Shelve(){
		c_Expression[] t_children=m_children;
		int t_n=bb_std_lang.length(t_children);
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			c_Expression t_expression=t_children[t_i];
			if(t_expression!=null){
				t_expression.p_Shelve();
			}
			// Slots in the old array are nulled before it is swapped for the shared empty array.
			// Afterwards p_Complete is false, unless the node takes no parameters, since then 0
			// equals 0 plus 0.
			t_children[t_i]=null;
		}
		m_children=c_Expression.m_emptyChildren;
		super.p_Shelve();
		return 0;
	}
	public boolean p_Complete(){
		// For example, with 1 parameter before and 2 after, an array of three children is
		// complete.
		return bb_std_lang.length(m_children)==p_ParamsAfter()+p_ParamsBefore();
	}
	public int p_Bake2(c_PooledNode2 t_node){
		c_Expression[] t_children=m_children;
		int t_n=bb_std_lang.length(t_children);
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			// The first non-constant child ends baking with nothing changed.
			if(t_children[t_i].p_IsConst()==false){
				return 0;
			}
		}
		// This sets the shared change flag and writes the evaluated value into the list entry. It
		// then shelves this expression, which drops its children.
		c_Phrase.m_phraseChanged=true;
		t_node.p_SetValue11(p_Evaluate2());
		p_Shelve();
		return 0;
	}
	public c_PooledNode2 p_Collapse(c_PooledNode2 t_node){
		// Collapse runs only for an incomplete node with enough complete expressions ahead and
		// behind. Otherwise nothing changes and the next list entry is returned.
		if(p_Complete()==false && c_Phrase.m_CompleteExpressionsAhead(t_node,p_ParamsAfter())==true && c_Phrase.m_CompleteExpressionsBehind(t_node,p_ParamsBefore())==true){
			c_Phrase.m_phraseChanged=true;
			int t_n=p_ParamsBefore();
			// t_m is the last slot index. For example, with 2 before and 1 after, t_n is 2, t_m is
			// 2 and the array has 3 slots.
			int t_m=t_n+p_ParamsAfter()-1;
			c_Expression[] t_=new c_Expression[t_m+1];
			m_children=t_;
			// Preceding neighbours are read nearest first into descending slots, which keeps list
			// order: the entry directly behind lands in slot t_n-1.
			for(int t_i=t_n-1;t_i>=0;t_i=t_i+-1){
				m_children[t_i]=t_node.p_PrevNode().p_Value();
				t_node.p_PrevNode().p_Remove3();
			}
			// Following neighbours fill slots t_n to t_m, and each removal brings the next one
			// alongside the node.
			for(int t_i2=t_n;t_i2<=t_m;t_i2=t_i2+1){
				m_children[t_i2]=t_node.p_NextNode().p_Value();
				t_node.p_NextNode().p_Remove3();
			}
			p_Bake2(t_node);
		}
		return t_node.p_NextNode();
	}
	public final c_Expression p_Retain(){
		// An empty array, such as the one left after shelving, has nothing to retain.
		if(m_children.length==0){
			return this;
		}
		c_Expression[] t_children=m_children;
		int t_n=bb_std_lang.length(t_children);
		if(t_n>0){
			for(int t_i=0;t_i<t_n;t_i=t_i+1){
				t_children[t_i]=t_children[t_i].p_Retain();
			}
		}
		return this;
	}
	public final c_Expression[] p_Children(){
	    return m_children;
	}
}
