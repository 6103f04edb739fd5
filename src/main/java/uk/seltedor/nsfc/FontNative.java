/*
 * Measures and rasterizes characters of loaded TrueType faces with Android Paint and Canvas, and
 * uploads the rendered glyphs into OpenGL textures. Setup must run first, because it creates the
 * face list and the shared scratch buffers that every later call reuses. LoadFace adds a face and
 * reads its companion kerning file, and AddSizeToFace adds point sizes to it. Glyph metrics are
 * cached per size and come from a GlyphMetricsLibrary when it has them, or else from drawing the
 * character into a scratch bitmap. CalculateGlyphMetrics and CalculateFontMaxSize leave their
 * results in fields that callers read through the getters afterwards, so each call overwrites the
 * previous result.
 */
package uk.seltedor.nsfc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class FontNative {
    //buffers
    private byte[] byteBuffer;
    /**
     * Shared scratch space for pixels read back from auxBitmap or a target surface. Setup sizes it
     * to auxBitmapSize squared, so one read can hold at most 512 × 512 pixels.
     */
    private int[] pixelBuffer;
    /**
     * Holds the whole gradient bitmap in DrawCharToBitmap, so a gradient may be at most 512 × 512
     * pixels.
     */
    private int[] gradientBuffer;
    /**
     * Staging memory for texture uploads, four bytes per pixel. ByteBuffer.allocate is big-endian
     * by default, and the int view below inherits that order.
     */
    private ByteBuffer byteCopyBuffer;
    /**
     * Int view over the same memory as byteCopyBuffer, so ints put here are what glTexSubImage2D
     * reads from the byte buffer.
     */
    private IntBuffer intCopyBuffer;
    int auxBitmapSize;
    /**
     * Scratch ARGB_4444 bitmap used only for measuring glyphs; auxCanvas draws into it.
     */
    Bitmap auxBitmap;
    Canvas auxCanvas;

    //gm stuff
    int glyphW, glyphH, glyphBearingX, glyphBearingY, glyphAdvance;
    /**
     * Results of the last CalculateFontMaxSize call, read back through the GetFont getters.
     */
    int fontMaxW, fontMaxH, fontMinW, fontMinH, fontCharCount;
    /**
     * Gates Print. WriteGlyphsDataToFile changes it and does not restore it, so it affects all
     * later logging.
     */
    boolean allowPrint = true;
    GlyphMetricsLibrary glyphLib;
    /**
     * A face's position in this list is the fontIndex that every other method takes.
     */
    public List<FaceData> faces;

    /**
     * Paint.getTextBounds measures the single character relative to the drawing origin on the
     * baseline; callers use only the width and height of the result.
     */
    Rect GetCharBounds(char c, Paint paint){
        Rect charD = new Rect();
        String ch = Character.toString(c);
        paint.getTextBounds(ch, 0, 1, charD);
        return charD;
    }
    // returns x, y
    int[] GetCharBearing(int fontIndex, int sizeIndex, char c, Paint paint){
        FaceSizeData data = faces.get(fontIndex).sizes.get(sizeIndex);

        float fontSize = data.pointSize;
        float fallbackScale = data.fallbackScale;
        Typeface typeface = faces.get(fontIndex).face;

        paint = GetTextPaint(typeface, c, fontSize, fallbackScale);

        Rect charD = GetCharBounds(c, paint);
        int width = charD.width();
        int height = charD.height();

        String ch = Character.toString(c);
        auxBitmap.eraseColor(Color.TRANSPARENT);
        auxCanvas.drawText(ch,0, height, paint);

        // The read uses stride width, so pixel (x, y) is at index y * width + x. width * height
        // must fit in pixelBuffer.
        auxBitmap.getPixels(pixelBuffer, 0, width, 0, 0, width, height);
        boolean bearingFound = false;
        int minX = width;
        int index = 0;
        for(int x = 0; x < width; x++){
            // Starts at the top of column x; adding width each step moves one row down the same
            // column.
            index = x;

            for(int y = 0; y < height; y++){
                if(pixelBuffer[index] != Color.TRANSPARENT){
                    minX = x;
                    bearingFound = true;
                    break;
                }
                index += width;
            }
            if(bearingFound){break;}
        }

        bearingFound = false;
        int minY = height;
        index = 0;
        for(int y = 0; y < height; y++){
            index = y * width;

            for(int x = 0; x < width; x++){
                if(pixelBuffer[index] != Color.TRANSPARENT){
                    minY = y;
                    bearingFound = true;
                    break;
                }
                index ++;
            }
            if(bearingFound){ break;}
        }
        // Turns the row of the first ink, counted from the top, into a height above the baseline
        // drawn at y = height.
        minY = height - minY;

        return new int[]{minX, minY};
    }

    /**
     * Uses the caller's paint as given and returns a fresh copy, so the result is not overwritten
     * by later draws into the shared pixelBuffer.
     */
    int[] GetPixels(char c, Paint paint){

        Rect charD = GetCharBounds(c, paint);
        int width = charD.width();
        int height = charD.height();

        String ch = Character.toString(c);
        auxBitmap.eraseColor(Color.TRANSPARENT);
        auxCanvas.drawText(ch,0, height, paint);

        auxBitmap.getPixels(pixelBuffer, 0, width, 0, 0, width, height);

        return Arrays.copyOf(pixelBuffer, width * height);
    }

    /**
     * Returns Paint.hasGlyph for the one-character string and logs when it is false. GetTextPaint
     * uses a false result to switch to the default typeface.
     */
    boolean IsCharAvailable(char c, Paint paint){
        String ch = Character.toString(c);
        if(paint.hasGlyph(ch)){
            return true;
        }
        Log.i("Monkey", "IsCharAvailable B FALSE["+c+"]");
        return false;
    }

    //
    // PUBLIC ------------------------------
    //
    void Print(String msg){
        if(!allowPrint){return;}
        Log.i("[Monkey]", msg);
    }

    boolean IsDummy(){
        return false;
    }

    boolean IsSwitchDevice(){
        return false;
    }

    void Shutdown(){

    }

    /**
     * Must be called before any face is loaded; all buffers allocated here are reused by the
     * drawing and reading methods.
     */
    void Setup(){
        Print("Native setup called");
        faces = new ArrayList<FaceData>();

        // Four bytes, enough for one little-endian value read by ReadLittleInt.
        byteBuffer = new byte[4];

        auxBitmapSize = 512;
        int bitmapSize = auxBitmapSize * auxBitmapSize;
        auxBitmap = Bitmap.createBitmap(auxBitmapSize, auxBitmapSize, Bitmap.Config.ARGB_4444);

        auxCanvas = new Canvas(auxBitmap);
        pixelBuffer = new int[bitmapSize];
        gradientBuffer = new int[bitmapSize];
        // Four bytes per pixel, matching the RGBA / GL_UNSIGNED_BYTE upload in DrawCharToBitmap.
        byteCopyBuffer = ByteBuffer.allocate(bitmapSize *4);
        intCopyBuffer = byteCopyBuffer.asIntBuffer();

        glyphLib = new GlyphMetricsLibrary();

        // All-zero pixels, written into target surfaces to blank a glyph cell and its one-pixel
        // border.
        clearBuffer = new int[bitmapSize];
        for(int i = 0; i < bitmapSize; i++){
            clearBuffer[i] = 0;
        }
    }

    /**
     * Returns the new face's index, which is the list size before the add, or -1 when API 29+ font
     * building throws. Below API 29 the face comes from createFromAsset, and font and family stay
     * null. ConfigureFallbackFonts returns early below API 29, so those nulls are never used to
     * build fallbacks.
     */
    int LoadFace(String fileName){
        String path = BBAndroidGame.AndroidGame().PathToAssetPath(fileName);
        Context context = BBAndroidGame.AndroidGame().GetActivity().getApplicationContext();
        int returnValue = faces.size();
        Font font = null;
        FontFamily family = null;
        Typeface typeFace;
        if (Build.VERSION.SDK_INT < 29) {
            Print("LoadFace TTF: "+path+ " typeface");
            typeFace = Typeface.createFromAsset(context.getAssets(), path);
        } else {
            Print("LoadFace TTF: "+path+ " via Font.Builder");
            try {
                font = (new Font.Builder(context.getAssets(), path)).build();
                family = (new FontFamily.Builder(font)).build();
                typeFace = (new Typeface.CustomFallbackBuilder(family)).build();
            } catch (Exception e) {
                Log.e("Monkey", "Unable to load typeface: "+e.getMessage());
                return -1;
            }
        }

        FaceData newFontData = new FaceData();
        newFontData.Setup(typeFace);
        newFontData.font = font;
        newFontData.family = family;
        faces.add(newFontData);

        // Swaps the extension, so "fonts/a.ttf" reads "fonts/a.metrics". fileName must contain a
        // dot, since substring(0, -1) throws.
        String metricsPath = fileName.substring(0, fileName.lastIndexOf('.'));
        metricsPath += ".metrics";
        Print("LoadFace Metrics: "+metricsPath);
        // Runs after faces.add, because ReadMetricsFile looks the face up by returnValue.
        ReadMetricsFile(metricsPath, returnValue);

        return returnValue;
    }
    String ResolveLigatures(String in){
        return ArabicConverter.ConvertArabic(in);
    }
    /**
     * Call only after all faces and sizes are added, because softFallbackIndex is a flat index
     * counted across every size of every face. The typeface belongs to the face, not the size. So
     * it is rebuilt with the fallback face's family appended, and when several sizes of one face
     * name fallbacks, the last one wins. The fallback index must map to an existing face, because
     * -1 would make faces.get throw.
     */
    void ConfigureFallbackFonts(){
        if (Build.VERSION.SDK_INT < 29) {
            Print("ConfigureFallbackFonts Skipped. Needs android version 29 or later");
            return;
        }
        Print("ConfigureFallbackFonts for" + faces.size() + " fonts");
        for(int i = 0; i < faces.size(); i++){
            FaceData currentFont = faces.get(i);

            for (int j = 0; j < currentFont.sizes.size(); j++){
                FaceSizeData currentSizeData = currentFont.sizes.get(j);
                int index = currentSizeData.softFallbackIndex;
                if(index != -1){
                    int fallbackFontIndex = GetFaceIdFromIndex(index);
                    int fallbackSizeIndex = GetFaceSizeIdFromIndex( index);

                    Print("- Font["+i+"|"+j+"] setting soft fallback to ["+ index+"] aka ["+fallbackFontIndex+"|"+fallbackSizeIndex+"]");
                    FaceData fallbackFaceData = faces.get(fallbackFontIndex);
                    currentFont.face = (new Typeface.CustomFallbackBuilder(currentFont.family)).addCustomFallback(fallbackFaceData.family).build();
                }
            }
        }
    }

    /**
     * Counts sizes face by face to map a flat index to its face. With face 0 having 2 sizes and
     * face 1 having 3, index 3 returns face 1, and GetFaceSizeIdFromIndex returns size 1. Faces
     * without sizes take no slots, and an out-of-range index gives -1.
     */
    int GetFaceIdFromIndex(int index) {
        int counter = 0;
        for(int i = 0; i < faces.size(); i++){
            FaceData currentFont = faces.get(i);
            for (int j = 0; j < currentFont.sizes.size(); j++){
                if(counter == index){
                    return i;
                }
                counter ++;
            }
        }
        return -1;
    }
    int GetFaceSizeIdFromIndex(int index) {
        int counter = 0;
        for(int i = 0; i < faces.size(); i++){
            FaceData currentFont = faces.get(i);
            for (int j = 0; j < currentFont.sizes.size(); j++){
                if(counter == index){
                    return j;
                }
                counter ++;
            }
        }
        return -1;
    }

    /**
     * Returns the new size's position within this face. softFallbackSizeIndex is kept as the flat
     * index that ConfigureFallbackFonts resolves, and gradient and gradientOffset are used when a
     * glyph is drawn.
     */
    int AddSizeToFace(int fontIndex, float pointSize, float fallbackScale, float fallbackOffset, gxtkSurface gradient, int gradientOffset, int softFallbackSizeIndex){

        FaceData font = faces.get(fontIndex);
        FaceSizeData data = new FaceSizeData();
        int index = font.sizes.size();

        data.pointSize = pointSize;
        data.fallbackScale = fallbackScale;
        data.fallbackOffset = fallbackOffset;
        data.gradient = gradient;
        data.gradientOffY = gradientOffset;
        data.softFallbackIndex = softFallbackSizeIndex;
        font.sizes.add(data);

        return index;
    }

    /**
     * The size is an int, so callers truncate it; 12.7 becomes 12. White, opaque, antialiased
     * drawing makes the alpha channel carry the glyph coverage that DrawCharToBitmap later reads.
     */
    Paint GetFontPaint(Typeface typeface, int fontSize){
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(fontSize);
        paint.setAntiAlias(true);
        paint.setARGB(255, 255, 255, 255);
        return paint;
    }

    /**
     * When the face has no glyph for c, the paint switches to Typeface.DEFAULT at fontSize ×
     * fallbackScale, truncated; for example 20 × 0.8 gives 16.
     */
    Paint GetTextPaint(Typeface typeface, char c, float fontSize, float fallbackScale){
        Paint currentPaint = GetFontPaint(typeface, (int)fontSize);
        if(!IsCharAvailable(c, currentPaint)){ //Use fallback font
            Print("Warning: Using fallback font, char ["+c+"] unavailable in normal font.");
            currentPaint.setTextSize((int)(fontSize*fallbackScale));
            Typeface fallbackTypeface = Typeface.DEFAULT;
            currentPaint.setTypeface(fallbackTypeface);
        }
        return currentPaint;
    }

    boolean SupportedInFont(Typeface typeface, char c, float fontSize){
        Paint paint = GetFontPaint(typeface, (int)fontSize);
        return IsCharAvailable(c, paint);
    }

    /**
     * Line height is bottom minus top, with top negative. For top -18.5 and bottom 4.2, the height
     * is 22.7, so fontMaxH is 22. The other limits scale the untruncated height by factors from
     * the .metrics file. The fallback scale is not applied here.
     */
    void CalculateFontMaxSize(int fontIndex, int sizeIndex){
        FaceData font = faces.get(fontIndex);
        FaceSizeData data = font.sizes.get(sizeIndex);
        float fontSize = data.pointSize;
        Paint paint = GetFontPaint(font.face, (int)fontSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        float height = -fontMetrics.top + fontMetrics.bottom;
        fontMaxH = (int)height;

        fontMaxW = (int)(font.maxWidthFactor * height);
        fontMinH = (int)(font.minHeightFactor * height);
        fontMinW = (int)(font.minWidthFactor * height);
        fontCharCount = font.charCount;
    }

    int GetFontMaxW(){ return fontMaxW; }
    int GetFontMaxH(){ return fontMaxH; }
    int GetFontMinW(){ return fontMinW; }
    int GetFontMinH(){ return fontMinH; }
    int GetFontCharCount(){ return fontCharCount; }

    /**
     * Lookup order is the size's cache, then the library when checkLibrary is set, then measuring
     * by drawing when allowRefresh is set. Library hits and measured glyphs are cached. Without
     * allowRefresh, a best guess is built from the library's average size for this face size and
     * is not cached, so a later refreshing call can still measure the glyph. Null is returned only
     * when the library has no header for this face size. hollerithValue is cast to char, so only
     * its low 16 bits pick the character.
     */
    FaceSizeData.GlyphMetrics CalculateGlyphMetricsInternal(int fontIndex, int sizeIndex, int hollerithValue, boolean checkLibrary, boolean allowRefresh) {
        FaceData font = faces.get(fontIndex);
        FaceSizeData data = font.sizes.get(sizeIndex);
        if (data.glyphs.containsKey(hollerithValue)) {
            return data.glyphs.get(hollerithValue);
        }

        FaceSizeData.GlyphMetrics glyphData = null;
        if (checkLibrary) {
            glyphData = glyphLib.GetGlyphMetrics(fontIndex, sizeIndex, hollerithValue);
            if (glyphData != null) {
                Print("CalculateGlyphMetricsInternal got from lib: At font [" + fontIndex + "|" + sizeIndex + "] [" + hollerithValue + "]");
                data.glyphs.put(hollerithValue, glyphData);
            }
        }

        if (glyphData == null) {
            if (allowRefresh) {
                char character = (char) hollerithValue;
                glyphData = new FaceSizeData.GlyphMetrics();
                float fontSize = data.pointSize;
                float fallbackScale = data.fallbackScale;
                Typeface typeface = font.face;

                Paint paint = GetTextPaint(typeface, character, fontSize, fallbackScale);
                Rect charD = GetCharBounds(character, paint);
                // GetCharBearing builds its own paint from the same size data, so its measurement
                // matches this paint.
                int[] bearing = GetCharBearing(fontIndex, sizeIndex, character, paint);
                float[] widths = new float[1];
                paint.getTextWidths(Character.toString(character), widths);

                glyphData.width = (short) charD.width();
                glyphData.height = (short) charD.height();
                glyphData.bearingX = (short) bearing[0];
                glyphData.bearingY = (short) bearing[1];
                // The float advance is truncated; 9.8 becomes 9.
                glyphData.advance = (short) widths[0];
                glyphData.isBestGuess = 0;
                data.glyphs.put(hollerithValue, glyphData);
            } else {
                // Not prerendered, so allowed to return generic dummy.
                GlyphMetricsLibrary.FaceSizeHeader face = glyphLib.GetFaceSizeHeader(fontIndex, sizeIndex);
                if (face == null) {
                    return null;
                }
                glyphData = new FaceSizeData.GlyphMetrics();
                glyphData.width = (short) face.avgWidth;
                glyphData.height = (short) face.avgHeight;
                glyphData.bearingX = 0;
                // A best guess sits entirely above the baseline, with its top at the average
                // height.
                glyphData.bearingY = glyphData.height;
                glyphData.advance = glyphData.width;
                glyphData.isBestGuess = 1;
            }
        }
        return glyphData;
    }
    int CheckPendingGlyphMetrics(int fontIndex, int sizeIndex, int hollerithValue){
        return 0;
    }
    //0 = finished, 1 = best guess, 2 = not available, needs render
    int CalculateGlyphMetrics(int fontIndex, int sizeIndex, int hollerithValue, boolean allowRefresh, int softFallbackFontIndex, int softFallbackSizeIndex){
        FaceSizeData.GlyphMetrics glyphData = CalculateGlyphMetricsInternal(fontIndex, sizeIndex, hollerithValue, true, allowRefresh);

        if(glyphData == null) { return 2; }
        glyphW = glyphData.width;
        glyphH = glyphData.height;
        glyphBearingX = glyphData.bearingX;
        glyphBearingY = glyphData.bearingY;
        glyphAdvance = glyphData.advance;
        if (glyphData.isBestGuess == 1) { return 1; }
        return 0;
    }
    int GetGlyphW(){ return glyphW; }
    int GetGlyphH(){ return glyphH; }
    int GetGlyphBearingX(){ return glyphBearingX; }
    int GetGlyphBearingY(){ return glyphBearingY; }
    int GetGlyphAdvance(){ return glyphAdvance; }
    /**
     * Scales the stored kerning factor by the first character's width at this size, without
     * measuring by drawing, so the width may be a best guess. Width 10 with factor -0.15 gives
     * -1.5, which the int cast truncates to -1. An unknown pair or missing metrics gives 0.
     */
    int GetKerning(int fontIndex, int sizeIndex,int hollerithValue1, int hollerithValue2){
        FaceData font = faces.get(fontIndex);
        int key = MakeKerningKey(hollerithValue1, hollerithValue2);
        if(font.kerningFactors.containsKey(key)){
            float factor = font.kerningFactors.get(key);
            FaceSizeData.GlyphMetrics glyphData = CalculateGlyphMetricsInternal(fontIndex, sizeIndex, hollerithValue1, true, false);
            if (glyphData == null) { return 0; }
            return (int)((float)glyphData.width * factor);
        }
        return 0;
    }

    void CalculateFontAdjustedSize(float maxW, int fontIndex, int size){
        CalculateFontMaxSize(fontIndex, size);
    }


    /**
     * The file holds a little-endian int character count and three floats: max width, min width
     * and min height factors. Then come 12-byte records of two ints and a float, read until the
     * stream reports nothing left. A missing file leaves the factors at their defaults. A
     * truncated record makes readFully throw, which is caught and printed, and the pairs read so
     * far are kept.
     */
    void ReadMetricsFile(String filename, int fontIndex){
        Print("ReadMetricsFile ["+ filename +"]...");
        FaceData font = faces.get(fontIndex);

        try {
            InputStream is = BBAndroidGame.AndroidGame().OpenInputStream(filename);

            if(is == null){
                Print("Error: ReadMetricsFile failed to open: "+filename);
                return;
            }

            DataInputStream dis = new DataInputStream(is);
            try {
            font.charCount = (short) ReadLittleInt(dis);
            font.maxWidthFactor  = ReadLittleFloat(dis);
            font.minWidthFactor  = ReadLittleFloat(dis);
            font.minHeightFactor = ReadLittleFloat(dis);

            Print(".. FONT: Min ["+font.minWidthFactor+","+font.minHeightFactor+"] Max ["+ font.maxWidthFactor+", 1.0] Chars: " + font.charCount);

            while (dis.available() > 0){
                // Only the low 16 bits of each character are kept, so the pair fits
                // MakeKerningKey's 16-bit fields.
                int charA = ReadLittleInt(dis) & 0xFFFF;
                int charB = ReadLittleInt(dis) & 0xFFFF;
                float factor = ReadLittleFloat(dis);
                int key = MakeKerningKey(charA, charB);
                font.kerningFactors.put(key, factor);
            }
            } finally {
                dis.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Packs the font index above bit 16; hollerithValue must be below 65536 to leave those bits
     * untouched.
     */
    int MakeKey(int fontIndex, int hollerithValue){
        return (fontIndex << 16) | hollerithValue;
    }
    void PrintFontInfo(int fontIndex, int size){
    }

    /**
     * The first character goes in the high half and the second in the low half; 'A' (0x41) and 'V'
     * (0x56) give 0x00410056.
     */
    int MakeKerningKey(int character1, int character2){
        return (character1 << 16) | character2;
    }

    /**
     * The first byte read is the least significant, so bytes 01 00 00 00 give 1. It uses the
     * shared byteBuffer, so reads must not overlap.
     */
    int ReadLittleInt(DataInputStream dis) throws IOException {
        dis.readFully(byteBuffer, 0, 4);
        return (((int) byteBuffer[3] & 0xFF) << 24) | (((int) byteBuffer[2] & 0xFF) << 16) | (((int) byteBuffer[1] & 0xFF) << 8) | (((int) byteBuffer[0] & 0xFF));
    }

    float ReadLittleFloat(DataInputStream dis) throws IOException {
        return Float.intBitsToFloat(ReadLittleInt(dis));
    }

    void WriteMetricsFile(String filename, int fontIndex, int sizeIndex, boolean skipKerning){}

    /**
     * True only for MEDIA_MOUNTED; the read-only mounted state is a different value and gives
     * false.
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    void WriteFileGlyphsDataToFile(String outputFileName, String inputFileName, String overridesFileName, boolean generateLibraryFromData){
        Print("WriteFileGlyphsDataToFile start from "+inputFileName+" to "+outputFileName);
        String inData = BBAndroidGame.AndroidGame().LoadString(inputFileName);
        String overrideData = BBAndroidGame.AndroidGame().LoadString(overridesFileName);
        WriteFileGlyphsDataToFileFromString(outputFileName, inData, overrideData, generateLibraryFromData);
    }

    void WriteFileGlyphsDataToFileOverrideString(String outputFileName, String inputFileName, String overridesString, boolean generateLibraryFromData){
        Print("WriteFileGlyphsDataToFile start from "+inputFileName+" to "+outputFileName);
        String inData = BBAndroidGame.AndroidGame().LoadString(inputFileName);
        WriteFileGlyphsDataToFileFromString(outputFileName, inData, overridesString, generateLibraryFromData);
    }

    /**
     * Appends the text returned by ResolveLigatures to the input, then sorts and removes duplicate
     * characters, so each character is processed once. For example, "bab" sorts to "abb" and
     * becomes "ab". The empty check runs after the ligature text is added.
     */
    void WriteFileGlyphsDataToFileFromString(String outputFileName, String inData, String overridesString, boolean generateLibraryFromData){
        String mergedData = inData;

        String ligatures = ResolveLigatures(inData);
        mergedData += ligatures;

        char dataChars[] = mergedData.toCharArray();

        if(dataChars.length == 0){
            Print("WriteFileGlyphsDataToFile failed. No data.");
            return;
        }

        Arrays.sort(dataChars);

        String sortedString = "";
        char previous = (char)65535;
        for (int i = 0; i < dataChars.length; i++) {
            if(dataChars[i] != previous){
                sortedString += dataChars[i];
                previous = dataChars[i];
            }
        }
        Print("WriteFileGlyphsDataToFile clean string: ");
        Print(sortedString);
        WriteGlyphsDataToFile(outputFileName, sortedString, overridesString, generateLibraryFromData);
        Print("WriteFileGlyphsDataToFile done");
    }

    /**
     * Logging stays on afterwards only when the output name contains "ja". The library builds its
     * data by calling back into this object. The data is written to the app's external files
     * directory only when storage is mounted.
     */
    void WriteGlyphsDataToFile(String filename, String glyphsData, String overridesString, boolean generateLibraryFromData){
        if (filename.contains("ja")) {
            allowPrint = true;
        } else {
            allowPrint = false;
        }
        Print("WriteGlyphsDataToFile GenerateGlyphsData ["+filename+"]");
        glyphLib.GenerateGlyphsData(glyphsData, this, overridesString);
        Print("WriteGlyphsDataToFile Write file "+filename);
        if(this.isExternalStorageWritable()){
            Context context = BBAndroidGame.AndroidGame().GetActivity().getApplicationContext();
            File file = new File(context.getExternalFilesDir(null), filename);

            try {
                FileOutputStream os = new FileOutputStream(file);
                os.write(glyphLib.data);
                os.close();
                Print("WriteGlyphsDataToFile OK");
            }
            catch (Exception e) { e.printStackTrace();
                Print("WriteGlyphsDataToFile Fail");
            }
        }
        if(!generateLibraryFromData){
            // Drops the generated bytes when they are not wanted as the active library.
            glyphLib.data = null;
        } else {
            glyphLib.PrepareLibrary();
            for(int i = 0; i < faces.size(); i++){
                for(int j = 0; j < faces.get(i).sizes.size(); j++){
                    // Clears every size's glyph cache, so metrics cached earlier cannot shadow the
                    // freshly prepared library.
                    faces.get(i).sizes.get(j).glyphs = new HashMap<Integer, FaceSizeData.GlyphMetrics>();
                }
            }
        }
    }

    /**
     * When LoadData returns an empty array, which is distinct from null, the file is read from the
     * root of external storage instead. PrepareLibrary runs only when some data was obtained.
     * Glyph caches are not cleared here.
     */
    void ReadGlyphsDataFromFile(String filename){
        Print("ReadGlyphsDataFromFile: "+filename);
        glyphLib.data = BBAndroidGame.AndroidGame().LoadData(filename);

        if(glyphLib.data != null && glyphLib.data.length == 0){ //Android has failed? Maybe we are loading from access storage directly?

            File file = new File(Environment.getExternalStorageDirectory(), filename);
            try {
                // Going through the String form throws NumberFormatException for lengths beyond
                // int range, which the catch turns into a null library.
                int size=Integer.parseInt(String.valueOf(file.length()));
                FileInputStream is = new FileInputStream(file);
                glyphLib.data=new byte[size];
                is.read(glyphLib.data, 0, size);
                is.close();
            }
            catch (Exception e) { e.printStackTrace();
                glyphLib.data = null;
                Print("read glyphs Fail");
            }
        }
        if(glyphLib.data != null){
            Print("ReadGlyphsDataFromFile OK");
            glyphLib.PrepareLibrary();
        }
        else { Print("ReadGlyphsDataFromFile FAIL"); }
    }



    /**
     * Clears the glyph cell on the surface's Bitmap and draws the character so its ink starts at
     * (x, y). It then reads the cell back, turns it into RGBA, and uploads it into the surface's
     * texture at the same position. The bearingY argument positions the gradient, if any.
     */
    int DrawCharToBitmap(int fontIndex, int sizeIndex, int hollerithValue, gxtkSurface bitmap, int x, int y, float bearingX, float bearingY){
        char character = (char)hollerithValue;

        FaceData font = faces.get(fontIndex);
        FaceSizeData sizeData = font.sizes.get(sizeIndex);
        float fontSize = sizeData.pointSize;
        float fallbackScale = sizeData.fallbackScale;
        Typeface typeface = font.face;
        Canvas canvas = new Canvas(bitmap.bitmap);

        Paint paint = GetTextPaint(typeface, character, fontSize, fallbackScale);

        int xpos = x;
        int yposOffset = y;

        String ch = Character.toString(character);

        // allowRefresh is true, so the metrics come from the cache, the library or a fresh
        // measurement and are never null here.
        FaceSizeData.GlyphMetrics buffer = CalculateGlyphMetricsInternal(fontIndex, sizeIndex, hollerithValue, true, true);
        // Shifting by the bearings puts the ink's top-left at (x, y). At x=100, y=50 with bearingX
        // 2 and bearingY 15, the text is drawn at (98, 65), with the baseline 15 rows below the
        // cell top.
        xpos -=buffer.bearingX;
        yposOffset += buffer.bearingY;

        // One extra column and row around the measured box.
        int w = buffer.width + 1;
        int h = buffer.height + 1;

        int bitmapW = bitmap.bitmap.getWidth();
        int bitmapH = bitmap.bitmap.getHeight();

        // Clips the pre-draw clear at the bitmap edge; with width 256, x 250 and w 10, copyW is
        // 256 - 250 - 1 = 5.
        int copyW = (x + w < bitmapW) ? w : bitmapW - x - 1;
        int copyH = (y + h < bitmapH) ? h : bitmapH - y - 1;

        if(copyW >= 0 && copyH >= 0) {
            bitmap.bitmap.setPixels(clearBuffer, 0, copyW, x, y, copyW, copyH);
        }

        canvas.drawText(ch,xpos, yposOffset, paint);

        // After drawing, this blanks the column just right of the w × h cell and the row just
        // below it, where drawText may have spilled. That keeps a transparent border beside the
        // cell. Each strip is written only when it lies inside the bitmap.
        if (x + w < bitmap.bitmap.getWidth()) {
            bitmap.bitmap.setPixels(clearBuffer, 0, 1, x + w, y, 1, h);
            if (y + h < bitmap.bitmap.getHeight()) {
                bitmap.bitmap.setPixels(clearBuffer, 0, w + 1, x, y + h, w + 1, 1);
            }
        }
        else if(y + h < bitmap.bitmap.getHeight()){
            bitmap.bitmap.setPixels(clearBuffer, 0 , w, x, y + h, w, 1);
        }

        int pixelCount = w * h;
        // This read-back is not clipped, so the whole w × h cell must lie inside the bitmap.
        bitmap.bitmap.getPixels(pixelBuffer, 0, w, x, y, w, h);

        // Spread the alpha channel into all four channels
        for (int i = 0; i < pixelCount; i++) { int alpha = pixelBuffer[i] & 0xFF000000; alpha += alpha >> 8; pixelBuffer[i] = alpha + (alpha >> 16); }

        // Samples the gradient so its vertical centre lines up with the glyph's baseline, shifted
        // by gradientOffY. With gradient height 64, bearingY 15 and offset 0, yOffset is 17, so
        // glyph row 15 (the baseline) reads gradient row 32. Rows are clamped to the gradient, and
        // columns past its width reuse the last column.
        if(sizeData.gradient != null){
            int bitmapWidth = sizeData.gradient.bitmap.getWidth();
            int bitmapHeight = sizeData.gradient.bitmap.getHeight();

            int yOffset = bitmapHeight/2 - (int)bearingY;

            yOffset += sizeData.gradientOffY;
            sizeData.gradient.bitmap.getPixels(gradientBuffer, 0, bitmapWidth, 0,0, bitmapWidth, bitmapHeight);
            int dstIndex = 0;
            for(int y2 = 0; y2 < h; y2++){
                for(int x2 = 0; x2 < w; x2++){

                    int ycoord = y2 + yOffset;
                    if (ycoord < 0) {
                        ycoord = 0;
                    }
                    if (ycoord >= bitmapHeight) {
                        ycoord = bitmapHeight - 1;
                    }
                    int xcoord = (x2 >= bitmapWidth) ? bitmapWidth-1 : x2;
                    int srcIndex = ycoord * bitmapWidth + xcoord;
                    int srcCol = gradientBuffer[srcIndex];

                    // Takes the low byte, which after the spread above holds the coverage.
                    int a = (255 & (pixelBuffer[dstIndex] << 24) >> 24);
                    float aRatio = (float)a/255.0f;

                    //Pre-mult
                    int r = (int)((float)(255 & (srcCol << 8) >> 24) * aRatio);
                    int g = (int)((float)(255 & (srcCol << 16) >> 24) * aRatio);
                    int b = (int)((float)(255 & (srcCol << 24) >> 24) * aRatio);

                    // The packing is 0xRRGGBBAA. The fields do not overlap, so adding is the same
                    // as OR even when r sets the sign bit.
                    pixelBuffer[dstIndex] = (r << 24) + (g << 16) + (b << 8) + a;
                    dstIndex += 1;
                }
            }
        }

        ((Buffer) intCopyBuffer).position(0);
        // Through the big-endian int view, each 0xRRGGBBAA int becomes the bytes R, G, B, A that
        // GL_RGBA / GL_UNSIGNED_BYTE expects. The byte buffer's position is then reset so the
        // upload reads from its first pixel.
        intCopyBuffer.put(pixelBuffer, 0, pixelCount);
        ((Buffer) byteCopyBuffer).position(0);
        // Bind makes the surface's texture the GL_TEXTURE_2D target, and the upload replaces just
        // the w × h region at (x, y). This needs a current GL context on the calling thread.
        bitmap.Bind();
        GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D,0, x, y, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteCopyBuffer);

        return 0;
    }
    int CheckPendingDrawCharToBitmap(int fontIndex, int sizeIndex, int hollerithValue, gxtkSurface bitmap, int x, int y){
        return 0;
    }

    /**
     * Copies the whole source bitmap's raw bytes, taking each pixel as four bytes in R, G, B, A
     * order. It repacks them into ARGB ints, so bytes 10 20 30 FF become 0xFF102030. The ints are
     * then handed to WritePixels3 with the source rectangle and a row stride of srcW.
     */
    void DrawBitmapToBitmap(gxtkSurface srcImage, int srcX, int srcY, int srcW, int srcH, gxtkSurface dstImage){
        ByteBuffer pixelDataSrc = ByteBuffer.allocate(srcImage.bitmap.getByteCount());
        srcImage.bitmap.copyPixelsToBuffer(pixelDataSrc);

        ((Buffer) pixelDataSrc).flip();
        byte[] pixelData = new byte[srcImage.bitmap.getByteCount()];

        pixelDataSrc.get(pixelData);

        int[] pixels = new int[pixelData.length/4];
        for(int i = 0; i < pixels.length; i++){
            int int32Value = 0;
            int32Value = (((int)pixelData[(i*4)+3] << 24 ) & 0xFF000000)
                        |(((int)pixelData[(i*4)+0] << 16) & 0x00FF0000)
                        |(((int)pixelData[(i*4)+1] << 8) & 0x0000FF00)
                        |(((int)pixelData[(i*4)+2] << 0) & 0x000000FF);
            pixels[i] = int32Value;
        }
        bb_graphics.g_device.WritePixels3(dstImage, pixels, srcX, srcY, srcW, srcH, 0, srcW);
    }

    /**
     * Construction does nothing; Setup does all the initialization.
     */
    FontNative(){

    }
    /**
     * All-zero pixel source, allocated in Setup and used by DrawCharToBitmap to clear the cell and
     * its borders.
     */
    private int[] clearBuffer;
}
