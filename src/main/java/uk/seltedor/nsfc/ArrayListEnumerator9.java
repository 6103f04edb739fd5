package uk.seltedor.nsfc;

class ArrayListEnumerator9 extends ListEnumerator9 {
    ArrayList12 list = null;

    public final ArrayListEnumerator9 init(ArrayList12 arg_lst) {
        super.init(arg_lst);
        list = arg_lst;
        // expectedModCount is taken from the list after super.init, so it reflects the list as
        // enumeration starts.
        expectedModCount = arg_lst.modCount;
        return this;
    }

    public final ArrayListEnumerator9 init2() {
        super.init2();
        return this;
    }

    @Override
    public final boolean hasNext() {
        checkConcurrency();
        return index<list.size;
    }

    @Override
    public final c_TNation nextObject() {
        checkConcurrency();
        lastIndex = index;
        index += 1;
        // Index is not checked against size here; callers must call hasNext first.
        return (c_TNation) list.elements[lastIndex];
    }
}
