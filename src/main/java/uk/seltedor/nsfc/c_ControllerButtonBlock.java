/*
 * A script doodad that, on each update, queues one controller packet for each listed button name
 * on a gel. It does this when the block is global, or when the gel is visible and is the
 * controller's selected gel. Button names are stored as string expressions in m_exps. They are
 * appended by p_AddBlocks or captured by p_Parse. Instances are recycled through a static pool.
 */
package uk.seltedor.nsfc;

class c_ControllerButtonBlock  extends c_Doodad_X{
	static c_ControllerButtonBlock m__inst_pool;
	
	public static c_ControllerButtonBlock m__Inst_Allocate(){
		c_ControllerButtonBlock m__inst_tmp;
		// The pool node stands alone when nothing is free, so a new instance is built. Otherwise
		// the next free node has its flags cleared and is unlinked for reuse.
		if(m__inst_pool.p_Alone()){
			m__inst_tmp=(c_ControllerButtonBlock)m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			m__inst_tmp=(c_ControllerButtonBlock)m__inst_pool.m_nxt.p_Remove3();
		}
		return m__inst_tmp;
	}
	public static c_ControllerButtonBlock m__Inst_CreatePool(){
		return (new c_ControllerButtonBlock()).m_ControllerButtonBlock_new2();
	}
	boolean m_globalBlock;
	int m_blockType;
	
	public final c_ControllerButtonBlock m_ControllerButtonBlock_new(boolean t_globalBlock,int t_blockType){
		super.m_Doodad_X_new();
		this.m_globalBlock=t_globalBlock;
		this.m_blockType=t_blockType;
		return this;
	}
	public final c_ControllerButtonBlock m_ControllerButtonBlock_new2(){
		super.m_Doodad_X_new();
		return this;
	}
	public final void p_AddBlocks(String[] t_buttons){
		int l_count=bb_std_lang.length(t_buttons);
		int l_offset=bb_std_lang.length(this.m_exps);
		// Appends rather than replaces. For example, 2 existing and 3 new names resize m_exps to
		// 5, and the new names fill indices 2 to 4.
		this.m_exps=bb_std_lang.resize(this.m_exps,l_offset+l_count,c_Expression.class);
		for(int l_i=0;l_i<l_count;l_i=l_i+1){
			this.m_exps[l_offset+l_i]=(new c_EX_String()).m_EX_String_new(t_buttons[l_i]);
		}
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		// Copies the two settings onto the instance created from this template, because the base
		// imprint does not know about them.
		c_ControllerButtonBlock l_u=bb_std_lang.as(c_ControllerButtonBlock.class,this.m_instance);
		l_u.m_globalBlock=this.m_globalBlock;
		l_u.m_blockType=this.m_blockType;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		// Takes a pooled instance holding the captured expressions and gives it this template's
		// global flag and block type.
		c_ControllerButtonBlock l_bonusInstance=bb_std_lang.as(c_ControllerButtonBlock.class,this.m__Inst_Allocate().p_CaptureExps(-1));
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
		// A global block applies even to hidden or unselected gels.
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
			int l_count=bb_std_lang.length(this.m_exps);
			for(int l_i=0;l_i<l_count;l_i=l_i+1){
				int l_btn=ControllerUI.stringToIndex(this.m_exps[l_i].p_AsString());
				// Names that map to a negative index are skipped without queuing a packet.
				if(l_btn>=0){
					c_ControllerPacket l_addPacket=c_RenderPool4.m_AllocateAndQueueTouch();
					l_addPacket.m_gel=t_ge;
					l_addPacket.m_button=l_btn;
					l_addPacket.m_actionIsGlobal=this.m_globalBlock;
					l_addPacket.m_type=this.m_blockType;
				}
			}
		}
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_ControllerButtonBlock()).m_ControllerButtonBlock_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_ControllerButtonBlock.m__inst_pool;
	}
}
