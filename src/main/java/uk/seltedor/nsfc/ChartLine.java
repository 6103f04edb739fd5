/*
 * Draws one animated line series on a chart gel: it splits a '|'-separated tweak value into
 * numbers, places a point gadget for each entry and a line gadget between neighbours, then eases
 * the points up from the chart bottom while fading their shared colour in. p_Parse reads the
 * configuration and p_ImprintInstance copies it onto live instances. p_Update4 drives everything:
 * it builds the chart on the first active update, calls animate until animprogress reaches 1, and
 * tears down through reset when the source value changes or the line is deactivated. gpoints,
 * pointsY and currentPoints share indexes, and glines entry i joins points i and i+1.
 */
package uk.seltedor.nsfc;

class ChartLine extends c_Doodad {

	// Instantiatable

	static ChartLine instPool;

	public final ChartLine initChartLine(){
		super.m_Doodad_new();
		return this;
	}

	static public ChartLine createPool () {
		return new ChartLine().initChartLine();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return instPool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new ChartLine().initChartLine();
	}
	
	/**
	 * Tweak whose '|'-separated value supplies the plotted numbers; it is also the value
	 * checkChanges watches.
	 */
	c_TweakValueString sourceTweakX = null;	
	/**
	 * Tweak supplying point labels, read entry by entry alongside sourceTweakX; p_Parse points it
	 * at sourceTweakX when no alternate source is given.
	 */
	c_TweakValueString sourceDisplayTweakX = null;

	String colour = "";

	/**
	 * Value range mapped onto the chart height; with maxY below minY the chart is drawn inverted.
	 */
	float minY=0;
	float maxY=0;
	boolean ignoreLowZero=false;
	
	boolean initialized = false;			
	/**
	 * Runs from 0 to 1, rising by 0.005 per animatePoints call, so a full build-up takes 200
	 * animated updates.
	 */
	float animprogress = 0.0f;

	
	boolean active = false;
	/**
	 * Tweak value the current gadgets were built from.
	 */
	String lastDataShown = "";

	/**
	 * Target y of each point; the gadgets themselves start at the chart bottom.
	 */
	c_Stack37 pointsY = new c_Stack37().m_Stack_new();
	c_Stack26 gpoints = new c_Stack26().m_Stack_new();
	c_Stack26 glines = new c_Stack26().m_Stack_new();
	c_GColour gcolour = null;
	PointStack currentPoints = new PointStack().init();
	

	/**
	 * Copies the parsed configuration onto the live instance and resets its run state; active
	 * starts true so the line draws without a toggle, and initialized false makes the next update
	 * call createChart.
	 */
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		ChartLine instanceX = bb_std_lang.as(ChartLine.class, this.m_instance); 
		instanceX.sourceTweakX = this.sourceTweakX;
		instanceX.sourceDisplayTweakX = this.sourceDisplayTweakX;
		instanceX.colour = this.colour;
		instanceX.minY = this.minY;
		instanceX.maxY = this.maxY;
		instanceX.ignoreLowZero = this.ignoreLowZero;
		
		instanceX.initialized = false;
		instanceX.animprogress = 0.0f;
		
