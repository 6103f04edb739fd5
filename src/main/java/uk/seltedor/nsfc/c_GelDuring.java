/*
 * The children are drawn with the global tween set to their local progress through the span. The
 * saved outer value is restored once they are done. The fields first and last are copied to
 * instances and reset on shelving, but drawing reads only tfirst and tlength.
 */
package uk.seltedor.nsfc;

/**
 * Draws its children only while the shared animation frame lies in [tfirst, tfirst + tlength);
 * meanwhile the children see their progress through that span as the tween.
 */
class c_GelDuring extends c_Gel
{
	float first=0.0f;
	float last=0.0f;
	float tfirst=0.0f;
	float tlength=0.0f;
	static c_GelDuring m__inst_pool;
	public final c_GelDuring m_GelDuring_new(){
		super.m_Gel_new();
		return this;
	}
	public static c_GelDuring m__Inst_CreatePool(){
		return (new c_GelDuring().m_GelDuring_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelDuring().m_GelDuring_new());
	}
	public static c_GelDuring m__Inst_Allocate(){
		c_GelDuring t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelDuring)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelDuring)t_pool.m_nxt.p_Remove3();
	}
	public int p_Draw(){
		float t_frame=c_GelAnimInstance.m_animFrame;
		// With tfirst 10 and tlength 20, the children draw for frames 10 up to but not including
		// 30, and at frame 15 the tween is (15-10)/20 = 0.25. With tlength 0 the range is empty,
		// so the division below is never reached.
		if(t_frame<tfirst || t_frame>=tfirst+tlength){
			return 0;
		}
		float t_savedTween=Tweener.m_tween;
		Tweener.m_tween=(t_frame-tfirst)/tlength;
		super.p_Draw();
		// Restoring the tween stops the children's value from reaching siblings and parents drawn
		// afterwards.
		Tweener.m_tween=t_savedTween;
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelDuring t_g=(c_GelDuring)m_instance;
		t_g.first=first;
		t_g.last=last;
		t_g.tfirst=tfirst;
		t_g.tlength=tlength;
		return 0;
	}
	public int p_Shelve(){
		first=0.0f;
		last=0.0f;
		tfirst=0.0f;
		tlength=0.0f;
		super.p_Shelve();
		return 0;
	}
}
