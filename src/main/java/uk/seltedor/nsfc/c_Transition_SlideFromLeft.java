/*
 * Slide with m_dir -1, so the next screen starts at negative x when SlideXMod is positive.
 */
package uk.seltedor.nsfc;

class c_Transition_SlideFromLeft extends c_Transition_Slide
{
    public final c_Transition_SlideFromLeft m_Transition_SlideFromLeft_new() {
        super.m_Transition_Slide_new(-1);
        return this;
    }
}
