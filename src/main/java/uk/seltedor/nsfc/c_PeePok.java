/*
 * Reads and writes a packed binary stream over a c_DataBuffer through one cursor, pos, which every
 * peek and poke advances. Calls must therefore follow the exact order in which the data was
 * written. Ints, floats and matrices sit on 4-byte boundaries and shorts on 2-byte ones, with the
 * cursor rounded up before each access. Strings carry a one-byte length prefix and pad to 4
 * afterwards. Only the poke methods check len before writing.
 */
package uk.seltedor.nsfc;

class c_PeePok {
    c_DataBuffer db = null;
    String id = bb_empty.g_emptyString;
    int pos = 0;
    /**
     * Byte limit for the cursor. If the load fails, len keeps its prior value, which is 0 on a new
     * object, so done() is true at once.
     */
    int len = 0;

    /**
     * Loads a buffer from s and keeps s as id for overflow messages.
     */
    public final c_PeePok init(String s) {
        c_DataBuffer _tempDB = c_DataBuffer.Load(s);
        this.db = _tempDB;
        this.id = s;
        this.pos = 0;
        if (_tempDB != null) {
            this.len = _tempDB.Length();
        }
        return this;
    }
    /**
     * Creates an n-byte buffer for poke calls; len = n caps how far pokes may go.
     */
    public final c_PeePok init2(int n, String ident) {
        this.db = new c_DataBuffer().init(n, false);
        this.pos = 0;
        this.len = n;
        this.id = ident;
        return this;
    }
    public final c_PeePok init3() {
        return this;
    }
    /**
     * Tests whether i more bytes from pos would pass len: pos 8, len 10, i 4 gives 12 > 10. In
     * that case it logs the id and raises an error.
     */
    public final int checkOverflow(int i) {
        if (this.pos + i > this.len) {
            bb_disclog.g_DiscLog("ERROR: PeePok Buffer Overflow (" + this.id + ")");
            bb_std_lang.error("Peepok Buffer Overflow");
        }
        return 0;
    }
    /**
     * Releases a loaded buffer; db itself keeps its reference.
     */
    public final int discard2() {
        c_DataBuffer buffer = this.db;
        if (buffer != null) {
            buffer.Discard();
        }
        return 0;
    }

    public final boolean done() {
        return this.pos >= this.len;
    }
    /**
     * Rounds pos up to a multiple of 4 by adding 3 and clearing the low two bits: pos 5 becomes 8,
     * and pos 8 stays 8.
     */
    public final float peekFloat() {
        // Values are stored 4-byte aligned
        this.pos = (this.pos + 3) & -4;
        float res =  this.db.PeekFloat(this.pos);
        this.pos += 4;
        return res;
    }
    /**
     * A count of 0 means the real count is the next aligned int in the stream; any other n is used
     * as given and no count is read.
     */
    public final float[] peekFloatArray(int n) {
        this.pos = (this.pos + 3) & -4;
        if (n == 0) {
            n = this.db.PeekInt(this.pos);
            this.pos += 4;
        }
        float[] out = new float[n];
        int i = 0;
        while (i < n) {
            out[i] = this.db.PeekFloat(this.pos);
            this.pos += 4;
            i += 1;
        }
        return out;
    }

