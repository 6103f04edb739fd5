/*
 * A text element drawn inside its rectangle: setters record the raw text and font settings and
 * mark the element dirty, and Render turns that state into a queued render packet. Render resolves
 * ligatures, measures the text, caches glyph colour and vertex arrays from the shared font
 * renderer, and places them with one static scratch transform for alignment, optional
 * shrink-to-fit and bounce scrolling. Draw wraps Render with layer push/pop and clears the static
 * effect afterwards. Instances come from a static pool through the allocate method, and Shelve
 * puts the fields back to their defaults for reuse.
 */
package uk.seltedor.nsfc;

class c_GelText extends c_GelRect
{
	String m_rawtext = bb_empty.g_emptyString;
	boolean m_dirty = false;
	int m_align;
	StyleElement m_style;
	int m_modeFlag;
	float m_xscale;
	float m_yscale;
	float m_padding;
	int m_fntsize;
	float m_italicise;
	float m_charSpacing;
	
	int[] m_cols;
	float[] m_verts;

	String m_resolvedText;
	boolean m_rightToLeft;
	int m_blend;
	float m_measuredWidth;
	/**
	 * Key returned by the font renderer's cache call; -1 until text has been cached.
	 */
	int m_frKey;
	/**
	 * Token from the last caching, passed to needsToReCache so Render can tell when the renderer's
	 * cache has been invalidated.
	 */
	int m_cacheToken;
	
	static c_GelText m__inst_pool;
	/**
	 * Shared scratch transform rebuilt on every Render call, so it holds no state between
	 * elements.
	 */
	static c_GMatrix m_textTrans;
	static float m_bounceTolerance;
	static float m_bounceDistance;
	static c_GColour m_defaultShadowCol;
	static int m_bouncePeriod;
	static float m_scrollToShow;
	static float m_centreTweakX;
	/**
	 * Applied to freshly cached vertices, then reset to null by each Draw, so a set effect serves
	 * a single draw.
	 */
	static c_ITextEffect m_effect;
	
	/**
	 * Produces a triangle wave in m_scrollToShow between -d/2 and d/2, with d the bounce distance,
	 * that Render reads for overflowing text; for example, period 1000, distance 10, gameMS 750
	 * gives 15, folded to 5, then 0. A zero m_bouncePeriod makes the int modulo throw.
	 */
	public static int m_DoBounceScroll()
	{
		m_scrollToShow = (float)(bb_timers.g_gameMS % m_bouncePeriod) * (m_bounceDistance * 2.0f) / (float)m_bouncePeriod; 
		if(m_scrollToShow > m_bounceDistance)
		{
			m_scrollToShow = 2.0f * m_bounceDistance - m_scrollToShow;
		}
		m_scrollToShow -= m_bounceDistance * 0.5f;
		return 0;
	}
	
	public static c_GelText m__Inst_Allocate()
	{
		c_Instantiatable r;
		
		// A lone pool node gets a fresh instance from the factory; otherwise the next pooled node
		// has its flags cleared and is unlinked for reuse.
		if(m__inst_pool.p_Alone())
			r = m__inst_pool.p__Inst_Fact();
		else
		{
			m__inst_pool.m_nxt.m__flags = 0;
			r = m__inst_pool.m_nxt.p_Remove3();
		}
		
		return (c_GelText)(r);
	}
	
	public static c_GelText m__Inst_Of( c_GelText obj )
	{
		// Returns the linked instance when one is set, otherwise the object itself.
		if(obj == null)
			return null;
		else
			return (c_GelText)(
					(obj.m_instance != null)?obj.m_instance : obj);
	}
	
	public static c_GelText m__Inst_CreatePool()
	{
		return (new c_GelText()).m_GelText_new();
	}
	
	public c_GelText()
	{
		// 18 is 2 | 16, which Render reads as horizontal centre and vertical middle.
		m_align = 18;
		m_style = null;
		// 31 leaves bit 0x20 clear, so shrink-to-fit is off by default.
		m_modeFlag = 31;
		m_xscale = 1.0f;
		m_yscale = 1.0f;
		m_padding = 5.0f;
		m_fntsize = 0;
		m_italicise = -0.25f;
		m_charSpacing = 0.0f;
		m_cols = bb_std_lang.emptyIntArray;
		m_verts = bb_std_lang.emptyFloatArray;
		m_resolvedText = bb_empty.g_emptyString;
		m_rightToLeft = false;
		// Packs the source blend in the low 16 bits and the destination blend in the high bits.
		m_blend = 50528257;
		m_measuredWidth = 0.0f;
		m_frKey = -1;
		m_cacheToken = -1;
	}
	
