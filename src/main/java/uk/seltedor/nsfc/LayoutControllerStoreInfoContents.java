package uk.seltedor.nsfc;

class LayoutControllerStoreInfoContents implements TLayout{
	public final LayoutControllerStoreInfoContents init(){
		return this;
	}
	
	GGadget listParent=null;
	GTemplate cardTemplate=null;
	GTemplate containerTemplate=null;
	GTemplate guaranteedGroupTemplate=null;
	GTemplate possibleGroupTemplate=null;
	
	GGadget guaranteedSpawnedRoot=null;
	GGadget possibleSpawnedRoot=null;
	
	int counter=0;
	String slotPrefix=bb_empty.g_emptyString;
	String shell=bb_empty.g_emptyString;
	
	public final void addGuaranteedCards(CardSlotDataArrayList slots){
		// The section root and its heading are spawned once and reused, so later calls add further
		// groups under the same heading.
		if(guaranteedSpawnedRoot==null){
			guaranteedSpawnedRoot=containerTemplate.cloneDurable();
			
			GGadget tToSet=guaranteedSpawnedRoot.createDisposableSubGadget("Title",0,0);
			tToSet.setText(bb_class_locale.g_LText("LOOT_CONTENTS_3_HEADING_1_GUARANTEED",false,bb_class_locale.g_LLCODE_NONE));
		
			
			listParent.addLocalChild(guaranteedSpawnedRoot);
		}
		addSlots(slots,guaranteedSpawnedRoot.createDisposableSubGadget("Container",0,0),guaranteedGroupTemplate);
		
	}
	
	public final void addPossibleCards(String pickLabel,CardSlotDataArrayList slots){
		if(possibleSpawnedRoot==null){
			possibleSpawnedRoot=containerTemplate.cloneDurable();
			
			GGadget tToSet=possibleSpawnedRoot.createDisposableSubGadget("Title",0,0);
			tToSet.setText(bb_class_locale.g_LText("LOOT_CONTENTS_3_HEADING_1_POSSIBLE",false,bb_class_locale.g_LLCODE_NONE));
			
			listParent.addLocalChild(possibleSpawnedRoot);
		}
		GGadget gGrp=addSlots(slots,possibleSpawnedRoot.createDisposableSubGadget("Container",0,0),possibleGroupTemplate);
		GGadget tToSet=gGrp.createDisposableSubGadget("Title",0,0);
		tToSet.setText(pickLabel);
		
		
	}
	
	public final GGadget addSlots(CardSlotDataArrayList slots,GGadget r,GTemplate template){
		GGadget g=template.cloneDisposable();
		
		
		GGadget target=g.createDisposableSubGadget("CardHook",0,0);
		
		CardInstantiator i=new CardInstantiator().init();
		
		GGadget last=null;
		
		for(int i2=0;i2<slots.size();++i2){
			CardSlotData s=slots.get(i2);
			
			GGadget clone=cardTemplate.cloneDisposable();
			
			clone.addLocalChild(i.getStoreInfoCard(s,false));
			
			// A null slot still gets a card gadget, but its click message gets no filter.
			if(s!=null){
				Message mm=bb_std_lang.as(Message.class,clone.getElementDoodadByRef(0,"ClickMessage"));
				mm.setParam(s.getFilter());			
			}
			
			target.addLocalChild(clone);
			
			last=clone;			
		}
		
		// The grid must lay out the cards before last.y() is read.
		GridList l=bb_std_lang.as(GridList.class,target.getElementDoodadByRef(0,"GridList"));
		l.update(target.root);
		
		float closeY=0;
		// closeY is the bottom of the last card. With y 120 and h 80 the hook becomes 200 high and
		// the group grows by 200; with no slots it stays 0.
		if(last!=null)closeY=last.y()+last.h();
		
		target.setElementHeight(0,closeY);
		g.setElementHeight(0,g.h()+closeY);
		
		
		r.addLocalChild(g);
		return g;
	}
	
	/**
	 * Children are visited before the node, so the list comes out unordered; populate sorts it
	 * afterwards. Recursion depth equals the tree height.
	 */
	public final void convertPossibleNRGBoostToSlots(IntIntMapNode n,CardSlotDataArrayList to){
		if(n.left!=null)convertPossibleNRGBoostToSlots(n.left,to);
		if(n.right!=null)convertPossibleNRGBoostToSlots(n.right,to);
		
		Card c=new ManagerCard().init(105,n.key(),0);
		
		CardSlotData slot=createSlotData(c,n.value(),true);
		to.add(slot);
	}
	
	
	public final CardSlotData createPlayerSlotData(int rating,int slot,boolean increaseCounter,int forcePos,int forceSide){
		PersonPlayer p=new PersonPlayer().init();
		
		p.generateSkillsAndFitness(AppropriateLevel.crateRatingToAvgSkillValue(rating),true);
		p.position=forcePos;
		p.side=forceSide;
		
		Card c=new PlayerCard().init(p);
		return createSlotData(c,slot,increaseCounter);
	}
	
