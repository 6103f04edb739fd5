package uk.seltedor.nsfc;

import android.opengl.GLES20;

/**
 * Owns the named screen shells and runs the two-stage packet pipeline: a frame's packets are
 * assembled here, handed over by m_GrabLastFrame and drawn by m_RenderLastFrame.
 */
class c_GShell
{
	static boolean m_devMode;

	static int m_updateRate;
	static c_List2 m_shellList;
	static c_StringMap5 m_shellMap;
	static String m_defaultGShell;
	static boolean m_reparseOnResume;
	static int m_bufferedDataCount;
	
	static c_RenderPacket m_pending_packets;
	static c_GImage m_currentRenderTarget;
	static c_RenderPacket m_assemble_tail;
	static c_RenderPacket m_assemble_packets;
	static c_ArrayList6 m_pending_RTT;
	//new buffer
	static c_ArrayList6 m_assemble_RTT;
	
	static String m_currentRenderShell;
	
	public static c_Shell m_shellMapGet( String t_ref )
	{
		return (c_Shell) m_shellMap.p_Get( t_ref);
	}

	public static void m_SetVisible( String t_shell, boolean t_visible )
	{
		m_shellMapGet( t_shell).settings.m_Visible = (t_visible)? 1 : 0;
	}
	
	
	public static c_GScreen m_Push( String t_shell, c_GScreen t_newScreen, boolean t_callScreenChangedFuncs )
	{
	
		if( t_callScreenChangedFuncs )
		{
			c_GelEmbed.m_ScreenChanged();
			c_Gel.m_ScreenChanged();
			c_Profiling.m_ScreenChanged();
			c_StoredTransforms.m_ScreenChanged();
			
			c_GUIInterface.get().onScreenChanged( t_shell);
		}
		// The atlas refresh and p_OnActive both run only after the screen is on the stack.
		c_GShell.m_Get( t_shell).pushScreen(t_newScreen);
		AtlasManager.refresh();
		t_newScreen.p_OnActive();
	return t_newScreen;
	}

	public static c_GScreen m_Push2( String t_shell, String t_strname, boolean t_forceReparse, boolean t_callScreenChangedFuncs )
	{
		// Forcing a reparse makes edited screen definitions reload on every push while both flags
		// are set.
		if (m_reparseOnResume && m_devMode )
		{
			t_forceReparse = true;
		}
	
		bb_std_lang.print("SETTING ACTIVE: " + t_strname);
		
		if( t_callScreenChangedFuncs )
		{
			c_GelEmbed.m_ScreenChanged();
			c_Gel.m_ScreenChanged();
			c_Profiling.m_ScreenChanged();
			c_StoredTransforms.m_ScreenChanged();
			
			c_GUIInterface.get().onScreenChanged( t_shell);
		}
	
		c_GScreen ls;
		
		c_Enumerator4 s2 = c_GScreen.m_screenList.p_ObjectEnumerator();
		while(s2.p_HasNext()){
			ls = s2.p_NextObject();
			if (t_strname.compareTo(ls.name) == 0){
				// Custom screens are never reloaded, even on a forced reparse.
				if( t_forceReparse  && !ls.custom )
				{
					ls.load();
				}
				//Confusing as hell but basically, create a clone
				return m_Push( t_shell, bb_std_lang.as(c_GScreen.class,  ls.p_Clone() ), false);
			}
		}
		// A screen that is not in the list yet is created from its name; if that also fails,
		// nothing is pushed and null is returned.
		ls = c_GScreen.m_CreateScreen(t_strname, t_strname, null);
		if (ls != null){
			//Confusing as hell but basically, create a clone
			return m_Push( t_shell, bb_std_lang.as(c_GScreen.class,  ls.p_Clone() ), false);
		}
		// Push is called with false because the screen-changed callbacks have already run above.
		bb_std_lang.print("CURRENT AGUISCREEN = NULL");
		return null;
	}
	
