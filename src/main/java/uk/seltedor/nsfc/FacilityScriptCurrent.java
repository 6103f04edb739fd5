/*
 * Declares a class with no fields or methods.
 */
package uk.seltedor.nsfc;

class FacilityScriptCurrent {
}
