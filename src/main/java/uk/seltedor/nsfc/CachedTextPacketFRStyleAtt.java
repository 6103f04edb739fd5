package uk.seltedor.nsfc;

/**
 * Like CachedTextPacketFR, but every style is handed over in one styleArray call.
 */
class CachedTextPacketFRStyleAtt extends RenderPacket
{
	static CachedTextPacketFRStyleAtt pool;
	
	int srcblend = 0;
	int destblend = 0;
	
	StyleElementAtt[] styleArray = new StyleElementAtt[2];
	
	float minX = 0;
	float maxX = 0;

	int[] cs = StdLang.emptyIntArray;
	float[] vs = StdLang.emptyFloatArray;

	float x = 0;
	float y = 0;
	float ix = 0;
	float iy = 0;
	float jx = 0;
	float jy = 0;
	
	public final CachedTextPacketFRStyleAtt cachedTextPacketFRStyleAttNew()
	{
		super.renderPacketNew();
		
		return this;
	}
	
	@Override
	public final int draw()
	{
		// Scissor and sheet come first, then the transform globals read by the write.
		this.scissorAndSheet();
		
		Ogles2Rend.rendIx = ix;
		Ogles2Rend.rendIy = iy;
		Ogles2Rend.rendJx = jx;
		Ogles2Rend.rendJy = jy;
		Ogles2Rend.rendTx = x;
		Ogles2Rend.rendTy = y;
		
		Ogles2Rend.rendSetBlend(srcblend,destblend);
		
		FontManagerFR.getFR().writeFromCache3(vs, cs, styleArray, minX, maxX);
		
		cs = Empty.emptyIntArray;
		vs = Empty.emptyFloatArray;
		
		return 0;
	}
	
	@Override
	public final int preprocess()
	{
		int transCommand;
	
		// -2 when state matches the previous packet. Otherwise take a bookmark and record the
		// state.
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
		
		int ret = FontManagerFR.getFR().writeFromCache3(vs, cs, styleArray, minX, maxX);
		
		ppRopcount = ret;
		
		// Arrays are cleared after use, so the cached data is written only once.
		cs = Empty.emptyIntArray;
		vs = Empty.emptyFloatArray;
		
		return transCommand;
	}
}
