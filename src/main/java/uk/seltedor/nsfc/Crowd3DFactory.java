/*
 * Builds a 3D crowd GEL from a scene tuple. The tuple holds a model name, a texture, seat spacing,
 * row spacing, row height, and then one string per row. It makes sure a shared CrowdBuffer exists
 * in CrowdBuffer.map for that model and points it at the model's animation data. Each row string
 * is turned into a pattern in which spaces are kept and every other character becomes a random
 * letter.
 */
package uk.seltedor.nsfc;

class Crowd3DFactory extends c_SceneFactory {
    public Crowd3DFactory() {

    }

    // methods

    public final Crowd3DFactory init() {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(String tag) {
        c_Phrase pth = c_Phrase.m_ParseFromBuffer(null);
        c_Phrase tuple = pth.p_PopTupleContents();

        c_GelCrowd3D gel = c_GelCrowd3D.m__Inst_Allocate();
        c_SceneFactory.m_AppendToScreen(gel);

        String model = tuple.p_PopString(bb_empty.g_emptyString);
        CrowdBuffer buf = CrowdBuffer.get(model);
        // One CrowdBuffer is shared per model name, so a second crowd with the same model reuses
        // the existing buffer.
        if (buf == null) {
            buf = new CrowdBuffer().init();
            CrowdBuffer.map.p_Set5(model, buf);
        }
        buf.model = AnimModel.mapGet(model);
        gel.m_modelRef = model;

        gel.m_texture = tuple.p_PopImage(null);
        gel.m_seatSpacing = tuple.p_PopFloat(0.0f);
        gel.m_rowSpacing = tuple.p_PopFloat(0.0f);
        gel.m_rowHeight = tuple.p_PopFloat(0.0f);

        // The tuple count is taken after the first six values are popped, so the array gets one
        // entry per remaining row string.
        gel.m_crowdPattern = bb_std_lang.stringArray(tuple.p_Count());
        c_StringBuilder buf2 = bb_stringbuilder.g_GlobalStringBuilder();
        int sample = 0;
        int sampleStep = 0;

        // Integer division spreads the letter bands across the rows. For example, 4 rows give a
        // step of 5.
        sampleStep = 20 / bb_std_lang.length(gel.m_crowdPattern);
        int row = 0;
        while (row < bb_std_lang.length(gel.m_crowdPattern)) {
            buf2.p_Length(0);
            // Row r starts at 60 + r * step and adds a random offset below 4 * step. The result is
            // clamped to 'A'..'Z' (65..90). With 4 rows, row 2 ranges over 70..89, which is
            // 'F'..'Y'. Row 0 ranges over 60..79, and its low end clamps to 'A'.
            sample = 60;
            sample += row * sampleStep;
            String seat = tuple.p_PopString(bb_empty.g_emptyString);
            int c = 0;
            for (c = 0; c < seat.length(); c++) {
                if (seat.charAt(c) == ' ') {
                    buf2.p_AppendChar(' ');
                } else {
                    buf2.p_AppendChar(bb_math2.g_Clamp((sample + ((bb_random.g_RndPosInt() % (sampleStep << 2)))), 'A', 'Z'));
                }
            }
            gel.m_crowdPattern[row] = buf2.p_ToString2();
            row++;
        }

        return 0;
    }
}
