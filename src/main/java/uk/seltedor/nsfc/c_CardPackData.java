/*
 * Loads every pack rule of one product from a tweak category and totals the cards they give.
 * p_Load8 reads "<product>_RuleCount", then each "<product>_RuleN" string with N counting from 1.
 * p_ParseAndAddRule chooses the rule class from the string's leading tag and stores the parsed
 * rule at that index. The first rule that fails to parse marks the pack invalid and stops the
 * load.
 */
package uk.seltedor.nsfc;

//Wrapper for all pack rules of a product
class c_CardPackData {
  int m_ruleCount;
  c_PackRule[] m_rules;
  String m_packName;
  int m_cardCount;
  boolean m_valid;
  
  c_CardPackData() 
  {
    this.m_ruleCount = 0;
    this.m_rules = new c_PackRule[0];
    this.m_packName = bb_empty.g_emptyString;
    this.m_cardCount = 0;
    this.m_valid = true;
  }
  
  public final c_CardPackData m_CardPackData_new() {
    return this; 
  }

  public final int p_GetCardCount() {
    return this.m_cardCount;
  }

  public final String p_GetPackName() {
    return this.m_packName;
  }

  public final boolean p_Load8(c_TweakCategory category, String productName) {
    bb_lang.g_DebugPrint("CardPackData Load [" + productName + "]");
    if (category == null) {
      return false;
    }
    this.m_packName = productName;
    this.m_cardCount = 0;
    
    // The current m_ruleCount is the default. When the count is 0 or less, m_rules is left as it
    // was and the load succeeds with a card count of 0.
    this.m_ruleCount = c_ProductHelper.m_GetTweakInt(category, this.m_packName + "_RuleCount", this.m_ruleCount);
    if (this.m_ruleCount > 0) {
      this.m_rules = new c_PackRule[this.m_ruleCount];
      
      for (int rule = 0; rule < this.m_ruleCount; rule++) {
        // For example, product "Gold" at index 0 reads key "Gold_Rule1".
        String key = this.m_packName + "_Rule" + String.valueOf(rule + 1);
        
        String val = c_ProductHelper.m_GetTweakString(category, key, bb_empty.g_emptyString);
        if (!p_ParseAndAddRule(val, rule)) {
          this.m_valid = false;
          return false;
        }
        
        // This is only reached after a successful parse, so the slot at this index has just been
        // filled.
        this.m_cardCount += this.m_rules[rule].p_GetCardCount();
      }
    }
    
    return true;
  }
  
  public final boolean p_ParseAndAddRule(String ruleStr, int ruleIndex) {
    // Tags are tried in a fixed order (player, category, energy, card), and the first matching
    // prefix decides the class. A string with no known tag, or a failed parse, leaves the slot
    // unset and returns false.
    if (ruleIndex >= bb_std_lang.length(this.m_rules)) return false;
    
    if (ruleStr.startsWith(PlayerPackRule.playerTag))
    {
      PlayerPackRule p = new PlayerPackRule().init();
      if (p.p_Parse(ruleStr)) {
        this.m_rules[ruleIndex] = p; return true;
      }
      
      return false;
    }
    
    if (ruleStr.startsWith(c_CategoryPackRule.categoryTag))
    {
      c_CategoryPackRule c = new c_CategoryPackRule().init();
      if (c.p_Parse(ruleStr)) {
        this.m_rules[ruleIndex] = c; return true;
      }
      
      return false;
    }
    
    if (ruleStr.startsWith(c_NrgPackRule.m_NrgTag))
    {
      c_NrgPackRule n = new c_NrgPackRule().m_NrgPackRule_new();
      if (n.p_Parse(ruleStr)) {
        this.m_rules[ruleIndex] = n; return true;
      }
      
      return false;
    }
    
    if (ruleStr.startsWith(c_CardPackRule.m_CardTag))
    {
      c_CardPackRule cpr = new c_CardPackRule().m_CardPackRule_new();
      if (cpr.p_Parse(ruleStr)) {
        this.m_rules[ruleIndex] = cpr; return true;
      }
      
      return false;
    }
    
    return false;
  }
}
