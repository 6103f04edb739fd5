/*
 * Builds card gadgets for locked slots by cloning the "LockedSlot" or "LockedSlot_Back" template
 * from the slot's shell.
 */
package uk.seltedor.nsfc;

class c_LockedCardInstantiator implements ICardInstantiator{
	public final c_LockedCardInstantiator m_LockedCardInstantiator_new(){
		return this;
	}
	@Override
	public final c_GGadget p_Instantiate(c_CardSlotData data,boolean hd){
		c_GTemplate t=c_GTemplate.createDisposable2(data.p_GetShell(),"LockedSlot",0,0);
		return t.p_CloneDisposable();
	}
	@Override
	public final c_GGadget p_InstantiateBack(c_CardSlotData data){
		c_GTemplate t=c_GTemplate.createDisposable2(data.p_GetShell(),"LockedSlot_Back",0,0);
		return t.p_CloneDisposable();
	}
	@Override
	public final c_GGadget p_InstantiateStoreInfo(c_CardSlotData data,boolean guaranteed){
		// Every slot gets null here, so callers must cope with having no store info gadget.
		return null;
	}
}
