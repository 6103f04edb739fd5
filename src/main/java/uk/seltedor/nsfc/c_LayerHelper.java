/*
 * Reads a one-string tuple naming a layer and, unless image-usage data or a preload screen is
 * being generated, points the shared doodad gel at that layer's index in the loading screen's
 * strata.
 */
package uk.seltedor.nsfc;

class c_LayerHelper extends c_SceneFactory{
	c_LayerHelper(){
	}
	public final c_LayerHelper m_LayerHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override public final int p_Parse(String str){
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase parsedTuple=c_Phrase.m_parsed.p_PopTupleContents();
		String layerName=parsedTuple.p_PopString(bb_empty.g_emptyString);
		boolean generatingPreLoadScreen=ImageUsageDepot.m_generateImageUsageData|ImageUsageDepot.m_creatingPreloadScreen;
		if(generatingPreLoadScreen==false){
			m_gelForDoodads.m_layer=c_GScreen.m_loading.strata.layerIndices.p_Get(layerName);
		}
		// The popped tuple is shelved on both paths, and the method always returns 0.
		parsedTuple.p_Shelve();
		return 0;
	}
}
