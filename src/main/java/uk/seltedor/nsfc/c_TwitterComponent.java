/*
 * Sets up a component through the API component's constructor, and gives empty bodies to its
 * start, end, pause and resume hooks.
 */
package uk.seltedor.nsfc;

class c_TwitterComponent extends c_APIComponent implements TwitterPostAbstr{
    public final c_TwitterComponent m_TwitterComponent_new(){
        super.m_APIComponent_new();
        return this;
    }
    
    @Override
    public final void p_OnStart(){
    }
    
    @Override
    public final void p_OnEnd(){
    }
    
    @Override
    public final void p_OnPause(){
    }
    
    @Override
    public final void p_OnResume(){
    }
}
