package uk.seltedor.nsfc;

/**
 * Every lifecycle hook is empty, so the component reacts to no start, end, pause or resume.
 */
class TwitterComponent extends APIComponent implements TwitterPostAbstr{
    public final TwitterComponent m_TwitterComponent_new(){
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
