/*
 * Writes replay frames, two strings and two ints into a PeePok buffer of exactly the computed
 * size, saves it through c_ReplaySave and reads the file back. The peek calls move forward through
 * the buffer, so the read has to follow the order of the writes: the count, two ball frames, one
 * player frame, the names, then the last int. The second test loads the bundled head rig and
 * checks that the lengths of its sections agree with the counts that it reads.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binary data as the game writes and reads it: a saved replay file, and the bundled head rig. */
@RunWith(RobolectricTestRunner.class)
public class DataBufferTest {
    @Before
    public void startRuntime() {
        // Runs before each test, so each test works with a started runtime.
        GameServices.startRuntime();
    }

    @Test
    public void replayFramesAndNamesSurviveTheSavedFile() {
        c_TReplayFrame_Ball kick = new c_TReplayFrame_Ball().m_TReplayFrame_Ball_new(1.5f, -2.25f, 0.5f, 3f, -4f, 90f, 0, 2, 10f, 20f, 30f);
        c_TReplayFrame_Ball goal = new c_TReplayFrame_Ball().m_TReplayFrame_Ball_new(50f, 0f, 1f, 0f, 0f, 0f, 1, 5, 0f, 0f, 0f);
        c_TReplayFrame_Player run = new c_TReplayFrame_Player().m_TReplayFrame_Player_new(7f, 8f, 0f, 1f, 1f, 45f, 40f, 3, 0.5f, 4, 0.25f, 0.75f);
        // The first name has a non-ASCII letter, whose UTF-8 bytes outnumber its characters, so
        // the size sum is measured in utf8.
        String first = "Zoë";
        String last = "Ng";
        // The size is 4 bytes for the first int, the frame sizes, each string's poked length plus
        // one byte rounded up to a multiple of 4, and 4 for the last int. Because + binds tighter
        // than &, a poked length of 2 gives 2+1+3 = 6, and 6 & ~3 = 4.
        int size = 4 + 2 * kick.p_GetPeePokSize() + run.p_GetPeePokSize()
            + (c_DataBuffer.m_PokedStringLength(first, "utf8") + 1 + 3 & ~3)
            + (c_DataBuffer.m_PokedStringLength(last, "utf8") + 1 + 3 & ~3) + 4;
        c_PeePok out = new c_PeePok().init2(size, "replay");
        out.pokeInt(2);
        kick.p_StoreFrame2(out);
        goal.p_StoreFrame2(out);
        run.p_StoreFrame2(out);
        out.pokeString(first);
        out.pokeString(last);
        out.pokeInt(1234);
        // The write position equals the computed size only if every poke moved forward exactly as
        // the sum predicts.
        assertEquals(size, out.pos);
        String file = c_ReplaySave.m_GetFilename(1);
        c_ReplaySave.m_UpdateDataSave(file, out);

        c_PeePok in = new c_PeePok().init(file);
        // The loaded length shows that the file holds exactly what was written.
        assertEquals(size, in.len);
        assertEquals(2, in.peekInt());
        c_TReplayFrame_Ball kick2 = new c_TReplayFrame_Ball().m_TReplayFrame_Ball_new3(in);
        c_TReplayFrame_Ball goal2 = new c_TReplayFrame_Ball().m_TReplayFrame_Ball_new3(in);
        c_TReplayFrame_Player run2 = new c_TReplayFrame_Player().m_TReplayFrame_Player_new3(in);
        assertEquals(-2.25f, kick2.m_y, 0f);
        assertEquals(2, kick2.m_ballstate);
        assertEquals(30f, kick2.m_zrot, 0f);
        assertEquals(1, goal2.m_ingoal);
        assertEquals(4, run2.m_blendedAnim);
        assertEquals(0.75f, run2.m_blendedFrame, 0f);
        assertEquals(first, in.peekString());
        assertEquals(last, in.peekString());
        assertEquals(1234, in.peekInt());
        // After the last int nothing is left to read.
        assertTrue(in.done());
    }

    @Test
    public void headRigSectionsAreFoundByTag() {
        // The paths are set up before the rig is read.
        c_NewGUI.m_SetUpPaths();
        new CustomHead().init();
        // Each section's length gives the counts the later sections are read with.
        assertTrue(CustomHead.boneCount > 0 && CustomHead.vertCount > 0 && CustomHead.altData.length > 0);
        // With 10 bones, for example, nudge holds 30 values; the weights hold 4 values per vertex,
        // and the last alternative holds 3 per vertex.
        assertEquals(CustomHead.boneCount * 3, CustomHead.nudge.length);
        assertEquals(CustomHead.vertCount * 4, CustomHead.weightData.length);
        assertEquals(CustomHead.vertCount * 3, CustomHead.altData[CustomHead.altData.length - 1].length);
        // There is one eye position entry for each alternative.
        assertEquals(CustomHead.altData.length, CustomHead.eyePosData.length);
    }
}