    public final int peekInt() {
        this.pos = (this.pos + 3) & -4;
        int res =  this.db.PeekInt(this.pos);
        this.pos += 4;
        return res;
    }
    /**
     * Reads like peekInt and prints a notice on mismatch, but still advances and returns the value
     * read, so callers continue either way.
     */
    public final int peekInt2(int expected) {
        this.pos = (this.pos + 3) & -4;
        int res =  this.db.PeekInt(this.pos);
        this.pos += 4;
        if (res != expected) {
            bb_std_lang.print("PEEK error: Expected " + String.valueOf(expected) + " got " + String.valueOf(res));
        }
        return res;
    }
    /**
     * Same count rule as peekFloatArray: 0 reads the count from the stream.
     */
    public final int[] peekIntArray(int i) {
        this.pos = (this.pos + 3) & -4;
        if (i == 0) {
            i = this.db.PeekInt(this.pos);
            this.pos += 4;
        }
        int[] out = new int[i];
        int i2 = 0;
        while (i2 < i) {
            out[i2] = this.db.PeekInt(this.pos);
            i2++;
            this.pos += 4;
        }
        return out;
    }
    /**
     * Copies n ints as raw bytes into a new buffer without decoding them. For n of 3 it copies 12
     * bytes and moves pos by 12.
     */
    public final c_DataBuffer peekIntBuffer(int n) {
        this.pos = (this.pos + 3) & -4;
        if (n == 0) {
            n = this.db.PeekInt(this.pos);
            this.pos += 4;
        }
        int l =  n * 4;
        c_DataBuffer db = new c_DataBuffer().init(l, false);
        this.db.CopyBytes(this.pos, db, 0, l);
        this.pos += l;
        return db;
    }
    /**
     * Reads twelve floats as translation t followed by the i, j and k axes, 48 bytes in all.
     */
    public final c_Mat4 peekMat43() {
        c_Mat4 m = new c_Mat4().m_Mat4_new();
        this.pos = (this.pos + 3) & -4;
        m.m_tx = this.db.PeekFloat(this.pos);
        m.m_ty = this.db.PeekFloat(this.pos + 4);
        m.m_tz = this.db.PeekFloat(this.pos + 8);
        m.m_ix = this.db.PeekFloat(this.pos + 12);
        m.m_iy = this.db.PeekFloat(this.pos + 16);
        m.m_iz = this.db.PeekFloat(this.pos + 20);
        m.m_jx = this.db.PeekFloat(this.pos + 24);
        m.m_jy = this.db.PeekFloat(this.pos + 28);
        m.m_jz = this.db.PeekFloat(this.pos + 32);
        m.m_kx = this.db.PeekFloat(this.pos + 36);
        m.m_ky = this.db.PeekFloat(this.pos + 40);
        m.m_kz = this.db.PeekFloat(this.pos + 44);
        this.pos += 48;
        return m;
    }
    /**
     * Unlike the other array readers, a negative i reads the count from the stream, while 0
     * returns an empty array.
     */
    public final c_Mat4[] peekMat43Array(int i) {
        this.pos =(this.pos + 3) & -4;
        if (i < 0) {
            i = peekInt();
        }
        c_Mat4[] out = new c_Mat4[i];
        int i2 = 0;
        while (i2 < i) {
            out[i2] = new c_Mat4().m_Mat4_new();
            out[i2].m_tx = this.db.PeekFloat(this.pos);
            out[i2].m_ty = this.db.PeekFloat(this.pos + 4);
            out[i2].m_tz = this.db.PeekFloat(this.pos + 8);
            out[i2].m_ix = this.db.PeekFloat(this.pos + 12);
            out[i2].m_iy = this.db.PeekFloat(this.pos + 16);
            out[i2].m_iz = this.db.PeekFloat(this.pos + 20);
            out[i2].m_jx = this.db.PeekFloat(this.pos + 24);
            out[i2].m_jy = this.db.PeekFloat(this.pos + 28);
            out[i2].m_jz = this.db.PeekFloat(this.pos + 32);
            out[i2].m_kx = this.db.PeekFloat(this.pos + 36);
            out[i2].m_ky = this.db.PeekFloat(this.pos + 40);
            out[i2].m_kz = this.db.PeekFloat(this.pos + 44);
            this.pos += 48;
            i2++;
        }
        return out;
    }
    /**
     * Consumes the int only when it equals expected, so a mismatch leaves pos on that int for the
     * next read. The alignment step moves pos either way.
     */
    public final boolean peekOptInt(int expected) {
        this.pos = (this.pos + 3)  & -4;
        boolean ret = this.db.PeekInt(this.pos) == expected;
        if(ret) this.pos += 4;
        return ret;
    }

