package uk.seltedor.nsfc;

/**
 * Doodad that instantiates the gel named src on each update and attaches the copy under dest or
 * the updating gel.
 */
class Spawner extends Doodad{
    public final Spawner initSpawner(){
        super.initDoodad();
        return this;
    }
    public Spawner(){
    }
    String src=bb_empty.g_emptyString;
    String dest=bb_empty.g_emptyString;
    public static Spawner createPool(){
        return (new Spawner()).initSpawner();
    }
    @Override
    public final Instantiatable pool(){
        return Spawner.instPool;
    }
    @Override
    public final Instantiatable fact(){
        return (new Spawner()).initSpawner();
    }
    @Override
    public final int imprintInstance(){
        super.imprintInstance();
        Spawner spwnr=bb_std_lang.as(Spawner.class, instance);
        spwnr.src=this.src;
        spwnr.dest=this.dest;
        return 0;
    }
    static Spawner instPool;
    public static Spawner allocate(){
        // A new instance is built when the pool is empty; otherwise a pooled one is reused with
        // its flags reset.
        if(Spawner.instPool.alone()){
            return (Spawner)Spawner.instPool.fact();
        }
        Spawner.instPool.nxt.flags =0;
        return (Spawner)Spawner.instPool.nxt.remove();
    }
    @Override
    public final int parse(String line){
        Spawner spwnr=Spawner.allocate();
        spwnr.setAllFlags(Language.flags);
        Phrase phr =Phrase.parseFromBuffer(null).popTupleContents();
        spwnr.src= phr.popString(bb_empty.g_emptyString);
        spwnr.dest= phr.popString(bb_empty.g_emptyString);
        // Caveats are parsed before the spawner joins the data tree.
        spwnr.parseCaveats();
//		insert it into the datatree
        Gel parent=Doodad.gelForDoodads();
        parent.appendDoodad(spwnr);
        phr.shelve();
        return 0;
    }
    @Override
    public final int update(Gel gel){
        Gel child=GScreen.rendering.getGraphicalElement(this.src);
        // If src names no gel, the update does nothing.
        if(child!=null){
            child.instantiateOnce();
            Gel spawnd=bb_std_lang.as(Gel.class, child.instance);
            // Instantiation is finalised before the copy is attached.
            Instantiatable.finaliseInstantiation();
            // An empty dest attaches the copy to the gel being updated.
            if(this.dest.length()>0){
                Gel dest=GScreen.rendering.getGraphicalElement(this.dest);
                dest.addLocalChild(spawnd);
            }else{
                gel.addLocalChild(spawnd);
            }
        }
        return 0;
    }
}
