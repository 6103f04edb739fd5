/*
 * Loads named tweak values, grouped into categories in the static categories map, from line-based
 * text, and writes them back out as text. parse walks the text in up to three passes. A category
 * line makes a c_TweakCategory current, and the typed lines after it create or update values there
 * through the parseX functions. Each value may then be overridden by a definition from
 * tweakService. All parse functions share the static split buffers, so one call's results must be
 * read before the next call runs. categories, tweakService, tweakValuesPath, extraTweakFiles and
 * the split buffers must be assigned before any load.
 */
package uk.seltedor.nsfc;

class c_Tweaks {
	/**
	 * Maps category name to c_TweakCategory. parseBuff also uses its span lookup to test whether a
	 * name piece is a category.
	 */
	static c_StringMap5 categories;
	
	/**
	 * Returns the existing category for catName, or else creates, names and adds one, so repeated
	 * calls share one object.
	 */
	public static c_TweakCategory m_GetOrAddCategory(String catName) {
		c_TweakCategory cat = (c_TweakCategory)categories.p_Get(catName);
		
		if (cat == null) {
			cat = new c_TweakCategory().m_TweakCategory_new2();
			cat.m_name = catName;
			
			categories.p_Add(catName, cat);
		}
		
		return cat;
	}
	
	/**
	 * Category that tweak lines are added to. parseCategory, initAndLoad and the service functions
	 * set it, and every parseX function dereferences it.
	 */
	static c_TweakCategory currentCategory;
	/**
	 * While false, unknown categories make parse skip their lines, and unknown tweak names make
	 * the parseX functions return null.
	 */
	static boolean allowCreation;
	/**
	 * Var and IVar lines assign their value only while this is true. reload clears it so those
	 * values stay as they are.
	 */
	static boolean loadVars;
	
	/**
	 * Holds a raw definition string for the String entry points, which then run the same parsing
	 * as file lines.
	 */
	static c_SplitString wrapper;
	
	static c_SplitString openBracket;
	static c_SplitString bracketContents;
	
	static c_SplitString params;
	
	/**
	 * Save mode of the line being parsed. It is 0 if the line contains noLocalTag and -1
	 * otherwise; a category line then turns -1 into 2 with careerTag or 1 without. New tweaks
	 * store this value in m_saveLocally, and m_SaveString filters on it.
	 */
	static int lineSave;
	static boolean errorOnDuplicate;
	
	static String floatTag;
	static String intTag;
	static String stringTag;
	static String varTag;
	static String rangeTag;
	static String colourTag;
	static String ivarTag;
	static String linearBuffTag;
	static String envelopeBuffTag;
	static String envelopeMultTag;
	
	static String importTag;
	static String templateTag;
	
	static String versionTag;

	static String categoryTag;
	static String endCategoryTag;
	static String endCategoryNlTag;
	
	static String careerTag;
	static String noLocalTag;
	
	/**
	 * Version given to tweak names that carry none. parse seeds it from its argument, Version
	 * lines change it, and it goes back to 0 after each pass.
	 */
	static int parsingVersion = 0;
	
	/**
	 * When set, reopening an already known category calls p_Push22 on it.
	 */
	static boolean stackDuplicateCategories;
	
	/**
	 * While true, an existing tweak whose m_saveLocally is 0 keeps its current fields.
	 */
	static boolean loadingFromSave;
	
	static c_SplitString versionSplit;
	
	/**
	 * Extra tweak files loaded so far, each recorded once; reload replays them in this order.
	 */
	static c_StringStack extraTweakFiles;
	
	static c_PathStack tweakValuesPath;
	static c_ITweakService tweakService;
	
	public static c_TweakCategory getCategory(String catName) {
		return (c_TweakCategory)categories.p_Get(catName);
	}
	
