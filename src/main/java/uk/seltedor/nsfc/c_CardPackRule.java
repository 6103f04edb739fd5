/*
 * A pack rule that yields a fixed number of one named card type. p_Parse fills a static
 * name-to-card dictionary on first use, splits the line on ";", then reads the card name after the
 * tag, the count, an optional boost range and appropriateness chances. p_GenerateCards starts the
 * chance generator once per batch and calls p_GenerateCard for each card. p_GenerateCard draws a
 * stepped random boost and builds coaching, manager or staff card data according to the dictionary
 * entry's category.
 */
package uk.seltedor.nsfc;

class c_CardPackRule extends c_PackRule
{
  static String m_CardTag;
  /**
   * Shared by every instance and filled once; m_dictIsPopulated guards the fill, and
   * m_PopulateDict writes into m_dict without creating it.
   */
  static c_StringMap24 m_dict;
  static boolean m_dictIsPopulated;
  c_CardRuleInfo m_card;
  int m_cardsCount;
  int m_minValue;
  int m_maxValue;
  c_AppropriateChance m_apprChance;
  
  String m_rawLine;
  String m_cardName;
  /**
   * Step between possible boost values; it divides the range in p_GenerateRandomBoost, so it must
   * not be 0.
   */
  int m_increment;
  
  c_CardPackRule()
  {
    this.m_card = null;
    this.m_cardsCount = 0;
    
    this.m_minValue = 1;
    this.m_maxValue = 1;
    
    this.m_apprChance = null;
    
    this.m_rawLine = bb_empty.g_emptyString;
    this.m_cardName = bb_empty.g_emptyString;
    this.m_increment = 1;
  }
  
