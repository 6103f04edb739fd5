/*
 * Holds four sample moments of a replay, used to rebuild a still scene. Each moment has a
 * match-engine frame (camera offset), a ball frame and, for each first-eleven player, a player
 * frame. p_UpdateData fills these from the live replay lists. p_Save2 and p_Load9 turn them into
 * text lines and back. p_SetUpScreenshot builds gadgets for one of the four frames (index 0 to 3)
 * and renders them into a named buffer.
 */
package uk.seltedor.nsfc;

class c_ReplayScreenshot_Container extends Object
{
	//Field _matchEngineScreenshotData:cTReplayFrame_MatchEngine[] 
	c_TReplayFrame_MatchEngine m_matchEngineScreenshotData[]=new c_TReplayFrame_MatchEngine[4];
	
	//Field _ballScreenshotData:cTReplayFrame_Ball[] 
	c_TReplayFrame_Ball m_ballScreenshotData[]=new c_TReplayFrame_Ball[4];
	
	//Field _playersScreenshotData:cReplayScreenshotContainer_Stack<cReplayScreenshot_PlayerData> 
	c_Stack45 m_playersScreenshotData=new c_Stack45().m_Stack_new();

	public final c_ReplayScreenshot_Container m_ReplayScreenshot_Container_new()
	{
		return this;
	}//end
	
