/*
 * Loads a tagged binary model file into CPU-side arrays, uploads them to GL index and vertex
 * buffers when needed, and draws them with one texture. p_Load reads the index list and vertex
 * count, then tagged blocks until the done tag, adding a bit to m_attrmask for each vertex
 * attribute it finds. p_Render2 rebuilds the buffers through p_CreateBuffers when they are dirty
 * or invalid, binds the texture, points each present attribute at its offset in the interleaved
 * buffer, and draws indexed triangles. Bits of m_datapolicy decide which CPU copies survive the
 * upload, and dropped arrays are reloaded from the file when needed again.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class c_StaticModel extends c_ModelBase{
	c_GImage m_defaultImage=null;
	static c_StringMap5 m_map;
	public final c_StaticModel m_StaticModel_new(String r,String p){
		super.m_ModelBase_new();
		m_ref=r;
		m_path=p;
		// Only paths with no dot anywhere get the default extension: "tree" becomes "tree.3DM",
		// while "tree.bin" is kept as is.
		if(m_path.indexOf(".",0)==-1){
			m_path=m_path+".3DM";
		}
		return this;
	}
	public final c_StaticModel m_StaticModel_new2(){
		super.m_ModelBase_new();
		return this;
	}
	public final int p_Load(){
		// A null data buffer means the resolved file could not be read; the failure is logged and
		// no arrays are filled.
		c_PeePok p=new c_PeePok().init(c_ModelBase.m_modelPath.p_FindPath(m_path));
		if(p.db==null){
			bb_disclog.g_DiscLog("Unable to load 3D model: "+m_path);
			return 0;
		}
		p.peekInt();
		// m_triCount holds the number of indices, not triangles, because p_Render2 passes it
		// straight to glDrawElements as the element count.
		m_tris=p.peekShortArray(0);
		m_triCount=bb_std_lang.length(m_tris);
		// The vertex count must be read before the tags, because it sizes every per-vertex block
		// below.
		m_vertCount=p.peekInt();
		m_attrmask=0;
		// The loop ends only on the done tag, and each known tag reads its own payload right after
		// the tag.
		for(;;){
			int t=p.peekInt();
			if(t==bb_modelbase.g_TAG_DONE){
				break;
			}
			if(t==bb_modelbase.g_TAG_HULL){
				m_hullPlaneCount=p.peekInt();
				// Each hull plane takes 16 floats, so 6 planes read 96.
				m_hullPlaneData=p.peekFloatArray(m_hullPlaneCount*16);
			}else{
				if(t==bb_modelbase.g_TAG_SPHR){
					m_sphereColliderCount=p.peekInt();
					m_sphereColliderRadius=p.peekFloat();
					// All spheres share the single radius, followed by three floats per centre.
					m_sphereColliderPositions=p.peekFloatArray(m_sphereColliderCount*3);
				}else{
					if(t==bb_modelbase.g_TAG_VPOS){
						m_verts=p.peekFloatArray(m_vertCount*3);
						// Attribute bits used here: 1 position, 2 first UV set, 4 colour, 8
						// normal, 64 bone weights, 128 second UV set.
						m_attrmask+=1;
					}else{
						if(t==bb_modelbase.g_TAG_UVS1){
							m_uvs=p.peekFloatArray(m_vertCount*2);
							// The returned scale is multiplied back into the UV transform in
							// p_Render2.
							m_uv_Scale=c_VBOStage.m_GetScaleAndNormalise(m_uvs);
							m_attrmask+=2;
						}else{
							if(t==bb_modelbase.g_TAG_UVS2){
								m_uv2s=p.peekFloatArray(m_vertCount*2);
								m_uv2_Scale=c_VBOStage.m_GetScaleAndNormalise(m_uv2s);
								m_attrmask+=128;
							}else{
								if(t==bb_modelbase.g_TAG_NORM){
									m_norms=p.peekFloatArray(m_vertCount*3);
									m_attrmask+=8;
								}else{
									if(t==bb_modelbase.g_TAG_COLS){
										m_cols=p.peekIntArray(m_vertCount);
										m_attrmask+=4;
									}else{
										if(t==bb_modelbase.g_TAG_WGTS){
											float[] bw=p.peekFloatArray(m_vertCount*4);
											m_boneweights=new int[m_vertCount];
											int i=0;
											// pack two bone indices and two weights (0..1 scaled to a byte) into one int per vertex
											for(int a=0;a<m_vertCount;a=a+1){
												// With values 3, 7, 0.5, 0.25 the bytes from low to
												// high are 3, 7, 127 (127.5 truncated) and 63 (63.75
												// truncated).
												m_boneweights[a]=((int)(bw[i]))+(((int)(bw[i+1]))<<8)+(((int)(bw[i+2]*255.0f))<<16)+(((int)(bw[i+3]*255.0f))<<24);
												i+=4;
											}
											m_attrmask+=64;
										}else{
											if(t==bb_modelbase.g_TAG_BIND){
												m_bindpose=p.peekMat43Array(-1);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		p.discard2();
		p_CalcOffsets();
		return 0;
	}
	@Override public int p_Render2(c_GImage tx){
		// Freeing both buffers makes the validity test below rebuild them from the CPU data, or
		// from the file if that data was dropped.
		if(m_gpudirty){
			m_geom_vbo.p_Free();
			m_index_vbo.p_Free();
		}
		if(!m_geom_vbo.p_Valid() || !m_index_vbo.p_Valid()){
			p_CreateBuffers();
		}
		// Cleared before the texture checks, so a missing texture does not cause a rebuild on
		// every frame.
		m_gpudirty=false;
		if(tx==null){
			bb_std_lang.print("No Texture");
			return 0;
		}
		if(tx.m_image==null){
			bb_std_lang.print("No Image for "+tx.m_refname);
			return 0;
		}
		if(tx.m_image.p_GetSurface()==null){
			bb_std_lang.print("No Surface for "+tx.m_refname);
			return 0;
		}
		// The texture goes to unit 0.
		tx.m_image.p_GetSurface().BindDirect(0);
		c_RenderState_Out.m_current_shader.p_ValidateAttrs(m_path, m_attrmask);
		if(c_RenderState_Out.m_current_shader.m_uvtrans_loc[0]>=0){
			float[] p=tx.m_renderData;
			// Offset is elements 2 and 3 of the texture data; extent is (p[6]-p[2]) and
			// (p[7]-p[3]) times the load scale, e.g. 0.25 to 0.75 with scale 2 gives 1.0.
			GLES20.glUniform4f(c_RenderState_Out.m_current_shader.m_uvtrans_loc[0],p[2],p[3],(p[6]-p[2])*m_uv_Scale,(p[7]-p[3])*m_uv_Scale);
		}
		m_geom_vbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);
		m_index_vbo.p_Bind2(GLES20.GL_ELEMENT_ARRAY_BUFFER);
		// Positions are always three floats at offset 0; normals are normalised signed bytes, UVs
		// normalised shorts and colours normalised unsigned bytes, while bone data stays
		// unnormalised so indices reach the shader as whole numbers.
		bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_pos_loc,3,GLES20.GL_FLOAT,false,m_geom_stride,0);
		if(m_norm_offset>=0){
			bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_norm_loc,3,GLES20.GL_BYTE,true,m_geom_stride,m_norm_offset);
		}
		if(m_uv_offset>=0){
			bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_texc_loc,2,GLES20.GL_SHORT,true,m_geom_stride,m_uv_offset);
		}
		if(m_uv2_offset>=0){
			bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_texc2_loc,2,GLES20.GL_SHORT,true,m_geom_stride,m_uv2_offset);
		}
		if(m_col_offset>=0){
			bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_col_loc,4,GLES20.GL_UNSIGNED_BYTE,true,m_geom_stride,m_col_offset);
		}
		if(m_boneweight_offset>=0){
			bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_boneweight_loc,4,GLES20.GL_UNSIGNED_BYTE,false,m_geom_stride,m_boneweight_offset);
		}
		// Indices are 16-bit, matching the two bytes per index uploaded in p_CreateBuffers.
		bb_opengl_gles20._glDrawElements(GLES20.GL_TRIANGLES,m_triCount,GLES20.GL_UNSIGNED_SHORT,0);
		bb_ogles2rend.g_Rend_Bind_Default_Attrs();
		return 0;
	}
	public int p_CreateBuffers(){
		if(!m_index_vbo.p_Valid()){
			if(m_index_db==null){
				if(bb_std_lang.length(m_tris)==0){
					p_Load();
				}
				m_index_db=new c_DataBuffer().init(bb_std_lang.length(m_tris)*2,false);
				m_index_db.pokeShorts(0,m_tris,0,0x1fffffff);
				// Policy bits: 1 keeps m_tris, 2 keeps the vertex arrays, 4 keeps the index data
				// buffer and 8 keeps the geometry data buffer after upload.
				if((m_datapolicy&1)==0){
					m_tris=bb_empty.g_emptyIntArray;
				}
			}
			m_index_vbo.p_Allocate(0,"Static Model IBO - "+m_ref);
			m_index_vbo.p_Bind2(GLES20.GL_ELEMENT_ARRAY_BUFFER);
			bb_opengl_gles20._glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER,m_triCount*2,m_index_db,GLES20.GL_STATIC_DRAW);
			if((m_datapolicy&4)==0){
				m_index_db.Discard();
				m_index_db=null;
			}
		}
		if(!m_geom_vbo.p_Valid()){
			if(m_geom_db==null){
				if(bb_std_lang.length(m_verts)==0){
					p_Load();
				}
				// The size is vertex count times stride, e.g. 100 vertices at stride 24 give 2400
				// bytes.
				m_geom_db=new c_DataBuffer().init(m_vertCount*m_geom_stride,false);
				p_FillBuffer(m_geom_db,0);
				if((m_datapolicy&2)==0){
					m_verts=bb_empty.g_emptyFloatArray;
					m_norms=bb_empty.g_emptyFloatArray;
					m_cols=bb_empty.g_emptyIntArray;
					m_uvs=bb_empty.g_emptyFloatArray;
				}
			}
			m_geom_vbo.p_Allocate(0,"Static Model VBO - "+m_ref);
			m_geom_vbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);
			bb_opengl_gles20._glBufferData(GLES20.GL_ARRAY_BUFFER,m_vertCount*m_geom_stride,m_geom_db,GLES20.GL_STATIC_DRAW);
			if((m_datapolicy&8)==0){
				m_geom_db.Discard();
				m_geom_db=null;
			}
		}
		bb_ogles2rend.g_Rend_Bind_Default_Attrs();
		return 0;
	}
	@Override public final int p_EnsureDataAvailable(){
		// Forcing bits 1 and 2 keeps m_tris and the vertex arrays after later uploads; they are
		// reloaded first if either is empty.
		m_datapolicy=m_datapolicy|3;
		if(bb_std_lang.length(m_tris)==0 || bb_std_lang.length(m_verts)==0){
			p_Load();
		}
		return 0;
	}
	public static c_StaticModel m_mapGet(String k){
		return (c_StaticModel)c_StaticModel.m_map.p_Get(k);
	}
	public static c_StaticModel m_mapGetRange(int[] key,int start,int end){
		return (c_StaticModel)c_StaticModel.m_map.p_GetNodeMatchingRange2(key,start,end).p_Value();
	}
}
