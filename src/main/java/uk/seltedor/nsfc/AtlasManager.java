/*
 * Keeps a global registry of texture atlases and the named images cut from them, and loads or
 * drops atlas bitmaps on demand. Binary key files are parsed into c_Atlas entries and c_GImage
 * records stored in the database map by name, with per-atlas unpack stacks and RLE data held in
 * arrays indexed alongside atlases. Each frame, ensureLoaded and doRefresh tick atlas indices into
 * atlasesRequired; loadRequiredAtlases then loads the missing ones under a time budget, and
 * unloadUnwantedAtlases drops the spare ones and clears the requirement set for the next cycle.
 * All state is static and shared by every caller.
 */
package uk.seltedor.nsfc;

class AtlasManager
{
	/**
	 * Index into this array is also the bit position used for the atlas in every c_Bitfield below.
	 */
	static c_Atlas[] atlases;
	static c_GImage missingImage;
	static c_GImage missingRTT;
	/**
	 * One stack per atlas slot, parallel to atlases; the image readers push frame layout values
	 * here when a frame record has flag bit 1.
	 */
	static c_IntStack[] postLoadUnpack;
	static c_RLEData[] rleData;
	static c_StringMap5 database;

	static boolean neededToLoad;
	/**
	 * Shared scratch buffer that the readers fill and then copy a slice out of; it is not
	 * allocated in this class and must already have room for the longest render-data record.
	 */
	static float[] imgRenderData;

	static String atlasSuffix;

	static String baseKeyFileName;

	static c_PathStack imagePath;
	static c_PathStack atlasesPath;
	static c_PathStack texturePath;

	static c_Bitfield atlasesRequired;
	static c_Bitfield atlasesLoaded;
	static c_Bitfield unloadIfPossible;
	static c_Bitfield dummyatlasRequirements;
	static c_Bitfield renderingAtlasRequirements;

	static int needToFlushVolatiles;
	static boolean runAsNormal;

	/**
	 * Unloads every atlas bitmap except those at status 3 with flag bit 8, moving status 3 back to
	 * 1 and 2 to 4 and unticking the loaded bit. The shared RLE atlas image is never discarded
	 * because every RLE-backed atlas points at it.
	 */
	public static int discardAtlases(boolean keepIfBitmapKept)
	{
		int length = bb_std_lang.length(atlases);
    	for (int i = 0; i < length; i++)
    	{
    		c_Atlas atlas = atlases[i];
    		if (atlas.m_status == 3 && (atlas.m_flags & 8) != 0)
    			continue;
    		
    		if (atlas.m_img != null && atlas.m_img != c_RLEData.m_rleAtlas)
    			atlas.m_img.p_Discard(true);
    		
    		if (atlas.m_status == 3)
    			atlas.m_status = 1;
    		if (atlas.m_status == 2)
    			atlas.m_status = 4;
    		atlasesLoaded.p_Untick(i);
    	}
    	
    	return 0;
	}
	
	/**
	 * Rebuilds the database keeping only names that start with '$' unless forceAll is set; every
	 * other entry has its image discarded. Atlases are then emptied to length zero, so kept
	 * entries must not rely on their old atlas index until key files are reloaded.
	 */
	public static int discardDatabase(boolean forceAll)
	{
		c_StringMap5 newDatabase = new c_StringMap5();
		c_KeyEnumerator5 keys = database.p_Keys().p_ObjectEnumerator();
		while (keys.p_HasNext())
		{
			String k = keys.p_NextObject();
			c_GImage img = (c_GImage) database.p_Get(k);
			if (k.charAt(0) != '$' || forceAll)
			{
				if (img.m_image != null && img.m_image != c_RLEData.m_rleAtlas)
					img.m_image.p_Discard(false);
			}
			else
				newDatabase.p_Add(k, img);
		}
		AtlasManager.atlases = bb_std_lang.resize(AtlasManager.atlases, 0, c_Atlas.class);
		AtlasManager.atlasesRequired.p_Clear();
		AtlasManager.atlasesLoaded.p_Clear();
		AtlasManager.database.p_Clear();
		AtlasManager.database = newDatabase;
		return 0;
	}
	
