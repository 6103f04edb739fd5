/*
 * Base for models that keep per-vertex data in parallel arrays (positions, normals, two UV sets,
 * colours and bone weights), along with triangle indices, and pack that data into interleaved
 * vertex buffers. p_CalcOffsets derives a format string from whichever arrays are non-empty, then
 * records each attribute's offset and the stride through c_VBOStage. p_FillBuffer and
 * p_FillBufferTransformed write an attribute only where its offset is not -1. p_Discard2 returns
 * the geometry to its empty state.
 */
package uk.seltedor.nsfc;

abstract class c_ModelBase{
	int m_sphereColliderCount=0;
	float m_sphereColliderPositions[]=bb_empty.g_emptyFloatArray;
	float m_sphereColliderRadius=0.0f;
	static c_PathStack m_modelPath;
	int m_tris[]=bb_std_lang.emptyIntArray;
	float m_verts[]=bb_empty.g_emptyFloatArray;
	/**
	 * Starts true, and p_Discard2 sets it back to true.
	 */
	boolean m_gpudirty=true;
	BufferHandle m_geom_vbo=new BufferHandle().m_BufferHandle_new();
	BufferHandle m_index_vbo=new BufferHandle().m_BufferHandle_new();
	float m_norms[]=bb_empty.g_emptyFloatArray;
	int m_cols[]=bb_empty.g_emptyIntArray;
	float m_uvs[]=bb_empty.g_emptyFloatArray;
	int m_boneweights[]=bb_empty.g_emptyIntArray;
	c_Mat4 m_bindpose[]=bb_gui_consts.g_emptyMat4Array;
	/**
	 * Attribute offsets filled by p_CalcOffsets. A value of -1 marks an attribute as absent, and
	 * the fill loops skip any attribute whose offset is below 0.
	 */
	int m_vert_offset=-1;
	int m_norm_offset=-1;
	int m_uv_offset=-1;
	int m_uv2_offset=-1;
	int m_col_offset=-1;
	int m_boneweight_offset=-1;
	int m_geom_stride=0;
	int m_vertCount=0;
	int m_datapolicy=0;
	int m_triCount=0;
	String m_ref=bb_empty.g_emptyString;
	String m_path=bb_empty.g_emptyString;
	float m_uv2s[]=bb_empty.g_emptyFloatArray;
	float m_uv2_Scale=1.0f;
	float m_uv_Scale=1.0f;
	String m_format=bb_empty.g_emptyString;
	int m_attrmask=0;
	int m_hullPlaneCount=0;
	float m_hullPlaneData[]=bb_empty.g_emptyFloatArray;
	c_DataBuffer m_index_db=null;
	c_DataBuffer m_geom_db=null;
	public final c_ModelBase m_ModelBase_new(){
		return this;
	}
	public int p_EnsureDataAvailable(){
		return 0;
	}
	/**
	 * Format letters are appended in a fixed order (position, normal, uv, uv2, colour, bone
	 * weight), and the offsets are requested in that same order, so the two sequences must stay
	 * matched. For example, positions, normals and uvs give "fffbbbpss".
	 */
	public final int p_CalcOffsets(){
		m_format=bb_empty.g_emptyString;
		if(bb_std_lang.length(m_verts)>0){
			m_format+="fff";
		}
		if(bb_std_lang.length(m_norms)>0){
			m_format+="bbbp";
		}
		if(bb_std_lang.length(m_uvs)>0){
			m_format+="ss";
		}
		if(bb_std_lang.length(m_uv2s)>0){
			m_format+="ss";
		}
		if(bb_std_lang.length(m_cols)>0){
			m_format+="i";
		}
		if(bb_std_lang.length(m_boneweights)>0){
			m_format+="i";
		}
		// Here the stage is started with a null buffer at position 0 and is used only to compute
		// offsets and stride. The counts passed to m_GetCompOffset (3, 3, 2, 2, 1, 1) are
		// component counts per attribute.
		c_VBOStage.m_Start(m_format, (c_DataBuffer)null, 0);
		if(bb_std_lang.length(m_verts)>0){
			m_vert_offset=c_VBOStage.m_GetCompOffset(3);
		}
		if(bb_std_lang.length(m_norms)>0){
			m_norm_offset=c_VBOStage.m_GetCompOffset(3);
		}
		if(bb_std_lang.length(m_uvs)>0){
			m_uv_offset=c_VBOStage.m_GetCompOffset(2);
		}
		if(bb_std_lang.length(m_uv2s)>0){
			m_uv2_offset=c_VBOStage.m_GetCompOffset(2);
		}
		if(bb_std_lang.length(m_cols)>0){
			m_col_offset=c_VBOStage.m_GetCompOffset(1);
		}
		if(bb_std_lang.length(m_boneweights)>0){
			m_boneweight_offset=c_VBOStage.m_GetCompOffset(1);
		}
		m_geom_stride=c_VBOStage.m_GetStride();
		return 0;
	}
	/**
	 * Schedules both GPU handles to be freed before replacing them with fresh ones, then clears
	 * every array, offset and count. It does not touch m_format, m_ref, m_path, the UV scales, the
	 * collider and hull data, m_attrmask or the data buffers.
	 */
	public int p_Discard2(){
		m_gpudirty=true;
		m_geom_vbo.p_ScheduleFree();
		m_index_vbo.p_ScheduleFree();
		m_geom_vbo=new BufferHandle().m_BufferHandle_new();
		m_index_vbo=new BufferHandle().m_BufferHandle_new();
		m_verts=bb_empty.g_emptyFloatArray;
		m_norms=bb_empty.g_emptyFloatArray;
		m_cols=bb_empty.g_emptyIntArray;
		m_uvs=bb_empty.g_emptyFloatArray;
		m_uv2s=bb_empty.g_emptyFloatArray;
		m_tris=bb_empty.g_emptyIntArray;
		m_boneweights=bb_empty.g_emptyIntArray;
		m_bindpose=bb_gui_consts.g_emptyMat4Array;
		m_vert_offset=-1;
		m_norm_offset=-1;
		m_uv_offset=-1;
		m_uv2_offset=-1;
		m_col_offset=-1;
		m_boneweight_offset=-1;
		m_geom_stride=0;
		m_vertCount=0;
		m_datapolicy=0;
		m_triCount=0;
		return 0;
	}
	/**
	 * Writes m_vertCount interleaved vertices into t_db starting at t_p, in the layout of
	 * m_format, so p_CalcOffsets must already reflect the current arrays. It returns whatever
	 * c_VBOStage.m_Stop returns.
	 */
	public final int p_FillBuffer(c_DataBuffer t_db,int t_p){
		new c_VBOStage().m_VBOStage_new();
		c_VBOStage.m_Start(m_format, t_db, t_p);
		int t_v=0;
		int t_n=0;
		int t_u=0;
		int t_c=0;
		int t_bw=0;
		// Each attribute has its own read cursor. For example, vertex 2 reads verts[6..8],
		// norms[6..8], uvs[4..5] and cols[2].
		for(int t_i=0;t_i<m_vertCount;t_i=t_i+1){
			if(m_vert_offset>=0){
				c_VBOStage.m_Poke(m_verts[t_v]);
				c_VBOStage.m_Poke(m_verts[t_v+1]);
				c_VBOStage.m_Poke(m_verts[t_v+2]);
				t_v+=3;
			}
			if(m_norm_offset>=0){
				c_VBOStage.m_PokeNorm(m_norms[t_n]);
				c_VBOStage.m_PokeNorm(m_norms[t_n+1]);
				c_VBOStage.m_PokeNorm(m_norms[t_n+2]);
				t_n+=3;
			}
			// UV values are written through PokeNorm, the same call used for normals.
			if(m_uv_offset>=0){
				c_VBOStage.m_PokeNorm(m_uvs[t_u]);
				c_VBOStage.m_PokeNorm(m_uvs[t_u+1]);
			}
			if(m_uv2_offset>=0){
				c_VBOStage.m_PokeNorm(m_uv2s[t_u]);
				c_VBOStage.m_PokeNorm(m_uv2s[t_u+1]);
			}
			// both uv sets share one index
			t_u+=2;
			if(m_col_offset>=0){
				c_VBOStage.m_Poke2(m_cols[t_c]);
				t_c+=1;
			}
			if(m_boneweight_offset>=0){
				c_VBOStage.m_Poke2(m_boneweights[t_bw]);
				t_bw+=1;
			}
		}
		return c_VBOStage.m_Stop();
	}
	/**
	 * Uses the same layout as p_FillBuffer, but positions are multiplied by the full matrix,
	 * normals by the matrix without translation, and UVs by the ratio of stored scale to new
	 * scale. For example, m_uv_Scale 2 with t_newUVScale 4 gives 0.5, so a uv of 0.8 is written as
	 * 0.4.
	 */
	public final int p_FillBufferTransformed(c_DataBuffer t_db,int t_p,c_Mat4 t_mat,float t_newUVScale,float t_newUV2Scale){
		// Two temporaries are reused for every vertex: t_pos holds the source value and t_res
		// receives the product, first for the position and then for the normal.
		c_Vec3 t_pos=c_Vec3.m_AllocTmp();
		c_Vec3 t_res=c_Vec3.m_AllocTmp();
		c_VBOStage.m_Start(m_format, t_db, t_p);
		float t_num=m_uv_Scale/t_newUVScale;
		float t_uv2Num=m_uv2_Scale/t_newUV2Scale;
		int t_v=0;
		int t_n=0;
		int t_u=0;
		int t_c=0;
		int t_bw=0;
		for(int t_i=0;t_i<m_vertCount;t_i=t_i+1){
			if(m_vert_offset>=0){
				t_pos.m_x=m_verts[t_v];
				t_pos.m_y=m_verts[t_v+1];
				t_pos.m_z=m_verts[t_v+2];
				t_mat.p_Times4(t_pos,t_res);
				c_VBOStage.m_Poke(t_res.m_x);
				c_VBOStage.m_Poke(t_res.m_y);
				c_VBOStage.m_Poke(t_res.m_z);
				t_v+=3;
			}
			if(m_norm_offset>=0){
				t_pos.m_x=m_norms[t_n];
				t_pos.m_y=m_norms[t_n+1];
				t_pos.m_z=m_norms[t_n+2];
				t_mat.p_TimesNoTrans(t_pos,t_res);
				c_VBOStage.m_PokeNorm(t_res.m_x);
				c_VBOStage.m_PokeNorm(t_res.m_y);
				c_VBOStage.m_PokeNorm(t_res.m_z);
				t_n+=3;
			}
			if(m_uv_offset>=0){
				c_VBOStage.m_PokeNorm(m_uvs[t_u]*t_num);
				c_VBOStage.m_PokeNorm(m_uvs[t_u+1]*t_num);
			}
			if(m_uv2_offset>=0){
				c_VBOStage.m_PokeNorm(m_uv2s[t_u]*t_uv2Num);
				c_VBOStage.m_PokeNorm(m_uv2s[t_u+1]*t_uv2Num);
			}
			// The UV cursor advances even when neither UV set is present.
			t_u+=2;
			if(m_col_offset>=0){
				c_VBOStage.m_Poke2(m_cols[t_c]);
				t_c+=1;
			}
			if(m_boneweight_offset>=0){
				c_VBOStage.m_Poke2(m_boneweights[t_bw]);
				t_bw+=1;
			}
		}
		return c_VBOStage.m_Stop();
	}
	public abstract int p_Render2(c_GImage t_image);
}
