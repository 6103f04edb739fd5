/*
 * Doodad that builds macro call text from its captured expressions on each update and manufactures
 * a gadget from it on the rendering screen. Expression 1 is the macro name and expressions 2 and
 * up are its arguments. Expression 0 names the node to mount under, or the here marker for the
 * updating gel itself. A new gadget is spawned on every update.
 */
package uk.seltedor.nsfc;

class c_MacroSpawner extends c_Doodad_X{
	static c_MacroSpawner m__inst_pool;
	static String m_sHere;
	public final c_MacroSpawner m_MacroSpawner_new(){
		super.m_Doodad_X_new();
		return this;
	}
	public static c_MacroSpawner m__Inst_CreatePool(){
		return new c_MacroSpawner().m_MacroSpawner_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_MacroSpawner().m_MacroSpawner_new();
	}
	public static c_MacroSpawner m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return (c_MacroSpawner)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0x0;
		return (c_MacroSpawner)m__inst_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String word){
		c_Phrase.m_ParseFromBuffer(null);
		c_MacroSpawner g=c_MacroSpawner.m__Inst_Allocate();
		g.p_CaptureExps(-1);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel g){
		c_StringBuilder macroSyntax=bb_stringbuilder.g_GlobalStringBuilder();
		macroSyntax.p_Append2(m_exps[1].p_AsString());
		macroSyntax.p_Append2(":(");
		int exC=bb_std_lang.length(m_exps);
		// Arguments are comma-joined; expressions (here, glow, 3, red) give "glow:(3,red)".
		for(int i=2;i<exC;i=i+1){
			if(i>2){
				macroSyntax.p_AppendChar((int)(','));
			}
			macroSyntax.p_Append2(m_exps[i].p_AsString());
		}
		macroSyntax.p_AppendChar((int)(')'));
		c_GGadget newgad=c_GGadget.m_ManufactureDisposable(c_GScreen.m_rendering,macroSyntax.p_ToString2(),bb_empty.g_emptyString);
		// Nothing is mounted when the manufactured gadget has no root.
		if(newgad.m_root!=null){
			String nodeName=m_exps[0].p_AsString();
			c_Gel spawnMount=g;
			if(nodeName.compareTo(c_MacroSpawner.m_sHere)!=0){
				// Any other name is looked up as an element of the rendering screen.
				spawnMount=c_GScreen.m_rendering.getGraphicalElement(nodeName);
			}
			spawnMount.p_AddLocalChild(newgad.m_root);
		}
		return 0;
	}
}
