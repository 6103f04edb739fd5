/*
 * Receives the result of an async image load and turns it into a new atlas, which the waiting
 * c_GImage then draws from. A failed load only logs, and leaves the image untouched.
 */
package uk.seltedor.nsfc;

class c_TextureAsyncLoader implements c_IOnLoadImageComplete {
	c_GImage m_gimg = null;
	public final c_TextureAsyncLoader m_TextureAsyncLoader_new(c_GImage t_gimg) {
		m_gimg = t_gimg;
		return this;
	}
	public final c_TextureAsyncLoader m_TextureAsyncLoader_new2() {
		return this;
	}
	@Override
	public final void p_OnLoadImageComplete(c_Image t_image, String t_path,IAsyncEventSource t_source) {
		bb_lang.g_DebugPrint("Async Texture Load Complete " + t_path);
		if (t_image == null) {
			bb_lang.g_DebugPrint("FAILED." + t_path);
			return;
		}
		// The atlas array grows by one slot and the new atlas takes the old length as its index.
		// That index is what m_atlas keeps.
		int t_nuindex = bb_std_lang.length(AtlasManager.atlases);
		AtlasManager.atlases = bb_std_lang.resize(AtlasManager.atlases, t_nuindex + 1, c_Atlas.class);
		c_Atlas t_nuatlas = new c_Atlas().m_Atlas_new();
		AtlasManager.atlases[t_nuindex] = t_nuatlas;
		t_nuatlas.m_path = t_path;
		t_nuatlas.m_status = 3;
		t_nuatlas.m_width = t_image.m_width;
		t_nuatlas.m_height = t_image.m_height;
		t_nuatlas.m_flags += 12;
		t_nuatlas.m_img = t_image;
		this.m_gimg.m_atlas = t_nuindex;
		this.m_gimg.m_originalImageWidth = t_nuatlas.m_width;
		this.m_gimg.m_originalImageHeight = t_nuatlas.m_height;
		// The whole image is used, so the trimmed size equals the original size.
		this.m_gimg.m_trimmedWidth = t_nuatlas.m_width;
		this.m_gimg.m_trimmedHeight = t_nuatlas.m_height;
		this.m_gimg.m_image = t_nuatlas.m_img;
		this.m_gimg.m_renderData = new float[8];
		this.m_gimg.m_renderData[0] = 0.0f;
		this.m_gimg.m_renderData[1] = 0.0f;
		this.m_gimg.m_renderData[2] = 0.0f;
		this.m_gimg.m_renderData[3] = 0.0f;
		this.m_gimg.m_renderData[4] = 1.0f;
		this.m_gimg.m_renderData[5] = 1.0f;
		// The texture surface can be larger than the image. Each scale is the fraction of that
		// surface the image covers: a 300-wide image on a 512-wide surface gives about 0.586.
		this.m_gimg.m_renderData[6] = (float)t_nuatlas.m_width / (t_nuatlas.m_img.m_surface.TWidth());
		this.m_gimg.m_renderData[7] = (float)t_nuatlas.m_height / (t_nuatlas.m_img.m_surface.THeight());
	}
}
