/*
 * Builds a store panel that lists the cards a pack can yield, in a guaranteed section and a
 * possible section. setUp must run first, since it resolves the list gadget and the templates from
 * a shell. populate then clears the list and walks the pack's rules, sorting each outcome into a
 * guaranteed slot or a possible group. It spawns gadgets through addGuaranteedCards and
 * addPossibleCards, which both build their groups with addSlots. Slot ids come from the shared
 * counter field, and heights are recomputed at the end; after shelve, populate returns early until
 * setUp runs again.
 */
package uk.seltedor.nsfc;

class LayoutControllerStoreInfoContents implements c_TLayout{
	public final LayoutControllerStoreInfoContents init(){
		return this;
	}
	
	/**
	 * Resolved in setUp and cleared in shelve; populate treats null here as not set up, and both
	 * section roots are attached under it.
	 */
	c_GGadget listParent=null;
	c_GTemplate cardTemplate=null;
	c_GTemplate containerTemplate=null;
	c_GTemplate guaranteedGroupTemplate=null;
	c_GTemplate possibleGroupTemplate=null;
	
	/**
	 * Each section root is cloned lazily on its section's first group and reset to null by
	 * populate and shelve, so the next build clones a fresh one.
	 */
	c_GGadget guaranteedSpawnedRoot=null;
	c_GGadget possibleSpawnedRoot=null;
	
	/**
	 * Running index that populate resets to 0; it supplies both the slot numbers populate passes
	 * in and the numeric suffix of every slot id built in createSlotData.
	 */
	int counter=0;
	String slotPrefix=bb_empty.g_emptyString;
	String shell=bb_empty.g_emptyString;
	
	/**
	 * The first call clones the container, gives it the localized guaranteed heading and attaches
	 * it to listParent. Every call then adds one group from guaranteedGroupTemplate inside the
	 * root's "Container" sub-gadget; populate calls this at most once.
	 */
	public final void addGuaranteedCards(CardSlotDataArrayList slots){
		if(guaranteedSpawnedRoot==null){
			guaranteedSpawnedRoot=containerTemplate.p_CloneDurable();
			
			c_GGadget tToSet=guaranteedSpawnedRoot.p_CreateDisposableSubGadget("Title",0,0);
			tToSet.p_SetText(bb_class_locale.g_LText("LOOT_CONTENTS_3_HEADING_1_GUARANTEED",false,bb_class_locale.g_LLCODE_NONE));
		
			
			listParent.p_AddLocalChild2(guaranteedSpawnedRoot);
		}
		addSlots(slots,guaranteedSpawnedRoot.p_CreateDisposableSubGadget("Container",0,0),guaranteedGroupTemplate);
		
	}
	
	/**
	 * Uses the same lazy-root pattern, but the possible section can receive several groups
	 * (player, energy, management, coaching, staff). Each group is titled with pickLabel.
	 */
	public final void addPossibleCards(String pickLabel,CardSlotDataArrayList slots){
		if(possibleSpawnedRoot==null){
			possibleSpawnedRoot=containerTemplate.p_CloneDurable();
			
			c_GGadget tToSet=possibleSpawnedRoot.p_CreateDisposableSubGadget("Title",0,0);
			tToSet.p_SetText(bb_class_locale.g_LText("LOOT_CONTENTS_3_HEADING_1_POSSIBLE",false,bb_class_locale.g_LLCODE_NONE));
			
			listParent.p_AddLocalChild2(possibleSpawnedRoot);
		}
		c_GGadget gGrp=addSlots(slots,possibleSpawnedRoot.p_CreateDisposableSubGadget("Container",0,0),possibleGroupTemplate);
		c_GGadget tToSet=gGrp.p_CreateDisposableSubGadget("Title",0,0);
		tToSet.p_SetText(pickLabel);
		
		
	}
	
