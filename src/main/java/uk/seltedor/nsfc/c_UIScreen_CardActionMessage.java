/*
 * Drives the message panel for a card action on a person: activating the screen creates a durable
 * "DissolveRoot" gadget and stores it in the static m_msgGadget, and shelving clears that
 * reference. The static Message_ functions fill the gadget's "Name", "Applicable", "Warning" and
 * extras sub-gadgets from a player, a staff member or a card, and turn a numeric failure code into
 * a localised warning. Applicable and Warning are shown one at a time, because showing either
 * hides the other. SetFocus, FlashBackground and Close return quietly when no gadget exists, while
 * the Message_ functions dereference m_msgGadget directly and so require OnActive to have run
 * first.
 */
package uk.seltedor.nsfc;

class c_UIScreen_CardActionMessage extends c_GScreen
{
	/**
	 * Pool instance handed out by p__Inst_Pool; nothing in this class assigns it, so it stays null
	 * unless set from outside.
	 */
	static c_UIScreen_CardActionMessage m__inst_pool = null;
	/**
	 * Initialiser run after construction; it runs the base GScreen setup and returns this so it
	 * can be chained straight after new.
	 */
	public final c_UIScreen_CardActionMessage m_UIScreen_CardActionMessage_new() {
		super.m_GScreen_new();
		return this;
	}