	public final c_GelText m_GelText_new()
	{
		super.m_GelRect_new();
		return this;
	}
	
	public final void p_SetFontSize( int newFntSize )
	{
		// Only a real change sets dirty, so repeating a value does not force a new layout.
		if(this.m_fntsize != newFntSize)
		{
			this.m_fntsize = newFntSize;
			this.m_dirty = true;
		}
	}
	
	public final void p_SetFontScaleX( float newScaleX )
	{
		if(this.m_xscale != newScaleX)
		{
			this.m_xscale = newScaleX;
			this.m_dirty = true;
		}
	}
	
	public final void p_SetFontScaleY( float newScaleY )
	{
		if(this.m_yscale != newScaleY)
		{
			this.m_yscale = newScaleY;
			this.m_dirty = true;
		}
	}
	
	public final void p_SetFontScale( float newScaleX, float newScaleY )
	{
		if(this.m_xscale != newScaleX || this.m_yscale != newScaleY)
		{
			this.m_xscale = newScaleX;
			this.m_yscale = newScaleY;
			this.m_dirty = true;
		}
	}
	
	public final void p_SetFontScale2( float newScaleAll )
	{
		this.p_SetFontScale(newScaleAll, newScaleAll);
	}
	
	@Override
	public int p_Render()
	{
		c_CachedTextPacketFR trp;
		FontRenderer fr = FontManagerFR.m_GetFR();
		float clampX;
		float outerWidth;
		float scrollAmt;
		
		// A clean element still rebuilds if the renderer reports its cache token stale.
		if(!this.m_dirty)
			this.m_dirty = fr.needsToReCache(this.m_cacheToken);
		
		if(this.m_dirty)
		{
			// Emptying the arrays forces the glyph cache rebuild further down.
			this.m_cols = bb_empty.g_emptyIntArray;
			this.m_verts = bb_empty.g_emptyFloatArray;
			this.m_resolvedText = fr.resolveLigatures(this.m_fntsize, this.m_rawtext);
			this.m_measuredWidth = fr.p_GetTextWidth(this.m_fntsize, this.m_resolvedText, 0, -1, this.m_charSpacing) * this.m_xscale;
			this.m_rightToLeft = FontManagerFR.m_GetFR().isFontRightToLeft(this.m_fntsize);
			
			// Dirty stays set until every glyph has metrics, so measuring repeats on later frames.
			if(FontManagerFR.m_GetFR().allHaveMetrics(this.m_frKey, this.m_fntsize, this.m_resolvedText, 0, -1))
				this.m_dirty = false;
		}

		c_GelText.m_textTrans.p_SetIdentity();

		c_GelText.m_textTrans.m_x = this.m_w / 2;

		// width available inside the padding, truncated to whole units
		outerWidth = (int)(this.m_w - this.m_padding * 2);

		clampX = this.m_measuredWidth;
		
		float xscale = this.m_xscale;
		float yscale = this.m_yscale;
        // Bit 0x20 shrinks both scales to fit; for example, width 150 in a 100-unit area
        // multiplies each scale by 2/3 and clamps the width to 100.
        if((this.m_modeFlag & 0x20) != 0 && clampX > outerWidth)
        {
           xscale *= outerWidth / clampX;
           yscale *= outerWidth / clampX;
           clampX = outerWidth;
        }

		// Cached glyph data that the renderer no longer holds as valid is dropped and rebuilt
		// below.
		if(bb_std_lang.length(this.m_cols) > 0 && !fr.allValid(this.m_frKey, this.m_fntsize, this.m_resolvedText, 0, -1))
		{
			this.m_cols = bb_empty.g_emptyIntArray;
			this.m_verts = bb_empty.g_emptyFloatArray;
		}
		
		float th = fr.getFontHeight(this.m_fntsize) * yscale;
		
		trp = c_RenderPool7.m_AllocateAndQueueRender();

		// source blend in the low 16 bits, destination blend in the high bits
		trp.srcblend = this.m_blend & 0x0000FFFF;
		trp.destblend = this.m_blend >> 16;
		
		float italicOffset = th * 0.5f * this.m_italicise;
		c_PaddingInfo padInf = FontManagerFR.m_Get().p_GetPaddingInfo(this.m_fntsize);

		// Low three bits pick left (1), centre (2) or right (4); any other value keeps the
		// half-width set above.
		switch(this.m_align & 7)
		{
			case 2:
				c_GelText.m_textTrans.m_x = this.m_w / 2 - clampX / 2;
				break;
				
			case 4:
				c_GelText.m_textTrans.m_x = this.m_w - (this.m_padding + padInf.m_Right * xscale) + italicOffset - clampX;
				break;
				
			case 1:
				c_GelText.m_textTrans.m_x = this.m_padding + padInf.m_Left * xscale;
				break;
		}
		
		// Right-to-left text is drawn from its right edge, so the origin moves by the text width.
		if(this.m_rightToLeft)
			c_GelText.m_textTrans.m_x += clampX;
		
		// Bits 8, 16 and 32 select top, middle and bottom.
		switch(this.m_align & 0x38)
		{
			case 32:
				c_GelText.m_textTrans.m_y += this.m_h - (th + padInf.m_Bottom * yscale);
				break;
				
			case 16:
				c_GelText.m_textTrans.m_y += (this.m_h - th) * 0.5f;
				c_GelText.m_textTrans.m_x += c_GelText.m_centreTweakX;
				c_GelText.m_textTrans.m_y += padInf.m_Middle * yscale;
				break;
				
			case 8:
				c_GelText.m_textTrans.m_y += padInf.m_Top * yscale;
				break;
		}
		
		// Subtracts the handle offset and adds back half the scaled character spacing.
		c_GelText.m_textTrans.m_x -= this.m_hx - this.m_charSpacing * 0.5f * xscale;
		c_GelText.m_textTrans.m_y -= this.m_hy;
		
		float xOffset = -this.m_italicise * th * 0.2f;

		c_GelText.m_textTrans.m_x -= xOffset;
		
		// Glyph data is cached at the origin with unit scale; placement and scale come from the
		// transform, and only the filled part of the renderer's buffers is kept.
		if(bb_std_lang.length(this.m_cols) == 0)
		{
			fr.startCaching();
			this.m_frKey = fr.cache(this.m_fntsize, this.m_resolvedText, 0.0f, 0.0f, 0, 0, this.m_italicise, this.m_modeFlag, 1, this.m_charSpacing);
			this.m_cols = bb_std_lang.sliceArray(fr.cols, 0, fr.cacheCIndex);
			this.m_verts = bb_std_lang.sliceArray(fr.verts, 0, fr.cacheVIndex);
			this.m_cacheToken = fr.getCacheToken();
			
			if(!FontRenderer.glyphBitmapsReady)
				c_GelDrawCached.m_allContentReady = false;
			
			// The effect changes only freshly cached vertices that exist.
			if(fr.cacheVIndex != 0 && c_GelText.m_effect != null)
				m_effect.p_Apply(this.m_verts, c_GelText.m_textTrans.m_x, c_GelText.m_textTrans.m_y, xscale, yscale);
		}

		c_GelText.m_textTrans.p_Scale(xscale, yscale);

		// Wide bounds mean no horizontal clipping unless the text overflows below.
		trp.minX = -10000.0f;
		trp.maxX = 10000.0f;
        // Overflowing text scrolls by the bounce offset, enlarged in proportion when half the
        // overflow (at least 20) passes the tolerance, and is clamped between its right-aligned
        // position and the left padding. minX and maxX turn the padded edges into text units by
        // dividing by the x scale.
        if(this.m_w > 0.0f && outerWidth < clampX)
        {
           // text wider than the box: bounce-scroll it within the padded area
           float excess = (clampX - outerWidth) * 0.5f;
           if(excess < 20.0f)
              excess = 20.0f;

           scrollAmt = c_GelText.m_scrollToShow;
           if(excess > c_GelText.m_bounceTolerance)
              scrollAmt = scrollAmt * excess / c_GelText.m_bounceTolerance;
           
           c_GelText.m_textTrans.m_x = bb_math2.g_Clamp2(scrollAmt + (this.m_w - clampX) / 2, this.m_w - this.m_padding + italicOffset - clampX, this.m_padding) - (this.m_hx + xOffset);
           trp.minX = (this.m_padding - c_GelText.m_textTrans.m_x) / xscale - (this.m_hx + xOffset);
           trp.maxX = (this.m_w + italicOffset - this.m_padding - c_GelText.m_textTrans.m_x) / xscale - (this.m_hx + xOffset);
        }

		c_GelText.m_textTrans.p_InvConcat(c_Gel.m_transtack);
		
		trp.x = c_GelText.m_textTrans.m_x;
		trp.y = c_GelText.m_textTrans.m_y;
		trp.ix = c_GelText.m_textTrans.m_ix;
		trp.iy = c_GelText.m_textTrans.m_iy;
		trp.jx = c_GelText.m_textTrans.m_jx;
		trp.jy = c_GelText.m_textTrans.m_jy;
		trp.cs = this.m_cols;
		trp.vs = this.m_verts;
		c_GColour gCol = c_Gel.m_colstack.top();
		// The colour stack's alpha is further scaled by the global dissolve factor.
		trp.colArray[1] = bb_ogles2rend.g_Rend_ColourAsInt(gCol.r, gCol.g, gCol.b, gCol.a * c_GColour.dissolve);
		trp.baseCol.p_Dissolve(c_Gel.m_colstack.top());
		trp.style = this.m_style;
		
		return 0;
	}