	public static c_GScreen m_Push3( String t_strname, boolean t_forceReparse, boolean t_callScreenChangedFuncs )
	{
		return m_Push2( m_defaultGShell, t_strname, t_forceReparse, t_callScreenChangedFuncs );
	}
	
	public static c_GScreen m_SetActive( String t_shell, String t_strname, boolean t_forceReparse, boolean t_callScreenChangedFuncs )
	{
		c_Shell s = m_shellMapGet(t_shell);
		
		if( s == null )
		{
			bb_std_lang.error("ERROR: shell " +  t_shell + " not found!");
		}
		
		//Pop all the old screens
		while( s.stack.p_Length2() > 0 )
		{
			s.popScreen();
		}
		
		// Every old screen is popped before the push, so the named screen becomes the only entry.
		return m_Push2(  t_shell, t_strname, t_forceReparse, t_callScreenChangedFuncs );
	}

	
	public static c_GScreen m_SetActive2( String t_strname, boolean t_forceReparse, boolean t_callScreenChangedFuncs )
	{
		return m_SetActive( m_defaultGShell,  t_strname, t_forceReparse, t_callScreenChangedFuncs );
	}

	public static int m_Reparse( String[] t_shells  )
	{
		int count = bb_std_lang.length( t_shells );
		for( int n = 0; n < count; n++ )
		{
			String s = t_shells[n];
			c_Shell sh = m_shellMapGet(s);
			
			if( sh != null )
			{
				
				// Only the top screen is rebuilt, by popping it and pushing it again by name with
				// a forced reparse. Screens below it stay as they are. Unknown shells and empty
				// stacks are skipped.
				if( sh.stack.p_Length2() > 0 )
				{
					String screenName = sh.stack.p_Top().name;
					sh.stack.p_Pop();
					m_Push2( s, screenName, true, true);
				}
			}
		}
		return 0;
	}

	//Rendering
	//Functions to read, generate and render packets

	//Grabs output from previous frames.
	public static int m_GrabLastFrame()
	{
		//Cycle those fun packets.
		c_ArrayList6 swapbfr = m_assemble_RTT;
		
		// The RTT lists are swapped rather than copied, so the list drawn last frame becomes next
		// frame's assembly list.
		m_assemble_RTT = m_pending_RTT;
		m_pending_RTT = bb_std_lang.as(c_ArrayList6.class, swapbfr );

		// m_assemble_packets is a head node that is never drawn. The chain behind it becomes the
		// pending list, and it is then detached so the next frame assembles from empty.
		m_pending_packets = m_assemble_packets.m_nxt;
		
		
		m_assemble_packets.m_nxt = null;
		
		bb_graphics.g_device.BufferData();
		return 0;
	}
	
	public static c_GScreen m_GetCurrent( String t_shell )
	{
		c_Shell s = m_shellMapGet(t_shell );
		
		if( s == null ) return null;
		
		if( s.stack.p_Length2() == 0 ) return null;
		return s.stack.p_Top();
	}
	
	public static c_GScreen m_GetCurrent2()
	{
		return m_GetCurrent( m_defaultGShell );	
	}
	
	public static c_GScreen m_Pop( String t_shell )
	{
		c_Shell s = m_shellMapGet(t_shell );
		
		if( s == null )
		{
			bb_std_lang.error("ERROR: shell " +  t_shell + " not found!");
			return null;
		}
		return s.popScreen();
	}
	
	public static c_GScreen m_Pop2( )
	{
		return m_Pop( m_defaultGShell);
	}

	public static int m_ClearShell( String t_shell )
	{
		c_Shell s = m_shellMapGet(t_shell );
		
		// A missing shell is ignored here, while m_Pop and m_SetActive report it as an error.
		if( s == null )
		{
			return 0;
		}
		
		while( s.stack.p_Length2() > 0 )
		{
			s.popScreen();
		}
		return 0;
	}
	
