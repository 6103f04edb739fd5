/*
 * Models a team formation as a 5-by-7 grid of cells, where the row is index/7 running from the
 * defensive line to the forwards and the column is index%7 running from left to right, and uses it
 * to pick and number players and to place them on the pitch. Selection number 0 is the goalkeeper,
 * 1 to 10 are the occupied cells taken in index order, 11 to 17 are the bench and 18 upward are
 * the reserves. Several methods translate between these numbers and rows, columns, line codes and
 * sides by scanning the grid. p_LoadTactics installs a preset grid and resets the sliders,
 * p_PickTeam and p_FillSpaces write selection numbers onto players, and p_GetPlayerXY turns a
 * number, the ball position and the slider values into a target point.
 */
package uk.seltedor.nsfc;

class c_TFormation
{
	/**
	 * Localised line and side labels filled by m_SetUp. p_UpdateLabels compares cell labels with
	 * these by text, so its counts are right only when the five line labels differ from each
	 * other.
	 */
	static String m_strPOSAM;
	static String m_strPOSC;
	static String m_strPOSD;
	static String m_strPOSDM;
	static String m_strPOSF;
	static String m_strPOSGK;
	static String m_strPOSL;
	static String m_strPOSM;
	static String m_strPOSR;
	static String m_strSUB;
	/**
	 * Occupancy grid in which 1 marks a cell holding an outfield player. The starting pattern is
	 * the same as preset 8 in p_LoadTactics, which matches the default m_t_formationpreset.
	 */
	int[] m_m_TacPos = new int[]{1,0,1,0,1,0,1,0,0,0,0,0,0,0,1,0,1,0,1,0,1,0,0,0,0,0,0,0,0,0,1,0,1,0,0};
	int m_t_formationpreset = 8;
	/**
	 * Per-line counts of occupied cells, reset and recounted by p_UpdateLabels.
	 */
	int m_m_Defenders = 0;
	int m_m_DefensiveMidfielders = 0;
	int m_m_Midfielders = 0;
	int m_m_AttackingMidfielders = 0;
	int m_m_Attackers = 0;
	/**
	 * One label per grid cell, made of the line label followed by the side label and rebuilt by
	 * p_UpdateLabels.
	 */
	String[] m_m_TacLabel = bb_std_lang.stringArray(35);
	/**
	 * Tactical values derived from slider percentages. They stay 0 until p_UpdateSettings runs,
	 * and p_GetPlayerXY divides by stretch, width and xshift.
	 */
	float m_t_formationstretch = 0.0f;
	float m_t_formationwidth = 0.0f;
	float m_t_formationwidth_withoutball = 0.0f;
	float m_t_formationxshift = 0.0f;
	float m_t_formationxshift_withoutball = 0.0f;
	float m_t_formationpress = 0.0f;
	float m_t_wideplayerpush = 0.0f;
	c_TFormation()
	{
	}
	/**
	 * Loading the preset also builds the labels and sets the default sliders, so m_SetUp must have
	 * run first.
	 */
	public static c_TFormation m_Create(int t_t){
		c_TFormation t_fnew = (new c_TFormation().m_TFormation_new());
		t_fnew.p_LoadTactics(t_t);
		return t_fnew;
	}
	/**
	 * Maps a row to a line code: row 0 gives 1 (defender), row 1 gives 4 (defensive midfielder),
	 * row 2 gives 2 (midfielder), row 3 gives 5 (attacking midfielder) and row 4 gives 3
	 * (forward), matching the labels in p_GetStringLabelFromSelectionNo. Indices outside 0..34
	 * give 0, the goalkeeper code. Example: index 16 is not below 14 but is below 21, so it gives
	 * 2.
	 */
	public static int m_GetPositionFromIndex(int t_pos){
		if(t_pos<0){
			return 0;
		}
		if(t_pos<7){
			return 1;
		}
		if(t_pos<14){
			return 4;
		}
		if(t_pos<21){
			return 2;
		}
		if(t_pos<28){
			return 5;
		}
		if(t_pos<35){
			return 3;
		}
		return 0;
	}
	/**
	 * Columns 0-1 give 0 (left), 2-4 give 1 (centre) and 5-6 give 2 (right). The early return for
	 * negative input keeps Java's negative remainder out of the checks. Example: index 19 has
	 * column 5, so it gives right.
	 */
	public static int m_GetSideFromIndex(int t_pos){
		if(t_pos<0){
			return 1;
		}
		int t_rem=t_pos%7;
		if(t_rem==0){
			return 0;
		}
		if(t_rem==1){
			return 0;
		}
		if(t_rem==2){
			return 1;
		}
		if(t_rem==3){
			return 1;
		}
		if(t_rem==4){
			return 1;
		}
		if(t_rem==5){
			return 2;
		}
		if(t_rem==6){
			return 2;
		}
		return 0;
	}
	/**
	 * Any number outside 1-9 gives the localised cancel text, which is what p_GetStringTacticName
	 * shows after p_LoadTactics was given an unknown preset.
	 */
	public static String m_GetStringTacticNameParam(int t_formation){
		if(t_formation==1){
			return c_TextLTR.m_LTR("3-4-3");
		}else{
			if(t_formation==2){
				return c_TextLTR.m_LTR("4-2-2-2");
			}else{
				if(t_formation==3){
					return c_TextLTR.m_LTR("3-4-2-1");
				}else{
					if(t_formation==4){
						return c_TextLTR.m_LTR("4-1-4-1");
					}else{
						if(t_formation==5){
							return c_TextLTR.m_LTR("4-2-3-1");
						}else{
							if(t_formation==6){
								return c_TextLTR.m_LTR("4-3-3");
							}else{
								if(t_formation==7){
									return c_TextLTR.m_LTR("4-4-1-1");
								}else{
									if(t_formation==8){
										return c_TextLTR.m_LTR("4-4-2");
									}else{
										if(t_formation==9){
											return c_TextLTR.m_LTR("5-3-2");
										}else{
											return bb_class_locale.g_LText("navigate_Cancel",false,bb_class_locale.g_LLCODE_NONE);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Must run before p_UpdateLabels, and so before m_Create. Cell labels start as these strings
	 * and are compared with compareTo, which throws when the label is null.
	 */
	public static int m_SetUp(){
		c_TFormation.m_strPOSL=bb_class_locale.g_LText("sla_Left",false,bb_class_locale.g_LLCODE_NONE);
		c_TFormation.m_strPOSC=bb_class_locale.g_LText("sla_Centre",false,bb_class_locale.g_LLCODE_NONE);
		c_TFormation.m_strPOSR=bb_class_locale.g_LText("sla_Right",false,bb_class_locale.g_LLCODE_NONE);
		c_TFormation.m_strPOSGK=bb_class_locale.g_LText("sla_Goalkeeper",false,bb_class_locale.g_LLCODE_NONE);
		c_TFormation.m_strPOSD=bb_class_locale.g_LText("sla_Defender",false,bb_class_locale.g_LLCODE_NONE);
		c_TFormation.m_strPOSDM=bb_class_locale.g_LText("sla_DefensiveMid",false,bb_class_locale.g_LLCODE_NONE);
		c_TFormation.m_strPOSM=bb_class_locale.g_LText("sla_Midfielder",false,bb_class_locale.g_LLCODE_NONE);
		c_TFormation.m_strPOSAM=bb_class_locale.g_LText("sla_AttackingMid",false,bb_class_locale.g_LLCODE_NONE);
		c_TFormation.m_strPOSF=bb_class_locale.g_LText("sla_Forward",false,bb_class_locale.g_LLCODE_NONE);
		c_TFormation.m_strSUB=bb_class_locale.g_LText("sla_Substitute",false,bb_class_locale.g_LLCODE_NONE);
		return 0;
	}
	public final c_TFormation m_TFormation_new(){
		return this;
	}
	/**
	 * Every non-prospect player (prospect at most 0) is numbered 11, 12 and so on in list order,
	 * which empties the eleven while prospects keep their numbers. p_OffsetFill relies on this so
	 * that each candidate has a number above 10, which p_GetBestPlayer treats as free.
	 */
	public final int p_ClearLineUp(c_ArrayList10 t_list_personplayers){
		int t_selno=11;
		int t_n=t_list_personplayers.p_Size();
		int t_i=0;
		while(t_i<t_n){
			c_Person_Player t_pp=t_list_personplayers.p_Get6(t_i);
			if(((t_pp.m_prospect)<=0)!=false){
				t_pp.m_selno=t_selno;
				t_selno+=1;
			}
			t_i+=1;
		}
		return 0;
	}
	/**
	 * A second list built from the given one is sorted by key 25. p_SetSubsAndReserves then
	 * numbers each non-prospect outside the eleven 11, 12 and so on in that order, which closes
	 * gaps without the position-aware sort.
	 */
	public final int p_CloseSelnoGaps(c_ArrayList10 t_list_personplayers){
		c_ArrayList10 t_list_players_sort=(new c_ArrayList10().m_ArrayList_new3(t_list_personplayers));
		c_Person_Player.m_sortby=25;
		t_list_players_sort.p_Sort2(false,null);
		p_SetSubsAndReserves(t_list_players_sort,false);
		return 0;
	}
	/**
	 * Counts occupied cells in row 0, indices 0 to 6.
	 */
	public final int p_CountDefenders(){
		int t_def=0;
		int t_n=6;
		int t_i=0;
		while(t_i<=t_n){
			if(m_m_TacPos[t_i]==1){
				t_def+=1;
			}
			t_i+=1;
		}
		return t_def;
	}
	public final int p_FillSpaces(c_ArrayList10 t_list_personplayers,boolean t_sortsubs){
		int t_n=10;
		int t_i=0;
		while(t_i<=t_n){
			int t_seatfound=0;
			int t_m=t_list_personplayers.p_Size();
			int t_j=0;
			while(t_j<t_m){
				c_Person_Player t_p=t_list_personplayers.p_Get6(t_j);
				if(t_p.m_selno==t_i){
					t_seatfound=1;
					break;
				}
				t_j+=1;
			}
			if(t_seatfound==0){
				int t_pos=p_GetPosFromSelectionNo(t_i,true);
				int t_sid=p_GetSideFromSelectionNo(t_i);
				c_Person_Player t_best=p_GetBestPlayer(t_list_personplayers,t_pos,t_sid);
				if(t_best!=null){
					t_best.m_selno=t_i;
				}
			}
			t_i+=1;
		}
		p_SetSubsAndReserves(t_list_personplayers,t_sortsubs);
		return 0;
	}
	/**
	 * Candidates have a number above 10, are not prospects and are neither banned nor injured. The
	 * first candidate in list order whose position and side both fit is returned at once, whatever
	 * his rating, so the caller's sort order matters. Otherwise the method returns the best-rated
	 * position fit, then the best-rated candidate of any position, and null when there are no
	 * candidates.
	 */
	public final c_Person_Player p_GetBestPlayer(c_ArrayList10 t_list_personplayers,int t_pos,int t_sid){
		c_Person_Player t_bestp2=null;
		float t_bestscr2=0.0f;
		c_Person_Player t_bestp=null;
		float t_bestscr=0.0f;
		int t_n=t_list_personplayers.p_Size();
		int t_i=0;
		while(t_i<t_n){
			c_Person_Player t_p=t_list_personplayers.p_Get6(t_i);
			if(t_p.m_selno>10){
				if((t_p.m_prospect)==0){
					if((t_p.m_ban)==0){
						if((t_p.m_injured)==0){
							float t_scr=t_p.p_GetStarRating2(true,true,true,t_pos,t_sid);
							if((t_bestp2)==null || t_scr>t_bestscr2){
								t_bestscr2=t_scr;
								t_bestp2=t_p;
							}
							if(t_p.p_PositionOk(t_pos)){
								if((t_bestp)==null || t_scr>t_bestscr){
									t_bestscr=t_scr;
									t_bestp=t_p;
								}
								if(t_p.p_SideOk(t_sid)){
									return t_p;
								}
							}
						}
					}
				}
			}
			t_i+=1;
		}
		if((t_bestp)!=null){
			return t_bestp;
		}
		return t_bestp2;
	}
	public final int p_GetCol(int t_seg){
		return t_seg%7;
	}
	/**
	 * Finds the column by counting occupied cells up to the t_selno-th one. It returns -1 for 0,
	 * for negatives and for numbers beyond the occupied count, so the goalkeeper and the bench
	 * have no column.
	 */
	public final int p_GetColFromSelectionNo(int t_selno){
		int t_lineupsize=0;
		int t_n=34;
		int t_i=0;
		while(t_i<=t_n){
			if(m_m_TacPos[t_i]==1){
				t_lineupsize+=1;
				if(t_lineupsize==t_selno){
					return p_GetCol(t_i);
				}
			}
			t_i+=1;
		}
		return -1;
	}
	/**
	 * The grid is copied cell by cell into the new instance's own array. Labels and line counts
	 * are not copied.
	 */
	public final c_TFormation p_GetCopy(){
		c_TFormation t_c=(new c_TFormation().m_TFormation_new());
		int t_n=bb_std_lang.length(m_m_TacPos)-1;
		int t_i=0;
		while(t_i<=t_n){
			t_c.m_m_TacPos[t_i]=m_m_TacPos[t_i];
			t_i+=1;
		}
		t_c.m_t_formationstretch=this.m_t_formationstretch;
		t_c.m_t_formationwidth=this.m_t_formationwidth;
		t_c.m_t_formationwidth_withoutball=this.m_t_formationwidth_withoutball;
		t_c.m_t_formationxshift=this.m_t_formationxshift;
		t_c.m_t_formationxshift_withoutball=this.m_t_formationxshift_withoutball;
		t_c.m_t_formationpress=this.m_t_formationpress;
		t_c.m_t_wideplayerpush=this.m_t_wideplayerpush;
		t_c.m_t_formationpreset=this.m_t_formationpreset;
		return t_c;
	}
	/**
	 * Spots are spaced by integer division of 360, so 7 players get 51 degrees each and the circle
	 * does not close evenly, and t_totalplayers must not be 0. Example: with 5 players, player 2
	 * sits at 144 degrees and t_yrds from the origin, while the piggy sits at the origin.
	 */
	public final int p_GetPiggyInTheMiddlePosition(int t_totalplayers,int t_playernum,boolean t_piggy,c_TMyPoint t_mydes,int t_yrds){
		float t_x=0.0f;
		float t_y=0.0f;
		int t_offangle=360/t_totalplayers;
		if(t_piggy){
			t_x=0.0f;
			t_y=0.0f;
		}else{
			float t_angle=(float)(t_playernum*t_offangle);
			t_x=(float)Math.cos(t_angle*bb_std_lang.D2R)*c_TPitch.m_YardsToPixels((float)t_yrds);
			t_y=(float)Math.sin(t_angle*bb_std_lang.D2R)*c_TPitch.m_YardsToPixels((float)t_yrds);
		}
		t_mydes.m_x=t_x;
		t_mydes.m_y=t_y;
		return 0;
	}
	/**
	 * The return value is always 0 and the result is written to t_mydes. Ball and output
	 * coordinates are centred on the pitch, while internally x runs 0..t_pw from the left and y is
	 * flipped to run 0..t_pl. The grid row and column give an offset from the ball in width units
	 * t_px and length units t_py. The spot is then pulled towards the same offset from the pitch
	 * centre and clamped to margins.
	 */
	public final float p_GetPlayerXY(int t_selno,float t_ballx,float t_bally,float t_pw,float t_pl,int t_shootdir,int t_attacking,float t_scaleformationx,float t_scaleformationy,c_TMyPoint t_mydes,int t_actiontype){
		if(t_selno==0){
			t_mydes.m_x=0.0f;
			// The goalkeeper ignores grid and ball and stands at x 0, y -1310 times t_shootdir.
			t_mydes.m_y=-1310.0f*(float)(t_shootdir);
			return 0.0f;
		}
		float t_ccx=t_pw/2.0f;
		// This is 0 when the ball is on the centre line in x and ±1 at x = ±t_pw/2, and it scales
		// the defending wing push.
		float t_ballxratio=t_ballx/t_ccx;
		float t_x=t_ballx+t_ccx;
		float t_ccy=t_pl/2.0f;
		float t_bally_pitch=-t_bally+t_ccy;
		int t_position=p_GetColFromSelectionNo(t_selno);
		int t_pos2=p_GetRowFromSelectionNo(t_selno);
		// Grid units come from dividing the pitch by the formation width and stretch. Example:
		// t_pw 680, attacking, width 22.75 and scale 1 give t_px of about 29.9. The without-ball
		// width is 1.15 times larger, so the shape is narrower when not attacking or for action
		// type 5.
		float t_px=t_pw/((((t_attacking)!=0 && t_actiontype!=5)?(m_t_formationwidth):(m_t_formationwidth_withoutball))*t_scaleformationx);
		float t_py=t_pl/(m_t_formationstretch*t_scaleformationy);
		float t_bx=t_px*3.0f;
		// Keeps the ball-based x at least three width units from each touchline and y at least one
		// length unit from each end.
		if(t_x<t_bx){
			t_x=t_bx;
		}
		if(t_x>t_pw-t_bx){
			t_x=t_pw-t_bx;
		}
		float t_y=t_bally_pitch;
		if(t_y<t_py*1.0f){
			t_y=t_py*1.0f;
		}
		if(t_y>t_pl-t_py*1.0f){
			t_y=t_pl-t_py*1.0f;
		}
		if(t_actiontype!=5){
			// Column spacing grows by a sixtieth of the distance from y to the t_pl edge when
			// t_shootdir is 1, and to the 0 edge otherwise.
			if(t_shootdir==1){
				t_px+=(t_pl-t_y)/60.0f;
			}else{
				t_px+=t_y/60.0f;
			}
		}
		float t_wingpush=0.0f;
		// Columns 0 and 6 get the full push, halved in row 3. Columns 1 and 5 get half, none in
		// row 0. Central columns get none.
		if(t_position==0 || t_position==6){
			t_wingpush=m_t_wideplayerpush;
			if(t_pos2==3){
				t_wingpush*=0.5f;
			}
		}else{
			if(t_position==1 || t_position==5){
				t_wingpush=m_t_wideplayerpush*0.5f;
				if(t_pos2==0){
					t_wingpush=0.0f;
				}
			}else{
				t_wingpush=0.0f;
			}
		}
		float t_xren=1.5f;
		float t_yren=1.4f;
		int t_xoff=0;
		int t_yoff=0;
		if(t_shootdir==1){
			// Press moves y by t_py times press: three quarters when t_attacking is 0, half when
			// it is 1, and nothing for other values. With the default press of 2.0, a
			// non-attacking side moves 1.5 t_py.
			if(t_attacking==0){
				float t_yac=t_py*m_t_formationpress*0.75f;
				t_y+=t_yac;
			}else{
				if(t_attacking==1){
					float t_yac=t_py*m_t_formationpress*0.5f;
					t_y+=t_yac;
				}
			}
			// Row 0 sits 1.25 units to one side of the ball and row 4 sits 1.75 units to the
			// other. t_yren is the end-margin factor used later, and rows outside 0..4 get 0.
			if(t_pos2==0){
				t_yoff=(int)(t_py*1.25f);
				t_yren=1.0f;
				if((t_attacking)!=0){
					t_yren=1.8f;
				}
			}else{
				if(t_pos2==1){
					t_yoff=(int)(t_py*0.5f);
					t_yren=1.2f;
					if((t_attacking)!=0){
						t_yren=1.6f;
					}
				}else{
					if(t_pos2==2){
						t_yoff=-(int)(t_py*0.25f);
					}else{
						if(t_pos2==3){
							t_yoff=(int)-(t_py*1.0f);
							t_yren=1.6f;
							if((t_attacking)!=0){
								t_yren=1.2f;
							}
						}else{
							if(t_pos2==4){
								t_yoff=-(int)(t_py*1.75f);
								t_yren=1.8f;
								if((t_attacking)!=0){
									t_yren=1.0f;
								}
							}else{
								t_yren=0.0f;
							}
						}
					}
				}
			}
			// Wide players are pushed up the pitch
			if(t_pos2<4 && t_actiontype!=5){
				if((t_attacking)!=0){
					t_yoff=(int)(t_yoff-t_wingpush*t_py);
				}else{
					// When not attacking the push is halved and scaled by the ball's distance from
					// centre. Example: push 0.8 with the ball at a touchline gives 0.4 units.
					t_yoff=(int)(t_yoff-t_wingpush*0.5f*bb_math2.g_Abs2(t_ballxratio)*t_py);
				}
			}
			float t_xrd=1.35f;
			// Columns 2 and 4 spread 2 units instead of 1.35 when the row also has a player in
			// column 3.
			if(p_PlayerInCentreOfRow(t_pos2)){
				t_xrd=2.0f;
			}
			// Columns 0 and 6 are offset 4.5 units, columns 1 and 5 are offset 3.5, and column 3
			// is not offset. The outer columns keep the t_xren of 1.5.
			if(t_position==0){
				t_xoff=-(int)(t_px*4.5f);
			}else{
				if(t_position==1){
					t_xoff=-(int)(t_px*3.5f);
					t_xren=2.0f;
				}else{
					if(t_position==2){
						t_xoff=-(int)(t_px*t_xrd);
						t_xren=3.0f;
					}else{
						if(t_position==3){
							t_xoff=(int)0.0f;
							t_xren=3.5f;
						}else{
							if(t_position==4){
								t_xoff=(int)(t_px*t_xrd);
								t_xren=3.0f;
							}else{
								if(t_position==5){
									t_xoff=(int)(t_px*3.5f);
									t_xren=2.0f;
								}else{
									if(t_position==6){
										t_xoff=(int)(t_px*4.5f);
									}else{
										t_xren=0.0f;
									}
								}
							}
						}
					}
				}
			}
		}else{
			// Mirror of the branch above for the other shooting direction, with every offset sign
			// reversed.
			if(t_attacking==0){
				float t_yac=t_py*m_t_formationpress*0.75f;
				t_y-=t_yac;
			}else{
				if(t_attacking==1){
					float t_yac=t_py*m_t_formationpress*0.5f;
					t_y-=t_yac;
				}
			}
			if(t_pos2==0){
				t_yoff=-(int)(t_py*1.25f);
				t_yren=1.0f;
				if((t_attacking)!=0){
					t_yren=1.8f;
				}
			}else{
				if(t_pos2==1){
					t_yoff=-(int)(t_py*0.5f);
					t_yren=1.2f;
					if((t_attacking)!=0){
						t_yren=1.6f;
					}
				}else{
					if(t_pos2==2){
						t_yoff=(int)(t_py*0.25f);
					}else{
						if(t_pos2==3){
							t_yoff=(int)(t_py*1.0f);
							t_yren=1.6f;
							if((t_attacking)!=0){
								t_yren=1.2f;
							}
						}else{
							if(t_pos2==4){
								t_yoff=(int)(t_py*1.75f);
								t_yren=1.8f;
								if((t_attacking)!=0){
									t_yren=1.0f;
								}
							}else{
								t_yren=0.0f;
							}
						}
					}
				}
			}
			if(t_pos2<4 && t_actiontype!=5){
				if((t_attacking)!=0){
					t_yoff=(int)(t_yoff+t_wingpush*t_py);
				}else{
					t_yoff=(int)(t_yoff+t_wingpush*0.5f*bb_math2.g_Abs2(t_ballxratio)*t_py);
				}
			}
			float t_xrd=1.35f;
			if(p_PlayerInCentreOfRow(t_pos2)){
				t_xrd=2.0f;
			}
			if(t_position==0){
				t_xoff=(int)(t_px*4.5f);
			}else{
				if(t_position==1){
					t_xoff=(int)(t_px*3.5f);
					t_xren=2.0f;
				}else{
					if(t_position==2){
						t_xoff=(int)(t_px*t_xrd);
						t_xren=3.0f;
					}else{
						if(t_position==3){
							t_xoff=0;
							t_xren=3.5f;
						}else{
							if(t_position==4){
								t_xoff=(int)(-(t_px*t_xrd));
								t_xren=3.0f;
							}else{
								if(t_position==5){
									t_xoff=(int)(-(t_px*3.5f));
									t_xren=2.0f;
								}else{
									if(t_position==6){
										t_xoff=(int)(-(t_px*4.5f));
									}else{
										t_xoff=0;
										t_xren=0.0f;
									}
								}
							}
						}
					}
				}
			}
		}
		// The int casts above have already truncated the offsets to whole units.
		float t_tx=(float)(t_xoff);
		float t_ty=(float)(t_yoff);
		// Formation spot relative to the pitch centre
		float t_homex=t_ccx-t_tx;
		float t_homey=t_ccy+t_ty;
		// Applies the same offset to the ball-based point.
		t_x=t_x-t_tx;
		t_y=t_y+t_ty;
		// The side margin becomes a quarter of t_xren width units, for example 0.875 units in
		// column 3.
		t_px=t_px*t_xren*0.25f;
		// Pull the ball-relative spot back towards the formation spot
		if(t_attacking != 0){
			// Dividing the gap by xshift sets the pull: the default of 1.75 moves the spot about
			// 57 percent of the way home.
			t_x=t_x-(t_x-t_homex)/m_t_formationxshift;
		}else{
			t_x=t_x-(t_x-t_homex)/m_t_formationxshift_withoutball;
		}
		// With a y scale of 1 the pull is 40 percent.
		t_y=t_y-(t_y-t_homey)/(2.5f*t_scaleformationy);
		if(t_x<t_px){
			t_x=t_px;
		}
		if(t_x>t_pw-t_px){
			t_x=t_pw-t_px;
		}
		// The end margin is t_yren length units. It applies only while the ball itself is outside
		// that margin, so players may follow the ball into the end zones.
		t_py=t_py*t_yren*1.0f;
		if(t_bally_pitch>t_py && t_y<t_py){
			t_y=t_py;
		}
		if(t_bally_pitch<t_pl-t_py && t_y>t_pl-t_py){
			t_y=t_pl-t_py;
		}
		// Central defenders (row 0, columns 2-4) may not go more than a twelfth of the pitch
		// length past the centre line, away from their formation spot. This limit is skipped for
		// action type 5.
		if(t_pos2==0 && t_position>1 && t_position<5){
			if(t_actiontype!=5){
				if(t_shootdir==1){
					if(t_y<t_ccy-t_pl/12.0f){
						t_y=t_ccy-t_pl/12.0f;
					}
				}else{
					if(t_y>t_ccy+t_pl/12.0f){
						t_y=t_ccy+t_pl/12.0f;
					}
				}
			}
		}
		// Converts back to centre-origin coordinates and undoes the y flip.
		t_mydes.m_x=t_x-t_pw/2.0f;
		t_mydes.m_y=-(t_y-t_ccy);
		return 0.0f;
	}
	/**
	 * Bench slots have fixed codes: 11 goalkeeper, 12-13 code 1, 14-15 code 2 and 16-17 code 3.
	 * Numbers 1-10 take the line of their cell. Without t_includeAM_FM, codes 4 and 5 fold into 2.
	 * Numbers with no cell, such as reserves from 18, give -1.
	 */
	public final int p_GetPosFromSelectionNo(int t_selno,boolean t_includeAM_FM){
		if(t_selno==0){
			return 0;
		}
		if(t_selno==11){
			return 0;
		}
		if(t_selno==12){
			return 1;
		}
		if(t_selno==13){
			return 1;
		}
		if(t_selno==14){
			return 2;
		}
		if(t_selno==15){
			return 2;
		}
		if(t_selno==16){
			return 3;
		}
		if(t_selno==17){
			return 3;
		}
		int t_lineupsize=0;
		int t_n=34;
		int t_i=0;
		while(t_i<=t_n){
			if(m_m_TacPos[t_i]==1){
				t_lineupsize+=1;
				if(t_lineupsize==t_selno){
					int t_pos=m_GetPositionFromIndex(t_i);
					if(!t_includeAM_FM){
						if(t_pos==4){
							t_pos=2;
						}
						if(t_pos==5){
							t_pos=2;
						}
					}
					return t_pos;
				}
			}
			t_i+=1;
		}
		return -1;
	}
	/**
	 * Indices from 28 upward count as row 4, even beyond 34.
	 */
	public final int p_GetRow(int t_seg){
		if(t_seg<7){
			return 0;
		}
		if(t_seg<14){
			return 1;
		}
		if(t_seg<21){
			return 2;
		}
		if(t_seg<28){
			return 3;
		}
		return 4;
	}
	public final int p_GetRowFromSelectionNo(int t_selno){
		int t_lineupsize=0;
		int t_n=34;
		int t_i=0;
		while(t_i<=t_n){
			if(m_m_TacPos[t_i]==1){
				t_lineupsize+=1;
				if(t_lineupsize==t_selno){
					return p_GetRow(t_i);
				}
			}
			t_i+=1;
		}
		return -1;
	}
	/**
	 * A cel of 99 means the goalkeeper. A grid cell returns the count of occupied cells up to and
	 * including it, so an empty cell gives the number of the last occupied cell before it. Cells
	 * past 34 map onto the bench: 35 gives 11 and 41 gives 17.
	 */
	public final int p_GetSelectionNoFromCel(int t_cel){
		if(t_cel==99){
			return 0;
		}
		int t_lineupsize=0;
		int t_n=34;
		int t_i=0;
		while(t_i<=t_n){
			if(m_m_TacPos[t_i]==1){
				t_lineupsize+=1;
			}
			if(t_i==t_cel){
				return t_lineupsize;
			}
			t_i+=1;
		}
		return t_cel-24;
	}
	/**
	 * Returns 1 (centre) when there is no cell for the number, including 0.
	 */
	public final int p_GetSideFromSelectionNo(int t_selno){
		int t_lineupsize=0;
		int t_n=34;
		int t_i=0;
		while(t_i<=t_n){
			if(m_m_TacPos[t_i]==1){
				t_lineupsize+=1;
				if(t_lineupsize==t_selno){
					return m_GetSideFromIndex(t_i);
				}
			}
			t_i+=1;
		}
		return 1;
	}
	public final String p_GetStringLabelFromSelectionNo(int t_selno){
		if(t_selno==0){
			return c_TFormation.m_strPOSGK;
		}
		// The substitute text is followed directly by 1-7: selection 13 gives the substitute text
		// plus 3.
		if(t_selno>10 && t_selno<18){
			return bb_class_locale.g_LText("sla_Substitute",false,bb_class_locale.g_LLCODE_NONE)+String.valueOf(t_selno-10);
		}
		if(t_selno>=18){
			return bb_class_locale.g_LText("sla_Reserve",false,bb_class_locale.g_LLCODE_NONE);
		}
		String t_postxt="";
		// Builds the line label followed by the side label. For example, a code-2 cell in column 6
		// gives the midfielder text and then the right text.
		int t_pos=p_GetPosFromSelectionNo(t_selno,true);
		if(t_pos==1){
			t_postxt=c_TFormation.m_strPOSD;
		}else{
			if(t_pos==4){
				t_postxt=c_TFormation.m_strPOSDM;
			}else{
				if(t_pos==2){
					t_postxt=c_TFormation.m_strPOSM;
				}else{
					if(t_pos==5){
						t_postxt=c_TFormation.m_strPOSAM;
					}else{
						if(t_pos==3){
							t_postxt=c_TFormation.m_strPOSF;
						}
					}
				}
			}
		}
		int t_side=p_GetSideFromSelectionNo(t_selno);
		if(t_side==0){
			t_postxt=t_postxt+c_TFormation.m_strPOSL;
		}else{
			if(t_side==1){
				t_postxt=t_postxt+c_TFormation.m_strPOSC;
			}else{
				if(t_side==2){
					t_postxt=t_postxt+c_TFormation.m_strPOSR;
				}
			}
		}
		return c_TextLTR.m_LTR(t_postxt);
	}
	public final String p_GetStringTacticName(){
		return c_TFormation.m_GetStringTacticNameParam(m_t_formationpreset);
	}
	/**
	 * An unknown t_n keeps the current grid but is still stored as the preset, so the tactic name
	 * becomes the cancel text. All four sliders are reset to 50, 75, 75 and 30, which drops any
	 * earlier custom values.
	 */
	public final int p_LoadTactics(int t_n){
		bb_various.g_Applog("Loading Tactics:"+String.valueOf(t_n));
		m_t_formationpreset=t_n;
		if(t_n==1){
			m_m_TacPos=new int[]{0,0,1,1,1,0,0,0,0,0,0,0,0,0,1,0,1,0,1,0,1,0,0,0,0,0,0,0,0,1,0,1,0,1,0};
		}else{
			if(t_n==2){
				m_m_TacPos=new int[]{1,0,1,0,1,0,1,0,0,0,0,0,0,0,0,0,1,0,1,0,0,1,0,0,0,0,0,1,0,0,1,0,1,0,0};
			}else{
				if(t_n==3){
					m_m_TacPos=new int[]{0,0,1,1,1,0,0,1,0,0,0,0,0,1,0,0,1,0,1,0,0,0,1,0,0,0,1,0,0,0,0,1,0,0,0};
				}else{
					if(t_n==4){
						m_m_TacPos=new int[]{1,0,1,0,1,0,1,0,0,0,1,0,0,0,1,0,1,0,1,0,1,0,0,0,0,0,0,0,0,0,0,1,0,0,0};
					}else{
						if(t_n==5){
							m_m_TacPos=new int[]{1,0,1,0,1,0,1,0,0,1,0,1,0,0,0,0,0,1,0,0,0,0,1,0,0,0,1,0,0,0,0,1,0,0,0};
						}else{
							if(t_n==6){
								m_m_TacPos=new int[]{1,0,1,0,1,0,1,0,0,0,0,0,0,0,0,0,1,1,1,0,0,0,0,0,0,0,0,0,0,1,0,1,0,1,0};
							}else{
								if(t_n==7){
									m_m_TacPos=new int[]{1,0,1,0,1,0,1,0,0,0,0,0,0,0,1,0,1,0,1,0,1,0,0,0,1,0,0,0,0,0,0,1,0,0,0};
								}else{
									if(t_n==8){
										m_m_TacPos=new int[]{1,0,1,0,1,0,1,0,0,0,0,0,0,0,1,0,1,0,1,0,1,0,0,0,0,0,0,0,0,0,1,0,1,0,0};
									}else{
										if(t_n==9){
											m_m_TacPos=new int[]{0,0,1,1,1,0,0,1,0,0,0,0,0,1,0,0,1,1,1,0,0,0,0,0,0,0,0,0,0,0,1,0,1,0,0};
										}
									}
								}
							}
						}
					}
				}
			}
		}
		p_UpdateLabels();
		p_UpdateSettings(50.0f,75.0f,75.0f,30.0f);
		return 0;
	}
	/**
	 * Clears the lineup, then fills the slots in the order t_offset through 10 and then 0 through
	 * t_offset-1. Each chosen player drops to a number of 10 or less and so is skipped for later
	 * slots, which means earlier slots get first choice. The wrap subtracts 11 only once, so
	 * t_offset is expected to be within 0-10.
	 */
	public final int p_OffsetFill(c_ArrayList10 t_list_personplayers,int t_offset){
		p_ClearLineUp(t_list_personplayers);
		int t_halfsent=0;
		int t_n=10;
		int t_i=0;
		while(t_i<=t_n){
			int t_selno=t_i+t_offset;
			if(t_selno>10){
				t_selno-=11;
			}
			int t_pos=p_GetPosFromSelectionNo(t_selno,true);
			int t_sid=p_GetSideFromSelectionNo(t_selno);
			c_Person_Player t_best=p_GetBestPlayer(t_list_personplayers,t_pos,t_sid);
			if(t_best!=null){
				t_best.m_selno=t_selno;
				// The compound assignment truncates the float sum to int at each step: 0 + 3.7
				// gives 3, then 3 + 4.6 gives 7.
				t_halfsent+=t_best.p_GetStarRating2(true,true,true,-1,-1);
			}
			t_i+=1;
		}
		return t_halfsent;
	}
	/**
	 * Tries all 11 fill orders on the squad sorted by key 26. Ties keep the lowest offset, and
	 * when all totals are 0, offset 0 wins. The last trial leaves offset 10 in place, so a refill
	 * is needed only for a lower winner.
	 */
	public final int p_PickTeam(c_ArrayList10 t_list_personplayers){
		c_Person_Player.m_sortby=26;
		t_list_personplayers.p_Sort2(true,null);
		int[] t_temphalfsent=new int[11];
		int t_highestsent=0;
		int t_winningOffset=0;
		int t_n=10;
		int t_i=0;
		while(t_i<=t_n){
			t_temphalfsent[t_i]=p_OffsetFill(t_list_personplayers,t_i);
			if(t_temphalfsent[t_i]>t_highestsent){
				t_highestsent=t_temphalfsent[t_i];
				t_winningOffset=t_i;
			}
			t_i+=1;
		}
		if(t_winningOffset<10){
			p_OffsetFill(t_list_personplayers,t_winningOffset);
		}
		p_SetSubsAndReserves(t_list_personplayers,true);
		return 0;
	}
	/**
	 * Checks column 3 of the row, at index row*7+3. Rows outside 0-4 give false.
	 */
	public final boolean p_PlayerInCentreOfRow(int t_row){
		if(t_row==0){
			if(m_m_TacPos[3]!=0){
				return true;
			}
		}else{
			if(t_row==1){
				if(m_m_TacPos[10]!=0){
					return true;
				}
			}else{
				if(t_row==2){
					if(m_m_TacPos[17]!=0){
						return true;
					}
				}else{
					if(t_row==3){
						if(m_m_TacPos[24]!=0){
							return true;
						}
					}else{
						if(t_row==4){
							if(m_m_TacPos[31]!=0){
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Press equals 5 minus 0.04 times the percent kept within 1-100, which runs from 4.96 down to
	 * 1.0. The default of 75 gives 2.0.
	 */
	public final int p_SetPressByPercentage(float t_prc){
		if(t_prc<1.0f){
			t_prc=1.0f;
		}
		if(t_prc>100.0f){
			t_prc=100.0f;
		}
		m_t_formationpress=-(t_prc*0.04f);
		m_t_formationpress+=5.0f;
		return 0;
	}
	/**
	 * Stretch equals 7 plus 0.04 times (100 - percent), with that difference kept within 1-100: 50
	 * gives 9.0, 100 gives 7.04 and 0 gives 11. A smaller stretch enlarges t_py, so a higher
	 * percent spreads the rows further apart.
	 */
	public final int p_SetStretchByPercentage(float t_prc){
		float t_prm=100.0f-t_prc;
		if(t_prm<1.0f){
			t_prm=1.0f;
		}
		if(t_prm>100.0f){
			t_prm=100.0f;
		}
		m_t_formationstretch=t_prm*0.04f+7.0f;
		return 0;
	}
	public final int p_SetSubsAndReserves(c_ArrayList10 t_list_personplayers,boolean t_sort){
		if(t_sort){
			p_SortSubsAndReserves(t_list_personplayers);
		}else{
			// Prospects (prospect above 0) go to 100. Others outside the eleven are numbered from
			// 11 in list order, and numbers 0-10 are left as they are.
			int t_selno=11;
			int t_n=t_list_personplayers.p_Size();
			int t_i=0;
			while(t_i<t_n){
				c_Person_Player t_pp=t_list_personplayers.p_Get6(t_i);
				if(t_pp.m_prospect>0){
					t_pp.m_selno=100;
				}else{
					if(t_pp.m_selno>10){
						t_pp.m_selno=t_selno;
						t_selno+=1;
					}
				}
				t_i+=1;
			}
		}
		return 0;
	}
	public final int p_SetWidePlayerPushByPercentage(float t_prc){
		if(t_prc<1.0f){
			t_prc=1.0f;
		}
		if(t_prc>100.0f){
			t_prc=100.0f;
		}
		// The push runs from 0.51 to 1.5, and the default of 30 gives 0.8.
		m_t_wideplayerpush=0.5f;
		m_t_wideplayerpush=0.5f+t_prc*0.01f;
		return 0;
	}
	/**
	 * Default 75 leaves 25, giving width 22.75, without-ball width 26.1625 and xshift 1.75. A
	 * higher percent means a smaller width, so wider columns, and a smaller xshift, so a stronger
	 * pull home.
	 */
	public final int p_SetWidthByPercentage(float t_prc){
		float t_prm=100.0f-t_prc;
		if(t_prm<1.0f){
			t_prm=1.0f;
		}
		if(t_prm>100.0f){
			t_prm=100.0f;
		}
		m_t_formationwidth=20.0f+t_prm*0.11f;
		m_t_formationwidth_withoutball=m_t_formationwidth*1.15f;
		m_t_formationxshift=1.5f+t_prm*0.01f;
		m_t_formationxshift_withoutball=m_t_formationxshift*1.0f;
		return 0;
	}
	public final int p_SortSubsAndReserves(c_ArrayList10 t_list_personplayers){
		int t_n=t_list_personplayers.p_Size();
		// Free non-prospects get temporary numbers from 100, so every bench slot starts empty and
		// all of them pass the later tests for a number above the slot.
		int t_sno=100;
		int t_i=0;
		while(t_i<t_n){
			c_Person_Player t_pp=t_list_personplayers.p_Get6(t_i);
			if(t_pp.m_prospect>0){
				t_pp.m_selno=100;
			}else{
				if(t_pp.m_selno>10){
					if((t_pp.m_prospect)==0){
						t_pp.m_selno=t_sno;
						t_sno+=1;
					}
				}
			}
			t_i+=1;
		}
		c_Person_Player.m_sortby=40;
		t_list_personplayers.p_Sort2(true,null);
		int t_subno=11;
		int t_snoToCheck=11;
		// Each bench slot takes the first available player, in key-40 order, whose position equals
		// the slot's fixed code. A player seated earlier now has a number below the later slots
		// and is not taken twice.
		while(t_snoToCheck<=17){
			int t_pos=p_GetPosFromSelectionNo(t_snoToCheck,true);
			int t_j=0;
			while(t_j<t_n){
				c_Person_Player t_sub=t_list_personplayers.p_Get6(t_j);
				if(t_sub.m_position==t_pos && t_sub.m_selno>t_snoToCheck && (t_sub.m_prospect)==0 && (t_sub.m_ban)==0 && (t_sub.m_injured)==0){
					t_sub.m_selno=t_snoToCheck;
					break;
				}
				t_j+=1;
			}
			t_snoToCheck+=1;
		}
		// Empty slots are then filled by any available non-goalkeeper, or failing that by any
		// non-prospect even if banned or injured. Moving someone up from a later bench slot
		// empties that slot, which the loop reaches afterwards.
		while(t_subno<=17){
			int t_seatfound=0;
			int t_j=0;
			while(t_j<t_n){
				c_Person_Player t_p=t_list_personplayers.p_Get6(t_j);
				if(t_p.m_selno==t_subno){
					t_seatfound=1;
					break;
				}
				t_j+=1;
			}
			if(t_seatfound==0){
				t_j=0;
				while(t_j<t_n){
					c_Person_Player t_sub=t_list_personplayers.p_Get6(t_j);
					if(t_sub.m_selno>t_subno && (t_sub.m_prospect)==0 && (t_sub.m_ban)==0 && (t_sub.m_injured)==0){
						if(t_sub.m_position!=0){
							t_sub.m_selno=t_subno;
							t_seatfound=1;
							break;
						}
					}
					t_j+=1;
				}
			}
			if(t_seatfound==0){
				t_j=0;
				while(t_j<t_n){
					c_Person_Player t_sub=t_list_personplayers.p_Get6(t_j);
					if(t_sub.m_selno>t_subno && (t_sub.m_prospect)==0){
						t_sub.m_selno=t_subno;
						break;
					}
					t_j+=1;
				}
			}
			t_subno+=1;
		}
		// Re-sorted by key 7, available players become reserves from 18 and banned or injured
		// players follow after them.
		c_Person_Player.m_sortby=7;
		t_list_personplayers.p_Sort2(false,null);
		int t_snoToCheck2=18;
		int t_i2=0;
		while(t_i2<t_n){
			c_Person_Player t_sub=t_list_personplayers.p_Get6(t_i2);
			if(t_sub.m_selno>t_snoToCheck2 && (t_sub.m_prospect)==0 && (t_sub.m_ban)==0 && (t_sub.m_injured)==0){
				t_sub.m_selno=t_snoToCheck2;
				t_snoToCheck2+=1;
			}
			t_i2+=1;
		}
		int t_i3=0;
		while(t_i3<t_n){
			c_Person_Player t_sub=t_list_personplayers.p_Get6(t_i3);
			if(t_sub.m_selno>t_snoToCheck2 && (t_sub.m_prospect)==0){
				t_sub.m_selno=t_snoToCheck2;
				t_snoToCheck2+=1;
			}
			t_i3+=1;
		}
		return 0;
	}
	/**
	 * The line label is overwritten from forward downward, so the smallest matching bound wins:
	 * index 10 ends with the defensive-midfield label. Counting compares the label before the side
	 * text is appended.
	 */
	public final int p_UpdateLabels(){
		int t_n=34;
		m_m_Defenders=0;
		m_m_DefensiveMidfielders=0;
		m_m_Midfielders=0;
		m_m_AttackingMidfielders=0;
		m_m_Attackers=0;
		int t_i=0;
		while(t_i<=t_n){
			m_m_TacLabel[t_i]=c_TFormation.m_strPOSF;
			if(t_i<28){
				m_m_TacLabel[t_i]=c_TFormation.m_strPOSAM;
			}
			if(t_i<21){
				m_m_TacLabel[t_i]=c_TFormation.m_strPOSM;
			}
			if(t_i<14){
				m_m_TacLabel[t_i]=c_TFormation.m_strPOSDM;
			}
			if(t_i<7){
				m_m_TacLabel[t_i]=c_TFormation.m_strPOSD;
			}
			if(m_m_TacPos[t_i]==1){
				if(m_m_TacLabel[t_i].compareTo(c_TFormation.m_strPOSF)==0){
					m_m_Attackers+=1;
				}
				if(m_m_TacLabel[t_i].compareTo(c_TFormation.m_strPOSAM)==0){
					m_m_AttackingMidfielders+=1;
				}
				if(m_m_TacLabel[t_i].compareTo(c_TFormation.m_strPOSM)==0){
					m_m_Midfielders+=1;
				}
				if(m_m_TacLabel[t_i].compareTo(c_TFormation.m_strPOSDM)==0){
					m_m_DefensiveMidfielders+=1;
				}
				if(m_m_TacLabel[t_i].compareTo(c_TFormation.m_strPOSD)==0){
					m_m_Defenders+=1;
				}
			}
			int t_pos2=t_i%7;
			if(t_pos2==0){
				//Left
				m_m_TacLabel[t_i]=m_m_TacLabel[t_i]+c_TFormation.m_strPOSL;
			}
			if(t_pos2==1){
				//Left
				m_m_TacLabel[t_i]=m_m_TacLabel[t_i]+c_TFormation.m_strPOSL;
			}
			if(t_pos2==2){
				//Centre
				m_m_TacLabel[t_i]=m_m_TacLabel[t_i]+c_TFormation.m_strPOSC;
			}
			if(t_pos2==3){
				//Centre
				m_m_TacLabel[t_i]=m_m_TacLabel[t_i]+c_TFormation.m_strPOSC;
			}
			if(t_pos2==4){
				//Centre
				m_m_TacLabel[t_i]=m_m_TacLabel[t_i]+c_TFormation.m_strPOSC;
			}
			if(t_pos2==5){
				//Right
				m_m_TacLabel[t_i]=m_m_TacLabel[t_i]+c_TFormation.m_strPOSR;
			}
			if(t_pos2==6){
				//Right
				m_m_TacLabel[t_i]=m_m_TacLabel[t_i]+c_TFormation.m_strPOSR;
			}
			t_i+=1;
		}
		return 0;
	}
	/**
	 * Each setter clamps its own percentage.
	 */
	public final int p_UpdateSettings(float t_stretch,float t_width,float t_press,float t_wpp){
		p_SetStretchByPercentage(t_stretch);
		p_SetWidthByPercentage(t_width);
		p_SetPressByPercentage(t_press);
		p_SetWidePlayerPushByPercentage(t_wpp);
		return 0;
	}
}
