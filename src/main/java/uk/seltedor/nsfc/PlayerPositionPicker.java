/*
 * Picks a position and side for a player card from a named configuration. A shared static
 * dictionary maps each configuration name to a PPPChance that holds a position, or -1 for a random
 * one, and seven side weights; it is filled lazily on the first lookup. setPositionConfig stores
 * the name and reports whether it exists. calculatePosition then makes a random draw and leaves
 * the result in calcPos and calcSide for the caller to read, falling back to "Player" when the
 * name is unknown.
 */
package uk.seltedor.nsfc;

class PlayerPositionPicker{
	static c_StringMap23 dict;
	static boolean dictIsPopulated;
	
		public static void populateDict(){ //chances per index 0-6: C, L, R, LC, RC, LR, LRC
		
		// The first argument becomes calcPos, with -1 meaning a random position; the other seven
		// are the side weights in the order given above.
		dict.p_Set("Player",new PPPChance().m_PPPChance_new(-1,1,1,1,1,1,1,1));
			
			dict.p_Set("Player_Fany",new PPPChance().m_PPPChance_new(3,39,24,24,4,4,3,2));
				// The suffix-1 entries weight only the single sides C, L and R, the suffix-2
				// entries only LC, RC and LR, and each two-letter-suffix entry puts its whole
				// weight on a single index.
				dict.p_Set("Player_Fany1",new PPPChance().m_PPPChance_new(3,46,27,27,0,0,0,0));
				dict.p_Set("Player_Fany2",new PPPChance().m_PPPChance_new(3,0,0,0,36,36,28,0));
					dict.p_Set("Player_FC",new PPPChance().m_PPPChance_new(3,100,0,0,0,0,0,0));
					dict.p_Set("Player_FL",new PPPChance().m_PPPChance_new(3,0,100,0,0,0,0,0));
					dict.p_Set("Player_FR",new PPPChance().m_PPPChance_new(3,0,0,100,0,0,0,0));
					dict.p_Set("Player_FLC",new PPPChance().m_PPPChance_new(3,0,0,0,100,0,0,0));
					dict.p_Set("Player_FRC",new PPPChance().m_PPPChance_new(3,0,0,0,0,100,0,0));
					dict.p_Set("Player_FLR",new PPPChance().m_PPPChance_new(3,0,0,0,0,0,100,0));
					dict.p_Set("Player_FLRC",new PPPChance().m_PPPChance_new(3,0,0,0,0,0,0,100));
						
			dict.p_Set("Player_Many",new PPPChance().m_PPPChance_new(2,39,24,24,4,4,3,2));
				dict.p_Set("Player_Many1",new PPPChance().m_PPPChance_new(2,46,27,27,0,0,0,0));
				dict.p_Set("Player_Many2",new PPPChance().m_PPPChance_new(2,0,0,0,36,36,28,0));
					dict.p_Set("Player_MC",new PPPChance().m_PPPChance_new(2,100,0,0,0,0,0,0));
					dict.p_Set("Player_ML",new PPPChance().m_PPPChance_new(2,0,100,0,0,0,0,0));
					dict.p_Set("Player_MR",new PPPChance().m_PPPChance_new(2,0,0,100,0,0,0,0));
					dict.p_Set("Player_MLC",new PPPChance().m_PPPChance_new(2,0,0,0,100,0,0,0));
					dict.p_Set("Player_MRC",new PPPChance().m_PPPChance_new(2,0,0,0,0,100,0,0));
					dict.p_Set("Player_MLR",new PPPChance().m_PPPChance_new(2,0,0,0,0,0,100,0));
					dict.p_Set("Player_MLRC",new PPPChance().m_PPPChance_new(2,0,0,0,0,0,0,100));
						
			dict.p_Set("Player_Dany",new PPPChance().m_PPPChance_new(1,39,24,24,4,4,3,2));
				dict.p_Set("Player_Dany1",new PPPChance().m_PPPChance_new(1,46,27,27,0,0,0,0));
				dict.p_Set("Player_Dany2",new PPPChance().m_PPPChance_new(1,0,0,0,36,36,28,0));
					dict.p_Set("Player_DC",new PPPChance().m_PPPChance_new(1,100,0,0,0,0,0,0));
					dict.p_Set("Player_DL",new PPPChance().m_PPPChance_new(1,0,100,0,0,0,0,0));
					dict.p_Set("Player_DR",new PPPChance().m_PPPChance_new(1,0,0,100,0,0,0,0));
					dict.p_Set("Player_DLC",new PPPChance().m_PPPChance_new(1,0,0,0,100,0,0,0));
					dict.p_Set("Player_DRC",new PPPChance().m_PPPChance_new(1,0,0,0,0,100,0,0));
					dict.p_Set("Player_DLR",new PPPChance().m_PPPChance_new(1,0,0,0,0,0,100,0));
					dict.p_Set("Player_DLRC",new PPPChance().m_PPPChance_new(1,0,0,0,0,0,0,100));
						
			// With every weight zero, no band in calculatePosition can match, so these cards keep
			// the default side 1.
			dict.p_Set("Player_GK",new PPPChance().m_PPPChance_new(0,0,0,0,0,0,0,0));
						
		dictIsPopulated=true;
	}
	
