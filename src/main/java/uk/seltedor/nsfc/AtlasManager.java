package uk.seltedor.nsfc;

class AtlasManager
{
	static Atlas[] atlases;
	static GImage missingImage;
	static GImage missingRTT;
	static IntStack[] postLoadUnpack;
	static RLEData[] rleData;
	static StringMap database;

	static boolean neededToLoad;
	static float[] imgRenderData;

	static String atlasSuffix;

	static String baseKeyFileName;

	static PathStack imagePath;
	static PathStack atlasesPath;
	static PathStack texturePath;

	static Bitfield atlasesRequired;
	static Bitfield atlasesLoaded;
	static Bitfield unloadIfPossible;
	static Bitfield dummyatlasRequirements;
	static Bitfield renderingAtlasRequirements;

	static int needToFlushVolatiles;
	static boolean runAsNormal;

	public static int discardAtlases(boolean keepIfBitmapKept)
	{
		int length = bb_std_lang.length(atlases);
    	for (int i = 0; i < length; i++)
    	{
    		Atlas atlas = atlases[i];
    		// Loaded atlases with flag 8 (loaded with mipmaps) survive a discard.
    		if (atlas.status == 3 && (atlas.flags & 8) != 0)
    			continue;
    		
    		// RLE atlases all share RLEData.rleAtlas, so it is never discarded here.
    		if (atlas.img != null && atlas.img != RLEData.rleAtlas)
    			atlas.img.discard(true);
    		
    		// Status 3 falls back to 1 and status 2 moves to 4. Other values are left unchanged.
    		if (atlas.status == 3)
    			atlas.status = 1;
    		if (atlas.status == 2)
    			atlas.status = 4;
    		atlasesLoaded.untick(i);
    	}
    	
    	return 0;
	}
	
	public static int discardDatabase(boolean forceAll)
	{
		StringMap newDatabase = new StringMap();
		KeyEnumerator keys = database.keys().objectEnumerator();
		while (keys.hasNext())
		{
			String k = keys.nextObject();
			GImage img = (GImage) database.get(k);
			// Keys starting with '$' are kept unless forceAll is set. Every key must be non-empty,
			// because charAt(0) is read.
			if (k.charAt(0) != '$' || forceAll)
			{
				if (img.image != null && img.image != RLEData.rleAtlas)
					img.image.discard(false);
			}
			else
				newDatabase.add(k, img);
		}
		// The atlas list is emptied, so atlas indices held by any kept '$' images no longer refer
		// to entries in it.
		AtlasManager.atlases = (Atlas[]) bb_std_lang.resize(AtlasManager.atlases, 0, Atlas.class);
		AtlasManager.atlasesRequired.clear();
		AtlasManager.atlasesLoaded.clear();
		AtlasManager.database.clear();
		AtlasManager.database = newDatabase;
		return 0;
	}
	
	public static int loadRleData(int a, RLEData d, DataBuffer dataBuff)
	{
		int totalFrames = d.frameCount;
		int palSize = dataBuff.PeekInt(0);
		bb_disclog.g_DiscLog("Palette size: " + String.valueOf(palSize));
		d.palette = new int[palSize];
		d.frameStarts = new int[totalFrames + 1];
		
		dataBuff.peekInts(4, d.palette, 0, palSize);
		
		// reverse the byte order of each palette entry
		for (int i = 0; i < palSize; i++)
		{
			int c = d.palette[i];
			// Reverses the byte order of each entry, for example 0x11223344 becomes 0x44332211.
			d.palette[i] = ((c>>24)&0xFF) | ((c<<24)&0xFF000000) | ((c>>8)&0xFF00) | ((c<<8)&0xFF0000);
		}
		
		// Layout: palette size int at 0, palette from 4, frame offsets from 8 + palSize*4, then
		// the RLE ints. There are frameCount + 1 offsets, and the last one gives the total RLE
		// length.
		dataBuff.peekInts(8 + palSize*4, d.frameStarts, 0, totalFrames+1);

		d.rleData = new int[d.frameStarts[totalFrames]];
		dataBuff.peekInts(8 + palSize*4 + (totalFrames+1)*4, d.rleData, 0, 0x1fffffff);
		
		d.palette = new int[0];
		d.frameStarts = new int[0];
		d.rleData = new int[0];
		return 0;
	}
	
