/*
 * Builds the front, back and store-info gadgets for a coaching card held in a card slot. Each of
 * the three methods maps the card's attribute type to a scene name, and the goalie flag changes
 * that name for types 0 to 2. The front and store views load the "CoachingCard"+name template from
 * the slot's shell and clone it. The front then fills in name, energy, star and boost sub-gadgets,
 * while the store view hides the boost, energy and star parts. The back uses a separate "_Back"
 * template.
 */
package uk.seltedor.nsfc;

/**
 * Card instantiator for coaching cards; the constructor method only returns this, so the object
 * holds no state between calls.
 */
class CoachingCardInstantiator implements ICardInstantiator{
    public final CoachingCardInstantiator m_CoachingCardInstantiator_new(){
        return this;
    }
    @Override
    public final c_GGadget p_Instantiate(c_CardSlotData t_slot,boolean t_highDef){
        // The slot must hold a coaching card, because its fields are read below with no null
        // check.
        c_CoachingCard t_coachingCard=bb_std_lang.as(c_CoachingCard.class,t_slot.p_GetCard());
        String t_scene=bb_empty.g_emptyString;
        // Mapping used for the scene suffix: 0 gives Handling (goalie) or Tackling, 1 gives
        // Agility or Technique, 2 gives Reflexes or Dribbling, 3 gives Pace, 4 gives Strength and
        // 10 gives AddSide. Any other value leaves the suffix empty, so the template name becomes
        // plain "CoachingCard".
        int t_=t_coachingCard.m_attributetype;
        if(t_==0){
            if(t_coachingCard.m_goaliecard){
                t_scene="Handling";
            }else{
                t_scene="Tackling";
            }
        }else{
            if(t_==0){
            }else{
                if(t_==1){
                    if(t_coachingCard.m_goaliecard){
                        t_scene="Agility";
                    }else{
                        t_scene="Technique";
                    }
                }else{
                    if(t_==1){
                    }else{
                        if(t_==2){
                            if(t_coachingCard.m_goaliecard){
                                t_scene="Reflexes";
                            }else{
                                t_scene="Dribbling";
                            }
                        }else{
                            if(t_==2){
                            }else{
                                if(t_==3){
                                    t_scene="Pace";
                                }else{
                                    if(t_==4){
                                        t_scene="Strength";
                                    }else{
                                        if(t_==10){
                                            t_scene="AddSide";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The template is cloned, so the sub-gadgets set below change this card's own copy and not
        // the shared template.
        c_GGadget t_card=c_GTemplate.m_CreateDisposable2(t_slot.p_GetShell(),"CoachingCard"+t_scene,0,0).p_CloneDisposable();
        t_card.p_CreateDisposableSubGadget("Name",0,0).p_SetText(bb_various.g_GetStringSkill(t_coachingCard.m_attributetype,false,t_coachingCard.m_goaliecard));
        t_card.p_CreateDisposableSubGadget("Energy",0,0).p_SetText(String.valueOf(t_coachingCard.m_energycost));
        // Star artwork is picked by quality number, for example quality 3 gives the image
        // "Card_Star3".
        t_card.p_CreateDisposableSubGadget("Quality",0,0).p_SetElementImage(0,"Card_Star"+String.valueOf(t_coachingCard.quality));
        // Attribute type 10 shows its boost as a side string joined with "/". Every other type
        // shows the boost as a number with a separate "+" sign gadget.
        if(t_coachingCard.m_attributetype==10){
            t_card.p_CreateDisposableSubGadget("Boost",0,0).p_SetText(c_Person_Player.m_GetStringSide(t_coachingCard.m_skillboost,true,"/"));
        }else{
            t_card.p_CreateDisposableSubGadget("Boost",0,0).p_SetText(String.valueOf(t_coachingCard.m_skillboost));
            t_card.p_CreateDisposableSubGadget("BoostSign",0,0).p_SetText("+");
        }
        // The energy cost goes both into the visible text and into the EnergyEffect variable under
        // DataRoot, so anything reading that variable sees the same value.
        t_card.p_CreateDisposableSubGadget("DataRoot",0,0).p_Var("EnergyEffect").p_Set18(t_coachingCard.m_energycost);
        return t_card;
    }
    @Override
    public final c_GGadget p_InstantiateBack(c_CardSlotData t_slot){
        String t_scene=bb_empty.g_emptyString;
        // A plain Java cast is used here, so a slot holding another card type throws
        // ClassCastException.
        c_CoachingCard t_coachingCard=(c_CoachingCard)t_slot.p_GetCard();
        // The same attribute-to-scene mapping as the front, but with full template names ending in
        // "_Back". An unmatched type leaves the name empty.
        int t_=t_coachingCard.m_attributetype;
        if(t_==0){
            if(t_coachingCard.m_goaliecard){
                t_scene="CoachingCardHandling_Back";
            }else{
                t_scene="CoachingCardTackling_Back";
            }
        }else{
            if(t_==0){
            }else{
                if(t_==1){
                    if(t_coachingCard.m_goaliecard){
                        t_scene="CoachingCardAgility_Back";
                    }else{
                        t_scene="CoachingCardTechnique_Back";
                    }
                }else{
                    if(t_==1){
                    }else{
                        if(t_==2){
                            if(t_coachingCard.m_goaliecard){
                                t_scene="CoachingCardReflexes_Back";
                            }else{
                                t_scene="CoachingCardDribbling_Back";
                            }
                        }else{
                            if(t_==2){
                            }else{
                                if(t_==3){
                                    t_scene="CoachingCardPace_Back";
                                }else{
                                    if(t_==4){
                                        t_scene="CoachingCardStrength_Back";
                                    }else{
                                        if(t_==10){
                                            t_scene="CoachingCardAddSide_Back";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return c_GTemplate.m_CreateDisposable2(t_slot.p_GetShell(),t_scene,0,0).p_CloneDisposable();
    }
    @Override
    public final c_GGadget p_InstantiateStoreInfo(c_CardSlotData t_slot,boolean t_guaranteed){
        // The store view reuses the front template and name text. It leaves out energy, quality
        // and boost values.
        c_CoachingCard t_coachingCard=bb_std_lang.as(c_CoachingCard.class,t_slot.p_GetCard());
        String t_scene=bb_empty.g_emptyString;
        int t_=t_coachingCard.m_attributetype;
        if(t_==0){
            if(t_coachingCard.m_goaliecard){
                t_scene="Handling";
            }else{
                t_scene="Tackling";
            }
        }else{
            if(t_==0){
            }else{
                if(t_==1){
                    if(t_coachingCard.m_goaliecard){
                        t_scene="Agility";
                    }else{
                        t_scene="Technique";
                    }
                }else{
                    if(t_==1){
                    }else{
                        if(t_==2){
                            if(t_coachingCard.m_goaliecard){
                                t_scene="Reflexes";
                            }else{
                                t_scene="Dribbling";
                            }
                        }else{
                            if(t_==2){
                            }else{
                                if(t_==3){
                                    t_scene="Pace";
                                }else{
                                    if(t_==4){
                                        t_scene="Strength";
                                    }else{
                                        if(t_==10){
                                            t_scene="AddSide";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        c_GGadget t_card=c_GTemplate.m_CreateDisposable2(t_slot.p_GetShell(),"CoachingCard"+t_scene,0,0).p_CloneDisposable();
        t_card.p_CreateDisposableSubGadget("Name",0,0).p_SetText(bb_various.g_GetStringSkill(t_coachingCard.m_attributetype,false,t_coachingCard.m_goaliecard));
        // Hiding these three parts leaves only the card art and the skill name visible in the
        // store listing.
        t_card.p_CreateDisposableSubGadget("BoostContainer",0,0).p_Hide();
        t_card.p_CreateDisposableSubGadget("EnergyEffect",0,0).p_Hide();
        t_card.p_CreateDisposableSubGadget("BlankStar",0,0).p_Hide();
        return t_card;
    }
}