	/**
	 * Reads from index l: one line of four match-engine frames, one line of four ball frames, then
	 * one line per player until the terminator line or the end of loadsplit. Returns the index
	 * just past what it consumed, so the caller can keep parsing after this block.
	 */
	public final int p_Load9(String []loadsplit,int l,c_TReplayContainer ttrc)
	{
		//Local clist_frame$[] = []; 
		String clist_frame[]=bb_std_lang.emptyStringArray;
		//Local endofarray:Int = loadsplit.Length; 
		int endofarray = bb_std_lang.length(loadsplit);
		//Local ball_l:Int 
		int ball_l = 0;
		//Local player_l:Int 
		int player_l = 0;
		//Local i_player:Int 
		int i_player = 0;
		//Local playerdata_l:Int 
		int playerdata_l = 0;
		//Local goalkeeperBufferNo:Int = 100 
		int goalkeeperBufferNo = 100;
		//Local footballerBufferNo:Int = 100 
		int footballerBufferNo = 100;
		//Local bufferNo:Int 
		int bufferNo = 0;
		//Local kitstyle:Int 
		int kitstyle = 0;
		//Local shirtcol1$ 
		String shirtcol1 = "";
		//Local shirtcol2$ 
		String shirtcol2 = "";
		//Local shortscol$ 
		String shortscol = "";
		// Each line holds frames separated by m_CFRAME_SEP, and each frame holds fields separated
		// by m_CFIELD_SEP.
		clist_frame = bb_std_lang.split(loadsplit[l],c_TReplayContainer.m_CFRAME_SEP);
		for(int i=0;i<4;i+=1){
			this.m_matchEngineScreenshotData[i] = new c_TReplayFrame_MatchEngine().m_TReplayFrame_MatchEngine_new2(bb_std_lang.split(clist_frame[i],c_TReplayContainer.m_CFIELD_SEP));
		}
		l+=1;
		clist_frame = bb_std_lang.split(loadsplit[l],c_TReplayContainer.m_CFRAME_SEP);
		for(ball_l=0;ball_l<4;ball_l+=1){
			this.m_ballScreenshotData[ball_l] = new c_TReplayFrame_Ball().m_TReplayFrame_Ball_new2(bb_std_lang.split(clist_frame[ball_l],c_TReplayContainer.m_CFIELD_SEP));
		}
		l+=1;
		// Clearing first means a reload replaces players rather than adding to them.
		this.m_playersScreenshotData.p_Clear();
		while(l<endofarray){
			// The terminator is consumed too, so the returned index points at the next record.
			if(loadsplit[l].compareTo(c_TReplayContainer.m_CTERMINATOR)==0){
				l+=1;
				break;
			}
			clist_frame = bb_std_lang.split(loadsplit[l],c_TReplayContainer.m_CFRAME_SEP);
			playerdata_l = bb_std_lang.length(clist_frame);
			//indices in next lines should match the order written by Save2 
			c_ReplayScreenshot_PlayerData tpdata = new c_ReplayScreenshot_PlayerData().m_ReplayScreenshot_PlayerData_new();
			
			tpdata.m_playerId = Integer.parseInt(clist_frame[0].trim());
			tpdata.m_teamId = Integer.parseInt(clist_frame[1].trim());
			tpdata.m_selno = Integer.parseInt(clist_frame[2].trim());
			player_l = 3;
			for(i_player=0;i_player<4;i_player+=1){
				tpdata.m_frameData[i_player] = new c_TReplayFrame_Player().m_TReplayFrame_Player_new2(bb_std_lang.split(clist_frame[player_l],c_TReplayContainer.m_CFIELD_SEP));
				player_l+=1;
			}
			// Name and face fields are read only if the line has enough entries. A shorter player
			// line still loads and keeps the defaults.
			if(playerdata_l>player_l){
				tpdata.m_fname = clist_frame[player_l];
				player_l+=1;
			}
			if(playerdata_l>player_l){
				tpdata.m_lname = clist_frame[player_l];
				player_l+=1;
			}
			if(playerdata_l>player_l){
				tpdata.m_faceseed = Integer.parseInt(clist_frame[player_l].trim());
				player_l+=1;
			}
			
			// Goalkeepers (selno 0) and outfield players draw buffer numbers from separate
			// counters, both starting at 100. Two keepers and 22 others get 100 to 101 and 100 to
			// 121. Team id equal to m_homeId picks the home kit, any other picks the away kit.
			if(tpdata.m_selno==0){
				bufferNo = goalkeeperBufferNo;
				goalkeeperBufferNo+=1;
				if(tpdata.m_teamId==ttrc.m_homeId){
					kitstyle = ttrc.m_homeKeeperKitStyle;
					shirtcol1 = ttrc.m_homeKeeperShirtCol1;
					shirtcol2 = ttrc.m_homeKeeperShirtCol2;
					shortscol = ttrc.m_homeKeeperShortsCol;
				}else{
					kitstyle = ttrc.m_awayKeeperKitStyle;
					shirtcol1 = ttrc.m_awayKeeperShirtCol1;
					shirtcol2 = ttrc.m_awayKeeperShirtCol2;
					shortscol = ttrc.m_awayKeeperShortsCol;
				}
			}else{
				bufferNo = footballerBufferNo;
				footballerBufferNo+=1;
				if(tpdata.m_teamId==ttrc.m_homeId){
					kitstyle = ttrc.m_homeKitStyle;
					shirtcol1 = ttrc.m_homeShirtCol1;
					shirtcol2 = ttrc.m_homeShirtCol2;
					shortscol = ttrc.m_homeShortsCol;
				}else{
					kitstyle = ttrc.m_awayKitStyle;
					shirtcol1 = ttrc.m_awayShirtCol1;
					shirtcol2 = ttrc.m_awayShirtCol2;
					shortscol = ttrc.m_awayShortsCol;
				}
			}
			
			tpdata.m_bufferNo = bufferNo;
			tpdata.m_kitstyle = kitstyle;
			tpdata.m_shirtcol1 = shirtcol1;
			tpdata.m_shirtcol2 = shirtcol2;
			tpdata.m_shortscol = shortscol;
			
			this.m_playersScreenshotData.p_Push134(tpdata);
			l+=1;
		}
		return l;
	}//end
	