	/**
	 * Buffer layout read here: palette count at byte 0, palette entries from byte 4, frame starts
	 * from 8 + palSize*4, then run data. With palSize 16 the palette covers bytes 4 to 67 and
	 * frame starts begin at 72, so the four bytes after the palette are not read.
	 */
	public static int loadRleData(int a, c_RLEData d, c_DataBuffer dataBuff)
	{
		int totalFrames = d.m_frameCount;
		int palSize = dataBuff.PeekInt(0);
		bb_disclog.g_DiscLog("Palette size: " + String.valueOf(palSize));
		d.m_palette = new int[palSize];
		d.m_frameStarts = new int[totalFrames + 1];
		
		dataBuff.peekInts(4, d.m_palette, 0, palSize);
		
		// reverse the byte order of each palette entry
		for (int i = 0; i < palSize; i++)
		{
			int c = d.m_palette[i];
			// For example 0x11223344 becomes 0x44332211.
			d.m_palette[i] = ((c>>24)&0xFF) | ((c<<24)&0xFF000000) | ((c>>8)&0xFF00) | ((c<<8)&0xFF0000);
		}
		
		dataBuff.peekInts(8 + palSize*4, d.m_frameStarts, 0, totalFrames+1);

		// There are frameCount + 1 start offsets, so the last one is the total length of the run
		// data and sizes the array.
		d.m_rleData = new int[d.m_frameStarts[totalFrames]];
		dataBuff.peekInts(8 + palSize*4 + (totalFrames+1)*4, d.m_rleData, 0, 0x1fffffff);
		
		return 0;
	}
	
	/**
	 * Reads one sliced frame record from the key stream; the field order must match the file
	 * exactly because the buffer position advances with every peek. An existing entry of another
	 * image type is replaced with a new c_GSlicedImage, otherwise the existing object is updated
	 * in place.
	 */
	public static int readSlicedImage(int a, int i, String name, c_PeePok dataBuff, c_IntStack unpack, int flags, int modDate)
	{
		c_GImage img = (c_GImage)AtlasManager.database.p_Get(name);
		c_GSlicedImage si = bb_std_lang.as(c_GSlicedImage.class, img);
		if (si == null)
    	{
			img = new c_GSlicedImage();
			AtlasManager.database.p_Set5(name, img);
    	}

		if ((flags & 1) != 0)
		{
			unpack.p_Push45(dataBuff.peekShort());
			unpack.p_Push45(dataBuff.peekShort());
			unpack.p_Push45(dataBuff.peekShort());
			unpack.p_Push45(dataBuff.peekShort());
			unpack.p_Push45(dataBuff.peekInt());
		}
		
		img.m_image = AtlasManager.atlases[a].m_img;
		img.m_atlas = a;
		img.m_frame = i;
		
		img.m_originalImageWidth = dataBuff.peekShort();
		img.m_originalImageHeight = dataBuff.peekShort();
		img.m_trimmedWidth = dataBuff.peekShort();
		img.m_trimmedHeight = dataBuff.peekShort();
		
		if ((flags & 1) != 0)
		{
			unpack.p_Push45(img.m_trimmedWidth);
			unpack.p_Push45(img.m_trimmedHeight);
		}
		
		// Render data is two shorts followed by groups of 12 floats, ended by a single -1 float.
		// With two groups u ends at 2 + 24 = 26, and the -1 is not included in the slice.
		imgRenderData[0] = dataBuff.peekShort();
		imgRenderData[1] = dataBuff.peekShort();
		int u = 2;
		for (;;)
		{
			imgRenderData[u] = dataBuff.peekFloat(); 
			if (imgRenderData[u] == -1)
				break;
			imgRenderData[u+1] = dataBuff.peekFloat(); 
			imgRenderData[u+2] = dataBuff.peekFloat(); 
			imgRenderData[u+3] = dataBuff.peekFloat(); 
			imgRenderData[u+4] = dataBuff.peekFloat(); 
			imgRenderData[u+5] = dataBuff.peekFloat(); 
			imgRenderData[u+6] = dataBuff.peekFloat(); 
			imgRenderData[u+7] = dataBuff.peekFloat(); 
			imgRenderData[u+8] = dataBuff.peekFloat(); 
			imgRenderData[u+9] = dataBuff.peekFloat(); 
			imgRenderData[u+10] = dataBuff.peekFloat(); 
			imgRenderData[u+11] = dataBuff.peekFloat(); 
			u += 12;
		}
		img.m_renderData = bb_std_lang.sliceArray(imgRenderData, 0, u);
		img.m_renderDataLength = u;

		img.m_refname = name;
		return 0;
	}

