package uk.seltedor.nsfc;

/**
 * A size the display can be set to, in pixels.
 */
class c_DisplayMode
{
	int m__width=0;
	int m__height=0;
	public final c_DisplayMode m_DisplayMode_new(int t_width,int t_height){
		m__width=t_width;
		m__height=t_height;
		return this;
	}
	public final c_DisplayMode m_DisplayMode_new2(){
		return this;
	}
	public final int p_Width(){
		return m__width;
	}
	public final int p_Height(){
		return m__height;
	}
}