	/**
	 * Writes the same layout p_Load9 reads, pushing one string per line onto catchstrings. Each
	 * field is followed by m_CFRAME_SEP, so every line ends with a separator.
	 */
	public final void p_Save2(c_StringStack catchstrings)
	{
		String cs;
		int i=0;
		
		cs = bb_empty.g_emptyString;
		for(i=0;i<4;i+=1){
			cs = cs+this.m_matchEngineScreenshotData[i].p_StoreFrame()+c_TReplayContainer.m_CFRAME_SEP;
		}
		catchstrings.p_Push26(cs);
		
		cs = bb_empty.g_emptyString;
		for(i=0;i<4;i+=1){
			cs = cs+this.m_ballScreenshotData[i].p_StoreFrame()+c_TReplayContainer.m_CFRAME_SEP;
		}
		catchstrings.p_Push26(cs);
		
		int pl = m_playersScreenshotData.p_Length2();
		int playerloop;
		for(playerloop=0;playerloop<pl;playerloop+=1){
			c_ReplayScreenshot_PlayerData tpdata = this.m_playersScreenshotData.p_Get6(playerloop);
			//order of fields must match the one read by Load9 
			cs = String.valueOf(tpdata.m_playerId)+c_TReplayContainer.m_CFRAME_SEP+String.valueOf(tpdata.m_teamId)+c_TReplayContainer.m_CFRAME_SEP+String.valueOf(tpdata.m_selno)+c_TReplayContainer.m_CFRAME_SEP;
			
			for(i=0;i<4;i+=1){
				cs = cs+tpdata.m_frameData[i].p_StoreFrame()+c_TReplayContainer.m_CFRAME_SEP;
			}
			// The name and face fields come last, which lets p_Load9 treat them as optional.
			cs = cs+tpdata.m_fname+c_TReplayContainer.m_CFRAME_SEP+tpdata.m_lname+c_TReplayContainer.m_CFRAME_SEP+String.valueOf(tpdata.m_faceseed)+c_TReplayContainer.m_CFRAME_SEP;
			
			catchstrings.p_Push26(cs);
		}
		
		//terminator for player data 
		catchstrings.p_Push26(c_TReplayContainer.m_CTERMINATOR);
	}//end
	
