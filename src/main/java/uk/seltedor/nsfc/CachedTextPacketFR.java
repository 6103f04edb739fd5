package uk.seltedor.nsfc;

/**
 * Draws cached glyph data once for each style element in the linked list.
 */
class CachedTextPacketFR extends RenderPacket
{
	static CachedTextPacketFR pool;
	
	static GColour workCol;
	
	int srcblend = 0;
	int destblend = 0;
		
	float minX = 0;
	float maxX = 0;
	float x = 0;
	float y = 0;
	float ix = 0;
	float iy = 0;
	float jx = 0;
	float jy = 0;

	int[] cs = StdLang.emptyIntArray;
	float[] vs = StdLang.emptyFloatArray;
	
	int[] colArray = new int[2];
	
	GColour baseCol = (new GColour()).gColourNew7();
	StyleElement style = null;
	
	public final CachedTextPacketFR cachedTextPacketFRNew()
	{
		super.renderPacketNew();
		
		return this;
	}

	@Override
	public final int draw()
	{
		this.scissorAndSheet();
		
		// These renderer globals are shared by all packets, so each packet must set them before
		// writing.
		Ogles2Rend.rendIx = ix;
		Ogles2Rend.rendIy = iy;
		Ogles2Rend.rendJx = jx;
		Ogles2Rend.rendJy = jy;
		Ogles2Rend.rendTx = x;
		Ogles2Rend.rendTy = y;
		
		Ogles2Rend.rendSetBlend(srcblend,destblend);
		
		FontRenderer fr = FontManagerFR.getFR();
	
		for(StyleElement s = style; s != null; s = s.nxt)
		{
			if(s.col != null)
			{
				// workCol is static and overwritten for each element. Nothing should keep a
				// reference to it.
				workCol.clone4(s.col);
			
				workCol.invMix(baseCol);
			
				fr.writeFromCache2(vs,workCol,(int) s.offX,(int) s.offY,minX,maxX);
			}
			else
			{
				fr.writeFromCache(vs, cs, colArray,(int) s.offX,(int) s.offY,minX,maxX);
			}
		}
		
		// The cached arrays are dropped after one pass, so drawing again writes nothing.
		cs = Empty.emptyIntArray;
		vs = Empty.emptyFloatArray;
		
		return 0;
	}
	
	@Override
	public final int preprocess()
	{
		int transCommand;
		int ret;
		
		// If state matches the previous packet, -2 means no new bookmark. Otherwise a bookmark is
		// taken and this state is recorded for the next comparison.
		if((transState == ppTransState) && (shaderState == ppShaderState) && (srcblend == ppSourceBlend) && (destblend == ppDestBlend))
		{
			transCommand = -2;
		}
		else
		{
			transCommand = Graphics.device.bookmark();
			
			ppDestBlend = destblend;
			ppSourceBlend = srcblend;
			
			ppTransState = transState;
			ppShaderState = shaderState;
		}
		
		Ogles2Rend.rendIx = ix;
		Ogles2Rend.rendIy = iy;
		Ogles2Rend.rendJx = jx;
		Ogles2Rend.rendJy = jy;
		Ogles2Rend.rendTx = x;
		Ogles2Rend.rendTy = y;
		
		FontRenderer fr = FontManagerFR.getFR();
		
		for(StyleElement s = style; s != null; s = s.nxt)
		{
			if(s.col != null)
			{
				workCol.clone4(s.col);
				workCol.invMix(baseCol);
			
				ret = fr.writeFromCache2(vs,workCol,(int) s.offX,(int) s.offY,minX,maxX);
			}
			else
			{
				ret = fr.writeFromCache(vs, cs, colArray,(int) s.offX,(int) s.offY,minX,maxX);
			}
			
			// Only the last style element's result is kept.
			ppRopcount = ret;
		}
		
		cs = Empty.emptyIntArray;
		vs = Empty.emptyFloatArray;
		
		return transCommand;
	}
}
