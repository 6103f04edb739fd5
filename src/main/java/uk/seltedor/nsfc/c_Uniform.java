/*
 * Base for shader uniform values; each subclass uploads its own value to the location passed to
 * p_Apply5.
 */
package uk.seltedor.nsfc;

abstract class c_Uniform{
	public c_Uniform m_Uniform_new(){
		return this;
	}
	c_Uniform m__poolnxt;
	public abstract int p_Apply5(int loc);
}
