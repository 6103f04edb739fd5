package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tweak values: the lines of a tweak file as c_Tweaks reads them, and the sums a string tweak sets a float to. */
@RunWith(RobolectricTestRunner.class)
public class TweaksTest {
    @Before
    public void startRuntime() {
        GameServices.startRuntime();
    }

    @Test
    public void tweakLinesSetValuesKeepNewerVersionsAndSkipNoLocalCategories() {
        // As the game sets up before it loads the tweaks (c_NewGUI).
        c_Tweaks.tweakService = new c_CloudThenFakeTweakService().m_CloudThenFakeTweakService_new();
        c_Tweaks.currentCategory = c_Tweaks.m_GetOrAddCategory("Global");
        c_Tweaks.allowCreation = true;
        // As loadAllTweaks reads a file for the standard tweaks: all three passes.
        c_Tweaks.parse("Category:(Pitch)\n"
            + "  Float:(Speed.2,Run speed,5,10,0,2)\n"
            + "  Float:(Speed.1,,9,1)\n"
            + "  Int:(Subs,,3)\n"
            + "  String:(Chant,,Ole, ole)\n"
            + "EndCategory\n"
            + "Category:(Practice) NoLocal\n"
            + "  Float:(Cheat,,1,1)\n"
            + "EndCategory\n", false, true, true, false, 0, 7);
        c_Tweaks.allowCreation = false;

        c_TweakValueFloat speed = c_TweakValueFloat.m_Get("Pitch", "Speed");
        assertEquals("Run speed", speed.m_displayName);
        // The older version below it does not overwrite; the output is clamped to [0,2], then scaled.
        assertEquals(5.0f, speed.m_value, 0);
        assertEquals(20.0f, c_TweakValueFloat.m_TryGetValue("Pitch", "Speed", -1.0f), 1e-4f);
        assertEquals(3, ((c_TweakValueInt) c_Tweaks.get("Pitch", "Subs")).m_value);
        assertEquals("Ole, ole", ((c_TweakValueString) c_Tweaks.get("Pitch", "Chant")).m_value);
        assertNull(c_Tweaks.getCategory("Practice"));
        // Outside loading no tweak is made, and a missing one gives the caller's default.
        c_Tweaks.parse("Category:(Pitch)\nFloat:(Width,,70,1)\nEndCategory\n", false, false, false, false, 0, 7);
        assertEquals(-1.0f, c_TweakValueFloat.m_TryGetValue("Pitch", "Width", -1.0f), 0);
        c_Tweaks.tweakService = null;
    }

    @Test
    public void stringTweakSetsAFloatByItsSumLeftToRight() {
        c_TweakValueFloat target = new c_TweakValueFloat().m_TweakValueFloat_new2();
        c_TweakValueString sum = new c_TweakValueString().m_TweakValueString_new2();
        String[] texts = {"2+3*4", "[1+2]*4", "2*-3", "max[2:7]-lerp[0:10:0.5]", "min[2.5:7]/2"};
        float[] values = {20.0f, 12.0f, -6.0f, 2.0f, 1.25f};
        for (int i = 0; i < texts.length; i++) {
            sum.m_value = texts[i];
            target.p_SetFrom(sum);
            assertEquals(texts[i], values[i], target.m_value, 1e-5f);
        }
    }
}