    /**
     * A section header is a tag int followed by a byte-length int. On a match, the length is
     * returned with pos at the body. Otherwise pos jumps past the body and 0 is returned, the same
     * result as a matching section of length 0.
     */
    public final int peekSection(int tag) {
        this.pos = (this.pos + 3) & -4;
        int section2 = this.db.PeekInt(this.pos);
        this.pos += 4;
        int n = this.db.PeekInt(this.pos);
        this.pos += 4;
        // Skip the whole section when its tag does not match
        if (section2 != tag) {
            this.pos = this.pos +n;
            return 0;
        }
        return n;
    }
    /**
     * Aligns to 2 only: pos 5 becomes 6.
     */
    public final int peekShort() {
        this.pos = (this.pos + 1) & -2;
        int n = this.db.PeekShort(this.pos);
        this.pos += 2;
        return n;
    }
    /**
     * The count, when read, is a 4-byte int, while the elements are 2-byte shorts; pos is not
     * realigned after the last short.
     */
    public final int[] peekShortArray(int n) {
        this.pos = (this.pos + 3) & -4;
        if (n == 0) {
            n = this.db.PeekInt(this.pos);
            this.pos += 4;
        }
        int[] out = new int[n];
        int n2 = 0;
        while (n2 < n) {
            out[n2] = this.db.PeekShort(this.pos);
            this.pos += 2;
            n2++;
        }
        return out;
    }

    /**
     * Reads the length byte without aligning, relying on the previous value ending on a boundary.
     * Length 5 at pos 8 reads bytes 9 to 13, leaving pos at 14, which rounds to 16.
     */
    public final String peekString() {
        int i = this.db.PeekByte(this.pos);
        this.pos++;
        String s = i > 0 ? this.db.peekString2(this.pos, i, "utf8") : bb_empty.g_emptyString;
        this.pos += i;
        this.pos = (this.pos + 3) & -4;
        return s;
    }
    /**
     * Reads the count at pos without aligning, then the strings back to back as length byte plus
     * bytes, padding to 4 only once after the last one.
     */
    public final String[] peekStringArray() {
        int l = this.db.PeekInt(this.pos);
        this.pos += 4;
        String[] out = bb_std_lang.stringArray(l);
        for (int i = 0; i < l; i++) {
            int n = this.db.PeekByte(this.pos);
            this.pos++;
            if (n > 0) {
                out[i] = this.db.peekString2(this.pos, n, "utf8");
            } else {
                out[i] = bb_empty.g_emptyString;
            }
            this.pos += n;
        }
        this.pos = (this.pos + 3) & -4;
        return out;
    }
    /**
     * Three aligned floats in x, y, z order, 12 bytes.
     */
    public final c_Vec3 peekVec3() {
        c_Vec3 v = new c_Vec3().m_Vec3_new();
        v.m_x = peekFloat();
        v.m_y = peekFloat();
        v.m_z = peekFloat();
        return v;
    }
    /**
     * Aligns before the room check, so padding counts toward len.
     */
    public final int pokeFloat(float f) {
        this.pos = (this.pos + 3) & -4;
        checkOverflow(4);
        this.db.PokeFloat(this.pos, f);
        this.pos += 4;
        return 0;
    }
    public final int pokeInt(int n) {
        this.pos = (this.pos + 3) & -4;
        checkOverflow(4);
        this.db.PokeInt(this.pos, n);
        this.pos += 4;
        return 0;
    }
    /**
     * Checks room for the prefix byte plus the measured bytes, then reserves the prefix slot at i.
     * The trailing pad only moves pos and writes nothing.
     */
    public final int pokeString(String s) {
        int n = c_DataBuffer.m_PokedStringLength(s, "utf8");
        checkOverflow(n + 1);
        int i = this.pos;
        this.pos = i + 1;
        // An empty string writes no bytes and leaves prefix 0, which peekString reads back as the
        // empty string.
        if (n > 0) {
            n = this.db.pokeString2(this.pos, s, "utf8");
        }
        // Length prefix byte is written after the string bytes are known
        this.db.PokeByte(i, n);
        this.pos += n;
        this.pos = (this.pos + 3) & -4;
        return 0;
    }
}
