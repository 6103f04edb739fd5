package uk.seltedor.nsfc;

/**
 * Items that can tell whether another item belongs to the same group, so that a list can stack
 * them together (the card carousel groups cards this way).
 */
interface ICompareGrouping {

    boolean sameGroup(Object o);

}