	//Cancels output from previous frame.
	public static int m_SkipLastFrame()
	{
		bb_graphics.g_PushMatrix();
		bb_ogles2rend.g_EnableGLErrors2();
		bb_ogles2rend.g_Rend_Begin();
	
		// Pending RTT packets and the packet chain are dropped without being drawn.
		m_pending_RTT.p_Size();
	
		//Clear.
		m_pending_RTT.p_Clear();
	
		bb_ogles2rend.g_Rend_Begin();
	
		GLES20.glColorMask( true, true, true, true );
		bb_graphics.g_UnbindFBO();
		
		//Dispose of these, as skipping loses the items that are in the frame.
		m_pending_packets = null;
	
		bb_ogles2rend.g_Rend_Flush();
	
		bb_graphics.g_PopMatrix();
	
	
		return 0;
	}
	
	//Renders the pending output from the last frame.
	public static int m_RenderLastFrame()
	{
		// Shader and transform states are reset to -1 so that the first packet of the frame never
		// matches them.
		c_RenderPacket.m_shader_changes = 0;
		m_bufferedDataCount = 0;
		c_RenderPacket.m_current_shader_State = -1;
		c_RenderPacket.m_current_trans_State = -1;
		
		
		bb_graphics.g_PushMatrix();
		bb_ogles2rend.g_EnableGLErrors2();
		bb_ogles2rend.g_Rend_Begin();
	
		//Render out packets
		int len = m_pending_RTT.p_Size();
		int i = 0;
		
		
		// Pass 1 renders every target before pass 2 refreshes any mipmaps. The refresh only skips
		// an image equal to the previous entry's, so it relies on packets for the same target
		// being adjacent.
		if ( bb_graphics.g_device != null ){
		
			//Pass 1 - Draw all into FBO's.
			for( i = 0; i < len; i = i + 1 )
			{
				(m_pending_RTT.p_Get6(i)).p_DrawFirst();
			}
			
			//Pass 2 - Refresh mipmaps
			i = 0;
			c_Image imgi = null;
			for( i = 0; i < len; i = i + 1 ){
				c_RenderToTexturePacket m = (m_pending_RTT.p_Get6(i));
				if( m.m_target.m_image != (imgi) ){
					m.m_target.m_image.m_surface.RefreshMipMaps();
					imgi = m.m_target.m_image;
				}
			}
		}
		
		m_pending_RTT.p_Clear();
	
		bb_ogles2rend.g_Rend_Begin();
	
		// Unbinding the FBO makes the main packet chain draw to the screen.
		GLES20.glColorMask( true, true, true, true );
		bb_graphics.g_UnbindFBO();
		c_RenderState_Out.m_currentRenderTarget = null;
		
		if ( bb_graphics.g_device != null ){
			c_RenderPacket p = m_pending_packets;
			
			while ( p != null){
				p.p_Draw();
				p = p.m_nxt;
			}
		}
		
	
		bb_ogles2rend.g_Rend_Flush();
	
		bb_graphics.g_PopMatrix();
	
		return 0;
	}
	
	//Generating
	public static int m_PushPacket( c_RenderPacket t_p ){
		
		// The packet's old link is cleared so the assembled chain always ends at the tail.
		t_p.m_nxt = null;
		m_assemble_tail.m_nxt = t_p;
		m_assemble_tail = t_p;
		return 0;
	}

	/**
	 * A packet whose target image is already queued goes straight after the last packet for that
	 * image. This keeps each target's packets together and in submission order; a new target is
	 * appended.
	 */
	public static int m_PushRenderToTexturePacket( c_RenderToTexturePacket t_p )
	{
	
	    //Check if another packet with same target exists
	    //that would imply it's drawn before
	    for( int r = m_assemble_RTT.p_Size() - 1; r >= 0; r = r - 1 )
	    {
	        c_RenderToTexturePacket rttp = (m_assemble_RTT.p_Get6( r ));
	        if( rttp.m_target.m_image == t_p.m_target.m_image)
	        {
	            m_assemble_RTT.p_Insert6( r + 1, t_p );
	            return 0;
	        }
	    }
	    m_assemble_RTT.p_AddLast13( t_p);
	    
	    
	    return 0;
	}

	public static c_Shell m_Get( String t_shell )
	{
		return m_shellMapGet(t_shell );
	}
	
