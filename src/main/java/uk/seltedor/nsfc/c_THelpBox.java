/*
 * Holds a help box's visibility flag and its label.
 */
package uk.seltedor.nsfc;

class c_THelpBox {
	boolean m_show = false;
	c_TLabel m_lbl_Help1 = null;
}
