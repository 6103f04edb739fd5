/*
 * Declares one method that works on a float buffer using x and y offsets and scales.
 */
package uk.seltedor.nsfc;

//Text effects interface.
//
interface c_ITextEffect
{
	int p_Apply(float[] t_buffer,float t_offx,float t_offy,float t_scalex,float t_scaley);
}
