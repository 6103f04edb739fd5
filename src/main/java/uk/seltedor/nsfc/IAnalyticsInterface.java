/*
 * Declares one report method that takes an array of report strings and returns an int.
 */
package uk.seltedor.nsfc;

interface IAnalyticsInterface {

    int report(String[] reports);

}
