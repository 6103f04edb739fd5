/*
 * Chart point holding its screen position plus the entered value and result.
 */
package uk.seltedor.nsfc;

class c_AnimatedChartPoint extends Point
{
	int m_value = 0;
	int m_result = 0;
	
	public c_AnimatedChartPoint() { }
		
	public final c_AnimatedChartPoint m_AnimatedChartPoint_new(int t_x, int t_y, int t_val, int t_res) {
		super.init(t_x, t_y);
		this.m_value = t_val;
		this.m_result = t_res;
		return this;
	}
	
	public final c_AnimatedChartPoint m_AnimatedChartPoint_new2() {
		super.init();
		return this;
	}
}
