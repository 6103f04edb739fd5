/*
 * Registers the command name "spareatlases"; running it sets the global
 * AtlasManager.logSpareAtlases to true, ignores its arguments and reports success.
 */
package uk.seltedor.nsfc;

class SpareAtlasesCommand extends Command{
    public final SpareAtlasesCommand initSpareAtlasesCommand(){
        super.m_Command_new();
        this.p_AddCommandNames(new String[]{"spareatlases"});
        return this;
    }
    public SpareAtlasesCommand(){
    }
    @Override
    public final boolean p_Execute(String[] args){
        AtlasManager.logSpareAtlases=true;
        return true;
    }
}
