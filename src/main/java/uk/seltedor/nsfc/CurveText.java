/*
 * Bends laid-out text onto a circular arc whose curvature is set by an angle expression. Instances
 * come from a static pool. p_Update4 caches the angle, flags the text dirty when the angle
 * changes, and installs itself as the static c_GelText effect. p_Apply then turns each letter
 * about its own centre and moves it onto the arc.
 */
package uk.seltedor.nsfc;

class CurveText extends c_Doodad_1 implements c_ITextEffect{
	public final CurveText initCurveText(){
		super.m_Doodad_1_new();
		return this;
	}
	//internal:
	static CurveText instPool;
	float cachedDegrees;
	public CurveText()
	{
		this.cachedDegrees=0;
	}
	public static  CurveText createPool()
	{
		return new CurveText().initCurveText();
	}
	@Override
	public  c_Instantiatable p__Inst_Pool(){return instPool;}
	@Override
	public  c_Instantiatable p__Inst_Fact(){return new CurveText().initCurveText();}
	public static  CurveText allocate()
	{
		// If the pool is empty, a fresh instance is built; otherwise the next pooled one has its
		// flags cleared and is unlinked.
		CurveText inst=instPool;if(inst.p_Alone()){return(CurveText)inst.p__Inst_Fact();}else{inst.m_nxt.m__flags=0;return(CurveText)(inst.m_nxt.p_Remove3());}
	}
	
	@Override
	public final int p_Parse(String line)
	{
		c_Phrase.m_ParseFromBuffer(null);
		
		CurveText doodInstance=CurveText.allocate();
		// One expression is captured, and p_Update4 reads it as the angle in degrees.
		doodInstance.p_CaptureExps(1);

		return 0;
	}
	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		
		CurveText inst=(CurveText)m_instance;
	
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel g)
	{
		//check for dirty
		float degs=this.m_exps0.p_AsFloat();
		
		// Only a changed angle sets m_dirty.
		if( this.cachedDegrees!=degs )
		{
			c_GelText gt=bb_std_lang.as(c_GelText.class,g);
			gt.m_dirty=true;
			this.cachedDegrees=degs;
		}
		
		//update effect each time regardless
		c_GelText.m_effect=this;
		
		return 0;
	}

	@Override
	public final int p_Apply(float[] postBuffer,float x,float y,float w,float h)
	{
		//no redundant work
		int length=bb_std_lang.length(postBuffer);
		float degrees=this.cachedDegrees;
		// Zero degrees would divide by zero below and means flat text, so the buffer is left as it
		// is.
		if( degrees==0 )
		{
			return 0;
		}
		//radius of the arc on which 100 units span the given angle
		float arcLength=100.0f/(degrees*(float)(bb_std_lang.D2R));
		//find groups of letter
		float xx=x/w;
		// Each letter takes 16 floats: four vertices of four floats each, with x and y first.
		for( int i=0;i<length;i+=16 )
		{
			//letter average x position
			float xAvg=((postBuffer[(i)]+postBuffer[(i+4)]+postBuffer[(i+8)]+postBuffer[(i+12)])*0.25f);
			//calculate angle of arc angle, in degrees and radians
			float arcAngleDeg=((xx+xAvg)/arcLength*(float)(bb_std_lang.R2D));
			float arcAngleRad=arcAngleDeg*(float)(bb_std_lang.D2R);
			//cache the cosine (sinr) and sine (cosr)
			float sinr=(float)Math.cos(arcAngleRad);
			float cosr=(float)Math.sin(arcAngleRad);
			//apply
			{
				int pBIndex=(i);
				
				float px=postBuffer[pBIndex]-xAvg;
				float py=postBuffer[pBIndex+1]-0;
				// At angle 0 this returns the original x and y for a letter at position 0; other
				// letters turn by their angle and rise by the radius times (1-cos).
				postBuffer[pBIndex]=(px*sinr-py*cosr+arcLength*cosr)-xx;
				postBuffer[pBIndex+1]=py*sinr+px*cosr+arcLength*(1-sinr);
			}
			{
				int pBIndex=(i+4);
				
				float px=postBuffer[pBIndex]-xAvg;
				float py=postBuffer[pBIndex+1]-0;
				postBuffer[pBIndex]=(px*sinr-py*cosr+arcLength*cosr)-xx;
				postBuffer[pBIndex+1]=py*sinr+px*cosr+arcLength*(1-sinr);
			}
			{
				int pBIndex=(i+8);
				
				float px=postBuffer[pBIndex]-xAvg;
				float py=postBuffer[pBIndex+1]-0;
				postBuffer[pBIndex]=(px*sinr-py*cosr+arcLength*cosr)-xx;
				postBuffer[pBIndex+1]=py*sinr+px*cosr+arcLength*(1-sinr);
			}
			{
				int pBIndex=(i+12);
				
				float px=postBuffer[pBIndex]-xAvg;
				float py=postBuffer[pBIndex+1]-0;
				postBuffer[pBIndex]=(px*sinr-py*cosr+arcLength*cosr)-xx;
				postBuffer[pBIndex+1]=py*sinr+px*cosr+arcLength*(1-sinr);
			}
		}
		
		return 0;
	}
}