	/**
	 * Like readSlicedImage but the record has no trimmed size and its render data has no leading
	 * shorts. With flag bit 1 it reads a sprite list and pushes seven values per sprite.
	 */
	public static int readStrippedImage(int a, int i, String name, c_PeePok dataBuff, c_IntStack unpackStack, int flags,
			int modDate)
	{
		c_GImage img = (c_GImage)AtlasManager.database.p_Get(name);
		GStrippedImage si = bb_std_lang.as(GStrippedImage.class, img);
		if (si == null)
    	{
			img = new GStrippedImage();
			AtlasManager.database.p_Set5(name, img);
    	}
		
		if ((flags & 1) != 0)
		{
			int spriteCount = dataBuff.peekShort();
			int type = dataBuff.peekShort();
			
			int lettersize = 0;
			// An odd sprite count means the shared letter size is stored as a short, an even one
			// as an int, so the record length depends on this parity.
			if ((spriteCount&1) == 1)
				lettersize = dataBuff.peekShort();
			else
				lettersize = dataBuff.peekInt();
			
			for (int b = 0; b < spriteCount; b++)
			{
				unpackStack.p_Push45(type);
				unpackStack.p_Push45(dataBuff.peekShort());
				unpackStack.p_Push45(dataBuff.peekShort());
				unpackStack.p_Push45(dataBuff.peekShort());
				unpackStack.p_Push45(lettersize);
				unpackStack.p_Push45(dataBuff.peekShort());
				unpackStack.p_Push45(dataBuff.peekShort());
			}
		}

		img.m_image = AtlasManager.atlases[a].m_img;
		img.m_atlas = a;
		img.m_frame = i;

		img.m_originalImageWidth = dataBuff.peekShort();
		img.m_originalImageHeight = dataBuff.peekShort();


		// Here the float groups start at index 0, so two groups give u = 24.
		int u = 0;
		for (;;)
		{
			imgRenderData[u] = dataBuff.peekFloat(); 
			if (imgRenderData[u] == -1)
				break;
			imgRenderData[u+1] = dataBuff.peekFloat(); 
			imgRenderData[u+2] = dataBuff.peekFloat(); 
			imgRenderData[u+3] = dataBuff.peekFloat(); 
			imgRenderData[u+4] = dataBuff.peekFloat(); 
			imgRenderData[u+5] = dataBuff.peekFloat(); 
			imgRenderData[u+6] = dataBuff.peekFloat(); 
			imgRenderData[u+7] = dataBuff.peekFloat(); 
			imgRenderData[u+8] = dataBuff.peekFloat(); 
			imgRenderData[u+9] = dataBuff.peekFloat(); 
			imgRenderData[u+10] = dataBuff.peekFloat(); 
			imgRenderData[u+11] = dataBuff.peekFloat(); 
			u += 12;
		}

		img.m_renderData = bb_std_lang.sliceArray(imgRenderData, 0, u);
		img.m_renderDataLength = u;

		img.m_refname = name;
		return 0;
	}

	/**
	 * Reads only the four size shorts; unlike readImage it consumes no unpack fields and no render
	 * floats, even when flag bit 1 is set. Sliced or stripped entries under the same name are
	 * replaced with a plain c_GImage.
	 */
	public static int readPackedImage(int a, int i, String name, c_PeePok dataBuff, c_IntStack unpackStack, int flags,
			int modDate)
	{
		c_GImage img = (c_GImage)AtlasManager.database.p_Get(name);
		if (img == null || bb_std_lang.as(c_GSlicedImage.class, img) != null || bb_std_lang.as(GStrippedImage.class, img) != null)
		{
			img = new c_GImage();
			AtlasManager.database.p_Set5(name, img);
		}
		
		img.m_image = AtlasManager.atlases[a].m_img;
		img.m_atlas = a;
		img.m_frame = i;
		
		img.m_originalImageWidth = dataBuff.peekShort();
		img.m_originalImageHeight = dataBuff.peekShort();
		img.m_trimmedWidth = dataBuff.peekShort();
		img.m_trimmedHeight = dataBuff.peekShort();
		
		img.m_refname = name;
		return 0;
	}

