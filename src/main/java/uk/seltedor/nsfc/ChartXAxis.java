/*
 * Builds one column gadget per x position carrying optional bottom and top labels and icons, plus
 * one horizontal axis line along the chart bottom. p_Parse reads the sub-gadget references and up
 * to four tweaks. While the gel is visible, p_Update4 uses checkChanges to clear initialized when
 * either label source differs from what was last shown, and createAxis then rebuilds from the
 * current tweak values.
 */
package uk.seltedor.nsfc;

/**
 * Draws the X-axis labels of a chart as well as its Y-axis line.
 *
 */
class ChartXAxis extends c_Doodad {

	// Instantiatable

	static ChartXAxis instPool;

	public final ChartXAxis initChartXAxis(){
		super.m_Doodad_new();
		return this;
	}

	static public ChartXAxis createPool () {
		return new ChartXAxis().initChartXAxis();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return instPool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new ChartXAxis().initChartXAxis();
	}

	/**
	 * Template references for sub-gadgets under each column; when one yields no sub-gadget that
	 * label is left off.
	 */
	String bottomAxisRef = "";
	String topAxisRef = "";
	/**
	 * Each of these four stays null when its name or subtype was empty, and every reader checks
	 * for null.
	 */
	c_TweakValueString bottomSourceTweakX = null;
	c_TweakValueString topSourceTweakX = null;
	c_TweakValueString bottomIconTweakX = null;
	c_TweakValueString topIconTweakX = null;
	
	boolean initialized = false;

	String lastBottomDataShown = "";
	String lastTopDataShown = "";
	

	
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		ChartXAxis instanceX = bb_std_lang.as(ChartXAxis.class, this.m_instance); 

		instanceX.bottomAxisRef = this.bottomAxisRef;
		instanceX.topAxisRef = this.topAxisRef;
		
		instanceX.bottomSourceTweakX = this.bottomSourceTweakX;
		instanceX.topSourceTweakX = this.topSourceTweakX;
		instanceX.bottomIconTweakX = this.bottomIconTweakX;
		instanceX.topIconTweakX = this.topIconTweakX;

		
		instanceX.initialized = false;
		
