package uk.seltedor.nsfc;

class PopScreenCommand extends Command{
	public final PopScreenCommand initPopScreenCommand(){
		super.initCommand();
		// Both names run the same command; execute ignores its terms.
		p_AddCommandNames(new String[]{"popscreen","pops"});
		return this;
	}

	@Override
	public final boolean execute(String[] terms){
		c_GShell.m_Pop2();
		return true;
	}

}
