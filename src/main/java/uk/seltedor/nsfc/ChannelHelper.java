package uk.seltedor.nsfc;

class ChannelHelper extends SceneFactory{
	public final ChannelHelper init(){
		super.init();
		return this;
	}	

	@Override
	public final int parse(String label) {
		Phrase parms = Phrase.parseFromBuffer(null).popTupleContents();
		
		Doodad dit = SceneFactory.gelForDoodads.doodad;
		if (dit == null) {
			parms.shelve();
			return 0;
		}
		
		//seek root of doodad chain
		for (; dit.chain != null ; dit = dit.chain ) {
		}
		
		SwipePanel sp = as(SwipePanel.class, dit);
		
		if (sp != null) {		
			sp.index = parms.popParameter(null);
		}



		parms.shelve();
		return 0;
	}
}
