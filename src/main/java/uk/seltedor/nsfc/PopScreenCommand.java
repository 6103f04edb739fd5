/*
 * Console command named popscreen or pops that pops the current shell screen and returns true
 * whatever terms it is given.
 */
package uk.seltedor.nsfc;

class PopScreenCommand extends Command{
	public final PopScreenCommand initPopScreenCommand(){
		super.m_Command_new();
		p_AddCommandNames(new String[]{"popscreen","pops"});
		return this;
	}

	@Override
	public final boolean p_Execute(String[] terms){
		c_GShell.m_Pop2();
		return true;
	}

}