	//Returns true if within category
	public static boolean parseCategory(c_SplitString line) {
		// The first piece of the bracket contents is the category name. A known name reopens that
		// category, and an unknown one is created only while allowCreation holds. A false return
		// makes parse skip lines up to the next endCategoryTag.
		getBracketContents(line);
		
		String catName = bracketContents.p_PopString("");
		if (categories.p_Contains(catName)) {
			currentCategory = getCategory(catName);
			
			if (stackDuplicateCategories) {
				currentCategory.p_Push22();
			}
			
			return true;
		} else if (allowCreation) {
			currentCategory = new c_TweakCategory().m_TweakCategory_new(catName);
			categories.p_Add(catName, currentCategory);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Splits the shared openBracket from line and advances it twice, then splits bracketContents
	 * from it. Callers read the result from bracketContents, not from the return value.
	 */
	public static int getBracketContents(c_SplitString line) {
		openBracket.p_Split3(line);
		openBracket.advance();
		openBracket.advance();
		
		bracketContents.p_Split3(openBracket);
		
		return 0;
	}
	
	/**
	 * Advances bracketContents past its first piece and splits params from it. The parseX
	 * functions then advance params once and split that piece into versionSplit to get the name
	 * and optional version.
	 */
	public static int getParams(c_SplitString line) {
		getBracketContents(line);
		bracketContents.advance();
		
		params.p_Split3(bracketContents);
		
		return 0;
	}
	
	public static int duplicateDetected(String n) {
		return 0;
	}
	
	public static int duplicateDetected2(c_SplitString n) {
		return 0;
	}
	
	// Parse functions
	
	// Single . delimiter - can contain string, version
	
	public static int parseNameVersion2(c_TweakValue t, c_SplitString param) {
		int version =  parsingVersion;
		
		if (!param.p_Empty()) {
			version = param.p_PopInt(0);
		}
		
		if (version >= t.m_version) {
			t.m_version = version;
			return 1;
		}
		
		return 0;
	}
	
	/**
	 * Splits on dots: "speed.4" gives name speed and version 4, while "speed" uses parsingVersion.
	 * The name is written only when the version passes the same at-least test as in
	 * parseNameVersion2.
	 */
	public static int parseNameVersion(c_TweakValue t, String param) {
		String[] split = bb_std_lang.split(param, ".");
		
		int version =  parsingVersion;
		
		if (bb_std_lang.length(split) > 1) {
			version = bb_numberparser.g_TryStrToInt(split[1]);
		}
		
		if (version >= t.m_version) {
			t.m_name = split[0];
			t.m_version = version;
			return 1;
		}
		
		return 0;
	}
	
	/**
	 * String entry point: the line is wrapped into the shared wrapper and parsed exactly like a
	 * file line.
	 */
	public static c_TweakValueFloat parseFloat2(String line) {
		wrapper.wrap(line);
		return parseFloat(wrapper);
	}
	
	public static c_TweakValueFloat parseFloat(c_SplitString line) {
		// Float:valueName,DisplayName,Val,Scale,Min,Max
		getParams(line);
		
		params.advance();
		
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		// versionSplit's current piece is the name, looked up as a span. Any version piece after
		// it is read later by parseNameVersion2.
		c_Node8 existing = currentCategory.m_tweaks.p_GetNodeMatchingRange3(versionSplit);
		
		c_TweakValueFloat tweak;
		
		if (existing != null) {
			tweak = bb_std_lang.as(c_TweakValueFloat.class, existing.p_Value());
			
			// A value under this name that is not a c_TweakValueFloat makes the function return
			// null and leaves the node alone.
			if (tweak == null) {
				return tweak;
			}
			
			if (!tweak.m_preallocated) {
				duplicateDetected2(versionSplit);
			}
			
			// A preallocated tweak's first definition skips duplicateDetected2. Clearing the flag
			// sends every later definition down that call.
			tweak.m_preallocated = false;
			
			// A c_GameVariable stored under this name is left to Var lines and returned unchanged.
			if (bb_std_lang.as(c_GameVariable.class, tweak) != null) {
				return tweak;
			}
			
			// When loading from a save, a tweak with m_saveLocally 0 is returned untouched. Every
			// other case goes on to update it.
			if (tweak.m_saveLocally != 0 || !loadingFromSave) {
			} else {
				return tweak;
			}
		} else {
			if (!allowCreation) {
				return null;
			}
			
			tweak = new c_TweakValueFloat().m_TweakValueFloat_new2();
			// New tweaks take the line's save mode and use the name piece as their name.
			tweak.m_saveLocally = lineSave;
			tweak.m_name = versionSplit.p_GetString2();
			
			currentCategory.m_tweaks.p_Add(tweak.m_name, tweak);
		}
		
		int overwrite = parseNameVersion2(tweak, versionSplit);
		
		// A rejected version still overwrites the fields when the category's m_saveLocally is 0.
		// For example, with stored version 5, a line at version 4 in a category with m_saveLocally
		// 1 returns with no change.
		if (overwrite == 0 && currentCategory.m_saveLocally != 0) {
			return tweak;
		}
		
		tweak.m_displayName = params.p_PopString("");
		// An empty display name falls back to the tweak name.
		if (tweak.m_displayName.length() == 0) {
			tweak.m_displayName = tweak.m_name;
		}
		
		// Value and scale pass 0 as the fallback to p_PopFloat, while min and max pass their
		// current values.
		tweak.m_value = params.p_PopFloat(0);
		tweak.m_scale = params.p_PopFloat(0);
		tweak.m_min = params.p_PopFloat(tweak.m_min);
		tweak.m_max = params.p_PopFloat(tweak.m_max);
		
		return tweak;
	}
	
	public static c_TweakValueInt parseInt2(String line) {
		wrapper.wrap(line);
		return parseInt(wrapper);
	}
	
	public static c_TweakValueInt parseInt(c_SplitString line) {
		// Int:valueName,DisplayName,Val,Min,Max
		getParams(line);
		
		params.advance();
		
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		// Same lookup, duplicate, save and version flow as parseFloat, here for c_TweakValueInt.
		c_Node8 existing = currentCategory.m_tweaks.p_GetNodeMatchingRange3(versionSplit);
		
		c_TweakValueInt tweak;
		
		if (existing != null) {
			tweak = bb_std_lang.as(c_TweakValueInt.class, existing.p_Value());
			
			if (tweak == null) {
				return tweak;
			}
			
			if (!tweak.m_preallocated) {
				duplicateDetected2(versionSplit);
			}
			
			tweak.m_preallocated = false;
			
			// A c_GameVariableInt under this name is left to IVar lines.
			if (bb_std_lang.as(c_GameVariableInt.class, tweak) != null) {
				return tweak;
			}
			
			if (tweak.m_saveLocally != 0 || !loadingFromSave) {
			} else {
				return tweak;
			}
		} else {
			if (!allowCreation) {
				return null;
			}
			
			tweak = new c_TweakValueInt().m_TweakValueInt_new2();
			tweak.m_saveLocally = lineSave;
			tweak.m_name = versionSplit.p_GetString2();
			
			currentCategory.m_tweaks.p_Add(tweak.m_name, tweak);
		}
		
		int overwrite = parseNameVersion2(tweak, versionSplit);
		
		if (overwrite == 0 && currentCategory.m_saveLocally != 0) {
			return tweak;
		}
		
		tweak.m_displayName = params.p_PopString("");
		if (tweak.m_displayName.length() == 0) {
			tweak.m_displayName = tweak.m_name;
		}
		
		// Value passes 0 as its fallback, while min and max pass their current values.
		tweak.m_value = params.p_PopInt(0);
		tweak.m_min = params.p_PopInt(tweak.m_min);
		tweak.m_max = params.p_PopInt(tweak.m_max);
		
		return tweak;
	}
	
	public static c_GameVariableInt parseVariableInt2(String line) {
		wrapper.wrap(line);
		return parseVariableInt(wrapper);
	}
	
	public static c_GameVariableInt parseVariableInt(c_SplitString line) {
		// IVar:valueName,DisplayName,Val(,Min,Max)
		getParams(line);
		
		params.advance();
		
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		// Same lookup, duplicate, save and version flow as parseFloat, for c_GameVariableInt.
		c_Node8 existing = currentCategory.m_tweaks.p_GetNodeMatchingRange3(versionSplit);
		
		c_GameVariableInt tweak;
		
		if (existing != null) {
			tweak = bb_std_lang.as(c_GameVariableInt.class, existing.p_Value());
			
			if (tweak == null) {
				return tweak;
			}
			
			if (!tweak.m_preallocated) {
				duplicateDetected2(versionSplit);
			}
			
			tweak.m_preallocated = false;
			
			if (tweak.m_saveLocally != 0 || !loadingFromSave) {
			} else {
				return tweak;
			}
		} else {
			if (!allowCreation) {
				return null;
			}
			
			tweak = new c_GameVariableInt().m_GameVariableInt_new2();
			tweak.m_saveLocally = lineSave;
			tweak.m_name = versionSplit.p_GetString2();
			
			currentCategory.m_tweaks.p_Add(tweak.m_name, tweak);
		}
		
		int overwrite = parseNameVersion2(tweak, versionSplit);
		
		if (overwrite == 0 && currentCategory.m_saveLocally != 0) {
			return tweak;
		}
		
		tweak.m_displayName = params.p_PopString("");
		if (tweak.m_displayName.length() == 0) {
			tweak.m_displayName = tweak.m_name;
		}
		
		params.advance();
		
		// The value is read only while loadVars holds, as a float cast to int, which truncates
		// toward zero: 2.7 gives 2 and -2.7 gives -2. Min and max are truncated the same way.
		if (loadVars) {
			tweak.m_value = (int)params.p_GetFloat();
		}
		
		tweak.m_min = (int)params.p_PopFloat(tweak.m_min);
		tweak.m_max = (int)params.p_PopFloat(tweak.m_max);
		
		return tweak;
	}
	
	public static c_TweakValueString parseString2(String line) {
		wrapper.wrap(line);
		return parseString(wrapper);
	}
	
	public static c_TweakValueString parseString(c_SplitString line) {
		// String:valueName,DisplayName,Val
		getParams(line);
		
		params.advance();
		
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		// Same lookup, duplicate, save and version flow as parseFloat, for c_TweakValueString.
		c_Node8 existing = currentCategory.m_tweaks.p_GetNodeMatchingRange3(versionSplit);
		
		c_TweakValueString tweak;
		
		if (existing != null) {
			tweak = bb_std_lang.as(c_TweakValueString.class, existing.p_Value());
			
			if (tweak == null) {
				return tweak;
			}
			
			if (!tweak.m_preallocated) {
				duplicateDetected2(versionSplit);
			}
			
			tweak.m_preallocated = false;
			
			if (tweak.m_saveLocally != 0 || !loadingFromSave) {
			} else {
				return tweak;
			}
		} else {
			if (!allowCreation) {
				return null;
			}
			
			tweak = new c_TweakValueString().m_TweakValueString_new2();
			tweak.m_saveLocally = lineSave;
			tweak.m_name = versionSplit.p_GetString2();
			
			currentCategory.m_tweaks.p_Add(tweak.m_name, tweak);
		}
		
		int overwrite = parseNameVersion2(tweak, versionSplit);
		
		if (overwrite == 0 && currentCategory.m_saveLocally != 0) {
			return tweak;
		}
		
		tweak.m_displayName = params.p_PopString("");
		if (tweak.m_displayName.length() == 0) {
			tweak.m_displayName = tweak.m_name;
		}
		
		params.advance();
		// The value comes from p_Remainder on the value piece, not from p_PopString.
		tweak.m_value = params.p_Remainder();
		
		return tweak;
	}
	
	public static c_GameVariable parseVariable2(String line) {
		wrapper.wrap(line);
		return parseVariable(wrapper);
	}
	
	public static c_GameVariable parseVariable(c_SplitString line) {
		// Var:valueName,DisplayName,Val(,Scale[,Min,Max])
		
		getParams(line);
		
		params.advance();
		
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		// Same lookup, duplicate, save and version flow as parseFloat, for c_GameVariable.
		c_Node8 existing = currentCategory.m_tweaks.p_GetNodeMatchingRange3(versionSplit);
		
		c_GameVariable tweak;
		
		if (existing != null) {
			tweak = bb_std_lang.as(c_GameVariable.class, existing.p_Value());
			
			if (tweak == null) {
				return tweak;
			}
			
			if (!tweak.m_preallocated) {
				duplicateDetected2(versionSplit);
			}
			
			tweak.m_preallocated = false;
			
			if (tweak.m_saveLocally != 0 || !loadingFromSave) {
			} else {
				return tweak;
			}
		} else {
			if (!allowCreation) {
				return null;
			}
			
			tweak = new c_GameVariable().m_GameVariable_new2();
			tweak.m_saveLocally = lineSave;
			tweak.m_name = versionSplit.p_GetString2();
			
			currentCategory.m_tweaks.p_Add(tweak.m_name, tweak);
		}
		
		int overwrite = parseNameVersion2(tweak, versionSplit);
		
		if (overwrite == 0 && currentCategory.m_saveLocally != 0) {
			return tweak;
		}
		
		tweak.m_displayName = params.p_PopString("");
		if (tweak.m_displayName.length() == 0) {
			// Unlike the other types, an empty display name becomes the category name, a dot and
			// the tweak name, as in Global.speed.
			tweak.m_displayName = currentCategory.m_name + "." + tweak.m_name;
		}
		
		params.advance();
		
		// The value is read only while loadVars holds. Scale falls back to 0, while min and max
		// fall back to their current values.
		if (loadVars) {
			tweak.m_value = params.p_GetFloat();
		}
		
		tweak.m_scale = params.p_PopFloat(0);
		tweak.m_min = params.p_PopFloat(tweak.m_min);
		tweak.m_max = params.p_PopFloat(tweak.m_max);
		
		return tweak;
	}
	
	public static TweakValueFloatRange parseRange2(String line) {
		wrapper.wrap(line);
		return parseRange(wrapper);
	}
	
	public static TweakValueFloatRange parseRange(c_SplitString line) {
		// Range:rangeName,DisplayName,minValue,maxValue,scale
		
		getParams(line);
		
		params.advance();
		
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		// Same lookup, duplicate, save and version flow as parseFloat, for TweakValueFloatRange.
		c_Node8 existing = currentCategory.m_tweaks.p_GetNodeMatchingRange3(versionSplit);
		
		TweakValueFloatRange tweak;
		
		if (existing != null) {
			tweak = bb_std_lang.as(TweakValueFloatRange.class, existing.p_Value());
			
			if (tweak == null) {
				return tweak;
			}
			
			if (!tweak.m_preallocated) {
				duplicateDetected2(versionSplit);
			}
			
			tweak.m_preallocated = false;
			
			if (tweak.m_saveLocally != 0 || !loadingFromSave) {
			} else {
				return tweak;
			}
		} else {
			if (!allowCreation) {
				return null;
			}
			
			tweak = new TweakValueFloatRange().m_TweakValueFloatRange_new();
			tweak.m_saveLocally = lineSave;
			tweak.m_name = versionSplit.p_GetString2();
			
			currentCategory.m_tweaks.p_Add(tweak.m_name, tweak);
		}
		
		int overwrite = parseNameVersion2(tweak, versionSplit);
		
		if (overwrite == 0 && currentCategory.m_saveLocally != 0) {
			return tweak;
		}
		
		tweak.m_displayName = params.p_PopString("");
		if (tweak.m_displayName.length() == 0) {
			tweak.m_displayName = tweak.m_name;
		}
		
		// Both bounds and the scale pass 0 as their fallback rather than their current values.
		tweak.m_minvalue = params.p_PopFloat(0);
		tweak.m_maxvalue = params.p_PopFloat(0);
		tweak.m_scale = params.p_PopFloat(0);
		
		return tweak;
	}
	
	public static c_TweakValueColour parseColour2(String line) {
		wrapper.wrap(line);
		return parseColour(wrapper);
	}
	
	public static c_TweakValueColour parseColour(c_SplitString line) {
		// Colour:colourName,DisplayName,colour
		
		getParams(line);
		
		params.advance();
		
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		// Same lookup, duplicate, save and version flow as parseFloat, for c_TweakValueColour.
		c_Node8 existing = currentCategory.m_tweaks.p_GetNodeMatchingRange3(versionSplit);
		
		c_TweakValueColour tweak;
		
		if (existing != null) {
			tweak = bb_std_lang.as(c_TweakValueColour.class, existing.p_Value());
			
			if(tweak == null) {
				return tweak;
			}
			
			if (!tweak.m_preallocated) {
				duplicateDetected2(versionSplit);
			}
			
			tweak.m_preallocated = false;
			
			if (tweak.m_saveLocally != 0 || !loadingFromSave) {
			} else {
				return tweak;
			}
		} else {
			if (!allowCreation) {
				return null;
			}
			
			tweak = new c_TweakValueColour().m_TweakValueColour_new2();
			tweak.m_saveLocally = lineSave;
			tweak.m_name = versionSplit.p_GetString2();
			
			currentCategory.m_tweaks.p_Add(tweak.m_name, tweak);
		}
		
		int overwrite = parseNameVersion2(tweak, versionSplit);
		
		if (overwrite == 0 && currentCategory.m_saveLocally != 0) {
			return tweak;
		}
		
		tweak.m_displayName = params.p_PopString("");
		if (tweak.m_displayName.length() == 0) {
			tweak.m_displayName = tweak.m_name;
		}
		
		params.advance();
		// The colour is read from the raw span of params, m_str between m_s and m_e, without
		// building a substring.
		tweak.m_col.p_SetFromString(params.m_str, params.m_s, params.m_e);
		
		return tweak;
	}
	
	/**
	 * Appends mod only when it is absent, so parsing a buff line again registers it once per list.
	 */
	public static int safeAdd(c_List4 list, c_Modifier mod) {
		if (!list.p_Contains3(mod)) {
			list.p_AddLast4(mod);
		}
		
		return 0;
	}
	
	/**
	 * Returns null when the name span is not in cat or its value is not a c_TweakValue.
	 */
	private static c_TweakValue findTweak(c_TweakCategory cat, c_SplitString name) {
		c_Node8 n = cat.m_tweaks.p_GetNodeMatchingRange3(name);
		return n == null ? null : bb_std_lang.as(c_TweakValue.class, n.p_Value());
	}
	
	/**
	 * Fills lm from params, which must be on the piece just before the input tweak. The input
	 * tweak must be a c_TweakValueFloat, found in a named category or in currentCategory. lm is
	 * then added to a dependency list of the output tweak.
	 */
	public static c_LinearMod parseBuff(c_SplitString params, c_LinearMod lm) {
		//[categoryName.]inputTweak,inputStart,inputEnd,[categoryName.]outputTweak,outputStart,outputEnd[,LR/HR flags]
		lm.m_displayName = lm.m_name;
		
		params.advance();
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		lm.m_inputname = params.p_GetString2();
		
		// When versionSplit has more after the first piece, the input is read as category.tweak,
		// as in Global.speed. Otherwise the tweak is looked up in currentCategory.
		if (versionSplit.p_More()) {
			c_Node8 cn = categories.p_GetNodeMatchingRange3(versionSplit);
			
			if (cn == null) {
				bb_std_lang.debugStop(); cn = categories.p_GetNodeMatchingRange3(versionSplit);
			}
			
			versionSplit.advance();
			
			lm.m_basedOn = cn == null ? null : bb_std_lang.as(c_TweakValueFloat.class, findTweak((c_TweakCategory)cn.p_Value(), versionSplit));
		} else {
			lm.m_basedOn = bb_std_lang.as(c_TweakValueFloat.class, findTweak(currentCategory, versionSplit));
		}
		
		// An input tweak that is missing or not a c_TweakValueFloat is printed and then raised
		// through bb_std_lang.error.
		if (lm.m_basedOn == null) {
			bb_std_lang.print("Can't find tweak to base on: " + lm.m_inputname);
			bb_std_lang.error("Can't find tweak to base on: " + lm.m_inputname);
		}
	
		lm.m_inputStart = params.p_PopFloat(0);
		lm.m_inputEnd = params.p_PopFloat(0);
		
		params.advance();
		
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		// Named category or current category?
		c_Node8 cn = categories.p_GetNodeMatchingRange3(versionSplit);
		
		// Here the first piece is tried as a category name even without a dot. Only on a hit does
		// the tweak name come from the next piece.
		if (cn != null) {
			versionSplit.advance();
			
			c_TweakValue test = findTweak((c_TweakCategory)cn.p_Value(), versionSplit);
			
			TweakValueFloatRange test2 = bb_std_lang.as(TweakValueFloatRange.class, test);
			
			// For a range output, a further dotted piece chooses the list: one starting with Min
			// registers lm in m_mindependencies, and any other in m_maxdependencies. A range with
			// no such piece, or any other tweak type, goes into m_dependencies. An unknown output
			// registers nothing.
			if (test2 != null && versionSplit.advance()) {
				if (versionSplit.p_StartsWith("Min")) {
					safeAdd(test2.m_mindependencies, lm);
				} else {
					safeAdd(test2.m_maxdependencies, lm);
				}
			} else if (test != null) {
				safeAdd(test.m_dependencies, lm);
			}
		} else {
			c_TweakValue test = findTweak(currentCategory, versionSplit);
			
			TweakValueFloatRange test2 = bb_std_lang.as(TweakValueFloatRange.class, test);
			
			if (test2 != null && versionSplit.advance()) {
				if (versionSplit.p_StartsWith("Min")) {
					safeAdd(test2.m_mindependencies, lm);
				} else {
					safeAdd(test2.m_maxdependencies, lm);
				}
			} else if (test != null) {
				safeAdd(test.m_dependencies, lm);
			}
		}
		
		lm.m_outputname = params.p_GetString2();
		lm.m_outputStart = params.p_PopFloat(0);
		lm.m_outputEnd = params.p_PopFloat(0);
		
		// An optional flag piece sets clampLow when it contains LR and clampHigh when it contains
		// HR; both may appear, as in LRHR.
		if (params.advance()) {
			if (params.p_Contains("LR")) {
				lm.m_clampLow = true;
			}
			
			if (params.p_Contains("HR")) {
				lm.m_clampHigh = true;
			}
		}
		
		return lm;
	}
	
	public static c_EnvelopeMod parseEnvelopeMod(c_SplitString line, int type) {
		//EnvelopeBuff:valueName,inputTweak,inputStart,inputEnd,outputTweak,outputStart,outputEnd[,LR/HR flags],p0,...,p10
		getParams(line);
		
		params.advance();
		
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		// Same lookup, duplicate, save and version flow as parseFloat, for c_EnvelopeMod.
		c_Node8 existing = currentCategory.m_tweaks.p_GetNodeMatchingRange3(versionSplit);
		
		c_EnvelopeMod em;
		
		if (existing != null) {
			em = bb_std_lang.as(c_EnvelopeMod.class, existing.p_Value());
			
			if (em == null) {
				return em;
			}
			
			if (!em.m_preallocated) {
				duplicateDetected2(versionSplit);
			}
			
			em.m_preallocated = false;
			
			if (em.m_saveLocally != 0 || !loadingFromSave) {
			} else {
				return em;
			}
		} else {
			if (!allowCreation) {
				return null;
			}
			
			em = new c_EnvelopeMod().m_EnvelopeMod_new();
			em.m_saveLocally = lineSave;
			em.m_name = versionSplit.p_GetString2();
			
			currentCategory.m_tweaks.p_Add(em.m_name, em);
		}
		
		int overwrite = parseNameVersion2(em, versionSplit);
		
		if (overwrite == 0 && currentCategory.m_saveLocally != 0) {
			return em;
		}
		
		// type is 0 for envelopeBuffTag lines and 1 for envelopeMultTag lines, as passed in by
		// parse.
		em.m_type = type;
		
		parseBuff(params, em);
		
		// Eleven points, p0 to p10, follow the buff fields, each with 0 as its fallback. m_points
		// must hold at least 11 entries.
		for (int i = 0; i <= 10; i++) {
			em.m_points[i] = params.p_PopFloat(0);
		}
		
		return em;
	}
	
	public static c_EnvelopeMod parseEnvelopeMod2(String line, int type) {
		wrapper.wrap(line);
		return parseEnvelopeMod(wrapper, type);
	}
	
	public static c_LinearMod parseLinearMod2(String line) {
		wrapper.wrap(line);
		return parseLinearMod(wrapper);
	}
	
	public static c_LinearMod parseLinearMod(c_SplitString line) {
		//LinearBuff:valueName,inputTweak,inputStart,inputEnd,outputTweak,outputStart,outputEnd[,LR/HR flags]
		getParams(line);
		
		params.advance();
		
		versionSplit.p_Split3(params);
		versionSplit.advance();
		
		// Same lookup, duplicate, save and version flow as parseFloat, for c_LinearMod. Once the
		// version check passes, parseBuff fills in the rest.
		c_Node8 existing = currentCategory.m_tweaks.p_GetNodeMatchingRange3(versionSplit);
		
		c_LinearMod lm;
		
		if (existing != null) {
			lm = bb_std_lang.as(c_LinearMod.class, existing.p_Value());
			
			if (lm == null) {
				return lm;
			}
			
			if (!lm.m_preallocated) {
				duplicateDetected2(versionSplit);
			}
			
			lm.m_preallocated = false;
			
			if (lm.m_saveLocally != 0 || !loadingFromSave) {
			} else {
				return lm;
			}
		} else {
			if (!allowCreation) {
				return null;
			}
			
			lm = new c_LinearMod().m_LinearMod_new();
			lm.m_saveLocally = lineSave;
			lm.m_name = versionSplit.p_GetString2();
			
			currentCategory.m_tweaks.p_Add(lm.m_name, lm);
		}
		
		int overwrite = parseNameVersion2(lm, versionSplit);
		
		if (overwrite == 0 && currentCategory.m_saveLocally != 0) {
			return lm;
		}
		
		return parseBuff(params, lm);
	}
	
	public static int parseVersion(c_SplitString line) {
		getBracketContents(line);
		
		// The first piece of the bracket contents, with 0 as its fallback, becomes the version for
		// the lines after it until the pass ends.
		parsingVersion = bracketContents.p_PopInt(0);
		
		return 0;
	}
	
	/**
	 * loadedFromSave and version seed loadingFromSave and parsingVersion, init sets
	 * errorOnDuplicate, and stdTweaks and cTweaks filter categories. Passes run in the order 1, 2,
	 * 4 over the same split lines, so values exist before buffs look them up and templates are
	 * applied last.
	 */
	public static int parse(String data, boolean loadedFromSave, boolean init, boolean stdTweaks, boolean cTweaks, int version, int mask) {
		parsingVersion = version;
		loadingFromSave = loadedFromSave;
		errorOnDuplicate = init;
		
		c_TweakValue currentTweak;
		
		c_SplitString lines = new c_SplitString().m_SplitString_new(data, "\n");
		
		// Mask bits: 1 - values, 2 - colours and buffs, 4 - templates
		
		if ((mask & 1) != 0) {
			boolean skipCat = false;
			for (; lines.advance(); ) {
				// Lines are trimmed first so tags match at the start. The noLocalTag test runs on
				// every line, category lines included, before empty lines are skipped.
				lines.p_Trim();
				
				if (lines.p_Contains(noLocalTag)) {
					lineSave = 0;
				} else {
					lineSave = -1;
				}
				
				if (lines.p_Empty()) {
					continue;
				}
				
				// Inside a skipped category, every line up to and including the endCategoryTag
				// line is dropped.
				if (skipCat) {
					if (lines.p_StartsWith(endCategoryTag)) {
						skipCat = false;
						continue;
					} else {
						continue;
					}
				}
				
				int firstChar = lines.p_At(0);
				
				if (firstChar == 67/*C*/) {
					if (lines.p_StartsWith(categoryTag)) {
						// A noLocal category keeps mode 0. Otherwise careerTag gives 2, and a line
						// without it gives 1.
						if (lineSave == -1) {
							if (lines.p_Contains(careerTag)) {
								lineSave = 2;
							} else {
								lineSave = 1;
							}
						}
						
						// && binds tighter than ||. The category is skipped when loading standard
						// tweaks and it is noLocal, when loading career tweaks and it lacks
						// careerTag, or when parseCategory fails to open it. For example, with
						// cTweaks set, a plain category has lineSave 1 and is skipped.
						// Short-circuiting means parseCategory is not called for a filtered
						// category, so currentCategory keeps its old value.
						if (stdTweaks && lineSave == 0 || cTweaks && lineSave != 2 || !parseCategory(lines)) {
							skipCat = true;
						} else {
							currentCategory.m_saveLocally = lineSave;
						}
					}
				} else if (firstChar == 70/*F*/) {
					if (lines.p_StartsWith(floatTag)) {
						currentTweak = parseFloat(lines);
						
						// A non-empty service definition for the same category and name is parsed
						// straight after the file line, over the file's values and under the same
						// version rule.
						if (currentTweak != null) {
							String tweakDef = tweakService.p_GetTweakDefinition(currentCategory.m_name, currentTweak.m_name);
							
							if (tweakDef.length() != 0) {
								parseFloat2(tweakDef);
							}
						}
					}
				} else if (firstChar == 73/*I*/) {
					// The file name runs from index 8 to the first closing bracket.
					// tweakValuesPath resolves it, and bb_app.g_LoadString reads it.
					if (lines.p_StartsWith(importTag)) {
						// Skip the import prefix
						String importFileData = tweakValuesPath.p_FindFile(lines.p_SubString(8, lines.p_Find2(")", 0)));
				
						// The imported file is parsed in place with only this pass's bit, so its
						// lines join the current pass at this point. When the nested parse
						// returns, parsingVersion is restored, but currentCategory may have
						// changed.
						int importerVersion = parsingVersion;
						parse(bb_app.g_LoadString(importFileData), loadedFromSave, init, stdTweaks, cTweaks, parsingVersion, 1);
						parsingVersion = importerVersion;
					}
					
					// The import, int and ivar tags are tested separately rather than with
					// else-if.
					if (lines.p_StartsWith(intTag)) {
						currentTweak = parseInt(lines);
						
						if (currentTweak != null) {
							String tweakDef = tweakService.p_GetTweakDefinition(currentCategory.m_name, currentTweak.m_name);
							
							if (tweakDef.length() != 0) {
								parseInt2(tweakDef);
							}
						}
					}
					
					if (lines.p_StartsWith(ivarTag)) {
						currentTweak = parseVariableInt(lines);

						if (currentTweak!= null) {
							String tweakDef = tweakService.p_GetTweakDefinition(currentCategory.m_name, currentTweak.m_name);
							
							if (tweakDef.length() != 0) {
								parseVariableInt2(tweakDef);
							}
						}
					}
				} else if (firstChar == 82/*R*/) {
					if (lines.p_StartsWith(rangeTag)) {
						currentTweak = parseRange(lines);
						
						if (currentTweak != null) {
							String tweakDef = tweakService.p_GetTweakDefinition(currentCategory.m_name, currentTweak.m_name);
							
							if (tweakDef.length() != 0) {
								parseRange2(tweakDef);
							}
						}
					}
				} else if (firstChar == 83/*S*/) {
					if (lines.p_StartsWith(stringTag)) {
						currentTweak = parseString(lines);
						
						if (currentTweak != null) {
							String tweakDef = tweakService.p_GetTweakDefinition(currentCategory.m_name, currentTweak.m_name);
							
							if (tweakDef.length() != 0) {
								parseString2(tweakDef);
							}
						}
					}
				} else if (firstChar == 86/*V*/) {
					if (lines.p_StartsWith(varTag)) {
						currentTweak = parseVariable(lines);
						
						if (currentTweak != null) {
							String tweakDef = tweakService.p_GetTweakDefinition(currentCategory.m_name, currentTweak.m_name);
							
							if (tweakDef.length() != 0) {
								parseVariable2(tweakDef);
							}
						}
					}
					
					// Version lines share the V branch and change parsingVersion for the rest of
					// this pass.
					if (lines.p_StartsWith(versionTag)) {
						parseVersion(lines);
					}
				}
			}
		}
		
		// Each pass starts clear of any Version line's effect, so the version argument seeds only
		// the first pass.
		parsingVersion = 0;
		
		// Rewinds the split so the next pass reads the same lines from the start.
		lines.p_Reset3();
		
		if ((mask & 2) != 0) {
			boolean skipCat = false;
			for (; lines.advance(); ) {
				lines.p_Trim();
				
				if (lines.p_Contains(noLocalTag)) {
					lineSave = 0;
				} else {
					lineSave = -1;
				}
				
				if (lines.p_Empty()) {
					continue;
				}
				
				if (skipCat) {
					if (lines.p_StartsWith(endCategoryTag)) {
						skipCat = false;
						continue;
					} else {
						continue;
					}
				}
	
				// Category can be set here too
				
				int firstChar = lines.p_At(0);
				
				if (firstChar == 67/*C*/) {
					if (lines.p_StartsWith(categoryTag)) {
						if (lineSave == -1) {
							if (lines.p_Contains(careerTag)) {
								lineSave = 2;
							} else {
								lineSave = 1;
							}
						}
						
						if (stdTweaks && lineSave == 0 || cTweaks && lineSave != 2 || !parseCategory(lines)) {
							skipCat = true;
						} else {
							currentCategory.m_saveLocally = lineSave;
						}
					}
					
					if (lines.p_StartsWith(colourTag)) {
						currentTweak = parseColour(lines);
						
						if (currentTweak != null) {
							String tweakDef = tweakService.p_GetTweakDefinition(currentCategory.m_name, currentTweak.m_name);
							
							if (tweakDef.length() != 0) {
								parseColour2(tweakDef);
							}
						}
					}
				} else if (firstChar == 69/*E*/) {
					// Buff lines are handled in pass 2, so the tweaks they resolve were already
					// created in pass 1. envelopeBuffTag is tested before envelopeMultTag.
					if (lines.p_StartsWith(envelopeBuffTag)) {
						currentTweak = parseEnvelopeMod(lines, 0);
						
						if (currentTweak != null) {
							String tweakDef = tweakService.p_GetTweakDefinition(currentCategory.m_name, currentTweak.m_name);
							
							if (tweakDef.length() != 0) {
								parseEnvelopeMod2(tweakDef, 0);
							}
						}
					} else if (lines.p_StartsWith(envelopeMultTag)) {
						currentTweak = parseEnvelopeMod(lines, 1);
						
						if (currentTweak != null) {
							String tweakDef = tweakService.p_GetTweakDefinition(currentCategory.m_name, currentTweak.m_name);
							
							if (tweakDef.length() != 0) {
								parseEnvelopeMod2(tweakDef, 1);
							}
						}
					}
				} else if (firstChar == 73/*I*/) {
					if (lines.p_StartsWith(importTag)) {
						// Skip the import prefix
						String importFileData = tweakValuesPath.p_FindFile(lines.p_SubString(8, lines.p_Find2(")", 0)));
				
						int importerVersion = parsingVersion;
						// The imported file runs pass 2 alone, and the importer's version is put
						// back afterwards.
						parse(bb_app.g_LoadString(importFileData), loadedFromSave, init, stdTweaks, cTweaks, parsingVersion, 2);
						parsingVersion = importerVersion;
					}
				} else if (firstChar == 76/*L*/) {
					if (lines.p_StartsWith(linearBuffTag)) {
						currentTweak = parseLinearMod(lines);
						
						if (currentTweak != null) {
							String tweakDef = tweakService.p_GetTweakDefinition(currentCategory.m_name, currentTweak.m_name);
							
							if (tweakDef.length() != 0) {
								parseLinearMod2(tweakDef);
							}
						}
					}
				} else if (firstChar == 86/*V*/) {
					if (lines.p_StartsWith(versionTag)) {
						parseVersion(lines);
					}
				}
			}
		}
		
		parsingVersion = 0;
		
		lines.p_Reset3();
		
		if ((mask & 4) != 0) {
			boolean skipCat = false;
			for (; lines.advance(); ) {
				lines.p_Trim();
				
				if (lines.p_Contains(noLocalTag)) {
					lineSave = 0;
				} else {
					lineSave = -1;
				}
				
				if (lines.p_Empty()) {
					continue;
				}
				
				if (skipCat) {
					if (lines.p_StartsWith(endCategoryTag)) {
						skipCat = false;
						continue;
					} else {
						continue;
					}
				}
	
				// Category can be set here too
				
				int firstChar = lines.p_At(0);
				
				if (firstChar == 67/*C*/) {
					if (lines.p_StartsWith(categoryTag)) {
						if (lineSave == -1) {
							if (lines.p_Contains(careerTag)) {
								lineSave = 2;
							} else {
								lineSave = 1;
							}
						}
						
						if (stdTweaks && lineSave == 0 || cTweaks && lineSave != 2 || !parseCategory(lines)) {
							skipCat = true;
						} else {
							currentCategory.m_saveLocally = lineSave;
						}
					}
				} else if (firstChar == 73/*I*/) {
					if (lines.p_StartsWith(importTag)) {
						// Skip the import prefix
						String importFileData = tweakValuesPath.p_FindFile(lines.p_SubString(8, lines.p_Find2(")", 0)));
				
						// The imported file runs the template pass alone.
						parse(bb_app.g_LoadString(importFileData), loadedFromSave, init, stdTweaks, cTweaks, parsingVersion, 4);
					}
				} else if (firstChar == 84/*T*/) {
					// Only parses the template data, no buff data etc
					
					if (lines.p_StartsWith(templateTag)) {
						// The source category name runs from index 10 to the first closing
						// bracket. A name that matches no category is ignored; otherwise its
						// template is applied to currentCategory.
						c_TweakCategory toTemplateFrom = getCategory(lines.p_SubString(10, lines.p_Find2(")", 0)));
						
						if (toTemplateFrom != null) {
							currentCategory.p_ApplyTemplate(toTemplateFrom);
						}
					}
				} else if (firstChar == 86/*V*/) {
					if (lines.p_StartsWith(versionTag)) {
						parseVersion(lines);
					}
				}
			}
		}
		
		return 0;
	}
	
	/**
	 * Runs all three passes on TweakValues.txt, found through tweakValuesPath, starting at version
	 * 0. An empty result from the path lookup loads nothing, and resetDefaults reaches parse as
	 * init.
	 */
	public static int loadAllTweaks(boolean resetDefaults, boolean standardTweaks, boolean careerTweaks) {
		String data = tweakValuesPath.p_FindFile("TweakValues.txt");
		
		if (data.length() > 0) {
			parse(bb_app.g_LoadString(data), false, resetDefaults, standardTweaks, careerTweaks, 0, 7);
		}
		
		return 0;
	}
	
	/**
	 * Global is made current first, so lines before any category line land in it. Creation is
	 * allowed only during this load.
	 */
	public static int initAndLoad() {
		currentCategory = m_GetOrAddCategory("Global");
		
		allowCreation = true;
		
		loadAllTweaks(true, false, false);
		
		allowCreation = false;
		
		return 0;
	}
	
	/**
	 * Returns null for a null category; otherwise the lookup goes through p_SafeGet.
	 */
	public static c_TweakValue get(c_TweakCategory cat, String tweakName) {
		if (cat != null) {
			return cat.p_SafeGet(tweakName);
		}
		
		return null;
	}
	
	public static c_TweakValue get(String catName, String tweakName) {
		c_TweakCategory cat = getCategory(catName);
		
		if (cat != null) {
			return cat.p_SafeGet(tweakName);
		}
		
		return null;
	}
	
	/**
	 * Records the file name once for reload, then parses the file like TweakValues.txt but with
	 * init false. allowCreation ends false whatever it was before.
	 */
	public static int loadExtraTweaks(String tweakValueFileName, boolean standardTweaks, boolean careerTweaks) {
		allowCreation = true;
		
		if (!extraTweakFiles.p_Contains(tweakValueFileName)) {
			extraTweakFiles.p_Push26(tweakValueFileName);
		}
		
		String data = tweakValuesPath.p_FindFile(tweakValueFileName);
		
		if (data.length() > 0) {
			parse(bb_app.g_LoadString(data), false, false, standardTweaks, careerTweaks, 0, 7);
		}
		
		allowCreation = false;
		
		return 0;
	}
	
	/**
	 * Re-reads TweakValues.txt and then every recorded extra file with loadVars off, so Var and
	 * IVar values stay as they are. The count is taken once; loadExtraTweaks finds each name
	 * already recorded and pushes nothing, so the count stays correct.
	 */
	public static int reload() {
		allowCreation = true;
		loadVars = false;
		
		loadAllTweaks(false, false, false);
		
		int cnt = extraTweakFiles.p_Length2();
		
		for (int i = 0; i < cnt; i++) {
			loadExtraTweaks(extraTweakFiles.p_Get6(i), false, false);
		}
		
		loadVars = true;
		allowCreation = false;
		
		return 0;
	}
	
	// 0 - None
	// 1 - Standard
	// 2 - Career
	public static String m_SaveString(int saveType, boolean envelope) {
		// The static flag turns on version numbers for this save and any later one, since nothing
		// here resets it.
		c_TweakValue.m_includeVersionNumbersInSave = true;
		
		// Writes into the shared global builder and returns its contents as a string.
		c_StringBuilder ret = bb_stringbuilder.g_GlobalStringBuilder();
		
		if (envelope) {
			ret.p_Append2("#TWEAKS\n");
		}
		
		for (c_NodeEnumerator nec = categories.p_ObjectEnumerator(); nec.p_HasNext(); ) {
			c_TweakCategory cat = (c_TweakCategory)nec.p_NextObject().m_value;
			
			// A category is written when its mode equals saveType, and inside it only tweaks whose
			// mode is -1 or saveType. For example, saveType 2 writes career categories but skips
			// their tweaks marked 0 or 1.
			if (cat.m_saveLocally == saveType) {
				// Category tag
				cat.p_SaveString2(ret);

				for (c_NodeEnumerator ne = cat.m_tweaks.p_ObjectEnumerator(); ne.p_HasNext(); ) {
					c_TweakValue v = (c_TweakValue)ne.p_NextObject().p_Value();
			
					if (v.m_saveLocally == -1 || v.m_saveLocally == saveType) {
						v.p_SaveString2(ret);
					}
				}
				
				// End Category
				ret.p_Append2(endCategoryNlTag);
			}
		}
		
		if (envelope) {
			ret.p_Append2("#ENDTWEAKS\n");
		}
		
		return ret.p_ToString2();
	}
	
	/**
	 * Fetches the service definition for every tweak in every category and reparses it with that
	 * category current. allowCreation is used as it stands, and currentCategory is left on the
	 * last category visited.
	 */
	public static void reparseFromService() {
	    bb_lang.g_DebugPrint(" --- Tweaks::ReparseFromService");
	    
	    for (c_ValueEnumerator nec = categories.p_Values().p_ObjectEnumerator(); nec.p_HasNext(); ) {
	        c_TweakCategory tc = (c_TweakCategory)nec.p_NextObject();
	        currentCategory = tc;
	        
	        for (c_ValueEnumerator ne = tc.m_tweaks.p_Values().p_ObjectEnumerator(); ne.p_HasNext(); ) {
	            c_TweakValue v = (c_TweakValue)ne.p_NextObject();
	            
	            String line = tweakService.p_GetTweakDefinition(tc.m_name, v.m_name);
	            
	            if (line.length() > 0) {
		            bb_std_lang.print(" --- Line: " + line);
	                // The parser is chosen by literal prefixes rather than the tag fields. Colour
	                // and the two Envelope forms are matched without a colon, and Int and IVar are
	                // both tested.
	                switch (line.charAt(0))
	                {
	                    case 'V':
	                        if (line.startsWith("Var:")) { parseVariable2(line); }
	                        break;
	                    case 'F':
	                        if (line.startsWith("Float:")) { parseFloat2(line); }
	                        break;
	                    case 'I':
	                        if (line.startsWith("Int:")) { parseInt2(line); }
	                        if (line.startsWith("IVar:")) { parseVariableInt2(line); }
	                        break;
	                    case 'R':
	                        if (line.startsWith("Range:")) { parseRange2(line); }
	                        break;
	                    case 'S':
	                        if (line.startsWith("String:")) { parseString2(line); }
	                        break;
	                    case 'C':
	                        if (line.startsWith("Colour")) { parseColour2(line); }
	                        break;
	                    case 'E':
	                        if (line.startsWith("EnvelopeBuff")) { parseEnvelopeMod2(line, 0); } else if (line.startsWith("EnvelopeMult")) { parseEnvelopeMod2(line, 1); }
	                        break;
	                    case 'L':
	                        if (line.startsWith("LinearBuff:")) { parseLinearMod2(line); }
	                        break;
	                }
	            }
			}
		}
	}

	/**
	 * Does nothing for an empty definition or an unknown category. Creation is allowed while
	 * parsing and then restored to its previous value, and currentCategory stays on tc.
	 */
	public static void fetchSingleTweakFromService(String categoryName, String tweakName) {
	    String line = tweakService.p_GetTweakDefinition(categoryName, tweakName);
	    
	    if (line.length() == 0) {
	        return;
	    }
	    
	    c_TweakCategory tc = getCategory(categoryName);
	    
	    if (tc == null) {
	        return;
	    }
	    
	    bb_std_lang.print(" --- FetchSingleTweakFromService:Line: [" + line + "]");
	    
	    boolean old = allowCreation;
	    
	    allowCreation = true;
	    
	    currentCategory = tc;
	    
	    switch (line.charAt(0))
        {
            case 'V':
                if (line.startsWith("Var:")) { parseVariable2(line); }
                break;
            case 'F':
                if (line.startsWith("Float:")) { parseFloat2(line); }
                break;
            case 'I':
                if (line.startsWith("Int:")) { parseInt2(line); }
                if (line.startsWith("IVar:")) { parseVariableInt2(line); }
                break;
            case 'R':
                if (line.startsWith("Range:")) { parseRange2(line); }
                break;
            case 'S':
                if (line.startsWith("String:")) { parseString2(line); }
                break;
            case 'C':
                if (line.startsWith("Colour")) { parseColour2(line);  }
                break;
            case 'E':
                if (line.startsWith("EnvelopeBuff")) { parseEnvelopeMod2(line, 0); } else if (line.startsWith("EnvelopeMult")) { parseEnvelopeMod2(line, 1); }
                break;
            case 'L':
                if (line.startsWith("LinearBuff:")) { parseLinearMod2(line); }
                break;
        }
	    
	    allowCreation = old;
	}
}
