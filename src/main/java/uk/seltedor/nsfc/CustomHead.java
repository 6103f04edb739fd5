/*
 * Builds randomised face meshes for person cards from a rig file and a chance table. init reads
 * per-bone offset ranges, four bone indices and weights per vertex, alternative head shapes and
 * one eye offset per alt from headrig.bin into static arrays. loadChanceFile then turns
 * facechance.txt into running alt weights per base and bone. regen runs on a "regen" message: it
 * seeds the generator from the person's face seed, picks alts and offsets per bone, places the eye
 * gadgets and dresses the kit gadget, then skins every vertex into one of two head models. All
 * state is static, so init must run before regen or pickAlt.
 */
package uk.seltedor.nsfc;

class CustomHead extends c_Flow {
	static String partnames[];

	static String approximateSkinTones[];

	static String approximateHairColours[];

	/**
	 * Skin bases 0 and 1 get the fixed colour. Other bases draw again from seed i over
	 * approximateHairColours. The global seed is saved and restored so the caller's random
	 * sequence is unaffected.
	 */
	static public String getHairColour(int i) {
		if (getSkinBaseValue(i) < 2) return "333333FF";
		int seedStore = bb_random.g_Seed;
		bb_random.g_Seed = i;
		int index = bb_functions.g_Rand(0, bb_std_lang.length(approximateHairColours));
		bb_random.g_Seed = seedStore;
		return approximateHairColours[index];
	}

	/**
	 * A single draw from seed i, so the same i always gives the same base; regen makes this same
	 * first draw from the face seed, so getSkinBaseValue(faceseed) equals regen's base.
	 */
	static public int getSkinBaseValue(int i) {
		int seedStore = bb_random.g_Seed;
		bb_random.g_Seed = i;
		int index = bb_functions.g_Rand(0, 5);
		bb_random.g_Seed = seedStore;
		return index;
	}
	
	/**
	 * Same seeded draw as getSkinBaseValue, so the tone returned is indexed by that base value.
	 */
	static public String getSkinColour(int i) {
		int seedStore = bb_random.g_Seed;
		bb_random.g_Seed = i;
		int index = bb_functions.g_Rand(0, 5);
		bb_random.g_Seed = seedStore;
		return approximateSkinTones[index];
	}
	
	/**
	 * Filled by init: boneCount is a third of the BONE floats, vertCount the WGTS vertex count,
	 * altCount the number of ALTV shapes.
	 */
	static int boneCount = 0;
	static int vertCount = 0;
	static int altCount = 0;

	/**
	 * nudge holds an x,y,z range per bone, indexData and weightData four slots per vertex, altData
	 * one vertCount*3 array per alt, chanceData running alt weights, eyePosData one value per alt.
	 */
	static float nudge[] = null;
	static int indexData[] = null;
	static float weightData[] = null;
	static float altData[][] = null;
	static float chanceData[] = null;
	static float eyePosData[] = null;

