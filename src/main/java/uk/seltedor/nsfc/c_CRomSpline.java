/*
 * Holds control points for a Catmull-Rom path and turns them into evenly spaced points.
 * p_SmoothPath either returns those points as a new list and then clears the control points, or,
 * when visualising, places pooled marker gadgets cloned from a shared template under a shared
 * parent. m_SetUp creates that template and parent and must run before visualising; m_Shelve
 * clears the parent's children and drops both.
 */
package uk.seltedor.nsfc;

class c_CRomSpline
{
	static c_GGadget pathParent;
	static c_GGadget pathTemplate;
	
	c_List22 points = null;
	
	public static void m_SetUp()
	{
		pathTemplate = c_GTemplate.createDurable3("PathPointTemplate",0,0); 
		pathParent = c_GGadget.m_CreateDurable3("PathPoints",0,0);
	}
		
	public static void m_Shelve()
	{
		if(pathParent != null)
		{
			pathParent.m_root.p_ClearChildren();
			pathParent = null;
		}
		
		if(pathTemplate != null)
			pathTemplate = null;
	}
	
	public final c_CRomSpline m_CRomSpline_new()
	{
		points = (new c_List22()).m_List_new();
		
		return this;
	}
	
	public final int p_AddPoint(c_TMyPoint p)
	{
		points.p_AddLast35(p);
		
		return 0;
	}
		
	
	public final int p_ClearPoints()
	{
		points.p_Clear();
		return 0;
	}	
	
	public final c_CRomSpline p_Copy2()
	{
		c_CRomSpline into = new c_CRomSpline().m_CRomSpline_new();
		
		for(c_Node49 node = points.p_FirstNode(); node != null; node = node.p_NextNode())
		{
			c_TMyPoint pnt = node.p_Value();
		
			into.points.p_AddLast35(pnt.p_Copy2());
		}
		
		return into;
	}
	
	public final boolean p_IsEmpty()
	{
		if(points.p_IsEmpty())
			return true;
		
		return false;
	}
	
	/**
	 * Sums straight distances between neighbouring points and divides each by zoom;
	 * (0,0),(3,4),(3,10) at zoom 2 gives (5+6)/2 = 5.5, and fewer than two points give 0.
	 */
	public final float p_Length3(float zoom)
	{
		float length = 0;
		
		c_TMyPoint last = null;
		
		for(c_Node49 node = points.p_FirstNode(); node != null; node = node.p_NextNode())
		{
			c_TMyPoint pnt = node.p_Value();
		
			if(last != null)
			{
				length += bb_math3.g_GetDistance(last.m_x,last.m_y,pnt.m_x,pnt.m_y) / zoom;
			}
			
			last = pnt;
		}
		
		return length;
	}
	
	public final c_List22 p_SmoothPath(boolean visualise,c_Stack26 pathGadgets)
	{
		c_List22 pathPoints = null;

		if(visualise == false)
			pathPoints = (new c_List22()).m_List_new();
			
		// Fewer than four control points give null; n points yield n-3 segments, each drawn
		// between the middle pair p2 and p3.
		if(points.p_Count() < 4)
			return null;
			
		float u0 = 0.0f;
		float u1 = 1.0f;
		float uStep = 0.1f;
		float x2,y2,x3,y3,x4,y4,x,y;
		int activePoint = 1;
		
			
		int pointCount = 0;
		
		c_Node49 node1 = points.p_FirstNode();
		c_TMyPoint p1 = node1.p_Value();
			
		c_Node49 node2 = node1.p_NextNode();
		c_TMyPoint p2 = node2.p_Value();
		
		c_Node49 node3 = node2.p_NextNode();
		c_TMyPoint p3 = node3.p_Value();
		
		c_Node49 node4 = node3.p_NextNode();
		// p0 tracks the last emitted point
		c_TMyPoint p0 = c_TMyPoint.m_Create(p1.m_x,p1.m_y);
		c_TMyPoint.m_Create(p1.m_x * 1.0f,p1.m_y * 1.0f);
		
		for(; node4 != null; )
		{
			c_TMyPoint p4 = node4.p_Value();
			// u starts at 0 and rises in steps of 0.1 while it stays at or below 1, sampling the
			// curve from p2 toward p3.
			for (float u = u0;  u <= u1;  u += uStep) 
			{
				// Catmull-Rom interpolation between p2 and p3
				x2 = p3.m_x - p1.m_x;
				x3 = 2.0f*p1.m_x - 5.0f*p2.m_x + 4.0f*p3.m_x - p4.m_x;
				x4 = 3.0f*p2.m_x - p1.m_x - 3.0f*p3.m_x + p4.m_x;

				y2 = p3.m_y - p1.m_y;
				y3 = 2.0f*p1.m_y - 5.0f*p2.m_y + 4.0f*p3.m_y - p4.m_y;
				y4 = 3.0f*p2.m_y - p1.m_y - 3.0f*p3.m_y + p4.m_y;

				x = (2.0f*p2.m_x + x2*u + x3*(u*u) + x4*(u*u*u)) * 0.5f;
				y = (2.0f*p2.m_y + y2*u + y3*(u*u) + y4*(u*u*u)) * 0.5f;

				float dist = bb_math3.g_GetDistance(p0.m_x,p0.m_y,x,y);
				int newpoint = 0;
				
				// only emit a point once it is far enough from the last one
				if(activePoint == 1)
				{
					// p0 starts at the first control point, not at p2 where the curve starts, so
					// the first emission is measured from there; both states use the same distance
					// test.
					if(dist > bb_generated.g_tMatch_SplinePointsDistance.p_Output())
					{
						activePoint = 0;
						newpoint = 1;						
					}
				}
				else if(activePoint == 0)
				{
					if(dist > bb_generated.g_tMatch_SplinePointsDistance.p_Output())
						newpoint = 1;
				}
			
				if(visualise)
				{
					if(newpoint != 0)
					{
						p0.p_Set48(x,y);
				
						float tx = x / 1.0f;
						float ty = y / 1.0f;
				
				
						c_GGadget gadget;
						// Gadgets are reused by index; a new clone is parented and pushed only
						// when more points are emitted than the stack holds.
						if(pointCount >= pathGadgets.p_Length2())
						{
							gadget = pathTemplate.p_CloneDurable();
							gadget.p_SetParent2(pathParent);
							
							pathGadgets.p_Push78(gadget);
						}
						else
							gadget = pathGadgets.p_Get6(pointCount);
							
						gadget.p_SetPosition2(x,y,true);
						c_TMyPoint.m_Create(tx,ty);
						
						pointCount++;
					}
				}
				else
				{
					if(newpoint != 0)
					{
						p0.p_Set48(x,y);
				
						if(pathPoints != null)
						{
							pathPoints.p_AddLast35(c_TMyPoint.m_Create(x,y));
						}
					}
				}
			}

			// Slides the four-point window one node along, so five control points give two
			// segments.
			p1 = p2;
			p2 = p3;
			p3 = p4;
			node4 = node4.p_NextNode();
		}
		
		
		if(visualise)
		{
			// Pops surplus gadgets until the stack length equals pointCount, so a stack of 10
			// after 6 points shelves 4.
			for(int i = pointCount;i < pathGadgets.p_Length2();)
			{
				c_GGadget g = pathGadgets.p_Pop();
				g.p_ShelveRoot();
			}
		}
		
		// Only the list mode reaches this with a list, so only it clears the control points.
		if(pathPoints != null)
			this.p_ClearPoints();
			
		return pathPoints;
	}
}
