/*
 * Draws one blended pose of a model animation clip. It maps the shared time
 * c_GelAnimInstance.m_animFrame onto a remapped list of clip frames and passes the two
 * neighbouring frames and the blend fraction to the shared target config. Render does work only
 * when that time lies in [m_first, m_last+1). Position and angle are written into m_trans, while
 * the handle, width and height setters do nothing. Pooled instances get model, clip name, frame
 * list and loop flag through ImprintInstance, and Shelve resets them.
 */
package uk.seltedor.nsfc;

class c_GelUnpackAnimFrame extends c_GelSequence
{
	public final c_GelUnpackAnimFrame	m_GelUnpackAnimFrame_new()
	{
		super.m_GelSequence_new();
		return this;
	}

	c_GelUnpackAnimFrame()
	{
	}

	@Override
	final public int p_SetAngle( float t__a )
	{
		m_trans.p_SetAngle( t__a );
		return 0;
	}

	@Override
	final public int p_SetHandle( float t__hx,float t__hy )
	{
		return 0;
	}

	@Override
	final public int p_SetHeight( float t__h )
	{
		return 0;
	}

	@Override
	final public int p_SetPosition( float t__x,float t__y )
	{
		m_trans.m_x = t__x;
		m_trans.m_y = t__y;
		return 0;
	}

	@Override
	final public int p_SetWidth( float t__w )
	{
		return 0;
	}

	AnimModel m_model = null;
	String m_clipName = "";
	int[] m_frames = bb_std_lang.emptyIntArray;
	boolean m_loop = false;
	AnimModelClip m_clip = null;
	@Override
	final public int p_Render()
	{
		boolean t_found = false;
		// Outside the window [m_first, m_last+1) nothing is blended, and the clip is not even
		// looked up.
		if( c_GelAnimInstance.m_animFrame<m_first || c_GelAnimInstance.m_animFrame>=m_last+1.0f ){
			return 0;
		}
		if( m_clip==null ){
			// The clip is resolved by name only on first render and then cached.
			m_clip = m_model.clipsGet( m_clipName );
		}
		// The window is rescaled to span m_frameCount*m_repeats frames. For example, m_first 10,
		// m_last 19, 4 frames, 1 repeat and time 15 give (5*4*1)/10 = 2.0.
		float t_clipFrame = c_GelAnimInstance.m_animFrame-m_first;
		t_clipFrame = t_clipFrame*m_frameCount*m_repeats;
		t_clipFrame /= m_last+1.0f-m_first;
		float t_baseFrame = (float)(int)t_clipFrame;
		// The modulo wraps repeated passes: clipFrame 6.5 with 4 frames gives base 6 and frame0 2.
		int t_frame0 = (int)(t_baseFrame%m_frameCount);
		int t_frame1 = t_frame0+1;
		// On the last frame the partner frame is frame 0 for looping clips, or the same frame held
		// otherwise.
		if( t_frame1==m_frameCount ){
			if( m_loop ){
				t_frame1 = 0;
			}else{
				t_frame1 = t_frame0;
			}
		}
		// If the cached clip is no longer among the model's clips, it is fetched again by name
		// below.
		c_NodeEnumerator t_=m_model.clips.p_ObjectEnumerator();
		while( t_.p_HasNext() ){
			AnimModelClip t_m = (AnimModelClip)t_.p_NextObject().p_Value();
			if( t_m==m_clip ){
				t_found = true;
				break;
			}
		}
		if( !t_found ){
			m_clip = m_model.clipsGet( m_clipName );
		}
		// m_frames maps sequence frame indices to indices in the clip's own frame array.
		AnimFrame t_frame0a = m_clip.frames[m_frames[t_frame0]];
		AnimFrame t_frame1a = m_clip.frames[m_frames[t_frame1]];
		// The blend fraction t_clipFrame - t_baseFrame always lies in [0, 1).
		c_GelAnimInstance.m_targetCfg.prep( m_model,t_frame0a,t_frame1a,c_GelAnimInstance.m_animweight,t_clipFrame-t_baseFrame );
		float t_flipAngle = 1.0f;
		// A negative animation weight negates the stored root angle reference.
		if( c_GelAnimInstance.m_animweight<0.0f ){
			t_flipAngle = -1.0f;
		}
		// With a reference time, root motion is measured against the reference frame's root. When
		// the current frame index is below the reference index (the clip has wrapped), the clip's
		// loopRootMotion is added to the current root first.
		if( c_GelModelAnimInstance.m_referenceTime>=0.0f ){
			float t_refClipFrame = c_GelModelAnimInstance.m_referenceTime-m_first;
			t_refClipFrame = t_refClipFrame*m_frameCount*m_repeats;
			t_refClipFrame /= m_last+1.0f-m_first;
			int t_refBaseFrame = (int)t_refClipFrame;
			int t_refFrame0 = (int)(t_refBaseFrame%m_frameCount);
			AnimFrame t_refFrame0a = m_clip.frames[m_frames[t_refFrame0]];
			if( t_frame0<t_refFrame0 ){
				c_GelModelAnimInstance.m_rootAngleReference = t_refFrame0a.root.m_z*t_flipAngle;
				c_GelAnimInstance.m_targetCfg.addRootMotion( t_frame0a.root.p_Plus3( m_clip.loopRootMotion ),t_refFrame0a.root,c_GelAnimInstance.m_animweight );
			}else{
				c_GelAnimInstance.m_targetCfg.addRootMotion( t_frame0a.root,t_refFrame0a.root,c_GelAnimInstance.m_animweight );
				c_GelModelAnimInstance.m_rootAngleReference = t_refFrame0a.root.m_z*t_flipAngle;
			}
		}else{
			// Without a reference time, root motion is taken relative to the zero vector.
			c_GelAnimInstance.m_targetCfg.addRootMotion( t_frame0a.root,c_Vec3.m_Zero,c_GelAnimInstance.m_animweight );
			c_GelModelAnimInstance.m_rootAngleReference = t_frame0a.root.m_z*t_flipAngle;
		}
		return 0;
	}

