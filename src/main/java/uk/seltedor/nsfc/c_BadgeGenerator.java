/*
 * Loads badge templates from Badges.txt, whose "badges" array lists files parsed into BadgeRoot
 * trees. Each tree has mask ids, chained next-layer variations and overlays. m_Init must run
 * before m_Get returns an instance. GetRandomBadge walks one random path through a tree into a
 * five-slot array that BadgeController consumes.
 */
package uk.seltedor.nsfc;

class c_BadgeGenerator
{
	c_PathStack m_path=new c_PathStack().m_PathStack_new();
	c_JsonObject m_json=null;
	c_BadgeRoot[] m_badges=new c_BadgeRoot[0];
	static c_BadgeGenerator m_instance;
	public static c_BadgeGenerator m_Get()
	{
		return m_instance;
	}
	public static int m_Init()
	{
		// Until this runs, m_Get returns null.
		m_instance=(new c_BadgeGenerator()).m_BadgeGenerator_new();
		return 0;
	}
	public final c_BadgeGenerator m_BadgeGenerator_new()
	{
		m_path.p_SetPath("monkey://data/Badges/");
		//read json
		p_Reparse();
		return this;
	}
	public final c_BadgeLayer[] p_GetRandomBadge()
	{
		// Slot 0 gets the root, slots 1 to 3 get chained variations and slot 4 an overlay; e.g. a
		// root whose single variation has no further variations yields root, that variation, null,
		// null.
		c_BadgeLayer[] design=new c_BadgeLayer[5];
		c_BadgeRoot root=m_badges[(int)bb_random.g_Rnd2(0,bb_std_lang.length(m_badges))];
		c_BadgeLayer layer=root;
		// The d<4 bound stops the chain at three levels below the root, leaving slot 4 for the
		// overlay.
		for(int d=0;layer!=null && d<4;d=d+1){
			//set in array
			design[d]=layer;
			//pick out a "next layer" at random
			if(bb_std_lang.length(layer.m_next_var)>0){
				layer=layer.m_next_var[(int)bb_random.g_Rnd2(0,bb_std_lang.length(layer.m_next_var))];
			}else{
				layer=null;
			}
		}
		//pick random overlay
		if(bb_std_lang.length(root.m_overlays)>0){
			design[4]=root.m_overlays[(int)bb_random.g_Rnd2(0,bb_std_lang.length(root.m_overlays))];
		}
		return design;
	}
	public final c_BadgeRoot p_ParseBadge(String filename)
	{
		String data=bb_app.g_LoadString(m_path.p_FindPath(filename));
		c_JsonObject jsonbadge=(new c_JsonObject()).initJsonObject3(data);
		c_BadgeRoot badge=new c_BadgeRoot().m_BadgeRoot_new();
		//get compulsory items
		badge.m_mask_id=bb_std_lang.as(c_JsonArray.class,jsonbadge.p_Get14("mask_id",null));
		// mask_id is required, since GetRandomMask indexes it; a missing one raises an error.
		if(badge.m_mask_id==null){
			bb_std_lang.error("One of the badge designs didn't specify mask_id");
		}
		p_ParseLayer(badge,jsonbadge);
		//get overlays
		c_JsonArray array=bb_std_lang.as(c_JsonArray.class,jsonbadge.p_Get14("overlays",null));
		badge.m_overlays=p_ParseDesignsArray(array);
		
		return badge;
	}
	public final c_BadgeLayer[] p_ParseDesignsArray(c_JsonArray array)
	{
		if(array==null){
			// An absent array becomes an empty one, so callers can take its length without a null
			// check.
			return new c_BadgeLayer[0];
		}
		int size=array.length();
		c_BadgeLayer[] ret=new c_BadgeLayer[size];
		for(int i=0;i<size;i=i+1){
			c_JsonObject variation=bb_std_lang.as(c_JsonObject.class,array.get(i));
			ret[i]=p_ParseVariation(variation);
		}
		return ret;
	}
	public final int p_ParseLayer(c_BadgeLayer l,c_JsonObject json)
	{
		// Colour defaults to "1", which GetColour turns into the team's main colour; scale
		// defaults to 1.
		l.m_colour=json.getString4("colour","1");
		l.m_scale=json.p_GetFloat2("scale",1.0f);
		//layers can nest further layers through "next_layer_variations"
		c_JsonArray array=bb_std_lang.as(c_JsonArray.class,json.p_Get14("next_layer_variations",null));
		l.m_next_var=p_ParseDesignsArray(array);
		return 0;
	}
	public final c_BadgeRoot p_ParseOnly(String filename)
	{
		// Replaces the whole template list with just this one badge, and returns null rather than
		// the badge.
		m_badges=new c_BadgeRoot[1];
		m_badges[0]=p_ParseBadge(filename);
		return null;
	}
	public final c_BadgeLayer p_ParseVariation(c_JsonObject obj)
	{
		c_BadgeDesign des=new c_BadgeDesign().m_BadgeDesign_new();
		des.m_x=obj.p_GetFloat2("x",0);
		des.m_y=obj.p_GetFloat2("y",0);
		des.m_angle=obj.p_GetFloat2("angle",0);
		c_JsonArray array=bb_std_lang.as(c_JsonArray.class,obj.p_Get14("design_id",null));
		des.m_design_id=array;
		p_ParseLayer(des,obj);
		return des;
	}
	public final int p_Reparse()
	{
		//load the list from json
    	String data=bb_app.g_LoadString(m_path.p_FindPath("Badges.txt"));
    	m_json=(new c_JsonObject()).initJsonObject3(data);
    	
    	c_JsonArray array=bb_std_lang.as(c_JsonArray.class,m_json.p_Get14("badges",null));
    	// Assumes the file has a "badges" array of file names.
    	int length=array.length();
    	m_badges=new c_BadgeRoot[length];
    	for(int i=0;i<length;i=i+1){
    		m_badges[i]=p_ParseBadge(array.getString(i));
    	}
		return 0;
	}
}
