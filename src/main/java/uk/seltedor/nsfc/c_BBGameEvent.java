/*
 * Declares an empty class with no fields or methods.
 */
package uk.seltedor.nsfc;

class c_BBGameEvent
{
}
