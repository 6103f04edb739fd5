/*
 * Maps numeric kit style codes to UI string names. One table covers keeper styles 0 to 3.
 */
package uk.seltedor.nsfc;

class c_KitStyles extends Object {
	public static String m_KeeperUIString(int t_style) {
		if (t_style == 0) {
			return "KeeperPlain";
		}
		if (t_style == 1) {
			return "KeeperSleeves";
		}
		if (t_style == 2) {
			return "KeeperCollar";
		}
		if (t_style == 3) {
			return "KeeperShoulders";
		}
		return "";
	}

	/**
	 * Outfield codes are sparse, and any unlisted code gets an empty string. For example, 1 and 3
	 * both return "".
	 */
	public static String m_UIString(int t_style) {
		if (t_style == 0) {
			return "Plain";
		}
		if (t_style == 2) {
			return "Stripes";
		}
		if (t_style == 8) {
			return "Hoops";
		}
		if (t_style == 10) {
			return "Sleeves";
		}
		if (t_style == 13) {
			return "Checks";
		}
		if (t_style == 15) {
			return "DiagonalHalf";
		}
		if (t_style == 16) {
			return "HorizontalHalf";
		}
		if (t_style == 17) {
			return "VerticalHalf";
		}
		if (t_style == 22) {
			return "VStripe";
		}
		if (t_style == 5) {
			return "CentreStripe";
		}
		if (t_style == 20) {
			return "Sash";
		}
		if (t_style == 21) {
			return "Quarters";
		}
		return "";
	}
}
