package uk.seltedor.nsfc;

class Shell{
	String name;
	GShellSettings settings;
	ScreenStack stack;
	/**
	 * Returns the newly revealed screen, or null if the stack was empty or becomes empty.
	 */
	public final GScreen popScreen(){
		//pops the current top of stack, revealing the screen beneath it
		GScreen s=null;
		if(stack.length()>0){
			// Shelved while still on top, before it is popped.
			stack.top().shelve();
			stack.pop();
			AtlasManager.refresh();
			GUIInterface.get().onScreenPopped(name);
			if(stack.length()>0){
				stack.top().onRevealed();
				s=stack.top();
			}
		}
		return s;
	}
	public final int pushScreen(GScreen s){
		stack.push(s);
		return 0;
	}
	public final GScreen popKeepScreen(){
		//same as popScreen except does not shelve the screen
		GScreen s=null;
		if(stack.length()>0){
			
			// Returned unshelved, so the caller keeps it. No onScreenPopped notice is sent.
			s=stack.pop();
			AtlasManager.refresh();
			if(stack.length()>0){
				stack.top().onRevealed();
			}
		}
		return s;
	}
	public final int generatePackets(){
		// Skips shells with visible 0 and shells with no screens.
		if(settings.visible!=0 && stack.length()>0){
			// The previous strata is compiled before GStrata.current switches to this screen's
			// strata.
			if(GStrata.current!=null) GStrata.current.compileRender();
			GScreen s=stack.top();
			RenderState.beginShell(settings.constrainToVirtualScreen);
			GelTimeWarp.reset();
			GShell.currentRenderShell=name;
			GShell.currentRenderTarget=null;
			
			GStrata.current=s.strata;
			GStrata.current.prepare(settings.renderable());
			s.render();
			GStrata.current.processTouch();
			GShell.currentRenderShell=Empty.emptyString;
		}
		return 0;
	}
	
	public final Shell init()
	{
		return this;
	}
	{
		name="";
		settings=null;
		stack=new ScreenStack().init();
	}
}
