/*
 * The joined model is looked up by name first, so gels with the same m_modelName share one built
 * model. Each gel keeps that model in m_combined after its first post-draw. p_PostDraw queues one
 * static-model packet on the current strata and pops the colour stack, without drawing the
 * children. When no child has a model, it falls back to the parent's post-draw. Instances copy
 * only the name.
 */
package uk.seltedor.nsfc;

/**
 * Joins the static models of its c_GelDrawStaticModel children into one model, kept in
 * c_StaticModel.m_map under m_modelName, and draws that one model with the first child's texture
 * and blend in place of the children.
 */
class c_GelCombineModels extends c_Gel
{
	String m_modelName=bb_empty.g_emptyString;
	c_StaticModel m_combined=null;
	static c_GelCombineModels m__inst_pool;
	public final c_GelCombineModels m_GelCombineModels_new(){
		super.m_Gel_new();
		return this;
	}
	public static c_GelCombineModels m__Inst_CreatePool(){
		return (new c_GelCombineModels().m_GelCombineModels_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelCombineModels().m_GelCombineModels_new());
	}
	public static c_GelCombineModels m__Inst_Allocate(){
		c_GelCombineModels t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelCombineModels)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelCombineModels)t_pool.m_nxt.p_Remove3();
	}
	/**
	 * The first child that draws a static model, or null.
	 */
	public final c_GelDrawStaticModel p_FirstModelChild(){
		c_InstantiatableNode t_c=m_child;
		while(t_c!=null){
			c_GelDrawStaticModel t_g=bb_std_lang.as(c_GelDrawStaticModel.class,t_c);
			if(t_g!=null && t_g.m_model!=null){
				return t_g;
			}
			t_c=t_c.m_rsib;
			if(t_c==m_child){
				break;
			}
		}
		return null;
	}
	/**
	 * Builds the joined model: vertices follow one another, each child's indices are shifted by
	 * the vertices before it, and only the attributes that every child has are kept.
	 */
	public final c_StaticModel p_Combine(){
		// A model found under this name is returned before the children are read, so changing the
		// children later does not change it.
		c_StaticModel t_out=(c_StaticModel)c_StaticModel.m_map.p_Get(m_modelName);
		if(t_out!=null){
			return t_out;
		}
		// Starts from the five attributes that are joined below, then ANDs in each child's mask.
		// For example, masks 1|2|8 and 1|2|4 leave 1|2.
		int t_mask=1|2|4|8|128;
		int t_verts=0;
		int t_tris=0;
		int t_n=0;
		c_InstantiatableNode t_c=m_child;
		while(t_c!=null){
			c_GelDrawStaticModel t_g=bb_std_lang.as(c_GelDrawStaticModel.class,t_c);
			if(t_g!=null && t_g.m_model!=null){
				// Called before the mask, counts and arrays are read from the model.
				t_g.m_model.p_EnsureDataAvailable();
				t_mask&=t_g.m_model.m_attrmask;
				t_verts+=t_g.m_model.m_vertCount;
				t_tris+=t_g.m_model.m_triCount;
				t_n+=1;
			}
			t_c=t_c.m_rsib;
			if(t_c==m_child){
				break;
			}
		}
		// With no model child, nothing is built or stored, and the caller gets null.
		if(t_n==0){
			return null;
		}
		t_out=new c_StaticModel().m_StaticModel_new2();
		t_out.m_ref=m_modelName;
		t_out.m_attrmask=t_mask;
		t_out.m_datapolicy=3;
		t_out.m_vertCount=t_verts;
		t_out.m_triCount=t_tris;
		t_out.m_tris=new int[t_tris];
		// Arrays are sized only for the kept attributes; a dropped attribute gets length zero.
		t_out.m_verts=new float[(t_mask&1)!=0?t_verts*3:0];
		t_out.m_uvs=new float[(t_mask&2)!=0?t_verts*2:0];
		t_out.m_cols=new int[(t_mask&4)!=0?t_verts:0];
		t_out.m_norms=new float[(t_mask&8)!=0?t_verts*3:0];
		t_out.m_uv2s=new float[(t_mask&128)!=0?t_verts*2:0];
		int t_v=0;
		int t_t=0;
		t_c=m_child;
		while(t_c!=null){
			c_GelDrawStaticModel t_g=bb_std_lang.as(c_GelDrawStaticModel.class,t_c);
			if(t_g!=null && t_g.m_model!=null){
				c_StaticModel t_m=t_g.m_model;
				// The image and UV scales are taken while no vertices have been copied. They are
				// fixed once a child with vertices has been added.
				if(t_v==0){
					t_out.m_defaultImage=t_m.m_defaultImage;
					t_out.m_uv_Scale=t_m.m_uv_Scale;
					t_out.m_uv2_Scale=t_m.m_uv2_Scale;
				}
				for(int t_i=0;t_i<t_m.m_triCount;t_i=t_i+1){
					// For example, after a first child with 4 vertices, the second child's index 0
					// becomes 4.
					t_out.m_tris[t_t+t_i]=t_m.m_tris[t_i]+t_v;
				}
				if((t_mask&1)!=0){
					System.arraycopy(t_m.m_verts,0,t_out.m_verts,t_v*3,t_m.m_vertCount*3);
				}
				if((t_mask&2)!=0){
					System.arraycopy(t_m.m_uvs,0,t_out.m_uvs,t_v*2,t_m.m_vertCount*2);
				}
				if((t_mask&4)!=0){
					System.arraycopy(t_m.m_cols,0,t_out.m_cols,t_v,t_m.m_vertCount);
				}
				if((t_mask&8)!=0){
					System.arraycopy(t_m.m_norms,0,t_out.m_norms,t_v*3,t_m.m_vertCount*3);
				}
				if((t_mask&128)!=0){
					System.arraycopy(t_m.m_uv2s,0,t_out.m_uv2s,t_v*2,t_m.m_vertCount*2);
				}
				t_v+=t_m.m_vertCount;
				t_t+=t_m.m_triCount;
			}
			t_c=t_c.m_rsib;
			if(t_c==m_child){
				break;
			}
		}
		// Offsets are worked out before the model is stored, so later lookups by name get a
		// finished model.
		t_out.p_CalcOffsets();
		c_StaticModel.m_map.p_Set5(m_modelName,t_out);
		return t_out;
	}
	public int p_PostDraw(){
		c_GelDrawStaticModel t_first=p_FirstModelChild();
		if(t_first==null){
			return super.p_PostDraw();
		}
		// The join runs once per gel, and later frames reuse the cached model.
		if(m_combined==null){
			m_combined=p_Combine();
		}
		c_StaticModelPacket t_rp=c_ScratchPool20.m_Allocate();
		t_rp.m_model=m_combined;
		t_rp.m_texture=t_first.m_source;
		if(t_first.m_source!=null){
			AtlasManager.ensureLoaded(t_first.m_source);
		}
		// Splits m_blend into the source blend in its low 16 bits and the destination blend in the
		// bits above.
		t_rp.m_srcblend=t_first.m_blend&65535;
		t_rp.m_destblend=t_first.m_blend>>16;
		c_GStrata.m_current.addRenderPacket(t_rp);
		c_Gel.m_colstack.pop();
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		((c_GelCombineModels)m_instance).m_modelName=m_modelName;
		return 0;
	}
	public int p_Shelve(){
		m_modelName=bb_empty.g_emptyString;
		m_combined=null;
		super.p_Shelve();
		return 0;
	}
}
