/*
 * Tracks a single touch: where and when it started, its latest position and movement per update,
 * and whether it has left a 20-unit radius. It also keeps a velocity estimate from a ring buffer
 * of up to ten timestamped samples. p_Reset starts a touch and records the first sample, and
 * p_Update3 records each later position. The long-press flags are only cleared here.
 */
package uk.seltedor.nsfc;

class c_TouchData
{

    //Touches
    //Touch data
    int m_firstTouchX = 0;
    int m_firstTouchY = 0;
    int m_lastTouchX = 0;
    int m_lastTouchY = 0;
    int m_firstTouchTime = 0;
    boolean m_testedLongPress = false;
    boolean m_firedLongPress = false;

    // Fling data
    int[] m_flingSamplesX = new int[10];
    /**
     * Ring buffers of the most recent positions and tick times. m_flingSampleNext is the next slot
     * written, and m_flingSampleCount the number filled, capped at 10.
     */
    int[] m_flingSamplesY = new int[10];
    int[] m_flingSamplesTime = new int[10];
    int m_flingSampleCount = 0;
    int m_flingSampleNext = 0;
    boolean m_movedTooFar = false;

    // Touch screen outputs
    float m_touchVelocityX = 0.0f;
    float m_touchVelocityY = 0.0f;
    float m_touchVelocitySpeed = 0.0f;
    int m_distanceMovedX = 0;
    int m_distanceMovedY = 0;

    public final void p_AddFlingSample(int x,int y)
    {
        m_flingSamplesX[m_flingSampleNext] = x;
        m_flingSamplesY[m_flingSampleNext] = y;
        m_flingSamplesTime[m_flingSampleNext] = (int)bb_framework.g_dt.m_currentticks;
        if (m_flingSampleCount < 10) {
            m_flingSampleCount += 1;
        }
        m_flingSampleNext += 1;
        if (m_flingSampleNext >= 10) {
            m_flingSampleNext = 0;
        }
        // The oldest index is next minus count, wrapped into 0..9, and the newest is next minus 1.
        // After 12 samples next is 2 and count is 10, so the oldest is -8 + 10 = 2 and the newest
        // is 1.
        int initialSample = m_flingSampleNext - m_flingSampleCount;
        int finalSample = m_flingSampleNext - 1;
        //Put them in range
        while (initialSample < 0) {
            initialSample += 10;
        }
        while (finalSample < 0) {
            finalSample += 10;
        }
        // Velocity is left as it was when the oldest and newest samples share a tick, as on the
        // very first sample where both are the same slot, so there is no division by zero.
        if (m_flingSampleCount > 0 && m_flingSamplesTime[finalSample] != m_flingSamplesTime[initialSample]) {
            float ticks = m_flingSamplesTime[finalSample] - m_flingSamplesTime[initialSample];
            // The tick span is divided by 1000, so 40 units over 200 ticks gives 40 / 0.2 = 200.
            ticks = (ticks / 1000.0f);
            m_touchVelocityX = (m_flingSamplesX[finalSample] - m_flingSamplesX[initialSample]) / ticks;
            m_touchVelocityY = (m_flingSamplesY[finalSample] - m_flingSamplesY[initialSample]) / ticks;
            m_touchVelocitySpeed = (float)Math.sqrt(m_touchVelocityX * m_touchVelocityX + m_touchVelocityY * m_touchVelocityY);

        }
    }

    public final void p_Reset(int x,int y)
    {
        m_firstTouchX = x;
        m_firstTouchY = y;
        m_lastTouchX = x;
        m_lastTouchY = y;
        m_firstTouchTime = (int)bb_framework.g_dt.m_currentticks;
        m_testedLongPress = false;
        m_firedLongPress = false;
        // Slots are zeroed along with the count and write index, so no sample from an earlier
        // touch feeds the velocity.
        for (int i = 0; i < 10; i++) {
            m_flingSamplesX[i] = 0;
            m_flingSamplesY[i] = 0;
            m_flingSamplesTime[i] = 0;
        }
        ;
        m_flingSampleCount = 0;
        m_flingSampleNext = 0;
        m_movedTooFar = false;
        m_touchVelocityX = 0.0f;
        m_touchVelocityY = 0.0f;
        m_touchVelocitySpeed = 0.0f;
        // The start point becomes the first sample, so the first p_Update3 already has a
        // two-sample span.
        p_AddFlingSample(x, y);

    }

    public final void p_Update3(int x,int y)
    {
        // Movement is measured from the previous update, not from the touch start.
        m_distanceMovedX = (x - m_lastTouchX);
        m_distanceMovedY = (y - m_lastTouchY);
        m_lastTouchX = x;
        m_lastTouchY = y;
        p_AddFlingSample(x, y);

        //Check if grossly outside of the maximum allowed distance
        if (!(m_movedTooFar)) {
            final int x1 = x - m_firstTouchX;
            final int y1 = y - m_firstTouchY;
            if ((x1 * x1 + y1 * y1) > (20.0f) * (20.0f)) {
                m_movedTooFar = true;
            }
        }
    }

    public final c_TouchData m_TouchData_new()
    {
        return this;
    }

}