	public static int m_PushPackets( c_RenderPacket t_head, c_RenderPacket t_tail )
	{
		// The caller links head through tail beforehand; only the tail's link is cleared here.
		m_assemble_tail.m_nxt = t_head;
		m_assemble_tail = t_tail;
		t_tail.m_nxt = null;
		return 0;
	}
	
	public static void m_Purge( String[] t_globalsToSurvive )
	{
		int survivecount = bb_std_lang.length( t_globalsToSurvive);
	
		c_KeyEnumerator5 shellnames = m_shellMap.p_Keys().p_ObjectEnumerator();
		while( shellnames.p_HasNext() )
		{
			String shellname = shellnames.p_NextObject();
			
			c_Shell s = c_GShell.m_Get( shellname );
			
			// Screens named in the survivor list are kept; every other screen is popped and
			// shelved.
			if( s == null || s.stack.p_IsEmpty() ) continue;
			
			//Remove all but our resident screens
			c_Stack16 stack = new c_Stack16().m_Stack_new();
			
			while( !s.stack.p_IsEmpty() )
			{
	
				c_GScreen screen = s.popKeepScreen();
				boolean found = false;
	
				for( int g=0; g < survivecount; g = g + 1 )
				{
					if( t_globalsToSurvive[g].compareTo( screen.name) == 0 )
					{
						stack.p_Insert5(0, screen );
						found = true;
						break;
					}
				}
	
				if( !found ) screen.p_Shelve();
			}
			
			s.stack = stack;
		}
		
		//And tidy up based on the static list
		bb_std_lang.print("Purging screen list.");
		if( c_GScreen.m_screenList != null )
		{
			c_Enumerator4 screens = c_GScreen.m_screenList.p_ObjectEnumerator();
			while( screens.p_HasNext() )
			{
				c_GScreen sc = screens.p_NextObject();
				if( !sc.p_IsShelved())
				{
					sc.p_Shelve();
				}
			}
			
			// After the list is cleared, a later m_Push2 has to create its screen through
			// m_CreateScreen again.
			c_GScreen.m_screenList.p_Clear();
		}
	}

	//Remove and keep elem
	public static c_GScreen m_PopKeepScreen( String t_shell )
	{
		c_Shell s = m_shellMapGet(t_shell );
		
		if( s == null )
		{
			bb_std_lang.error("ERROR: shell " +  t_shell + " not found!");
			return null;
		}
		return s.popKeepScreen();
	}

	public static c_GScreen m_PopKeepScreen2()
	{
		return m_PopKeepScreen( m_defaultGShell );
	}

