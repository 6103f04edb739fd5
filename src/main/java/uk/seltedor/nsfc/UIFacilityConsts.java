/*
 * Declares a package-private class with no members.
 */
package uk.seltedor.nsfc;

class UIFacilityConsts{
}