		return 0;
	}

	public static ChartXAxis allocate () {
		ChartXAxis instPool = ChartXAxis.instPool;
		if(instPool.p_Alone()){
			return (ChartXAxis)instPool.p__Inst_Fact();
		}else{
			instPool.m_nxt.m__flags = 0;
			return (ChartXAxis)instPool.m_nxt.p_Remove3();
		}	
	}
	@Override
	public final int p_Parse(String wordin) {
		// Reads ten strings in fixed order: bottom and top references, then name and subtype pairs
		// for bottom labels, top labels, bottom icons and top icons; missing entries default to
		// empty.
		c_Phrase tuple = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		
		ChartXAxis doodad = allocate();
		doodad.p_SetAllFlags (c_Language.m_Flags);
		
		doodad.bottomAxisRef = tuple.p_PopString("");
		doodad.topAxisRef = tuple.p_PopString("");
		
		String bottomSourceTweakX = tuple.p_PopString("");
		String bottomSubType = tuple.p_PopString("");
		
		if(bottomSourceTweakX.compareTo("") != 0 && bottomSubType.compareTo("") != 0){
			doodad.bottomSourceTweakX = c_TweakValueString.m_Get( bottomSourceTweakX, bottomSubType );
		}

		String topSourceTweakX = tuple.p_PopString("");
		String topSubType = tuple.p_PopString("");
		if(topSourceTweakX.compareTo("") != 0 && topSubType.compareTo("") != 0){
			doodad.topSourceTweakX = c_TweakValueString.m_Get( topSourceTweakX, topSubType );
		}
		
		String bottomIconX = tuple.p_PopString("");
		String bottomIconSubType = tuple.p_PopString("");
		
		if(bottomIconX.compareTo("") != 0 && bottomIconSubType.compareTo("") != 0){
			doodad.bottomIconTweakX = c_TweakValueString.m_Get( bottomIconX, bottomIconSubType );
		}

		String topIconX = tuple.p_PopString("");
		String topIconSubType = tuple.p_PopString("");
		if(topIconX.compareTo("") != 0 && topIconSubType.compareTo("") != 0){
			doodad.topIconTweakX = c_TweakValueString.m_Get( topIconX, topIconSubType );
		}
		
		m_gelForDoodads().p_AppendDoodad(doodad);
		
		// The tuple is shelved only after every field has been read.
		tuple.p_Shelve();


		
		return 0;
	}

	/**
	 * Forces the axis to be rebuilt when its source data has changed.
	 */
	public final int checkChanges(c_Gel ge) {
		
		// Only label sources are compared; a change to an icon tweak alone does not rebuild.
		if( 
				(this.bottomSourceTweakX != null && lastBottomDataShown.compareTo(this.bottomSourceTweakX.m_value) != 0)
				||( this.topSourceTweakX != null && lastTopDataShown.compareTo(this.topSourceTweakX.m_value) != 0)
				){
			clean(ge);
			initialized = false;
		}
		return 0;
	}
	
	public final int clean(c_Gel ge){
		return 0;
	}
	public final int createPoint(c_Gel chartGel, String bottomTextData, String topTextData, int position, boolean showBottomIcon, boolean showTopIcon){
		c_GGadget newGadget = c_GTemplate.createDisposable3("ChartXAxis", 0, 0).p_CloneDurable();
		
		
		newGadget.m_root.p_SetParent(chartGel);
		// The column sits at the chart bottom; element 0's negative height makes it reach the top.
		newGadget.p_SetPosition2(position, chartGel.p_Height(), true);
		// update the height of the vector.
		newGadget.p_SetElementHeight(0, -chartGel.p_Height());
		

		
		c_GGadget bottomAxisGadget = newGadget.p_CreateDisposableSubGadget(this.bottomAxisRef, 0, 0);
		c_GGadget topAxisGadget = newGadget.p_CreateDisposableSubGadget(this.topAxisRef, 0, 0);
		
		if(bottomAxisGadget != null){
			bottomAxisGadget.p_SetText( bottomTextData );
			// once set, show icon.
			if(showBottomIcon){
				bottomAxisGadget.p_CreateDisposableSubGadget("Icon", 0, 0).p_Show();
			}
		}
		if(topAxisGadget != null){
			topAxisGadget.p_SetText( topTextData );
			// move up by current height
			topAxisGadget.m_root.m_trans.m_y = -chartGel.p_Height();
			
			if(showTopIcon){
				topAxisGadget.p_CreateDisposableSubGadget("Icon", 0, 0).p_Show();
			}
		}
		
		
		return 0;
	}	
	
	/**
	 * Places the axis line at height y with the given width.
	 */
	public final void createYAxis(c_Gel ge, float y, float width){
		c_GGadget newGadget = c_GTemplate.createDisposable3("ChartYAxis", 0, 0).p_CloneDisposable();
		newGadget.m_root.p_SetParent(ge);
		newGadget.p_SetPosition2(0, y, true);
		newGadget.p_SetElementWidth(0, width);				
	}
	public final int createAxis(c_Gel ge){
		if(this.bottomSourceTweakX != null)
			this.lastBottomDataShown = this.bottomSourceTweakX.m_value;
		else
			this.lastBottomDataShown = "";
		
		if(this.topSourceTweakX != null)
			this.lastTopDataShown = this.topSourceTweakX.m_value;
		else
			this.lastTopDataShown = "";
		
		String topIconsString = "";
		String bottomIconsString = "";
		
		if(this.bottomIconTweakX != null)
			bottomIconsString = this.bottomIconTweakX.m_value;
		if(this.topIconTweakX != null)
			topIconsString = this.topIconTweakX.m_value;
		String[] bottomSet = bb_std_lang.split( this.lastBottomDataShown, "|");
		String[] topSet = bb_std_lang.split( this.lastTopDataShown, "|");
		String[] bottomIconsSet = bb_std_lang.split( bottomIconsString, "|");
		String[] topIconsSet = bb_std_lang.split( topIconsString, "|");
		
		
		int bottomLength = bb_std_lang.length( bottomSet );
		int topLength = bb_std_lang.length( topSet );
		int bottomIconsLength = bb_std_lang.length( bottomIconsSet );
		int topIconsLength = bb_std_lang.length( topIconsSet );

		
		// The longer list sets the column count; example: 5 bottom and 3 top entries give 5
		// columns, the last two with empty top text.
		int items = (bottomLength > topLength ? bottomLength : topLength);
		
		
		
		if(items > 1){
			float spacingHint =  80;
			float tentativeSpacing = ge.p_Width() / (items-1);
			// Same spacing formula as ChartLine, so with equal item counts the columns line up
			// with its points.
			float spacing = bb_math2.g_Max2( spacingHint, tentativeSpacing);
						
			
			for(int i = 0; i < items; i++){
				String bottomText = "";
				String topText = "";
				boolean showBottomIcon = false;
				boolean showTopIcon = false;
				
				if(i < bottomLength){
					bottomText = bottomSet[i];
				}
				if(i < topLength){
					topText = topSet[i];
				}
				// An icon shows only for an entry of 1; empty entries, other numbers and positions
				// past the icon list hide it.
				if(i < bottomIconsLength)
				if(bottomIconsSet[i].compareTo("") != 0){
					showBottomIcon = (Integer.parseInt( bottomIconsSet[i].trim() ) == 1);
				}
				if(i < topIconsLength)
				if(topIconsSet[i].compareTo("") != 0){
					showTopIcon = (Integer.parseInt( topIconsSet[i].trim() ) == 1);					
				}
				
				
				createPoint(ge, bottomText, topText, (int) (i * spacing), showBottomIcon, showTopIcon);
			}
			// Spans first to last column; example: width 400 and 5 items gives spacing 100 and a
			// 400-wide axis.
			createYAxis(ge, ge.p_Height(), spacing * (items-1) );
			
		}
		
		
		return 0;
	}
	
	
	@Override
	public final int p_Update4(c_Gel ge){
		// Nothing is removed when the gel is hidden; it is only not refreshed.
		if(ge.p_IsVisible(true) != 0){
			this.checkChanges(ge);
			if(!initialized){
				this.createAxis(ge);
				initialized = true;
			}
		}
		
		return 0;
	}
	@Override
	public final int p_Shelve() {
		// Releases the tweak references before the base shelve.
		this.bottomSourceTweakX = null;
		this.topSourceTweakX = null;
		this.bottomIconTweakX = null;
		this.topIconTweakX = null;
		
		super.p_Shelve();
		return 0;
	}	
	
}