	/**
	 * Builds one frame's scene under screenbuffer. frame indexes the four stored samples, and
	 * bufName becomes the viewport's render target.
	 */
	public final void p_SetUpScreenshot(c_GScreen thescreen,c_GGadget screenbuffer,String bufName,int frame,c_TReplayContainer replayContainer)
	{
		//Local g:cGGadget 
		c_GGadget g = null;
		//Local pAnim:cAnimController 
		AnimController pAnim = null;
		c_GGadget ballGadget;
		c_GGadget subRoot;
		c_GelCamera cameraElm;
		float camDist;
		c_TReplayFrame_MatchEngine data;
		c_TReplayFrame_Ball ballData;
		c_ReplayScreenshot_PlayerData pdata_i;
		//cTReplayFrame_Player data 
		c_TReplayFrame_Player playerFrameData;
		data = m_matchEngineScreenshotData[frame];
		
		subRoot = screenbuffer.p_CreateDisposableSubGadget("ScreenshotView",0,0);
		g = screenbuffer.p_CreateDisposableSubGadget("ScreenshotCamera",0,0);
		
		//Local cameraElm := cGelCamera( g.Get3DElement( 0 ) ) 
		cameraElm = (c_GelCamera)(g.p_Get3DElement(0));
		((c_GelViewport)(subRoot.m_root)).m_rtt = bufName;
		
		// The camera sits 6000 units from its target along its current orientation.
		camDist = 6000.0f;
		
		c_Vec3 tCameraEuler = cameraElm.p_GetEuler();
		//split the camera distance by the pitch of the camera, then by its heading 
		float cameraViewZ = ((float)(Math.sin(tCameraEuler.m_x*bb_std_lang.D2R)))*camDist;
		float cameraViewXY = ((float)(Math.cos(tCameraEuler.m_x*bb_std_lang.D2R)))*camDist;
		
		// Heading (euler z) spreads the ground reach over x and y, measured from the negated
		// stored camera offset. At heading 0, x equals minus the offset's x and y is its minus y
		// plus the full reach.
		float camerax = -data.m_cameraOffset.m_x+(-cameraViewXY*((float)(Math.sin(tCameraEuler.m_z*bb_std_lang.D2R))));
		float cameray = -data.m_cameraOffset.m_y+cameraViewXY*((float)(Math.cos(tCameraEuler.m_z*bb_std_lang.D2R)));
		
		cameraElm.p_SetPos(c_Vec3.m_Tmp2(camerax,cameray,cameraViewZ));
		
		ballData = this.m_ballScreenshotData[frame];
		// The ball gadget is made under the camera gadget, before g is reassigned to the spawn
		// hook.
		ballGadget = g.p_CreateDisposableSubGadget("Football",0,0);
		ballGadget.p_Var("x").p_Set9(ballData.m_x);
		ballGadget.p_Var("y").p_Set9(ballData.m_y);
		ballGadget.p_Var("z").p_Set9(ballData.m_z);
		
		//setup hook gadgets 
		g = g.p_CreateDisposableSubGadget("SpawnHook",0,0);
		// Emptying the hook first drops any players left from a previous call, so repeated calls
		// do not stack figures.
		g.m_root.p_ClearChildren();
		
		int pl = this.m_playersScreenshotData.p_Length2();
		int i_player;
		for(i_player=0;i_player<pl;i_player+=1){
			pdata_i = this.m_playersScreenshotData.p_Get6(i_player);
			c_GGadget pgadget = pdata_i.p_CreateGadget(thescreen);
			pAnim = pdata_i.p_CreateAnimController();
			
			playerFrameData = pdata_i.m_frameData[frame];
			
			pgadget.p_SetParent2(g);
			
			//players frame data 
			pgadget.p_Var("x").p_Set9(playerFrameData.m_x);
			pgadget.p_Var("y").p_Set9(playerFrameData.m_y);
			pgadget.p_Var("z").p_Set9(playerFrameData.m_z);
			
			c_GGadget cpg = pgadget.p_CreateDisposableSubGadget("Loc",0,0);
			// The stored raw direction is offset by 90 degrees to become the model's Z rotation.
			cpg.p_Get3DElement(0).p_SetEulerZ(playerFrameData.m_rawdir+90.0f);
			
			cpg = pgadget.p_CreateDisposableSubGadget("Anim",0,0);
			pAnim.setup6(thescreen,cpg);
			int animsubtrans = -1;
			
			// A blended animation index of zero or more restores the blend with its amount and
			// frame. Otherwise only the current animation is set.
			if(playerFrameData.m_blendedAnim>=0){
				pAnim.transitionToAnim(c_AnimTransition.m_Tmp2(playerFrameData.m_currentAnim,animsubtrans,playerFrameData.m_blendedAnim,playerFrameData.m_blendedAmount,(int)(playerFrameData.m_blendedFrame),1),false,1.0f);
			}else{
				pAnim.transitionToAnim(c_AnimTransition.m_Tmp(playerFrameData.m_currentAnim,animsubtrans,1),false,1.0f);
			}
			
			// The frame is set after the transition so the pose matches the stored moment.
			pAnim.setCurrentFrame(playerFrameData.m_currentAnimFrame,0.0f);
		}
		
		bb_generated.g_tPitch_ShowShootDirection.m_value=-2.0f;
		return;
	}//end
	
