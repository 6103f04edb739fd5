/*
 * Encodes ints, fixed-point floats, strings and colours as letter codes in a shared static buffer
 * and decodes them back in the same order. Writers call m_Begin, then the m_Put methods, then
 * m_AsString; readers call m_Begin2 with that text, then the matching m_Get calls. m_offset is the
 * single cursor for both directions, so the gets must follow the puts one for one. When
 * instrumenting, a type tag byte precedes each value and the getters check it, so both sides must
 * use the same flag.
 */
package uk.seltedor.nsfc;

class c_Stringify {

    /**
     * Holds character codes as ints and is reused across sessions, so only the first m_offset
     * entries belong to the current output.
     */
    static int[] m_buffer;
    static int m_offset;
    static int m_length;
    static boolean m_instrument;

    public static String m_AsString() {
        return bb_std_lang.fromCharsRange(m_buffer, 0, m_offset);
    }

    public static int m_Begin(boolean t_inst) {
        m_instrument = t_inst;
        m_offset = 0;
        return 0;
    }

    public static int m_Begin2(String t_s, boolean t_inst) {
        m_instrument = t_inst;
        // The buffer is replaced only when it is too short; otherwise the text overwrites its
        // front.
        if (bb_std_lang.length(m_buffer) < t_s.length()) {
            m_buffer = bb_std_lang.toChars(t_s);
        } else {
            for (int t_i = 0; t_i < t_s.length(); t_i = t_i + 1) {
                m_buffer[t_i] = t_s.charAt(t_i);
            }
        }
        m_offset = 0;
        m_length = t_s.length();
        return 0;
    }

    // a byte is stored as two letters: high nibble as 'A'.., low nibble as 'a'..
    public static int m_GetByte() {
        int t_result = 0;
        // The pair 'D','m' gives (109 - 97) + ((68 - 65) << 4) = 12 + 48 = 60.
        t_result = (m_buffer[m_offset + 1] - 97) + ((m_buffer[m_offset] - 65) << 4);
        m_offset += 2;
        return t_result;
    }

    public static c_GColour m_GetColour() {
        if (m_instrument) {
            int t_inst = m_GetByte();
            if (t_inst != 103) {
                bb_std_lang.error("STRINGIFY ERROR: Data stored is not a colour (" + t_inst + ")");
            }
        }
        // A colour is a fixed 16-character span handed straight to initFromChars, not a run of
        // encoded bytes.
        m_offset += 16;
        return new c_GColour().initFromChars(m_buffer, m_offset - 16, m_offset);
    }

    public static float m_GetFloat() {
        if (m_instrument) {
            int t_inst2 = m_GetByte();
            if (t_inst2 != 101) {
                bb_std_lang.error("STRINGIFY ERROR: Data stored is not a float (" + t_inst2 + ")");
            }
        }
        int t_pri = m_GetByte();
        int t_t = m_GetInt();
        // Reads a precision byte p and a scaled int: p = 8 with 384 gives 384 / 256 = 1.5.
        return (float) t_t / (float) (1 << t_pri);
    }

    public static int m_GetInt() {
        if (m_instrument) {
            int t_inst = m_GetByte();
            if (t_inst != 100) {
                bb_std_lang.error("STRINGIFY ERROR: Data stored is not an int (" + t_inst + ")");
            }
        }
        // Bytes come least significant first, and the top byte shifted by 24 restores the sign, so
        // -1 written as four 255s reads back as -1.
        return m_GetByte() + (m_GetByte() << 8) + (m_GetByte() << 16) + (m_GetByte() << 24);
    }

    public static String m_GetString() {
        if (m_instrument) {
            int t_inst = m_GetByte();
            if (t_inst != 102) {
                bb_std_lang.error("STRINGIFY ERROR: Data stored is not a string (" + t_inst + ")");
            }
        }
        int t_len = m_GetInt();
        // Each character was written with m_PutByte, so only its low eight bits come back.
        int[] t_b2 = new int[t_len];
        for (int t_i = 0; t_i < t_len; t_i = t_i + 1) {
            t_b2[t_i] = m_GetByte();
        }
        return bb_std_lang.fromChars(t_b2);
    }

    public static int m_Put(int t_i2) {
        if (m_instrument) {
            m_PutByte(100);
        }
        m_PutByte(t_i2);
        m_PutByte(t_i2 >> 8);
        m_PutByte(t_i2 >> 16);
        m_PutByte(t_i2 >> 24);
        return 0;
    }

    public static int m_Put2(c_GColour t_c) {
        if (m_instrument) {
            m_PutByte(103);
        }
        if (bb_std_lang.length(m_buffer) < m_offset + 16) {
            m_buffer = bb_std_lang.resize(m_buffer, bb_std_lang.length(m_buffer) + 1024, int.class);
        }
        String s = t_c.p_ToString2();
        for (int t_i = 0; t_i < s.length(); t_i = t_i + 1) {
            m_buffer[m_offset] = s.charAt(t_i);
            m_offset += 1;
        }
        return 0;
    }

    public static int m_Put3(String t_s, int t_fix) {
        if (m_instrument) {
            m_PutByte(102);
        }
        m_Put(t_s.length());
        for (int t_i = 0; t_i < t_s.length(); t_i = t_i + 1) {
            m_PutByte((int) t_s.charAt(t_i));
        }
        // An int follows the characters, so this layout differs from m_Put5's and from what
        // m_GetString reads alone.
        m_Put(t_fix);
        return 0;
    }

    public static int m_Put4(String t_s, String t_fill) {
        if (m_instrument) {
            m_PutByte(102);
        }
        m_Put(t_s.length());
        for (int t_i = 0; t_i < t_s.length(); t_i = t_i + 1) {
            m_PutByte((int) t_s.charAt(t_i));
        }
        if (m_instrument) {
            m_PutByte(102);
        }
        m_Put(t_fill.length());
        for (int t_i2 = 0; t_i2 < t_fill.length(); t_i2 = t_i2 + 1) {
            m_PutByte((int) t_fill.charAt(t_i2));
        }
        return 0;
    }

    public static int m_Put5(String t_s) {
        if (m_instrument) {
            m_PutByte(102);
        }
        m_Put(t_s.length());
        for (int t_i = 0; t_i < t_s.length(); t_i = t_i + 1) {
            m_PutByte((int) t_s.charAt(t_i));
        }
        return 0;
    }

    public static int m_Put6(float t_f, int t_p) {
        if (m_instrument) {
            m_PutByte(101);
        }
        // Stores a truncated fixed-point int with t_p fraction bits: 1.5 with t_p = 8 becomes 384,
        // written after the precision byte.
        int t_t = (int) (t_f * (float) (1 << t_p));
        m_PutByte(t_p);
        m_Put(t_t);
        return 0;
    }

    public static int m_PutByte(int t_b) {
        // Only the low eight bits of t_b are encoded, so larger values wrap; 300 is written as 44.
        int t_b2 = t_b & 15;
        int t_b3 = (t_b >> 4) & 15;
        if (bb_std_lang.length(m_buffer) < m_offset + 2) {
            m_buffer = bb_std_lang.resize(m_buffer, bb_std_lang.length(m_buffer) + 1024, int.class);
        }
        m_buffer[m_offset] = t_b3 + 65;
        m_buffer[m_offset + 1] = t_b2 + 97;
        m_offset += 2;
        return 0;
    }
}