	/**
	 * Wraps each slot's card in a cardTemplate clone under the group's "CardHook", lays them out
	 * with the grid list and sizes hook and group to fit. The group is added to r and returned so
	 * the caller can title it.
	 */
	public final c_GGadget addSlots(CardSlotDataArrayList slots,c_GGadget r,c_GTemplate template){
		c_GGadget g=template.p_CloneDisposable();
		
		
		c_GGadget target=g.p_CreateDisposableSubGadget("CardHook",0,0);
		
		c_CardInstantiator i=new c_CardInstantiator().m_CardInstantiator_new();
		
		c_GGadget last=null;
		
		for(int i2=0;i2<slots.size();++i2){
			c_CardSlotData s=slots.get(i2);
			
			c_GGadget clone=cardTemplate.p_CloneDisposable();
			
			clone.p_AddLocalChild2(i.p_GetStoreInfoCard(s,false));
			
			// Only non-null slots get their click message parameter set to the slot's filter.
			if(s!=null){
				c_Message mm=bb_std_lang.as(c_Message.class,clone.p_GetElementDoodadByRef(0,"ClickMessage"));
				mm.p_SetParam(s.p_GetFilter());			
			}
			
			target.p_AddLocalChild2(clone);
			
			last=clone;			
		}
		
		// The grid list must lay out the cards before the last card's Y is read below, since that
		// update produces the positions.
		c_GridList l=bb_std_lang.as(c_GridList.class,target.p_GetElementDoodadByRef(0,"GridList"));
		l.p_Update4(target.m_root);
		
		float closeY=0;
		// With no slots, closeY stays 0 and the group keeps its template height. If the last card
		// sits at Y 120 with height 80, the hook becomes 200 tall and the group grows by 200.
		if(last!=null)closeY=last.p_Y()+last.p_H();
		
		target.p_SetElementHeight(0,closeY);
		g.p_SetElementHeight(0,g.p_H()+closeY);
		
		
		r.p_AddLocalChild2(g);
		return g;
	}
	
	/**
	 * Post-order walk of the energy map's tree (left, right, then node), so the output is not in
	 * key order and populate sorts it afterwards. Each key becomes a type-105 manager card
	 * carrying that value, and the node's value (the counter when the value was first seen)
	 * becomes its slot number. n must be non-null.
	 */
	public final void convertPossibleNRGBoostToSlots(c_Node78 n,CardSlotDataArrayList to){
		if(n.m_left!=null)convertPossibleNRGBoostToSlots(n.m_left,to);
		if(n.m_right!=null)convertPossibleNRGBoostToSlots(n.m_right,to);
		
		c_Card c=new c_ManagerCard().m_ManagerCard_new(105,n.p_Key(),0);
		
		c_CardSlotData slot=createSlotData(c,n.p_Value(),true);
		to.add(slot);
	}
	
	
	/**
	 * Generates a player whose skills match the average for the given rating, then forces position
	 * and side; -1 is passed for both when no position is fixed.
	 */
	public final c_CardSlotData createPlayerSlotData(int rating,int slot,boolean increaseCounter,int forcePos,int forceSide){
		c_Person_Player p=new c_Person_Player().m_Person_Player_new();
		
		p.p_GenerateSkillsAndFitness(c_AppropriateLevel.m_CrateRatingToAvgSkillValue(rating),true);
		p.m_position=forcePos;
		p.m_side=forceSide;
		
		c_Card c=new c_PlayerCard().m_PlayerCard_new(p);
		return createSlotData(c,slot,increaseCounter);
	}
	
	public final c_CardSlotData createSlotData(c_Card c,int slot,boolean increaseCounter){
		// The id is slotPrefix followed by counter, so prefix "S" with counter 3 gives "S3", while
		// slot only becomes the second string.
		c_CardSlotData slotData=new c_CardSlotData().m_CardSlotData_new(slotPrefix+String.valueOf(counter),String.valueOf(slot),c);
		slotData.p_SetShell(shell);
		// populate's rule loop passes false because it advances counter itself after every card
		// draw. The expansions after that loop pass true so entries sharing one slot number still
		// get distinct ids.
		if(increaseCounter)++counter;
		return slotData;
	}
	
	
	
	
	public final void hitGadget(String targetRef,String msg){
		//n/a
	}
	