	/**
	 * Plain frame record: optional unpack fields, four size shorts, then exactly eight floats of
	 * render data, with no terminator.
	 */
	public static int readImage(int a, int i, String name, c_PeePok dataBuff, c_IntStack unpackStack, int flags, int modDate) 
	{
		c_GImage img = (c_GImage)AtlasManager.database.p_Get(name);
		if (img == null || bb_std_lang.as(c_GSlicedImage.class, img) != null || bb_std_lang.as(GStrippedImage.class, img) != null)
		{
			img = new c_GImage();
			AtlasManager.database.p_Set5(name, img);
		}
		
		if ((flags & 1) != 0)
		{
			unpackStack.p_Push45(dataBuff.peekShort());
			unpackStack.p_Push45(dataBuff.peekShort());
			unpackStack.p_Push45(dataBuff.peekShort());
			unpackStack.p_Push45(dataBuff.peekShort());
			unpackStack.p_Push45(dataBuff.peekInt());
		}
		
		img.m_image = AtlasManager.atlases[a].m_img;
		img.m_atlas = a;
		img.m_frame = i;
		
		img.m_originalImageWidth = dataBuff.peekShort();
		img.m_originalImageHeight = dataBuff.peekShort();
		img.m_trimmedWidth = dataBuff.peekShort();
		img.m_trimmedHeight = dataBuff.peekShort();
		
		if ((flags & 1) != 0)
		{
			unpackStack.p_Push45(img.m_trimmedWidth);
			unpackStack.p_Push45(img.m_trimmedHeight);
		}
		
		imgRenderData[0] = dataBuff.peekFloat(); 
		imgRenderData[1] = dataBuff.peekFloat(); 
		imgRenderData[2] = dataBuff.peekFloat(); 
		imgRenderData[3] = dataBuff.peekFloat(); 
		imgRenderData[4] = dataBuff.peekFloat(); 
		imgRenderData[5] = dataBuff.peekFloat(); 
		imgRenderData[6] = dataBuff.peekFloat(); 
		imgRenderData[7] = dataBuff.peekFloat(); 
		img.m_renderData = bb_std_lang.sliceArray(imgRenderData, 0, 8);
		img.m_renderDataLength = 8;

		img.m_refname = name;
		return 0;
	}