		instanceX.active=true;
		instanceX.lastDataShown="";
		
		
		return 0;
	}

	/**
	 * When p_Alone reports the pool holds nothing else, a new instance comes from the factory;
	 * otherwise the next linked entry has its flags zeroed and is taken out with p_Remove3.
	 */
	public static ChartLine allocate () {
		ChartLine instPool = ChartLine.instPool;
		if(instPool.p_Alone()){
			return (ChartLine)instPool.p__Inst_Fact();
		}else{
			instPool.m_nxt.m__flags = 0;
			return (ChartLine)instPool.m_nxt.p_Remove3();
		}	
	}

	@Override
	public final int p_Parse(String wordin) {
		// Fields in order: data tweak name, subtype, colour, minY, maxY, then optionally the
		// ignoreLowZero flag ("1" means true) and an alternate label tweak name and subtype.
		String[] parts = c_LegacyParser.m_ParseParamsFromBuffer ( 4, 2, "," );
		// Fields go onto a pooled instance, not onto this one; that instance is appended to the
		// current gel's doodads.
		ChartLine doodad = allocate();
		doodad.p_SetAllFlags (c_Language.m_Flags);
		int partIndex = 0;

		String sourceTweakX = parts[partIndex++];
		String subType = parts[partIndex++];
		doodad.sourceTweakX = c_TweakValueString.m_Get( sourceTweakX, subType );
		
		doodad.colour = parts[partIndex++];
		doodad.minY = Float.parseFloat( parts[partIndex++].trim() );
		doodad.maxY = Float.parseFloat( parts[partIndex++].trim() );

		// With six or seven fields the flag is read but the alternate source is not.
		if(bb_std_lang.length(parts) > 5 ){
			String ignoreLowString = parts[partIndex++];
			doodad.ignoreLowZero=(ignoreLowString.compareTo("1")==0);
		}
		
		
		// Both alternate fields are needed; otherwise the labels show the data values themselves.
		if( bb_std_lang.length( parts ) > 7 ){
			String altSourceTweakX = parts[partIndex++];
			String altSubType = parts[partIndex++];
			
			doodad.sourceDisplayTweakX = c_TweakValueString.m_Get( altSourceTweakX, altSubType );
		}else{
			doodad.sourceDisplayTweakX = doodad.sourceTweakX;
		}
		
		
		m_gelForDoodads().p_AppendDoodad(doodad);

		
		return 0;
	}
	
	public final int reset(c_Gel ge){
		// The count comes from pointsY, which matches gpoints one for one; glines holds one entry
		// fewer.
		int length = pointsY.p_Length2();
		for(int i = 0; i < length; i++){
			c_GGadget dot = gpoints.p_Get6(i);
			ge.p_RemoveLocalChild(dot.m_root);
			if(i < length - 1){
				// no line after last point
				c_GGadget line = glines.p_Get6(i);
				ge.p_RemoveLocalChild(line.m_root);
			}
		}
		
		// Clearing initialized makes the next active update rebuild from scratch.
		pointsY.p_Clear();
		gpoints.p_Clear();
		glines.p_Clear();
		initialized = false;
		animprogress = 0.0f;
		return 0;
	}
	public final int checkChanges(c_Gel ge){
		// Any change to the source value removes the gadgets, and p_Update4 then rebuilds because
		// initialized is false.
		if(lastDataShown.compareTo(this.sourceTweakX.m_value) != 0){
			reset(ge);
		}
		return 0;
	}
	
	
	/**
	 * Creates a line gadget starting at the bottom of the chart.
	 * animateLines later moves, scales and rotates it between its points.
	 */
	public final int createLine(c_Gel chartGel, Point start, Point end){
		c_GGadget newGadget = c_GTemplate.createDisposable3("ChartLine", 0, 0).p_CloneDurable();
		
		newGadget.m_root.p_SetParent(chartGel);
		newGadget.p_SetPosition2(start.x, chartGel.p_Height(), true);
		
		// The gadget holds the shared gcolour object, so animateColour fades every point and line
		// together.
		newGadget.m_graphicalElements.p_Get6(0).m_colour = gcolour;
		this.glines.p_Push78(newGadget);
		
		return 0;
	}
	/**
	 * Creates a point gadget at the bottom of the chart and records its target height.
	 * The label is hidden when the value matches the previous point's.
	 */
	public final int createPoint(c_Gel chartGel, Point pos, String currentData, String lastData){
		c_GGadget newGadget = c_GTemplate.createDisposable3("ChartPoint", 0, 0).p_CloneDurable();
		
		newGadget.m_root.p_SetParent(chartGel);
		newGadget.p_SetPosition2(pos.x, chartGel.p_Height(), true);
		
		newGadget.m_graphicalElements.p_Get6(0).m_colour = gcolour;
		if(currentData.compareTo(lastData) != 0)
			newGadget.p_SetElementText(1, currentData);
		else
			newGadget.p_GetElement(1).p_Hide();
		
		this.gpoints.p_Push78(newGadget);
		this.pointsY.p_Push38(pos.y);
		// animated position starts at the bottom of the chart
		this.currentPoints.push(new Point().init(pos.x, (int) chartGel.p_Height()));
		
		return 0;
	}
	/**
	 * Creates the points and lines from the source data.
	 */
	public final int createChart(c_Gel ge){

		
		// Alpha 0 makes the series start invisible.
		gcolour = new c_GColour().m_GColour_new(this.colour);
		gcolour.a = 0;
		
		lastDataShown = this.sourceTweakX.m_value;

		// Fresh stacks replace the old ones here; only reset removes earlier gadgets from the gel.
		pointsY = new c_Stack37().m_Stack_new();
		currentPoints = new PointStack().init();


		
		gpoints = new c_Stack26().m_Stack_new();
		glines = new c_Stack26().m_Stack_new();

		String[] dataSet = bb_std_lang.split( this.sourceTweakX.m_value, "|");
		// Label entries are indexed by data position, so the display value needs at least as many
		// entries as the data.
		String[] dataDisplay = bb_std_lang.split( this.sourceDisplayTweakX.m_value, "|");
		
		int items = bb_std_lang.length( dataSet );
		

		
		
		if(items > 1){
			float spacingHint =  80;
			float tentativeSpacing = ge.p_Width() / (items-1);
			// Example: width 400 and 5 items gives 100 per step; 11 items gives 40, raised to 80,
			// so the chart runs wider than the gel.
			float spacing = bb_math2.g_Max2( spacingHint, tentativeSpacing);
			
			float extent = bb_math2.g_Abs2(this.maxY - this.minY);
			Point lastPos = null;
			String lastData = "";
			for(int i = 0; i < items; i++){
				String s = dataSet[i];
				String sDisplay = dataDisplay[i];
				
				// An empty entry draws nothing but keeps its x slot; lastPos stays set, so the
				// next line spans the gap, and the next label is compared against an empty string.
				if(s.compareTo("") == 0){
					lastData = s;
					continue;
				}

				float graphData = c_MathUtils.m_ParseFloat(s, 0);
				if(this.ignoreLowZero)
					graphData -= 1.0f;
				// Offset by the lower bound of the range and scaled by its size. Example: minY 0, maxY 10,
				// value 4 gives 0.4 and y = 0.6 of the height from the top.
				float percentile = (graphData - Math.min(this.minY, this.maxY)) / extent;
				// Example: minY 10, maxY 0, value 4 gives 0.4, flipped to 0.6, so y = 0.4 of the
				// height from the top.
				if(this.maxY < this.minY){	
					percentile = 1.0f - percentile;
				}
				// Percentile 1 lands at y 0 and percentile 0 at the full height, the bottom of the
				// chart.
				float percentileY = ge.p_Height() - (percentile * ge.p_Height());
				Point pos = new Point().init((int) (i * spacing), (int) percentileY);
				if(lastPos != null){
					createLine(ge, lastPos, pos );
				}
				createPoint(ge, pos, sDisplay, lastData );
				lastPos = pos;
				lastData = sDisplay;

			}
			
		}
		
		
		return 0;
	}
	
	
	public final int animateColour(){
		
		// Runs before animatePoints raises animprogress, so the first animated update leaves alpha
		// at 0.
		gcolour.a = bb_functions.g_Lerp (gcolour.a, 1.0f, this.animprogress);
		
		return 0;
	}
	public final int animatePoints(){
		float moveTime = 0.005f;
		animprogress += moveTime;
		if(animprogress > 1.0f)
			animprogress = 1.0f;


		int items = pointsY.p_Length2();
		for(int i =0 ; i < items; i++){
			Point p = currentPoints.get(i);

			float y = gpoints.p_Get6(i).p_Y();

			// Each call lerps from the gadget's current y rather than the start, closing a growing
			// share of the remaining gap and landing exactly at 1; example: y 200, target 100,
			// progress 0.005 gives 199.5, stored as 199.
			float newY = bb_functions.g_Lerp (y, this.pointsY.p_Get6(i), this.animprogress);
			p.y = (int) newY;
			
			c_GGadget g = gpoints.p_Get6(i);
			g.p_SetPosition2(p.x, p.y, true);
		}
		
		return 0;
	}
		
	
	public final int animateLines(){
		int items = pointsY.p_Length2();
		for(int i =1 ; i < items; i++){
			int pointIndex = i-1;
			Point pointA = currentPoints.get(pointIndex);
			Point pointB = currentPoints.get(i);
			
			c_GGadget gLine = glines.p_Get6(pointIndex);
			
			float fudgedX = (float)(pointB.x - pointA.x);
			float fudgedY = (float)(pointB.y - pointA.y);
			
			float dist = bb_math3.g_GetDistance((float)pointA.x, (float)pointA.y, (float)pointB.x, (float)pointB.y);
			// Example: B 100 right of A on the same row gives atan2(100, 0) = 90, so angle 0; B
			// 100 right and 100 higher gives 135 - 90 = 45.
			float angle = (float) (Math.atan2(fudgedX, fudgedY) * bb_std_lang.R2D) - 90.0f;
						
			// Anchored at pointA and stretched along its x axis to the point distance.
			gLine.p_SetPosition2(pointA.x, pointA.y, true);
			gLine.m_root.m_trans.setScale(dist, 1.0f);
			gLine.m_root.p_SetAngle(angle);
			
		}
		
		return 0;
	}
	
	public final int animate(){
		// Lines follow points so they use this update's point positions.
		this.animateColour();
		this.animatePoints();
		this.animateLines();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel ge){
		if(this.active){
			checkChanges(ge);
			if(!initialized){
				this.createChart(ge);
				initialized = true;
			}else{
				// Once animprogress reaches 1 nothing moves until a data change or deactivation.
				if(this.animprogress < 1.0f){
					this.animate();
				}
			}
		}else if(initialized && this.active == false){
			// Removing the gadgets also clears initialized, so reactivation rebuilds.
			reset(ge);

		}
		
		return 0;
	}
	@Override
	public final int p_Shelve() {
		sourceTweakX = null;
		
		super.p_Shelve();
		return 0;
	}	
	public final void setActive(boolean b){
		this.active = b;
	}
	
	/**
	 * Only affects the next createChart; it does not trigger a rebuild itself.
	 */
	public final int setRange(int min, int max) {
		this.maxY = max;
		this.minY = min;
		return 0;
	}	


}
