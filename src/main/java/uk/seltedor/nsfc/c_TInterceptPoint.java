/*
 * Holds a point, two intercept values and an intercept flag. m_Tmp and m_Tmp2 hand out reused
 * temporaries from a static ring of five, reset or copied, so a temporary stays valid only until
 * five more such calls. m_workingCache must hold five instances before first use.
 */
package uk.seltedor.nsfc;

class c_TInterceptPoint extends Object {
	float m_x = 0.0f;
	float m_y = 0.0f;
	float m_intercept_AB = 0.0f;
	float m_intercept_CD = 0.0f;
	int m_intercept = 0;
	static c_TInterceptPoint[] m_workingCache;
	static int m_workingIndex;
	static c_TInterceptPoint m_working;
	public static c_TInterceptPoint m_Tmp() {
		c_TInterceptPoint t_=c_TInterceptPoint.m_workingCache[c_TInterceptPoint.m_workingIndex];
		c_TInterceptPoint.m_workingIndex+=1;
		// Wraps the ring index from 4 back to 0.
		if(c_TInterceptPoint.m_workingIndex>=5) {
			c_TInterceptPoint.m_workingIndex=0;
		}
		t_.p_Reset3();
		return t_;
	}
	public static c_TInterceptPoint m_Tmp2(c_TInterceptPoint t_ipoint) {
		c_TInterceptPoint t_=c_TInterceptPoint.m_workingCache[c_TInterceptPoint.m_workingIndex];
		c_TInterceptPoint.m_workingIndex+=1;
		if(c_TInterceptPoint.m_workingIndex>=5) {
			c_TInterceptPoint.m_workingIndex=0;
		}
		t_.p_SetFrom3(t_ipoint);
		return t_;
	}
	public final c_TInterceptPoint m_TInterceptPoint_new() {
		p_Reset3();
		return this;
	}
	public final c_TInterceptPoint m_TInterceptPoint_new2(c_TInterceptPoint t_ipoint) {
		p_SetFrom3(t_ipoint);
		return this;
	}
	/**
	 * Zeroes all fields, so a fresh or reused point has no intercept.
	 */
	public final void p_Reset3() {
		this.m_x=0.0f;
		this.m_y=0.0f;
		this.m_intercept_AB=0.0f;
		this.m_intercept_CD=0.0f;
		this.m_intercept=0;
	}
	public final int p_SetFrom3(c_TInterceptPoint t_ipoint) {
		this.m_x=t_ipoint.m_x;
		this.m_y=t_ipoint.m_y;
		this.m_intercept_AB=t_ipoint.m_intercept_AB;
		this.m_intercept_CD=t_ipoint.m_intercept_CD;
		this.m_intercept=t_ipoint.m_intercept;
		return 0;
	}
}