	/**
	 * Appends the atlases from one key file after those already present, so several key files can
	 * be loaded in sequence without renumbering earlier atlases. Returns without change when the
	 * file cannot be opened.
	 */
	public static int loadBinaryKeyFile(String fname)
	{
		c_PeePok dataBuff = new c_PeePok().init(fname);
		if (dataBuff.db == null)
			return 0;
		int totalAtlases = dataBuff.peekInt();
		
		int a = bb_std_lang.length(AtlasManager.atlases);
		AtlasManager.atlases = bb_std_lang.resize(AtlasManager.atlases, bb_std_lang.length(AtlasManager.atlases)+totalAtlases, c_Atlas.class);
		AtlasManager.postLoadUnpack = bb_std_lang.resize(AtlasManager.postLoadUnpack, bb_std_lang.length(AtlasManager.postLoadUnpack)+totalAtlases, c_IntStack.class);
		AtlasManager.rleData = bb_std_lang.resize(AtlasManager.rleData, (a+totalAtlases), c_RLEData.class);
		// These sizes are set globally on every key file load, not per atlas.
		c_RLEData.m_bufferWidth = 1024;
		c_RLEData.m_bufferHeight = 512;

		String[] wds = bb_std_lang.emptyStringArray;
		// a starts at the old length, so only the newly added slots are filled.
		for (; a < AtlasManager.atlases.length; a++)
		{
			AtlasManager.atlases[a] = new c_Atlas();
			AtlasManager.atlases[a].m_flags = 2;
			AtlasManager.atlases[a].m_status = 1;
			
			String path = dataBuff.peekString();
			if (!path.endsWith(".png"))
				path = path + atlasSuffix;
			AtlasManager.atlases[a].m_path = AtlasManager.atlasesPath.p_FindFile(path);
			AtlasManager.atlases[a].m_width = dataBuff.peekInt();
			AtlasManager.atlases[a].m_height = dataBuff.peekInt();

			int frames = dataBuff.peekInt();
			// An atlas with no frames gets status 0 and has no frame records following it in the
			// stream.
			if (frames == 0)
			{
				AtlasManager.atlases[a].m_status = 0;
			}
			else
			{
				AtlasManager.atlases[a].m_volatile = path.indexOf("_VOL") != -1;
				String tryload = AtlasManager.atlases[a].m_path;
				int dotPos = -4;
				// Replaces the last four characters of the found path, so "sheet.png" gives
				// "sheet-quant.bin".
				tryload = bb_std_lang.slice(tryload, 0, AtlasManager.atlases[a].m_path.length()+dotPos) + "-quant.bin";
				tryload = AtlasManager.atlasesPath.p_FindFile(tryload);

				c_DataBuffer rleBuff = c_DataBuffer.Load(tryload);
				// When the quantised file exists the atlas shares the single RLE image and its
				// path switches to the .bin file; only non-volatile atlases decode RLE data now
				// and become status 3, volatile ones keep status 1.
				if (rleBuff != null)
				{
					AtlasManager.atlases[a].m_img = c_RLEData.m_rleAtlas;
					AtlasManager.atlases[a].m_path = tryload;
					AtlasManager.rleData[a] = new c_RLEData();
					AtlasManager.rleData[a].m_frameCount = frames;
					if (!AtlasManager.atlases[a].m_volatile)
					{
						AtlasManager.atlases[a].m_status = 3;
						bb_disclog.g_DiscLog("Loading RLE data for atlas " + String.valueOf(a));
						loadRleData(a, AtlasManager.rleData[a], rleBuff);
					}
				}
				else
				{
					// Without RLE data a deferred image is created and its unpack stack starts
					// with a 1 before any frame values are pushed.
					AtlasManager.atlases[a].m_img = new c_Image().m_Image_new(true);
					AtlasManager.postLoadUnpack[a] = new c_IntStack();
					AtlasManager.postLoadUnpack[a].p_Push45(1);
				}
				
				c_IntStack unpack = AtlasManager.postLoadUnpack[a];

				for(int i=0; i <= frames-1; i = i+1)
				{
					int mod = dataBuff.peekInt();
					String name = dataBuff.peekString();
					// Flag bits are tested in priority order: 2 sliced, then 8 stripped, then 4
					// packed, otherwise plain; mod 10 (2 and 8) is read as sliced.
					if ((mod&2) != 0)
						readSlicedImage(a, i, name, dataBuff, unpack, mod, 0);
					else if ((mod&8) != 0)
						readStrippedImage(a, i, name, dataBuff, unpack, mod, 0);
					else if ((mod&4) != 0)
						readPackedImage(a, i, name, dataBuff, unpack, mod, 0);
					else
						readImage(a, i, name, dataBuff, unpack, mod, 0);
				}
			}
		}
		
		// After the atlases come cel chains: a parent name, then child names ended by an empty
		// string, and an empty parent name ends the section. For parent "hero" with children "a"
		// and "b", hero links to a_hero and a_hero links to b_hero. Each linked name must already
		// be in the database.
		for (;;)
		{
			String name = dataBuff.peekString();
			
			if (name.length() == 0)
				break;
			
			c_GImage parent = (c_GImage)AtlasManager.database.p_Get(name);
			c_GImage img = parent;
	
			for (;;)
			{
				String child = dataBuff.peekString();
				if (child.length() == 0)
					break;
				img = (c_GImage)AtlasManager.database.p_Get(child + "_" + name);
				parent.m_cel = img;
				img.m_coltwk = bb_std_lang.as(c_TweakValueColour.class, c_TweakValue.m_Get("CelColours", child));
				parent = img;
			}
			
		}
		
		dataBuff.discard2();
		return 0;
	}
	
	public static int loadKeyFile(String filename)
	{
		loadBinaryKeyFile(filename);
		return 0;
	}
	
	/**
	 * The two 8x8 placeholders are created on the first call only and reused afterwards. The fname
	 * argument is replaced by baseKeyFileName, and key files numbered 0, 1, 2 and so on are loaded
	 * until atlasesPath returns an empty name.
	 */
	public static int loadKeyData(String fname)
	{
		if (AtlasManager.missingImage == null)
		{
			AtlasManager.missingImage = c_GImage.m_Create
			 (
			 	bb_graphics.g_CreateImage(8, 8, 1, c_Image.m_DefaultFlags),
				0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, "Missing", false, false
			 );
			AtlasManager.missingRTT = c_GImage.m_Create
			 (
			 	bb_graphics.g_CreateImage(8, 8, 1, c_Image.m_DefaultFlags),
				0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, "$RTT", false, false
			 );
		}

		fname = baseKeyFileName;

		discardDatabase(false);
		int k = 0;
		for (;;)
		{
			String actualName = atlasesPath.p_Get8(fname, k);
			if (actualName.length() <= 0)
				break;
			loadKeyFile(actualName);
			k = k + 1;
		}
		return 0;
	}

	public static int dirtyAtlases()
	{
		discardAtlases(true);
		return 0;
	}