	public final CustomHead init() {
		super.m_Flow_new();

		String fn = c_GUIInterface.get().modelPath().p_FindFile("headrig.bin");
		c_PeePok pee = new c_PeePok().init(fn);
		
		//Bones
		int nudgeCount = pee.peekSection(bb_tag4.g_Tag4("BONE")) / 4;
		if (nudgeCount == 0) bb_std_lang.error("No bones found in head customisation file.");
		// The BONE size is in bytes, so nudgeCount counts floats at three per bone, e.g. 96 bytes
		// give 24 floats and 8 bones.
		boneCount = nudgeCount / 3;
		nudge = pee.peekFloatArray(nudgeCount);
		
		//Vertex weights
		vertCount = pee.peekSection(bb_tag4.g_Tag4("WGTS")) / 4 / 8;
		if (vertCount == 0) bb_std_lang.error("No vertex weight data found in head customisation file.");

		// Each vertex uses eight four-byte values in WGTS, hence the /4/8; all indices are read as
		// one block before all weights.
		indexData = pee.peekIntArray(vertCount * 4);
		weightData = pee.peekFloatArray(vertCount * 4);
		
		//Alts
		int altPresent = pee.peekSection(bb_tag4.g_Tag4("ALTS"));
		if (altPresent == 0) bb_std_lang.error("No alt model data found in head customisation file.");
		// ALTS holds only the count; each alt follows in its own ALTV section with x,y,z for every
		// vertex.
		altCount = pee.peekInt();

		altData = new float[altCount][];
		for (int i = 0; i < altCount; i++) {
			if (pee.peekSection(bb_tag4.g_Tag4("ALTV")) == 0) bb_std_lang.error("Failed to parse alt model "+i+" from head customisation file.");
			altData[i] = pee.peekFloatArray(vertCount * 3);
		}
		
		//Eyes
		int eyePresent = pee.peekSection(bb_tag4.g_Tag4("EYES"));
		if (eyePresent == 0) bb_std_lang.error("No alt model data found in head customisation file.");
		// One float per alt, looked up in regen with the same alt indices as the shapes.
		eyePosData = pee.peekFloatArray(altCount);

		// Must follow the bone read, because chanceData is sized from boneCount.
		loadChanceFile();

		return this;
	}

	/**
	 * Rows starting with // are skipped, and a Base row sets the base that later rows write to. A
	 * row whose first cell matches partnames[n] sets that bone's six weights from the next six
	 * cells; unmatched rows are ignored and unset weights stay 0. Each group of six then becomes
	 * running totals, e.g. 1,2,3,0,0,4 gives 1,3,6,6,6,10, which pickAlt uses as upper bounds.
	 */
	public final int loadChanceFile() {
		// Five bases times boneCount bones times six alts, so Base values must stay below 5.
		chanceData = new float[boneCount * 5 * 6];
		String tkdFile = bb_app.g_LoadString(c_GUIInterface.get().tweakValuesPath().p_FindFile("facechance.txt"));
		tkdFile = bb_std_lang.replace(tkdFile, "\r", bb_empty.g_emptyString);
		String[] rows = bb_std_lang.split(tkdFile, "\n");
		
		int currBase = 0;
		for (int i = 0; i < bb_std_lang.length(rows); i++) {
			String[] parts = bb_std_lang.split(rows[i], "\t");
			if (parts[0].startsWith("//")) continue;
			if (parts[0].compareTo("Base") == 0) {
				currBase = Integer.parseInt(parts[1].trim());
				continue;
			}
			for (int n = 0; n < boneCount; n++) {
				if (parts[0].compareTo(partnames[n]) != 0) continue;
				for (int a = 0; a < 6; a++) setChanceData(currBase, n, a, Float.parseFloat(parts[a + 1].trim()));
			}
		}
		for (int i = 0; i < bb_std_lang.length(chanceData); i+= 6) {
			for (int n = 1; n < 6; n++) {
				chanceData[n + i] += chanceData[n + i - 1];
			}
		}
		return 0;
	}
	
	public final int setChanceData(int base, int bone, int alt, float upperBound) {
		// The layout orders base, then bone, then alt: with boneCount 10, base 2, bone 3 and alt
		// 4, the slot is 4 + 6*(3 + 20) = 142.
		chanceData[alt + 6 * (bone + base * boneCount)] = upperBound;
		return 0;
	}
	
	/**
	 * Draws v below the bone's total and returns the first alt whose bound exceeds it, else 5; a
	 * coin flip adds 18, so results are 0..5 or 18..23. With bounds 1,3,6,6,6,10, a v of 4.2 gives
	 * alt 2 (or 20).
	 */
	public static int pickAlt(int base, int bone) {
		int hi = bb_random.g_Rnd() < 0.5f ? 18 : 0;
		int index = (bone + base * boneCount) * 6;
		float v = bb_random.g_Rnd3(chanceData[index + 5]);
		for (int i = 0; i < 5; i++) if (v < chanceData[index + i]) return hi + i;
		return hi + 5;
	}
	