	public final static c_UIScreen_CardActionMessage m__Inst_CreatePool() {

		// Creates a fresh, initialised screen instead of reusing m__inst_pool.
		return new c_UIScreen_CardActionMessage().m_UIScreen_CardActionMessage_new();
	}
	// Methods:
	public final c_Instantiatable p__Inst_Pool() {

		return (c_Instantiatable)c_UIScreen_CardActionMessage.m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact() {

		// Factory hook that always builds a new initialised instance, unlike p__Inst_Pool, which
		// returns the shared pool field.
		return (c_Instantiatable)new c_UIScreen_CardActionMessage().m_UIScreen_CardActionMessage_new();
	}
	public final int p_OnActive () {
		// The base activation runs before the gadget is created. Because m_msgGadget is static,
		// the screen activated most recently owns the gadget that every static message call writes
		// to.
		super.p_OnActive();
		c_UIScreen_CardActionMessage.m_msgGadget = c_GGadget.m_CreateDurable(this,
			"DissolveRoot",0,0);
		return 0;
	}
	public final int p_Shelve () {
		super.p_Shelve();
		// Clearing the shared reference makes later SetFocus, FlashBackground and Close calls do
		// nothing, instead of touching a shelved screen's gadget.
		c_UIScreen_CardActionMessage.m_msgGadget = null;
		return 0;
	}
	// Globals:
	static c_GGadget m_msgGadget;
	// Functions:
	public final static void m_FlashBackground(boolean t_flash) {
		c_GGadget t_msgGadget2 = c_UIScreen_CardActionMessage.m_msgGadget;
		if(t_msgGadget2==null){
			return;
		}
		c_Expression t_gv = t_msgGadget2.p_Var("flashBg");
		// The boolean becomes the gadget variable "flashBg", 1 for true and 0 for false.
		t_gv.p_Set18((t_flash?1:0));
	}
	public final static void m_SetFocus(boolean t_focused) {
		c_GGadget t_msgGadget2 = c_UIScreen_CardActionMessage.m_msgGadget;
		if(t_msgGadget2==null){
			return;
		}
		// Focusing also switches the flash off, so each message starts with the flash off and only
		// Message_Skill may turn it back on.
		if(t_focused){
			c_Expression t_gv = t_msgGadget2.p_Var("active");
			t_gv.p_Set18(1);
			m_FlashBackground(false);
		}else{
			c_Expression t_gv2 = t_msgGadget2.p_Var("active");
			t_gv2.p_Set18(0);
		}
	}
	public final static void m_Message_ShowApplicable(String t_text) {
		// The "Applicable" sub-gadget holds the text in its "Card" child. "Warning" is hidden
		// after it, so whichever of ShowApplicable or ShowWarning ran last decides what is
		// visible.
		c_GGadget t_cc = c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget(
			"Applicable",0,0);
		t_cc.p_Show();
		c_GGadget t_card = t_cc.p_CreateDisposableSubGadget("Card",0,0);
		t_card.p_SetText(t_text);
		c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget("Warning",
			0,0).p_Hide();
	}
	public final static void m_Message_DraggedPlayer(c_Person_Player t_pplayer) {
		m_SetFocus(true);
		// The name line reads like "full name (Age 23)": the brackets go through LTR_Symbols and
		// the age through LTR2 before they are joined.
		c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget("Name",0,
			0).p_SetText(t_pplayer.p_GetFullName(true)+" "+c_TextLTR.m_LTR_Symbols("(")+
			bb_class_locale.g_LText("Age",false,bb_class_locale.g_LLCODE_NONE)+" "+
			c_TextLTR.m_LTR2(t_pplayer.p_GetAge())+c_TextLTR.m_LTR_Symbols(")"));
		// The applicable line gives the star rating over the potential, for example "Rating 3/5".
		m_Message_ShowApplicable(bb_class_locale.g_LText("Rating",false,bb_class_locale.g_LLCODE_NONE)+
			" "+c_TextLTR.m_LTR2(t_pplayer.p_GetStarRating2(false,false,false,-1,-1))+"/"+c_TextLTR.m_LTR2(t_pplayer.p_GetPotential()));
		c_GGadget t_pe = c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget(
			"PlayerExtras",0,0);
		String t_descText=(bb_class_locale.g_LText("Morale",false,bb_class_locale.g_LLCODE_NONE)+
			": ")+c_TextLTR.m_LTR(String.valueOf((int)t_pplayer.p_GetHappiness())+"%");
		// Below full morale the highest concern is shown instead of the morale value
		if(t_pplayer.p_GetHappiness()<99.0f){
			// For example, happiness 99.5 keeps "Morale: 99%", while happiness 80 replaces it with
			// the highest concern and its percentage. The morale figure is truncated to an int
			// before the percent sign is added.
			t_descText=t_pplayer.p_GetStringConcern_Highest()+": "+c_TextLTR.m_LTR(String.valueOf
				((int)t_pplayer.p_GetPercentageConcern_Highest())+"%");
		}
		t_pe.p_CreateDisposableSubGadget("Concern",0,0).p_SetText(t_descText);
		t_pe.p_Show();
	}
	public final static void m_Message_DraggedStaff(c_Person_Staff t_pstaff) {
		m_SetFocus(true);
		c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget("Name",0,
			0).p_SetText(t_pstaff.p_GetFullName(true)+" ("+bb_class_locale.g_LText("Age",
			false,bb_class_locale.g_LLCODE_NONE)+" "+c_TextLTR.m_LTR2(t_pstaff.p_GetAge())+")");
		// Each staff type shows one rating, truncated to an int: 0 skill, 1 fitness, 2 youth, 3
		// scouting and 4 physio. Any other type calls ShowApplicable not at all, so the Applicable
		// and Warning gadgets keep their earlier state.
		if(t_pstaff.m_stafftype==0){
			m_Message_ShowApplicable(String.valueOf((int)t_pstaff.m_skill));
		}else{
			if(t_pstaff.m_stafftype==1){
				m_Message_ShowApplicable(String.valueOf((int)t_pstaff.m_fitness));
			}else{
				if(t_pstaff.m_stafftype==2){
					m_Message_ShowApplicable(String.valueOf((int)t_pstaff.m_youth));
				}else{
					if(t_pstaff.m_stafftype==4){
						m_Message_ShowApplicable(String.valueOf((int)t_pstaff.m_physio));
					}else{
						if(t_pstaff.m_stafftype==3){
							m_Message_ShowApplicable(String.valueOf((int)t_pstaff.m_scouting));
						}
					}
				}
			}
		}
		c_GGadget t_se = c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget(
			"StaffExtras",0,0);
		t_se.p_CreateDisposableSubGadget("Concern",0,0).p_SetText(bb_class_locale.g_LText
			("concern_Title_Highest",false,bb_class_locale.g_LLCODE_NONE)+": "+t_pstaff.p_GetStringConcern_Highest());
		t_se.p_Show();
	}
	public final static void m_Message_ShowWarning(String t_warningText) {
		c_GGadget t_cc = c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget(
			"Warning",0,0);
		t_cc.p_Show();
		t_cc.p_SetElementText(1,t_warningText);
		c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget("Applicable",
			0,0).p_Hide();
	}
	public final static void m_Message_CantApply() {
		m_SetFocus(true);
		m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_CANTAPPLYCARD",
			false,bb_class_locale.g_LLCODE_NONE));
	}
	public final static void m_Message_Skill(c_Person_Player t_pplayer,c_CoachingCard 
		t_cc) {
		m_SetFocus(true);
		c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget("Name",0,
			0).p_SetText(t_pplayer.p_GetFullName(true)+" ("+bb_class_locale.g_LText("Age",
			false,bb_class_locale.g_LLCODE_NONE)+" "+c_TextLTR.m_LTR2(t_pplayer.p_GetAge())+
			")");
		c_GGadget t_se = c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget(
			"SkillExtras",0,0);
		t_se.p_Show();
		t_se.p_CreateDisposableSubGadget("DevelopmentConcern",0,0).p_SetText(bb_class_locale.g_LText
			("concern_Title_Development",false,bb_class_locale.g_LLCODE_NONE)+" "+String.valueOf
			((int)t_pplayer.p_GetPercentageConcern_Development())+"%");
		// Failure code 0 means the card can be applied. Codes 1 to 9 each pick one warning key,
		// and any other value leaves the Applicable and Warning gadgets unchanged.
		int t_cfailed=t_pplayer.p_GetCoachingCardFailure(t_cc);
		if(t_cfailed==0){
			String t_skillNameText=t_pplayer.p_GetStringSkillType(t_cc.m_attributetype,
				false,true);
			// Attribute type 10 shows the player's side and the side the card adds, each joined
			// with "/", rather than numbers. The flash is not touched here, so it stays off from
			// SetFocus.
			if(t_cc.m_attributetype==10){
				m_Message_ShowApplicable(t_skillNameText+" "+c_Person_Player.m_GetStringSide
					(t_pplayer.m_side,true,"/")+" +"+c_Person_Player.m_GetStringSide(t_cc.m_skillboost,
					true,"/"));
			}else{
				int t_skill=t_pplayer.p_GetSkill(t_cc.m_attributetype,false,false,false,-1,-1);
				int t_potential=t_pplayer.p_GetPotentialBySkill(t_cc.m_attributetype);
				int t_boost=t_cc.p_GetSkillBoostForPlayer2(t_pplayer);
				String t_text=(((t_skillNameText+" ")+c_TextLTR.m_LTR2(t_skill))+"/")+c_TextLTR.m_LTR2(t_potential);
				t_text+=" +"+c_TextLTR.m_LTR2(t_boost);
				// For example, skill 14, potential 15 and boost 2 give 16, which is above 15, so
				// the note saying the potential is exceeded is added and the background flashes. A
				// boost of 1 reaches 15 and is not flagged.
				if(t_skill+t_boost>t_potential){
					t_text+=" ("+bb_class_locale.g_LText("CARDACTIONMSG_SKILL_EXCEEDSPOTENTIAL",
						false,bb_class_locale.g_LLCODE_NONE)+")";
					m_FlashBackground(true);
				}else{
					m_FlashBackground(false);
				}
				m_Message_ShowApplicable(t_text);
			}
		}else{
			if(t_cfailed==1){
				m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_SKILL_INJURED",
					false,bb_class_locale.g_LLCODE_NONE));
			}else{
				if(t_cfailed==2){
					m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_SKILL_NOTENOUGHNRG",
						false,bb_class_locale.g_LLCODE_NONE));
				}else{
					if(t_cfailed==3){
						m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_SKILL_ADDSIDE_KEEPER",
							false,bb_class_locale.g_LLCODE_NONE));
					}else{
						if(t_cfailed==4){
							m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_SKILL_ADDSIDE_GOT",
								false,bb_class_locale.g_LLCODE_NONE));
						}else{
							if(t_cfailed==5){
								m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_SKILL_MAXSKILL",
									false,bb_class_locale.g_LLCODE_NONE));
							}else{
								if(t_cfailed==6){
									m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_MANAGEMENT_RETIRED",
										false,bb_class_locale.g_LLCODE_NONE));
								}else{
									if(t_cfailed==7){
										m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_MANAGEMENT_NOTINSQUAD",
											false,bb_class_locale.g_LLCODE_NONE));
									}else{
										if(t_cfailed==8){
											m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_NOTRIGHTQUALITY",
												false,bb_class_locale.g_LLCODE_NONE));
										}else{
											if(t_cfailed==9){
												m_Message_ShowWarning(bb_class_locale.g_LText(
													"CARDACTIONMSG_DOESNTHAVESKILL",false,bb_class_locale.g_LLCODE_NONE));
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
	}
	public final static void m_Message_Management(c_Person t_person,c_ManagerCard t_mc) 
		{
		m_SetFocus(true);
		c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget("Name",0,
			0).p_SetText(t_person.p_GetFullName(true)+" ("+bb_class_locale.g_LText("Age",
			false,bb_class_locale.g_LLCODE_NONE)+" "+c_TextLTR.m_LTR2(t_person.p_GetAge())+
			")");
		// Code 0 shows a line that depends on the card type. Codes 1 to 12 each map to a warning,
		// and code 11 also depends on the person type.
		int t_cfailed=t_person.p_GetManagerCardFailure(t_mc);
		if(t_cfailed==0){
			String t_skillNameText=t_mc.p_GetStringType();
			// Card types 100 and 102 read injury and ban fields through t_ppo, so they rely on the
			// person being a player. Card types 103, 104 and 105 read only fields of c_Person.
			c_Person_Player t_ppo=bb_std_lang.as(c_Person_Player.class,t_person);
			if(t_mc.m_cardtype==100){
				// Shows the current injury value and the card's reduction, for example "Injured 3
				// -2". Card type 102 does the same with the ban count.
				m_Message_ShowApplicable(bb_class_locale.g_LText("status_Injured",false,
					bb_class_locale.g_LLCODE_NONE)+" "+c_TextLTR.m_LTR(String.valueOf(t_ppo.
					m_injured)+" -"+String.valueOf(t_mc.m_boost)));
			}else{
				if(t_mc.m_cardtype==102){
					m_Message_ShowApplicable(t_skillNameText+" "+c_TextLTR.m_LTR(String.valueOf
						(t_ppo.m_ban)+" -"+String.valueOf(t_mc.m_boost)));
				}else{
					if(t_mc.m_cardtype==103){
						m_Message_ShowApplicable(bb_class_locale.g_LText("generic_HAPPINESS_LC",
							false,bb_class_locale.g_LLCODE_NONE)+" "+c_TextLTR.m_LTR2((int)t_person.p_GetHappiness()));
					}else{
						if(t_mc.m_cardtype==104){
							// Card type 104 shows the contract value plus the boost. Card type 105
							// shows the truncated energy plus the card's m_energy rather than
							// m_boost.
							m_Message_ShowApplicable(t_skillNameText+" "+c_TextLTR.m_LTR(String.valueOf
								(t_person.m_contract)+" +"+String.valueOf(t_mc.m_boost)));
						}else{
							if(t_mc.m_cardtype==105){
								m_Message_ShowApplicable(t_skillNameText+" "+c_TextLTR.m_LTR(String.valueOf
									((int)t_person.m_energy)+" +"+String.valueOf(t_mc.m_energy)));
							}
						}
					}
				}
			}
		}else{
			if(t_cfailed==1){
				m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_MANAGEMENT_TOOMUCHNRG",
					false,bb_class_locale.g_LLCODE_NONE));
			}else{
				if(t_cfailed==2){
					m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_MANAGEMENT_RETIRING",
						false,bb_class_locale.g_LLCODE_NONE));
				}else{
					if(t_cfailed==3){
						m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_MANAGEMENT_INJURED",
							false,bb_class_locale.g_LLCODE_NONE));
					}else{
						if(t_cfailed==4){
							m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_MANAGEMENT_NOTINJURED",
								false,bb_class_locale.g_LLCODE_NONE));
						}else{
							if(t_cfailed==5){
								m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_MANAGEMENT_INJUREDTOOSOON",
									false,bb_class_locale.g_LLCODE_NONE));
							}else{
								if(t_cfailed==6){
									m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_MANAGEMENT_NOTBANNED",
										false,bb_class_locale.g_LLCODE_NONE));
								}else{
									if(t_cfailed==7){
										m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_MANAGEMENT_BANNEDTOOSOON",
											false,bb_class_locale.g_LLCODE_NONE));
									}else{
										if(t_cfailed==8){
											m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_MANAGEMENT_NOTCONCERNED",
												false,bb_class_locale.g_LLCODE_NONE));
										}else{
											if(t_cfailed==9){
												m_Message_ShowWarning(bb_class_locale.g_LText(
													"CARDACTIONMSG_MANAGEMENT_MEETINGTOOSOON",false,bb_class_locale.g_LLCODE_NONE));
											}else{
												if(t_cfailed==10){
													m_Message_ShowWarning(bb_class_locale.g_LText(
														"CARDACTIONMSG_MANAGEMENT_RETIRED",false,bb_class_locale.g_LLCODE_NONE));
												}else{
													if(t_cfailed==11){
														// For code 11, person type 2 gets a "not hired
														// staff" warning and every other type gets "not in
														// squad".
														if(t_person.p_GetPersonType()==2){
															m_Message_ShowWarning(bb_class_locale.g_LText(
																"CARDACTIONMSG_MANAGEMENT_NOTHIREDSTAFF",false,bb_class_locale.g_LLCODE_NONE));
														}else{
															m_Message_ShowWarning(bb_class_locale.g_LText(
																"CARDACTIONMSG_MANAGEMENT_NOTINSQUAD",false,bb_class_locale.g_LLCODE_NONE));
														}
													}else{
														if(t_cfailed==12){
															m_Message_ShowWarning(bb_class_locale.g_LText(
																"CARDACTIONMSG_MANAGEMENT_NOTHAPPY",false,bb_class_locale.g_LLCODE_NONE));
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
				}
			}
		}
	}
	public final static void m_Message_StaffBoost(c_Person_Staff t_pstaff,StaffBoostCard 
		t_sbc) {
		m_SetFocus(true);
		c_UIScreen_CardActionMessage.m_msgGadget.p_CreateDisposableSubGadget("Name",0,
			0).p_SetText(t_pstaff.p_GetFullName(true)+" ("+bb_class_locale.g_LText("Age",
			false,bb_class_locale.g_LLCODE_NONE)+" "+c_TextLTR.m_LTR2(t_pstaff.p_GetAge())+
			")");
		// Code 0 shows the card's skill name, the staff member's current rating for that attribute
		// (truncated) and "+boost". Codes 1 to 4 map to warnings, and other codes change nothing.
		int t_cfailed=t_pstaff.p_GetStaffBoostCardFailure(t_sbc);
		if(t_cfailed==0){
			m_Message_ShowApplicable(t_sbc.p_GetStringSkill()+" "+c_TextLTR.m_LTR(String.valueOf
				((int)t_pstaff.p_GetSkillRating(t_sbc.m_attributetype))+" +"+String.valueOf
				(t_sbc.m_skillboost)));
		}else{
			if(t_cfailed==1){
				m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_STAFF_MAXSKILL",
					false,bb_class_locale.g_LLCODE_NONE));
			}else{
				if(t_cfailed==2){
					m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_DOESNTHAVESKILL",
						false,bb_class_locale.g_LLCODE_NONE));
				}else{
					if(t_cfailed==3){
						m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_STAFF_NOTHIRED",
							false,bb_class_locale.g_LLCODE_NONE));
					}else{
						if(t_cfailed==4){
							m_Message_ShowWarning(bb_class_locale.g_LText("CARDACTIONMSG_NOTRIGHTQUALITY",
								false,bb_class_locale.g_LLCODE_NONE));
						}
					}
				}
			}
		}
	}
	public final static void m_Close() {
		c_GGadget t_msgGadget2 = c_UIScreen_CardActionMessage.m_msgGadget;
		if(t_msgGadget2==null){
			return;
		}
		// Only sets the gadget's "close" variable to 1. Unlike Shelve, it keeps m_msgGadget, so
		// message calls after it still write to the same gadget.
		c_Expression t_gv = t_msgGadget2.p_Var("close");
		t_gv.p_Set18(1);
	}
}
