package uk.seltedor.nsfc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The GLES 2.0 calls that take buffer names or data buffers, in the form the translated code
 * calls them: buffer names as ints, data as data buffers, offsets into the bound buffer as ints.
 */
class bb_opengl_gles20 {
	public static int _glCreateBuffer() {
		int[] t_names = new int[1];
		GLES20.glGenBuffers(1, t_names, 0);
		return t_names[0];
	}

	public static void _glDeleteBuffer(int t_buffer) {
		GLES20.glDeleteBuffers(1, new int[]{t_buffer}, 0);
	}

	// A null data buffer only reserves t_size bytes.
	public static void _glBufferData(int t_target, int t_size, BBDataBuffer t_data, int t_usage) {
		GLES20.glBufferData(t_target, t_size, t_data != null ? t_data.GetByteBuffer() : null, t_usage);
	}

	public static void _glBufferSubData(int t_target, int t_offset, int t_size, BBDataBuffer t_data, int t_dataOffset) {
		GLES20.glBufferSubData(t_target, t_offset, t_size, atOffset(t_data, t_dataOffset));
	}

	// t_offset is a byte offset into the bound array buffer.
	public static void _glVertexAttribPointer(int t_index, int t_size, int t_type, boolean t_normalized, int t_stride, int t_offset) {
		GLES20.glVertexAttribPointer(t_index, t_size, t_type, t_normalized, t_stride, t_offset);
	}

	// t_offset is a byte offset into the bound element buffer.
	public static void _glDrawElements(int t_mode, int t_count, int t_type, int t_offset) {
		GLES20.glDrawElements(t_mode, t_count, t_type, t_offset);
	}

	public static void _glUniformMatrix4fv(int t_location, int t_count, boolean t_transpose, float[] t_value) {
		GLES20.glUniformMatrix4fv(t_location, t_count, t_transpose, t_value, 0);
	}

	public static void _glTexSubImage2D(int t_target, int t_level, int t_xoffset, int t_yoffset, int t_width, int t_height, int t_format, int t_type, BBDataBuffer t_data, int t_dataOffset) {
		GLES20.glTexSubImage2D(t_target, t_level, t_xoffset, t_yoffset, t_width, t_height, t_format, t_type, atOffset(t_data, t_dataOffset));
	}

	/**
	 * Decodes the image at t_path into t_buf as RGBA bytes with the colour premultiplied by alpha,
	 * which is what the renderer blends with. On success t_info holds the width in [0] and the
	 * height in [1] and t_buf is returned; on failure null.
	 */
	public static BBDataBuffer LoadImageData(BBDataBuffer t_buf, String t_path, int[] t_info) {
		Bitmap t_bitmap;
		try {
			InputStream t_in = BBAndroidGame.AndroidGame().OpenInputStream(t_path);
			if (t_in == null) {
				return null;
			}
			try {
				t_bitmap = BitmapFactory.decodeStream(t_in);
			} finally {
				t_in.close();
			}
		} catch (java.io.IOException t_e) {
			return null;
		}
		if (t_bitmap == null) {
			return null;
		}
		int t_width = t_bitmap.getWidth();
		int t_height = t_bitmap.getHeight();
		int[] t_pixels = new int[t_width * t_height];
		t_bitmap.getPixels(t_pixels, 0, t_width, 0, 0, t_width, t_height);
		if (!t_buf._New(t_pixels.length * 4, true)) {
			return null;
		}
		ByteBuffer t_bytes = t_buf.GetByteBuffer();
		for (int t_i = 0; t_i < t_pixels.length; t_i++) {
			int t_p = t_pixels[t_i];
			int t_a = (t_p >>> 24) & 255;
			t_bytes.put(t_i * 4, (byte) ((((t_p >> 16) & 255) * t_a) / 255));
			t_bytes.put(t_i * 4 + 1, (byte) ((((t_p >> 8) & 255) * t_a) / 255));
			t_bytes.put(t_i * 4 + 2, (byte) (((t_p & 255) * t_a) / 255));
			t_bytes.put(t_i * 4 + 3, (byte) t_a);
		}
		t_info[0] = t_width;
		t_info[1] = t_height;
		return t_buf;
	}

	private static ByteBuffer atOffset(BBDataBuffer t_data, int t_offset) {
		ByteBuffer t_bytes = t_data.GetByteBuffer().duplicate();
		t_bytes.position(t_offset);
		return t_bytes;
	}
}
