/*
 * Declares an empty class with only a no-argument constructor.
 */
package uk.seltedor.nsfc;

class c_ManagerCardFailures {
    c_ManagerCardFailures() {
    }
}