	//Inserts flush range packets into the packet list
	public static int m_PreprocessPackets( c_RenderPacket t_rp )
	{
		c_FlushRangeRenderPacket fp = c_ScratchPool15.m_Allocate();
	
		// The first flush range starts at the device's current ROP count.
		fp.m_first = bb_graphics.g_device.GetROPCount();
	
		// A -1 blend can never match a real blend, so the first range always flushes.
		fp.m_srcblend = - 1;//Always flush the first one
		fp.m_destblend = - 1;//Always flush the first one
	
	
	(t_rp).p_Preprocess();
	while( (t_rp.m_nxt) != null )
	{
		int ret = t_rp.m_nxt.p_Preprocess();
		
		if( ret == - 1 )
		{
			bb_std_lang.debugStop();
			t_rp = t_rp.m_nxt;	//leave it in place and go on, or the same packet comes round again
			continue;
		}
		
		// -2 drops the next packet. t_rp does not advance, so the new next packet is checked on
		// the next pass.
		if( ret ==  - 2 )
		{
			//remove
			t_rp.m_nxt = (t_rp.m_nxt).m_nxt;
			/*
			switch the next rp for the next one and recheck this one
			*/
		}else{
			if( ret == - 3 )
			{
				//generic, we have flushed anyway
				bb_graphics.g_device.Bookmark();
				//just make a new flush range
				fp.m_last = c_RenderPacket.m_pp_ropcount;
				// An empty range is not inserted, and the same range object is kept in use.
				if( fp.m_last > fp.m_first )//We have some stuff to be flushed
				{
					fp.m_nxt = (t_rp.m_nxt);
					(t_rp).m_nxt = fp;
					t_rp = t_rp.m_nxt;
					
					//create a new one and carry on
					fp = c_ScratchPool15.m_Allocate();
					fp.m_first = c_RenderPacket.m_pp_ropcount;
				}else{
					t_rp = t_rp.m_nxt;
				}
			}else{
				
				//there was a flush required before this mem
				
				
				//update the end so we know where
				fp.m_last = ret;
				// Any other return is the ROP count where a flush is needed. A non-empty range is
				// closed there and a new one starts from that count.
				if( ret > fp.m_first )//We have some stuff to be flushed
				{
					fp.m_nxt = ( t_rp.m_nxt );
					t_rp.m_nxt = fp;
					
					
					//create a new one and carry on
					c_FlushRangeRenderPacket nfp = c_ScratchPool15.m_Allocate();
					nfp.m_first = ret;
					t_rp = fp;
					fp = nfp;
					
				}
	
				//Transfer to next
				t_rp.m_nxt = ( t_rp.m_nxt.m_nxt);
				// The packet that forced the flush has been unlinked; its blend, transform and
				// shader state go into the new range instead.
				fp.m_srcblend = c_RenderPacket.m_pp_source_blend;
				fp.m_destblend = c_RenderPacket.m_pp_dest_blend;
				fp.transState = c_RenderPacket.m_pp_trans_State;
				fp.shaderState = c_RenderPacket.m_pp_shader_State;
			}
		}
		
	}
	//Flush the last one
	fp.m_last = bb_graphics.g_device.Bookmark();
	// The last range is appended after the final node only if it holds anything.
	if( fp.m_last > fp.m_first )
	{
		( t_rp).m_nxt = fp;
		fp.m_nxt = null;
	}
	return 0;
		
	}

	public static int m_GenerateNextFrame(){
		int i = 0;
	
	c_Instantiatable.m_EmptyShelfQueue();
	
	// The tail goes back to the head node so m_PushPacket starts a fresh chain.
	m_assemble_tail = m_assemble_packets;
	c_RenderPacket.m_queuedCount = 0;
	
	c_Mat4.m_SetTmps( 0 );
	c_Vec3.m_SetTmps( 0 );
	c_Quaternion.m_SetTmps( 0 );
	
	
	
	c_TouchPacket.m_tail = c_TouchPacket.m_head;
	Rearmer.frameKey+=1;
	
	
	//Reset this at beginning of frame cycle.
	c_RenderState.m_default_shader = bb_shader.g_rend_default_shader;
	c_RenderState.m_current_shader = bb_shader.g_rend_default_shader;
	c_RenderState.m_BeginFrame();
	
	c_GelEmbed.m_BeginFrame();
	c_Shader.m_BeginFrame();
	
	
	c_GColour.dissolve = 1.0f;
	
	for( c_Node9 s = m_shellList.p_FirstNode(); s != null; s = s.p_NextNode() )
	{
		  bb_std_lang.as(c_Shell.class, s.p_Value()).generatePackets( );
	}
	
	
	if( c_GStrata.m_current != null )
		c_GStrata.m_current.compileRender();
	
	//Add the copied packets
	//we need to retain the order
	for( i = 0; i < m_assemble_RTT.p_Size(); i = i + 1 )
	{
		// Each RTT packet list is preprocessed in queue order, and all of them before the main
		// list.
		m_PreprocessPackets( m_assemble_RTT.p_Get6(i).m_renderpackets);
	}
	m_PreprocessPackets( m_assemble_packets );
	
	//Prepare touches for click within pool
	c_TouchPacket.m_ProcessAll();
	
	
	//Update GELS
	c_Gel.m_PumpGrabbing();
	
	//Post messages buffered this frame to Delegates.
	Post.deliverMessages();
	
	return 0;
	}
}
