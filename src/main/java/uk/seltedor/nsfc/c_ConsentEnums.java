/*
 * Declares an empty class with no fields, methods or constants.
 */
package uk.seltedor.nsfc;

class c_ConsentEnums
{
}
