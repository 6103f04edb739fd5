package uk.seltedor.nsfc;

/**
 * Doodad that stacks a gel's children vertically in the order given by a "|"-separated list of
 * refs held in a tweak value.
 */
class SortByRef extends Doodad{
    public final SortByRef initSortByRef(){
        super.initDoodad();
        return this;
    }
    public SortByRef(){
    }
    TweakValueString tweak=null;
    int padding=2;
    public static SortByRef createPool(){
        return (new SortByRef()).initSortByRef();
    }
    @Override
    public final Instantiatable pool(){
        return SortByRef.instPool;
    }
    @Override
    public final Instantiatable fact(){
        return (new SortByRef()).initSortByRef();
    }
    @Override
    public final int imprintInstance(){
        super.imprintInstance();
        SortByRef sortByRef= bb_std_lang.as(SortByRef.class, instance);
        sortByRef.tweak=tweak;
        sortByRef.padding=padding;
        return 0;
    }
    @Override
    public final int shelve(){
        // The tweak reference is dropped before the instance goes back to the pool.
        tweak=null;
        super.shelve();
        return 0;
    }
    static SortByRef instPool;
    public static SortByRef allocate(){
        // If the pool holds only itself, a new instance is built; otherwise the next pooled one is
        // reused with its flags reset to 0.
        if(SortByRef.instPool.alone()){
            return (SortByRef)SortByRef.instPool.fact();
        }
        SortByRef.instPool.nxt.flags =0;
        return (SortByRef)SortByRef.instPool.nxt.remove();
    }
    @Override
    public final int parse(String line){
        SortByRef sortByRef=SortByRef.allocate();
        sortByRef.setAllFlags(Language.flags);
//		insert it into the datatree
        Gel parent=Doodad.gelForDoodads();
        parent.appendDoodad(sortByRef);
        Phrase phr =Phrase.parseFromBuffer(null).popTupleContents();

        sortByRef.tweak= TweakValueString.get(phr.popString(bb_empty.g_emptyString),phr.popString(bb_empty.g_emptyString));
        // Padding defaults to 2 when the phrase has no third value.
        sortByRef.padding=(int)phr.popFloat(2.0f);
        phr.shelve();
        return 0;
    }
    @Override
    public final int update(Gel gel){
        // List order is stacking order; a ref that matches no child is skipped.
        String[] children=bb_std_lang.split(tweak.value,"|");
        int y=padding;
        // flag every child; those named in the list get the flag cleared again below
        InstantiatableNode gementry=gel.child;
        while(gementry!=null){
            ((Gel)gementry).setFlags(1);
            gementry=gementry.rsib;
            // Siblings form a ring, so the walk stops on returning to the first child.
            if(gementry==gel.child){
                break;
            }
        }
        int cl=bb_std_lang.length(children);
        for(int c=0;c< cl;c++){
            gementry=gel.child;
            while(gementry!=null){
                Gel gen = (Gel)gementry;
                String g=bb_gel.g_UnHashRef(gen.ref);
                // Only the first child with a matching ref is placed; a name listed twice moves
                // that child again.
                if(g.compareTo(children[c])==0){
                    // stack the matching children vertically in list order
                    y=(int)((gen.trans.y=y)+gen.height()+padding);
                    gen.clearFlags(1);
                    break;
                }
                gementry=gementry.rsib;
                if(gementry==gel.child){
                    break;
                }
            }
        }

        return 0;
    }
}
