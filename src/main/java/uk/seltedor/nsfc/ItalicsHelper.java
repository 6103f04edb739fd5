package uk.seltedor.nsfc;

class ItalicsHelper extends SceneFactory {
	public final ItalicsHelper initItalicsHelper() {
		super.initSceneFactory();

		return this;
	}

	@Override
	public final int parse(String gel) {
		Phrase.parseFromBuffer(null);
		Phrase t_phrase = Phrase.parsed.popTupleContents();

		GelText t_asGelText = bb_std_lang.as(GelText.class, gelForDoodads);
		if (t_asGelText != null) {
			t_asGelText.italicise = t_phrase.popFloat(0.0f);
		} else {
			Language.parseError("Italicise attached to non-text GEL", false);
		}

		// The phrase is shelved on both paths, including after a parse error.
		t_phrase.shelve();

		return 0;
	}

}
