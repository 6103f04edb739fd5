/*
 * Keeps one texture atlas of rendered glyphs for up to 16 sized fonts and turns strings into
 * textured quads drawn from it. Text calls such as cache, p_GetTextWidth and allValid go through
 * getCharData. It lazily creates a CharData per font/character key, fills in metrics and an atlas
 * slot when it can, and otherwise queues a request in glyphQueueIn. swapBuffers hands those
 * requests to glyphQueueOut, and render then draws them into the atlas, so a new glyph usually
 * becomes usable on a later pass. cache writes 16-float quads and one colour entry per glyph, and
 * the writeFromCache methods clip, colour and batch such arrays into draw calls. When a slot is
 * taken from another glyph, replaceCount grows, so holders of older tokens can tell that their
 * cached quads point at changed atlas areas.
 */
package uk.seltedor.nsfc;

class FontRenderer
{
	/**
	 * Shared by every instance. The constructor and setup bump it, cache returns it, and allValid
	 * and allHaveMetrics require it, so a token taken before a new setup stops matching.
	 */
	static int validKey;
	/**
	 * Static flag that getCharData clears whenever a requested glyph's bitmap is not yet in place;
	 * startCaching sets it back to true.
	 */
	static boolean glyphBitmapsReady;

	FontNative nativeFont = null;

	c_Image charImage = null;

	/**
	 * Holds 16 preallocated entries after setup. Font ids are indices into this array, and only
	 * the first fontsCount entries are configured.
	 */
	SizedFont[] fonts = new SizedFont[0];

	/**
	 * Glyph records keyed by nativeFont.MakeKey(fontId, character); icons are stored under the
	 * same kind of key.
	 */
	c_IntMap3 charData = null;

	c_List11 iconData = null;

	c_SlotManager slots = null;

	c_FontsMetadata fontsMeta = null;

	int fontsCount = 0;
	/**
	 * Grows each time a glyph loses its atlas slot to another one; getCacheToken returns it and
	 * needsToReCache compares against it.
	 */
	int replaceCount = 0;

	/**
	 * Requests gathered during a frame go into glyphQueueIn; swapBuffers moves them to
	 * glyphQueueOut, which updatePendingCharData drains.
	 */
	c_GlyphQueue glyphQueueOut = new c_GlyphQueue().m_GlyphQueue_new(), glyphQueueIn = new c_GlyphQueue().m_GlyphQueue_new();

	int imageWidth = 0, imageHeight = 0;

	/**
	 * Character range exempt from the extra kerning adjustment; -1 on either end turns that
	 * adjustment off completely in getAdjustedKerning.
	 */
	int kerIgnoreRangeStart = -1, kerIgnoreRangeEnd = -1;

	/**
	 * State for the incremental measurement driven by startTextMeasurement and measureOneMoreChar.
	 */
	float countMaxWidth = 0;
	int countIndex = 0;
	int countToChar = 0;
	int countFontId = 0;
	String countText = "";
	/**
	 * Next free positions in verts and cols for cache; startCaching resets them, so successive
	 * cache calls append.
	 */
	int cacheVIndex = 0;
	int cacheCIndex = 0;
	/**
	 * Scratch geometry of 16 floats per quad (x, y, u, v for each of four corners), with room for
	 * 2000 quads; cols has 8000 ints, four per quad when the writeFromCache methods fill it.
	 */
	float[] verts = new float[32000];
	int[] cols = new int[8000];

	public final FontRenderer m_FontRenderer_new()
	{
		// Any token handed out earlier by cache no longer matches once another renderer is
		// constructed.
		validKey++;
		return this;
	}

