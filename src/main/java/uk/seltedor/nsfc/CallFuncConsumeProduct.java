/*
 * Dialog callback that consumes the stored product on accept; product starts null, so only the
 * first initialiser makes accepting work.
 */
package uk.seltedor.nsfc;

class CallFuncConsumeProduct
	extends CallFuncBase
{

	ProductHard product = null;
	public final CallFuncConsumeProduct callFuncConsumeProductNew(ProductHard prod)
	{
		super.init();
		
		product = prod;

		return this;
	}
	
	public final CallFuncConsumeProduct callFuncConsumeProductNew2()
	{
		super.init();

		

		return this;
	}
	
	@Override
	public final void onAccept()
	{
		product.consume();
	}
}
