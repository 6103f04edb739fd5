package uk.seltedor.nsfc;

class PositionHelper extends SceneFactory{
	public final PositionHelper initPositionHelper(){
		super.initSceneFactory();
		return this;
	}

	@Override
	public final int parse(String sym){
		// Reads x then y from one tuple, passing the gel's current coordinates to popFloat. The
		// tuple is shelved afterwards.
		Phrase.parseFromBuffer((Phrase)null);
		Phrase t_p = Phrase.parsed.popTupleContents();
		float t_x = t_p.popFloat(SceneFactory.gelForDoodads.trans.x);
		float t_y = t_p.popFloat(SceneFactory.gelForDoodads.trans.y);
		SceneFactory.gelForDoodads.setPosition(t_x,t_y);
		t_p.shelve();
		return 0;
	}

}