	/**
	 * Draws every registered icon image into the atlas and records it as a ready glyph, so
	 * getCharData serves it without asking native code. Stops at the first icon that fails to load
	 * or does not fit, and returns 0 in every case.
	 */
	public final int addIconsAsGlyphs()
	{
		if (nativeFont.IsDummy()) { return 0; }

		c_IconData thisIcon;
		c_Enumerator5 it = iconData.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			thisIcon = it.p_NextObject();

			c_Image img = bb_graphics.g_LoadImage(thisIcon.m_imgPath, 1, 8, false);
			if (img == null)
			{
				bb_std_lang.print("ERROR: Could not load [" + thisIcon.m_imgPath + "]");
				return 0;
			}
			int w = img.m_width, h = img.m_height;
			c_SlotInfo slot = slots.p_FindSlot(w, h);
			if (slot.isValid()) 
			{
				// If there are free slots, we can build an icon,
				// so get us a new Character Glyph ID
				int key = nativeFont.MakeKey(thisIcon.m_fontId, thisIcon.m_charCode);

				// The final true goes to the slot manager for icon slots; obtainBitmapSlotIfNeeded
				// passes false for character glyphs.
				slots.p_Reserve(slot.m_index, key, true);

				gxtkSurface temp = img.m_surface;
				// Copies the icon pixels straight into the atlas surface at the reserved slot
				// position.
				nativeFont.DrawBitmapToBitmap(temp, slot.m_u, slot.m_v, w, h, charImage.m_surface);

				CharData charGlyph = new CharData().init();
				charGlyph.u = slot.m_u;
				charGlyph.v = slot.m_v;
				charGlyph.width = w;
				charGlyph.height = h;
				charGlyph.bearingX = thisIcon.m_bearingX;
				charGlyph.bearingY = thisIcon.m_bearingY;
				charGlyph.advance = thisIcon.m_advance;
				charGlyph.flags = thisIcon.m_flags;
				// States of 0 mark metrics and bitmap as final, so no native request is ever
				// queued for this icon.
				charGlyph.metricsState = 0;
				charGlyph.bitmapState = 0;

				charData.p_Set(key, charGlyph);
			}
			else
			{
				bb_std_lang.print("ERROR: Not enough space for icon [" + thisIcon.m_imgPath + "] in Bitmap (" + w + " x " + h + ")");
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Creates a placeholder with both states at 1 (pending) and u/v 65535, meaning no atlas slot;
	 * getCharData fills in the metrics right after.
	 */
	public final void addNewCharacterData(int fontId, int character)
	{
		SizedFont font = fonts[fontId];
		CharData charGlyph = new CharData().init();
		charGlyph.metricsState = 1;
		charGlyph.bitmapState = 1;
		charGlyph.u = 65535;
		charGlyph.v = 65535;
		int key = nativeFont.MakeKey(fontId, character);
		bb_fontrenderer.g_FRPrint("New [" + String.valueOf(character) + "|" + String.valueOf(fontId) + "] key: " + String.valueOf(key));
		charData.p_Set(key, charGlyph);
	}

	/**
	 * Reports whether every character in [fromChar, toChar) that needs a bitmap has final metrics;
	 * toChar -1 means the end of the text. Each lookup goes through getCharData, so missing glyphs
	 * get created and queued as a side effect.
	 */
	public final boolean allHaveMetrics(int cacheToken, int fontId, String text, int fromChar, int toChar)
	{
		// A token from before the latest setup or construction fails straight away.
		if (cacheToken != validKey) { return false; }

		if (toChar == -1) { toChar = text.length(); }
		int ln = text.length();
		boolean ok = true;

		for (int i = fromChar; i < toChar; i += 1)
		{
			char character = text.charAt(i);
			if ((!needsBitmap(character)) || getCharData(fontId, character).metricsState != 1) { continue; }

			ok = false;
		}
		return ok;
	}

	/**
	 * Reports whether every drawn character in the range has an atlas slot. Each glyph that has
	 * one passes its slot index to slots.p_Freshen, and a stale token fails at once.
	 */
	public final boolean allValid(int cacheToken, int fontId, String text, int fromChar, int toChar)
	{
		if (cacheToken != validKey) { return false; }
		if (toChar == -1) { toChar = text.length(); }
		int ln = text.length();
		boolean ok = true;

		for (int i = fromChar; i < toChar; i++)
		{
			char character = text.charAt(i);
			if (!needsBitmap(character)) { continue; }

			CharData charGlyph = getCharData(fontId, character);
			if (charGlyph.u == 65535)
			{
				ok = false;
			}
			else
			{
				slots.p_Freshen(charGlyph.index);
			}
		}
		return ok;
	}

	/**
	 * Appends quads for text[fromChar, toChar) at pen position (dx, dy) to verts, plus one colour
	 * entry per quad to cols. Returns validKey on success and 0 if any glyph's metrics are still
	 * pending. A toChar of 0 or past the text means the end. cacheVIndex and cacheCIndex are only
	 * stored at the end, so an early 0 return leaves them where they were.
	 */
	public final int cache(int fontId, String text, float dx, float dy, int fromChar, int toChar, float italics, int inFlags, int col, float extraKerningX)
	{
		// Early quit if this font renderer doesn't work
		if (nativeFont.IsDummy()) { return validKey; }

		float kerningX, kerningE;
		boolean rightToLeft;
		SizedFont font = fonts[fontId];

		kerningX = font.m_kerningX + extraKerningX;
		kerningE = font.m_kerningAdjustment;
		// Flag 0x10 forces right-to-left and flag 8 forces left-to-right; 8 is tested second, so
		// it wins when both are set.
		if ((inFlags & 0x10) != 0)
		{
			rightToLeft = true;
		}
		else
		{
			rightToLeft = font.m_rightToLeft;
		}

		if ((inFlags & 8) != 0)
		{
			rightToLeft = false;
		}

		if (toChar == 0) { toChar = text.length(); }
		if (toChar > text.length()) { toChar = text.length(); }

		int col2;
		CharData charGlyph;

		float left, top, right, bottom, xoff, yoff, u, v, w, div, h;
		int vi = cacheVIndex;
		int ci = cacheCIndex;
		for (int i = fromChar; i < toChar; i++)
		{
			// Characters pass through g_SafeSpace before lookup, as in p_GetTextWidth.
			int character = bb_fontrenderer.g_SafeSpace(text.charAt(i));
			charGlyph = getCharData(fontId, character);

			int metricsState = charGlyph.metricsState;
			// A single glyph without final metrics aborts the whole call; the caller retries once
			// the queued request has been served.
			if (metricsState != 0) { return 0; }

			// Glyphs without a bitmap slot only advance the pen
			if (charGlyph.u != 65535)
			{
				// The quad and its texture rect grow by one pixel on every side. Example: a 10x12
				// glyph in slot (100, 40) with bearingX 1 and bearingY 9, at pen (50, 200), gives
				// x 50..62, y 190..204, u 99..111, v 39..53.
				w = charGlyph.width + 2;
				h = charGlyph.height + 2;
				if (rightToLeft)
				{
					// Right-to-left places the glyph to the left of the pen, so the advance is
					// taken before positioning.
					dx -= charGlyph.advance;
				}
				xoff = dx + charGlyph.bearingX - 1;

				// When both the glyph and the caller have bit 1, the colour entry is stored
				// negated, and the writeFromCache methods treat a negative entry differently. With
				// bit 4 on both as well, it becomes 0, which indexes cTable[0].
				if ((charGlyph.flags & inFlags & 1) != 0)
				{
					col2 = -col;
					// Pure black text support
					if ((charGlyph.flags & inFlags & 4) != 0)
					{
						col2 = 0;
					}
				}
				else
				{
					col2 = col;
				}

				// Warn when the vertex cache is full
				if (vi >= bb_std_lang.length(verts))
				{
					// Stops adding quads but still stores the indices and returns validKey, so the
					// text comes out truncated.
					bb_std_lang.print("ERROR: TEXT TOO LONG! " + text);
					break;
				}

				yoff = dy - charGlyph.bearingY - 1;

				// Main rect
				left = xoff;
				right = left + w;
				top = yoff;
				bottom = top + h;
				u = charGlyph.u - 1;
				v = charGlyph.v - 1;
				verts[vi] = left;    // x1
				verts[vi + 1] = top;    // y1
				verts[vi + 2] = u;       // u1
				verts[vi + 3] = v;       // v1
				verts[vi + 4] = right;    // x2
				verts[vi + 5] = top;    // y2
				verts[vi + 6] = u + w;    // u2
				verts[vi + 7] = v;        // v2
				verts[vi + 8] = right;    // x3
				verts[vi + 9] = bottom;  // y3
				verts[vi + 10] = u + w;   // u3
				verts[vi + 11] = v + h;   // v3
				verts[vi + 12] = left;    // x4
				verts[vi + 13] = bottom;  // y4
				verts[vi + 14] = u;       // u4
				verts[vi + 15] = v + h;   // v4

				// Italics offset
				if ((charGlyph.flags & inFlags & 2) != 0)
				{
					// texture scaling technique 
					div = (yoff - dy) * italics * 0.5f;
					// Every corner moves by half the top offset. Example: with italics 0.2 and
					// yoff 10 above dy, all four x values move by -1.
					verts[vi] += div;
					verts[vi + 4] += div;
					verts[vi + 8] += div;
					verts[vi + 12] += div;
				}
				else
				{
					// traditional
					div = (yoff - dy) * italics;
					// Top corners shift by (yoff - dy) * italics and bottom corners by (bottom -
					// dy) * italics, which shears the quad. With yoff 10 above dy, bottom 4 below
					// it and italics 0.2, the top moves by -2 and the bottom by +0.8.
					verts[vi] += div;
					verts[vi + 4] += div;
					div = (bottom - dy) * italics;
					verts[vi + 8] += div;
					verts[vi + 12] += div;
				}
				// One colour entry per quad, in the same order as the quads in verts.
				cols[ci] = col2;

				vi += 16;
				ci += 1;
			}
			// The pen advances for every character, including spaces and glyphs without a slot.
			float kerning = 0;
			if (rightToLeft)
			{
				if (i + 1 < text.length())
				{
					// Right-to-left asks for kerning of the pair (next, current). The pair may
					// reach past toChar as long as it stays inside the text.
					kerning = getAdjustedKerning(font.m_faceId, font.m_sizeId, text.charAt(i + 1), text.charAt(i), (int)kerningX, (int)kerningE);
				}
				// Slotless glyphs did not take their advance above, so it is taken here.
				if (charGlyph.u == 65535) { dx -= charGlyph.advance; }
				dx -= kerning;
			}
			else
			{
				if (i + 1 < text.length())
				{
					// kerningX and kerningE are truncated to int for the call, so an extraKerningX
					// of 1.7 on a base of 0 adds 1.
					kerning = getAdjustedKerning(font.m_faceId, font.m_sizeId, text.charAt(i), text.charAt(i + 1), (int)kerningX, (int)kerningE);
				}
				dx += charGlyph.advance + kerning;
			}
		}
		cacheVIndex = vi;
		cacheCIndex = ci;
		return validKey;
	}

	/**
	 * Fills a rectangle of the atlas with one colour through the renderer's pixel write.
	 */
	public final void clearBitmapRegionToColor(c_Image bmp, int atX, int atY, int regionWidth, int regionHeight, int color, int indexDebug)
	{
		if (bmp == null) { return; }
		bb_ogles2rend.g_Rend_WritePixel(bmp.p_GetSurface().APIHandle(), color, atX, atY, regionWidth, regionHeight);
	}

	public final void clearBitmapToColor(c_Image bmp, c_GColour clearColor)
	{
		if (bmp == null) { return; }
	
		bb_ogles2rend.g_Rend_ClsText(bmp, clearColor);
	}

	public final void configureFallbackFonts()
	{
		nativeFont.ConfigureFallbackFonts();
	}

	/**
	 * Prints every slot's key and every glyph record; obtainBitmapSlotIfNeeded calls it when a
	 * slot's previous key has no glyph record.
	 */
	public final int debugPrintSlotsAndCharData()
	{
		bb_std_lang.print("FR: Slots ============");
		for (int i = 0; i < slots.m_totalSlotCount; i++)
		{
			bb_std_lang.print("FR: Slot:" + String.valueOf(i) + " key:" + String.valueOf(slots.m_keys[i]));
		}
		
		bb_std_lang.print("FR: CharData ============");
		c_Node22 it = charData.p_FirstNode();
		CharData next;
		while (it != null)
		{
			next = it.p_Value();
			bb_std_lang.print("FR: Key[" + String.valueOf(it.p_Key()) + "] Data: " + next.toString2());
			it = it.p_NextNode();
		}
		return 0;
	}

	public final void exposeTextureToAtlas()
	{
		// Registers the atlas image in AtlasManager.database under $FONT_RAW_BITMAP, with texture
		// coordinates covering 0..1.
		AtlasManager.database.p_Set5("$FONT_RAW_BITMAP",
			c_GImage.m_Create(charImage, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, "$FONT_RAW_BITMAP", false, false));
	}

	/**
	 * Passes the registered fonts, atlas size, metadata and save path to the slot manager's
	 * p_Prepare2.
	 */
	public final void generateSlots(String fontsSlotsSavePath, int dummyFontW, int dummyFontH)
	{
		slots.p_Prepare2(
			fonts,
			fontsCount,
			nativeFont,
			imageWidth,
			imageHeight,
			fontsMeta,
			fontsSlotsSavePath,
			dummyFontW,
			dummyFontH
		);
	}

	/**
	 * Returns native kerning plus kerningX. kerningE is added only when an ignore range is set and
	 * neither character falls inside it. Example: with range 100..200, kerningE 2, native kerning
	 * 1 and kerningX 0, the pair (65, 66) gives 3 while (65, 150) gives 1.
	 */
	public final int getAdjustedKerning(int faceId, int sizeId, int char0, int char1, int kerningX, int kerningE)
	{
		int k = nativeFont.GetKerning(faceId, sizeId, char0, char1);
		int retVal = k + kerningX;

		// If no ajustment, quicker to avoid the rest of the logic
		if (kerningE == 0) { return retVal; }

		if (kerIgnoreRangeStart != -1 && kerIgnoreRangeEnd != -1)
		{
			if (kerIgnoreRangeStart <= char0 && char0 <= kerIgnoreRangeEnd) { return retVal; }
			if (kerIgnoreRangeStart <= char1 && char1 <= kerIgnoreRangeEnd) { return retVal; }
			retVal = retVal + kerningE;
		}
		return retVal;
	}

	/**
	 * Token for needsToReCache. Unlike the value cache returns, it tracks slot replacements, not
	 * setups.
	 */
	public final int getCacheToken()
	{
		return replaceCount;
	}

	/**
	 * Central lookup. On first sight of a key it creates the record and fetches metrics without
	 * rendering, then queues any metrics or bitmap work that cannot be done now. If the first
	 * metrics call already gives final metrics, a slot is claimed in the same call.
	 */
	public final CharData getCharData(int fontId, int character)
	{
		int key = nativeFont.MakeKey(fontId, character);

		// Get the glyph or create a new blank one
		CharData charGlyph;
		if (!charData.p_Contains2(key))
		{
			addNewCharacterData(fontId, character);
			setCharacterMetricsFromNative(fontId, character, false);
		}

		charGlyph = charData.p_Get6(key);

		// The bitmap request is queued whenever metrics are final and bitmapState is still 1, even
		// if no slot was free; the queued pass tries for a slot again.
		queueCharacterMetricsRequestIfNeeded(fontId, character, charGlyph);
		setCharacterBitmapFromNative(fontId, character, charGlyph, false);
		// Any glyph not yet rendered clears the static flag until the next startCaching.
		glyphBitmapsReady &= queueCharacterBitmapRequestIfNeeded(fontId, character, charGlyph);
		return charGlyph;
	}

	public final int getFontHeight(int fontId)
	{
		if (nativeFont.IsDummy()) { return 0; }

		return fonts[fontId].m_fontMaxHeight;
	}

	/**
	 * Registers a face at a point size with native code and configures the next free SizedFont.
	 * Returns its font id, 16 when all 16 entries are in use, or 0 for a dummy native. The native
	 * size is still added when the table is full.
	 */
	public final int getSizedFont(int faceId, float inSizePoints, float kerningX, float kerningY, float fallbackFontScale, float fallbackFontOffset, c_Image gradient, int gradientOffY, boolean rightToLeft, int softFallbackIndex)
	{
		if (nativeFont.IsDummy()) { return 0; }

		// Pass the gradient's surface to native
		gxtkSurface gradientSurface;
		if (gradient != null)
		{
			gradientSurface = gradient.m_surface;
		}
		else
		{
			gradientSurface = null;
		}

		int sizeId = nativeFont.AddSizeToFace(
			faceId,
			inSizePoints,
			fallbackFontScale,
			fallbackFontOffset,
			gradientSurface,
			gradientOffY,
			softFallbackIndex
		);

		int result;
		if (fontsCount < 16)
		{
			result = fontsCount;
			// Create an entry for fonts and grab a reference
			SizedFont font = fonts[result];
			font.p_Setup2(faceId, sizeId);
			font.m_kerningX = kerningX;
			font.m_kerningY = kerningY;

			// Ask native for loads of font metrics stuff..
			nativeFont.CalculateFontMaxSize(faceId, sizeId);
			font.m_fontMaxWidth = nativeFont.GetFontMaxW();
			font.m_fontMaxHeight = nativeFont.GetFontMaxH();
			font.m_fontMinWidth = nativeFont.GetFontMinW();
			font.m_fontMinHeight = nativeFont.GetFontMinH();
			font.m_fontTotalChar = nativeFont.GetFontCharCount();

			font.m_rightToLeft = rightToLeft;
			font.m_softFallbackIndex = softFallbackIndex;

			bb_fontrenderer.g_FRPrint("Generated font: " + String.valueOf(result) + " - Face " + String.valueOf(faceId) + " Size " + String.valueOf(inSizePoints) + " SoftFallbackIndex " + String.valueOf(softFallbackIndex));

			fontsMeta.p_AddSize(faceId, inSizePoints);
			fontsCount += 1;
		}
		else { result = 16; }

		return result;
	}

	/**
	 * Returns the tallest glyph height in the range; a toChar below 0 means the end of the text,
	 * and spaces count too.
	 */
	public final int getTextHeight(int fontId, String text, int fromChar, int toChar)
	{
		if (nativeFont.IsDummy()) { return 0; }
		if (toChar < 0) { toChar = text.length(); }
		int result = 0;

		for (int i = fromChar; i < toChar; i++)
		{
			result = bb_math2.g_Max(getCharData(fontId, text.charAt(i)).height, result);
		}
		return result;
	}

	/**
	 * Sums advance plus kerning over [fromChar, toChar), where toChar -1 means the end of the
	 * text; right-to-left only changes the order of the kerning pair. Example: advances 8 and 7
	 * with kerning -1 between them give 8 - 1 + 7 = 14.
	 */
	public final float p_GetTextWidth(int fontId, String text, int fromChar, int toChar, float extraKerningX)
	{
		// Early quit if this font renderer doesn't work
		if (nativeFont.IsDummy()) { return 0; }

		SizedFont font = fonts[fontId];
		boolean rightToLeft = font.m_rightToLeft;

		if (toChar == -1) { toChar = text.length(); }
		// Optimisation to avoid recomputing a lot of stuff per iteration
		float kerningX = font.m_kerningX + extraKerningX;
		float kerningE = font.m_kerningAdjustment;
		int textLength = text.length();
		float result = 0;

		int advance, character, nextCharacter;
		CharData charGlyph;

		if (rightToLeft)
		{
			for (int i = fromChar; i < toChar; i++)
			{
				character = bb_fontrenderer.g_SafeSpace(text.charAt(i));
				charGlyph = getCharData(fontId, character);
				advance = charGlyph.advance;
				float kerning = 0;

				nextCharacter = i + 1;
				if (nextCharacter < textLength)
				{
					kerning = getAdjustedKerning(font.m_faceId, font.m_sizeId, text.charAt(nextCharacter), text.charAt(i), (int)kerningX, (int)kerningE);
				}

				result += advance + kerning;
			}
		}
		else
		{
			for (int i = fromChar; i < toChar; i++)
			{
				character = bb_fontrenderer.g_SafeSpace(text.charAt(i));
				charGlyph = getCharData(fontId, character);
				advance = charGlyph.advance;
				float kerning = 0;

				// Kerning with the character just after toChar still counts when that character
				// exists.
				nextCharacter = i + 1;
				if (nextCharacter < textLength)
				{
					kerning = getAdjustedKerning(font.m_faceId, font.m_sizeId, text.charAt(i), text.charAt(nextCharacter), (int)kerningX, (int)kerningE);
				}

				result += advance + kerning;
			}
		}
		return result;
	}

	/**
	 * Tags the icon with its font and character and keeps it for addIconsAsGlyphs; nothing is
	 * drawn here.
	 */
	public final int insertIconData(int fontId, int character, c_IconData input)
	{
		input.m_fontId = fontId;
		input.m_charCode = character;
		bb_fontrenderer.g_FRPrint("Injected icon: " + String.valueOf(character) + " - " + input.m_imgPath);
		iconData.p_AddLast(input);
		return 0;
	}

	public final boolean isFontRightToLeft(int fontId)
	{
		if (nativeFont.IsDummy()) { return false; }

		SizedFont font = fonts[fontId];
		return font.m_rightToLeft;
	}

	public final int loadFace(String faceName)
	{
		bb_std_lang.print("LoadFace fontName: [" + faceName + "]");
		bb_std_lang.print("LoadFace fontName2: [" + faceName + "]");
		int faceId = nativeFont.LoadFace(faceName);
		// A result of 256 from native code marks a failed load and is returned without recording
		// the name.
		if (faceId == 256) { return 256; }
		fontsMeta.p_AddName(faceId, faceName);

		bb_fontrenderer.g_FRPrint("Loaded face: " + faceName + " at Id :" + String.valueOf(faceId));
		return faceId;
	}

	/**
	 * Measures the next character of the text set by startTextMeasurement and returns the running
	 * width truncated to int. Returns -1 past countToChar, which counts as inclusive, or past the
	 * end of the text. Example: advances 8 and 7 with no kerning return 8, then 15.
	 */
	public final int measureOneMoreChar(float extraKerningX)
	{
		if (nativeFont.IsDummy()) { return 0; }

		countIndex = countIndex + 1;
		if (countIndex > countToChar) { return -1; }
		if (countIndex >= countText.length()) { return -1; }

		SizedFont font = fonts[countFontId];
		float kerningX, kerningE, result;

		kerningX = font.m_kerningX + extraKerningX;
		kerningE = font.m_kerningAdjustment;
		CharData charGlyph = getCharData(countFontId, countText.charAt(countIndex));

		float kerning = 0;

		if (countIndex + 1 < countText.length())
		{
			kerning = getAdjustedKerning(font.m_faceId, font.m_sizeId, countText.charAt(countIndex), countText.charAt(countIndex + 1), (int)kerningX, (int)kerningE);
		}

		int width = charGlyph.width;
		int bearingX = charGlyph.bearingX;
		result = countMaxWidth + (charGlyph.advance + kerning);
		countMaxWidth = result;

		return (int)result;
	}

	/**
	 * Scales each byte of col by alpha, handling two bytes per multiply through the 0xff00ff
	 * masks. Example: col 0xFF204060 with alpha 0.5 (ialpha 128) gives 0x7F102030.
	 */
	public final int modAlpha(int col, float alpha)
	{
		int ialpha = (int)(alpha * 256);
		int rb = ((ialpha * (col & 0xff00ff)) >> 8) & 0xff00ff;
		// col >> 8 sign-extends, but the mask drops the extra bits before the multiply.
		int ga = ialpha * ((col >> 8) & 0xff00ff) & 0xff00ff00;
		return rb | ga;
	}

	/**
	 * Space (32) and no-break space (160) are the only characters drawn without a bitmap.
	 */
	public final boolean needsBitmap(int character)
	{
		if (character == 32) { return false; }
		if (character == 160) { return false; }
		return true;
	}

	/**
	 * True when at least one slot replacement happened after the token was taken from
	 * getCacheToken.
	 */
	public final boolean needsToReCache(int cacheToken)
	{
		return (cacheToken < replaceCount);
	}

	/**
	 * Claims an atlas slot for a glyph without one. If the slot held another glyph, that glyph
	 * goes back to the no-slot state so it will be requested again, and replaceCount grows. The
	 * new glyph gets bitmapState 1, so the queue pass renders into the slot.
	 */
	public final void obtainBitmapSlotIfNeeded(int fontId, int character, CharData charGlyph)
	{
		if (charGlyph.u == 65535)
		{
			// Find a free bitmap slot
			c_SlotInfo slot = slots.p_FindSlot(charGlyph.width, charGlyph.height);
			if (!slot.isValid())
			{	// Leave all as is and stop rendering new characters
				charGlyph.u = 65535;
				charGlyph.v = 65535;
				bb_std_lang.print("ERROR: Not enough space for character[" + String.valueOf(character) + "] in Bitmap. All character slots used this update.");
				return;
			}

			int oldKey = slots.m_keys[slot.m_index];
			if (oldKey != -1)
			{
				CharData charGlyphOld = charData.p_Get6(oldKey);
				if (charGlyphOld == null)
				{
					bb_std_lang.print("ObtainBitmapSlotIfNeeded [" + String.valueOf(character) + "|" + String.valueOf(fontId) + "] : Replace slot[" + String.valueOf(slot.m_index) + "] oldKey[" + String.valueOf(oldKey) + "] with newKey[" + String.valueOf(nativeFont.MakeKey(fontId, character)) + "]");
					debugPrintSlotsAndCharData();
				}
				if (charGlyphOld != null)
				{
					charGlyphOld.u = 65535;
					charGlyphOld.v = 65535;
				}
				replaceCount += 1;
			}

			int key = nativeFont.MakeKey(fontId, character);
			slots.p_Reserve(slot.m_index, key, false);

			charGlyph.u = slot.m_u;
			charGlyph.v = slot.m_v;
			charGlyph.bitmapState = 1;
			charGlyph.index = slot.m_index;
		}
	}

	/**
	 * Queues a bitmap request when metrics are final and the bitmap is pending. Returns true only
	 * when the bitmap is already done, which getCharData folds into glyphBitmapsReady.
	 */
	public final boolean queueCharacterBitmapRequestIfNeeded(int fontId, int character, CharData charGlyph)
	{
		if (charGlyph.metricsState != 0) { return false; } // invalid or caching currently

		if (charGlyph.bitmapState == 1)
		{
			// Queue the glyph up for proper insertion
			SizedFont thisFont = fonts[fontId];
			PendingCharData unpack = new PendingCharData().init();
			unpack.key = nativeFont.MakeKey(fontId, character);
			unpack.faceId = thisFont.m_faceId;
			unpack.sizeId = thisFont.m_sizeId;
			unpack.fontId = fontId;
			unpack.character = character;
			unpack.isMetrics = false;

			glyphQueueIn.p_Add17(unpack);
			return false;
		}
		else { return true; } // bitmap already known
	}

	/**
	 * Queues a metrics request while metricsState is 1; the print runs only when p_Add17 returns
	 * true.
	 */
	public final void queueCharacterMetricsRequestIfNeeded(int fontId, int character, CharData charGlyph)
	{
		if (charGlyph.metricsState == 1)
		{
			// Queue the glyph up for proper insertion
			SizedFont thisFont2 = fonts[fontId];
			PendingCharData unpack = new PendingCharData().init();
			unpack.key = nativeFont.MakeKey(fontId, character);
			unpack.faceId = thisFont2.m_faceId;
			unpack.sizeId = thisFont2.m_sizeId;
			unpack.fontId = fontId;
			unpack.character = character;
			unpack.isMetrics = true;
			if (glyphQueueIn.p_Add17(unpack)) { bb_fontrenderer.g_FRPrint("QueueMetr [" + String.valueOf(character) + "|" + String.valueOf(fontId) + "]"); }
		}
	}

	public final int readGlyphsDataFromFile(String inFileName)
	{
		nativeFont.ReadGlyphsDataFromFile(inFileName);
		return 0;
	}

	public final void render()
	{
		updatePendingCharData();
	}

	/**
	 * Only right-to-left fonts pass through native ligature resolution; other text comes back
	 * unchanged.
	 */
	public final String resolveLigatures(int fontId, String text)
	{
		if (fonts[fontId].m_rightToLeft) return nativeFont.ResolveLigatures(text);
		else return text;
	}

	/**
	 * With renderNow false, only a slot is claimed; with true, a glyph that has a slot and a
	 * pending bitmap is drawn into it. Nothing happens until the metrics are final, since the slot
	 * size comes from them.
	 */
	public final void setCharacterBitmapFromNative(int fontId, int character, CharData charGlyph, boolean renderNow)
	{
		if (nativeFont.IsDummy()) { charGlyph.u = 65535; charGlyph.v = 65535; return; } // Early quit if this font renderer doesn't work

		// Metrics are *required* and I can't allocate a slot
		if (charGlyph.metricsState != 0) { return; }

		// If we need to alloate a slot for the bitmap we should do so here
		obtainBitmapSlotIfNeeded(fontId, character, charGlyph);
		if (!renderNow) { return; }

		// Slot Exist, bitmap needs render
		if (charGlyph.bitmapState == 1 && charGlyph.u != 65535)
		{
			SizedFont font = fonts[fontId];

			c_SlotDimensions dim = slots.p_GetSlotDimensions(charGlyph.index);
			// The slot is cleared to 0 first, so pixels of the glyph that owned it before do not
			// remain; the native draw's return value becomes the new bitmapState.
			clearBitmapRegionToColor(charImage, charGlyph.u, charGlyph.v, dim.m_width, dim.m_height, 0, charGlyph.index);

			charGlyph.bitmapState = nativeFont.DrawCharToBitmap(font.m_faceId, font.m_sizeId, character, charImage.m_surface, charGlyph.u, charGlyph.v, charGlyph.bearingX, charGlyph.bearingY);
			bb_fontrenderer.g_FRPrint("SetBitmap [" + String.valueOf(character) + "|" + String.valueOf(fontId) + "] slot[" + String.valueOf(charGlyph.index) + "/" + String.valueOf(slots.m_tickBase) + "] state[" + String.valueOf(charGlyph.bitmapState) + "]");
		}
	}

	/**
	 * Asks native code for the glyph's metrics and stores the returned state; the record must
	 * already be in charData. When the font names a soft fallback font, that font's face and size
	 * ids go along; otherwise both are -1.
	 */
	public final void setCharacterMetricsFromNative(int fontId, int character, boolean renderNow)
	{
		SizedFont font = fonts[fontId];

		CharData charGlyph;
		int key = nativeFont.MakeKey(fontId, character);
		charGlyph = charData.p_Get6(key);
		int realSoftFallbackFaceId = -1;
		int realSoftFallbackSizeId = -1;

		if (font.m_softFallbackIndex != -1)
		{
			SizedFont softFallbackFont = fonts[font.m_softFallbackIndex];
			realSoftFallbackFaceId = softFallbackFont.m_faceId;
			realSoftFallbackSizeId = softFallbackFont.m_sizeId;
		}

		int state = nativeFont.CalculateGlyphMetrics(
			font.m_faceId,
			font.m_sizeId,
			character,
			renderNow,
			realSoftFallbackFaceId,
			realSoftFallbackSizeId
		);
		charGlyph.metricsState = state;
		// States other than 0 and 1 keep the previous metric values. State 1 keeps the record
		// pending, so later lookups queue it again.
		if (state == 0 || state == 1)
		{
			charGlyph.bearingX = nativeFont.GetGlyphBearingX();
			charGlyph.bearingY = nativeFont.GetGlyphBearingY();
			charGlyph.width = nativeFont.GetGlyphW();
			charGlyph.height = nativeFont.GetGlyphH();
			charGlyph.advance = nativeFont.GetGlyphAdvance();
		}
	}

	/**
	 * Must run before any other method, since the native font, atlas image, font table, glyph map
	 * and slot manager are all created here. The atlas is bound and cleared to g_CLEAR_COLOR, and
	 * validKey is bumped so earlier tokens fail.
	 */
	public final void setup(int bitmapWidth, int bitmapHeight)
	{
		validKey++;
		nativeFont = new FontNative();
		nativeFont.Setup();

		// Check if the Plat is supported for this FontRenderer
		if (nativeFont.IsDummy())
		{
			bb_fontrenderer.g_FRPrint("Warning: FontRenderer not suported in this platform. Using dummy behaviour");
		}
		else
		{
			bb_fontrenderer.g_FRPrint("FontRender setup started");
		}

		imageWidth = bitmapWidth;
		imageHeight = bitmapHeight;

		charImage = bb_graphics.g_CreateImage(bitmapWidth, bitmapHeight, 1, c_Image.m_DefaultFlags);
		gxtkSurface temp = charImage.p_GetSurface();
		temp.BindDirect(0);
		if (!charImage.p_GetSurface().HasValidAPIHandle())
		{
			bb_fontrenderer.g_FRPrint("ERROR: charImage not ready!");
		}
		clearBitmapToColor(charImage, bb_fontrenderer.g_CLEAR_COLOR);

		fonts = new SizedFont[16];
		for (int i = 0; i < 16; ++i)
		{
			fonts[i] = new SizedFont().init();
		}
		charData = new c_IntMap3().m_IntMap_new();
		iconData = new c_List11().m_List_new();
		slots = new c_SlotManager().m_SlotManager_new();
		slots.p_Setup();
		fontsMeta = new c_FontsMetadata().m_FontsMetadata_new();
		fontsMeta.p_Setup();
		fontsMeta.p_SetVersion(2);
		fontsMeta.p_SetTextureSize(bitmapWidth, bitmapHeight);
		exposeTextureToAtlas();
	}

	public final void shutdown()
	{
		if (nativeFont != null) nativeFont.Shutdown();
	}

	/**
	 * Starts a caching pass: later cache calls write from the start of verts and cols, and
	 * glyphBitmapsReady then tells whether every glyph looked up since had its bitmap.
	 */
	public final int startCaching()
	{
		cacheVIndex = 0;
		cacheCIndex = 0;
		glyphBitmapsReady = true;
		return 0;
	}

	public final int startTextMeasurement(int fontId, String text, int fromChar, int toChar)
	{
		countMaxWidth = 0;
		// Starts at fromChar - 1 so the first measureOneMoreChar call lands on fromChar.
		countIndex = (fromChar - 1);
		countToChar = toChar;
		countFontId = fontId;
		countText = text;
		return 0;
	}

	public final int startTextMeasurement2(int fontId, String text)
	{
		startTextMeasurement(fontId, text, 0, text.length());
		return 0;
	}

	/**
	 * Requests queued so far become the work for the next render. The new input queue is emptied,
	 * which drops whatever was left in the old output queue.
	 */
	public final void swapBuffers()
	{
		c_GlyphQueue temp = glyphQueueIn;
		glyphQueueIn = glyphQueueOut;
		glyphQueueOut = temp;

		glyphQueueIn.p_Clear();
	}

	public final void update2()
	{
		if (slots != null) { slots.p_Update2(); }
	}

	/**
	 * Serves each request in glyphQueueOut. Pending metrics are computed with rendering allowed
	 * and then fall through to the bitmap step, while entries whose bitmap is not pending are
	 * skipped. Only the record's states decide the path, not the request's isMetrics flag.
	 */
	public final void updatePendingCharData()
	{
		// Pop new pending queue
		int len = glyphQueueOut.m_pendingCharData.p_Count();

		CharData charGlyph;

		int key = 0;

		c_Node25 next;
		next = glyphQueueOut.m_pendingCharData.p_FirstNode();
		while (next != null)
		{
			PendingCharData packed = next.p_Value();
			key = packed.key;
			charGlyph = charData.p_Get6(key);

			if (charGlyph.metricsState == 1)
			{
				setCharacterMetricsFromNative(packed.fontId, packed.character, true);
			}
			else if (charGlyph.bitmapState != 1)
			{
				next = next.p_NextNode();
				continue;
			}
			setCharacterBitmapFromNative(packed.fontId, packed.character, charGlyph, true);
			next = next.p_NextNode();
		}
	}

	/**
	 * Draws cached quads in batches of 500, shifted by (offX, offY). Quads wholly left of clipX
	 * are skipped, and edges crossing a clip line are cut and faded. Uses this renderer's verts
	 * and cols as the batch buffer, so anything cache wrote there is overwritten. Returns the last
	 * draw call's result, or GetROPCount when nothing is drawn.
	 */
	public final int writeFromCache(float[] cacheV, int[] cacheC, int[] cTable, int offX, int offY, float clipX, float clipX2)
	{
		int glyphCount = bb_std_lang.length(cacheC);
		int frame = bb_graphics.g_device.GetROPCount();
		int vIndex = 0;
		int cIndex = 0;
		int cIndex2;

		float left, right, clipL, clipR;
		int fade;

		while (glyphCount > 0)
		{
			// Write a batch
			int glyphsInThisBatch = bb_math2.g_Min(glyphCount, 500);
			glyphCount -= glyphsInThisBatch;
			cIndex2 = 0;
			int vIndex2 = 0;

			for (int i = 0; i < glyphsInThisBatch; i++)
			{
				// Clip
				if (cacheV[vIndex + 4] < clipX)
				{
					cIndex += 1;
					vIndex += 16;
					continue;
				}
				// Quads run left to right, so the first one starting beyond clipX2 ends the batch.
				if (cacheV[vIndex] > clipX2) { break; }

				// Copy the quad
				left = cacheV[vIndex] + offX;
				verts[vIndex2] = left;    // x1
				verts[vIndex2 + 1] = cacheV[vIndex + 1] + offY;    // y1
				verts[vIndex2 + 2] = cacheV[vIndex + 2];     // u1
				verts[vIndex2 + 3] = cacheV[vIndex + 3];     // v1

				right = cacheV[vIndex + 4] + offX;
				verts[vIndex2 + 4] = right;  // x2
				verts[vIndex2 + 5] = cacheV[vIndex + 5] + offY;    // y2
				verts[vIndex2 + 6] = cacheV[vIndex + 6];     // u2
				verts[vIndex2 + 7] = cacheV[vIndex + 7];   // v2

				verts[vIndex2 + 8] = cacheV[vIndex + 8] + offX;    // x3
				verts[vIndex2 + 9] = cacheV[vIndex + 9] + offY;    // y3
				verts[vIndex2 + 10] = cacheV[vIndex + 10];    // u3
				verts[vIndex2 + 11] = cacheV[vIndex + 11];   // v3

				verts[vIndex2 + 12] = cacheV[vIndex + 12] + offX;   // x4
				verts[vIndex2 + 13] = cacheV[vIndex + 13] + offY;   // y4
				verts[vIndex2 + 14] = cacheV[vIndex + 14];    // u4
				verts[vIndex2 + 15] = cacheV[vIndex + 15];        // v4

				// Set Colour
				fade = cacheC[cIndex];
				if (fade < 0)
				{
					fade = cTable[0 - fade];
					// Negative indices take only the alpha of the table colour, spread across the channels
					fade = fade & ~0xffffff;
					fade = fade + (fade >> 8);
					fade = fade + (fade >> 16);
				}
				else
				{
					fade = cTable[fade];
				}

				// Check for crossing edge of screen
				if (left < clipX)
				{
					cols[cIndex2 + 1] = fade;
					cols[cIndex2 + 2] = fade;

					// The left edge and its u move by the same amount, because a quad spans as
					// many texels as pixels. The cut side then fades: a 12-pixel quad with 3
					// pixels cut has its alpha scaled by 1 - 2*3/12 = 0.5, and a cut of 6 or more
					// pixels gives 0.
					clipL = clipX - left;
					verts[vIndex2] += clipL;
					verts[vIndex2 + 12] += clipL;
					verts[vIndex2 + 2] += clipL;
					verts[vIndex2 + 14] += clipL;

					// Colour fades
					fade = modAlpha(fade, bb_math2.g_Max2(0, 1 - 2 * clipL / (right - left)));
					cols[cIndex2] = fade;
					cols[cIndex2 + 3] = fade;
				}// Check for crossing edge of screen
				else if (right > clipX2)
				{
					cols[cIndex2] = fade;
					cols[cIndex2 + 3] = fade;

					clipR = right - clipX2;
					verts[vIndex2 + 4] -= clipR;
					verts[vIndex2 + 8] -= clipR;
					verts[vIndex2 + 6] -= clipR;
					verts[vIndex2 + 10] -= clipR;

					// Colour fades
					fade = modAlpha(fade, bb_math2.g_Max2(0, 1 - 2 * clipR / (right - left)));
					cols[cIndex2 + 1] = fade;
					cols[cIndex2 + 2] = fade;
				}
				else
				{
					cols[cIndex2] = fade;
					cols[cIndex2 + 1] = fade;
					cols[cIndex2 + 2] = fade;
					cols[cIndex2 + 3] = fade;
				}
				cIndex += 1;
				vIndex += 16;
				cIndex2 += 4;
				vIndex2 += 16;
			}
			// Blit
			frame = bb_fontrenderer.g_DrawSurfaceQuadsTransformed(charImage, verts, cols, cIndex2);
		}
		return frame;
	}

	public final int writeFromCache2(float[] cacheV, c_GColour inColor, int offX, int offY, float clipX, float clipX2)
	{
		// Each quad is 16 floats, so the glyph count is the array length divided by 16; every quad
		// gets the single colour from g_Rend_SetColour2.
		int glyphCount = bb_std_lang.length(cacheV) >> 4;

		int colorInt = bb_ogles2rend.g_Rend_SetColour2(inColor);

		int frame = bb_graphics.g_device.GetROPCount();
		int vIndex = 0;

		float left, right, clipL, clipR;

		while (glyphCount > 0)
		{
			// Write a batch
			int glyphsInThisBatch = bb_math2.g_Min(glyphCount, 500);
			glyphCount -= glyphsInThisBatch;

			int vIndex2 = 0;
			int cIndex2 = 0;

			for (int i = 0; i < glyphsInThisBatch; i++)
			{
				// Clip
				if (cacheV[vIndex + 4] < clipX)
				{
					vIndex += 16;
					continue;
				}

				if (cacheV[vIndex] > clipX2) { break; }

				// Copy the quad
				left = cacheV[vIndex] + offX;
				verts[vIndex2] = left;    // x1
				verts[vIndex2 + 1] = cacheV[vIndex + 1] + offY;    // y1
				verts[vIndex2 + 2] = cacheV[vIndex + 2];     // u1
				verts[vIndex2 + 3] = cacheV[vIndex + 3];     // v1

				right = cacheV[vIndex + 4] + offX;
				verts[vIndex2 + 4] = right;  // x2
				verts[vIndex2 + 5] = cacheV[vIndex + 5] + offY;    // y2
				verts[vIndex2 + 6] = cacheV[vIndex + 6];     // u2
				verts[vIndex2 + 7] = cacheV[vIndex + 7];   // v2

				verts[vIndex2 + 8] = cacheV[vIndex + 8] + offX;    // x3
				verts[vIndex2 + 9] = cacheV[vIndex + 9] + offY;    // y3
				verts[vIndex2 + 10] = cacheV[vIndex + 10];    // u3
				verts[vIndex2 + 11] = cacheV[vIndex + 11];   // v3

				verts[vIndex2 + 12] = cacheV[vIndex + 12] + offX;   // x4
				verts[vIndex2 + 13] = cacheV[vIndex + 13] + offY;   // y4
				verts[vIndex2 + 14] = cacheV[vIndex + 14];    // u4
				verts[vIndex2 + 15] = cacheV[vIndex + 15];        // v4

				// Check for crossing edge of screen
				if (left < clipX)
				{
					cols[cIndex2 + 1] = colorInt;
					cols[cIndex2 + 2] = colorInt;

					clipL = clipX - left;
					verts[vIndex2] += clipL;
					verts[vIndex2 + 12] += clipL;
					verts[vIndex2 + 2] += clipL;
					verts[vIndex2 + 14] += clipL;

					// Colour fades
					cols[cIndex2] = modAlpha(colorInt, bb_math2.g_Max2(0, 1 - 2 * clipL / (right - left)));
					cols[cIndex2 + 3] = cols[cIndex2];
				}// Check for crossing edge of screen
				else if (right > clipX2)
				{
					cols[cIndex2] = colorInt;
					cols[cIndex2 + 3] = colorInt;

					clipR = right - clipX2;
					verts[vIndex2 + 4] -= clipR;
					verts[vIndex2 + 8] -= clipR;
					verts[vIndex2 + 6] -= clipR;
					verts[vIndex2 + 10] -= clipR;

					// Colour fades
					cols[cIndex2 + 1] = modAlpha(colorInt, bb_math2.g_Max2(0, 1 - 2 * clipR / (right - left)));
					cols[cIndex2 + 2] = cols[cIndex2 + 1];
				}
				else
				{
					cols[cIndex2] = colorInt;
					cols[cIndex2 + 1] = colorInt;
					cols[cIndex2 + 2] = colorInt;
					cols[cIndex2 + 3] = colorInt;
				}
				vIndex += 16;
				vIndex2 += 16;
				cIndex2 += 4;
			}
			// Blit
			frame = bb_fontrenderer.g_DrawSurfaceQuadsTransformed(charImage, verts, cols, cIndex2);
		}
		return frame;
	}

	/**
	 * Works like writeFromCache, except each colour entry selects a chain of StyleElementAtt
	 * linked through m_nxt. One quad is emitted per element, at that element's offset and in its
	 * colour. A negative entry forces the low 24 bits of the colour to 0xffffff and keeps the
	 * element's top byte.
	 */
	public final int writeFromCache3(float[] cacheV, int[] cacheC, StyleElementAtt[] cTable2, float clipX, float clipX2)
	{
		int glyphCount = bb_std_lang.length(cacheC);
		int frame = bb_graphics.g_device.GetROPCount();
		int vIndex = 0;
		int cIndex = 0;

		int cIndex2;
		StyleElementAtt att;

		while (glyphCount > 0)
		{
			// Write a batch
			int glyphsInThisBatch = bb_math2.g_Min(glyphCount, 500);
			glyphCount -= glyphsInThisBatch;

			// Begin render
			cIndex2 = 0;
			int vIndex2 = 0;

			for (int i = 0; i < glyphsInThisBatch; i++)
			{
				// Clip
				if (cacheV[vIndex + 4] < clipX)
				{
					vIndex += 16;
					cIndex += 1;
					continue;
				}
				if (cacheV[vIndex] > clipX2) { break; }

				// Colour
				int fade = cacheC[cIndex];
				if (fade < 0)
				{
					fade = 0 - fade;
					att = cTable2[fade];
				}
				else att = cTable2[fade];

				// One quad per style element
				while (att != null)
				{
					int offX = att.m_offX;
					int offY = att.m_offY;

					// Copy the quad
					float left = cacheV[vIndex] + offX;
					verts[vIndex2] = left;    // x1
					verts[vIndex2 + 1] = cacheV[vIndex + 1] + offY;    // y1
					verts[vIndex2 + 2] = cacheV[vIndex + 2];     // u1
					verts[vIndex2 + 3] = cacheV[vIndex + 3];     // v1

					float right = cacheV[vIndex + 4] + offX;
					verts[vIndex2 + 4] = right;  // x2
					verts[vIndex2 + 5] = cacheV[vIndex + 5] + offY;    // y2
					verts[vIndex2 + 6] = cacheV[vIndex + 6];     // u2
					verts[vIndex2 + 7] = cacheV[vIndex + 7];   // v2

					verts[vIndex2 + 8] = cacheV[vIndex + 8] + offX;    // x3
					verts[vIndex2 + 9] = cacheV[vIndex + 9] + offY;    // y3
					verts[vIndex2 + 10] = cacheV[vIndex + 10];    // u3
					verts[vIndex2 + 11] = cacheV[vIndex + 11];   // v3

					verts[vIndex2 + 12] = cacheV[vIndex + 12] + offX;   // x4
					verts[vIndex2 + 13] = cacheV[vIndex + 13] + offY;   // y4
					verts[vIndex2 + 14] = cacheV[vIndex + 14];    // u4
					verts[vIndex2 + 15] = cacheV[vIndex + 15];        // v4

					fade = att.m_col;
					if (cacheC[cIndex] < 0)
					{
						fade = fade|0xffffff;
					}
					// Check for crossing edge of screen
					if (left < clipX)
					{
						cols[cIndex2 + 1] = fade;
						cols[cIndex2 + 2] = fade;

						float clipL = clipX - left;
						verts[vIndex2] += clipL;
						verts[vIndex2 + 12] += clipL;
						verts[vIndex2 + 2] += clipL;
						verts[vIndex2 + 14] += clipL;

						// Colour fades
						fade = modAlpha(fade, bb_math2.g_Max2(0, 1 - 2 * clipL / (right - left)));
						cols[cIndex2] = fade;
						cols[cIndex2 + 3] = fade;
					}// Check for crossing edge of screen
					else if (right > clipX2)
					{
						cols[cIndex2] = fade;
						cols[cIndex2 + 3] = fade;

						float clipR = right - clipX2;
						verts[vIndex2 + 4] -= clipR;
						verts[vIndex2 + 8] -= clipR;
						verts[vIndex2 + 6] -= clipR;
						verts[vIndex2 + 10] -= clipR;

						// Colour fades
						fade = modAlpha(fade, bb_math2.g_Max2(0, 1 - 2 * clipR / (right - left)));
						cols[cIndex2 + 1] = fade;
						cols[cIndex2 + 2] = fade;
					}
					else
					{
						cols[cIndex2] = fade;
						cols[cIndex2 + 1] = fade;
						cols[cIndex2 + 2] = fade;
						cols[cIndex2 + 3] = fade;
					}

					// Advance
					att = att.m_nxt;
					cIndex2 += 4;
					vIndex2 += 16;
				}
				// Advance
				cIndex += 1;
				vIndex += 16;

			}
			// Blit
			frame = bb_fontrenderer.g_DrawSurfaceQuadsTransformed(charImage, verts, cols, cIndex2);
		}
		return frame;
	}
}
