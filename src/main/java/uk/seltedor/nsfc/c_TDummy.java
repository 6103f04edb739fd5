/*
 * Training dummies that share c_TTrainingObject.m_glist with other training objects. The counters
 * and the wall placement pick dummies out by casting each entry with bb_std_lang.as and skipping
 * entries where it returns null. m_Create stands one dummy at a spot, and m_UpdateWallLocations
 * repositions every dummy into a fan. On each update, p_CheckHit knocks a dummy down and deflects
 * the active ball when the ball touches it low enough.
 */
package uk.seltedor.nsfc;

class c_TDummy extends c_TTrainingObject {
    public static int m_Count() {
        int count = 0;
        if (c_TTrainingObject.m_glist != null && !c_TTrainingObject.m_glist.p_IsEmpty()) {
            c_Enumerator20 enumerator = c_TTrainingObject.m_glist.p_ObjectEnumerator();
            while (enumerator.p_HasNext()) {
                c_TTrainingObject obj = enumerator.p_NextObject();
                if (bb_std_lang.as(c_TDummy.class, obj) != null) {
                    count++;
                 }
            }
        }
        return count;
    }
    public static int m_CountAlive() {
        int count = 0;
        if (c_TTrainingObject.m_glist != null && !c_TTrainingObject.m_glist.p_IsEmpty()) {
            c_Enumerator20 enumerator = c_TTrainingObject.m_glist.p_ObjectEnumerator();
            while (enumerator.p_HasNext()) {
                c_TTrainingObject obj = enumerator.p_NextObject();
                c_TDummy cone = bb_std_lang.as(c_TDummy.class, obj);
                // Only dummies with a nonzero m_alive are counted; p_CheckHit sets it to 0 on a
                // hit.
                if (cone != null && cone.m_alive != 0){
                    count++;
                }
            }
        }
        return count;
    }
    public static int m_Create(int spx, int spy) {
        bb_various.g_Applog("TDummy.Create:" + String.valueOf(spx) + ", " + String.valueOf(spy));
        c_TDummy cone = new c_TDummy().m_TDummy_new();
        // Frame 0 is the standing frame; p_CheckHit switches to frame 1 when the dummy is hit.
        cone.m_frame = 0;
        cone.m_x = (float) spx;
        cone.m_y = (float) spy;
        return 0;
    }

    // Fans the dummies out into a wall 10.5 yards from the given spot
    public static int m_UpdateWallLocations(int spx, int spy) {
        // dir is the angle in degrees of the vector from (0, -1310) to the spot. The cos/sin lines
        // below subtract a 10.5-yard step along it, which places each dummy back toward that
        // point.
        float dir = (float) (Math.atan2((float) spy + 1310.0F, (float) spx) * bb_std_lang.R2D);
        int count = 5;

        c_Enumerator20 enumerator = c_TTrainingObject.m_glist.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            c_TTrainingObject obj = enumerator.p_NextObject();
            c_TDummy cone = bb_std_lang.as(c_TDummy.class, obj);
            if (cone != null) {
                int offset = 0;
                // Dummies met in list order get offsets of 0, +7, -7, +14 and -14 degrees. count
                // stops at 1, so a sixth or later dummy also takes -14 and lands on the fifth
                // dummy's spot.
                if (count != 5) {
                    if (count == 4) {
                        offset = 7;
                    } else if (count == 3) {
                        offset = -7;
                    } else if (count == 2) {
                        offset = 14;
                    } else if (count == 1) {
                        offset = -14;
                    }
                }

                float playdir = dir + (float) offset;
                cone.m_x = (float) spx - (float) Math.cos((playdir) * bb_std_lang.D2R) * c_TPitch.m_YardsToPixels(10.5f);
                cone.m_y = (float) spy - (float) Math.sin((playdir) * bb_std_lang.D2R) * c_TPitch.m_YardsToPixels(10.5f);
                if (count > 1) {
                    count--;
                }
            }
        }
        return 0;
    }


    public final c_TDummy m_TDummy_new() {
        super.m_TTrainingObject_new();
        return this;
    }

    public final int p_CheckHit() {
        float dist = bb_math3.g_GetDistance(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
        // A hit needs a horizontal distance under 19.2 and a ball height under 55, so a ball
        // passing higher than that goes over the dummy.
        if (dist < 19.2F && bb_class_matchenginesoccer.g_activeball.m_z < 55.0F) {
            this.m_alive = 0;
            this.m_frame = 1;
            float face_ang = (float) (Math.atan2((double) (bb_class_matchenginesoccer.g_activeball.m_y - this.m_y), (double) (bb_class_matchenginesoccer.g_activeball.m_x - this.m_x)) * bb_std_lang.R2D);
            // The ball is pushed out along the dummy-to-ball line to 1 unit beyond the 19.2
            // radius. At dist 15, move is 5.2 and the ball ends 20.2 from the dummy, outside the
            // hit test on the next update.
            float move = 19.2F - dist + 1.0F;
            bb_class_matchenginesoccer.g_activeball.m_x = bb_class_matchenginesoccer.g_activeball.m_x + (float) Math.cos(face_ang * bb_std_lang.D2R) * move;
            bb_class_matchenginesoccer.g_activeball.m_y = bb_class_matchenginesoccer.g_activeball.m_y + (float) Math.sin(face_ang * bb_std_lang.D2R) * move;
            // The ball now heads away from the dummy with no curl and one fifth of its former
            // power.
            bb_class_matchenginesoccer.g_activeball.m_shotdir = face_ang;
            bb_class_matchenginesoccer.g_activeball.m_curl = 0.0F;
            bb_class_matchenginesoccer.g_activeball.m_power = bb_class_matchenginesoccer.g_activeball.m_power * 0.2F;
            bb_data_sounds.g_PostSound(c_AudioData_Training.m_CONE_HIT);
        }
        return 0;
    }

    @Override
    public final int p_Clear() {
        // The null check lets p_Clear run before any training object list exists.
        if (c_TTrainingObject.m_glist != null) {
            c_TTrainingObject.m_glist.p_RemoveFirst8(this);
        }
        return 0;
    }

    @Override
    public final int p_Update2() {
        p_CheckHit();
        return 0;
    }
}