	/**
	 * Walks the shell tree recursively, left then right after the node itself, OR-ing the atlas
	 * requirements of every stacked shell into atlasesRequired.
	 */
	public static int refreshShellNode(c_Node8 n)
	{
		c_Shell value = ((c_Shell)n.m_value);
		if (value != null)
		{
			if (value.stack.p_Length2()>0)
			{
				c_Stack16 sset = value.stack;
				int length = sset.p_Length2();
				for (int i = 0; i<length; i++)
				{
					sset.p_Get6(i);
					atlasesRequired.p_Combine(sset.p_Get6(i).atlasRequirements);
				}
			}
		}

		if (n.m_left!=null)
			refreshShellNode(n.m_left);
		if (n.m_right!=null)
			refreshShellNode(n.m_right);
		return 0;
	}

	public static int refresh()
	{
		return 0;
	}

	/**
	 * Collects shell requirements into atlasesRequired and sets needToFlushVolatiles to 1.
	 */
	public static int doRefresh()
	{
		if (c_GShell.m_shellMap.m_root != null)
			refreshShellNode(c_GShell.m_shellMap.m_root);
		needToFlushVolatiles = 1;
		return 0;
	}

	/**
	 * Loads every atlas whose required bit is set but whose loaded bit is not, scanning 32 atlases
	 * per bitfield word; word 1 bit 3 is atlas 35. Returns false as soon as one second has passed
	 * after finishing an atlas, so callers keep calling until it returns true.
	 */
	public static boolean loadRequiredAtlases()
	{
		doRefresh();

		int req[] = atlasesRequired.m_data;
		int atlasMax = atlasesRequired.m_capacity;
		atlasesLoaded.p_EnsureCapacity(atlasMax);
		int loaded[] = atlasesLoaded.m_data;
		
		int timeOut = bb_app.g_Millisecs() + 1000; // 1 sec timeout
		
		int g = 0;

		for (int u = 0; u < atlasMax; u++)
		{
			int r = req[u];
			int l = loaded[u];
			// Words where required equals loaded need no work, so the whole block of 32 indices is
			// skipped.
			if (r == l)
			{
				g = g + 32;
				continue;
			}
		
			int bitPosition = 1;
			for (int b = 0; b < 32; b++)
			{
				if (((r&bitPosition) != 0) && ((l&bitPosition) == 0))
				{
					// Status 3 atlases already have a surface, for example RLE atlases decoded at
					// key load or ones loaded through loadAtlas, so only the loaded bit is set.
					if (atlases[g].m_status == 3)
					{
						bb_std_lang.print("Atlas already loaded async: " + String.valueOf(g) + " (" + atlases[g].m_path + ")");
					}
					else
					{
						bb_std_lang.print("Loading required atlas: " + String.valueOf(g) + " (" + atlases[g].m_path + ")");
						int mips = 0;
						// Flag bit 8 requests mipmaps and bit 4 enables tiling on the surface;
						// getTexture sets bit 4 from its tiling argument.
						if ((atlases[g].m_flags & 8) != 0)
						{
							mips = 1;
						}
						atlases[g].m_img.p_LoadSurface(atlases[g].m_path, mips != 0, atlases[g].m_mipmaps);
						if ((atlases[g].m_flags & 4) != 0 && atlases[g].m_img.m_surface != null)
							atlases[g].m_img.m_surface.EnableTiling(true);
						atlases[g].m_status = 3;
					}
					atlasesLoaded.p_Tick(g);
					atlases[g].m_img.p_DiscardData();
					
					if (bb_app.g_Millisecs() > timeOut)
						return false;
				}
				g = g + 1;
				bitPosition += bitPosition;
			}
		}
		return true;
	}
	
	/**
	 * Unticks atlases that are loaded but no longer required; only volatile atlases or those
	 * marked in unloadIfPossible are actually discarded. Clearing atlasesRequired at the end means
	 * requirements must be ticked again each cycle before the next loadRequiredAtlases.
	 */
	public static int unloadUnwantedAtlases()
	{
		int atlasMax = atlasesRequired.m_capacity;
		atlasesLoaded.p_EnsureCapacity(atlasMax);
		
		int req[] = atlasesRequired.m_data;
		int loaded[] = atlasesLoaded.m_data;
		int u, b, r, l;
		
		int g = 0;

		for (u = 0; u < atlasMax; u++)
		{
			r = req[u];
			l = loaded[u];
			if (r == l)
			{
				g = g + 32;
				continue;
			}
		
			int bitPosition = 1;
			for (b = 0; b < 32; b++)
			{
				if (((l&bitPosition) != 0) && ((r&bitPosition) == 0))
				{
					if (atlases[g].m_volatile || unloadIfPossible.p_Ticked(g))
					{
						if (atlases[g].m_img != c_RLEData.m_rleAtlas)
							atlases[g].m_img.p_Discard(true);
						if (atlases[g].m_status == 3)
							atlases[g].m_status = 1;
						if (atlases[g].m_status == 2)
							atlases[g].m_status = 4;
						atlasesLoaded.p_Untick(g);
					}
				}
				g = g + 1;
				bitPosition += bitPosition;
			}
		}
		logSpareAtlases = false;
		unloadIfPossible.p_Clear();
		atlasesRequired.p_Clear();
		return 0;
	}
	
