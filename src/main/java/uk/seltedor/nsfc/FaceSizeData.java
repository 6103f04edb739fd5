package uk.seltedor.nsfc;

import java.util.HashMap;

/**
 * One size of a FaceData: the point size, the scale and offset used for characters drawn with the
 * fallback font, the optional gradient the glyphs are coloured with, and the glyph metrics measured
 * so far.
 */
class FaceSizeData {
    float pointSize;
    float fallbackScale;
    float fallbackOffset;
    gxtkSurface gradient;
    int gradientOffY;
    /** Flat index over every size of every face, or -1 for no soft fallback. */
    int softFallbackIndex = -1;
    /** Metrics cache keyed by character value. */
    HashMap<Integer, GlyphMetrics> glyphs = new HashMap<Integer, GlyphMetrics>();

    /** Size and placement of one glyph, in pixels. isBestGuess is 1 when only estimated. */
    static class GlyphMetrics {
        short width;
        short height;
        short bearingX;
        short bearingY;
        short advance;
        int isBestGuess;
    }
}