  /**
   * Goalkeeper coaching entries reuse card types 0 to 2 with an extra goalie value of 1, while
   * outfield entries use -1. For coaching cards that value is later passed on as the skill.
   */
  public static void m_PopulateDict()
  {
    //(category, card type, extra goalie, localisation key)
    
    //Coaching
    m_dict.p_Set64("Tackling",                    new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatCoaching, 0,  -1, "LOOT_SECTION_2_CARDTYPE_COACHING_TACK"));
    m_dict.p_Set64("Technique",                   new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatCoaching, 1,  -1, "LOOT_SECTION_2_CARDTYPE_COACHING_TECH"));
    m_dict.p_Set64("Dribbling",                   new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatCoaching, 2,  -1, "LOOT_SECTION_2_CARDTYPE_COACHING_DRIB"));
    m_dict.p_Set64("Pace",                        new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatCoaching, 3,  -1, "LOOT_SECTION_2_CARDTYPE_COACHING_PACE"));
    m_dict.p_Set64("Strength",                    new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatCoaching, 4,  -1, "LOOT_SECTION_2_CARDTYPE_COACHING_STRN"));
    m_dict.p_Set64("Handling",                    new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatCoaching, 0,   1, "LOOT_SECTION_2_CARDTYPE_COACHING_GKHAN"));
    m_dict.p_Set64("Agility",                     new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatCoaching, 1,   1, "LOOT_SECTION_2_CARDTYPE_COACHING_GKAGI"));
    m_dict.p_Set64("Reflexes",                    new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatCoaching, 2,   1, "LOOT_SECTION_2_CARDTYPE_COACHING_GKRFL"));
    m_dict.p_Set64("Additionalside",              new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatCoaching, 10, -1, "LOOT_SECTION_2_CARDTYPE_COACHING_SIDE"));
    //Manager
    m_dict.p_Set64("Treatment",                   new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatManager,   100, -1, "LOOT_SECTION_2_CARDTYPE_MANAGEMENT_TREATMENT"));
    m_dict.p_Set64("Appeal",                      new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatManager,   102, -1, "LOOT_SECTION_2_CARDTYPE_MANAGEMENT_APPEAL"));
    m_dict.p_Set64("Contract",                    new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatManager,   104, -1, "LOOT_SECTION_2_CARDTYPE_MANAGEMENT_CONTRACT"));
    m_dict.p_Set64("Meeting",                     new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatManager,   103, -1, "LOOT_SECTION_2_CARDTYPE_MANAGEMENT_MEETING"));
    m_dict.p_Set64("Teamtalk",                    new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatManager,   101, -1, "LOOT_SECTION_2_CARDTYPE_MANAGEMENT_TEAM TALK"));
    //Staff
    m_dict.p_Set64("Skill",                       new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatStaff, 0, -1, "LOOT_SECTION_2_CARDTYPE_STAFF_SKILL"));
    m_dict.p_Set64("Fitness",                     new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatStaff, 1, -1, "LOOT_SECTION_2_CARDTYPE_STAFF_FITNESS"));
    m_dict.p_Set64("Youth",                       new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatStaff, 2, -1, "LOOT_SECTION_2_CARDTYPE_STAFF_YOUTH"));
    m_dict.p_Set64("Scout",                       new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatStaff, 3, -1, "LOOT_SECTION_2_CARDTYPE_STAFF_SCOUT"));
    m_dict.p_Set64("Physio",                      new c_CardRuleInfo().m_CardRuleInfo_new(c_CategoryPackRule.m_CatStaff, 4, -1, "LOOT_SECTION_2_CARDTYPE_STAFF_PHYSIO"));
    
    m_dictIsPopulated = true;
  }
  
  public final c_CardPackRule m_CardPackRule_new() 
  {
    super.m_PackRule_new();
      
    return this;
  }
  
  /**
   * Returns false so every parse failure can be written as a single return statement that also
   * logs the offending raw line.
   */
  public final boolean p_Fail(String msg)
  {
    bb_std_lang.print("Error parsing CardPackRule [" + this.m_rawLine + "]: " + msg);
    return false;
  }
  
  /**
   * Requires a successful p_Parse, since m_card and m_apprChance are read directly. The boost is
   * first adjusted for category and card type, and the energy cost is derived from that adjusted
   * value. Staff cards carry no energy cost. An unknown category falls back to a staff card with a
   * random skill and appropriateness -1.
   */
  public final c_ICardData p_GenerateCard() {
    //return random instance - card, boost, etc.
    int cardType = this.m_card.m_cardType;
    int boost = p_GenerateRandomBoost();
    int casualBoost = c_CategoryPackRule.getAdjustedBoost(boost, this.m_card.m_categoryType, cardType);
    int apprValue = this.m_apprChance.p_GenerateRandomRating();
    int category = this.m_card.m_categoryType;
    if (category == c_CategoryPackRule.m_CatCoaching) {
      int energyCost = c_CategoryPackRule.getEnergy(casualBoost, c_CategoryPackRule.m_CatCoaching, cardType);
      int skill = this.m_card.m_extraGoalie;
      int randAttempts = c_CoachingCard.m_GetRandomAttempts();
      c_CoachingCardData cd = new c_CoachingCardData().m_CoachingCardData_new(cardType, energyCost, casualBoost, randAttempts, skill, apprValue);
      p_PrintPR("> Generating specific Coaching card " + this.m_cardName + ": " + cd.p_GetStringDesc());
      return cd;
    }
    if (category == c_CategoryPackRule.m_CatManager) {
      String typeString = c_BoostCardData.m_GetTypeAsString(cardType);
      int energyCost = c_CategoryPackRule.getEnergy(casualBoost, c_CategoryPackRule.m_CatManager, cardType);
      c_BoostCardData mcd = new c_BoostCardData().m_BoostCardData_new(typeString, energyCost, casualBoost);
      p_PrintPR("> Generating specific Manager card " + this.m_cardName + ": " + mcd.p_GetStringDesc());
      return mcd;
    }
    if (category == c_CategoryPackRule.m_CatStaff) {
      c_StaffBoostCardData sbcd = new c_StaffBoostCardData().m_StaffBoostCardData_new(cardType, casualBoost, apprValue);
      p_PrintPR("> Generating specific Staff card " + this.m_cardName + ": " + sbcd.p_GetStringDesc());
      return sbcd;
    }
    bb_std_lang.print("Error! Unrecognized card! Fallback to Staff card!");
    int rnd = StaffBoostCard.m_GetRandomSkill();
    return new c_StaffBoostCardData().m_StaffBoostCardData_new(rnd, casualBoost, -1);
  }
  
  @Override
  public final c_ICardData[] p_GenerateCards() {
    p_PrintPR("CardPackRule: GenerateCards start ");
    c_ICardData[] cds = new c_ICardData[this.m_cardsCount];
    // Started once before the loop, so every card in this batch is rated within one generation
    // pass.
    this.m_apprChance.p_StartGeneration();
    for (int i = 0; i < this.m_cardsCount; i++) {
      cds[i] = p_GenerateCard();
    }
    p_PrintPR("CardPackRule: GenerateCards done. Generated " + String.valueOf(this.m_cardsCount) + " cards ");
    return cds;
  }
  
  /**
   * With min 2, max 10 and increment 3, diff is 8 and steps is 8/3 = 2, so the boost is 2 + 3r
   * with r drawn from MyRand2(0, 2). The leftover part of the range is lost to integer division. A
   * max below min clamps steps to 0.
   */
  public final int p_GenerateRandomBoost()
  {
    int diff = this.m_maxValue - this.m_minValue;
    int steps = diff / this.m_increment;
    if (steps < 0) {
      steps = 0;
    }
    int r = bb_various.g_MyRand2(0, steps);
    
    return this.m_minValue + r * this.m_increment;
  }
  
  /**
   * -1 until a parse has set m_card.
   */
  public final int p_GetCardCategoryType() {
    if (this.m_card == null) return -1;
    return this.m_card.m_categoryType;
  }
  
  @Override
  public final int p_GetCardCount() {
    return this.m_cardsCount;
  }
  
  public final float[] p_GetRealChances() {
    return this.m_apprChance.p_GetRealChances();
  }
  
  @Override
  public final int p_GetType()
  {
    return 2;
  }
  
  /**
   * Format is "Card_<Name>;<count>", optionally followed by "MinBoost;<n>", "MaxBoost;<n>" and
   * appropriateness "<tag>;<value>" pairs in any order. Boosts default to 1. A non-numeric count
   * or boost fails the parse.
   */
  @Override
  public final boolean p_Parse(String line) {
    // The dictionary is filled lazily on the first parse of any instance.
    if (!m_dictIsPopulated) m_PopulateDict();
    
    this.m_rawLine = line;
    
    // A fresh chance object per parse resets the chances. The boost bounds are not reset, so a
    // re-parse keeps earlier MinBoost and MaxBoost values unless the new line sets them.
    this.m_apprChance = new c_AppropriateChance().m_AppropriateChance_new();
    
    String[] parts = bb_std_lang.split(line, ";");
    
    if (parts.length == 0) {
      return p_Fail("Empty line");
    };
    
    if (parts.length < 2) {
      return p_Fail("Needs at least tag and card count");
    }
    
    // For "Card_Pace;3;MinBoost;2" the tag splits into "Card" and "Pace". A card name containing
    // "_" gives more than two parts and fails.
    String[] tagParts = bb_std_lang.split(parts[0], "_");
    
    if (tagParts.length != 2) {
      return p_Fail("Tag needs to be in the form Card_NameOfTheCard");
    }
    
    if (tagParts[0].compareTo(m_CardTag) != 0) {
      return p_Fail("Does not start with [" + m_CardTag + "] tag");
    }
    
    if (!m_dict.p_Contains(tagParts[1])) {
      return p_Fail("Unrecognized card.");
    }
    
    this.m_cardName = tagParts[1];
    this.m_card = m_dict.p_Get(this.m_cardName);
    
    try {
      // The trim allows spaces around the number, so " 3 " parses as 3.
      this.m_cardsCount = Integer.parseInt(parts[1].trim());
    } catch (NumberFormatException e) {
      return p_Fail("Invalid card count [" + parts[1] + "]");
    }
    if (this.m_cardsCount <= 0) {
      return p_Fail("No cards in rule");
    };
    
    // The loop moves i itself. A keyword followed by its value consumes two parts, while an
    // unrecognised part is skipped alone. For example, parts "MinBoost", "2" move i from 2 to 4.
    // startsWith means any part beginning with "MinBoost" or "MaxBoost" matches.
    for (int i = 2; i < parts.length;) {
      String part = parts[i];
      if (part.startsWith("MinBoost")) {
        i++;
        if (i >= parts.length) {
          return p_Fail("Missing value for [" + part + "]");
        }
        try {
          this.m_minValue = Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
          return p_Fail("Invalid value for [" + part + "]");
        }
        i++;
      }
      else if (part.startsWith("MaxBoost")) {
        i++;
        if (i >= parts.length) {
          return p_Fail("Missing value for [" + part + "]");
        }
        try {
          this.m_maxValue = Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
          return p_Fail("Invalid value for [" + part + "]");
        }
        i++;
      }
      else {
        // Whether a part is an appropriateness tag is decided by c_AppropriateChance, which
        // receives the value text and raw line unparsed.
        if (this.m_apprChance.p_ValidTag(part)) {
          i++;
          if (i >= parts.length) {
            return p_Fail("Missing value for [" + part + "]");
          }
          this.m_apprChance.p_SetAppropriateChance(part, parts[i], this.m_rawLine);
          i++;
        } else {
          i++;
        }
      }
    }
    // Min and max are not compared here; an inverted range is handled later by the clamp in
    // p_GenerateRandomBoost.
    p_PrintPR("Parsed " + p_ToString2());
    
    return true;
  }
  
  public final String p_ToString2() {
    return " CardPackRule> Cards:[" + String.valueOf(this.m_cardsCount) + "] of type:[" + this.m_cardName + "] with boost in range [" + String.valueOf(this.m_minValue) + "," + String.valueOf(this.m_maxValue) + "] and " + this.m_apprChance.p_ToString2();
  }
}