	public static int readSlicedImage(int a, int i, String name, PeePok dataBuff, IntStack unpack, int flags, int modDate)
	{
		GImage img = (GImage)AtlasManager.database.get(name);
		// An existing GSlicedImage is updated in place. Any other entry under this name is
		// replaced.
		GSlicedImage si = bb_std_lang.as(GSlicedImage.class, img);
		if (si == null)
    	{
			img = new GSlicedImage();
			AtlasManager.database.set(name, img);
    	}

		// With flag bit 1, four shorts and an int are queued for unpacking after load, followed
		// later by the trimmed size.
		if ((flags & 1) != 0)
		{
			unpack.push(dataBuff.peekShort());
			unpack.push(dataBuff.peekShort());
			unpack.push(dataBuff.peekShort());
			unpack.push(dataBuff.peekShort());
			unpack.push(dataBuff.peekInt());
		}
		
		img.image = AtlasManager.atlases[a].img;
		img.atlas = a;
		img.frame = i;
		
		img.originalImageWidth = dataBuff.peekShort();
		img.originalImageHeight = dataBuff.peekShort();
		img.trimmedWidth = dataBuff.peekShort();
		img.trimmedHeight = dataBuff.peekShort();
		
		if ((flags & 1) != 0)
		{
			unpack.push(img.trimmedWidth);
			unpack.push(img.trimmedHeight);
		}
		
		imgRenderData[0] = dataBuff.peekShort();
		imgRenderData[1] = dataBuff.peekShort();
		int u = 2;
		// Records of 12 floats are read until a -1 sentinel. imgRenderData must hold the 2 leading
		// values plus every record.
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
		img.renderData = (float[]) bb_std_lang.sliceArray(imgRenderData, 0, u);
		img.renderDataLength = u;

		img.refname = name;
		return 0;
	}

	public static int readStrippedImage(int a, int i, String name, PeePok dataBuff, IntStack unpackStack, int flags,
			int modDate)
	{
		GImage img = (GImage)AtlasManager.database.get(name);
		GStrippedImage si = bb_std_lang.as(GStrippedImage.class, img);
		if (si == null)
    	{
			img = new GStrippedImage();
			AtlasManager.database.set(name, img);
    	}
		
		if ((flags & 1) != 0)
		{
			int spriteCount = dataBuff.peekShort();
			int type = dataBuff.peekShort();
			
			int lettersize = 0;
			// An odd sprite count means the letter size is stored as a short. An even count means
			// it is stored as an int.
			if ((spriteCount&1) == 1)
				lettersize = dataBuff.peekShort();
			else
				lettersize = dataBuff.peekInt();
			
			// Each sprite pushes 7 ints: type, three shorts, lettersize, and two more shorts.
			for (int b = 0; b < spriteCount; b++)
			{
				unpackStack.push(type);
				unpackStack.push(dataBuff.peekShort());
				unpackStack.push(dataBuff.peekShort());
				unpackStack.push(dataBuff.peekShort());
				unpackStack.push(lettersize);
				unpackStack.push(dataBuff.peekShort());
				unpackStack.push(dataBuff.peekShort());
			}
		}

		img.image = AtlasManager.atlases[a].img;
		img.atlas = a;
		img.frame = i;

		img.originalImageWidth = dataBuff.peekShort();
		img.originalImageHeight = dataBuff.peekShort();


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

		img.renderData = (float[]) bb_std_lang.sliceArray(imgRenderData, 0, u);
		img.renderDataLength = u;

		img.refname = name;
		return 0;
	}

	public static int readPackedImage(int a, int i, String name, PeePok dataBuff, IntStack unpackStack, int flags,
			int modDate)
	{
		GImage img = (GImage)AtlasManager.database.get(name);
		// Sliced and stripped entries are swapped for a plain GImage. Plain entries are reused.
		if (img == null || bb_std_lang.as(GSlicedImage.class, img) != null || bb_std_lang.as(GStrippedImage.class, img) != null)
		{
			img = new GImage();
			AtlasManager.database.set(name, img);
		}
		
		img.image = AtlasManager.atlases[a].img;
		img.atlas = a;
		img.frame = i;
		
		img.originalImageWidth = dataBuff.peekShort();
		img.originalImageHeight = dataBuff.peekShort();
		img.trimmedWidth = dataBuff.peekShort();
		img.trimmedHeight = dataBuff.peekShort();
		
		img.refname = name;
		return 0;
	}

