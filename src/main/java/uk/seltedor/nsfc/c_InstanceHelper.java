/*
 * Handles an instance tag: it reads a prefab name, position and angle from the parsed phrase, then
 * places a copy of each graphical element of that prefab under the current scene root.
 */
package uk.seltedor.nsfc;

class c_InstanceHelper extends c_SceneFactory
{
    public final c_InstanceHelper m_InstanceHelper_new(){
        super.m_SceneFactory_new();
        return this;
    }
    @Override
    public final int p_Parse(String t_tag){
        c_Phrase.m_ParseFromBuffer(null);
        c_Phrase phrase=c_Phrase.m_parsed.p_PopTupleContents();
        c_ListWithIndex2 prefab=new c_ListWithIndex2().m_ListWithIndex_new();
        c_GScreen.m_loading.getGraphicalElements(prefab,phrase.p_PopString(bb_empty.g_emptyString));
        // The working transform is rebuilt from x, y and angle, each defaulting to 0, then made
        // relative to the origin on top of the origin stack.
        c_SceneFactory.m_workTrans.p_SetIdentity();
        c_SceneFactory.m_workTrans.m_x=phrase.p_PopFloat(0f);
        c_SceneFactory.m_workTrans.m_y=phrase.p_PopFloat(0f);
        c_SceneFactory.m_workTrans.p_SetAngle(phrase.p_PopFloat(0f));
        c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
        // A hide parameter after the tuple sets user flag 1 on every copy.
        boolean t_hide=(c_Phrase.m_parsed.p_GetParameter()==c_EX_Hide.m_inst);
        c_Node32 node=prefab.p_FirstNode();
        while(node!=null){
            c_Gel t_inst=bb_std_lang.as(c_Gel.class,node.p_Value().p_InstantiateHierarchy());
            c_SceneFactory.m_SetGelForDoodads(t_inst);
            t_inst.p_SetFlags(t_hide ? 1 : 0);
            t_inst.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
            // The baked transform holds the placement, and the local transform is derived from it
            // against the parent's baked transform.
            t_inst.m_bakedTrans.p_Clone3(c_SceneFactory.m_workTrans);
            t_inst.m_trans.p_GetLocal(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop].m_bakedTrans,t_inst.m_bakedTrans);
            node=node.p_NextNode();
        }
        // The phrase goes back to its pool once all its values are read.
        phrase.p_Shelve();
        return 0;
    }
}
