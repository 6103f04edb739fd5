/*
 * Builds a tube-shaped net from a parsed phrase. It reads the texture, position, radius and ring
 * gap, then creates 8 rings of 10 nodes and the links between neighbouring rings. It runs the
 * net's fixed update to settle it, then appends it to the screen.
 */
package uk.seltedor.nsfc;

class c_NetPhysics_Factory extends c_SceneFactory{
	public c_NetPhysics_Factory()
	{
	}
	public final c_NetPhysics_Factory m_NetPhysics_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String t_word){
		int t_ix=0;
		int t_iy=0;
		c_GelNetPhysics t_thisg=c_GelNetPhysics.m__Inst_Allocate();
		c_Phrase t_reader=c_Phrase.m_ParseFromBuffer(null);
		t_reader=t_reader.p_PopTupleContents();
		t_thisg.m_texture=t_reader.p_PopImage(null);
		c_Vec3 t_t0=c_Vec3.m_Tmp2(t_reader.p_PopFloat(0.0f),t_reader.p_PopFloat(0.0f),t_reader.p_PopFloat(0.0f));
		t_thisg.p_SetPos(t_t0);
		float t_circumference_radius=t_reader.p_PopFloat(200.0f);
		float t_linear_gaps=t_reader.p_PopFloat(100.0f);
		int t_numrings=8;
		int t_sections=10;
		// A node's index is ring*10 + section.
		t_thisg.m_nodes=new c_NetNode[t_numrings*t_sections];
		// 224 is only an upper bound: 7 ring pairs times 10 sections times 2 links fill 140, and
		// the array is cut to t_ix afterwards.
		t_thisg.m_links=new c_NetLink[224];
		for(int t_r=0;t_r<t_numrings;t_r=t_r+1){
			float t_a=0.0f;
			float t_s=(360.0f)/(float)(t_sections);
			// odd rings are offset by half a section
			if((t_r&1)!=0){
				t_a=t_s*0.5f;
			}
			for(int t_i=0;t_i<t_sections;t_i=t_i+1){
				float t_x=t_circumference_radius*(float)Math.cos(bb_std_lang.D2R*t_a);
				float t_y=t_circumference_radius*(float)Math.sin(bb_std_lang.D2R*t_a);
				// Ring 0 sits at full radius with no damping and mass 1. Later rings shrink to
				// half radius, damp by 0.99 and use mass 0.1, so their inverse mass is 10.
				if(t_r==0){
					t_thisg.m_nodes[t_r*t_sections+t_i]=new c_NetNode().m_NetNode_new(t_x,t_y,(float)(t_r)*t_linear_gaps,0.0f,1.0f);
				}else{
					t_thisg.m_nodes[t_r*t_sections+t_i]=new c_NetNode().m_NetNode_new(t_x*0.5f,t_y*0.5f,(float)(t_r)*t_linear_gaps,0.99f,0.1f);
				}
				t_a+=t_s;
			}
		}
		// this pass only walks the sections and has no effect
		for(int t_r2=0;t_r2<t_numrings;t_r2=t_r2+1){
			int t_i2=0;
			while(t_i2<t_sections){
				t_i2+=1;
				int t_wrapped=t_i2%t_sections;
			}
		}
		t_ix=0;
		t_iy=0;
		for(int t_r3=0;t_r3<t_numrings-1;t_r3=t_r3+1){
			for(int t_i3=0;t_i3<t_sections;t_i3=t_i3+1){
				// Each node links straight to its section on the next ring and diagonally to one
				// neighbour there. That neighbour is section+1 on odd rings and section-1 on even
				// rings, wrapped by adding sections-1. For example, node 0 links to nodes 10 and
				// 19.
				if((t_r3&1)!=0){
					t_iy=t_i3+1;
				}else{
					t_iy=t_i3+t_sections-1;
				}
				t_iy=t_iy%t_sections;
				t_thisg.m_links[t_ix]=new c_NetLink().m_NetLink_new(t_r3*t_sections+t_i3,t_r3*t_sections+t_i3+t_sections,t_linear_gaps);
				t_thisg.m_links[t_ix+1]=new c_NetLink().m_NetLink_new(t_r3*t_sections+t_i3,t_r3*t_sections+t_iy+t_sections,t_linear_gaps);
				t_ix+=2;
			}
		}
		t_thisg.m_links=bb_std_lang.resize(t_thisg.m_links,t_ix,c_NetLink.class);
		// 201 simulation steps run before display, so the net is not shown in its built layout.
		for(int t_i2=0;t_i2<=200;t_i2=t_i2+1){
			t_thisg.p_FixedUpdate();
		}
		m_AppendToScreen(t_thisg);
		t_reader.p_Shelve();
		return 0;
	}
}
