/*
 * Builds and edits a club badge out of gadgets: a mask shape with a frame and background colour,
 * plus four design layers. The constructor clones a "BadgeCache" template into a hook and caches
 * its Layer, BadgeMask and BadgeFrame sub-gadgets, which every later call reads or writes. Slot 0
 * of m_layersids holds the mask id and slots 1 to 4 hold the layer design ids. GenerateBadge2
 * fills the badge from a random template seeded by team. GetBadgeCode and GenerateBadge write and
 * read the same Stringify code. After edits, Refresh increments the cached root's cleanKey.
 */
package uk.seltedor.nsfc;

class c_BadgeController
{
	c_GGadget m_badgeRoot=null;
	c_GGadget m_spawnedBadge=null;
	c_GGadget m_glayers=null;
	c_GGadget m_gmask=null;
	c_GGadget m_gframe=null;
	/**
	 * Sentinel design id; a layer holding it, or an empty id, is treated as having no design.
	 */
	static String m_NO_DESIGN;
	/**
	 * Replaced by a five-slot array in the constructor: index 0 is the mask, 1 to 4 are layers.
	 */
	String[] m_layersids=bb_empty.g_emptyStringArray;
	String m_shell=bb_empty.g_emptyString;
	/**
	 * Picks the "HD" or "SD" detail child of each design in GetDesign.
	 */
	boolean m_hd=false;
	public final c_BadgeController m_BadgeController_new(String shell0,String 
		ref0,c_GGadget badgeRootGadget){
		if(badgeRootGadget!=null){
			// With no parent gadget given, the root is created durably from the shell instead, as
			// ShowMatchBadgeEmbeds does.
			m_badgeRoot=badgeRootGadget.p_CreateDisposableSubGadget(ref0,0,0);
		}else{
			m_badgeRoot=c_GGadget.m_CreateDurable2(shell0,ref0,0,0);
		}
		m_spawnedBadge=m_badgeRoot.p_CreateDisposableSubGadget("BadgeCache",0,0).p_CloneDurable();
		//key things to
		//1) hook spawned badge into gadget
		//2) show the spawned badges (not the master panels)
		c_GGadget hook=m_badgeRoot.p_CreateDisposableSubGadget("SpawnedBadgeHook",0,0);
		// Clearing the hook first leaves the freshly cloned badge as its only child, so earlier
		// spawned badges are not drawn alongside it.
		hook.m_root.p_ClearChildren();
		hook.p_AddLocalChild2(m_spawnedBadge);
		m_spawnedBadge.p_SetPosition2(0,0,true);
		m_spawnedBadge.p_Show();



		m_glayers=m_spawnedBadge.p_CreateDurableSubGadget("Layer",0,0);
		m_gmask=m_spawnedBadge.p_CreateDurableSubGadget("BadgeMask",0,0);
		m_gframe=m_spawnedBadge.p_CreateDurableSubGadget("BadgeFrame",0,0);

		m_layersids=bb_std_lang.stringArray(5);
		m_shell=shell0;

		// The spawned badge's width chooses the detail level, e.g. a width of 120 gives HD and 100
		// gives SD.
		if(m_spawnedBadge.p_W()>100){
			m_hd=true;
		}else{
			m_hd=false;
		}
		return this;
	}
	public final c_BadgeController m_BadgeController_new2()
	{
		return this;
	}
	public final int p_AddGelToStringify(c_Gel g,int id)
	{
		// Writes the id string, then four floats (x, y, scale, angle) at 16 digits; the readers
		// must take them back in this exact order.
		c_Stringify.m_Put5(m_layersids[id]);
		c_Stringify.m_Put6(g.m_trans.m_x,16);
		c_Stringify.m_Put6(g.m_trans.m_y,16);
		c_Stringify.m_Put6(g.m_trans.si,16);
		c_Stringify.m_Put6(g.m_trans.angle,16);
		return 0;
	}
	public final int p_AddLayerToStringify(int id)
	{
		c_Gel g=p_GetLayer(id);
		p_AddGelToStringify(g,id);
		// A layer with no colour is written as white so the reader always finds a colour.
		c_Stringify.m_Put2(g.m_colour!=null?g.m_colour:c_GColour.white);
		return 0;
	}
	public final int p_AddMaskToStringify()
	{
		// The mask goes in under id 0, so m_layersids[0] (the mask shape) is its id string,
		// followed by the background colour rather than a gel colour.
		p_AddGelToStringify(m_gmask.m_root,0);
		c_Stringify.m_Put2(new c_GColour().m_GColour_new(p_GetBgColour()));
		return 0;
	}
	public final int p_ClearLayer(c_Gel g)
	{
		g.p_ClearChildren();
		return 0;
	}
	public final int p_ClearLayer2(int id)
	{
		// Marking the id as no-design makes GetBadgeCode write the sentinel for this layer.
		m_layersids[id]=m_NO_DESIGN;
		p_ClearLayer(p_GetLayer(id));
		return 0;
	}
	public final int p_GenerateBadge(String code)
	{
		// Reads in the order GetBadgeCode wrote: mask first, then layers 1 to 4.
		c_Stringify.m_Begin2(code,false);
		p_GetMaskFromStringify();
		for(int id=1;id<5;id=id+1){
			p_GetLayerFromStringify(id);
		}
		p_Refresh();
		return 0;
	}
	public final int p_GenerateBadge2(c_TBase_Team team)
	{
		// Seeding from the team id makes each team get the same badge every time, e.g. team 3
		// always uses seed 2997.
		bb_random.g_Seed=team.m_id * 999;
		//if team is player team, use players badge instead
		if(team.m_id==bb_gamestate.g_player.m_myclub.m_id){
			p_GenerateBadge(bb_gamestate.g_player.m_badge);
			// The seed is restored to the clock so later random calls are not repeated per team.
			bb_random.g_Seed=bb_app.g_Millisecs();
			return 0;
		}
		// Slot 0 is the template root; slots 1 to 4 may be null when the template chain is
		// shorter.
		c_BadgeLayer[] badge=c_BadgeGenerator.m_Get().p_GetRandomBadge();
		c_BadgeRoot root=bb_std_lang.as(c_BadgeRoot.class,badge[0]);
		String mask=root.p_GetRandomMask();
		p_SetMask(mask);
		p_SetFrame(mask);
		p_SetBgColour(root.p_GetColour(team));

		// Null slots and empty design ids leave that layer as it already was.
		for(int layeridx=1;layeridx<bb_std_lang.length(badge);layeridx=layeridx+1){
			if(badge[layeridx]!=null){
				c_BadgeDesign design=bb_std_lang.as(c_BadgeDesign.class,badge[layeridx]);
				String designid=design.p_GetRandomDesign();
				if(designid.compareTo(bb_empty.g_emptyString)!=0){
					c_Gel layer=p_GetLayer(layeridx);
					// The layer's scale is read before the design's own scale is applied, so
					// offsets are in the layer's current units, e.g. scale 0.5 and design x 20
					// move the layer 10.
					float scale=layer.m_trans.si;
					p_SetDesign(layer, p_GetDesign(designid), false);//should have different code here between overlays and none overlays
					layer.p_SetColour3(design.p_GetColour(team));
					layer.m_trans.p_Rotate(design.m_angle);
					layer.m_trans.m_x =layer.m_trans.m_x +(design.m_x *scale);
					layer.m_trans.m_y =layer.m_trans.m_y +(design.m_y *scale);
					layer.m_trans.p_Scale(design.m_scale,design.m_scale);
				}
			}
		}
		// The template's scale is applied to the mask and inner layers together so designs keep
		// fitting the mask.
		p_ScaleMask(root.m_scale);
		p_Refresh();
		bb_random.g_Seed=bb_app.g_Millisecs();
		return 0;
	}
	//create a dense string to represent the badge in stringify format
	public final String p_GetBadgeCode()
	{
		c_Stringify.m_Begin(false);
		p_AddMaskToStringify();
		for(int id=1;id<5;id=id+1){
			p_AddLayerToStringify(id);
		}
		return c_Stringify.m_AsString();
	}
	public final String p_GetBgColour()
	{
		// The background colour lives on the first element of the "BadgeBgColour" sub-gadget, the
		// same one SetBgColour writes.
		c_GGadget g=m_spawnedBadge.p_CreateDisposableSubGadget("BadgeBgColour",0,0);
		c_GColour col=g.m_root.m_colour;
		return col!=null?col.p_ToString2():c_GColour.white.p_ToString2();
	}
	public final c_GGadget p_GetDesign(String designid)
	{
		// Each call clones the design template from the shell, so every layer gets its own copy.
		c_GGadget g=c_GTemplate.createDisposable2(m_shell,"BadgeDesign" + designid,0,0).p_CloneDisposable();
		c_GGadget detail=null;
		if(m_hd){
			detail=g.p_CreateDisposableSubGadget("HD",0,0);
		}else{
			detail=g.p_CreateDisposableSubGadget("SD",0,0);
		}
		// If no detail sub-gadget is found, the clone is returned without showing one.
		if(detail==null){
			return g;
		}
		detail.p_Show();
		return g;
	}
	public final c_GImage p_GetFrame(String frame)
	{
		return AtlasManager.getAtlasedImage("BadgeMask" + frame + "Frame");
	}
	public final int p_GetGelFromStringify(c_Gel gel,int id)
	{
		// Reads only three floats (x, y, scale); the angle that follows is left for the caller to
		// read.
		m_layersids[id]=c_Stringify.m_GetString();
		gel.m_trans.m_x=c_Stringify.m_GetFloat();
		gel.m_trans.m_y=c_Stringify.m_GetFloat();
		float scale=c_Stringify.m_GetFloat();
		gel.m_trans.setScale(scale,scale);
		return 0;
	}
	public final c_Gel p_GetLayer(int id)
	{
		// Layer ids are one-based: layer 1 maps to element 0 of the Layer gadget.
		return m_glayers.p_GetElement(id-1);
	}
	public final String p_GetLayerColour(int layer)
	{
		c_GColour col=p_GetLayer(layer).m_colour;
		return col!=null?col.p_ToString2():c_GColour.white.p_ToString2();
	}
	public final String p_GetLayerDesignId(int layer)
	{
		return m_layersids[layer];
	}
	public final int p_GetLayerFromStringify(int id)
	{
		c_Gel g=p_GetLayer(id);	
		//first string is "layername"
		//set the design according to the string specified
		p_GetGelFromStringify(g,id);
		// The angle is zeroed before the design is attached, and the stored angle is read after
		// it.
		g.m_trans.p_SetAngle(0);
		// A no-design or empty id clears the layer and keeps the sentinel, so an empty layer
		// round-trips as empty.
		if(m_layersids[id].compareTo(m_NO_DESIGN)==0||m_layersids[id].compareTo(bb_empty.g_emptyString)==0){
			p_ClearLayer2(id);
		}else{
			p_SetDesign2(id,m_layersids[id]);
		}
		g.m_trans.p_SetAngle(c_Stringify.m_GetFloat());
		g.m_colour=c_Stringify.m_GetColour();
		return 0;
	}
	public final c_GImage p_GetMask(String maskid)
	{
		return AtlasManager.getAtlasedImage("BadgeMask" + maskid);
	}
	public final int p_GetMaskFromStringify()
	{
		//first string is "Mask"
		p_GetGelFromStringify(m_gmask.m_root, 0);
		//the stored scale is skipped
		c_Stringify.m_GetFloat();
		c_GColour bgcol=c_Stringify.m_GetColour();
		p_SetBgColour(bgcol.p_ToString2());
		// Mask and frame images are only swapped when an id was stored; otherwise the current
		// shape stays.
		if(m_layersids[0].length()>0){
			p_SetMask(m_layersids[0]);
			p_SetFrame(m_layersids[0]);
		}
		c_GGadget gg=m_spawnedBadge.p_CreateDisposableSubGadget("BadgeInnerLayers",0,0);
		// The inner layers take the mask's scale so designs stay inside the mask.
		gg.m_root.m_trans.setScale(m_gmask.m_root.m_trans.si,m_gmask.m_root.m_trans.sj);
		return 0;
	}
	public final int p_Refresh()
	{
		c_GelDrawCached g=bb_std_lang.as(c_GelDrawCached.class,m_spawnedBadge.m_root);
		// Bumping the key marks the cached drawing of the whole badge as changed after any edit.
		g.m_cleanKey=g.m_cleanKey+1;
		return 0;
	}
	public final void p_RotateLayer(int layerid,float rotatedelta)
	{
		c_Gel layer=p_GetLayer(layerid);
		layer.m_trans.p_Rotate(rotatedelta);
	}
	public final void p_ScaleLayer(int layerid,float scaledelta)
	{
		c_Gel layer=p_GetLayer(layerid);
		layer.m_trans.p_Scale(scaledelta,scaledelta);
	}
	public final void p_ScaleMask(float scaledelta)
	{
		m_gmask.m_root.m_trans.p_Scale(scaledelta,scaledelta);
		c_GGadget gg=m_spawnedBadge.p_CreateDisposableSubGadget("BadgeInnerLayers",0,0);
		gg.m_root.m_trans.p_Scale(scaledelta,scaledelta);
	}
	public final int p_SetBgColour(String col)
	{
		c_GGadget g=m_spawnedBadge.p_CreateDisposableSubGadget("BadgeBgColour",0,0);
		g.p_SetElementColour(0,col);
		return 0;
	}
	public final int p_SetDesign(c_Gel g,c_GGadget design,boolean isOverlay)
	{
		// Only one design sits on a layer; its previous children are removed first.
		g.p_ClearChildren();//delete old design
		design.m_root.p_SetParent(g);//center new
		design.p_SetPosition2(0,0,true);
		// The design takes the layer's scale, and its angle is reset, so only the layer's own
		// transform rotates it.
		design.m_root.m_trans.p_Scale(g.m_trans.si,g.m_trans.si);
		//align angle horizontally
		design.m_root.m_trans.p_SetAngle(0);
		// Non-overlay designs get a second scale from BadgeInnerLayers, so their final size
		// depends on both the layer and the inner-layers scale.
		if(!isOverlay){
			//set design elements that aren't the overlays to sit below the mask layer
			c_GGadget lay=m_spawnedBadge.p_CreateDisposableSubGadget("BadgeInnerLayers",0,0);
			GTransform templateTrans=lay.m_root.m_trans;
			//scale to match BadgeInnerLayers
			design.m_root.m_trans.p_Scale(templateTrans.si,templateTrans.si);
		}
		return 0;
	}
	public final int p_SetDesign2(int layer,String design)
	{
		bb_std_lang.print("Setting design: " + design + " in layer:" + String.valueOf(layer));
		// Unlike GetLayerFromStringify, a no-design or empty id returns here without clearing the
		// layer or updating its stored id.
		if(design.compareTo(m_NO_DESIGN)==0 || design.compareTo(bb_empty.g_emptyString)==0){
			return 0;
		}
		c_Gel g=p_GetLayer(layer);
		// Only layer 4 is attached as an overlay, skipping the inner-layers scale.
		p_SetDesign(g,p_GetDesign(design),(layer==4));
		m_layersids[layer]=design;
		return 0;
	}
	public final int p_SetFrame(String shape)
	{
		// Without a frame gadget the frame is left unset and the call does nothing.
		if(m_gframe==null){
			return 0;
		}
		c_GImage image=p_GetFrame(shape);
		c_GelDraw gd=bb_std_lang.as(c_GelDraw.class,m_gframe.m_root);
		gd.m_source=image;
		return 0;
	}
	public final int p_SetLayerColour(int layer,String colour)
	{
		c_Gel g=p_GetLayer(layer);
		g.p_SetColour3(colour);
		return 0;
	}
	public final int p_SetMask(String shape)
	{
		c_GImage image=p_GetMask(shape);
		c_GelDraw gd=bb_std_lang.as(c_GelDraw.class,m_gmask.m_root);
		gd.m_source=image;
		// Recording the shape in slot 0 is what lets GetBadgeCode save the mask.
		m_layersids[0]=shape;
		return 0;
	}
	public final void p_SetMaskScale(float scale)
	{
		// Sets an absolute scale on both mask and inner layers, whereas ScaleMask applies a
		// relative scale.
		m_gmask.m_root.m_trans.p_SetScale2(scale);
		c_GGadget gg=m_spawnedBadge.p_CreateDisposableSubGadget("BadgeInnerLayers",0,0);
		gg.m_root.m_trans.p_SetScale2(scale);
	}
	public static void m_HideMatchBadgeEmbeds()
	{
		c_GGadget.m_CreateDisposable2("CardPrep", "MatchBadgeEmbeds", 0, 0).p_Hide();
	}
	public static void m_ShowMatchBadgeEmbeds(c_TBase_Team hometeam, c_TBase_Team awayteam)
	{
		//home badge
		(new c_BadgeController()).m_BadgeController_new("CardPrep", "MatchHomeTeamBadge", null).p_GenerateBadge2(hometeam);
		//away badge
		(new c_BadgeController()).m_BadgeController_new("CardPrep", "MatchAwayTeamBadge", null).p_GenerateBadge2(awayteam);
		// Both badges are generated before the shared embed container is shown.
		c_GGadget.m_CreateDisposable2("CardPrep", "MatchBadgeEmbeds", 0, 0).p_Show();
	}
}