	public static int regen(String frc) {
		c_CardSlotData slt = c_CardEngine.m_Get().p_GetSlot(frc);
		
		// 3 - 1 = 2 and 3 - 2 = 1, so successive calls write alternately into Head1 and Head2.
		bb_generated.g_tCardPrep_DoubleBuffer.m_value = 3 - bb_generated.g_tCardPrep_DoubleBuffer.m_value;
		c_StaticModel sto = c_StaticModel.m_mapGet(bb_generated.g_tCardPrep_DoubleBuffer.m_value == 1 ? "Head1" : "Head2");
		sto.p_EnsureDataAvailable();
		// This array belongs to the model and is overwritten in place by the skinning loop.
		float finalVerts[] = sto.m_verts;
		
		int altIndex1[] = new int[boneCount];
		int altIndex2[] = new int[boneCount];
		float inter[] = new float[boneCount];
		float intermediate[] = new float[boneCount * 3];

		float mood = slt.p_GetCard().getPerson().p_GetHappiness();
		
		// Later draws, including those in pickAlt, follow the face seed; unlike the colour
		// getters, regen leaves the seed set.
		bb_random.g_Seed = slt.p_GetCard().getPerson().m_faceseed;
		int base = bb_functions.g_Rand(0, 5);
		
		int age = slt.p_GetCard().getPerson().p_GetAge();
		// maxAge and minAge serve as ageBase's low and high limits: age 30 gives 2 and 4, clamped
		// to 3, so 2..3; age 18 gives 0 and 2.
		int maxAge = bb_math2.g_Clamp((age - 20) / 4, 0, 2);
		int minAge = bb_math2.g_Clamp((age - 5) / 6, 1, 3);
		int ageBase = bb_functions.g_Rand(0, 4);
		ageBase = bb_math2.g_Clamp(ageBase, maxAge, minAge);

		// For example, ageBase 2 and base 3 publish 13.
		bb_generated.g_tCardPrep_Base.m_value = ageBase * 5 + base;

		bb_generated.g_tCardPrep_Age.m_value = age;

		// negBal runs from 0 at mood 100 to 1 at mood 0. conByFace shifts alts by a mood band of
		// six: mood 45 gives 0.55 and 6, and alts reach at most 23 + 12 = 35.
		float negBal = 1 - mood / 100;
		int conByFace = 0;
		if (mood > 60) conByFace = 0;
		else if (mood > 20) conByFace = 6;
		else conByFace = 12;
		
		for (int i = 0; i < boneCount; i++) {
			altIndex1[i] = pickAlt(base, i) + conByFace;
			altIndex2[i] = pickAlt(base, i) + conByFace;
			// About half the bones blend between their two alts; the rest use the first alt alone.
			if (bb_functions.g_Rand2(2) == 0) inter[i] = bb_random.g_Rnd();
			else inter[i] = 0;
		}
		
		for (int i = 0; i < boneCount * 3; i++) {
			// Bone b's x,y,z offsets sit at 3b, 3b+1 and 3b+2, each jittered within ±nudge.
			intermediate[i] = bb_random.g_Rnd2(-nudge[i], nudge[i]);
		}
		
		// For bases 0 and 1, the z offsets of bones 4, 6, 7 and 9 are pulled halfway toward
		// +nudge.
		if (base < 2) {
			intermediate[23] = (intermediate[23] + nudge[23]) * 0.5f;
			intermediate[29] = (intermediate[29] + nudge[29]) * 0.5f;
			intermediate[14] = (intermediate[14] + nudge[14]) * 0.5f;
			intermediate[20] = (intermediate[20] + nudge[20]) * 0.5f;
		}
		
		intermediate[21] += bb_generated.g_tCardPrep_EyeSepBias.p_Output();
		// Bone 8 x reads the updated bone 2 x, so these two lines must keep this order.
		intermediate[6] = intermediate[6] + (intermediate[9] + intermediate[15]) * 0.5f;
		intermediate[24] = intermediate[24] + (intermediate[6] + intermediate[15]) * 0.5f;
		// Each Lerp keeps the random offset at negBal 0 and uses the frown target fully at negBal
		// 1.
		intermediate[14] = bb_functions.g_Lerp(intermediate[14], nudge[14] * bb_generated.g_tCardPrep_Frown.p_Output(), negBal);
		intermediate[20] = bb_functions.g_Lerp(intermediate[20], nudge[20] * bb_generated.g_tCardPrep_Frown.p_Output(), negBal);
		intermediate[12] = bb_functions.g_Lerp(intermediate[12], -nudge[12] * bb_generated.g_tCardPrep_FrownX.p_Output(), negBal);
		intermediate[18] = bb_functions.g_Lerp(intermediate[18], nudge[18] * bb_generated.g_tCardPrep_FrownX.p_Output(), negBal);
		
		//Eye offsets taken from the chosen alts
		altIndex1[9] = altIndex1[7];
		altIndex2[9] = altIndex2[7];
		inter[9] = inter[7];
		float eeL = bb_functions.g_Lerp(eyePosData[altIndex1[7]], eyePosData[altIndex2[7]], inter[7]) * 256;
		float eeR = bb_functions.g_Lerp(eyePosData[altIndex1[9]], eyePosData[altIndex2[9]], inter[9]) * 256;

		// Bone 9 x mirrors bone 7 x before both shift by bone 5 x, keeping them symmetric about
		// it: [21]=2 and [15]=1 give -2, then 3 and -1.
		intermediate[27] = -intermediate[21];
		intermediate[21] += intermediate[15];
		intermediate[27] += intermediate[15];
		intermediate[14] += intermediate[23];
		intermediate[20] += intermediate[29];
		
		float stretch = bb_generated.g_tcCardPrep.p_GetRandInRange("VertStretch");
		
		// All these indices are 3*bone + 2, so stretch moves only z offsets, with per-bone
		// weights.
		intermediate[8] += stretch * 0.3f;
		intermediate[14] += stretch;
		intermediate[17] += stretch * 0.5f;
		intermediate[20] += stretch;
		intermediate[23] += stretch * 0.7f;
		intermediate[29] += stretch * 0.7f;
		
		// Eye 0 takes bone 9's offsets and eye 1 takes bone 7's, after stretch.
		TScreenCardPrep.eyeGadget.p_Set3DPos(c_Vec3.m_Tmp2(0.89f * intermediate[27] - eeR, 0.89f * intermediate[28] - bb_generated.g_tCardPrep_EyeDepth.p_Output(), 0.69f * intermediate[29] - 23.808f), 0);
		TScreenCardPrep.eyeGadget.p_Set3DPos(c_Vec3.m_Tmp2(0.89f * intermediate[21] + eeL, 0.89f * intermediate[22] - bb_generated.g_tCardPrep_EyeDepth.p_Output(), 0.69f * intermediate[23] - 23.808f), 1);

		// The gadget is shared, so these elements are reset to keep a previous card's second
		// colour from carrying over.
		for (int i = 2; i <= 10; i++) TScreenCardPrep.kitGadget.p_SetElementColour(i, "00000000");		
		TScreenCardPrep.nonKeeperClothingGadget.p_Show();
		TScreenCardPrep.keeperClothingGadget.p_Hide();

		c_Person pn = slt.p_GetCard().getPerson();
		// Type 1 is treated as a player; other types hide the shirt layers and choose an outfit
		// image below.
		if (pn.p_GetPersonType() == 1) {
			TScreenCardPrep.kitGadget.p_SetElementImage(0, "KitBase");
			c_Person_Player ppn = (c_Person_Player) pn;

			if (ppn.p_IsFan()) {
				TScreenCardPrep.kitGadget.p_SetElementColour(0, "#FFFFFFFF");
			} else {
				c_TClub club = c_TClub.m_SelectById(pn.m_clubid, false);
				// Kit style 1, 2 or 3 gives that keeper element the second colour after all three
				// are reset.
				if (ppn.p_IsAGoalKeeper()) {
					TScreenCardPrep.nonKeeperClothingGadget.p_Hide();
					TScreenCardPrep.keeperClothingGadget.p_Show();
					TScreenCardPrep.keeperKitGadget.p_SetElementColour(0, club.p_GetKeeperShirtColour12());
					TScreenCardPrep.keeperKitGadget.p_SetElementColour(1, "#00000000");
					TScreenCardPrep.keeperKitGadget.p_SetElementColour(2, "#00000000");
					TScreenCardPrep.keeperKitGadget.p_SetElementColour(3, "#00000000");
					switch (club.p_GetKeeperKitStyle2()) {
						case 1:
							TScreenCardPrep.keeperKitGadget.p_SetElementColour(1, club.p_GetKeeperShirtColour22());
							break;
						case 2:
							TScreenCardPrep.keeperKitGadget.p_SetElementColour(2, club.p_GetKeeperShirtColour22());
							break;
						case 3:
							TScreenCardPrep.keeperKitGadget.p_SetElementColour(3, club.p_GetKeeperShirtColour22());
							break;
						case 0:
						default:
							break;
					}
				} else {
					TScreenCardPrep.kitGadget.p_SetElementColour(0, club.p_GetShirtColour12());
					// Listed styles put the second colour on one element, e.g. style 13 on element
					// 10; other styles keep only the primary colour.
					switch (club.p_GetKitStyle2()) {
						case 1: break;
						case 2: TScreenCardPrep.kitGadget.p_SetElementColour(2, club.p_GetShirtColour22()); break;
						case 3:
						case 4:
						case 6:
						case 7:
						case 18:
						case 19:
						case 23:
						case 24: break;
						case 5: TScreenCardPrep.kitGadget.p_SetElementColour(6, club.p_GetShirtColour22()); break; 
						case 8: TScreenCardPrep.kitGadget.p_SetElementColour(3, club.p_GetShirtColour22()); break; 
						case 9:
						case 10:
						case 11:
						case 12: break;
						case 13: TScreenCardPrep.kitGadget.p_SetElementColour(10, club.p_GetShirtColour22()); break; 
						case 14: break;
						case 15: TScreenCardPrep.kitGadget.p_SetElementColour(9, club.p_GetShirtColour22()); break; 
						case 16: break; 
						case 17: TScreenCardPrep.kitGadget.p_SetElementColour(8, club.p_GetShirtColour22()); break; 
						case 20: TScreenCardPrep.kitGadget.p_SetElementColour(5, club.p_GetShirtColour22()); break; 
						case 21: TScreenCardPrep.kitGadget.p_SetElementColour(4, club.p_GetShirtColour22()); break; 
						case 22: TScreenCardPrep.kitGadget.p_SetElementColour(7, club.p_GetShirtColour22()); break; 
					}					
				}
			}
			
			TScreenCardPrep.kitGadget.p_SetElementHidden(11, 0);
			TScreenCardPrep.kitGadget.p_SetElementHidden(1, 0);
			TScreenCardPrep.kitGadget.p_SetElementHidden(12, 1);
			TScreenCardPrep.kitGadget.p_SetElementHidden(14, 1);
			TScreenCardPrep.kitGadget.p_SetElementHidden(13, 0);
		} else {
			TScreenCardPrep.kitGadget.p_SetElementColour(0, "#FFFFFFFF");
			TScreenCardPrep.kitGadget.p_SetElementHidden(11, 1);
			TScreenCardPrep.kitGadget.p_SetElementHidden(1, 1);
			TScreenCardPrep.kitGadget.p_SetElementHidden(13, 1);
			TScreenCardPrep.kitGadget.p_SetElementHidden(12, 1);
			TScreenCardPrep.kitGadget.p_SetElementHidden(14, 1);
			if (pn.p_GetPersonType() == 2) {
				// Staff at g_player's club get the tracksuit with element 12; other staff get the
				// suit with element 14.
				if (((c_Person_Staff)pn).m_clubid == bb_gamestate.g_player.m_clubid) {
					TScreenCardPrep.kitGadget.p_SetElementImage(0, "Tracksuit");		
					TScreenCardPrep.kitGadget.p_SetElementHidden(12, 0);
				} else {
					TScreenCardPrep.kitGadget.p_SetElementImage(0, "Suit");
					TScreenCardPrep.kitGadget.p_SetElementHidden(14, 0);
				}
			} else if (pn.p_GetPersonType() == 3) {
				// Other characters keep whatever image element 0 already had.
				if (((c_Person_Character)pn).m_chartype == 1) {
					TScreenCardPrep.kitGadget.p_SetElementImage(0, "Suit");
					TScreenCardPrep.kitGadget.p_SetElementHidden(14, 0);
				}
			}
		}
		
		// Blend each vertex from its four weighted bones
		int ip = 0, vp = 0;
		// For each bone, the vertex's position in its two alts is blended by inter, the bone's
		// offset is added, and the result is weighted. With w0=1 and i0=0, the vertex equals alt
		// altIndex1[c0] plus c0's offset. vp walks x, y and z while c4..c7 walk each bone's
		// matching offset; ip advances four per vertex.
		for (int i = 0; i < vertCount; i++) {
			int c0 = indexData[ip], c1 = indexData[ip+1], c2 = indexData[ip+2], c3 = indexData[ip+3];
			
			float w0 = weightData[ip], w1 = weightData[ip+1], w2 = weightData[ip+2], w3 = weightData[ip+3];
			
			float i0 = inter[c0], i1 = inter[c1], i2 = inter[c2], i3 = inter[c3];
			int a00 = altIndex1[c0], a01 = altIndex2[c0], a10 = altIndex1[c1], a11 = altIndex2[c1];
			int a20 = altIndex1[c2], a21 = altIndex2[c2], a30 = altIndex1[c3], a31 = altIndex2[c3];
			float[] p0 = altData[a00], p1 = altData[a10], p2 = altData[a20], p3 = altData[a30];
			float[] q0 = altData[a01], q1 = altData[a11], q2 = altData[a21], q3 = altData[a31];
			
			int c4 = c0 * 3, c5 = c1 * 3, c6 = c2 * 3, c7 = c3 * 3;

			finalVerts[vp] =
					w0 * (bb_functions.g_Lerp(p0[vp], q0[vp], i0) + intermediate[c4])+
					w1 * (bb_functions.g_Lerp(p1[vp], q1[vp], i1) + intermediate[c5])+
					w2 * (bb_functions.g_Lerp(p2[vp], q2[vp], i2) + intermediate[c6])+
					w3 * (bb_functions.g_Lerp(p3[vp], q3[vp], i3) + intermediate[c7]);
			vp++; c4++; c5++; c6++; c7++;
			finalVerts[vp] =
					w0 * (bb_functions.g_Lerp(p0[vp], q0[vp], i0) + intermediate[c4])+
					w1 * (bb_functions.g_Lerp(p1[vp], q1[vp], i1) + intermediate[c5])+
					w2 * (bb_functions.g_Lerp(p2[vp], q2[vp], i2) + intermediate[c6])+
					w3 * (bb_functions.g_Lerp(p3[vp], q3[vp], i3) + intermediate[c7]);
			vp++; c4++; c5++; c6++; c7++;
			finalVerts[vp] =
					w0 * (bb_functions.g_Lerp(p0[vp], q0[vp], i0) + intermediate[c4])+
					w1 * (bb_functions.g_Lerp(p1[vp], q1[vp], i1) + intermediate[c5])+
					w2 * (bb_functions.g_Lerp(p2[vp], q2[vp], i2) + intermediate[c6])+
					w3 * (bb_functions.g_Lerp(p3[vp], q3[vp], i3) + intermediate[c7]);
			vp++; ip += 4;
		}
		
		sto.m_geom_vbo.p_ScheduleFree();
		return 0;
	}

	@Override
	public final c_Flow p_OnMessage(c_FlowPacket mess) {
		// Only "regen" acts, passing the packet string as the slot key.
		if (mess.m_name.compareTo("regen") == 0) regen(bb_std_lang.as(StringPacket.class, mess).str);
		return this;		
	}
}
