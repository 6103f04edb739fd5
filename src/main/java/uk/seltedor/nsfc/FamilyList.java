package uk.seltedor.nsfc;

/**
 * Linked list of a person's family members, in the order they were added.
 */
class FamilyList
{
	FamilyNode m__head = new FamilyNode().initHead();

	public final FamilyList newList()
	{
		return this;
	}

	public final FamilyNode addLast(c_FamilyMember t_data)
	{
		return new FamilyNode().init(m__head, m__head.m__pred, t_data);
	}

	/**
	 * Null for an empty list.
	 */
	public final FamilyNode firstNode()
	{
		if (m__head.m__succ != m__head)
		{
			return m__head.m__succ;
		}
		return null;
	}
}
