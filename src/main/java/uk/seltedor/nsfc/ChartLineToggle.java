/*
 * Links a tweak value to the active flag of a named ChartLine doodad in the same gel. p_Parse
 * reads the line reference, tweak and match value, and each visible update re-evaluates the match
 * only when the tweak value differs from the one last applied.
 */
package uk.seltedor.nsfc;

/**
 * Switches a chart line on or off depending on a tweak value.
 *
 */
class ChartLineToggle extends c_Doodad {

	// Instantiatable

	static ChartLineToggle instPool;

	public final ChartLineToggle initChartLineToggle(){
		super.m_Doodad_new();
		return this;
	}

	static public ChartLineToggle createPool () {
		return new ChartLineToggle().initChartLineToggle();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return instPool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new ChartLineToggle().initChartLineToggle();
	}
	c_TweakValueString toggleTweak = null;	
	/**
	 * Name looked up with ge.p_GetDoodad; it must name a ChartLine in the updating gel.
	 */
	String lineref = "";
	String togglevalue = "";	
	String lastToggle = "";	

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		ChartLineToggle instanceX = bb_std_lang.as(ChartLineToggle.class, this.m_instance); 
		instanceX.toggleTweak = this.toggleTweak;
		instanceX.lineref = this.lineref;
		instanceX.togglevalue = this.togglevalue;
		
		// A value unlike normal tweak data, so the first visible update applies the toggle.
		instanceX.lastToggle = "-1";

		return 0;
	}
	
	public static ChartLineToggle allocate () {
		ChartLineToggle instPool = ChartLineToggle.instPool;
		if(instPool.p_Alone()){
			return (ChartLineToggle)instPool.p__Inst_Fact();
		}else{
			instPool.m_nxt.m__flags = 0;
			return (ChartLineToggle)instPool.m_nxt.p_Remove3();
		}	
	}
	
	@Override
	public final int p_Parse(String wordin) {
		// Fields in order: line reference, tweak name, subtype, match value.
		String[] parts = c_LegacyParser.m_ParseParamsFromBuffer ( 4, 2, "," );
		ChartLineToggle doodad = allocate();
		doodad.p_SetAllFlags (c_Language.m_Flags);
		int partIndex = 0;
		
		doodad.lineref = parts[partIndex++];
		
		String sourceTweakX = parts[partIndex++];
		String subType = parts[partIndex++];
		doodad.toggleTweak = c_TweakValueString.m_Get( sourceTweakX, subType );

		
		// Wrapping in '#' makes the match whole-token: "#2#" is found in "#1#2#" but not in
		// "#12#".
		doodad.togglevalue = "#"+parts[partIndex++]+"#";
		
		m_gelForDoodads().p_AppendDoodad(doodad);

		
		return 0;
	}

	public final boolean hasToggleChanged() {
		return (this.lastToggle.compareTo(this.toggleTweak.m_value) != 0);
	}


	public final boolean isLineActive() {
		int index = this.toggleTweak.m_value.indexOf(this.togglevalue);
		return (index != -1);
	}
	
	@Override
	public final int p_Update4(c_Gel ge) {
		// While the gel is hidden, changes wait and are applied once it is visible.
		if(ge.p_IsVisible(true) != 0){
			if(this.hasToggleChanged()){
				ChartLine line = bb_std_lang.as(ChartLine.class, ge.p_GetDoodad(lineref));
				line.setActive(this.isLineActive());
				// Recorded only after applying, so each distinct value is applied once.
				this.lastToggle = this.toggleTweak.m_value;
			}
		}
		return 0;
	}
	




	@Override
	public final int p_Shelve() {
		this.toggleTweak = null;
		super.p_Shelve();
		return 0;
	}



}
