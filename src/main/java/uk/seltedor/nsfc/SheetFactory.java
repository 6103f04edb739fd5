package uk.seltedor.nsfc;

/**
 * Builds a GelSheet, or a GelCamera when isCamera is set, from the next parsed tuple and appends
 * it to the screen.
 */
class SheetFactory extends SceneFactory{
	boolean isCamera=false;

	public final SheetFactory init(boolean cam)
	{
		super.init();
		this.isCamera=cam;
		return this;
	}
	
	public final SheetFactory init()
	{
		super.init();
		return this;
	}
	
	public final int configure(){
		Phrase contents=Phrase.parsed.popTupleContents();
		GelSheet c;
		if(this.isCamera)
			c=GelCamera.allocate();
		else
			c=GelSheet.allocate();
		// Fields are read in this fixed order: position, pivot, angle, z, fov, then scale. Missing
		// ones default to 0, and scale defaults to 1.
		float x=contents.popFloat(0);
		float y=contents.popFloat(0);
		float px=contents.popFloat(0);
		float py=contents.popFloat(0);
		float ang=contents.popFloat(0);
		float z=contents.popFloat(0);
		float fov=contents.popFloat(0);
		float sx=contents.popFloat(1);
		float sy=contents.popFloat(1);
		float sz=contents.popFloat(1);
		c.camera.fov=fov;
		GelViewport vp=GelViewport.loading.top();
		float w=0,h=0,zn=0,zf=0;
		// A positive fov selects perspective. Zero or negative gives orthographic with zNear 0.
		if(fov>0){
			//perspective
			w=vp.dvWidth*0.1f;
			h=vp.dvHeight*0.1f;
			// The near plane is half the virtual width over tan(fov/2), times 0.01. For example,
			// vWidth 200 and fov 90 give 100/1*0.01 = 1.
			zn=vp.vWidth/2.0f / (float)Math.tan((fov/2.0f) * bb_std_lang.D2R) * 0.01f;
			zf=10000.0f;
			c.camera.projection.set(Mat4.frustumMatrix(-w/20.0f, w/20.0f, h/20.0f, -h/20.0f, zn, zf));
			c.zNear=zn;
		}else{
			//ortho
			zn=-10000.0f;
			zf=10000.0f;
			c.zNear=0;
			c.camera.projection.set(Mat4.orthoMatrix(vp.dvLeft, vp.dvLeft+vp.dvWidth, vp.dvTop + vp.dvHeight, vp.dvTop, zn, zf));
		}
		
		c.initTRS(x, y, px, py, ang, z, sx, sy, sz);
		SceneFactory.appendToScreen(c);
		contents.shelve();
		return 0;
	}
	
	@Override
	public final int parse(String keyword)
	{
		Phrase.parseFromBuffer(null);
		configure();
		return 0;
	}

}