	@Override
	public final int p_Draw()
	{
		// Each path below pops the pushed layer and clears the effect, keeping both balanced even
		// when flag bit 1 skips rendering.
		c_GStrata.m_current.pushLayerDepth(this.m_layer, this.m_depth);
		c_Doodad.m_PreDrawUpdate(this);
		
		if((this.p_GetFlags() & 1) != 0)
		{
			c_GStrata.m_current.popLayerDepth();
			c_GelText.m_effect = null;
			return 0;
		}

		this.p_PreDraw();
		this.p_Render();
		c_GelText.m_effect = null;
		this.p_PostDraw();
	
		c_GStrata.m_current.popLayerDepth();
		return 0;
	}
	
	@Override
	public int p_ImprintInstance()
	{
		// Cached arrays, key and token are not copied; the style is cloned so the instance does
		// not share it.
		super.p_ImprintInstance();
		
		c_GelText text = bb_std_lang.as(c_GelText.class, this.m_instance);
		text.m_rawtext = this.m_rawtext;
		text.m_resolvedText = this.m_resolvedText;
		text.m_align = this.m_align;
		text.m_fntsize = this.m_fntsize;
		text.m_xscale = this.m_xscale;
		text.m_yscale = this.m_yscale;
		text.m_italicise = this.m_italicise;
		text.m_dirty = this.m_dirty;
		text.m_padding = this.m_padding;
		text.m_modeFlag = this.m_modeFlag;
		text.m_measuredWidth = this.m_measuredWidth;
		text.m_rightToLeft = this.m_rightToLeft;
		text.m_charSpacing = this.m_charSpacing;
		text.m_blend = this.m_blend;
		
		if(this.m_style != null)
			text.m_style = this.m_style.p_Clone();
		
		return 0;
	}
	
