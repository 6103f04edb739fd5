/*
 * Base for builders that fill a list gadget with message rows. ShowMessages drives the flow: the
 * subclass's SetUp5 prepares m_list, the old rows are shelved, the subclass's CreateMessages adds
 * the rows, and the list's VList doodad is updated. Rows built with SetUpSocialMessage or
 * SetUpTweet end in SetUpMessageCommon, which sets text, index and read state and marks the
 * message viewed. Row refs and card slot ids are m_id plus the row index, so two filters sharing
 * an m_id produce the same ids for the same index.
 */
package uk.seltedor.nsfc;

abstract class c_MessageFilter_Base{
	String m_shell=bb_empty.g_emptyString;
	String m_id=bb_empty.g_emptyString;
	int m_newDate=0;
	c_GGadget m_list=null;
	int m_createdCount=0;
	/**
	 * Stores the shell name, the id prefix and m_newDate. m_list stays null here and is left for
	 * SetUp5 to set.
	 */
	public final c_MessageFilter_Base m_MessageFilter_Base_new(String p_shell,String p_id,int p_newDate) {
		m_shell=p_shell;
		m_id=p_id;
		m_newDate=p_newDate;
		return this;
	}
	public final c_MessageFilter_Base m_MessageFilter_Base_new2() {
		return this;
	}
	public abstract void p_CreateMessages(c_ArrayList29 p_msgList);
	public final int p_GetCreatedCount(){
		return this.m_createdCount;
	}
	/**
	 * ShowMessages uses m_list right after calling this, so an implementation must leave m_list
	 * non-null.
	 */
	public abstract int p_SetUp5();
	/**
	 * Shared tail of both row builders. The read value is taken from viewed before viewed is set
	 * true, so it reports whether the message had been seen before this display; swapping the two
	 * lines would show every row as read. getText receives true only for msgType 1.
	 */
	public final c_GGadget p_SetUpMessageCommon(c_GGadget p_gadg,c_Messages p_msg,int p_index){
		p_gadg.m_root.m_ref=bb_gel.g_HashRef(this.m_id+String.valueOf(p_index));
		p_gadg.p_CreateDisposableSubGadget("Message",0,0).p_SetText(p_msg.getText(p_msg.msgType==1));
		p_gadg.p_Var("index").p_Set18(p_msg.runtimeIndex);
		p_gadg.p_Var("read").p_Set18((p_msg.viewed?1:0));
		p_msg.viewed=true;
		return p_gadg;
	}
	/**
	 * The type is the text between the first two underscores, so text "MSG_BOARD_3" gives "BOARD".
	 * Without two underscores the method returns null and builds nothing. BUILDER selects a
	 * construction header, REPORTER a news header and nine person types a club header; any other
	 * type gets no header.
	 */
	public final c_GGadget p_SetUpSocialMessage(c_GGadget p_gadg,c_Messages p_msg,int p_index){
		c_Person _t_from=p_msg.personFrom;
		c_Person _t_person=null;
		int _startPos=p_msg.text.indexOf("_",0);
		if(_startPos<0){
			return null;
		}
		_startPos+=1;
		int _endPos=p_msg.text.indexOf("_",_startPos);
		if(_endPos<0){
			return null;
		}
		String _t_type=bb_std_lang.slice(p_msg.text,_startPos,_endPos);
		c_GScreen _t_screen=c_GShell.m_GetCurrent(this.m_shell);
		String _t_logoRef=bb_empty.g_emptyString;
		String _t_clubName=bb_empty.g_emptyString;
		String _t_clubTextColour;
		String _t_clubCol;
		// With no player or no club, fixed colours are used and the club name stays empty. The
		// text colour chosen here also colours the date below.
		if(bb_gamestate.g_player==null || bb_gamestate.g_player.m_myclub==null){
			_t_clubCol="CC1618";
			_t_clubTextColour="FFFFFFFF";
		}else{
			_t_clubName=bb_gamestate.g_player.m_myclub.m_tla;
			_t_clubCol=bb_gamestate.g_player.m_myclub.m_colshirthome1;
			_t_clubTextColour=bb_gamestate.g_player.m_myclub.p_GetTextColour();
		}
		c_GGadget _t_headerGadg=null;
		if(_t_type.compareTo("BUILDER")==0){
			_t_headerGadg=c_GGadget.m_ManufactureDisposable(_t_screen,"M_SocialHeader_Construction:()","Root");
		}else{
			if(_t_type.compareTo("ASSISTANT")==0 || _t_type.compareTo("BOARD")==0 || _t_type.compareTo("FAN")==0 || _t_type.compareTo("PERSON")==0 || _t_type.compareTo("PLAYER")==0 || _t_type.compareTo("STAFF")==0 || _t_type.compareTo("PHYSIO")==0 || _t_type.compareTo("SCOUT")==0 || _t_type.compareTo("YOUTHCOACH")==0){
				// BOARD and FAN use character images 1 and 2. ASSISTANT, or a message sent by the
				// game's assistant, uses image 6. The other person types show a card for the
				// sender instead.
				if(_t_type.compareTo("BOARD")==0){
					_t_logoRef=c_Person_Character.m_GetImageRef(1);
				}else{
					if(_t_type.compareTo("FAN")==0){
						_t_logoRef=c_Person_Character.m_GetImageRef(2);
					}else{
						if(_t_type.compareTo("ASSISTANT")==0 || p_msg.personFrom==bb_gamestate.g_assistant){
							_t_logoRef=c_Person_Character.m_GetImageRef(6);
						}else{
							_t_person=p_msg.personFrom;
						}
					}
				}
				_t_headerGadg=c_GGadget.m_ManufactureDisposable(_t_screen,"M_SocialHeader_Club:("+_t_clubCol+","+c_TextLTR.m_LTR(_t_clubName)+")","Root");
				_t_headerGadg.p_CreateDisposableSubGadget("ClubName",0,0).p_SetElementColour(0,_t_clubTextColour);
				// Without a club, the badge gadget is hidden rather than generated.
				if(bb_gamestate.g_player==null || bb_gamestate.g_player.m_myclub==null){
					c_GGadget _t_gadg=_t_headerGadg.p_CreateDisposableSubGadget("HeaderBadge",0,0);
					_t_gadg.p_Hide();
				}else{
					c_BadgeController _t_bc=new c_BadgeController().m_BadgeController_new(this.m_shell,"HeaderBadge",_t_headerGadg);
					_t_bc.p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
				}
			}else{
				if(_t_type.compareTo("REPORTER")==0){
					_t_headerGadg=c_GGadget.m_ManufactureDisposable(_t_screen,"M_SocialHeader_News:()","Root");
				}
			}
		}
		if(_t_headerGadg!=null){
			// A fixed image takes precedence over the card. If neither is set, for example when
			// personFrom is null, the header shows no face.
			if(_t_logoRef.compareTo(bb_empty.g_emptyString)!=0){
				c_GGadget _t_gadg2=_t_headerGadg.p_CreateDisposableSubGadget("CharacterFace",0,0);
				_t_gadg2.p_SetElementImage(1,_t_logoRef);
				_t_gadg2.p_SetElementHidden(0,0);
			}else{
				if(_t_person!=null){
					c_GGadget _t_gadg2=_t_headerGadg.p_CreateDisposableSubGadget("CardFace",0,0);
					c_CardFace _t_card=(c_CardFace)_t_gadg2.p_GetElementDoodadByRef(1,"CardFaceDoodad");
					_t_card.m_slotId=this.m_id+String.valueOf(p_index);
					_t_card.p_SetSlotData(c_GameCards.get().setPerson(this.m_id+String.valueOf(p_index),_t_person,this.m_shell,false));
					_t_gadg2.p_SetElementHidden(0,0);
				}
			}
			c_GGadget _t_hook=p_gadg.p_CreateDisposableSubGadget("HeaderHook",0,0);
			_t_hook.p_AddLocalChild2(_t_headerGadg);
			// Name and description are set only when there is both a header and a sender.
			if(_t_from!=null){
				c_GGadget _t_gadg3=p_gadg.p_CreateDisposableSubGadget("Name",0,0);
				_t_gadg3.p_SetText(_t_from.p_GetName3(true,false));
				String _t_description=bb_empty.g_emptyString;
				// Person type 1 gives the player's position. Type 2 gives the coach text for staff
				// types 0 to 2, scout for 3 and physio for 4. Type 3 gives the character type
				// string. Anything else leaves the text empty, and then no Description gadget is
				// made.
				if(_t_from.p_GetPersonType()==1){
					c_Person_Player _t_player=bb_std_lang.as(c_Person_Player.class,_t_from);
					_t_description=_t_player.p_GetMyStringPosition(false,false,bb_class_locale.g_LLCODE_NONE);
				}else{
					if(_t_from.p_GetPersonType()==2){
						c_Person_Staff _t_staff=bb_std_lang.as(c_Person_Staff.class,_t_from);
						int _t_staffType=_t_staff.m_stafftype;
						if(_t_staffType==0 || _t_staffType==1 || _t_staffType==2){
							_t_description=bb_class_locale.g_LText("staff_Coach",false,bb_class_locale.g_LLCODE_NONE);
						}else{
							if(_t_staffType==3){
								_t_description=bb_class_locale.g_LText("staff_Scout",false,bb_class_locale.g_LLCODE_NONE);
							}else{
								if(_t_staffType==4){
									_t_description=bb_class_locale.g_LText("staff_Physio",false,bb_class_locale.g_LLCODE_NONE);
								}
							}
						}
					}else{
						if(_t_from.p_GetPersonType()==3){
							c_Person_Character _t_char=(c_Person_Character)_t_from;
							_t_description=_t_char.p_GetStringCharacterType();
						}
					}
				}
				if(_t_description.compareTo(bb_empty.g_emptyString)!=0){
					c_GGadget _t_gadg4=p_gadg.p_CreateDisposableSubGadget("Description",0,0);
					_t_gadg4.p_SetText(c_TLocale.m_ToUpper(_t_description,c_TPlayer.m_opLanguage));
				}
			}
		}
		// Subject, priority and date are set for every row that passed the type check, whether or
		// not a header was built.
		c_GGadget _t_gadg5=p_gadg.p_CreateDisposableSubGadget("Subject",0,0);
		_t_gadg5.p_SetText(p_msg.getSubject(false));
		p_gadg.p_Var("priority").p_Set18(p_msg.msgPriority);
		c_GGadget _t_gadgDate=p_gadg.p_CreateDisposableSubGadget("Date",0,0);
		_t_gadgDate.p_SetText(p_msg.getDateStamp());
		_t_gadgDate.p_SetElementColour(0,_t_clubTextColour);
		return p_SetUpMessageCommon(p_gadg,p_msg,p_index);
	}
	/**
	 * personFrom is read without a null check, so the message must have a sender. Type 1 senders
	 * get a card. Type 3 senders get their character image, plus a Fan, Press or Sponsor marker
	 * for character types 2, 3 and 5.
	 */
	public final c_GGadget p_SetUpTweet(c_GGadget p_gadg,c_Messages p_msg,int p_index){
		c_Person _t_person=null;
		String _t_name=p_msg.personFrom.p_GetName3(true,false);
		String _t_logoRef=bb_empty.g_emptyString;
		c_Person _t_from=p_msg.personFrom;
		int _t_personType=_t_from.p_GetPersonType();
		if(_t_personType==1){
			c_GGadget _t_gadg=p_gadg.p_CreateDisposableSubGadget("Player",0,0);
			_t_gadg.p_Show();
			_t_person=_t_from;
		}else{
			if(_t_personType==3){
				c_Person_Character _t_pc=(c_Person_Character)_t_from;
				_t_logoRef=_t_pc.p_GetImageRef();
				int _t_charType=_t_pc.m_chartype;
				if(_t_charType==2){
					c_GGadget _t_gadg2=p_gadg.p_CreateDisposableSubGadget("Fan",0,0);
					_t_gadg2.p_Show();
				}else{
					if(_t_charType==3){
						c_GGadget _t_gadg3=p_gadg.p_CreateDisposableSubGadget("Press",0,0);
						_t_gadg3.p_Show();
					}else{
						if(_t_charType==5){
							c_GGadget _t_gadg4=p_gadg.p_CreateDisposableSubGadget("Sponsor",0,0);
							c_GGadget _t_gadgLogo=_t_gadg4.p_CreateDisposableSubGadget("Logo",0,0);
							int _t_sponsorId=-1;
							// The sponsor id is the number between "$num" plus the separator and
							// the next separator. For example, "$num", separator, "7", separator
							// gives id 7, the name from the CSPONSORNAME_7 text and the image
							// Sponsor_7. If the prefix or the closing separator is missing, the id
							// stays -1 and the logo is hidden.
							String _t_prefix="$num"+bb_class_message.g_CMESSAGESTRING_SEPERATOR;
							int _t_startPos=p_msg.text.indexOf(_t_prefix,0);
							if(_t_startPos>=0){
								_t_startPos+=_t_prefix.length();
								int _t_endPos=p_msg.text.indexOf(bb_class_message.g_CMESSAGESTRING_SEPERATOR,_t_startPos);
								if(_t_endPos>=0){
									_t_sponsorId=bb_numberparser.g_TryStrToInt(c_TextLTR.m_LTR(bb_std_lang.slice(p_msg.text,_t_startPos,_t_endPos)));
								}
							}
							if(_t_sponsorId>=0){
								_t_name=bb_class_locale.g_LText("CSPONSORNAME_"+String.valueOf(_t_sponsorId),false,bb_class_locale.g_LLCODE_NONE);
								_t_gadgLogo.p_SetElementImage(0,"Sponsor_"+String.valueOf(_t_sponsorId));
								// Clearing the ref stops the character image from showing
								// alongside the sponsor logo.
								_t_logoRef=bb_empty.g_emptyString;
							}else{
								_t_gadgLogo.p_Hide();
							}
							_t_gadg4.p_Show();
						}
					}
				}
			}
		}
		// A card and a character image are never both shown; player senders take the card branch.
		if(_t_person!=null){
			c_GGadget _t_gadg5=p_gadg.p_CreateDisposableSubGadget("Card",0,0);
			c_CardFace _t_card=bb_std_lang.as(c_CardFace.class,_t_gadg5.p_GetElementDoodadByRef(0,"CardFace"));
			_t_card.p_SetSlotData(c_GameCards.get().setPerson(this.m_id+String.valueOf(p_index),_t_from,this.m_shell,false));
			_t_gadg5.p_SetElementHidden(0,0);
		}else{
			if(_t_logoRef.compareTo(bb_empty.g_emptyString)!=0){
				c_GGadget _t_gadg6=p_gadg.p_CreateDisposableSubGadget("CharacterFace",0,0);
				_t_gadg6.p_SetElementImage(1,_t_logoRef);
				_t_gadg6.p_SetElementHidden(0,0);
			}
		}
		c_GGadget _t_gadgName=p_gadg.p_CreateDisposableSubGadget("Name",0,0);
		_t_gadgName.p_SetText(_t_name);
		c_GGadget _t_gadgDate=p_gadg.p_CreateDisposableSubGadget("Date",0,0);
		_t_gadgDate.p_SetText(p_msg.getDateStamp());
		return p_SetUpMessageCommon(p_gadg,p_msg,p_index);
	}
	/**
	 * The old rows are shelved before CreateMessages, so each call replaces the rows rather than
	 * adding to them.
	 */
	public final int p_ShowMessages(c_ArrayList29 p_msgList){
		this.p_SetUp5();
		this.m_list.m_root.p_ShelveChildren();
		this.p_CreateMessages(p_msgList);
		// The VList doodad on element 0, when present, is updated only after the new rows exist.
		c_Doodad _t_dood=this.m_list.p_GetElementDoodadByRef(0,"VList");
		if(_t_dood!=null){
			_t_dood.p_Update4(this.m_list.m_root);
		}
		return 0;
	}
}
