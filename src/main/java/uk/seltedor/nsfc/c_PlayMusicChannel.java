/*
 * Starts music playback through c_MusicChannel.m_Play with a name and two numbers taken from
 * script expressions. p_Parse fills three expression slots from the next tuple, using defaults for
 * missing values. p_Update4 evaluates them on each update and passes false as the last argument.
 */
package uk.seltedor.nsfc;

class c_PlayMusicChannel extends c_Doodad_X
{
    static c_PlayMusicChannel m__inst_pool;

    public final c_PlayMusicChannel m_PlayMusicChannel_new()
    {
        super.m_Doodad_X_new();
        m_exps=new c_Expression[4];
        return this;
    }

    public static c_PlayMusicChannel m__Inst_CreatePool()
    {
        return new c_PlayMusicChannel().m_PlayMusicChannel_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_PlayMusicChannel().m_PlayMusicChannel_new();
    }

    public static c_PlayMusicChannel m__Inst_Allocate()
    {
        c_PlayMusicChannel p=c_PlayMusicChannel.m__inst_pool;
        if(p.p_Alone())
        {
            return (c_PlayMusicChannel)p.p__Inst_Fact();
        }
        p.m_nxt.m__flags=0;
        return (c_PlayMusicChannel)p.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String t_word)
    {
        c_PlayMusicChannel doodad=m__Inst_Allocate();
        // Flags come from the language's current flag set at parse time.
        doodad.p_SetAllFlags(c_Language.m_Flags);
        c_Phrase parsed=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        doodad.m_exps[0]=parsed.p_PopParameter(c_EX_String.m_inst);
        doodad.m_exps[1]=parsed.p_PopParameter(c_EX_Float.m_one);
        // A new c_EX_Float holding 1000 is built on every parse to serve as the third default,
        // while the first two defaults are shared static expressions.
        doodad.m_exps[2]=parsed.p_PopParameter(new c_EX_Float().m_EX_Float_new().p_Init8(1000.0F));
        doodad.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(doodad);
        parsed.p_Shelve();

        return 0;
    }

    @Override
    public final int p_Update4(c_Gel t_ge)
    {
        c_MusicChannel.m_Play(m_exps[0].p_AsString(),m_exps[1].p_AsFloat(),m_exps[2].p_AsFloat(),false);
        return 0;
    }
}
