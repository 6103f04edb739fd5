/*
 * Adapts a BBFileStream to the c_Stream interface: the read, write, length and end-of-file members
 * delegate to the wrapped stream. m_Open returns null when opening fails, whereas m_FileStream_new
 * keeps the object and raises bb_std_lang.error. Both go through m_OpenStream, which handles mode
 * "a".
 */
package uk.seltedor.nsfc;

class c_FileStream extends c_Stream {

    BBFileStream m__stream = null;

    public static c_FileStream m_Open(String path, String mode) {
        BBFileStream stream = m_OpenStream(path, mode);

        if (stream != null) {
            return new c_FileStream().m_FileStream_new2(stream);
        }

        return null;
    }

    public static BBFileStream m_OpenStream(String path, String mode) {
        BBFileStream stream = new BBFileStream();

        // Append mode opens for update, then seeks to the end.
        if (!stream.Open(path, (mode.compareTo("a") == 0) ? "u" : mode)) {
            return null;
        }

        // Positioning at the current length makes later writes append; for example, a 100-byte
        // file starts writing at offset 100.
        if (mode.compareTo("a") == 0) {
            stream.Seek(stream.Length());
        }

        return stream;
    }

    public final c_FileStream m_FileStream_new(String path, String mode) {
        super.m_Stream_new();
        m__stream = m_OpenStream(path, mode);

        if (m__stream == null) {
            bb_std_lang.error("Failed to open stream");
        }

        return this;
    }

    public final c_FileStream m_FileStream_new2(BBFileStream stream) {
        super.m_Stream_new();
        this.m__stream = stream;

        return this;
    }

    /**
     * Leaves no stream attached; p_Close2 tolerates that through its null check.
     */
    public final c_FileStream m_FileStream_new3() {
        super.m_Stream_new();
        return this;
    }

    @Override
    public final void p_Close2() {
        // Nulling the field after closing makes a second close a no-op.
        if (m__stream == null) return;
        m__stream.Close();
        m__stream = null;
    }

    @Override
    public final int p_Eof() {
        return m__stream.Eof();
    }

    @Override
    public final int p_Length2() {
        return m__stream.Length();
    }

    @Override
    public final int p_Read(c_DataBuffer buffer, int offset, int count) {
        return m__stream.Read(buffer, offset, count);
    }

    @Override
    public final int p_Write(c_DataBuffer buffer, int offset, int count) {
        return m__stream.Write(buffer, offset, count);
    }

}
