/*
 * Packs vertex data into a c_DataBuffer one component at a time, following a format string in
 * which each character names a component type: 'b' and 'B' take one byte, 's' and 'S' two, 'i' and
 * 'f' four, and 'p' is a one-byte pad. All state is static, so one staging pass runs at a time.
 * m_Start sets the format, buffer and start index, then the Poke methods write values in format
 * order, with m_comp wrapping back to 0 after the last character. m_Stop returns the index just
 * past the written data, and m_GetCompOffset and m_GetStride walk the same format to measure
 * layout without writing.
 */
package uk.seltedor.nsfc;

class c_VBOStage {
    /**
     * Destination of the Poke methods; m_Stop sets it to null, and m_SkipPadding checks for that.
     */
    static c_DataBuffer m_buff;
    /**
     * Index of the format character used by the next write or offset step, always kept below
     * m_comps by the modulo.
     */
    static int m_comp;
    /**
     * Running byte offset used only by m_GetCompOffset and m_GetStride; m_Start resets it to 0.
     */
    static int m_compoffset;
    static int m_comps;
    static String m_format;
    /**
     * Byte position in m_buff of the next write, starting at the offset given to m_Start.
     */
    static int m_index;

    /**
     * Advances t_n components and returns the offset from before the advance, then steps over any
     * pad characters that follow. Example with format "fBp": a call with 1 returns 0 and leaves
     * the offset at 4; a second call with 1 returns 4, adds 1 for 'B', then skips the trailing
     * 'p', so the offset ends at 6 and m_comp wraps to 0.
     */
    public static int m_GetCompOffset(int t_n) {
        int t_o = c_VBOStage.m_compoffset;
        while (t_n > 0) {
            String st = m_format;
            int second = c_VBOStage.m_comp;
            if (st.charAt(second) == 98 || st.charAt(second) == 66) {
                c_VBOStage.m_compoffset += 1;
            } else if (st.charAt(second) == 115 || st.charAt(second) == 83) {
                c_VBOStage.m_compoffset += 2;
            } else if (st.charAt(second) == 105 || st.charAt(second) == 102) {
                c_VBOStage.m_compoffset += 4;
            } else if (st.charAt(second) == 112) {
                c_VBOStage.m_compoffset++;
            }
            c_VBOStage.m_comp = (c_VBOStage.m_comp + 1) % c_VBOStage.m_comps;
            t_n -= 1;
        }
        while (c_VBOStage.m_format.charAt(c_VBOStage.m_comp) == 112) {
            c_VBOStage.m_comp = (c_VBOStage.m_comp + 1) % c_VBOStage.m_comps;
            c_VBOStage.m_compoffset++;
        }
        return t_o;
    }

    /**
     * Halves the largest absolute value until it is at most 1, multiplies every element in place
     * by the same power of two, and returns the factor that restores the originals. Example: {3,
     * -5} needs three halvings (5 to 0.625), so the array becomes {0.375, -0.625} and 8 is
     * returned; an empty array, or one already within [-1, 1], returns 1 unchanged.
     */
    public static float m_GetScaleAndNormalise(float[] t_arr) {
        int t_len = bb_std_lang.length(t_arr);
        float t_testval = 0.0f;
        for (int t_i = 0; t_i < t_len; t_i++) {
            float t_test = bb_math2.g_Abs2(t_arr[t_i]);
            if (t_test > t_testval) {
                t_testval = t_test;
            }
        }
        float t_multID = 1.0f;
        float t_scale = 1.0f;
        while (t_testval > 1.0f) {
            t_testval *= 0.5f;
            t_scale *= 2.0f;
            t_multID *= 0.5f;
        }
        for (int t_i2 = 0; t_i2 < t_len; t_i2++) {
            t_arr[t_i2] = t_arr[t_i2] * t_multID;
        }
        return t_scale;
    }

    /**
     * Meaningful only once offsets have been taken for every component, because m_comp is then
     * back at 0 and m_compoffset holds the full vertex size; otherwise a message is printed and
     * the partial offset is still returned.
     */
    public static int m_GetStride() {
        if (c_VBOStage.m_comp != 0) {
            bb_std_lang.print("ERROR: Stride requested from VBOStage before all component offsets have been read.");
        }
        return c_VBOStage.m_compoffset;
    }

    /**
     * Zero-fills any padding first, then writes one component, truncating the float to an integer
     * for every type except 'f'. An unrecognised character writes nothing and leaves m_index
     * alone, but still uses up the component slot.
     */
    public static int m_Poke(float t_v) {
        m_SkipPadding();
        String st = c_VBOStage.m_format;
        int second = c_VBOStage.m_comp;
        if (st.charAt(second) == 102) {
            c_VBOStage.m_buff.PokeFloat(c_VBOStage.m_index, t_v);
            c_VBOStage.m_index += 4;
        } else if (st.charAt(second) == 105) {
            c_VBOStage.m_buff.PokeInt(c_VBOStage.m_index, (int) t_v);
            c_VBOStage.m_index += 4;
        } else if (st.charAt(second) == 115 || st.charAt(second) == 83) {
            c_VBOStage.m_buff.PokeShort(c_VBOStage.m_index, (int) t_v);
            c_VBOStage.m_index += 2;
        } else if (st.charAt(second) == 98 || st.charAt(second) == 66) {
            c_VBOStage.m_buff.PokeByte(c_VBOStage.m_index, (int) t_v);
            c_VBOStage.m_index++;
        }
        c_VBOStage.m_comp = (c_VBOStage.m_comp + 1) % c_VBOStage.m_comps;
        return 0;
    }