	/**
	 * Samples four positions from the live replay lists, replacing the stored players.
	 */
	public final void p_UpdateData()
	{
		this.m_playersScreenshotData.p_Clear();
		
		int frame_size = 0;
		
		//frames at the start, a third of the way, two thirds of the way and near the end 
		int backupFrame = c_MatchEngine.m_lReplayFrames.p_Count()/3;
		int backupFrame2 = backupFrame*2;
		int backupFrame3 = c_MatchEngine.m_lReplayFrames.p_Count()-2;
		
		//array of frames to save 
		int []frame_list=new int[4];
		frame_list[0]=0;
		frame_list[1]=backupFrame;
		frame_list[2]=backupFrame2;
		frame_list[3]=backupFrame3;
		
		// Engine and ball lists are walked in step, so both samples come from the same position.
		c_Node76 tnode = c_MatchEngine.m_lReplayFrames.p_FirstNode();
		c_Node71 tnode2 = bb_class_matchenginesoccer.g_activeball.m_lReplayFrames.p_FirstNode();
		
		//Local tloop_frame:Int 
		int tloop_frame = 0;
		//Local tloop:Int 
		int tloop = 0;
		for(tloop=0;tloop<4;tloop+=1){
			frame_size = frame_list[tloop];
			// The walk carries on from the last sample. It restarts from the head only when the
			// target lies behind the current position, so ascending targets cost one pass.
			if(frame_size<tloop_frame){
				tnode = c_MatchEngine.m_lReplayFrames.p_FirstNode();
				tnode2 = bb_class_matchenginesoccer.g_activeball.m_lReplayFrames.p_FirstNode();
				//reset the count 
				tloop_frame = 0;
			}
			// The loop stops when either list ends, leaving that slot as it was if the target was
			// never reached.
			while(tnode!=null && tnode2!=null){
				if(tloop_frame==frame_size){
					this.m_matchEngineScreenshotData[tloop] = tnode.p_Value();
					this.m_ballScreenshotData[tloop] = tnode2.p_Value();
					break;
				}
				tnode=tnode.p_NextNode();
				tnode2=tnode2.p_NextNode();
				tloop_frame+=1;
			}
		}
		
		// //setup player list 
		int pl = c_TMatchPlayer.m_gstack.p_Length2();
		int i_player;
		for(i_player=0;i_player<pl;i_player+=1){
			c_TMatchPlayer tplr = c_TMatchPlayer.m_gstack.p_Get6(i_player);
			// Only first-eleven players are recorded.
			if(!tplr.p_InFirst11(true)){
				continue;
			}
			c_ReplayScreenshot_PlayerData tpdata = new c_ReplayScreenshot_PlayerData().m_ReplayScreenshot_PlayerData_new();
			tpdata.m_playerId = tplr.m_pp.m_id;
			tpdata.m_teamId = tplr.m_myteam.m_id;
			tpdata.m_selno = tplr.m_pp.m_selno;
			//use the cTMatchPlayer's .m_lReplayFrames as a list for frame information 
			c_Node72 tnode3 = tplr.m_lReplayFrames.p_FirstNode();
			//Local tfcount:Int 
			int tfcount = 0;
			//Local tloop%
			tloop = 0;
			// Each player's own frame list is walked with the same restart rule as the engine
			// list.
			for(tloop=0;tloop<4;tloop+=1){
				frame_size = frame_list[tloop];
				if(frame_size<tfcount){
					tnode3 = tplr.m_lReplayFrames.p_FirstNode();
					//reset the count 
					tfcount = 0;
				}
				while(tnode3!=null){
					if(tfcount==frame_size){
						tpdata.m_frameData[tloop] = tnode3.p_Value();
						break;
					}
					tnode3=tnode3.p_NextNode();
					tfcount+=1;
				}
			}
			
			// Names and face seed are copied so the screenshot keeps them even if the player is
			// generated again later.
			tpdata.m_fname = tplr.m_pp.m_fname;
			tpdata.m_lname = tplr.m_pp.m_lname;
			tpdata.m_faceseed = tplr.m_pp.m_faceseed;
			
			this.m_playersScreenshotData.p_Push134(tpdata);
		}
	}//end
}
