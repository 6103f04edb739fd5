/*
 * Slide with m_dir 1, so the next screen starts at positive x when SlideXMod is positive.
 */
package uk.seltedor.nsfc;

class c_Transition_SlideFromRight extends c_Transition_Slide
{
    public final c_Transition_SlideFromRight m_Transition_SlideFromRight_new() {
        super.m_Transition_Slide_new(1);
        return this;
    }
}
