package uk.seltedor.nsfc;

/**
 * One player's saved screenshot state, plus the buffer and kit details needed to rebuild their
 * gadget.
 */
class c_ReplayScreenshot_PlayerData extends Object
{
	
	//Field _frameData:cTReplayFrame_Player[] 
	c_TReplayFrame_Player m_frameData[]=new c_TReplayFrame_Player[4];
	
	//Field playerId% 
	int m_playerId= 0;
	//Field teamId% 
	int m_teamId= 0;
	//Field selno% 
	int m_selno= 0;
	
	//Field fname$ 
	String m_fname= bb_empty.g_emptyString;
	//Field lname$ 
	String m_lname= bb_empty.g_emptyString;
	//Field faceseed% 
	int m_faceseed= 0;
	
	// //helper data for gadget creation 
	//Field bufferNo% 
	int m_bufferNo= 0;
	//Field kitstyle% 
	int m_kitstyle= 0;
	//Field shirtcol1$ 
	String m_shirtcol1= bb_empty.g_emptyString;
	//Field shirtcol2$ 
	String m_shirtcol2= bb_empty.g_emptyString;
	//Field shortscol$ 
	String m_shortscol= bb_empty.g_emptyString;

	public final c_ReplayScreenshot_PlayerData m_ReplayScreenshot_PlayerData_new()
	{
		return this;
	}//end
	
	/**
	 * selno 0 gets the goalkeeper controller, matching the goalkeeper gadget in CreateGadget.
	 */
	public final AnimController p_CreateAnimController()
	{
		if(this.m_selno==0){
			return new c_GoalkeeperAnimController().m_GoalkeeperAnimController_new();
		}else{
			return new c_FootballerAnimController().m_FootballerAnimController_new();
		}
	}//end
	
	/**
	 * Rebuilds the player from id and team, then draws with the saved kit into the saved buffer.
	 */
	public final c_GGadget p_CreateGadget(c_GScreen thescreen)
	{
		c_Person_Player tperson = c_Person_Player.m_GeneratePlayerById(this.m_playerId,this.m_teamId,0);
		//take the generated details when none were saved, then apply the saved ones to the player object 
		if(this.m_fname.compareTo(bb_empty.g_emptyString)==0){
			this.m_fname = tperson.m_fname;
			this.m_lname = tperson.m_lname;
			this.m_faceseed = tperson.m_faceseed;
		}
		tperson.m_fname = this.m_fname;
		tperson.m_lname = this.m_lname;
		tperson.m_faceseed = this.m_faceseed;
		//buffer to draw to 
		int selno = this.m_selno;
		int bufferNo = this.m_bufferNo;
		
		//get kitstuff from the save 
		int kitstyle = this.m_kitstyle;
		String shirtcolName1 = this.m_shirtcol1;
		String shirtcolName2 = this.m_shirtcol2;
		String shortscolName = this.m_shortscol;
		if(selno==0){
			return AMatchPlayer_Goalkeeper.m_ManufactureGadget(thescreen,bufferNo,tperson,kitstyle,shirtcolName1,shirtcolName2,shortscolName);
		}else{
			return AMatchPlayer_Footballer.m_ManufactureGadget(thescreen,bufferNo,tperson,kitstyle,shirtcolName1,shirtcolName2,shortscolName);
		}
	}//end
}
