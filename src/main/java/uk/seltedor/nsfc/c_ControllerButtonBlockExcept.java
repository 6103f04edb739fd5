/*
 * The inverse of the button block. On each update it queues a controller packet for every button
 * index 0 to 20 except the listed names. The same conditions apply: the block is global, or the
 * gel is visible and selected. A static working stack holds the remaining indices while packets
 * are queued, and it is shared by all instances. Pooling, imprinting and parsing work as in the
 * plain button block, copying the global flag and block type.
 */
package uk.seltedor.nsfc;

class c_ControllerButtonBlockExcept  extends c_Doodad_X{
	static c_ControllerButtonBlockExcept m__inst_pool;
	
	public static c_ControllerButtonBlockExcept m__Inst_Allocate(){
		c_ControllerButtonBlockExcept m__inst_tmp;
		if(m__inst_pool.p_Alone()){
			m__inst_tmp=(c_ControllerButtonBlockExcept)m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			m__inst_tmp=(c_ControllerButtonBlockExcept)m__inst_pool.m_nxt.p_Remove3();
		}
		return m__inst_tmp;
	}
	public static c_ControllerButtonBlockExcept m__Inst_CreatePool(){
		return (new c_ControllerButtonBlockExcept()).m_ControllerButtonBlockExcept_new2();
	}
	boolean m_globalBlock;
	int m_blockType;
	/**
	 * Scratch list shared by every instance. It is cleared before and after each use, so no
	 * indices carry over between updates.
	 */
	static c_IntStack m_workingBlockStack;
	
	public final c_ControllerButtonBlockExcept m_ControllerButtonBlockExcept_new(boolean t_globalBlock,int t_blockType){
		super.m_Doodad_X_new();
		this.m_globalBlock=t_globalBlock;
		this.m_blockType=t_blockType;
		return this;
	}
	public final c_ControllerButtonBlockExcept m_ControllerButtonBlockExcept_new2(){
		super.m_Doodad_X_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ControllerButtonBlockExcept l_u=bb_std_lang.as(c_ControllerButtonBlockExcept.class,this.m_instance);
		l_u.m_globalBlock=this.m_globalBlock;
		l_u.m_blockType=this.m_blockType;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_ControllerButtonBlockExcept l_bonusInstance=bb_std_lang.as(c_ControllerButtonBlockExcept.class,this.m__Inst_Allocate().p_CaptureExps(-1));
		l_bonusInstance.m_globalBlock=this.m_globalBlock;
		l_bonusInstance.m_blockType=this.m_blockType;
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		if(!ControllerUI.enabled()){
			return 0;
		}
		boolean l_doAdd=false;
		if(this.m_globalBlock){
			l_doAdd=true;
		}else{
			if(t_ge.p_IsHidden()==0){
				if(ControllerUI.isSelectedGel(t_ge)){
					l_doAdd=true;
				}
			}
		}
		if(l_doAdd){
			// block every button except the listed ones
			c_ControllerButtonBlockExcept.m_workingBlockStack.p_Clear();
			// Starts from all 21 button indices, 0 to 20.
			for(int l_i1=0;l_i1<21;l_i1=l_i1+1){
				c_ControllerButtonBlockExcept.m_workingBlockStack.p_Push45(l_i1);
			}
			int l_numToBlock=bb_std_lang.length(this.m_exps);
			for(int l_i=0;l_i<l_numToBlock;l_i=l_i+1){
				int l_btn=ControllerUI.stringToIndex(this.m_exps[l_i].p_AsString());
				// Each listed name removes its index from the set. For example, a single name that
				// maps to one index in 0..20 leaves 20 packets to queue.
				c_ControllerButtonBlockExcept.m_workingBlockStack.p_RemoveFirst(l_btn);
			}
			int l_numToAdd=c_ControllerButtonBlockExcept.m_workingBlockStack.p_Length2();
			for(int l_i2=0;l_i2<l_numToAdd;l_i2=l_i2+1){
				c_ControllerPacket l_addPacket=c_RenderPool4.m_AllocateAndQueueTouch();
				l_addPacket.m_gel=t_ge;
				l_addPacket.m_button=c_ControllerButtonBlockExcept.m_workingBlockStack.p_Get6(l_i2);
				l_addPacket.m_actionIsGlobal=this.m_globalBlock;
				l_addPacket.m_type=this.m_blockType;
			}
			c_ControllerButtonBlockExcept.m_workingBlockStack.p_Clear();
		}
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_ControllerButtonBlockExcept()).m_ControllerButtonBlockExcept_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_ControllerButtonBlockExcept.m__inst_pool;
	}
}