	public final PlayerPositionPicker init(){ //initializer
		return this;
	}
	
	String configName="";
	
	int calcPos=0;
	int calcSide=0;
    public final void calculatePosition(){
    	// These are defaults; calcSide stays 1 whenever the draw falls into no band.
    	calcPos=2;
    	calcSide=1;
    	
    	PPPChance ppp=this.getPPPChance();
    	
    	if(ppp==null){
    		bb_std_lang.print("Warning: Unrecognized player position configuration for card pack rule ["+configName+"]. Defaulting to Player");
    		// The fallback also replaces configName, so later calls on this picker find "Player"
    		// and do not warn again.
    		this.setPositionConfig("Player");
    		
    		ppp=this.getPPPChance();
    	}
    	calcPos=ppp.m_pos;
    	if(calcPos==-1){
    		// Replaces the -1 marker with a randomly chosen position.
    		calcPos=bb_various.g_MyRand2(0,3);
    	}
    	
    	float start=0;
    	float end=0;
    	
    	// Each weight claims the band [start, end) of running totals. For Player_Fany1 (46, 27,
    	// 27) the bands are [0,46), [46,73) and [73,100), so a draw of 50 selects index 1, which
    	// maps to side 0. Zero weights give empty bands that never match.
    	float num=bb_various.g_RandFloat(0,ppp.m_chanceSum);
    	
    	for(int i=0;i<bb_std_lang.length(ppp.m_chances);i=i+1){
    		end+=ppp.m_chances[i];
    		
    		if(num>=start && num<end){
    			calcSide=indexToSide(i);
    		}
    		start=end;
    	}
    	
    	bb_std_lang.print("CalculatePosition: ["+String.valueOf(calcPos)+","+String.valueOf(calcSide)+"]");
    }
		
		public final PPPChance getPPPChance(){
			
			if(dictIsPopulated==false){
				populateDict();
			}
			if(dict.p_Contains(configName)==false){
				return null;
			}
			
			return dict.p_Get(configName);
		}
		
		/**
		 * The index follows the order of the dictionary weights, not the side codes, so this
		 * mapping and populateDict must change together; an index outside 0 to 6 gives 0.
		 */
		public final int indexToSide(int index){
			if(index==0){return 1;}
			if(index==1){return 0;}
			if(index==2){return 2;}
			if(index==3){return 4;}
			if(index==4){return 5;}
			if(index==5){return 3;}
			if(index==6){return 6;}
			
			return 0;
		}
		
		public final boolean setPositionConfig(String positionEnum){
			// The name is stored even when it is unknown; calculatePosition later falls back from
			// it.
			configName=positionEnum;

			if(getPPPChance()==null){
				return false;
			}
			return true;
		}
	}
