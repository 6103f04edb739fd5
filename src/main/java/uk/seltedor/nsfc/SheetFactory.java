/*
 * Builds a camera or flat sheet from a parsed tuple. configure reads up to ten floats and derives
 * a perspective or orthographic projection from the top loading viewport. It then sets the
 * transform and appends the result to the screen.
 */
package uk.seltedor.nsfc;

class SheetFactory extends c_SceneFactory{
	/**
	 * Selects c_GelCamera over c_GelSheet in configure; the no-argument init leaves it false.
	 */
	boolean isCamera=false;

	public final SheetFactory init(boolean cam)
	{
		super.m_SceneFactory_new();
		this.isCamera=cam;
		return this;
	}
	
	public final SheetFactory init()
	{
		super.m_SceneFactory_new();
		return this;
	}
	
	public final int configure(){
		c_Phrase contents=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelSheet c;
		if(this.isCamera)
			c=c_GelCamera.m__Inst_Allocate();
		else
			c=c_GelSheet.m__Inst_Allocate();
		// Fields are read in this fixed order: position xyz, rotation xyz, fov, then scale. Missing
		// ones default to 0, and scale defaults to 1.
		float x=contents.p_PopFloat(0);
		float y=contents.p_PopFloat(0);
		float px=contents.p_PopFloat(0);
		float py=contents.p_PopFloat(0);
		float ang=contents.p_PopFloat(0);
		float z=contents.p_PopFloat(0);
		float fov=contents.p_PopFloat(0);
		float sx=contents.p_PopFloat(1);
		float sy=contents.p_PopFloat(1);
		float sz=contents.p_PopFloat(1);
		c.m_camera.fov=fov;
		c_GelViewport vp=c_GelViewport.m_loading.p_Top();
		float w=0,h=0,zn=0,zf=0;
		// A positive fov gives perspective. With dvwidth 1000, w is 100 and the frustum spans -5
		// to 5. With vwidth 1000 and fov 90, tan 45 is 1, so zNear is 500*0.01=5. Top is passed as
		// +h/20 and bottom as -h/20.
		if(fov>0){
			//perspective
			w=vp.m_dvwidth*0.1f;
			h=vp.m_dvheight*0.1f;
			zn=vp.m_vwidth/2.0f / (float)Math.tan((fov/2.0f) * bb_std_lang.D2R) * 0.01f;
			zf=10000.0f;
			c.m_camera.projection.p_Set35(bb_mat4.g_FrustumMatrix(-w/20.0f, w/20.0f, h/20.0f, -h/20.0f, zn, zf));
			c.m_zNear=zn;
		}else{
			//ortho
			zn=-10000.0f;
			zf=10000.0f;
			c.m_zNear=0;
			// Bottom is dvtop+dvheight and top is dvtop, so y runs downward across the viewport.
			c.m_camera.projection.p_Set35(bb_mat4.g_OrthoMatrix(vp.m_dvleft, vp.m_dvleft+vp.m_dvwidth, vp.m_dvtop + vp.m_dvheight, vp.m_dvtop, zn, zf));
		}
		
		c.p_InitTRS(x, y, px, py, ang, z, sx, sy, sz);
		c_SceneFactory.m_AppendToScreen(c);
		contents.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Parse(String keyword)
	{
		// configure reads c_Phrase.m_parsed rather than this call's return value, so the buffer is
		// parsed before configure runs.
		c_Phrase.m_ParseFromBuffer(null);
		configure();
		return 0;
	}

}