	public final CardSlotData createSlotData(Card c,int slot,boolean increaseCounter){
		// The id comes from slotPrefix and counter; the slot argument only sets the second field.
		// With prefix "S", counter 4 and slot 2 this gives "S4" and "2".
		CardSlotData slotData=new CardSlotData().init(slotPrefix+String.valueOf(counter),String.valueOf(slot),c);
		slotData.setShell(shell);
		if(increaseCounter)++counter;
		return slotData;
	}
	
	
	
	
	/**
	 * Required by TLayout; this layout ignores hits.
	 */
	public final void hitGadget(String targetRef,String msg){
		//n/a
	}
	
	/**
	 * Clears the old list and resets counter, so every call rebuilds from an empty view. Does
	 * nothing until setUp() has run, or after shelve().
	 */
	public final void populate(CardPackData cpd){
		if(listParent==null)return;
		
		listParent.root.shelveChildren();
		
		CardSlotDataArrayList guaranteedSlots=new CardSlotDataArrayList().init();
		
		IntIntMap possiblePlayerRatings=new IntIntMap().init();
		IntIntMap possibleNrgValues=new IntIntMap().init();
		
		
		CardSlotDataArrayList possibleManager=new CardSlotDataArrayList().init();
		CardSlotDataArrayList possibleCoaching=new CardSlotDataArrayList().init();
		CardSlotDataArrayList possibleStaffBoost=new CardSlotDataArrayList().init();
		
		
		int pathSpecificCounter=-1;
		int pathSpecificCounterM=-1;
		int staffCounter=-1;
		
		int possiblePlayerCount=0;
		int possibleNrgCount=0;
		
		int possibleManagerCount=0;
		int possibleCoachingCount=0;
		int possibleStaffCount=0;
		
		counter=0;
		
		// counter counts every card of every rule, which makes it the card index a slot points
		// back to. Guaranteed slots are made with increaseCounter false so only the ++counter at
		// the end of each card step moves it.
		for(int id=0;id<cpd.ruleCount;++id){
			PackRule r=cpd.rules[id];
			
			if(r==null)continue;
			
			int cat=r.getType();
			int limit=r.getCardCount();
			for(int id2=0;id2<limit;++id2){
				if(cat==0){
					NrgPackRule nrg=bb_std_lang.as(NrgPackRule.class,r);
					if(nrg==null)break;
					
					int[] nrgValues=nrg.getPossibleEnergyValues();
					int valuesLength=bb_std_lang.length(nrgValues);
					// One value means a guaranteed card; an empty array adds nothing and is not
					// counted.
					if(valuesLength==1){
						Card c=new ManagerCard().init(105,nrgValues[0],0);
						CardSlotData slot=createSlotData(c,counter,false);
						
						guaranteedSlots.add(slot);
					}else if(valuesLength>1){
						for(int i=0;i<valuesLength;++i){
							// The round trip through float leaves ints up to 16777216 unchanged.
							int theKey=(int)(float)(nrgValues[i]);
							// Only the first card index for a value is kept, so a value offered by
							// several cards is listed once.
							if(!possibleNrgValues.contains(theKey)){
								possibleNrgValues.set(theKey,counter);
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
					
					for(int i=0;i<possibleRatingValuesCount;++i){
						float v=pickerValues[i];
						// A chance of exactly 100 makes the rating guaranteed and ends the scan of
						// this rule's chances. Any other positive chance makes it a possible
						// rating, keyed by its index in the chances array.
						if(v==100){
							
							PPPChance c=plyr.posPicker.getPPPChance();
							
							int pos=-1;
							
							int side=-1;
							
							// pos and side stay -1 unless the picker has a fixed position; side is
							// set only where a side chance is exactly 100.
							if(c.pos>=0){
								pos=c.pos;
								int possibleChancesCount=bb_std_lang.length(c.chances);
								
								for(int i2=0;i2<possibleChancesCount;++i2){
									if(c.chances[i2]==100){
										side=plyr.posPicker.indexToSide(i2);
										break;
									}
								}
							}
							CardSlotData slot=createPlayerSlotData(i,counter,false,pos,side);
							guaranteedSlots.add(slot);
							
							foundGuaranteed=true;
							break;
						}else if(v>0){
							
							if(!possiblePlayerRatings.contains(i)){
								possiblePlayerRatings.set(i,counter);
							}
						}
					}
					
					if(!foundGuaranteed)++possiblePlayerCount;
					
				}else if(cat==2){
					CardPackRule c=bb_std_lang.as(CardPackRule.class,r);
					if(c==null)break;
					
					// Categories other than coaching, manager or staff add no slot.
					int specificCat=InfoGenerator.getPackCategory(r);
					if(specificCat==CategoryPackRule.catCoaching){
						Card cc=new CoachingCard().init(c.card.cardType,0,0,0,0,c.card.extraGoalie==1);
						CardSlotData slot=createSlotData(cc,counter,false);
						guaranteedSlots.add(slot);
						
					}else if(specificCat==CategoryPackRule.catManager){
						Card mm=new ManagerCard().init(c.card.cardType,0,0);
						CardSlotData slot=createSlotData(mm,counter,false);
						guaranteedSlots.add(slot);
						
					}else if(specificCat==CategoryPackRule.catStaff){
						Card ss=new StaffBoostCard().init(c.card.cardType,0,0);
						CardSlotData slot=createSlotData(ss,counter,false);
						guaranteedSlots.add(slot);
					
					}
					
					
					
					
				}else if(cat==3){//Catpack
					int specificCatA=InfoGenerator.getPackCategory(r);
					if(specificCatA==CategoryPackRule.catCoaching){
						// Only the first card index of each category is kept, but every card adds
						// to the count shown in the heading.
						if(pathSpecificCounter<0)pathSpecificCounter=counter;
						++possibleCoachingCount;
					}else if(specificCatA==CategoryPackRule.catManager){
						if(pathSpecificCounterM<0)pathSpecificCounterM=counter;
						++possibleManagerCount;
					}else if(specificCatA==CategoryPackRule.catStaff){
						if(staffCounter<0)staffCounter=counter;
						++possibleStaffCount;
					}
				}
				++counter;
			}
		}
		
		
		// From here slots are made with increaseCounter true, so their ids carry on after the rule
		// cards and stay distinct. With 3 rule cards, the five manager slots get ids slotPrefix+3
		// to slotPrefix+7, all pointing at slot pathSpecificCounterM.
		if(pathSpecificCounterM>=0){
			possibleManager.clear();
			
			
			possibleManager.add(createSlotData(new ManagerCard().init(100,0,0),pathSpecificCounterM,true));
			possibleManager.add(createSlotData(new ManagerCard().init(101,0,0),pathSpecificCounterM,true));
			possibleManager.add(createSlotData(new ManagerCard().init(102,0,0),pathSpecificCounterM,true));
			possibleManager.add(createSlotData(new ManagerCard().init(103,0,0),pathSpecificCounterM,true));
			possibleManager.add(createSlotData(new ManagerCard().init(104,0,0),pathSpecificCounterM,true));
			
		}
		
		
		if(pathSpecificCounter>=0){
			possibleCoaching.clear();
			
			possibleCoaching.add(createSlotData(new CoachingCard().init(0,0,0,0,0,false),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new CoachingCard().init(1,0,0,0,0,false),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new CoachingCard().init(2,0,0,0,0,false),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new CoachingCard().init(3,0,0,0,0,false),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new CoachingCard().init(4,0,0,0,0,false),pathSpecificCounter,true));
			
			possibleCoaching.add(createSlotData(new CoachingCard().init(10,0,0,0,0,false),pathSpecificCounter,true));
			
			
			possibleCoaching.add(createSlotData(new CoachingCard().init(0,0,0,0,0,true),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new CoachingCard().init(1,0,0,0,0,true),pathSpecificCounter,true));
			possibleCoaching.add(createSlotData(new CoachingCard().init(2,0,0,0,0,true),pathSpecificCounter,true));
			
		}
		
		
		
		if(staffCounter>=0){
			possibleStaffBoost.clear();
			
			possibleStaffBoost.add(createSlotData(new StaffBoostCard().init(0,0,0),staffCounter,true));
			possibleStaffBoost.add(createSlotData(new StaffBoostCard().init(1,0,0),staffCounter,true));
			possibleStaffBoost.add(createSlotData(new StaffBoostCard().init(2,0,0),staffCounter,true));
			possibleStaffBoost.add(createSlotData(new StaffBoostCard().init(3,0,0),staffCounter,true));
			possibleStaffBoost.add(createSlotData(new StaffBoostCard().init(4,0,0),staffCounter,true));
		}
		
		
		if(guaranteedSlots.size()>0)addGuaranteedCards(guaranteedSlots);
		
		if(possiblePlayerRatings.count()>0){
			CardSlotDataArrayList possiblePlayer=new CardSlotDataArrayList().init();
			
			// Ratings 0 to 4 are tried in ascending order, so possible players are listed by
			// rating; other keys in the map are never shown.
			tryPossiblePlayerRatingToSlot(0,possiblePlayerRatings,possiblePlayer);
			tryPossiblePlayerRatingToSlot(1,possiblePlayerRatings,possiblePlayer);
			tryPossiblePlayerRatingToSlot(2,possiblePlayerRatings,possiblePlayer);
			tryPossiblePlayerRatingToSlot(3,possiblePlayerRatings,possiblePlayer);
			tryPossiblePlayerRatingToSlot(4,possiblePlayerRatings,possiblePlayer);
			
			
			addPossibleCards(bb_std_lang.replace(InfoGenerator.textNumb("LOOT_CONTENTS_3_HEADING_2_PLAYER",possiblePlayerCount),"$num",TextLTR.ltr2(possiblePlayerCount)),possiblePlayer);
		}
		
		if(possibleNrgValues.count()>0){
			CardSlotDataArrayList possibleNrg=new CardSlotDataArrayList().init();
			
			convertPossibleNRGBoostToSlots(possibleNrgValues.root,possibleNrg);
			// sortBy is read from the class, so it is set just before this sort.
			Card.sortBy=33;
			possibleNrg.sort(false,null);
			
			addPossibleCards(bb_std_lang.replace(InfoGenerator.textNumb("LOOT_CONTENTS_3_HEADING_2_NRG",possibleNrgCount),"$num",String.valueOf(possibleNrgCount)),possibleNrg);
		}
		
		if(possibleManager.size()>0){
			addPossibleCards(bb_std_lang.replace(InfoGenerator.textNumb("LOOT_CONTENTS_3_HEADING_2_MANAGEMENT",possibleManagerCount),"$num",TextLTR.ltr2(possibleManagerCount)),possibleManager);
		}
		
		
		if(possibleCoaching.size()>0){
			addPossibleCards(bb_std_lang.replace(InfoGenerator.textNumb("LOOT_CONTENTS_3_HEADING_2_COACHING",possibleCoachingCount),"$num",TextLTR.ltr2(possibleCoachingCount)),possibleCoaching);
		}
		
		if(possibleStaffBoost.size()>0){
			addPossibleCards(bb_std_lang.replace(InfoGenerator.textNumb("LOOT_CONTENTS_3_HEADING_2_STAFFBOOST",possibleStaffCount),"$num",TextLTR.ltr2(possibleStaffCount)),possibleStaffBoost);
		}
	
		updateContentsListHeight();
	}
	
	
	/**
	 * shell is set before the templates below read it.
	 */
	public final void setUp(String shellName,String slotName){
		shell=shellName;
		slotPrefix=slotName;
		
		listParent=GGadget.createDurable(shellName,"ContentsList",0,0);
		
		cardTemplate=GTemplate.createDurable(shell,"ContentsCard",0,0);
		containerTemplate=GTemplate.createDurable(shell,"ContentsContainer",0,0);
		guaranteedGroupTemplate=GTemplate.createDurable(shell,"ContentsGuaranteedGroup",0,0);
		possibleGroupTemplate=GTemplate.createDurable(shell,"ContentsPossibleGroup",0,0);
	}
	
	public final void shelve(){
		listParent=null;
		cardTemplate=null;
		containerTemplate=null;
		guaranteedGroupTemplate=null;
		possibleGroupTemplate=null;
		
		guaranteedSpawnedRoot=null;
		possibleSpawnedRoot=null;
	}
	
	
	public final void tryPossiblePlayerRatingToSlot(int rating,IntIntMap from,CardSlotDataArrayList to){
		if(from.contains(rating)){
			int slot=from.get(rating);
			CardSlotData s=createPlayerSlotData(rating,slot,true,-1,-1);
			
			to.add(s);
		}
	}
	
	
	
	
	public final void updateContentsGadgHeight(GGadget g){
		if(g==null)return;
		
		GGadget c=g.createDisposableSubGadget("Container",0,0);
		VerticalList list=bb_std_lang.as(VerticalList.class,c.getElementDoodadByRef(0,"VerticalList"));
		list.update(c.root);
		
		// This needs the Container to have at least one child, and list.update() must run before
		// its position is read.
		Gel t=c.getChild(c.root.childCount()-1);
		g.setElementHeight(0,g.h()+t.trans.y+t.height());
		
	}
	
	/**
	 * The inner sections are sized first, so the outer list lays out their final heights.
	 */
	public final void updateContentsListHeight(){
		updateContentsGadgHeight(guaranteedSpawnedRoot);
		
		updateContentsGadgHeight(possibleSpawnedRoot);
		
		
		listParent.getElementDoodadByRef(0,"VerticalList").update(listParent.root);
	}
	
	
}
