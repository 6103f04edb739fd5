/*
 * Builds and reads a big-endian byte table of per-glyph metrics for every face and size of a
 * FontNative. GenerateGlyphsData sorts the requested characters and writes a header table: a
 * count, then one six-int entry per face/size pair with block offsets and an average glyph size.
 * It then writes one fixed-size block of metrics per pair, applying any text overrides.
 * PrepareLibrary must run once data is filled, either by generation or by assigning the public
 * array, to decode the headers that GetFaceSizeHeader and GetGlyphMetrics search. All reads and
 * writes move the shared dataIndex cursor, and each operation sets it before use.
 */
package uk.seltedor.nsfc;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class GlyphMetricsLibrary
{
	/*
	A Library of glyph Metrics for all faces/sizes.

	big endian
	header
	[uint] - number of entries.
	[uint] - 'face'
	[uint] - 'size'
	[uint] - 'offset'
	[uint] - 'offset next'
	[uint] - average width in px for this face/size
	[uint] - average height in px for this face/size
	glyph entries
	[uint] - glyph id
	[short]  - bitmap width
	[short]  - bitmap height
	[short]  - bearing x
	[short]  - bearing y
	[short]  - advance distance
	 */

	static class FaceSizeHeader
	{
		/**
		 * face and size are the list indices of the face in fontNative.faces and of the size
		 * within that face, as written by GenerateGlyphsData.
		 */
		int face;
		int size;
		/**
		 * blockEnd is exclusive; it equals blockStart plus one block's byte length, so it is also
		 * the next block's start.
		 */
		int blockStart;
		int blockEnd;
		int avgWidth;
		int avgHeight;
	}

    /**
     * One parsed override line; a short field equal to NoOverride keeps the computed metric.
     */
    static class GlyphOverride
    {
        int face;
        int size;
        int glyph;
        short w;
        short h;
        short bearingX;
        short bearingY;
        short advance;
    }

	final int glyphEntrySize = 14; //size of one glyph:  4 + 5 * 2 bytes
	final int headerCountSize = 4; //size of the header count
	/**
	 * Six big-endian ints per header: face, size, blockStart, blockEnd, avgWidth and avgHeight.
	 */
	final int headerEntrySize = 24;
    /**
     * Sentinel for an override field that is empty or not a number; an explicit 32767 in the text
     * is treated the same way.
     */
    final short NoOverride = 32767;
	public byte[] data;
	/**
	 * Byte cursor shared by every Insert/Extract helper; each helper reads or writes at the cursor
	 * and then advances it.
	 */
	int dataIndex;

	List<FaceSizeHeader> headers;

	/**
	 * Writes the most significant byte first; the caller must have sized data so that four bytes
	 * fit at the cursor.
	 */
	private void InsertInt( int val )
	{
		data[dataIndex + 0] = (byte) (val >> 24);
		data[dataIndex + 1] = (byte) (val >> 16);
		data[dataIndex + 2] = (byte) (val >> 8);
		data[dataIndex + 3] = (byte) val;
		dataIndex += 4;
	}

	private int ExtractInt()
	{
		int val;
		// The top byte needs no mask because its sign-extended bits are shifted out; the lower
		// three are masked so they don't sign-extend into higher bits.
		val = (data[dataIndex + 0] << 24);
		val |= ((data[dataIndex + 1] & 0xff) << 16);
		val |= ((data[dataIndex + 2] & 0xff) << 8);
		val |= (data[dataIndex + 3] & 0xff);
		dataIndex += 4;
		return val;
	}

	private void InsertShort( short val )
	{
		data[dataIndex + 0] = (byte) (val >> 8);
		data[dataIndex + 1] = (byte) (val);
		dataIndex += 2;
	}

	private short ExtractShort()
	{
		short val;
		// The compound |= narrows back to short, so 0xFF,0xFE reads as -2 and negative bearings
		// round-trip.
		val = (short)((data[dataIndex + 0] & 0xff) << 8);
		val |= (data[dataIndex + 1] & 0xff);
		dataIndex += 2;
		return val;
	}

    /**
     * Parses newline-separated lines of face,size,glyph,w,h,bearingX,bearingY,advance into
     * overrides; any bad line is logged and dropped, while the rest are kept.
     */
    private void SetupOverrides( List<GlyphOverride> overrides, String overridesString )
    {
        overridesString = overridesString.replace( "\r", "" );
        String overridesSplit[] = overridesString.split("\n");

        for( int i = 0, iLen = overridesSplit.length; i < iLen; i++ )
        {
            if( overridesSplit[i].startsWith( "//" ) || overridesSplit[i].length() == 0 )
                continue;
                        // face, size, glyph, w,h,bx,by,adv
            Log.d( "SetupOverrides", "Entry: " + i + " [" + overridesSplit[i] + "]" );
            String paramsRaw[] = overridesSplit[i].split(",");
            // String.split drops trailing empty fields, so "0,12,65,5,,,," yields four fields and
            // is rejected, while "0,12,65,,,,,9" keeps eight and overrides only advance.
            if( paramsRaw.length != 8 )
            {
                Log.d("SetupOverrides", "Error: Wrong format for line: " + overridesSplit[i] + ", should have 8 entries.");
                continue;
            }

            GlyphOverride glyphOverride = new GlyphOverride();
            try
            {
                // parseInt does not trim, so " 0" here drops the whole line.
                glyphOverride.face = Integer.parseInt( paramsRaw[0] );
            }
            catch( Exception e )
            {
                Log.d("SetupOverrides", "Error: Wrong format for entry: [" + paramsRaw[0] + "] element 0 should be an int");
                continue;
            }
            try
            {
                glyphOverride.size = Integer.parseInt( paramsRaw[1] );
            }
            catch( Exception e )
            {
                Log.d("SetupOverrides", "Error: Wrong format for entry: [" + paramsRaw[1] + "] element 1 should be an int");
                continue;
            }
            try
            {
                glyphOverride.glyph = Integer.parseInt( paramsRaw[2] );
            }
            catch( Exception e )
            {
                Log.d("SetupOverrides", "Error: Wrong format for entry: [" + paramsRaw[2] + "] element 2 should be an int");
                continue;
            }
            try
            {
                glyphOverride.w = GetOverrideValue( paramsRaw[3] );
            }
            catch( Exception e )
            {
                Log.d("SetupOverrides", "Error: Wrong format for entry: [" + paramsRaw[3] + "] element 3 should be an int");
                continue;
            }
            try
            {
                glyphOverride.h = GetOverrideValue( paramsRaw[4] );
            }
            catch( Exception e )
            {
                Log.d("SetupOverrides", "Error: Wrong format for entry: [" + paramsRaw[4] + "] element 4 should be an int");
                continue;
            }
            try
            {
                glyphOverride.bearingX = GetOverrideValue( paramsRaw[5] );
            }
            catch( Exception e )
            {
                Log.d("SetupOverrides", "Error: Wrong format for entry: [" + paramsRaw[5] + "] element 5 should be an int");
                continue;
            }
            try
            {
                glyphOverride.bearingY = GetOverrideValue( paramsRaw[6] );
            }
            catch( Exception e )
            {
                Log.d("SetupOverrides", "Error: Wrong format for entry: [" + paramsRaw[6] + "] element 6 should be an int");
                continue;
            }
            try
            {
                glyphOverride.advance = GetOverrideValue( paramsRaw[7] );
            }
            catch( Exception e )
            {
                Log.d("SetupOverrides", "Error: Wrong format for entry: [" + paramsRaw[7] + "] element 7 should be an int");
                continue;
            }

            overrides.add(glyphOverride);
        }
    }

    /**
     * Never throws: text that is not a number, including empty text or text with spaces, returns
     * NoOverride so the computed value is kept.
     */
    private short GetOverrideValue( String valStr )
    {
        int val;
        try
        {
            val = Integer.parseInt( valStr );
        }
        catch( Exception e )
        {
            return NoOverride;
        }

        // Values outside the short range wrap: 70000 becomes 4464.
        return (short)val;
    }

	// overridesString holds one override per line: face,size,glyph,w,h,bearingX,bearingY,advance
	public void GenerateGlyphsData( String glyphsString, FontNative fontNative, String overridesString )
	{
        // Overrides are parsed before any metrics are written, so they apply to every face/size
        // block they name.
        List<GlyphOverride> glyphOverrides = new ArrayList<GlyphOverride>();
        SetupOverrides( glyphOverrides, overridesString );

		char[] glyps = glyphsString.toCharArray();
		// Sorting is what lets GetGlyphMetrics binary-search each block by glyph id.
		Arrays.sort( glyps );

		// Every block reserves a slot for every requested character, even those whose metrics turn
		// out to be null.
		int glyphVarsSize = glyps.length * glyphEntrySize;
		int totalBlockCount = 0;
		List<FaceData> faces = fontNative.faces;
		for( int i = 0; i < faces.size(); i++ )
		{
			totalBlockCount += faces.get(i).sizes.size();
		}

		int headerSize = headerCountSize + totalBlockCount * headerEntrySize;	// sizeof( count int ) + count * sizeof( header entry )
		// Example: faces with 3 and 1 sizes and 10 glyphs give 4 blocks, a 4 + 4*24 = 100 byte
		// header, 140-byte blocks and 100 + 560 = 660 bytes in all.
		data = new byte[ headerSize + (totalBlockCount * glyphVarsSize) ];
		dataIndex = 0;

		// [uint] - number of entries.
		InsertInt( totalBlockCount );

		int glyphVarsBlock = 0;

		// construct the block headers
		for( int i = 0; i < faces.size(); i++ )
		{
			for( int j = 0; j < faces.get(i).sizes.size(); j++ )
			{
				// Blocks follow the header in the same face-then-size order as the header entries;
				// in the example the third block starts at 100 + 2*140 = 380 and ends at 520.
				int blockStart = headerSize + (glyphVarsSize * glyphVarsBlock );
				int blockEnd = blockStart + glyphVarsSize;
				glyphVarsBlock++;

                // [uint] - 'face'
                // [uint] - 'size'
                // [uint] - 'offset'
                // [uint] - 'offset next'
                // [uint] - average width in px for this face/size
                // [uint] - average height in px for this face/size
                int[] avgFontSize = CalculateAverageGlyphSize(fontNative, i, j, glyps );

                // The indices are stored, not the face or size values, and lookups must pass the
                // same indices.
                InsertInt( i );
				InsertInt( j );
				InsertInt( blockStart );
				InsertInt( blockEnd );
                InsertInt( avgFontSize[0] );
                InsertInt( avgFontSize[1] );
            }
		}

		// Counts finished blocks so the padding below knows where the current block ends.
		int writeBlock = 0;
		// add all the metrics
		for( int i = 0; i < faces.size(); i++ )
		{
			for( int j = 0; j < faces.get(i).sizes.size(); j++ )
			{
				for( int k = 0; k < glyps.length; k++ )
				{
					char c = glyps[k];
					FaceSizeData.GlyphMetrics metrics = fontNative.CalculateGlyphMetricsInternal( i, j, c, false, true );
					// A skipped glyph leaves its slot unwritten here; the padding loop below fills
					// the gap at the block's end.
					if( metrics == null )
						continue;

                    metrics = ApplyGlyphOverride(metrics, i, j, c, glyphOverrides);

                    short bitmapWidth = metrics.width;
                    short bitmapHeight = metrics.height;
                    short bearingX = metrics.bearingX;
                    short bearingY = metrics.bearingY;
                    short advance  = metrics.advance;

					// The char is widened to a 4-byte id, so the padding id compares above any
					// char.
					InsertInt( c );
					InsertShort( bitmapWidth );
					InsertShort( bitmapHeight );
					InsertShort( bearingX );
					InsertShort( bearingY );
					InsertShort( advance );
				}
				// Unused slots get an id above any char, keeping the block in ascending order.
				int writeBlockEnd = headerSize + glyphVarsSize * ++writeBlock;
				while( dataIndex < writeBlockEnd )
				{
					InsertInt( Integer.MAX_VALUE );
					// Only the id is written; the remaining ten bytes stay zero from the array
					// allocation.
					dataIndex += glyphEntrySize - 4;
				}
			}
		}
	}

	/**
	 * Samples at most 50 glyphs spread across the sorted list and returns {averageWidth,
	 * averageHeight} in whole pixels.
	 */
	int[] CalculateAverageGlyphSize( FontNative fontNative, int i, int j, char[] glyps )
	{
		int averageWidth = 0;
		int averageHeight = 0;

		int glyphCount = glyps.length;
		int checkCount = 50;
		if( checkCount > glyphCount )
			checkCount = glyphCount;

		// Example: 120 glyphs give checkCount 50 and a step of 2, so indices 0, 2 … 98 are
		// sampled; 30 glyphs give a step of 1 and sample all of them, and 0 glyphs sample nothing.
		int incrementSkip = checkCount > 0 ? glyphCount / checkCount : 1;

		Log.d("Monkey|FontRend", "CalculateAverageGlyphSize for: (" + i +","+j+") checking ["+checkCount+"/"+glyphCount+"]" );

		int validFontCount = 0;
		for( int k = 0; k < checkCount; k++ )
		{
			int index = k * incrementSkip;
			if( index >= glyphCount )
				index = glyphCount - 1;
			char c = glyps[index];
			FaceSizeData.GlyphMetrics metrics = fontNative.CalculateGlyphMetricsInternal( i, j, c, false, true );
			if( metrics == null )
				continue;

			// Glyphs with no bitmap area would pull the average toward zero.
			if( metrics.width == 0 || metrics.height == 0 )
			{
				Log.d("Monkey|FontRend", "> Skipped ["+index+"] ["+metrics.width+","+metrics.height+"]" );
				continue;	// these don't count to the average character size.
			}
			averageWidth += metrics.width;
			averageHeight += metrics.height;
			validFontCount++;
			Log.d("Monkey|FontRend", "> Added ["+index+"] ["+metrics.width+","+metrics.height+"]" );
		}
		// Integer division truncates, so widths 7 and 8 average to 7; with no valid samples the
		// result is {0, 0}.
		if( validFontCount > 0 )
		{
			averageWidth /= validFontCount;
			averageHeight /= validFontCount;
		}

        Log.d("Monkey|FontRend", "CalculateAverageGlyphSize averages ["+averageWidth+","+averageHeight+"]" );
		return new int[]{averageWidth,averageHeight};
	}


	/**
	 * Rebuilds headers from data; it must be called after data is set and before GetGlyphMetrics,
	 * which reads headers without checking for null.
	 */
	void PrepareLibrary()
	{
		if( data == null )
			return;

		// The cursor may have been left anywhere by earlier writes or lookups, so reading restarts
		// at the count.
		dataIndex = 0;
		int headerCount = ExtractInt();

		headers = new ArrayList<FaceSizeHeader>();

		for( int i = 0; i < headerCount; i++ )
		{
			FaceSizeHeader h = new FaceSizeHeader();
			h.face = ExtractInt();
			h.size = ExtractInt();
			h.blockStart = ExtractInt();
			h.blockEnd = ExtractInt();

			h.avgWidth = ExtractInt();
			h.avgHeight = ExtractInt();
			headers.add( h );
		}
	}

	/**
	 * Linear search returning the first header matching both indices, or null if there is none or
	 * PrepareLibrary has not run.
	 */
	FaceSizeHeader GetFaceSizeHeader( int face, int size )
	{
		if( headers == null )
			return null;

		for( int i = 0; i < headers.size(); i++ )
		{
			if( headers.get(i).face == face && headers.get(i).size == size )
			{
				return headers.get(i);
			}
		}
		return null;
	}

    // apply various overrides if they are defined for each specific face, size, glyph
    private FaceSizeData.GlyphMetrics ApplyGlyphOverride( FaceSizeData.GlyphMetrics metrics, int inputFace, int inputSize, int inputChar, final List<GlyphOverride> glyphOverrides )
    {
        // Only the first matching override is used; a later line for the same face, size and glyph
        // is ignored.
        GlyphOverride glyphOverride = null;

        for( int i = 0, iLen = glyphOverrides.size(); i < iLen; i++ )
        {
            if( glyphOverrides.get(i).face == inputFace
                    && glyphOverrides.get(i).size == inputSize
                    && glyphOverrides.get(i).glyph == inputChar )
            {
                glyphOverride = glyphOverrides.get(i);
                break;
            }
        }

        // With no override the caller's own metrics object is returned unchanged.
        if( glyphOverride == null )
            return metrics;

        // A new object is built so the computed metrics are not modified; each field takes the
        // override unless it holds NoOverride.
        FaceSizeData.GlyphMetrics adjustedMetrics = new FaceSizeData.GlyphMetrics();
        adjustedMetrics.width       = glyphOverride.w           != NoOverride ? glyphOverride.w         : metrics.width;
        adjustedMetrics.height      = glyphOverride.h           != NoOverride ? glyphOverride.h         : metrics.height;
        adjustedMetrics.bearingX    = glyphOverride.bearingX    != NoOverride ? glyphOverride.bearingX  : metrics.bearingX;
        adjustedMetrics.bearingY    = glyphOverride.bearingY    != NoOverride ? glyphOverride.bearingY  : metrics.bearingY;
        adjustedMetrics.advance     = glyphOverride.advance     != NoOverride ? glyphOverride.advance   : metrics.advance;

        return adjustedMetrics;
    }

	/**
	 * Finds the face/size block, then binary-searches its sorted 14-byte entries for c; returns
	 * null when data is absent, the pair is unknown or c is not stored.
	 */
	FaceSizeData.GlyphMetrics GetGlyphMetrics( int face, int size, int c )
	{
		if( data == null )
			return null;

		int blockStart = -1;
		int blockEnd = -1;

		for( int i = 0;  i < headers.size(); i++ )
		{
			if( headers.get(i).face == face && headers.get(i).size == size )
			{
				blockStart = headers.get(i).blockStart;
				blockEnd = headers.get(i).blockEnd;
				break;
			}
		}

		if( blockStart == -1 )
			return null;

		// do a binary search to find the glyph's entry
		int lowEnd = blockStart;
		int highEnd = blockEnd;
		int middle = -1;
		int value = -1;

		while( highEnd >= lowEnd )
		{
			// Find middle member
			middle = lowEnd + ((( highEnd - lowEnd) / glyphEntrySize) / 2) * glyphEntrySize;
			dataIndex = middle;	// reset the extract position
			value = ExtractInt();

			// Compare key.
			if( c < value )			// If the key is less than the current member, go to the lower part
				highEnd = middle - glyphEntrySize;
			else if( c > value )	// If the key is greater than the current member, go to the upper part
				lowEnd = middle + glyphEntrySize;
			else
				break;	 // have a value.

			// Stops the search before it reads outside the block; for example, after passing the
			// last entry lowEnd equals blockEnd.
			if( highEnd < blockStart || lowEnd >= blockEnd )
				break;
		}

		// A padding id or a neighbouring glyph left in value means c is not stored in this block.
		if( value != c )
			return null;

		FaceSizeData.GlyphMetrics metrics = new FaceSizeData.GlyphMetrics();
		// The id is read again only to move the cursor to the five shorts that follow it.
		dataIndex = middle;
		ExtractInt();
		metrics.width	 = ExtractShort();
		metrics.height	 = ExtractShort();
		metrics.bearingX = ExtractShort();
		metrics.bearingY = ExtractShort();
		metrics.advance	 = ExtractShort();

		return metrics;
	}
}
