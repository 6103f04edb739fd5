/*
 * Holds one drawable image as a source texture plus packed render data for two corner vertices,
 * each with a position and a texture coordinate scaled by the texture size. m_Create builds a
 * plain unit quad covering the whole image, or passes the margins on to
 * c_GSlicedImage.m_CreateSliced. p_CreateSubImage cuts a pixel rectangle out of the same texture.
 * The copy constructor and p_Clone6 share the render data array with their source. Each render
 * packet method takes a pooled packet, asks AtlasManager to make sure this image is loaded, and
 * points the packet at this image.
 */
package uk.seltedor.nsfc;

class c_GImage {
    // Any non-zero margin produces a nine-slice image instead of a plain quad
    public static c_GImage m_Create(c_Image img, float leftMargin, float rightMargin, float topMargin, float bottomMargin, float pixelSizeU, float pixelSizeV, String refname, boolean overrideAtlasCheck, boolean flipY) {
        // The test is on the sum of the margins, so margins whose total is zero or less, such as 2
        // and -2, still take the plain path.
        if (!(leftMargin + rightMargin + topMargin + bottomMargin > 0)) {
            c_GImage obj = new c_GImage().m_GImage_new3();
            // Unless the atlas manager runs normally or the caller overrides the check, the object
            // comes back bare, with no image, empty render data and a zero size.
            if (!AtlasManager.runAsNormal && !overrideAtlasCheck) {
                return obj;
            }
            obj.m_image = img;
            obj.m_renderData = new float[8];
            obj.m_renderDataLength = 8;
            float w = img.m_width, h = img.m_height;
            obj.m_originalImageWidth = w;
            obj.m_originalImageHeight = h;
            // Positions span the unit square 0..1, and texture coordinates span 0..w by 0..h in
            // pixels, which p_AddPoly divides by p_TWidth and p_THeight.
            obj.p_AddPoly(0, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, w, h, flipY);
            obj.m_refname = refname;
            return obj;
        }
        return c_GSlicedImage.m_CreateSliced(img, leftMargin, rightMargin, topMargin, bottomMargin, pixelSizeU, pixelSizeV, refname, overrideAtlasCheck, flipY);
    }

    c_Image m_image = null;
    int m_atlas = -1;
    int m_frame = 0;
    float m_originalImageHeight = 0.0f;
    float m_originalImageWidth = 0.0f;
    int m_trimmedHeight = 0;
    int m_trimmedWidth = 0;
    /**
     * Holds one corner after another, four floats each (x, y, u, v); m_renderDataLength counts the
     * floats in use.
     */
    float[] m_renderData = bb_std_lang.emptyFloatArray;
    int m_renderDataLength = 0;
    String m_refname = bb_empty.g_emptyString;
    c_GImage m_cel = null;
    c_TweakValueColour m_coltwk = null;
    int m_cleanKey = -1;

    /**
     * Writes one quad starting at arg_index as two opposite corners: (x1, y2) paired with (u1,
     * v2), and (x2, y1) paired with (u2, v1). Each u is divided by p_TWidth and each v by
     * p_THeight, and with arg_flipY each v is first replaced by the image height minus v. It needs
     * eight free floats from arg_index on and returns arg_index + 8, the slot for the next quad.
     */
    public final int p_AddPoly(int arg_index, float arg_x1, float arg_y1, float arg_u1, float arg_v1, float arg_x2, float arg_y2, float arg_u2, float arg_v2, boolean arg_flipY) {
        if (arg_flipY) {
            arg_v1 = m_image.m_height - arg_v1;
            arg_v2 = m_image.m_height - arg_v2;
        }
        this.m_renderData[arg_index] = arg_x1;
        this.m_renderData[arg_index + 1] = arg_y2;
        this.m_renderData[arg_index + 2] = arg_u1 / m_image.p_TWidth();
        this.m_renderData[arg_index + 3] = arg_v2 / m_image.p_THeight();
        this.m_renderData[arg_index + 4] = arg_x2;
        this.m_renderData[arg_index + 5] = arg_y1;
        this.m_renderData[arg_index + 6] = arg_u2 / m_image.p_TWidth();
        this.m_renderData[arg_index + 7] = arg_v1 / m_image.p_THeight();
        return arg_index + 8;
    }

    /**
     * Copies every field of arg_other except the name, which comes from arg_refname. The render
     * data array is the same object, not a copy, so writing into it changes both images. m_cel,
     * m_coltwk and m_cleanKey keep their defaults.
     */
    public final c_GImage m_GImage_new(c_GImage arg_other, String arg_refname) {
        this.m_image = arg_other.m_image;
        this.m_atlas = arg_other.m_atlas;
        this.m_frame = arg_other.m_frame;
        this.m_originalImageHeight = arg_other.m_originalImageHeight;
        this.m_originalImageWidth = arg_other.m_originalImageWidth;
        this.m_trimmedHeight = arg_other.m_trimmedHeight;
        this.m_trimmedWidth = arg_other.m_trimmedWidth;
        this.m_renderData = arg_other.m_renderData;
        this.m_renderDataLength = arg_other.m_renderDataLength;
        this.m_refname = arg_refname;
        return this;
    }

