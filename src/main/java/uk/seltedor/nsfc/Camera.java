package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class Camera
{
	Mat4 projection = new Mat4().init();
	Mat4 projview = new Mat4().init();

	c_Vec3 nearPlane = new c_Vec3().init();
	float nearPlaneD = 0.f;

	c_Vec3 leftPlane = new c_Vec3().init();
	float leftPlaneD = 0.f;

	c_Vec3 rightPlane = new c_Vec3().init();
	float rightPlaneD = 0.f;

	c_Vec3 topPlane = new c_Vec3().init();
	float topPlaneD = 0.f;

	c_Vec3 bottomPlane = new c_Vec3().init();
	float bottomPlaneD = 0.f;

	c_Vec3 up = new c_Vec3().init();
	c_Vec3 right = new c_Vec3().init();

	Mat4 view = new Mat4().init();
	float fov = 0.f;

	CameraSnapshot snapshot = null;
	c_Vec3 scale = new c_Vec3().init();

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
		// Each plane is the w row of projview plus or minus one axis row. projview must be up to
		// date before this runs.
		Mat4 viewProjection = projview;

		//Nearpane
		this.nearPlane.m_x = viewProjection.iw + viewProjection.iz;
		this.nearPlane.m_y = viewProjection.jw + viewProjection.jz;
		this.nearPlane.m_z = viewProjection.kw + viewProjection.kz;
		// D is scaled by makeNormal's result, so sphereVisible's signed distance is in the same
		// units as r.
		this.nearPlaneD = (viewProjection.tw + viewProjection.tz) * this.nearPlane.p_MakeNormal();

		//Leftplane
		this.leftPlane.m_x = viewProjection.iw + viewProjection.ix;
		this.leftPlane.m_y = viewProjection.jw + viewProjection.jx;
		this.leftPlane.m_z = viewProjection.kw + viewProjection.kx;
		this.leftPlaneD = (viewProjection.tw + viewProjection.tx) * this.leftPlane.p_MakeNormal();

		//Rightplane
		this.rightPlane.m_x = viewProjection.iw - viewProjection.ix;
		this.rightPlane.m_y = viewProjection.jw - viewProjection.jx;
		this.rightPlane.m_z = viewProjection.kw - viewProjection.kx;
		this.rightPlaneD = (viewProjection.tw - viewProjection.tx) * this.rightPlane.p_MakeNormal();

		//Topplane
		this.topPlane.m_x = viewProjection.iw - viewProjection.iy;
		this.topPlane.m_y = viewProjection.jw - viewProjection.jy;
		this.topPlane.m_z = viewProjection.kw - viewProjection.ky;
		this.topPlaneD = (viewProjection.tw - viewProjection.ty) * this.topPlane.p_MakeNormal();

		//Bottomplane
		this.bottomPlane.m_x = viewProjection.iw + viewProjection.iy;
		this.bottomPlane.m_y = viewProjection.jw + viewProjection.jy;
		this.bottomPlane.m_z = viewProjection.kw + viewProjection.ky;
		this.bottomPlaneD = (viewProjection.tw + viewProjection.ty) * this.bottomPlane.p_MakeNormal();

		// up comes from the near and right planes. right is then built from that up, so these two
		// lines must stay in this order.
		this.up.p_Set31(this.nearPlane.p_Cross2(this.rightPlane).p_Normalize());
		this.right.p_Set31(this.nearPlane.p_Cross2(this.up));

		// Always returns 0.
		return(0);
	}	
	//---------------------------------------------------------------------------------------
	public final int reset()
	{
        VirtualDisplay display = VirtualDisplay.display;
        // Top and bottom are passed swapped, so y grows downward in screen coordinates. Without a
        // virtual display, the whole device area is used.
        if (display != null)
        	this.projection.set35(Mat4Utils.orthoMatrix(display.deviceSsLeftEdge, display.deviceSsLeftEdge + display.deviceSsWidth, display.deviceSsTopEdge + display.deviceSsHeight, display.deviceSsTopEdge, -1.0f, 1.0f));
        else
        	this.projection.set35(Mat4Utils.orthoMatrix(0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight(), 0.0f, -1.0f, 1.0f));

        // No view transform is combined here, so the planes come from the projection alone.
        this.projview.set35(this.projection);

        // Planes must be recomputed whenever projview changes.
        computePlanes();
        return(0);
	}	
	//---------------------------------------------------------------------------------------
	public final boolean sphereVisible(c_Vec3 p, float r)
	{
		// A sphere is rejected only when it lies fully outside a plane, meaning the signed
		// distance is below -r. For example, with r = 5, a distance of -4 still counts as visible.
		// No far plane is tested.
		if(this.nearPlane.p_Dot2(p) + this.nearPlaneD < -r)
		{
			return(false); 
		} 
		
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
