package uk.seltedor.nsfc;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One font loaded by FontNative: its typeface (and, from API 29, the font and family it was built
 * from), the sizes added to it in order, and the factors read from its metrics file.
 */
class FaceData {
    Typeface face;
    Font font;
    FontFamily family;
    List<FaceSizeData> sizes = new ArrayList<FaceSizeData>();
    short charCount;
    float maxWidthFactor;
    float minWidthFactor;
    float minHeightFactor;
    /** Kerning factor per character pair, keyed by FontNative.MakeKerningKey. */
    HashMap<Integer, Float> kerningFactors = new HashMap<Integer, Float>();

    void Setup(Typeface typeface) {
        face = typeface;
    }
}
