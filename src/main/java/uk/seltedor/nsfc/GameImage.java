/*
 * Wraps a bitmap with cached sizes, a handle position, a mask colour and a pixel buffer for
 * tileset use. load2 and loadAnim record the name, path and screen name, and load at once unless
 * preLoad is set. They then run calcSize before midHandle, which reads its half sizes.
 */
package uk.seltedor.nsfc;

class GameImage implements c_ITilesetImage {
    c_Image image = null;
    int w = 0;
    int h = 0;
    boolean preLoad = false;
    String screenName = "";
    int frames = 0;
    String path = "";
    boolean midhandle = false;
    boolean readPixels = false;
    int maskRed = 0;
    int maskGreen = 0;
    int maskBlue = 0;
    String name = "";
    float w2 = 0.0f;
    float h2 = 0.0f;
    float w4 = 0.0f;
    float h4 = 0.0f;
    int midhandled = 0;
    int[] pixels = bb_std_lang.emptyIntArray;

    public final void setMaskColor(int r, int g, int b) {
        this.maskRed = r;
        this.maskGreen = g;
        this.maskBlue = b;
    }

    public final void load2(String filename, boolean midhandle, boolean readPixels, int maskRed, int maskGreen, int maskBlue, boolean preLoad, String screenName, boolean failOkay) {
        this.name = bb_functions.g_StripAll(filename.toUpperCase());
        this.path = filename;
        this.midhandle = midhandle;
        this.preLoad = preLoad;
        this.screenName = screenName.toUpperCase();
        // If preLoad is set or g_LoadBitmap returns null, the sizes, handle, pixel buffer and
        // readPixels keep their defaults.
        if (!preLoad && (this.image = bb_functions.g_LoadBitmap(filename, 0, failOkay)) != null) {
            calcSize();
            midHandle(this.midhandle);
            // The buffer holds one int per pixel: a 64 by 32 image gives 2048 entries, left zero
            // here.
            this.pixels = new int[this.image.p_Width() * this.image.p_Height()];
            this.readPixels = readPixels;
        }
        setMaskColor(maskRed, maskGreen, maskBlue);
    }

    public final void loadAnim(String filename, int framesW, int framesH, int totalFrames, c_Image tmpImage, boolean midhandle, boolean readPixels, int maskRed, int maskGreen, int maskBlue, boolean preLoad, String screenName) {
        this.name = bb_functions.g_StripAll(filename.toUpperCase());
        this.path = filename;
        this.midhandle = midhandle;
        this.preLoad = preLoad;
        this.screenName = screenName.toUpperCase();
        // w and h start as the frame size; calcSize then overwrites them with the loaded image's
        // full dimensions.
        this.w = framesW;
        this.h = framesH;
        this.frames = totalFrames;
        if (!preLoad) {
            this.image = bb_functions.g_LoadAnimBitmap(filename, framesW, framesH, totalFrames, tmpImage);
            calcSize();
            midHandle(this.midhandle);
            this.pixels = new int[this.image.p_Width() * this.image.p_Height()];
            this.readPixels = readPixels;
        }
        setMaskColor(maskRed, maskGreen, maskBlue);
    }

    public final void calcSize() {
        c_Image image = this.image;
        if (image != null) {
            int width = image.p_Width();
            this.w = width;
            int height = this.image.p_Height();
            this.h = height;
            // Integer division happens before the float cast, so a width of 33 gives w2 16.0 and
            // w4 8.0, not 16.5 and 8.25.
            this.w2 = (float) (width / 2);
            this.h2 = (float) (height / 2);
            this.w4 = (float) (width / 4);
            this.h4 = (float) (height / 4);
        }
    }

    public final void midHandle(boolean mid) {
        if (mid) {
            // Needs a loaded image; calling this before calcSize would use zero half sizes.
            this.image.p_SetHandle(this.w2, this.h2);
            this.midhandled = 1;
            return;
        }
        this.image.p_SetHandle(0.0f, 0.0f);
        this.midhandled = 0;
    }

    public final boolean midHandle2() {
        return this.midhandled == 1;
    }
}
