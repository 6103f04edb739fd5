/*
 * Holds one static boolean flag, m_dirty, and no behaviour of its own.
 */
package uk.seltedor.nsfc;

class c_TrafficController {

    static boolean m_dirty;
    
}
