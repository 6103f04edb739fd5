/*
 * Implements a drop area that sells a card. Focusing it prices the dragged card and shows that
 * price; after p_CanInstantiate and p_InstantiateCard succeed, the card shrinks on each update
 * until it vanishes, and then the sale amount and an emitter position go to the money tweaks.
 * p_Parse builds slots from a script tuple, and p_ImprintInstance copies their settings into
 * instances.
 */
package uk.seltedor.nsfc;

class c_CardSellAreaSlot extends CardAreaSlot
{
	float m_focusedScale = 0.0f;
	float m_scaleDownSpeed = 0.0f;
	float m_spawnXOffset = 0.0f;
	float m_spawnYOffset = 0.0f;
	/**
	 * -1 until a card is priced in p_OnFocusSet, and reset to -1 again on imprint.
	 */
	int m_sellAmount = -1;
	/**
	 * Negative means unset, and p_RefreshCard fills both after p_OnFocusSet clears them.
	 */
	float m_cardScaleX = -1.0f;
	float m_cardScaleY = -1.0f;
	boolean m_areaFocused = false;
	
	public final c_CardSellAreaSlot m_CardSellAreaSlot_new(){
		super.construct();
		return this;
	}
	@Override public final float p_GetFocusedScale(){
		return m_focusedScale;
	}
	/**
	 * Copies configuration to the instance but resets price, scales and focus and empties the
	 * slot, so each instance starts with no card.
	 */
	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_CardSellAreaSlot t_newInstance = bb_std_lang.as(c_CardSellAreaSlot.class, this.m_instance);
		t_newInstance.linkedSlotId = this.linkedSlotId;
		t_newInstance.m_focusedScale = this.m_focusedScale;
		t_newInstance.m_scaleDownSpeed = this.m_scaleDownSpeed;
		t_newInstance.m_spawnXOffset = this.m_spawnXOffset;
		t_newInstance.m_spawnYOffset = this.m_spawnYOffset;
		t_newInstance.m_sellAmount = -1;
		t_newInstance.m_cardScaleX = -1.0f;
		t_newInstance.m_cardScaleY = -1.0f;
		t_newInstance.m_areaFocused = false;
		t_newInstance.m_slotData.p_SetCard2(null, true);
		return 0;
	}
	@Override public final void p_OnFocusLost(c_Card t_c){
		bb_generated.g_tCardEngine_FocusString.m_value = bb_empty.g_emptyString;
		this.m_areaFocused = false;
		// The true chain updates only while the area is focused, so it is rearmed when focus is
		// lost; p_OnFocusSet does the same for the false chain.
		if(this.m_trueChain != null){
			this.m_trueChain.p_Rearm(m_gel);
		}
	}
	@Override public final void p_OnFocusSet(c_Card t_c){
		this.m_cardScaleX = -1.0f;
		this.m_cardScaleY = -1.0f;
		this.m_sellAmount = t_c.p_GetSellPrice();
		bb_generated.g_tCardEngine_FocusString.m_value = bb_various.g_GetStringCash(m_sellAmount, true, 0);
		this.m_areaFocused = true;
		if(this.m_falseChain != null){
			this.m_falseChain.p_Rearm(m_gel);
		}
	}
	/**
	 * Ignores t_word and pops fields in a fixed order: slot id, message, filter, linked slot id,
	 * focused scale (default drag scale), shrink speed (default 0.1), then X and Y payout offsets
	 * (default 0).
	 */
	@Override public final int p_Parse(String t_word){
		c_CardSellAreaSlot t_sellSlot = m__Inst_Allocate();
		t_sellSlot.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_redemptionPhrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		t_sellSlot.m_slotId = t_redemptionPhrase.p_PopString(bb_empty.g_emptyString);
		t_sellSlot.m_slotData = c_CardEngine.m_Get().p_GetSlot(t_sellSlot.m_slotId);
		t_sellSlot.message = t_redemptionPhrase.p_PopString(bb_empty.g_emptyString);
		t_sellSlot.m_slotFilter = t_redemptionPhrase.p_PopString(bb_empty.g_emptyString);
		t_sellSlot.m_slotCombinations = bb_empty.g_emptyString;
		t_sellSlot.m_slotData.p_SetFilter(t_sellSlot.m_slotFilter);
		t_sellSlot.linkedSlotId = t_redemptionPhrase.p_PopString(bb_empty.g_emptyString);
		t_sellSlot.m_focusedScale = t_redemptionPhrase.p_PopFloat(bb_generated.g_tCardEngine_DragScale.p_Output());
		t_sellSlot.m_scaleDownSpeed = t_redemptionPhrase.p_PopFloat(0.1f);
		t_sellSlot.m_spawnXOffset = t_redemptionPhrase.p_PopFloat(0.0f);
		t_sellSlot.m_spawnYOffset = t_redemptionPhrase.p_PopFloat(0.0f);
		t_sellSlot.setsCard = true;
		t_sellSlot.m_snaps = false;
		t_sellSlot.consumesCard = false;
		c_ParseBranch.m_PendingBranch = t_sellSlot;
		t_sellSlot.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_sellSlot);
		t_redemptionPhrase.p_Shelve();
		return 0;
	}
	@Override public final void p_RefreshCard(){
		super.p_RefreshCard();
		// Both scales are negative only after construction, imprint or a new focus, so they are
		// captured once per card; without a 3D draggable, both axes use m_focusedScale.
		if(this.m_cardScaleX < 0.0f && this.m_cardScaleY < 0.0f){
			Card3D t_draggable3D = c_CardEngine.m_Get().p_GetDraggable3D();
			if(t_draggable3D != null){
				this.m_cardScaleX = t_draggable3D.getScaleX();
				this.m_cardScaleY = t_draggable3D.getScaleY();
			}else{
				this.m_cardScaleY = this.m_focusedScale;
				this.m_cardScaleX = m_cardScaleY;
			}
		}
	}
	@Override public final void p_TryFocusSlot(c_Gel t_ge){
		// These are the area's left and top edges: x 200, hx 50, ix 1 and width 100 give a hit
		// range of 150 to 250.
		float t_x = t_ge.m_bakedTrans.m_x - t_ge.m_hx * t_ge.m_bakedTrans.m_ix;
		float t_y = t_ge.m_bakedTrans.m_y - t_ge.m_hy * t_ge.m_bakedTrans.m_jy;
		c_CardEngineTweaks t_ct = c_CardEngine.m_Get().p_GetTweaks();
		if(t_ct.m_draggingCardX.p_Output() >= t_x && t_ct.m_draggingCardX.p_Output() <= t_x + t_ge.p_Width() * t_ge.m_bakedTrans.m_ix){
			if(t_ct.m_draggingCardY.p_Output() >= t_y && t_ct.m_draggingCardY.p_Output() <= t_y + t_ge.p_Height() * t_ge.m_bakedTrans.m_jy){
				c_CardEngine.m_Get().p_FocusSlot(this, 0);
			}
		}
	}
	@Override public final int p_Update4(c_Gel t_ge){
		super.p_Update4(t_ge);
		// The new card takes the scale captured at focus, the slot's change counter is recorded,
		// and soldCard is raised.
		if(p_CanInstantiate() && this.p_InstantiateCard(t_ge)){
			this.m_card.m_trans.setScale(m_cardScaleX, m_cardScaleY);
			this.m_slotData.p_SetInstantiated(true);
			this.m_changeCounter = this.m_slotData.p_GetChangeCounter();
			this.m_areaFocused = false;
			c_CardEngine.m_Get().p_GetTweaks().m_soldCard.m_value = 1.0f;
		}
		if(this.m_card != null){
			// If the slot's card was cleared elsewhere, the shown card is dropped with no payout.
			if(this.m_slotData.p_GetCard() == null){
				t_ge.p_RemoveLocalChild(m_card);
				this.m_card.p_Shelve();
				this.m_card = null;
			}else{
				m_card.m_trans.setScale(bb_functions.g_Lerp(this.m_card.m_trans.si, 0.0f, this.m_scaleDownSpeed), bb_functions.g_Lerp(this.m_card.m_trans.sj, 0.0f, this.m_scaleDownSpeed));
				// Each update scales the card toward zero by m_scaleDownSpeed; once both axes are
				// at 0.05 or less, the slot empties and the price and emitter position (baked
				// position plus spawn offsets) go to the money tweaks.
				if(this.m_card.m_trans.si <= 0.05f && this.m_card.m_trans.sj <= 0.05f){
					this.m_card.p_Shelve();
					this.m_card = null;
					this.m_slotData.p_SetCard2(null, true);
					bb_generated.g_tMoney_BuxIncrease.m_value = (float)(this.m_sellAmount);
					bb_generated.g_tMoney_BuxEmitterState.m_value = 1.0f;
					bb_generated.g_tMoney_BuxEmitterX.m_value = t_ge.m_bakedTrans.m_x + m_spawnXOffset;
					bb_generated.g_tMoney_BuxEmitterY.m_value = t_ge.m_bakedTrans.m_y + m_spawnYOffset;
				}
			}
		}
		// One chain updates per frame, chosen by focus state; a missing chain ends the update.
		if(this.m_areaFocused){
			if(this.m_trueChain == null){
				return 0;
			}
			this.m_trueChain.p_Update4(t_ge);
		}else{
			if(this.m_falseChain == null){
				return 0;
			}
			this.m_falseChain.p_Update4(t_ge);
		}
		return 0;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return new c_CardSellAreaSlot().m_CardSellAreaSlot_new();
	}
	static c_CardSellAreaSlot m__inst_pool;
	public static c_CardSellAreaSlot m__Inst_CreatePool(){
		return new c_CardSellAreaSlot().m_CardSellAreaSlot_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	/**
	 * m__inst_pool must exist; if it is alone a new slot is built, otherwise the next pooled slot
	 * has its flags cleared and is unlinked.
	 */
	public static c_CardSellAreaSlot m__Inst_Allocate(){
		c_CardSellAreaSlot t_curPool = m__inst_pool;
		if(t_curPool.p_Alone()){
			return (c_CardSellAreaSlot) t_curPool.p__Inst_Fact();
		}else{
			t_curPool.m_nxt.m__flags = 0;
			return (c_CardSellAreaSlot) t_curPool.m_nxt.p_Remove3();
		}
	}
}
