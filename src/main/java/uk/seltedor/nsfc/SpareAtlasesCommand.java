package uk.seltedor.nsfc;

/**
 * The "spareatlases" command turns on spare-atlas logging; nothing here turns it off, and it
 * always reports success.
 */
class SpareAtlasesCommand extends Command{
    public final SpareAtlasesCommand initSpareAtlasesCommand(){
        super.initCommand();
        this.p_AddCommandNames(new String[]{"spareatlases"});
        return this;
    }
    public SpareAtlasesCommand(){
    }
    @Override
    public final boolean execute(String[] args){
        AtlasManager.logSpareAtlases=true;
        return true;
    }
}
