/*
 * A doodad built from a tuple of image references; its update merges a bitfield of atlas indices
 * into AtlasManager.unloadIfPossible. p_CalcMask fills m_mask from the references, expanding any
 * reference that names a texture group into that group's images. p_CaptureExps appends the
 * unloader to the doodad gel, and if that yields another c_Unloader, the references are merged
 * into it and this one is shelved. Instances come from a pool through m__Inst_Allocate, and
 * p_Shelve clears the mask and references first.
 */
package uk.seltedor.nsfc;

class c_Unloader extends c_Doodad{
	public c_Unloader m_Unloader_new(){
		super.m_Doodad_new();
		return this;
	}
	String[] m_imageRefs;
	c_Bitfield m_mask;
	/**
	 * Only sets bits and never clears m_mask, so repeated calls add to earlier bits. Unknown names
	 * and images with a negative atlas are skipped.
	 */
	public int p_CalcMask(){
		int t_count=bb_std_lang.length(m_imageRefs);
		int t_next=0;
		while(t_next<t_count){
			int t_i=t_next;
			t_next=t_next+1;
			String t_imgRef=m_imageRefs[t_i];
			c_StringList t_texgroup=c_ParseTextureGroup.m_textureGroups.p_Get(t_imgRef);
			if((t_texgroup)!=null){
				for(c_Node18 t_2nd=t_texgroup.p_FirstNode();t_2nd!=null;t_2nd=t_2nd.p_NextNode()){
					String t_text=t_2nd.p_Value();
					c_GImage t_img=AtlasManager.tryGetAtlasedImage(t_text);
					if(t_img!=null && t_img.m_atlas>=0){
						m_mask.p_Tick(t_img.m_atlas);
					}
				}
			}else{
				c_GImage t_img2=AtlasManager.tryGetAtlasedImage(t_imgRef);
				if(t_img2!=null && t_img2.m_atlas>=0){
					m_mask.p_Tick(t_img2.m_atlas);
				}
			}
		}
		return 0;
	}
	static c_Unloader m__inst_pool;
	public static c_Unloader m__Inst_CreatePool(){
		return (new c_Unloader().m_Unloader_new());
	}
	@Override public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public c_Instantiatable p__Inst_Fact(){
		return new c_Unloader().m_Unloader_new();
	}
	@Override public int p_ImprintInstance(){
		super.p_ImprintInstance();
		// Assigns the same reference array to the instance, without duplicating it, and recomputes
		// the instance's mask there.
		c_Unloader t_other=(c_Unloader)(this.m_instance);
		t_other.m_imageRefs=m_imageRefs;
		t_other.p_CalcMask();
		return 0;
	}
	public static c_Unloader m__Inst_Allocate(){
		c_Instantiatable t_nut=null;
		c_Unloader t_buff=c_Unloader.m__inst_pool;
		// An empty pool yields a fresh instance; otherwise the next pooled node has its flags
		// reset and is unlinked.
		if(t_buff.p_Alone()){
			t_nut=t_buff.p__Inst_Fact();
		}else{
			t_buff.m_nxt.m__flags=0;
			t_nut=t_buff.m_nxt.p_Remove3();
		}
		return ((c_Unloader)(t_nut));
	}
	public int p_Shelve(){
		m_mask.p_Clear();
		m_imageRefs=bb_empty.g_emptyStringArray;
		super.p_Shelve();
		return 0;
	}
	public c_Doodad p_CaptureExps(int t_wantedExpCount){
		p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_phrase=c_Phrase.m_parsed.p_PopTupleContents();
		if((t_phrase)!=null){
			int t_len=t_phrase.p_Count();
			m_imageRefs=bb_std_lang.stringArray(t_len);
			for(int t_i=0;t_i<t_len;t_i=t_i+1){
				m_imageRefs[t_i]=t_phrase.p_PopString(bb_empty.g_emptyString);
			}
			t_phrase.p_Shelve();
		}
		c_Doodad t_nextDoodad=c_Doodad.m_gelForDoodads().p_AppendDoodad(this);
		c_Unloader t_newUnloader=bb_std_lang.as(c_Unloader.class,t_nextDoodad);
		if((t_newUnloader)!=null){
			int t_oldLen=bb_std_lang.length(t_newUnloader.m_imageRefs);
			int t_newLen=bb_std_lang.length(m_imageRefs);
			// Grows the other unloader's array to hold its old references followed by these; 2 old
			// and 3 new give 5, with the new ones at indices 2 to 4.
			t_newUnloader.m_imageRefs=bb_std_lang.resize(t_newUnloader.m_imageRefs,t_newLen+t_oldLen);
			for(int t_i2=0;t_i2<bb_std_lang.length(m_imageRefs);t_i2=t_i2+1){
				t_newUnloader.m_imageRefs[t_oldLen+t_i2]=m_imageRefs[t_i2];
			}
			t_newUnloader.p_CalcMask();
			t_newUnloader.m_chain=null;
			// After the merge, this instance's references live on in the other unloader, so this
			// one is shelved.
			p_Shelve();
		}else{
			p_CalcMask();
		}
		return this;
	}
	public int p_Parse(String word){
		// Parses the following tuple from the buffer, and p_CaptureExps then pops it from
		// c_Phrase.m_parsed.
		c_Phrase.m_ParseFromBuffer(null);
		c_Unloader.m__Inst_Allocate().p_CaptureExps(-1);
		return 0;
	}
	public int p_Update4(c_Gel g){
		AtlasManager.unloadIfPossible.p_Combine(m_mask);
		return 0;
	}
	c_Unloader(){
		m_imageRefs=bb_empty.g_emptyStringArray;
		m_mask=(new c_Bitfield().m_Bitfield_new(1));
	}
}
