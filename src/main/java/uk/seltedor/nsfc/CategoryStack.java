package uk.seltedor.nsfc;

/**
 * Adds nothing to Stack31 except an init that returns this type for chaining.
 */
class CategoryStack extends Stack31{
	public final CategoryStack init(){
		super.init();
		return this;
	}
}