	/**
	 * On a miss the NULL_IMAGE file is loaded and stored under the requested name, so the error
	 * prints once per name and later lookups return the same placeholder.
	 */
	public static c_GImage getAtlasedImage(String n)
	{
	    neededToLoad = false;

		c_GImage result = (c_GImage)AtlasManager.database.p_Get(n);
		if (result == null)
		{
			bb_std_lang.print("ERROR: Can't find image: " + n + " in any atlas. Defaulting to null image.");
			result = c_GImage.m_Create
			(
				c_ResourcesUtils.m_LoadMyImage(imagePath.p_FindPath(c_GUIInterface.get().NULL_IMAGE), 1, c_Image.m_DefaultFlags, true),
			 	0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, n, false, false
			);
			AtlasManager.database.p_Add(n, result);
		}
		
		// Check for null pointers
		if(result == null)
		{
			if(n.charAt(0) == 36)
			{
				return missingRTT;
			}
			else
			{
				result = new c_GImage().m_GImage_new(missingImage, n);
				AtlasManager.database.p_Set5(n, result);
			}
		}
		
		return result;
	}
	
	/**
	 * Looks the name up from a range of character codes without building a String; the String is
	 * built only on a miss, for the message and the placeholder key.
	 */
	public static c_GImage getAtlasedImage2(int[] n, int start, int end)
	{
	    neededToLoad = false;

		c_Node8 node = AtlasManager.database.p_GetNodeMatchingRange2(n, start, end);
		if (node == null)
		{
			String s = bb_std_lang.fromCharsRange(n, start, end);
			bb_std_lang.print("ERROR: Can't find image: " + s + " in any atlas. Defaulting to null image.");
			c_GImage result = c_GImage.m_Create
			(
				c_ResourcesUtils.m_LoadMyImage(imagePath.p_FindPath(c_GUIInterface.get().NULL_IMAGE), 1, c_Image.m_DefaultFlags, true),
			 	0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, s, false, false
			);
			AtlasManager.database.p_Add(s, result);
			return result;
		}
		
		if(node == null)
		{
			String s = bb_std_lang.fromCharsRange(n, start, end);
			if(s.charAt(0) == 36)
			{
				return missingRTT;
			}
			c_GImage result = new c_GImage().m_GImage_new(missingImage, s);
			AtlasManager.database.p_Set5(s, result);
			return result;
		}
		
		return (c_GImage)(node.p_Value());
	}
	
	/**
	 * Unlike getAtlasedImage this adds nothing to the database and returns null for an unknown
	 * name.
	 */
	static public c_GImage tryGetAtlasedImage(String n)
	{
		neededToLoad = false;
		return (c_GImage)AtlasManager.database.p_Get(n);
	}
	
	/**
	 * On a miss a name starting with '$' gets the shared missingRTT, any other name a new wrapper
	 * around missingImage that is not stored, so each call creates another one.
	 */
	public static c_GImage getAtlasedImageReloading(String n, String realFilename, int left, int right, int top, int bottom, float scale, boolean reload)
	{
	    neededToLoad = false;

		c_GImage result = (c_GImage)AtlasManager.database.p_Get(n);
		if (result == null)
		{
			if(n.charAt(0) == 36)
			{
				return missingRTT;
			}
			else
			{
				result = new c_GImage().m_GImage_new(missingImage, n);
			}
		}
		return result;
	}

