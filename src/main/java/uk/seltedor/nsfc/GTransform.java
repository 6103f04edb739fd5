/*
 * A 2D matrix that also keeps a decomposed form: angle in degrees, axis lengths si and sj, and
 * jDotI, the cosine between the two axes. cleanInputs derives the decomposed values from the
 * matrix, and cleanMatrix rebuilds the axis entries from them. Operations that change the matrix
 * through the parent call cleanInputs afterwards, while the angle and scale setters call
 * cleanMatrix, so the two forms stay in step. Neither method touches the translation m_x and m_y.
 */
package uk.seltedor.nsfc;

final class GTransform extends c_GMatrix{

	float angle=0.0f;
	float si=1.0f;
	float sj=1.0f;
	float jDotI=0.0f;
	
	public final GTransform m_GTransform_new(){
		super.m_GMatrix_new();
		p_SetIdentity();
		return this;
	}
	
	@Override
	public final int p_SetIdentity(){
		m_ix=1.0f;
		m_iy=0.0f;
		m_jx=0.0f;
		m_jy=1.0f;
		m_x=0.0f;
		m_y=0.0f;
		angle=0.0f;
		si=1.0f;
		sj=1.0f;
		jDotI=0.0f;
		return 0;
	}
	
	public final int cleanInputs(){
			// This is the raw dot product; it is normalised only when both axis lengths are
			// positive, and otherwise stays unnormalised.
			jDotI=m_ix*m_jx+m_iy*m_jy;
			si=(float)Math.sqrt(m_ix*m_ix+m_iy*m_iy);
			sj=(float)Math.sqrt(m_jx*m_jx+m_jy*m_jy);
			if(si>0.0f){
				if(sj>0.0f){
					jDotI=jDotI/(si*sj);
				}
				// acos gives 0 to 180 degrees, and the sign comes from iy: i = (0, 1) gives
				// acos(0) = 90 and then -90, because iy is positive.
				angle=(float)(Math.acos(m_ix/si)*bb_std_lang.R2D);
				if(m_iy>0.0f){
					angle=-angle;
				}
			}else{
				if(sj>0.0f){
					// With a zero-length i axis the angle comes from the j axis: j = (0, 1) gives
					// atan2(0, 1) = 0.
					angle=(float)(Math.atan2(m_jx, m_jy)*bb_std_lang.R2D);
				}else{
					angle=0.0f;
				}
			}
			return 0;
	}
	
	@Override
	public final int p_GetLocal(c_GMatrix currentGlobal,c_GMatrix ancestralGlobal){
		super.p_GetLocal(currentGlobal, ancestralGlobal);
		cleanInputs();
		return 0;
	}
	
	@Override
	public final int p_Clone3(c_GMatrix fromSource){
		super.p_Clone3(fromSource);
		GTransform gt=(bb_std_lang.as(GTransform.class,fromSource));
		if(gt!=null){
			//we've seen another one of these, so we should have the various values, no need to clean.
			si=gt.si;
			sj=gt.sj;
			jDotI=gt.jDotI;
			angle=gt.angle;
		}else{
			//we've seen an ordinary matrix, so derive the values from it
			cleanInputs();
		}
		return 0;
	}
	
	@Override
	public final float p_GetAngle(){
		return angle;
	}
	
	public final int cleanMatrix(){
		m_ix=(float)Math.cos(angle*bb_std_lang.D2R);
		// The negated sine matches the sign rule in cleanInputs: angle 90 gives ix 0 and iy -1,
		// which decomposes back to 90.
		m_iy=-(float)Math.sin(angle*bb_std_lang.D2R);
		m_jx=-m_iy;
		m_jy=m_ix;
		m_ix=m_ix*si;
		m_iy=m_iy*si;
		m_jx=m_jx*sj;
		m_jy=m_jy*sj;
		// Adds shear along the already-scaled i axis in proportion to jDotI; with jDotI 0 the j
		// axis stays perpendicular.
		m_jx=m_jx+sj*m_ix*jDotI;
		m_jy=m_jy+sj*m_iy*jDotI;
		return 0;
	}
	
	@Override
	public final int p_SetAngle(float newAngle){
		angle=newAngle;
		cleanMatrix();
		return 0;
	}
	
	public final int setAngleAndScale(float newAngle,float newSi,float newSj){
		angle=newAngle;
		si=newSi;
		sj=newSj;
		cleanMatrix();
		return 0;
	}
	
	public final int setScale(float newSi,float newSj){
		si=newSi;
		sj=newSj;
		cleanMatrix();
		return 0;
	}
	
	public final int p_SetScale2(float newScale){
		setScale(newScale,newScale);
		return 0;
	}
	
	@Override
	public final int p_Scale(float i,float j){
		// Scaling the columns directly keeps angle and jDotI unchanged, so the stored lengths are
		// multiplied and no rebuild is needed.
		si*=i;
		sj*=j;
		m_ix*=i;
		m_iy*=i;
		m_jx*=j;
		m_jy*=j;
		return 0;
	}
	
	@Override
	public final int p_Rotate(float v){
		angle+=v;
		cleanMatrix();
		return 0;
	}
	
	@Override
	public final int p_InvConcat(c_GMatrix afterward){
		super.p_InvConcat(afterward);
		cleanInputs();
		return 0;
	}
	
	@Override
	public final int p_Concat(c_GMatrix preward,c_GMatrix afterward){
			super.p_Concat(preward, afterward);
			cleanInputs();
			return 0;
	}
}