    /**
     * Integer counterpart of m_Poke: 'f' stores the value converted to float, and the other types
     * store it as given.
     */
    public static int m_Poke2(int t_v) {
        m_SkipPadding();
        String st = c_VBOStage.m_format;
        int second = c_VBOStage.m_comp;
        if (st.charAt(second) == 102) {
            c_VBOStage.m_buff.PokeFloat(c_VBOStage.m_index, t_v);
            c_VBOStage.m_index += 4;
        } else if (st.charAt(second) == 105) {
            c_VBOStage.m_buff.PokeInt(c_VBOStage.m_index, t_v);
            c_VBOStage.m_index += 4;
        } else if (st.charAt(second) == 115 || st.charAt(second) == 83) {
            c_VBOStage.m_buff.PokeShort(c_VBOStage.m_index, t_v);
            c_VBOStage.m_index += 2;
        } else if (st.charAt(second) == 98 || st.charAt(second) == 66) {
            c_VBOStage.m_buff.PokeByte(c_VBOStage.m_index, t_v);
            c_VBOStage.m_index++;
        }
        c_VBOStage.m_comp = (c_VBOStage.m_comp + 1) % c_VBOStage.m_comps;
        return 0;
    }

    /**
     * For the small integer types, multiplies the value by that type's scale before truncating:
     * 's' by 32767, 'S' by 65535, 'b' by 127, 'B' by 255. Example: 0.5 into 'B' gives (int)127.5 =
     * 127.
     */
    public static int m_PokeNorm(float t_v) {
        m_SkipPadding();
        String st = c_VBOStage.m_format;
        int second = c_VBOStage.m_comp;
        if (st.charAt(second) == 102) {
            c_VBOStage.m_buff.PokeFloat(c_VBOStage.m_index, t_v);
            c_VBOStage.m_index += 4;
        } else if (st.charAt(second) == 105) {
            c_VBOStage.m_buff.PokeInt(c_VBOStage.m_index, (int) t_v);
            c_VBOStage.m_index += 4;
        } else if (st.charAt(second) == 115) {
            c_VBOStage.m_buff.PokeShort(c_VBOStage.m_index, (int) (32767.0f * t_v));
            c_VBOStage.m_index += 2;
        } else if (st.charAt(second) == 83) {
            c_VBOStage.m_buff.PokeShort(c_VBOStage.m_index, (int) (65535.0f * t_v));
            c_VBOStage.m_index += 2;
        } else if (st.charAt(second) == 98) {
            c_VBOStage.m_buff.PokeByte(c_VBOStage.m_index, (int) (127.0f * t_v));
            c_VBOStage.m_index++;
        } else if (st.charAt(second) == 66) {
            c_VBOStage.m_buff.PokeByte(c_VBOStage.m_index, (int) (255.0f * t_v));
            c_VBOStage.m_index++;
        }
        c_VBOStage.m_comp = (c_VBOStage.m_comp + 1) % c_VBOStage.m_comps;
        return 0;
    }

    public static int m_SkipPadding() {
        // Stops in the debugger once an earlier write has moved m_index past the end of the
        // buffer.
        if (c_VBOStage.m_buff != null && c_VBOStage.m_index > c_VBOStage.m_buff.Length()) {
            bb_std_lang.debugStop();
        }
        // Writes a zero byte for each consecutive 'p' and returns at the first non-pad character.
        while (true) {
            String st = c_VBOStage.m_format;
            int second = c_VBOStage.m_comp;
            if (st.charAt(second) != 112) {
                return 0;
            }
            if (c_VBOStage.m_buff != null) {
                c_VBOStage.m_buff.PokeByte(c_VBOStage.m_index, 0);
            }
            c_VBOStage.m_comp = (c_VBOStage.m_comp + 1) % c_VBOStage.m_comps;
            c_VBOStage.m_index++;
        }
    }

    /**
     * Must come before any Poke or offset call, so that a new layout or buffer starts from
     * component 0 and offset 0.
     */
    public static int m_Start(String t_s, c_DataBuffer t_dest, int t_offset) {
        c_VBOStage.m_buff = t_dest;
        c_VBOStage.m_format = t_s;
        c_VBOStage.m_comps = t_s.length();
        c_VBOStage.m_comp = 0;
        c_VBOStage.m_compoffset = 0;
        c_VBOStage.m_index = t_offset;
        return 0;
    }

    public static int m_Stop() {
        c_VBOStage.m_buff = null;
        return c_VBOStage.m_index;
    }

    public final c_VBOStage m_VBOStage_new() {
        return this;
    }
}
