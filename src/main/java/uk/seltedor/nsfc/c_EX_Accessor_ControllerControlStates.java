/*
 * Expression that names one of seven controller control states by a dotted suffix and evaluates to
 * that state's index as a float. p_Make steps the cursor forward and takes a pooled instance. It
 * then sets the index from whichever suffix matches. The colour is always white and the text
 * always a single space.
 */
package uk.seltedor.nsfc;

class c_EX_Accessor_ControllerControlStates extends ComboExpression{
	static c_EX_Accessor_ControllerControlStates m__inst_pool;
	// Reuses a pooled instance when one is free, otherwise makes a new one
	public static c_EX_Accessor_ControllerControlStates m__Inst_Allocate(){
		if(c_EX_Accessor_ControllerControlStates.m__inst_pool.p_Alone())return (c_EX_Accessor_ControllerControlStates)(c_EX_Accessor_ControllerControlStates.m__inst_pool.p__Inst_Fact());
		c_EX_Accessor_ControllerControlStates.m__inst_pool.m_nxt.m__flags=0;
		return (c_EX_Accessor_ControllerControlStates)(c_EX_Accessor_ControllerControlStates.m__inst_pool.m_nxt.p_Remove3());
	}
	public static c_EX_Accessor_ControllerControlStates m__Inst_CreatePool(){
		return new c_EX_Accessor_ControllerControlStates().m_EX_Accessor_ControllerControlStates_new();
	}
	public final c_EX_Accessor_ControllerControlStates m_EX_Accessor_ControllerControlStates_new(){
		super.m_ComboExpression_new();
		return this;
	}
	/**
	 * Index 0 to 6, set from the suffix in p_Make.
	 */
	int m_fieldIndex=0;
	@Override
	public final c_GColour p_AsColour(){
		return c_GColour.white;
	}
	@Override
	public final float p_AsFloat(){
		// Each index from 0 to 6 maps to the same float; any other index yields 0.
		int f=m_fieldIndex;
		if(f==0) return 0.0f;
		if(f==1) return 1.0f;
		if(f==2) return 2.0f;
		if(f==3) return 3.0f;
		if(f==4) return 4.0f;
		if(f==5) return 5.0f;
		if(f==6) return 6.0f;
		return 0.0f;
	}
	@Override
	public final String p_AsString(){
		return " ";
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		((c_EX_Accessor_ControllerControlStates)m_instance).m_fieldIndex=m_fieldIndex;
		return 0;
	}
	@Override
	public final c_Expression p_Make(){
		// A fixed advance of 25 characters, unlike the table-driven accessors.
		c_Phrase.m_toke+= 25;
		c_EX_Accessor_ControllerControlStates e=c_EX_Accessor_ControllerControlStates.m__Inst_Allocate();
		// The suffixes are tried in turn and a later match overwrites an earlier one. If none
		// matches, the index stays as the allocated instance holds it: 0 for a factory-made
		// instance, or the value left by its previous use for a pooled one.
		if(c_Phrase.m_Match(".Standard",true)){
			e.m_fieldIndex=0;
		}
		if(c_Phrase.m_Match(".Dribbling",true)){
			e.m_fieldIndex=1;
		}
		if(c_Phrase.m_Match(".ManualAim",true)){
			e.m_fieldIndex=2;
		}
		if(c_Phrase.m_Match(".Heading",true)){
			e.m_fieldIndex=3;
		}
		if(c_Phrase.m_Match(".Setpiece",true)){
			e.m_fieldIndex=4;
		}
		if(c_Phrase.m_Match(".TapBall",true)){
			e.m_fieldIndex=5;
		}
		if(c_Phrase.m_Match(".Tackling",true)){
			e.m_fieldIndex=6;
		}
		return (e);
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_EX_Accessor_ControllerControlStates().m_EX_Accessor_ControllerControlStates_new());
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Accessor_ControllerControlStates.m__inst_pool;
	}
}
