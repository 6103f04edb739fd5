/*
 * Tests the game's JSON reading through the two ways it is used. A badge file is written to a
 * temporary folder and parsed by the badge generator, and a random badge is then read back layer
 * by layer. An achievement-style table is parsed from text and walked by key. Each of several
 * malformed texts must throw. The runtime is started before each test.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JSON text read as the badge generator and the achievement loader read it. */
@RunWith(RobolectricTestRunner.class)
public class JsonTest {
    /**
     * TemporaryFolder gives each test a fresh folder that JUnit deletes afterwards, so the badge
     * file never carries over between runs.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startRuntime() {
        GameServices.startRuntime();
    }

    @Test
    public void badgeFileBuildsRootLayersAndOverlay() throws Exception {
        File badge = folder.newFile("shield.txt");
        Files.write(badge.toPath(), ("{ \"mask_id\": [\"shield\"], \"colour\": \"2\",\n"
            + "  \"overlays\": [ {\"design_id\": [\"star\"], \"x\": 1.5, \"y\": -2, \"angle\": 9e1} ],\n"
            + "  \"next_layer_variations\": [ {\"design_id\": [\"str\\u0069pe\"], \"scale\": 0.5, \"colour\": \"A0\\\"B\",\n"
            + "      \"next_layer_variations\": [ {\"design_id\": [\"dot\"], \"next_layer_variations\": []} ] } ] }")
            .getBytes(StandardCharsets.UTF_8));
        c_BadgeGenerator.m_Init();
        c_BadgeGenerator.m_Get().p_ParseOnly(badge.getPath());

        // Every choice in the file has a single option, so the random badge is fixed: index 0 is
        // the root, 1 and 2 are the nested next_layer_variations chain, 3 stays empty, and 4 holds
        // the overlay.
        c_BadgeLayer[] design = c_BadgeGenerator.m_Get().p_GetRandomBadge();
        c_BadgeRoot root = (c_BadgeRoot) design[0];
        assertEquals("shield", root.p_GetRandomMask());
        assertEquals("2", root.m_colour);
        assertEquals(1.0f, root.m_scale, 0f);
        c_BadgeDesign stripe = (c_BadgeDesign) design[1];
        assertEquals("stripe", stripe.p_GetRandomDesign());
        assertEquals("A0\"B", stripe.m_colour);
        assertEquals(0.5f, stripe.m_scale, 0f);
        c_BadgeDesign dot = (c_BadgeDesign) design[2];
        assertEquals("dot", dot.p_GetRandomDesign());
        // The dot layer names no colour in the file, yet reads "1" rather than the root's "2".
        assertEquals("1", dot.m_colour);
        assertNull(design[3]);
        c_BadgeDesign star = (c_BadgeDesign) design[4];
        assertEquals("star", star.p_GetRandomDesign());
        assertEquals(1.5f, star.m_x, 0f);
        assertEquals(-2f, star.m_y, 0f);
        // The angle was written in exponent form, 9e1, which reads as 90.
        assertEquals(90f, star.m_angle, 0f);
    }

    @Test
    public void achievementTableWalksKeysInOrderWithTypedEntries() {
        c_JsonObject table = new c_JsonObject().initJsonObject3(
            "{\"WIN_CUP\": [7, \"Type_Standard\", 2, true, null],\n \"BUY\": [3, \"Type_Incremental\", 1, false, {}], \"ACE\": [] }");
        c_StringMap10 data = table.getData();
        c_Node24 node = data.p_FirstNode();
        c_KeyEnumerator9 keys = data.p_Keys().p_ObjectEnumerator();
        List<String> order = new ArrayList<>();
        // The key enumerator and the node walk must agree step by step, and both come out sorted
        // (ACE, BUY, WIN_CUP), not in the text's order.
        while (keys.p_HasNext()) {
            String key = keys.p_NextObject();
            assertEquals(key, node.p_Key());
            order.add(key);
            node = node.p_NextNode();
        }
        // A null node after the last key shows that both walks have the same length.
        assertNull(node);
        assertEquals(Arrays.asList("ACE", "BUY", "WIN_CUP"), order);

        c_JsonArray vars = (c_JsonArray) data.p_Get("WIN_CUP");
        assertEquals(7, vars.getInt(0));
        assertEquals("Type_Standard", vars.getString(1));
        assertTrue(vars.get(3).boolValue());
        // JSON null is the shared JsonNull instance, hence assertSame.
        assertSame(JsonNull.instance(), vars.get(4));
        assertEquals(0, ((c_JsonArray) data.p_Get("ACE")).length());
        assertTrue(((c_JsonArray) data.p_Get("BUY")).get(4) instanceof c_JsonObject);
        // getInt2 returns the given default, 5, for an absent key.
        assertEquals(5, table.getInt2("MISSING", 5));
    }

    @Test
    public void malformedTextRaisesTheErrorTheLoadersCatch() {
        // Each text breaks one rule: a trailing comma, an unterminated string, a leading zero, a
        // misspelt literal, a missing colon and an unknown escape.
        for (String bad : new String[] {"{\"a\": [1, 2,]}", "{\"a\": \"open}", "{\"a\": 01}", "{\"a\": tru}", "{\"a\" 1}", "{\"a\": \"\\q\"}"}) {
            try {
                new c_JsonObject().initJsonObject3(bad);
                fail("accepted " + bad);
            } catch (ThrowableObject expected) {
            }
        }
    }
}