	public static int readImage(int a, int i, String name, PeePok dataBuff, IntStack unpackStack, int flags, int modDate) 
	{
		GImage img = (GImage)AtlasManager.database.get(name);
		if (img == null || bb_std_lang.as(GSlicedImage.class, img) != null || bb_std_lang.as(GStrippedImage.class, img) != null)
		{
			img = new GImage();
			AtlasManager.database.set(name, img);
		}
		
		if ((flags & 1) != 0)
		{
			unpackStack.push(dataBuff.peekShort());
			unpackStack.push(dataBuff.peekShort());
			unpackStack.push(dataBuff.peekShort());
			unpackStack.push(dataBuff.peekShort());
			unpackStack.push(dataBuff.peekInt());
		}
		
		img.image = AtlasManager.atlases[a].img;
		img.atlas = a;
		img.frame = i;
		
		img.originalImageWidth = dataBuff.peekShort();
		img.originalImageHeight = dataBuff.peekShort();
		img.trimmedWidth = dataBuff.peekShort();
		img.trimmedHeight = dataBuff.peekShort();
		
		if ((flags & 1) != 0)
		{
			unpackStack.push(img.trimmedWidth);
			unpackStack.push(img.trimmedHeight);
		}
		
		// Plain images always carry exactly 8 render floats.
		imgRenderData[0] = dataBuff.peekFloat(); 
		imgRenderData[1] = dataBuff.peekFloat(); 
		imgRenderData[2] = dataBuff.peekFloat(); 
		imgRenderData[3] = dataBuff.peekFloat(); 
		imgRenderData[4] = dataBuff.peekFloat(); 
		imgRenderData[5] = dataBuff.peekFloat(); 
		imgRenderData[6] = dataBuff.peekFloat(); 
		imgRenderData[7] = dataBuff.peekFloat(); 
		img.renderData = (float[]) bb_std_lang.sliceArray(imgRenderData, 0, 8);
		img.renderDataLength = 8;

		img.refname = name;
		return 0;
	}

