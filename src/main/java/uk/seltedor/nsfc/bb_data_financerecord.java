/*
 * Package-private class with no members and no behaviour of its own.
 */
package uk.seltedor.nsfc;

class bb_data_financerecord{
}
