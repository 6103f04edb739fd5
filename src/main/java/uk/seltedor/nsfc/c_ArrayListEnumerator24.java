/*
 * Walks a c_ArrayList34 from index 0 up, returning each stored element as a c_Person.
 */
package uk.seltedor.nsfc;

class c_ArrayListEnumerator24 extends c_ListEnumerator24 {
    c_ArrayList34 m_list = null;

    public final c_ArrayListEnumerator24 m_ArrayListEnumerator_new(c_ArrayList34 arg_lst) {
        super.m_ListEnumerator_new(arg_lst);
        m_list = arg_lst;
        // The list's m_modCount at creation becomes the expected count.
        m_expectedModCount = arg_lst.m_modCount;
        return this;
    }

    public final c_ArrayListEnumerator24 m_ArrayListEnumerator_new2() {
        super.m_ListEnumerator_new2();
        return this;
    }

    @Override
    public final boolean p_HasNext() {
        p_CheckConcurrency();
        // Bounded by m_size, not the array length, so spare capacity slots are never visited.
        return m_index<m_list.m_size;
    }

    @Override
    public final c_Person p_NextObject() {
        p_CheckConcurrency();
        m_lastIndex = m_index;
        m_index += 1;
        // Reads the array directly, without RangeCheck, so p_HasNext must be true first.
        return (c_Person) m_list.m_elements[m_lastIndex];
    }
}
