package uk.seltedor.nsfc;

class ArrayListEnumerator4 extends ListEnumerator4 {
    ArrayList4 list = null;

    public final ArrayListEnumerator4 init(ArrayList4 arg_lst) {
        super.init(arg_lst);
        list = arg_lst;
        // expectedModCount is taken from the list after super.init, so it reflects the list as
        // enumeration starts.
        expectedModCount = arg_lst.modCount;
        return this;
    }

    public final ArrayListEnumerator4 init2() {
        super.init2();
        return this;
    }

    @Override
    public final boolean hasNext() {
        checkConcurrency();
        return index<list.size;
    }

    @Override
    public final c_APIComponent nextObject() {
        checkConcurrency();
        lastIndex = index;
        index += 1;
        // Index is not checked against size here; callers must call hasNext first.
        return (c_APIComponent) list.elements[lastIndex];
    }
}
