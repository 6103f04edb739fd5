/*
 * Checks how the UI script reader expands constants, macros, If blocks and For loops. Each test
 * starts the runtime with the parsing and expression frameworks and registers a Note: keyword that
 * expands its line and records what remains into seen. read installs the script as the global UI
 * definitions file, pushes the whole source onto c_ParseBuffer, runs it and pops it. Each test
 * then compares seen with the expansions, in order.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The UI script reader: keywords, comments, constants, macros and If blocks, as a screen's script is read. */
@RunWith(RobolectricTestRunner.class)
public class ScriptParserTest {
    /**
     * Filled in parse order by the Note: parser; JUnit makes a new instance, and so an empty list,
     * for each test.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startRuntime() {
        GameServices.startRuntime();
        bb_parsable_framework.g_Init_Parsing_Framework(false, false);
        bb_expression_framework2.g_Init_Expression_Framework(false, false);
        // A script word that notes the rest of its line, expanded as parsers read it.
        bb_parsable_framework.g_Language_UIScript.p_Set5("Note:", new c_BufferParsable() {
            @Override public int p_Parse(String word) {
                // Expanding first means constants and macro arguments are already replaced in the
                // recorded range.
                c_ParseBuffer.m_ExpandLine2(true);
                seen.add(bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, c_ParseBuffer.m_parse, c_ParseBuffer.m_endparse));
                // Moving past the line lets the parser carry on with the next one.
                c_ParseBuffer.m_NextLine();
                return 0;
            }
        });
    }

    private void read(String script) {
        bb_scene_framework.g_SetGlobalUISDefinitions(script);
        SourceFile sf = bb_scene_framework.g_globalUISDefinitionFile;
        // The whole source, from 0 to its length, is pushed, and popped after m_Go so the buffer
        // stack ends as it began.
        c_ParseBuffer.m_PushSourceFile(sf, 0, sf.source.length(), null, 1);
        c_ParseBuffer.m_Go();
        c_ParseBuffer.m_PopSourceFile();
    }

    @Test
    public void constantsMacrosAndCommentsExpandInOrder() {
        read("// the kit colours\n"
            + "Const:(SHIRT=red)\n"
            + "Note:(?SHIRT)\n"
            + "Macro:(Paint,part,tone)\n"
            + "  Note:(?part is ?tone ?SHIRT)\n"
            + "EndM\n"
            + "   \n"
            + "Paint:(collar,dark)\n"
            + "Paint:(sleeve)\n");
        // The comment and blank lines record nothing; Paint:(sleeve) gives no tone, so ?tone stays
        // as written while ?SHIRT still expands.
        assertEquals(Arrays.asList("(red)", "(collar is dark red)", "(sleeve is ?tone red)"), seen);
    }

    @Test
    public void ifTakesOneBranchAndCarriesOnAfterEndIf() {
        read("If:(1)\nNote:(yes)\nElse\nNote:(no)\nEndIf\n"
            + "If:(0)\nNote:(wrong)\n  If:(1)\n  Note:(inner)\n  Else\n  EndIf\nElse\nNote:(right)\nEndIf\n"
            + "Note:(after)\n");
        // If:(0) skips everything up to its own Else, including the nested If:(1), so (inner) and
        // (wrong) never appear.
        assertEquals(Arrays.asList("(yes)", "(right)", "(after)"), seen);
    }

    @Test
    public void forCountsThroughNegativeValues() {
        read("For:(i,-2,0)\nNote:(x?i)\nNext\nNote:(end)\n");
        // Both bounds are included: -2, -1 and 0 give three notes before (end).
        assertEquals(Arrays.asList("(x-2)", "(x-1)", "(x0)", "(end)"), seen);
    }

    @Test
    public void sceneKeywordsReachTheirParsersThroughTheFrameworkRegistry() {
        bb_scene_framework.g_Init_Scene_Framework(false, false);
        int depth = c_SceneFactory.m_originstack;
        // PushOrigin builds on the origin at the current depth, so that entry must exist before
        // the script runs.
        c_SceneFactory.m_origin[depth] = new c_GMatrix().m_GMatrix_new(); // the screen's own origin
        read("PushOrigin:(10,20,100,50)\nPopOrigin:\n");
        assertNotNull(c_SceneFactory.m_origin[depth + 1]);
        assertEquals(depth, c_SceneFactory.m_originstack);
    }
}
