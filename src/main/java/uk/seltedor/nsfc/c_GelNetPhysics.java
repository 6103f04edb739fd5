/*
 * Each Render first steps the spring simulation once, then writes the node positions and UVs into
 * vertex data and uploads it as a vertex buffer. The index data and UVs are built once and reused,
 * while the vertex buffer is re-uploaded on every draw. Instances get new arrays filled with
 * p_Clone of every node and link. Shelving empties the arrays, drops the CPU-side buffers and
 * schedules both GPU buffers to be freed.
 */
package uk.seltedor.nsfc;

/**
 * A goal net: nodes joined by spring links. Each fixed update pulls every link towards its
 * natural length (strongly once it is stretched or squashed by more than a tenth, weakly within
 * that), then moves the nodes by their damped velocities; nodes of no weight (damping 0) stay
 * fixed. It is drawn as a textured mesh: each node with the two links it starts makes a triangle.
 */
class c_GelNetPhysics extends c_Gel3D
{
	c_GImage m_texture=null;
	c_NetNode[] m_nodes=new c_NetNode[0];
	c_NetLink[] m_links=new c_NetLink[0];
	BufferHandle m_vbo=new BufferHandle().m_BufferHandle_new();
	BufferHandle m_ibo=new BufferHandle().m_BufferHandle_new();
	c_DataBuffer m_geom=null;
	c_DataBuffer m_index=null;
	float[] m_uv=new float[0];
	static c_GelNetPhysics m__inst_pool;
	public final c_GelNetPhysics m_GelNetPhysics_new(){
		super.m_Gel3D_new();
		return this;
	}
	public static c_GelNetPhysics m__Inst_CreatePool(){
		return (new c_GelNetPhysics().m_GelNetPhysics_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelNetPhysics().m_GelNetPhysics_new());
	}
	public static c_GelNetPhysics m__Inst_Allocate(){
		c_GelNetPhysics t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelNetPhysics)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelNetPhysics)t_pool.m_nxt.p_Remove3();
	}
	public final int p_FixedUpdate(){
		int t_nl=bb_std_lang.length(m_links);
		for(int t_i=0;t_i<t_nl;t_i=t_i+1){
			c_NetLink t_l=m_links[t_i];
			c_NetNode t_a=m_nodes[t_l.m_e1];
			c_NetNode t_b=m_nodes[t_l.m_e2];
			float t_dx=t_b.m_pos.m_x-t_a.m_pos.m_x;
			float t_dy=t_b.m_pos.m_y-t_a.m_pos.m_y;
			float t_dz=t_b.m_pos.m_z-t_a.m_pos.m_z;
			float t_d2=t_dx*t_dx+t_dy*t_dy+t_dz*t_dz;
			// Ends at the same point give no direction to push along, and the division by t_d
			// below would be by zero, so the link is skipped.
			if(t_d2<=0.0f){
				continue;
			}
			float t_d=(float)Math.sqrt(t_d2);
			float t_len=(float)Math.sqrt(t_l.m_naturalLengthSquared);
			float t_ext=t_d-t_len;
			float t_k;
			// Take a natural length of 1. A distance of 1.05 gives an extension of 0.05, which is
			// at most 0.1, so the weak stretch constant applies. A distance of 1.2 gives 0.2 and
			// the strong one. A distance of 0.85 gives -0.15, whose size exceeds 0.1, so the
			// strong shrink constant applies.
			if(t_ext>0.0f){
				t_k=t_ext>t_len*0.1f ? t_l.m_stretchResistStrong : t_l.m_stretchResistWeak;
			}else{
				t_k=-t_ext>t_len*0.1f ? t_l.m_shrinkResistStrong : t_l.m_shrinkResistWeak;
			}
			// Dividing by t_d makes (t_dx, t_dy, t_dz)·t_f a vector of length ext·k along a→b. For
			// example, d 2, length 1 and k 0.5 give f 0.25, so a link lying along x gets a push of
			// 0.5. Stretched links pull a and b together, and squashed links push them apart.
			float t_f=t_ext*t_k/t_d;
			float t_fx=t_dx*t_f;
			float t_fy=t_dy*t_f;
			float t_fz=t_dz*t_f;
			// A node with damping 0 gets no velocity from links, and the damping step below zeroes
			// whatever velocity it had, so it never moves.
			if(t_a.m_damping>0.0f){
				t_a.m_vel.m_x+=t_fx*t_a.m_invMass;
				t_a.m_vel.m_y+=t_fy*t_a.m_invMass;
				t_a.m_vel.m_z+=t_fz*t_a.m_invMass;
			}
			if(t_b.m_damping>0.0f){
				t_b.m_vel.m_x-=t_fx*t_b.m_invMass;
				t_b.m_vel.m_y-=t_fy*t_b.m_invMass;
				t_b.m_vel.m_z-=t_fz*t_b.m_invMass;
			}
		}
		int t_nn=bb_std_lang.length(m_nodes);
		for(int t_j=0;t_j<t_nn;t_j=t_j+1){
			c_NetNode t_n=m_nodes[t_j];
			// Velocity is scaled before being added to the position, so a damping of 0.9 keeps 90%
			// of the velocity and the node moves by that reduced amount in the same step.
			t_n.m_vel.p_Set30(t_n.m_vel.m_x*t_n.m_damping,t_n.m_vel.m_y*t_n.m_damping,t_n.m_vel.m_z*t_n.m_damping);
			t_n.m_pos.p_Set30(t_n.m_pos.m_x+t_n.m_vel.m_x,t_n.m_pos.m_y+t_n.m_vel.m_y,t_n.m_pos.m_z+t_n.m_vel.m_z);
		}
		return 0;
	}
	/**
	 * Texture coordinates from where the nodes rest: round the net for u, along its depth for v.
	 */
	public final int p_MakeUVs(){
		int t_nn=bb_std_lang.length(m_nodes);
		m_uv=new float[t_nn*2];
		// t_maxz starts at 0, so negative z never becomes the divisor, and a net with no positive
		// z gets v 0 for every node.
		float t_maxz=0.0f;
		for(int t_i=0;t_i<t_nn;t_i=t_i+1){
			t_maxz=Math.max(t_maxz,m_nodes[t_i].m_pos.m_z);
		}
		for(int t_i2=0;t_i2<t_nn;t_i2=t_i2+1){
			c_Vec3 t_p=m_nodes[t_i2].m_pos;
			// atan2 returns -π..π, and dividing by 2π then adding 0.5 maps it to 0..1. A node on
			// +y (angle π/2) gets u 0.75.
			m_uv[t_i2*2]=(float)(Math.atan2(t_p.m_y,t_p.m_x)/(Math.PI*2.0)+0.5);
			m_uv[t_i2*2+1]=t_maxz>0.0f ? t_p.m_z/t_maxz : 0.0f;
		}
		return 0;
	}
	public int p_Render(){
		int t_nn=bb_std_lang.length(m_nodes);
		// Each triangle uses a consecutive pair of links, so the count is half the links, and an
		// odd last link is left out.
		int t_tris=bb_std_lang.length(m_links)/2;
		if(m_texture==null || t_nn==0 || t_tris==0){
			return 0;
		}
		p_FixedUpdate();
		// UVs are rebuilt whenever their length does not match the node count, as with the empty
		// array set at creation and on shelving.
		if(bb_std_lang.length(m_uv)!=t_nn*2){
			p_MakeUVs();
		}
		// Sizes are in bytes: 5 floats of 4 bytes make 20 per node, and 3 shorts of 2 bytes make 6
		// per triangle. The index data is built only while m_geom is null.
		if(m_geom==null){
			m_geom=new c_DataBuffer().init(t_nn*20,true);
			m_index=new c_DataBuffer().init(t_tris*6,true);
			int[] t_ix=new int[t_tris*3];
			for(int t_t=0;t_t<t_tris;t_t=t_t+1){
				// Triangle t takes both ends of link 2t plus the far end of link 2t+1. Links (3,4)
				// and (3,7) give the triangle 3, 4, 7 when both start at the same node.
				t_ix[t_t*3]=m_links[t_t*2].m_e1;
				t_ix[t_t*3+1]=m_links[t_t*2].m_e2;
				t_ix[t_t*3+2]=m_links[t_t*2+1].m_e2;
			}
			m_index.pokeShorts(0,t_ix,0,t_tris*3);
		}
		// Vertices are interleaved as x, y, z, u, v, five floats per node.
		float[] t_v=new float[t_nn*5];
		for(int t_i=0;t_i<t_nn;t_i=t_i+1){
			c_Vec3 t_p=m_nodes[t_i].m_pos;
			t_v[t_i*5]=t_p.m_x;
			t_v[t_i*5+1]=t_p.m_y;
			t_v[t_i*5+2]=t_p.m_z;
			t_v[t_i*5+3]=m_uv[t_i*2];
			t_v[t_i*5+4]=m_uv[t_i*2+1];
		}
		m_geom.pokeFloats2(0,t_v,0,t_nn*5);
		// The index buffer is uploaded once to GL_ELEMENT_ARRAY_BUFFER (34963) with GL_STATIC_DRAW
		// (35044). The vertex buffer goes to GL_ARRAY_BUFFER (34962) on every draw with
		// GL_DYNAMIC_DRAW (35048).
		if(!m_ibo.p_Valid()){
			m_ibo.p_Allocate(0,"Net IBO");
			m_ibo.p_Bind2(34963);
			bb_opengl_gles20._glBufferData(34963,t_tris*6,m_index,35044);
		}
		m_vbo.p_Allocate(0,"Net VBO");
		m_vbo.p_Bind2(34962);
		bb_opengl_gles20._glBufferData(34962,t_nn*20,m_geom,35048);
		bb_ogles2rend.g_Rend_Bind_Default_Attrs();
		AtlasManager.ensureLoaded(m_texture);
		// the mesh is in the net's own space
		c_RenderState.m_Push5(m_bakedTrans3D);
		// The packet is allocated and queued between the push and the pop, while the render state
		// holds the net's baked 3D transform.
		c_NetRenderPacket t_rp=c_RenderPool18.m_AllocateAndQueueRender();
		c_RenderState.m_Pop_Trans();
		t_rp.m_texture=m_texture;
		t_rp.m_vbo=m_vbo.m_id;
		t_rp.m_ibo=m_ibo.m_id;
		// The count given is of indices, three per triangle.
		t_rp.m_tricount=t_tris*3;
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelNetPhysics t_g=(c_GelNetPhysics)m_instance;
		t_g.m_texture=m_texture;
		int t_nn=bb_std_lang.length(m_nodes);
		// Only the texture, nodes and links are passed on; the instance's UVs and GPU buffers are
		// not copied.
		t_g.m_nodes=new c_NetNode[t_nn];
		for(int t_i=0;t_i<t_nn;t_i=t_i+1){
			t_g.m_nodes[t_i]=m_nodes[t_i].p_Clone();
		}
		int t_nl=bb_std_lang.length(m_links);
		t_g.m_links=new c_NetLink[t_nl];
		for(int t_j=0;t_j<t_nl;t_j=t_j+1){
			t_g.m_links[t_j]=m_links[t_j].p_Clone();
		}
		return 0;
	}
	public int p_Shelve(){
		m_texture=null;
		m_nodes=new c_NetNode[0];
		m_links=new c_NetLink[0];
		m_uv=new float[0];
		m_geom=null;
		m_index=null;
		// The GPU buffers are handed back for freeing later rather than at once.
		m_vbo.p_ScheduleFree();
		m_ibo.p_ScheduleFree();
		super.p_Shelve();
		return 0;
	}
}