    /**
     * Uses fixed render data: corner (0,0) with UV (0,1) and corner (1,1) with UV (1,0), so the
     * quad covers the whole texture with V running against the position's y.
     */
    public final c_GImage m_GImage_new2(String arg_refname, int arg_atlas, c_Image arg_image, int arg_width, int arg_height) {
        this.m_refname = arg_refname;
        this.m_atlas = arg_atlas;
        this.m_image = arg_image;
        this.m_originalImageWidth = arg_width;
        this.m_originalImageHeight = arg_height;
        this.m_trimmedWidth = arg_width;
        this.m_trimmedHeight = arg_height;
        this.m_renderData = new float[8];
        this.m_renderDataLength = 8;
        this.m_renderData[0] = 0.0f;
        this.m_renderData[1] = 0.0f;
        this.m_renderData[2] = 0.0f;
        this.m_renderData[3] = 1.0f;
        this.m_renderData[4] = 1.0f;
        this.m_renderData[5] = 1.0f;
        this.m_renderData[6] = 1.0f;
        this.m_renderData[7] = 0.0f;
        return this;
    }

    public final c_GImage m_GImage_new3() {
        return this;
    }

    /**
     * Reuses out when it is given and allocates otherwise; either way the render data array is
     * shared with this image and the name is set to arg_refname.
     */
    public c_GImage p_Clone6(String arg_refname, c_GImage out) {
        if (out == null) {
            return new c_GImage().m_GImage_new(this, arg_refname);
        }
        out.m_image = this.m_image;
        out.m_atlas = this.m_atlas;
        out.m_frame = this.m_frame;
        out.m_originalImageHeight = this.m_originalImageHeight;
        out.m_originalImageWidth = this.m_originalImageWidth;
        out.m_trimmedHeight = this.m_trimmedHeight;
        out.m_trimmedWidth = this.m_trimmedWidth;
        out.m_renderData = this.m_renderData;
        out.m_renderDataLength = this.m_renderDataLength;
        out.m_refname = arg_refname;
        return out;
    }

    public c_ImagePacket p_CreateRenderPacket() {
        c_ImagePacket poModPacket = c_RenderPool8.m_AllocateAndQueueRender();
        AtlasManager.ensureLoaded(this);
        poModPacket.m_source = this;
        return poModPacket;
    }

    public c_TiledImagePacket p_CreateTiledRenderPacket() {
        return c_RenderPool15.m_AllocateAndQueueRender();
    }

    /**
     * Translation and axes come from arg_bakedTrans and the size from the untrimmed image size.
     * The handle sits at the centre, so a 40x20 image gets handle (20, 10). The colour comes from
     * arg_colStack, and the return value is always 0.
     */
    public int p_CreateSpineRenderPacket(c_GMatrix arg_bakedTrans, c_GColour arg_colStack) {
        c_ImagePacket poRenderPacket = c_RenderPool8.m_AllocateAndQueueRender();
        poRenderPacket.m_x = arg_bakedTrans.m_x;
        poRenderPacket.m_y = arg_bakedTrans.m_y;
        poRenderPacket.m_w = this.m_originalImageWidth;
        poRenderPacket.m_h = this.m_originalImageHeight;
        poRenderPacket.m_ix = arg_bakedTrans.m_ix;
        poRenderPacket.m_iy = arg_bakedTrans.m_iy;
        poRenderPacket.m_jx = arg_bakedTrans.m_jx;
        poRenderPacket.m_jy = arg_bakedTrans.m_jy;
        poRenderPacket.m_hx = this.m_originalImageWidth * 0.5f;
        poRenderPacket.m_hy = this.m_originalImageHeight * 0.5f;
        poRenderPacket.m_col.p_Dissolve(arg_colStack);
        AtlasManager.ensureLoaded(this);
        poRenderPacket.m_source = this;
        poRenderPacket.m_srcblend = 1;
        poRenderPacket.m_destblend = 771;
        return 0;
    }

    /**
     * Gives fresh render data even when out is reused, while the texture, atlas and frame stay
     * those of this image.
     */
    public final c_GImage p_CreateSubImage(String arg_refName, int arg_left, int arg_top, int arg_width, int arg_height, boolean arg_flipY, c_GImage out) {
        c_GImage img = null;
        if (out == null) {
            img = new c_GImage().m_GImage_new3();
        } else {
            img = out;
        }
        img.m_image = this.m_image;
        img.m_atlas = this.m_atlas;
        img.m_frame = this.m_frame;
        img.m_originalImageWidth = (float) arg_width;
        img.m_originalImageHeight = (float) arg_height;
        img.m_trimmedWidth = arg_width;
        img.m_trimmedHeight = arg_height;
        img.m_renderData = new float[8];
        // Coordinates are inset by one pixel on each side, and top is turned into a bottom-up v.
        // For image height 256, left 10, top 20, width 30 and height 40 this gives u 11..39 and v
        // 235..197 before any flip.
        img.p_AddPoly(0, 0.0f, 0.0f, arg_left + 1, m_image.m_height - (arg_top + 1), 1.0f, 1.0f, (arg_left + arg_width) - 1, m_image.m_height - ((arg_top + arg_height) - 1), arg_flipY);
        img.m_renderDataLength = 8;
        img.m_refname = arg_refName;
        return img;
    }

    public final float p_DefaultWidth() {
        return this.m_originalImageWidth;
    }

    public final float p_DefaultHeight() {
        return this.m_originalImageHeight;
    }
}
