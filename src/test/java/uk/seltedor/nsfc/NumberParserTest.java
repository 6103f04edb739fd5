/*
 * Checks bb_numberparser: integers are read with surrounding spaces trimmed and decimals such as
 * 12.7 truncated to 12, while empty or non-numeric text gives 0.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberParserTest {
    @Test
    public void intParsingFallsBackToFloatAndEmptyIsZero() {
        assertEquals(42, bb_numberparser.g_TryStrToInt(" 42 "));
        assertEquals(12, bb_numberparser.g_TryStrToInt("12.7"));
        assertEquals(0, bb_numberparser.g_TryStrToInt(""));
        assertEquals(0, bb_numberparser.g_TryStrToInt("abc"));
        assertEquals(2.5f, bb_numberparser.g_TryStrToFloat("2.5"), 0f);
    }
}