	/**
	 * A cached entry is reused only when its atlas path equals file. Otherwise the image named
	 * tryFirst, which must already be in the database, is cloned under imgName so callers have
	 * something to draw while loading. The method always returns null; the database entry is the
	 * object handed to the loader.
	 */
	static public c_GImage getTextureAsync(String imgName, String file, String tryFirst, int mips, int w, int h)
	{
		bb_lang.g_DebugPrint("Loading Texture Async: " + imgName + " " + file);
		
		c_GImage result = (c_GImage)AtlasManager.database.p_Get(imgName);
		if (result != null)
		{
			if (result.m_atlas >= 0 && AtlasManager.atlases[result.m_atlas].m_path.compareTo(file) == 0)
				return result;
		}

		c_GImage nullImg = (c_GImage)AtlasManager.database.p_Get(tryFirst);
		result = nullImg.p_Clone6(imgName, result);
		AtlasManager.database.p_Set5(imgName, result);
		
		// mips 1 adds 16 and mips 2 adds 32 to the default flags; 8 is added in every case.
		int flags = c_Image.m_DefaultFlags;
		if (mips == 1)
			flags+=16;
		if (mips == 2)
			flags+=32;
		flags+=8;

		bb_asyncloaders.g_LoadImageAsync(file, 1, flags, new c_TextureAsyncLoader().m_TextureAsyncLoader_new(result));

		return null;
	}

	static boolean logSpareAtlases;
	
	/**
	 * Images with a negative atlas index are not atlas-backed and need nothing ticked; volatile
	 * atlases are also recorded in renderingAtlasRequirements.
	 */
	public static int ensureLoaded(c_GImage img)
	{
		int a = img.m_atlas;
		if (a >= 0)
		{
			atlasesRequired.p_Tick(a);
			if (atlases[a].m_volatile)
			{
				renderingAtlasRequirements.p_Tick(a);
			}
		}
		return 0;
	}

	/**
	 * Creates one single-image atlas per texture at status 1, with no surface loaded until the
	 * atlas is required. The rleData and postLoadUnpack arrays are not grown here, so they can be
	 * shorter than atlases.
	 */
	public static c_GImage getTexture(String imgName, String file, int mips, int w, int h, int tiling)
	{
		c_GImage img = (c_GImage)AtlasManager.database.p_Get(imgName);
		if (img != null)
			return img;

		// Create atlas + image
		
		int a = bb_std_lang.length(AtlasManager.atlases);
		AtlasManager.atlases = bb_std_lang.resize(AtlasManager.atlases, bb_std_lang.length(AtlasManager.atlases)+1, c_Atlas.class);

		c_Atlas atlas = new c_Atlas();
		AtlasManager.atlases[a] = atlas;
		atlas.m_path = texturePath.p_FindPath(file);
		atlas.m_status = 1;
		atlas.m_width = w;
		atlas.m_height = h;
		atlas.m_mipmaps = mips;
		atlas.m_flags = (tiling)*4;
		atlas.m_img = new c_Image().m_Image_new(true);
		atlas.m_img.m_width = w;
		atlas.m_img.m_height = h;
		
		img = new c_GImage().m_GImage_new2(imgName, a, atlas.m_img, w, h);
		AtlasManager.database.p_Add(imgName, img);
		return img;
	}

	/**
	 * The image owns its own surface and no atlas slot, so it stays until discardDatabase removes
	 * it; a name starting with '$' survives discardDatabase(false).
	 */
	public static c_GImage createAtlasedImage(String imgName, int width, int height, boolean flipFrames, int mips)
	{
		c_GImage img = c_GImage.m_Create(bb_graphics.g_CreateImage(width, height, 1, c_Image.m_DefaultFlags), 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, imgName, false, flipFrames);
		img.m_image.m_surface.EnableTiling(false);
		img.m_image.m_surface.SetMipMapping(mips != 0, false);
		AtlasManager.database.p_Add(imgName, img);
		return img;
	}

	/**
	 * The value takes effect the next time loadRequiredAtlases loads this atlas's surface;
	 * loadAtlas always passes 0.
	 */
	public static int setMipMaps(c_GImage img, int mipmaps)
	{
		int a = img.m_atlas;
		if (a<0)
			return 0;
		
		atlases[a].m_mipmaps = mipmaps;
		return 0;
	}

	/**
	 * Loads synchronously only from status 1 and sets status 3. atlasesLoaded is not ticked here;
	 * loadRequiredAtlases sees status 3 and ticks the bit without reloading.
	 */
	public static int loadAtlas(int a)
	{
		if (atlases[a].m_status != 1)
			return 0;
		
		if (c_GScreen.m_rendering != null)
			c_GScreen.m_rendering.atlasRequirements.p_Tick(a);

		atlases[a].m_img.p_LoadSurface(atlases[a].m_path, false, 0);
		atlases[a].m_status = 3;
		atlases[a].m_img.p_DiscardData();
		return 0;
	}
}