	@Override
	final public c_Instantiatable p__Inst_Fact()
	{
		return new c_GelUnpackAnimFrame().m_GelUnpackAnimFrame_new();
	}

	@Override
	final public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	final public int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelUnpackAnimFrame t_aaf = bb_std_lang.as( c_GelUnpackAnimFrame.class,m_instance );
		t_aaf.m_model = m_model;
		t_aaf.m_clipName = m_clipName;
		t_aaf.m_frames = m_frames;
		t_aaf.m_loop = m_loop;
		return 0;
	}

	@Override
	final public int p_Shelve()
	{
		super.p_Shelve();
		m_repeats = 1.0f;
		m_model = null;
		m_clip = null;
		m_clipName = bb_empty.g_emptyString;
		m_frames = bb_empty.g_emptyIntArray;
		return 0;
	}

	@Override
	final public int p_Draw()
	{
		c_GStrata.m_current.pushLayerDepth( m_layer,m_depth );
		c_Doodad.m_PreDrawUpdate( this );
		// When flag bit 1 is set, drawing is skipped, but the layer depth is still pushed and
		// popped in balance.
		if( ((p_GetFlags()&1)==0) ){
			p_PreDraw();
			p_Render();
			p_PostDraw();
		}
		c_GStrata.m_current.popLayerDepth();
		return 0;
	}

	static c_GelUnpackAnimFrame m__inst_pool;
	static public c_GelUnpackAnimFrame m__Inst_Allocate()
	{
		// The pool head is a sentinel: if it is alone, a fresh instance is built; otherwise the
		// next node has its flags cleared and is unlinked for reuse.
		c_GelUnpackAnimFrame t_inst = c_GelUnpackAnimFrame.m__inst_pool;
		if( t_inst.p_Alone() ){
			return (c_GelUnpackAnimFrame)t_inst.p__Inst_Fact();
		}else{
			t_inst.m_nxt.m__flags = 0;
			return (c_GelUnpackAnimFrame)t_inst.m_nxt.p_Remove3();
		}
	}

	static public c_GelUnpackAnimFrame m__Inst_CreatePool()
	{
		return new c_GelUnpackAnimFrame().m_GelUnpackAnimFrame_new();
	}
}
