/*
 * Checks the Catmull-Rom spline that turns a joystick-drawn path into runner waypoints. Its length
 * and its smoothed points cover only the spans between the inner control points, waypoints are
 * spaced by the match tweak set before each test, smoothing empties the spline it runs on, and
 * fewer than four points give no path.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A run drawn with the joystick: its length, then the smoothed waypoints the runner follows. */
@RunWith(RobolectricTestRunner.class)
public class SplineTest {
    @Before
    public void startRuntime() {
        GameServices.startRuntime();
        // The match tweak that spaces the waypoints.
        bb_generated.g_tMatch_SplinePointsDistance.m_value = 12.0f;
        bb_generated.g_tMatch_SplinePointsDistance.m_scale = 1.0f;
    }

    @Test
    public void drawnPathSmoothsIntoSpacedWaypointsBetweenItsInnerPoints() {
        c_CRomSpline drawn = new c_CRomSpline().m_CRomSpline_new();
        // Five points at x = 0, 50, 100, 150 and 200 on one line; only the spans from 50 to 150
        // are curve, so the length is 100.
        for (int i = 0; i <= 4; i++) {
            drawn.p_AddPoint(c_TMyPoint.m_Create(i * 50.0f, 0.0f));
        }
        assertEquals(100.0f, drawn.p_Length3(2.0f), 1e-4f);

        c_CRomSpline smooth = drawn.p_Copy2();
        c_List22 waypoints = smooth.p_SmoothPath(false, null);
        float lastX = 0.0f;
        int count = 0;
        for (c_Node49 node = waypoints.p_FirstNode(); node != null; node = node.p_NextNode()) {
            c_TMyPoint p = node.p_Value();
            assertEquals(0.0f, p.m_y, 1e-4f);
            // The first waypoint sits on the second control point (x = 50), and each later one
            // lies more than 12 past the one before.
            assertTrue(count == 0 ? p.m_x == 50.0f : p.m_x - lastX > 12.0f);
            lastX = p.m_x;
            count++;
        }
        assertEquals(7, count);
        // Seven waypoints end at 140, short of the inner end at 150.
        assertEquals(140.0f, waypoints.p_Last().m_x, 1e-3f);
        // The smoothed copy gives its control points up; the drawn path keeps its own.
        assertTrue(smooth.p_IsEmpty());
        assertEquals(100.0f, drawn.p_Length3(2.0f), 1e-4f);
    }

    @Test
    public void curveMeetsItsControlPointsAndNeedsFourOfThem() {
        c_CRomSpline drawn = new c_CRomSpline().m_CRomSpline_new();
        drawn.p_AddPoint(c_TMyPoint.m_Create(0.0f, 0.0f));
        drawn.p_AddPoint(c_TMyPoint.m_Create(40.0f, 0.0f));
        drawn.p_AddPoint(c_TMyPoint.m_Create(80.0f, 40.0f));
        // Three points give no path; smoothing a copy leaves drawn intact for the fourth point.
        assertNull(drawn.p_Copy2().p_SmoothPath(false, null));
        drawn.p_AddPoint(c_TMyPoint.m_Create(80.0f, 80.0f));

        c_List22 waypoints = drawn.p_SmoothPath(false, null);
        c_TMyPoint first = waypoints.p_FirstNode().p_Value();
        assertEquals(40.0f, first.m_x, 1e-4f);
        assertEquals(0.0f, first.m_y, 1e-4f);
        // Halfway along the span, Catmull-Rom gives (9*p1 + 9*p2 - p0 - p3) / 16.
        boolean metMidpoint = false;
        for (c_Node49 node = waypoints.p_FirstNode(); node != null; node = node.p_NextNode()) {
            c_TMyPoint p = node.p_Value();
            // With p0 (0,0), p1 (40,0), p2 (80,40) and p3 (80,80), x = (360 + 720 - 0 - 80) / 16 =
            // 62.5 and y = (0 + 360 - 0 - 80) / 16 = 17.5.
            metMidpoint |= Math.abs(p.m_x - 62.5f) < 1e-3f && Math.abs(p.m_y - 17.5f) < 1e-3f;
        }
        assertTrue(metMidpoint);
    }
}
