/*
 * Declares one method that builds a c_Product from a category and a guid string.
 */
package uk.seltedor.nsfc;

interface c_IProductFactory
{
	c_Product p_CreateProduct(c_TweakCategory t_thingClass,String t_thingGuid);
}
