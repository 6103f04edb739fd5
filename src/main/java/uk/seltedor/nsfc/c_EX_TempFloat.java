/*
 * Turns a numeric literal at the shared c_Phrase cursor into an expression, and otherwise stands
 * for a constant float during evaluation. p_Make reads c_Phrase.m_line from c_Phrase.m_toke and
 * moves that cursor past what it consumed. A lone dot goes to c_EX_TempExp, and the static
 * m_keepFloatAsString flag chooses between keeping the number's text span and parsing it into a
 * pooled instance. p_Retain turns the value into a lasting c_EX_Float.
 */
package uk.seltedor.nsfc;

class c_EX_TempFloat extends c_Expression
{
    float m_value = 0.0f;

    public final c_EX_TempFloat m_EX_TempFloat_new()
    {
        super.m_Expression_new();
        m_value = 0.0f;
        return this;
    }

    public final c_EX_TempFloat m_EX_TempFloat_new2(float f)
    {
        super.m_Expression_new();
        m_value = f;
        return this;
    }

    static boolean m_keepFloatAsString;

    @Override
    public final boolean p_AsBool()
    {
        // Any nonzero value reads as true, including fractions such as 0.25.
        return m_value != 0.0f;
    }

    @Override
    public final float p_AsFloat()
    {
        return m_value;
    }

    @Override
    public final String p_AsString()
    {
        return String.valueOf(m_value);
    }

    @Override
    public final float p_Compare6(c_Expression other)
    {
        // The sign of the difference gives the order: 2.5 against 1.0 yields 1.5, and equal values
        // yield 0.
        return m_value - other.p_AsFloat();
    }

    @Override
    public final boolean p_Complete()
    {
        return true;
    }

    @Override
    public final boolean p_IsConst()
    {
        return true;
    }

    static c_EX_TempFloat m_inst;

    @Override
    public final c_Expression p_Make()
    {
        int next;
        // A dot starts a number only when a digit follows it, so ".5" goes on to parsing, while a
        // dot at the end of the line or ".x" goes to c_EX_TempExp.m_MakeNoQuotes.
        if (c_Phrase.m_line[c_Phrase.m_toke] == (int)'.')
        {
            if (c_Phrase.m_toke == c_Phrase.m_length - 1)
            {

                //dot is last character
                return c_EX_TempExp.m_MakeNoQuotes();
            }
            next = c_Phrase.m_line[c_Phrase.m_toke + 1];
            //dot not followed by a digit
            if (next < 48 || next > 57) {
                return c_EX_TempExp.m_MakeNoQuotes();

            }
        }
        
        if (m_keepFloatAsString)
        {
            int start = c_Phrase.m_toke;
            float temp;
            // A token starting with '@' is still parsed as a float, but the result is returned as
            // a c_EX_String of that float's text.
            if (c_Phrase.m_line[c_Phrase.m_toke] == (int)'@')
            {
                temp = c_MathUtils.m_ParseFloat2(c_Phrase.m_line, c_Phrase.m_toke, c_Phrase.m_length);
                // Taking the maximum moves the cursor at least one place past the start, so the
                // caller always makes progress.
                c_Phrase.m_toke = bb_math2.g_Max(c_MathUtils.m_closingBracket, c_Phrase.m_toke + 1);
                return (new c_EX_String()).m_EX_String_new(String.valueOf(temp));
            }
            //skip over the digits and dots of the number
            while (c_Phrase.m_toke < c_Phrase.m_length) {
                c_Phrase.m_toke += 1;
                if (c_Phrase.m_toke >= c_Phrase.m_length) {
                    break;
                }
                next = c_Phrase.m_line[c_Phrase.m_toke];
                if (!((next >= 48 && next <= 57) || (next == (int)'.'))) {
                    break;
                }
            }
            
            // Every field is set because a pooled instance may still hold values from an earlier
            // use.
            c_EX_TempExp new_name2 = c_EX_TempExp.m__Inst_Allocate();
            new_name2.m_s = start;
            new_name2.m_e = c_Phrase.m_toke;
            new_name2.m_fvalValid = false;
            new_name2.m_likelyFloat = false;
            return new_name2;
        }
        else
        {
            c_EX_TempFloat result = m__Inst_Allocate();

            result.m_value = c_MathUtils.m_ParseFloat2(c_Phrase.m_line, c_Phrase.m_toke, c_Phrase.m_length);

            c_Phrase.m_toke = bb_math2.g_Max(c_MathUtils.m_closingBracket, c_Phrase.m_toke + 1);

        
            return result;
        }
        
    }

    @Override
    public final c_Expression p_Retain()
    {
        p_Shelve();

        c_EX_Float result = (new c_EX_Float()).m_EX_Float_new2(m_value);

        return result;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return (new c_EX_TempFloat()).m_EX_TempFloat_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    static c_EX_TempFloat m__inst_pool;

    public static c_EX_TempFloat m__Inst_Allocate()
    {
        // With no free entry a fresh instance comes from p__Inst_Fact; otherwise the next entry
        // has its flags cleared and is removed from the pool for reuse.
        c_EX_TempFloat pool = m__inst_pool;
        c_Instantiatable new_name;
        //reuse a pooled instance when one is available
        if (pool.p_Alone()) {
            new_name = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            new_name = pool.m_nxt.p_Remove3();
        }

        return (c_EX_TempFloat) new_name;
    }

    public static c_EX_TempFloat m__Inst_CreatePool()
    {
        return (new c_EX_TempFloat()).m_EX_TempFloat_new();
    }
}
