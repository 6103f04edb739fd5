package uk.seltedor.nsfc;

/**
 * Keeps angle, axis lengths si/sj and jDotI alongside the matrix. cleanInputs derives them from
 * the matrix; cleanMatrix rebuilds the matrix from them.
 */
final class GTransform extends GMatrix{

	float angle=0.0f;
	float si=1.0f;
	float sj=1.0f;
	float jDotI=0.0f;
	
	public final GTransform init(){
		super.init();
		setIdentity();
		return this;
	}
	
	@Override
	public final int setIdentity(){
		ix=1.0f;
		iy=0.0f;
		jx=0.0f;
		jy=1.0f;
		x=0.0f;
		y=0.0f;
		angle=0.0f;
		si=1.0f;
		sj=1.0f;
		jDotI=0.0f;
		return 0;
	}
	
	public final int cleanInputs(){
			jDotI=ix*jx+iy*jy;
			si=(float)Math.sqrt(ix*ix+iy*iy);
			sj=(float)Math.sqrt(jx*jx+jy*jy);
			if(si>0.0f){
				if(sj>0.0f){
					// With both axes non-zero, jDotI becomes the cosine between them: i=(1,0),
					// j=(1,1) gives 1/√2 ≈ 0.707.
					jDotI=jDotI/(si*sj);
				}
				// acos yields 0..180 degrees. The sign comes from iy, matching cleanMatrix's iy =
				// -sin.
				angle=(float)(Math.acos(ix/si)*bb_std_lang.R2D);
				if(iy>0.0f){
					angle=-angle;
				}
			}else{
				// With a zero i axis the angle comes from j; with both axes zero it is 0.
				if(sj>0.0f){
					angle=(float)(Math.atan2(jx, jy)*bb_std_lang.R2D);
				}else{
					angle=0.0f;
				}
			}
			return 0;
	}
	
	@Override
	public final int getLocal(GMatrix currentGlobal,GMatrix ancestralGlobal){
		super.getLocal(currentGlobal, ancestralGlobal);
		cleanInputs();
		return 0;
	}
	
	@Override
	public final int clone3(GMatrix fromSource){
		super.clone3(fromSource);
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
	public final float getAngle(){
		return angle;
	}
	
	public final int cleanMatrix(){
		ix=(float)Math.cos(angle*bb_std_lang.D2R);
		iy=-(float)Math.sin(angle*bb_std_lang.D2R);
		jx=-iy;
		jy=ix;
		ix=ix*si;
		iy=iy*si;
		jx=jx*sj;
		jy=jy*sj;
		// Skews j along the already scaled i axis by jDotI.
		jx=jx+sj*ix*jDotI;
		jy=jy+sj*iy*jDotI;
		return 0;
	}
	
	@Override
	public final int setAngle(float newAngle){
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
	
	public final int setScale2(float newScale){
		setScale(newScale,newScale);
		return 0;
	}
	
	@Override
	public final int scale(float i,float j){
		si*=i;
		sj*=j;
		ix*=i;
		iy*=i;
		jx*=j;
		jy*=j;
		return 0;
	}
	
	@Override
	public final int rotate(float v){
		angle+=v;
		cleanMatrix();
		return 0;
	}
	
	@Override
	public final int invConcat(GMatrix afterward){
		super.invConcat(afterward);
		cleanInputs();
		return 0;
	}
	
	@Override
	public final int concat(GMatrix preward,GMatrix afterward){
			super.concat(preward, afterward);
			cleanInputs();
			return 0;
	}
}
