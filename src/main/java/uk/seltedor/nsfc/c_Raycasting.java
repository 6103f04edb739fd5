/*
 * Finds where a ray first meets a model's triangle mesh. Pick first ensures the model's data is
 * available. If the model has sphere colliders, it gives up unless the ray meets at least one of
 * them, with all spheres using one shared radius. It then tests each index triple in m_tris and
 * keeps the smallest positive distance. All working vectors and m_hit_tri are static and shared
 * between calls, so m_hit_tri reflects only the latest Pick.
 */
package uk.seltedor.nsfc;

class c_Raycasting{
	static float m_N_EPS;
	static float m_EPS;
	static c_Vec3 m_BSphere_Pos;
	static c_Vec3 m_V1;
	static c_Vec3 m_V2;
	static c_Vec3 m_V3;
	static c_Vec3 m_Edge_One;
	static c_Vec3 m_Edge_Two;
	static c_Vec3 m_h;
	static c_Vec3 m_q;
	static c_Vec3 m_s;
	static int m_hit_tri;
	// returns the nearest triangle hit point, or null when the ray misses all sphere colliders or triangles
	public static c_Vec3 m_Pick(c_ModelBase t_model,c_Ray t_ray){
		t_model.p_EnsureDataAvailable();
		int t_spherecolints=0;
		// The spheres act as a coarse reject: when colliders exist and none is hit, the triangle
		// loop is skipped.
		if(t_model.m_sphereColliderCount>0){
			float[] t_verts=t_model.m_sphereColliderPositions;
			float t_radius=t_model.m_sphereColliderRadius;
			int t_sphereCount=t_model.m_sphereColliderCount;
			for(int t_sphereIndex=0;t_sphereIndex<t_sphereCount;t_sphereIndex=t_sphereIndex+1){
				// Each collider takes three consecutive floats, x, y and z.
				m_BSphere_Pos.p_Set30(t_verts[t_sphereIndex*3],t_verts[t_sphereIndex*3+1],t_verts[t_sphereIndex*3+2]);
				if(m_RaySphereIntersection(m_BSphere_Pos,t_radius,t_ray)){
					t_spherecolints+=1;
				}
			}
			if(t_spherecolints==0){
				return null;
			}
		}
		// -1 means no triangle was hit; otherwise it holds the first index of the nearest
		// triangle's triple in m_tris.
		m_hit_tri=-1;
		int t_num_tris=bb_std_lang.length(t_model.m_tris);
		float[] t_verts2=t_model.m_verts;
		int[] t_tris=t_model.m_tris;
		boolean t_hit=false;
		float t_hit_dist=0.0F;
		// ray/triangle test (Moller-Trumbore)
		for(int t_index=0;t_index<t_num_tris;t_index+=3){
			// A vertex index times three gives the offset of that vertex's x in m_verts.
			float t_va=t_tris[t_index]*3;
			float t_vb=t_tris[t_index+1]*3;
			float t_vc=t_tris[t_index+2]*3;
			m_V1.p_Set30(t_verts2[(int)t_va],t_verts2[(int)(t_va+1.0F)],t_verts2[(int)(t_va+2.0F)]);
			m_V2.p_Set30(t_verts2[(int)t_vb],t_verts2[(int)(t_vb+1.0F)],t_verts2[(int)(t_vb+2.0F)]);
			m_V3.p_Set30(t_verts2[(int)t_vc],t_verts2[(int)(t_vc+1.0F)],t_verts2[(int)(t_vc+2.0F)]);
			m_Edge_One.p_Subtract2(m_V2,m_V1);
			m_Edge_Two.p_Subtract2(m_V3,m_V1);
			m_h.p_Cross3(t_ray.m_direction,m_Edge_Two);
			float t_a=m_Edge_One.p_Dot2(m_h);
			// A determinant within ±EPS means the ray runs parallel to the triangle's plane, so
			// the triangle is skipped.
			if(t_a>m_N_EPS && t_a<m_EPS){
			}else{
				float t_f=1.0F/t_a;
				m_s.p_Subtract2(t_ray.m_position,m_V1);
				float t_u=t_f*m_s.p_Dot2(m_h);
				// u and v are barycentric coordinates; the hit falls outside the triangle when
				// either is negative, u exceeds 1, or u+v exceeds 1.
				if(t_u<0.0F || t_u>1.0F){
				}else{
					m_q.p_Cross3(m_s,m_Edge_One);
					float t_v=t_f*t_ray.m_direction.p_Dot2(m_q);
					if(t_v<0.0F || t_u+t_v>1.0F){
					}else{
						float t_t=t_f*m_Edge_Two.p_Dot2(m_q);
						// Only hits beyond EPS in front of the origin count, and a smaller t
						// replaces the current nearest.
						if(t_t>m_EPS){
							if(!t_hit || t_t<t_hit_dist){
								m_hit_tri=t_index;
								t_hit_dist=t_t;
								t_hit=true;
							}
						}
					}
				}
			}
		}
		if(t_hit){
			// t is measured in multiples of the direction vector, so an unnormalised direction
			// scales the distance.
			return t_ray.m_position.p_Plus3(t_ray.m_direction.p_Times(t_hit_dist));
		}
		return null;
	}
	// discriminant test of the ray/sphere quadratic
	public static boolean m_RaySphereIntersection(c_Vec3 t_centre,float t_radius,c_Ray t_ray){
		int t_ret=0;
		// Worked example: position (0,0,0), direction (1,0,0), centre (5,0,0), radius 1 gives a=1,
		// b=-10, c=24; squaring b gives 100, and h=100-96=4 is at least 0, so the ray hits.
		c_Vec3 t_v=t_ray.m_position.p_Minus3(t_centre);
		float t_a=t_ray.m_direction.p_Dot2(t_ray.m_direction);
		float t_b=2.0F*t_ray.m_direction.p_Dot2(t_v);
		float t_c=t_v.p_Dot2(t_v)-t_radius*t_radius;
		t_b=t_b*t_b;
		float t_h=t_b-4.0F*t_a*t_c;
		// The test covers the whole infinite line, so a sphere behind the ray origin also counts
		// as hit.
		if(t_h>=0.0F){
			t_ret=1;
		}
		return t_ret!=0;
	}
}
