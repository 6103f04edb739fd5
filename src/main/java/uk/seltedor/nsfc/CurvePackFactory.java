/*
 * Loads a named pack of animation curves from a .CRV file into the static CurvePack.map, at most
 * once per pack name. p_Parse pops the pack name and then the file name from the phrase. It reads
 * each curve as a name and a float array, widens old 7-float frames to 10, and records the curve's
 * last frame index.
 */
package uk.seltedor.nsfc;

class CurvePackFactory extends c_BufferParsable{
	
	public final CurvePackFactory m_CurvePack_Factory_new(){
		super.m_BufferParsable_new();
		
		return this;
	}
	
	@Override
	public final int p_Parse(String buffer){
		// The buffer argument is not read; the tuple comes from c_Phrase.m_ParseFromBuffer(null).
		c_Phrase params=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		String packName=params.p_PopString(bb_empty.g_emptyString);
		// A pack name already in the map returns early without opening the file, but the phrase is
		// still shelved.
		if( CurvePack.map.p_Get(packName)!=null )
		{
			params.p_Shelve();
			return 0;
		}
		String animName=params.p_PopString(bb_empty.g_emptyString);
		
		c_PeePok pp = new c_PeePok().init( c_ModelBase.m_modelPath.p_FindFile(animName+".CRV") );
		CurvePack pack = new CurvePack().init();
		
		// Files without the SCLD tag keep 7 floats per frame and are widened below.
		boolean isNewScaling=pp.peekOptInt(bb_tag4.g_Tag4("SCLD"));
		
		while( !pp.done() )
		{
			String curveName=pp.peekString();
			Curve curve = new Curve().init();
			
			curve.values=pp.peekFloatArray(0);
			
			if( !isNewScaling )
			{
				//expand every 7-float frame to 10 floats, inserting three 1.0f values before the last one
				//walks backwards from the end so the in-place copy never overwrites unread data
				int i,j; //src, dst
				// With two frames (14 floats), i starts at 13 and j at 19, so slots 10..19 are
				// filled from 7..13 and then 0..9 from 0..6; i then drops to -1 and the loop ends.
				i=bb_std_lang.length(curve.values)-1;
				curve.values=bb_std_lang.resize(curve.values,bb_std_lang.length(curve.values)/7*10,float.class);
				for( j=bb_std_lang.length(curve.values)-1; i>0; i-=7,j-=10)
				{
					curve.values[ (j-0) ]=curve.values[ (i-0) ];
					curve.values[ (j-1) ]=1;//dummy
					curve.values[ (j-2) ]=1;//dummy
					curve.values[ (j-3) ]=1;//dummy
					curve.values[ (j-4) ]=curve.values[ (i-1) ];
					curve.values[ (j-5) ]=curve.values[ (i-2) ];
					curve.values[ (j-6) ]=curve.values[ (i-3) ];
					curve.values[ (j-7) ]=curve.values[ (i-4) ];
					curve.values[ (j-8) ]=curve.values[ (i-5) ];
					curve.values[ (j-9) ]=curve.values[ (i-6) ];
				}
			}
			
			// At 10 floats per frame, 20 floats give maxFrame 1.
			curve.maxFrame=bb_std_lang.length(curve.values)/10-1;
		
			pack.curves.p_Set5(curveName,curve);

		}
		pp.discard2();
		
		CurvePack.map.p_Set5(packName,pack);
		
		params.p_Shelve();
		return 0;
	}
}
