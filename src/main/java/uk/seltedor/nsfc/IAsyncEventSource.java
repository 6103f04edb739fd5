/*
 * Declares a single method through which a source updates its asynchronous events.
 */
package uk.seltedor.nsfc;

interface IAsyncEventSource {

    void p_UpdateAsyncEvents();

}
