/*
 * Declares an empty class with a no-argument constructor and no state.
 */
package uk.seltedor.nsfc;

class c_CoachingCardFailures {
    
    public c_CoachingCardFailures() {}
    
}
