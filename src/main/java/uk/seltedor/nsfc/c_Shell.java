/*
 * Keeps a named stack of screens and renders the top one. popScreen shelves and removes the top,
 * notifies the GUI with the shell name and returns the newly revealed screen. popKeepScreen
 * instead returns the removed screen unshelved and sends no notification. Both return null on an
 * empty stack, and popScreen also returns null when the pop empties it.
 */
package uk.seltedor.nsfc;

class c_Shell{
	String name;
	c_GShellSettings settings;
	c_Stack16 stack;
	public final c_GScreen popScreen(){
		//pops the current top of stack, revealing the screen beneath it
		c_GScreen s=null;
		if(stack.p_Length2()>0){
			stack.p_Top().p_Shelve();
			stack.p_Pop();
			AtlasManager.refresh();
			c_GUIInterface.get().onScreenPopped(name);
			if(stack.p_Length2()>0){
				stack.p_Top().p_OnRevealed();
				s=stack.p_Top();
			}
		}
		return s;
	}
	public final int pushScreen(c_GScreen s){
		stack.p_Push48(s);
		return 0;
	}
	public final c_GScreen popKeepScreen(){
		//same as popScreen except does not shelve the screen
		c_GScreen s=null;
		if(stack.p_Length2()>0){
			
			s=stack.p_Pop();
			AtlasManager.refresh();
			if(stack.p_Length2()>0){
				stack.p_Top().p_OnRevealed();
			}
		}
		return s;
	}
	public final int generatePackets(){
		// Nothing is drawn while m_Visible is 0 or the stack is empty. The previous strata is
		// compiled before c_GStrata.m_current switches to this screen's strata.
		if(settings.m_Visible!=0 && stack.p_Length2()>0){
			if(c_GStrata.m_current!=null) c_GStrata.m_current.compileRender();
			c_GScreen s=stack.p_Top();
			c_RenderState.m_BeginShell(settings.m_ConstrainToVirtualScreen);
			bb_geltimewarp.g_Reset();
			c_GShell.m_currentRenderShell=name;
			c_GShell.m_currentRenderTarget=null;
			
			c_GStrata.m_current=s.strata;
			c_GStrata.m_current.prepare(settings.p_Renderable());
			s.render();
			c_GStrata.m_current.processTouch();
			// Clearing the name means m_currentRenderShell holds it only during this shell's
			// render and touch pass.
			c_GShell.m_currentRenderShell=bb_empty.g_emptyString;
		}
		return 0;
	}
	
	public final c_Shell init()
	{
		return this;
	}
	{
		name="";
		settings=null;
		stack=new c_Stack16().m_Stack_new();
	}
}