	/**
	 * Rebuilds the whole panel from the pack data.
	 */
	public final void populate(c_CardPackData cpd){
		if(listParent==null)return;
		
		// Old content is shelved and the roots are cleared so the add methods clone new sections.
		listParent.m_root.p_ShelveChildren();
		guaranteedSpawnedRoot=null;
		possibleSpawnedRoot=null;
		
		CardSlotDataArrayList guaranteedSlots=new CardSlotDataArrayList().init();
		
		// Both maps go from rating or energy value to the counter value when that key was first
		// seen; the Contains2 checks keep the first.
		IntMap14 possiblePlayerRatings=new IntMap14().m_IntMap_new();
		IntMap14 possibleNrgValues=new IntMap14().m_IntMap_new();
		
		
		CardSlotDataArrayList possibleManager=new CardSlotDataArrayList().init();
		CardSlotDataArrayList possibleCoaching=new CardSlotDataArrayList().init();
		CardSlotDataArrayList possibleStaffBoost=new CardSlotDataArrayList().init();
		
		
		// -1 means no category-pack rule of that kind has been seen; otherwise it holds the first
		// counter value seen for it.
		int pathSpecificCounter=-1;
		int pathSpecificCounterM=-1;
		int staffCounter=-1;
		
		int possiblePlayerCount=0;
		int possibleNrgCount=0;
		
		int possibleManagerCount=0;
		int possibleCoachingCount=0;
		int possibleStaffCount=0;
		
		counter=0;
		
		// Each rule runs once per card it grants, and every iteration advances counter once at the
		// end. A failed cast breaks out before that increment, so the remaining draws of that rule
		// take no counter positions.
		for(int id=0;id<cpd.m_ruleCount;++id){
			c_PackRule r=cpd.m_rules[id];
			
			if(r==null)continue;
			
			int cat=r.p_GetType();
			int limit=r.p_GetCardCount();
			for(int id2=0;id2<limit;++id2){
				if(cat==0){
					c_NrgPackRule nrg=bb_std_lang.as(c_NrgPackRule.class,r);
					if(nrg==null)break;
					
					int[] nrgValues=nrg.p_GetPossibleEnergyValues();
					int valuesLength=bb_std_lang.length(nrgValues);
					// A single energy value is guaranteed; several values are each recorded as
					// possible, and possibleNrgCount counts the draws. An empty array records
					// nothing, though counter still advances.
					if(valuesLength==1){
						c_Card c=new c_ManagerCard().m_ManagerCard_new(105,nrgValues[0],0);
						c_CardSlotData slot=createSlotData(c,counter,false);
						
						guaranteedSlots.add(slot);
					}else if(valuesLength>1){
						for(int i=0;i<valuesLength;++i){
							int theKey=(int)(float)(nrgValues[i]);
							if(!possibleNrgValues.p_Contains2(theKey)){
								possibleNrgValues.p_Set13(theKey,counter);
							}
						}
						
						++possibleNrgCount;
					}
					
				}else if(cat==1){
					PlayerPackRule plyr=bb_std_lang.as(PlayerPackRule.class,r);
					if(plyr==null)break;
					
					//First lets see if a guaranteed level is present.
					float[] pickerValues=plyr.getRealChances();
					int possibleRatingValuesCount=bb_std_lang.length(pickerValues);
					boolean foundGuaranteed=false;
					
					// The index into the chances is the rating: a chance of exactly 100 makes that
					// rating guaranteed and stops the scan. So chances {0,40,60} record ratings 1
					// and 2 as possible, while {30,100,50} records rating 0 and then guarantees a
					// rating-1 player.
					for(int i=0;i<possibleRatingValuesCount;++i){
						float v=pickerValues[i];
						if(v==100){
							
							PPPChance c=plyr.posPicker.getPPPChance();
							
							int pos=-1;
							
							int side=-1;
							
							// The position comes from the chance data when it is non-negative; the
							// side comes from the first side chance equal to 100, otherwise both
							// stay -1.
							if(c.m_pos>=0){
								pos=c.m_pos;
								int possibleChancesCount=bb_std_lang.length(c.m_chances);
								
								for(int i2=0;i2<possibleChancesCount;++i2){
									if(c.m_chances[i2]==100){
										side=plyr.posPicker.indexToSide(i2);
										break;
									}
								}
							}
							c_CardSlotData slot=createPlayerSlotData(i,counter,false,pos,side);
							guaranteedSlots.add(slot);
							
							foundGuaranteed=true;
							break;
						}else if(v>0){
							
							if(!possiblePlayerRatings.p_Contains2(i)){
								possiblePlayerRatings.p_Set13(i,counter);
							}
						}
					}
					
					// Counts draws without a guaranteed rating; this number goes into the player
					// heading.
					if(!foundGuaranteed)++possiblePlayerCount;
					
				}else if(cat==2){
					c_CardPackRule c=bb_std_lang.as(c_CardPackRule.class,r);
					if(c==null)break;
					
					// A fixed card becomes a guaranteed slot of the rule's card type; categories
					// other than coaching, manager and staff add nothing but still use a counter
					// position.
					int specificCat=c_InfoGenerator.m_GetPackCategory(r);
					if(specificCat==c_CategoryPackRule.m_CatCoaching){
						c_Card cc=new c_CoachingCard().m_CoachingCard_new(c.m_card.m_cardType,0,0,0,0,c.m_card.m_extraGoalie==1);
						c_CardSlotData slot=createSlotData(cc,counter,false);
						guaranteedSlots.add(slot);
						
					}else if(specificCat==c_CategoryPackRule.m_CatManager){
						c_Card mm=new c_ManagerCard().m_ManagerCard_new(c.m_card.m_cardType,0,0);
						c_CardSlotData slot=createSlotData(mm,counter,false);
						guaranteedSlots.add(slot);
						
					}else if(specificCat==c_CategoryPackRule.m_CatStaff){
						c_Card ss=new StaffBoostCard().m_StaffBoostCard_new(c.m_card.m_cardType,0,0);
						c_CardSlotData slot=createSlotData(ss,counter,false);
						guaranteedSlots.add(slot);
					
					}
					
					
					
					
				}else if(cat==3){//Catpack
					// Category packs only record their first counter value and a draw count; the
					// concrete card sets are listed after the loop.
					int specificCatA=c_InfoGenerator.m_GetPackCategory(r);
					if(specificCatA==c_CategoryPackRule.m_CatCoaching){
						if(pathSpecificCounter<0)pathSpecificCounter=counter;
						++possibleCoachingCount;
					}else if(specificCatA==c_CategoryPackRule.m_CatManager){
						if(pathSpecificCounterM<0)pathSpecificCounterM=counter;
						++possibleManagerCount;
					}else if(specificCatA==c_CategoryPackRule.m_CatStaff){
						if(staffCounter<0)staffCounter=counter;
						++possibleStaffCount;
					}
				}
				++counter;
			}
		}
		
		
		// Expands into manager card types 100 to 104, all sharing slot number pathSpecificCounterM
		// but with ids made unique by advancing counter.
		if(pathSpecificCounterM>=0){
			possibleManager.clear();
			
			
			possibleManager.add(createSlotData(new c_ManagerCard().m_ManagerCard_new(100,0,0),pathSpecificCounterM,true));
			possibleManager.add(createSlotData(new c_ManagerCard().m_ManagerCard_new(101,0,0),pathSpecificCounterM,true));
			possibleManager.add(createSlotData(new c_ManagerCard().m_ManagerCard_new(102,0,0),pathSpecificCounterM,true));
			possibleManager.add(createSlotData(new c_ManagerCard().m_ManagerCard_new(103,0,0),pathSpecificCounterM,true));
			possibleManager.add(createSlotData(new c_ManagerCard().m_ManagerCard_new(104,0,0),pathSpecificCounterM,true));
			
		}
		
		
		// Coaching expands into types 0 to 4 and 10 with the last constructor flag false, then 0
		// to 2 with it true; that flag is the argument the fixed-card case fills from
		// m_extraGoalie.
		if(pathSpecificCounter>=0){
			possibleCoaching.clear();
			
			possibleCoaching.add(createSlotData(new c_CoachingCard().m_CoachingCard_new(0,0,0,0,0,false),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new c_CoachingCard().m_CoachingCard_new(1,0,0,0,0,false),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new c_CoachingCard().m_CoachingCard_new(2,0,0,0,0,false),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new c_CoachingCard().m_CoachingCard_new(3,0,0,0,0,false),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new c_CoachingCard().m_CoachingCard_new(4,0,0,0,0,false),pathSpecificCounter,true));
			
			possibleCoaching.add(createSlotData(new c_CoachingCard().m_CoachingCard_new(10,0,0,0,0,false),pathSpecificCounter,true));
			
			
			possibleCoaching.add(createSlotData(new c_CoachingCard().m_CoachingCard_new(0,0,0,0,0,true),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new c_CoachingCard().m_CoachingCard_new(1,0,0,0,0,true),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new c_CoachingCard().m_CoachingCard_new(2,0,0,0,0,true),pathSpecificCounter,true));
			
		}
		
		
		
		if(staffCounter>=0){
			possibleStaffBoost.clear();
			
			possibleStaffBoost.add(createSlotData(new StaffBoostCard().m_StaffBoostCard_new(0,0,0),staffCounter,true));
			possibleStaffBoost.add(createSlotData(new StaffBoostCard().m_StaffBoostCard_new(1,0,0),staffCounter,true));
			possibleStaffBoost.add(createSlotData(new StaffBoostCard().m_StaffBoostCard_new(2,0,0),staffCounter,true));
			possibleStaffBoost.add(createSlotData(new StaffBoostCard().m_StaffBoostCard_new(3,0,0),staffCounter,true));
			possibleStaffBoost.add(createSlotData(new StaffBoostCard().m_StaffBoostCard_new(4,0,0),staffCounter,true));
		}
		
		
		// The call order here fixes the display order: guaranteed first, then player, energy,
		// management, coaching and staff groups.
		if(guaranteedSlots.size()>0)addGuaranteedCards(guaranteedSlots);
		
		if(possiblePlayerRatings.p_Count()>0){
			CardSlotDataArrayList possiblePlayer=new CardSlotDataArrayList().init();
			
			// Only ratings 0 to 4 are looked up, in ascending order, so the player group lists
			// them from low to high.
			tryPossiblePlayerRatingToSlot(0,possiblePlayerRatings,possiblePlayer);
			tryPossiblePlayerRatingToSlot(1,possiblePlayerRatings,possiblePlayer);
			tryPossiblePlayerRatingToSlot(2,possiblePlayerRatings,possiblePlayer);
			tryPossiblePlayerRatingToSlot(3,possiblePlayerRatings,possiblePlayer);
			tryPossiblePlayerRatingToSlot(4,possiblePlayerRatings,possiblePlayer);
			
			
			// The heading is localized text for the count, with "$num" replaced by the count
			// itself.
			addPossibleCards(bb_std_lang.replace(c_InfoGenerator.m_LTextNumb("LOOT_CONTENTS_3_HEADING_2_PLAYER",possiblePlayerCount),"$num",c_TextLTR.m_LTR2(possiblePlayerCount)),possiblePlayer);
		}
		
		if(possibleNrgValues.p_Count()>0){
			CardSlotDataArrayList possibleNrg=new CardSlotDataArrayList().init();
			
			convertPossibleNRGBoostToSlots(possibleNrgValues.m_root,possibleNrg);
			// The sort key is a static field on c_Card, so it must be set just before sorting.
			c_Card.m_sortby=33;
			possibleNrg.sort(false,null);
			
			addPossibleCards(bb_std_lang.replace(c_InfoGenerator.m_LTextNumb("LOOT_CONTENTS_3_HEADING_2_NRG",possibleNrgCount),"$num",String.valueOf(possibleNrgCount)),possibleNrg);
		}
		
		if(possibleManager.size()>0){
			addPossibleCards(bb_std_lang.replace(c_InfoGenerator.m_LTextNumb("LOOT_CONTENTS_3_HEADING_2_MANAGEMENT",possibleManagerCount),"$num",c_TextLTR.m_LTR2(possibleManagerCount)),possibleManager);
		}
		
		
		if(possibleCoaching.size()>0){
			addPossibleCards(bb_std_lang.replace(c_InfoGenerator.m_LTextNumb("LOOT_CONTENTS_3_HEADING_2_COACHING",possibleCoachingCount),"$num",c_TextLTR.m_LTR2(possibleCoachingCount)),possibleCoaching);
		}
		
		if(possibleStaffBoost.size()>0){
			addPossibleCards(bb_std_lang.replace(c_InfoGenerator.m_LTextNumb("LOOT_CONTENTS_3_HEADING_2_STAFFBOOST",possibleStaffCount),"$num",c_TextLTR.m_LTR2(possibleStaffCount)),possibleStaffBoost);
		}
	
		// Heights can only be measured after every group has been added.
		updateContentsListHeight();
	}
	
	
	/**
	 * Must precede populate; every gadget and template is looked up by name inside the named
	 * shell.
	 */
	public final void setUp(String shellName,String slotName){
		shell=shellName;
		slotPrefix=slotName;
		
		listParent=c_GGadget.m_CreateDurable2(shellName,"ContentsList",0,0);
		
		cardTemplate=c_GTemplate.createDurable2(shell,"ContentsCard",0,0);
		containerTemplate=c_GTemplate.createDurable2(shell,"ContentsContainer",0,0);
		guaranteedGroupTemplate=c_GTemplate.createDurable2(shell,"ContentsGuaranteedGroup",0,0);
		possibleGroupTemplate=c_GTemplate.createDurable2(shell,"ContentsPossibleGroup",0,0);
	}
	
