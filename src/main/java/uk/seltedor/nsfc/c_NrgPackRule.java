/*
 * Pack rule that parses one semicolon-separated line into a card count and an energy range, then
 * produces that many NRG boost cards whose energies lie on a fixed step grid. p_Parse must run
 * first, since it sets m_cardsCount and the range; p_GenerateCards and p_GetPossibleEnergyValues
 * both derive the step count from the same range and increment.
 */
package uk.seltedor.nsfc;

class c_NrgPackRule extends c_PackRule {
    static String m_NrgTag;
    /**
     * Defaults make min equal to max, so an unparsed range yields only 25; p_Parse never changes
     * m_increment.
     */
    int m_maxValue = 25;
    int m_minValue = 25;
    int m_increment = 25;
    int m_cardsCount = 0;
    String m_rawLine = bb_empty.g_emptyString;

    public final c_NrgPackRule m_NrgPackRule_new() {
        super.m_PackRule_new();
        return this;
    }

    /**
     * Logs the error with the stored raw line and returns false, so checks can end with return
     * p_Fail(...).
     */
    public final boolean p_Fail(String t_msg) {
        bb_std_lang.print("Error parsing NrgPackRule [" + this.m_rawLine + "]: " + t_msg);
        return false;
    }

    @Override
    public final c_ICardData[] p_GenerateCards() {
        p_PrintPR("NrgPackRule: GenerateCards start ");
        c_ICardData[] r_result = new c_ICardData[this.m_cardsCount];
        // Whole steps that fit in the range, by truncating division: min 25, max 90 and increment
        // 25 give 65/25 = 2. A max below min can give a negative count, clamped to 0 so only the
        // minimum is produced.
        int t_steps_available = (this.m_maxValue - this.m_minValue) / this.m_increment;
        if (t_steps_available < 0) {
            t_steps_available = 0;
        }
        for (int t_i = 0; t_i < this.m_cardsCount; t_i = t_i + 1) {
            // Energy is the minimum plus a random step index times the increment, so every value
            // sits on the grid p_GetPossibleEnergyValues lists.
            int t_nrg = this.m_minValue + (bb_various.g_MyRand2(0, t_steps_available) * this.m_increment);
            r_result[t_i] = (c_ICardData)(new c_BoostCardData().m_BoostCardData_new("NRG", t_nrg, 0));
            p_PrintPR("> Generating nrg card with energy [" + String.valueOf(t_nrg) + "] (steps " + String.valueOf(t_steps_available) + ")");
        }
        p_PrintPR("NrgPackRule: GenerateCards done. Generated " + String.valueOf(this.m_cardsCount) + " cards ");
        return r_result;
    }

    @Override
    public final int p_GetCardCount() {
        return this.m_cardsCount;
    }

    public final int[] p_GetPossibleEnergyValues() {
        int t_steps_count = (this.m_maxValue - this.m_minValue) / this.m_increment;
        if (t_steps_count < 0) {
            t_steps_count = 0;
        }
        // Holds steps + 1 values with both ends included: min 25 and max 100 give 3 steps and 25,
        // 50, 75, 100.
        int[] r_possibleValues = new int[t_steps_count + 1];
        for (int t_i = 0; t_i <= t_steps_count; t_i = t_i + 1) {
            r_possibleValues[t_i] = this.m_minValue + (this.m_increment * t_i);
        }
        return r_possibleValues;
    }


    @Override
    public final int p_GetType() {
        return 0;
    }

    @Override
    public final boolean p_Parse(String t_line) {
        // Stored before any check so every failure message shows the whole line.
        this.m_rawLine = t_line;
        String[] t_tokens = bb_std_lang.split(t_line, ";");
        if (bb_std_lang.length(t_tokens) != 0) {
            if (bb_std_lang.length(t_tokens) < 2) {
                return p_Fail("Needs at least tag and card count");
            }
            // The tag must match exactly, untrimmed, while the count token is trimmed before
            // parsing.
            if (t_tokens[0].compareTo(m_NrgTag) != 0) {
                return p_Fail("Does not start with [" + m_NrgTag + "] tag");
            }
            try {
                this.m_cardsCount = Integer.parseInt(t_tokens[1].trim());
            } catch (NumberFormatException e) {
                return p_Fail("Invalid card count [" + t_tokens[1] + "]");
            }
            if (this.m_cardsCount <= 0) {
                return p_Fail("No cards in rule");
            }
            // Remaining tokens are name/value pairs: a token starting with MinNrg or MaxNrg
            // consumes the next token as its value, and other tokens are skipped. Values set
            // before a later failure stay set.
            for (int t_i = 2; t_i < bb_std_lang.length(t_tokens); t_i += 1) {
                String t_token = t_tokens[t_i];
                if (t_token.startsWith("MinNrg")) {
                    t_i += 1;
                    if (t_i >= bb_std_lang.length(t_tokens)) {
                        return p_Fail("Missing value for [" + t_token + "]");
                    }
                    try {
                        this.m_minValue = Integer.parseInt(t_tokens[t_i].trim());
                    } catch (NumberFormatException e) {
                        return p_Fail("Invalid value for [" + t_token + "]");
                    }
                    continue;
                }
                if (t_token.startsWith("MaxNrg")) {
                    t_i += 1;
                    if (t_i >= bb_std_lang.length(t_tokens)) {
                        return p_Fail("Missing value for [" + t_token + "]");
                    }
                    try {
                        this.m_maxValue = Integer.parseInt(t_tokens[t_i].trim());
                    } catch (NumberFormatException e) {
                        return p_Fail("Invalid value for [" + t_token + "]");
                    }
                    continue;
                }
            }
            p_PrintPR("Parsed " + this.p_ToString2());
            return true;
        } else {
            return p_Fail("Empty line");
        }

    }

    public final String p_ToString2() {
        return " NrgPackRule> Cards:[" + String.valueOf(this.m_cardsCount) + "] of value in range:[" + String.valueOf(this.m_minValue) + "," + String.valueOf(this.m_maxValue) + "]";
    }
}