	public static int loadBinaryKeyFile(String fname)
	{
		PeePok dataBuff = new PeePok(fname);
		if (dataBuff.db == null)
			return 0;
		int totalAtlases = dataBuff.peekInt();
		
		// New atlases are appended after those from earlier key files, so indices from earlier
		// files stay valid.
		int a = bb_std_lang.length(AtlasManager.atlases);
		AtlasManager.atlases = (Atlas[]) bb_std_lang.resize(AtlasManager.atlases, bb_std_lang.length(AtlasManager.atlases)+totalAtlases, Atlas.class);
		AtlasManager.postLoadUnpack = (IntStack[]) bb_std_lang.resize(AtlasManager.postLoadUnpack, bb_std_lang.length(AtlasManager.postLoadUnpack)+totalAtlases, IntStack.class);
		AtlasManager.rleData = (RLEData[])bb_std_lang.resize(AtlasManager.rleData, (a+totalAtlases), RLEData.class);
		RLEData.bufferWidth = 1024;
		RLEData.bufferHeight = 512;

		String[] wds = bb_std_lang.emptyStringArray;
		for (; a < AtlasManager.atlases.length; a++)
		{
			AtlasManager.atlases[a] = new Atlas();
			AtlasManager.atlases[a].flags = 2;
			AtlasManager.atlases[a].status = 1;
			
			String path = dataBuff.peekString();
			if (!path.endsWith(".png"))
				path = path + atlasSuffix;
			AtlasManager.atlases[a].path = AtlasManager.atlasesPath.findFile(path);
			AtlasManager.atlases[a].width = dataBuff.peekInt();
			AtlasManager.atlases[a].height = dataBuff.peekInt();

			int frames = dataBuff.peekInt();
			if (frames == 0)
			{
				AtlasManager.atlases[a].status = 0;
			}
			else
			{
				AtlasManager.atlases[a].isVolatile = path.indexOf("_VOL") != -1;
				String tryload = AtlasManager.atlases[a].path;
				int dotPos = -4;
				// Swaps the last four characters (".png") for "-quant.bin", so "a.png" becomes
				// "a-quant.bin". If that file exists, the atlas is served as RLE.
				tryload = bb_std_lang.slice(tryload, 0, AtlasManager.atlases[a].path.length()+dotPos) + "-quant.bin";
				tryload = AtlasManager.atlasesPath.findFile(tryload);

				DataBuffer rleBuff = DataBuffer.load(tryload);
				if (rleBuff != null)
				{
					AtlasManager.atlases[a].img = RLEData.rleAtlas;
					AtlasManager.atlases[a].path = tryload;
					AtlasManager.rleData[a] = new RLEData();
					AtlasManager.rleData[a].frameCount = frames;
					// Non-volatile RLE atlases are decoded now and marked loaded (status 3).
					if (!AtlasManager.atlases[a].isVolatile)
					{
						AtlasManager.atlases[a].status = 3;
						bb_disclog.g_DiscLog("Loading RLE data for atlas " + String.valueOf(a));
						loadRleData(a, AtlasManager.rleData[a], rleBuff);
					}
				}
				else
				{
					AtlasManager.atlases[a].img = new Image(true);
					AtlasManager.postLoadUnpack[a] = new IntStack();
					AtlasManager.postLoadUnpack[a].push(1);
				}
				
				// This stays null for RLE atlases. The readers push to it only when the frame's
				// flag bit 1 is set.
				IntStack unpack = AtlasManager.postLoadUnpack[a];

				for(int i=0; i <= frames-1; i = i+1)
				{
					int mod = dataBuff.peekInt();
					String name = dataBuff.peekString();
					// The flag bits are tested in order: 2 is sliced, 8 is stripped, 4 is packed,
					// and anything else is a plain image.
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
		
		// Cel chains follow the atlases. Each one is a parent name, then child names, ended by an
		// empty string. An empty parent name ends the list. Every entry, keyed as child + "_" +
		// parent, must already be in the database.
		for (;;)
		{
			String name = dataBuff.peekString();
			
			if (name.length() == 0)
				break;
			
			GImage parent = (GImage)AtlasManager.database.get(name);
			GImage img = parent;
	
			for (;;)
			{
				String child = dataBuff.peekString();
				if (child.length() == 0)
					break;
				img = (GImage)AtlasManager.database.get(child + "_" + name);
				parent.cel = img;
				img.coltwk = bb_std_lang.as(TweakValueColour.class, TweakValue.get("CelColours", child));
				parent = img;
			}
			
		}
		
		dataBuff.discard();
		return 0;
	}
	
	public static int loadKeyFile(String filename)
	{
		loadBinaryKeyFile(filename);
		return 0;
	}
	
	public static int loadKeyData(String fname)
	{
		// The placeholder images are created once and survive discardDatabase because of the "$"
		// prefix on missingRTT.
		if (AtlasManager.missingImage == null)
		{
			AtlasManager.missingImage = GImage.create
			 (
			 	bb_graphics.g_CreateImage(8, 8, 1, Image.defaultFlags),
				0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, "Missing", false, false
			 );
			AtlasManager.missingRTT = GImage.create
			 (
			 	bb_graphics.g_CreateImage(8, 8, 1, Image.defaultFlags),
				0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, "$RTT", false, false
			 );
		}

		// The key-file name is always baseKeyFileName. Every k-th match in atlasesPath is loaded
		// until an empty name comes back.
		fname = baseKeyFileName;

		// Only '$' entries survive into the reload.
		discardDatabase(false);
		int k = 0;
		for (;;)
		{
			String actualName = atlasesPath.get(fname, k);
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

	public static int refreshShellNode(Node n)
	{
		Shell value = ((Shell)n.value);
		if (value != null)
		{
			if (value.stack.length()>0)
			{
				Stack sset = value.stack;
				int length = sset.length();
				for (int i = 0; i<length; i++)
				{
					sset.get(i);
					atlasesRequired.combine(sset.get(i).atlasRequirements);
				}
			}
		}

		if (n.left!=null)
			refreshShellNode(n.left);
		if (n.right!=null)
			refreshShellNode(n.right);
		return 0;
	}

	public static int refresh()
	{
		return 0;
	}

	public static int doRefresh()
	{
		// Walks the whole shell tree and ORs every stacked screen's atlas requirements into
		// atlasesRequired.
		if (GShell.shellMap.root != null)
			refreshShellNode(GShell.shellMap.root);
		needToFlushVolatiles = 1;
		return 0;
	}

	public static boolean loadRequiredAtlases()
	{
		doRefresh();

		int req[] = atlasesRequired.data;
		int atlasMax = atlasesRequired.capacity;
		atlasesLoaded.ensureCapacity(atlasMax);
		int loaded[] = atlasesLoaded.data;
		
		// The budget is one second per call. On timeout this returns false with the atlases so far
		// already ticked in atlasesLoaded, so the next call carries on with the rest.
		int timeOut = bb_app.g_Millisecs() + 1000; // 1 sec timeout
		
		int g = 0;

		// Each int word of the bitfield holds 32 atlases and g is the atlas index, u*32 + b. For
		// example, word u = 2, bit b = 5 is atlas 69. When a word matches in full, all 32 atlases
		// are skipped at once.
		for (int u = 0; u < atlasMax; u++)
		{
			int r = req[u];
			int l = loaded[u];
			if (r == l)
			{
				g = g + 32;
				continue;
			}
		
			int bitPosition = 1;
			for (int b = 0; b < 32; b++)
			{
				// This bit is required but not yet loaded. Status 3 means it is already resident,
				// for example RLE data decoded while the key file was read.
				if (((r&bitPosition) != 0) && ((l&bitPosition) == 0))
				{
					if (atlases[g].status == 3)
					{
						bb_std_lang.print("Atlas already loaded async: " + String.valueOf(g) + " (" + atlases[g].path + ")");
					}
					else
					{
						bb_std_lang.print("Loading required atlas: " + String.valueOf(g) + " (" + atlases[g].path + ")");
						int mips = 0;
						if ((atlases[g].flags & 8) != 0)
						{
							mips = 1;
						}
						atlases[g].img.loadSurface(atlases[g].path, mips != 0, atlases[g].mipmaps);
						if ((atlases[g].flags & 4) != 0)
							atlases[g].img.surface.EnableTiling(true);
						atlases[g].status = 3;
					}
					atlasesLoaded.tick(g);
					atlases[g].img.discardData();
					
					if (bb_app.g_Millisecs() > timeOut)
						return false;
				}
				g = g + 1;
				bitPosition += bitPosition;
			}
		}
		return true;
	}
	
	public static int unloadUnwantedAtlases()
	{
		int atlasMax = atlasesRequired.capacity;
		atlasesLoaded.ensureCapacity(atlasMax);
		
		int req[] = atlasesRequired.data;
		int loaded[] = atlasesLoaded.data;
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
				// This bit is loaded but no longer required. Only volatile atlases, or ones
				// flagged in unloadIfPossible, are freed. Any others stay resident.
				if (((l&bitPosition) != 0) && ((r&bitPosition) == 0))
				{
					if (atlases[g].isVolatile || unloadIfPossible.ticked(g))
					{
						atlases[g].img.discard(true);
						if (atlases[g].status == 3)
							atlases[g].status = 1;
						if (atlases[g].status == 2)
							atlases[g].status = 4;
						atlasesLoaded.untick(g);
					}
				}
				g = g + 1;
				bitPosition += bitPosition;
			}
		}
		// Requirements are cleared after each pass, so they must be gathered again, through
		// doRefresh or ensureLoaded, before the next load.
		logSpareAtlases = false;
		unloadIfPossible.clear();
		atlasesRequired.clear();
		return 0;
	}
	
	public static GImage getAtlasedImage(String n)
	{
	    neededToLoad = false;

		GImage result = (GImage)AtlasManager.database.get(n);
		// The placeholder is cached under the missing name, so the error is printed only once per
		// name.
		if (result == null)
		{
			bb_std_lang.print("ERROR: Can't find image: " + n + " in any atlas. Defaulting to null image.");
			result = GImage.create
			(
				ResourcesUtils.loadMyImage(imagePath.findPath(GUIInterface.get().NULL_IMAGE), 1, Image.defaultFlags, true),
			 	0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, n, false, false
			);
			AtlasManager.database.add(n, result);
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
				result = new GImage(missingImage, n);
				AtlasManager.database.set(n, result);
			}
		}
		
		return result;
	}
	
	public static GImage getAtlasedImage2(int[] n, int start, int end)
	{
	    neededToLoad = false;

		Node node = AtlasManager.database.getNodeMatchingRange(n, start, end);
		if (node == null)
		{
			String s = bb_std_lang.fromCharsRange(n, start, end);
			bb_std_lang.print("ERROR: Can't find image: " + s + " in any atlas. Defaulting to null image.");
			GImage result = GImage.create
			(
				ResourcesUtils.loadMyImage(imagePath.findPath(GUIInterface.get().NULL_IMAGE), 1, Image.defaultFlags, true),
			 	0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, s, false, false
			);
			AtlasManager.database.add(s, result);
			return result;
		}
		
		if(node == null)
		{
			String s = bb_std_lang.fromCharsRange(n, start, end);
			if(s.charAt(0) == 36)
			{
				return missingRTT;
			}
			GImage result = new GImage(missingImage, s);
			AtlasManager.database.set(s, result);
			return result;
		}
		
		return (GImage)(node.value());
	}
	
	static public GImage tryGetAtlasedImage(String n)
	{
		neededToLoad = false;
		return (GImage)AtlasManager.database.get(n);
	}
	
	public static GImage getAtlasedImageReloading(String n, String realFilename, int left, int right, int top, int bottom, float scale, boolean reload)
	{
	    neededToLoad = false;

		GImage result = (GImage)AtlasManager.database.get(n);
		if (result == null)
		{
			// 36 is '$'. Such names get the shared missingRTT. Other names get a fresh placeholder
			// that is not stored in the database.
			if(n.charAt(0) == 36)
			{
				return missingRTT;
			}
			else
			{
				result = new GImage(missingImage, n);
			}
		}
		return result;
	}

	static public GImage getTextureAsync(String imgName, String file, String tryFirst, int mips, int w, int h)
	{
		bb_lang.g_DebugPrint("Loading Texture Async: " + imgName + " " + file);
		
		GImage result = (GImage)AtlasManager.database.get(imgName);
		if (result != null)
		{
			// A cached entry is reused only if its atlas already points at the same file.
			if (result.atlas >= 0 && AtlasManager.atlases[result.atlas].path.compareTo(file) == 0)
				return result;
		}

		GImage nullImg = (GImage)AtlasManager.database.get(tryFirst);
		result = nullImg.clone(imgName, result);
		AtlasManager.database.set(imgName, result);
		
		int flags = Image.defaultFlags;
		// mips 1 adds 16, mips 2 adds 32, and 8 is always added.
		if (mips == 1)
			flags+=16;
		if (mips == 2)
			flags+=32;
		flags+=8;

		bb_asyncloaders.g_LoadImageAsync(file, 1, flags, new TextureAsyncLoader(result));

		// This always returns null. The image is reached through the database entry set above.
		return null;
	}

	static boolean logSpareAtlases;
	
	public static int ensureLoaded(GImage img)
	{
		int a = img.atlas;
		// A negative atlas index means the image is not backed by an atlas.
		if (a >= 0)
		{
			atlasesRequired.tick(a);
			// Volatile atlases are also recorded against the rendering requirements.
			if (atlases[a].isVolatile)
			{
				renderingAtlasRequirements.tick(a);
			}
		}
		return 0;
	}

	public static GImage getTexture(String imgName, String file, int mips, int w, int h, int tiling)
	{
		GImage img = (GImage)AtlasManager.database.get(imgName);
		if (img != null)
			return img;

		// Create atlas + image
		
		int a = bb_std_lang.length(AtlasManager.atlases);
		AtlasManager.atlases = (Atlas[]) bb_std_lang.resize(AtlasManager.atlases, bb_std_lang.length(AtlasManager.atlases)+1, Atlas.class);

		Atlas atlas = new Atlas();
		AtlasManager.atlases[a] = atlas;
		atlas.path = texturePath.findPath(file);
		atlas.status = 1;
		atlas.width = w;
		atlas.height = h;
		atlas.mipmaps = mips;
		// A tiling value of 1 sets flag 4, which enables surface tiling on load.
		atlas.flags = (tiling)*4;
		atlas.img = new Image(true);
		atlas.img.width = w;
		atlas.img.height = h;
		
		img = new GImage(imgName, a, atlas.img, w, h);
		AtlasManager.database.add(imgName, img);
		return img;
	}

	public static GImage createAtlasedImage(String imgName, int width, int height, boolean flipFrames, int mips)
	{
		GImage img = GImage.create(bb_graphics.g_CreateImage(width, height, 1, Image.defaultFlags), 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, imgName, false, flipFrames);
		img.image.surface.EnableTiling(false);
		img.image.surface.SetMipMapping(mips, false);
		AtlasManager.database.add(imgName, img);
		return img;
	}

	public static int setMipMaps(GImage img, int mipmaps)
	{
		int a = img.atlas;
		if (a<0)
			return 0;
		
		atlases[a].mipmaps = mipmaps;
		return 0;
	}

	public static int loadAtlas(int a)
	{
		// Only unloaded atlases (status 1) are loaded. Any other status is a no-op.
		if (atlases[a].status != 1)
			return 0;
		
		// The atlas is recorded against the rendering screen, if there is one.
		if (GScreen.rendering != null)
			GScreen.rendering.atlasRequirements.tick(a);

		atlases[a].img.loadSurface(atlases[a].path, false, 0);
		atlases[a].status = 3;
		atlases[a].img.discardData();
		return 0;
	}
}
