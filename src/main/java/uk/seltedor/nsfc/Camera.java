/*
 * Keeps an orthographic camera for visibility culling. reset builds a projection over the virtual
 * display's device rectangle, or the full device size when no display exists, and copies it into
 * projview. computePlanes then extracts five normalised planes from projview, and sphereVisible
 * tests spheres against them. Any change to projview needs a fresh computePlanes call, or
 * sphereVisible keeps using stale planes. No far plane is kept.
 */
package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class Camera
{
	c_Mat4 projection = new c_Mat4().m_Mat4_new();
	c_Mat4 projview = new c_Mat4().m_Mat4_new();

	c_Vec3 nearPlane = new c_Vec3().m_Vec3_new();
	/**
	 * Each plane is a normal plus a D term; a point q counts as inside when normal·q + D is at
	 * least 0.
	 */
	float nearPlaneD = 0.f;

	c_Vec3 leftPlane = new c_Vec3().m_Vec3_new();
	float leftPlaneD = 0.f;

	c_Vec3 rightPlane = new c_Vec3().m_Vec3_new();
	float rightPlaneD = 0.f;

	c_Vec3 topPlane = new c_Vec3().m_Vec3_new();
	float topPlaneD = 0.f;

	c_Vec3 bottomPlane = new c_Vec3().m_Vec3_new();
	float bottomPlaneD = 0.f;

	c_Vec3 up = new c_Vec3().m_Vec3_new();
	c_Vec3 right = new c_Vec3().m_Vec3_new();

	c_Mat4 view = new c_Mat4().m_Mat4_new();
	float fov = 0.f;

	CameraSnapshot snapshot = null;
	c_Vec3 scale = new c_Vec3().m_Vec3_new();

	//---------------------------------------------------------------------------------------
	public final Camera init()
	{
		reset();
		return this;
	}
	//---------------------------------------------------------------------------------------
	// extracts the frustum planes from the combined projection-view matrix
	public final int computePlanes()
	{
		c_Mat4 viewProjection = projview;

		//Nearpane
		this.nearPlane.m_x = viewProjection.m_iw + viewProjection.m_iz;
		this.nearPlane.m_y = viewProjection.m_jw + viewProjection.m_jz;
		this.nearPlane.m_z = viewProjection.m_kw + viewProjection.m_kz;
		// p_MakeNormal normalises the normal in place, and its returned value scales the matching
		// translation sum into D.
		this.nearPlaneD = (viewProjection.m_tw + viewProjection.m_tz) * this.nearPlane.p_MakeNormal();

		//Leftplane
		this.leftPlane.m_x = viewProjection.m_iw + viewProjection.m_ix;
		this.leftPlane.m_y = viewProjection.m_jw + viewProjection.m_jx;
		this.leftPlane.m_z = viewProjection.m_kw + viewProjection.m_kx;
		this.leftPlaneD = (viewProjection.m_tw + viewProjection.m_tx) * this.leftPlane.p_MakeNormal();

		//Rightplane
		this.rightPlane.m_x = viewProjection.m_iw - viewProjection.m_ix;
		this.rightPlane.m_y = viewProjection.m_jw - viewProjection.m_jx;
		this.rightPlane.m_z = viewProjection.m_kw - viewProjection.m_kx;
		this.rightPlaneD = (viewProjection.m_tw - viewProjection.m_tx) * this.rightPlane.p_MakeNormal();

		//Topplane
		this.topPlane.m_x = viewProjection.m_iw - viewProjection.m_iy;
		this.topPlane.m_y = viewProjection.m_jw - viewProjection.m_jy;
		this.topPlane.m_z = viewProjection.m_kw - viewProjection.m_ky;
		this.topPlaneD = (viewProjection.m_tw - viewProjection.m_ty) * this.topPlane.p_MakeNormal();

		//Bottomplane
		this.bottomPlane.m_x = viewProjection.m_iw + viewProjection.m_iy;
		this.bottomPlane.m_y = viewProjection.m_jw + viewProjection.m_jy;
		this.bottomPlane.m_z = viewProjection.m_kw + viewProjection.m_ky;
		this.bottomPlaneD = (viewProjection.m_tw + viewProjection.m_ty) * this.bottomPlane.p_MakeNormal();

		// up is the normalised cross product of the near and right normals, and right is the near
		// normal crossed with up; both are copied into the existing vectors.
		this.up.p_Set31(this.nearPlane.p_Cross2(this.rightPlane).p_Normalize());
		this.right.p_Set31(this.nearPlane.p_Cross2(this.up));

		return(0);
	}	
	//---------------------------------------------------------------------------------------
	public final int reset()
	{
        c_VirtualDisplay display = c_VirtualDisplay.m_Display;
        // Top and bottom are passed as top edge plus height and then top edge, so y grows downward
        // as on screen, and depth runs from -1 to 1.
        if (display != null)
        	this.projection.p_Set35(bb_mat4.g_OrthoMatrix(display.m_device_ss_LeftEdge, display.m_device_ss_LeftEdge + display.m_device_ss_Width, display.m_device_ss_TopEdge + display.m_device_ss_Height, display.m_device_ss_TopEdge, -1.0f, 1.0f));
        else
        	this.projection.p_Set35(bb_mat4.g_OrthoMatrix(0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight(), 0.0f, -1.0f, 1.0f));

        // No view transform is combined in, so projview equals the projection and culling works in
        // screen coordinates.
        this.projview.p_Set35(this.projection);

        // sphereVisible reads only the cached planes, never projview, so they must be recomputed
        // here.
        computePlanes();
        return(0);
	}	
	//---------------------------------------------------------------------------------------
	public final boolean sphereVisible(c_Vec3 p, float r)
	{
		// A sphere is rejected only when its centre lies more than r behind a plane, so spheres
		// straddling an edge count as visible.
		if(this.nearPlane.p_Dot2(p) + this.nearPlaneD < -r)
		{
			return(false); 
		} 
		
		// With the left plane at x = 0, a centre at x = -12 with r = 10 gives -12 < -10 and is
		// culled, while x = -8 stays visible.
		if(this.leftPlane.p_Dot2(p) + this.leftPlaneD < -r)
		{
			return(false); 
		}

		if(this.rightPlane.p_Dot2(p) + this.rightPlaneD < -r)
		{
			return(false); 
		}

		if(this.topPlane.p_Dot2(p) + this.topPlaneD < -r)
		{
			return(false); 
		}

		if(this.bottomPlane.p_Dot2(p) + this.bottomPlaneD < -r)
		{
			return(false); 
		}

		return(true);
	}
};
