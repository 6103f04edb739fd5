/*
 * Script command that swaps a Draw gel's image for a downloaded one. Parse reads an image id and
 * appends a pooled node. On update the id is looked up in DownloadImageManager. The definition
 * supplies either an atlas key or an image, plus optional colour, position and size overrides that
 * are written onto the target.
 */
package uk.seltedor.nsfc;

class c_DownloadImage extends c_Doodad{
    static c_DownloadImage m__inst_pool;
	String m_imageId;
	public c_DownloadImage() {
		m_imageId = bb_empty.g_emptyString;
	}
	public final c_DownloadImage m_DownloadImage_new(){
		super.m_Doodad_new();
		return this;
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_DownloadImage().m_DownloadImage_new();
	}
	public static c_DownloadImage m__Inst_CreatePool(){
		return new c_DownloadImage().m_DownloadImage_new();
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_DownloadImage t_z=bb_std_lang.as(c_DownloadImage.class,m_instance);
		t_z.m_imageId=m_imageId;
		return 0;
	}
	public static c_DownloadImage m__Inst_Allocate(){
		c_DownloadImage t_z;
		if(m__inst_pool.p_Alone()){
			t_z=(c_DownloadImage)m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			t_z=(c_DownloadImage)m__inst_pool.m_nxt.p_Remove3();
		}
		return t_z;
	}
	public final int p_Parse(String t_keyword){
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p=c_Phrase.m_parsed.p_PopTupleContents();
		c_DownloadImage t_z=m__Inst_Allocate();
		// Bit 2 limits Update4 to one run until the node is rearmed.
		t_z.p_SetAllFlags(c_Language.m_Flags|2);
		t_z.m_imageId=t_p.p_PopString(bb_empty.g_emptyString);
		t_z.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_z);
		t_p.p_Shelve();
		return 0;
	}
	public final int p_Update4(c_Gel t_geTarget){
		c_GelDraw d=bb_std_lang.as(c_GelDraw.class,t_geTarget);
        // Only c_GelDraw targets can take the image; any other gel is logged and left unchanged.
        if (d == null) {
            bb_disclog.g_DiscLog("Image download not attached to Draw command");
            return 0;
        }
		DownloadImageDefinition t_dl=DownloadImageManager.getDefinition(m_imageId);
		c_GImage t_img=null;
		// An unknown id leaves the Draw command as it was.
		if(t_dl!=null){
			if(t_dl.useAltAtlasKey){
				t_img=AtlasManager.getAtlasedImage(t_dl.altAtlasKey);
				// the image lives in an atlas, so make sure that atlas is loaded
				if(t_img.m_atlas>=0){
					AtlasManager.loadAtlas(t_img.m_atlas);
				}
			}else{
				if(t_dl.image!=null){
					t_img=c_GImage.m_Create(t_dl.image,0.0f,0.0f,0.0f,0.0f,1.0f,1.0f,bb_empty.g_emptyString,false,false);
				}
			}
			if(t_img!=null){
				d.m_source=t_img;
				if(t_dl.overrideColour!=null){
					d.m_colour=new c_GColour().initFromColour(t_dl.overrideColour);
				}
				// -10000 is the unset value the declaration factory pops as default. So an
				// overrideX of 40 moves the draw to x = 40, while -10000 keeps its current x.
				if(t_dl.overrideX!=-10000.0f){
					d.m_trans.m_x=t_dl.overrideX;
				}
				if(t_dl.overrideY!=-10000.0f){
					d.m_trans.m_y=t_dl.overrideY;
				}
				if(t_dl.overrideW!=-10000.0f){
					d.m_w=t_dl.overrideW;
				}
				if(t_dl.overrideH!=-10000.0f){
					d.m_h=t_dl.overrideH;
				}
			}
		}
		return 0;
	}
}