	/**
	 * Drops every reference; populate then returns at once until setUp runs again.
	 */
	public final void shelve(){
		listParent=null;
		cardTemplate=null;
		containerTemplate=null;
		guaranteedGroupTemplate=null;
		possibleGroupTemplate=null;
		
		guaranteedSpawnedRoot=null;
		possibleSpawnedRoot=null;
	}
	
	
	/**
	 * Adds a player slot only if the rating was recorded, using the counter value stored for it as
	 * the slot number.
	 */
	public final void tryPossiblePlayerRatingToSlot(int rating,IntMap14 from,CardSlotDataArrayList to){
		if(from.p_Contains2(rating)){
			int slot=from.p_Get6(rating);
			c_CardSlotData s=createPlayerSlotData(rating,slot,true,-1,-1);
			
			to.add(s);
		}
	}
	
	
	
	
	/**
	 * Lays out the section's "Container" list, then grows the section by the bottom edge of its
	 * last child. For a last child at Y 300 with height 150, the section grows by 450. It assumes
	 * the container holds at least one child, which holds when populate has created the root.
	 */
	public final void updateContentsGadgHeight(c_GGadget g){
		if(g==null)return;
		
		c_GGadget c=g.p_CreateDisposableSubGadget("Container",0,0);
		c_VerticalList list=bb_std_lang.as(c_VerticalList.class,c.p_GetElementDoodadByRef(0,"VerticalList"));
		list.p_Update4(c.m_root);
		
		c_Gel t=c.p_GetChild(c.m_root.p_ChildCount()-1);
		g.p_SetElementHeight(0,g.p_H()+t.m_trans.m_y+t.p_Height());
		
	}
	
	public final void updateContentsListHeight(){
		updateContentsGadgHeight(guaranteedSpawnedRoot);
		
		updateContentsGadgHeight(possibleSpawnedRoot);
		
		
		// The outer list is refreshed last because its positions depend on the section heights set
		// just above; listParent must be non-null.
		listParent.p_GetElementDoodadByRef(0,"VerticalList").p_Update4(listParent.m_root);
	}
	
	
}
