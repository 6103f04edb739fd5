/*
 * Yields element 0 of c_GelSheet.m_touch as a float, read afresh on each call, so p_IsConst
 * returns false. p_AsString formats it with String.valueOf, so 12 reads as "12.0". p_Make moves
 * the c_Phrase cursor past the token and returns this shared instance.
 */
package uk.seltedor.nsfc;

class c_EX_TouchX extends c_EX_NonInstantiated
{
public final c_EX_TouchX m_EX_TouchX_new()
{
super.m_EX_NonInstantiated_new();
return this;
}
@Override
public final float p_AsFloat()
{

return c_GelSheet.m_touch[0];
}
@Override
public final String p_AsString()
{
return String.valueOf(p_AsFloat());
}
@Override
public final boolean p_Complete()
{
return true;
}
@Override
public final boolean p_IsConst()
{
return false;
}
static String m_TOKEN;
static int m_tokenLength;
@Override
public final c_Expression p_Make()
{
c_Phrase.m_toke+=m_tokenLength;
return this;
}
@Override
public final c_Instantiatable p__Inst_Fact()
{
return(new c_EX_TouchX()).m_EX_TouchX_new();
}
@Override
public final c_Instantiatable p__Inst_Pool()
{
return m__inst_pool;
}
static c_EX_TouchX m_inst;
static c_EX_TouchX m__inst_pool;
public static c_EX_TouchX m__Inst_CreatePool()
{
return(new c_EX_TouchX()).m_EX_TouchX_new();
}
@Override
public final String p_token()
{
return m_TOKEN;
}
}
