package uk.seltedor.nsfc;

class TrainingObjectEnumerator
{
	TrainingObjectList list;
	TrainingObjectNode curr;
	
	TrainingObjectEnumerator()
	{
		list=null;
		curr=null;
	}

	public final TrainingObjectEnumerator m_Enumerator_new(TrainingObjectList t_list)
	{
		list=t_list;
		// Starts just after the head node; an empty list links the head to itself, so p_HasNext
		// returns false immediately.
		curr=t_list.m__head.m__succ;
		return this;
	}

	public final TrainingObjectEnumerator m_Enumerator_new2()
	{
		return this;
	}

	public final boolean p_HasNext()
	{
		// skip nodes that have been unlinked from the list
		while(curr.m__succ.m__pred!=curr){
			curr=curr.m__succ;
		}
		return curr!=list.m__head;
	}

	public final c_TTrainingObject p_NextObject()
	{
		c_TTrainingObject t_data=curr.m__data;
		curr=curr.m__succ;
		return t_data;
	}
}