	@Override
	public c_Instantiatable p__Inst_Fact()
	{
		return (new c_GelText()).m_GelText_new();
	}
	
	@Override
	public c_Instantiatable p__Inst_Pool()
	{
		return c_GelText.m__inst_pool;
	}
	
	public int p_SetText( String newText )
	{
		// A null argument throws here because compareTo is called on it.
		if(newText.compareTo(this.m_rawtext) != 0)
		{
			this.m_rawtext = newText;
			this.m_dirty = true;
		}
		
		return 0;
	}
	
	@Override
	public final int p_SetBlendModes(int srcBlend, int destBlend)
	{
		// For example, source 1 and destination 3 pack to 1 + 196608 = 196609; a source of 65536
		// or more would spill into the destination bits.
		this.m_blend = srcBlend + (destBlend << 16);
		return 0;
	}
	
	@Override
	public final int p_SetSrcBlend(int srcBlend)
	{
		this.m_blend = (this.m_blend & 0xFFFF0000) + srcBlend;
		return 0;
	}
	
	@Override
	public final int p_SetDestBlend( int destBlend )
	{
		this.m_blend = (this.m_blend & 0xFFFF) + (destBlend << 16);
		return 0;
	}
	
	@Override
	public int p_Shelve()
	{
		super.p_Shelve();
		
		this.m_rawtext = bb_empty.g_emptyString;
		this.m_resolvedText = bb_empty.g_emptyString;
		this.m_align = 18;
		this.m_fntsize = 0;
		this.m_xscale = 1.0f;
		this.m_yscale = 1.0f;
		this.m_italicise = -0.25f;
		// Unlike the constructor this leaves the element dirty, so its next Render re-measures and
		// recaches.
		this.m_dirty = true;
		this.m_padding = 5.0f;
		this.m_modeFlag = 31;
		this.m_style = null;
		this.m_charSpacing = 0.0f;
		this.m_blend = 50528257;
		this.m_cols = bb_empty.g_emptyIntArray;
		this.m_verts = bb_empty.g_emptyFloatArray;
		this.m_frKey = -1;
		this.m_cacheToken = -1;
		return 0;
	}
}
