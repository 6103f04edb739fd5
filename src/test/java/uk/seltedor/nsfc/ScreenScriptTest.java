/*
 * Writes a UI script to a temporary folder, points the catalogue assets path there and runs the
 * game activity for 30 frames, then builds the screen by name with c_GScreen.m_CreateScreen and
 * reads its content list. One test checks the gel tree a PushOrigin, Rect and braced Draw build,
 * with sizes and baked positions. The other captures standard output to check that an unknown
 * keyword is reported with its file and line and that later lines still load.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's script, found in the catalogue assets path, loads through c_GScreen into the gels it describes. */
@RunWith(RobolectricTestRunner.class)
public class ScreenScriptTest {
    /**
     * A new folder for each test, so each script file is the only one of its name.
     */
    @Rule
    public TemporaryFolder catalogue = new TemporaryFolder();

    /**
     * Running before and after each test means every test starts from a stopped game and leaves
     * none running.
     */
    @Before
    @After
    public void freshProcess() {
        GameServices.stop();
    }

    /** Starts the game with the catalogue assets in a folder of the test, as GameStartTest does. */
    private c_GScreen load(String name, String script) throws Exception {
        Files.write(new File(catalogue.getRoot(), name + ".uis").toPath(), script.getBytes(StandardCharsets.UTF_8));
        MonkeyGame activity = Robolectric.buildActivity(MonkeyGame.class).setup().get();
        // Set after the activity is built and before its frames are drawn, so the loading those
        // frames do uses this folder.
        c_CatalogueManager.m_assetsPath = catalogue.getRoot().getPath() + "/";
        for (int i = 0; i < 30; i++) {
            activity._game.DrawFrame();
        }
        // The screen is created only after the engine reports state 2; if start-up needed more
        // than 30 frames this assert fails before any screen assert.
        assertEquals(2, c_GameEngine.m_gamestate);
        return c_GScreen.m_CreateScreen(name, name, null);
    }

    private static List<c_Gel> content(c_GScreen screen) {
        List<c_Gel> gels = new ArrayList<>();
        // The content list is walked from its first node, so the gels come back in script order.
        for (c_PooledNode n = screen.content.p_FirstNode(); n != null; n = n.p_NextNode()) {
            gels.add(n.p_Value());
        }
        return gels;
    }

    @Test
    public void rectAndDrawInBracesUnderAnOriginBuildTheGelTree() throws Exception {
        c_GScreen screen = load("screentest",
            "PushOrigin:(100,50,400,300)\n"
            + "Rect:(10,20,200,80)\n"
            + "{\n"
            + "  Draw:(NoSuchImage,5,6,40,30)\n"
            + "}\n"
            + "PopOrigin:\n");
        assertNotNull(screen);
        List<c_Gel> gels = content(screen);
        assertEquals(2, gels.size());
        c_Gel rect = gels.get(0);
        c_Gel draw = gels.get(1);
        assertEquals(c_GelRect.class, rect.getClass());
        assertSame(screen.root, rect.p_ParentGE());
        assertEquals(200f, rect.p_Width(), 0f);
        assertEquals(80f, rect.p_Height(), 0f);
        // The Rect's place is the origin's (100,50) plus its own (10,20), giving (110,70).
        assertEquals(110f, rect.p_Bake().m_x, 0f);
        assertEquals(70f, rect.p_Bake().m_y, 0f);
        // Inside the braces the Draw hangs under the Rect; its place is still given from the origin.
        assertEquals(c_GelDraw.class, draw.getClass());
        assertSame(rect, draw.p_ParentGE());
        assertEquals(40f, draw.p_Width(), 0f);
        assertEquals(30f, draw.p_Height(), 0f);
        // The Draw's (5,6) is added to the origin's (100,50), giving (105,56), not to the Rect's
        // (110,70), which would give (115,76).
        assertEquals(105f, draw.p_Bake().m_x, 0f);
        assertEquals(56f, draw.p_Bake().m_y, 0f);
        // An image no atlas holds is drawn with the placeholder kept under its name.
        assertEquals("NoSuchImage", ((c_GelDraw) draw).m_source.m_refname);
    }

    @Test
    public void unknownKeywordIsReportedWithItsLineAndParsingGoesOn() throws Exception {
        // The warning is printed to System.out, so it is redirected here and put back in the
        // finally block even if the load fails.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        c_GScreen screen;
        try {
            System.setOut(new PrintStream(log, true, "UTF-8"));
            screen = load("screentypo", "Rect:(0,0,10,10)\nRectangle:(0,0,20,20)\nRect:(0,0,30,30)\n");
        } finally {
            System.setOut(out);
        }
        String printed = log.toString("UTF-8");
        assertTrue(printed, printed.contains("UISCRIPT WARNING: Unknown command: Rectangle:(0,0,20,20)" + System.lineSeparator() + "  at screentypo.uis line 2"));
        List<c_Gel> gels = content(screen);
        // Only the two Rect lines make gels, and the second having width 30 shows the third script
        // line was still parsed.
        assertEquals(2, gels.size());
        assertEquals(30f, gels.get(1).p_Width(), 0f);
    }
}
