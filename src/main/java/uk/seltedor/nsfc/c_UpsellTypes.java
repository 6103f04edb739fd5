/*
 * Holds the upsell type names as plain mutable statics rather than constants, so any code can
 * reassign one at run time. UpsellHelper only concatenates a type and never compares it, so a
 * value X reads the "Upsell" tweaks XTitle, XDescription, XImage, XProduct, XStoreTab and
 * XButtonText, and two fields holding the same string share every tweak.
 */
package uk.seltedor.nsfc;

/**
 * Static names with no initializers, so each stays null until assigned; passing a null type to
 * UpsellHelper would make it build keys such as "nullTitle", since string concatenation turns null
 * into "null".
 */
class c_UpsellTypes
{
	static String m_CARDSCAROUSEL;
	static String m_ENERGYUPSELL;
	/**
	 * The overview, search and squad families share suffixes such as _D, _F, _M and _GK, but each
	 * is a separate field that must be assigned on its own.
	 */
	static String m_OVERVIEW_AVERAGEAGE;
	static String m_OVERVIEW_CONCERNSCONTRACT;
	static String m_OVERVIEW_CONCERNSDEVELOPMENT;
	static String m_OVERVIEW_CONCERNSFORM;
	static String m_OVERVIEW_CONCERNSSELECTION;
	static String m_OVERVIEW_COVER_D;
	static String m_OVERVIEW_COVER_F;
	static String m_OVERVIEW_COVER_GENERAL;
	static String m_OVERVIEW_COVER_GK;
	static String m_OVERVIEW_COVER_M;
	static String m_OVERVIEW_LOWATTENDANCE;
	static String m_OVERVIEW_LOWENERGY;
	static String m_OVERVIEW_LOWHAPPINESS;
	static String m_OVERVIEW_NEXTGAME;
	static String m_OVERVIEW_TICKETRISE;
	static String m_OVERVIEW_UNHAPPYPLAYER;
	static String m_OVERVIEW_WEAK_D;
	static String m_OVERVIEW_WEAK_F;
	static String m_OVERVIEW_WEAK_GENERAL;
	static String m_OVERVIEW_WEAK_M;
	static String m_SEARCH_FALLBACK;
	static String m_SEARCH_LACKCOVER_D;
	static String m_SEARCH_LACKCOVER_F;
	static String m_SEARCH_LACKCOVER_GENERAL;
	static String m_SEARCH_LACKCOVER_GK;
	static String m_SEARCH_LACKCOVER_M;
	static String m_SEARCH_WEAKCOVER_D;
	static String m_SEARCH_WEAKCOVER_F;
	static String m_SEARCH_WEAKCOVER_GENERAL;
	static String m_SEARCH_WEAKCOVER_GK;
	static String m_SEARCH_WEAKCOVER_M;
	static String m_SQUAD_FULL_CONTRACTCONCERNS;
	static String m_SQUAD_FULL_DEVELOPMENTCONCERNS;
	static String m_SQUAD_FULL_ENERGY;
	static String m_SQUAD_FULL_HAPPINESS;
	static String m_SQUAD_FULL_INJURED;
	static String m_SQUAD_FULL_LACKCOVER_D;
	static String m_SQUAD_FULL_LACKCOVER_F;
	static String m_SQUAD_FULL_LACKCOVER_GENERAL;
	static String m_SQUAD_FULL_LACKCOVER_GK;
	static String m_SQUAD_FULL_LACKCOVER_M;
	static String m_SQUAD_FULL_SUSPENDED;
	static String m_SQUAD_FULL_TEAMFORM;
	static String m_SQUAD_FULL_WEAKCOVER_D;
	static String m_SQUAD_FULL_WEAKCOVER_F;
	static String m_SQUAD_FULL_WEAKCOVER_GENERAL;
	static String m_SQUAD_FULL_WEAKCOVER_GK;
	static String m_SQUAD_FULL_WEAKCOVER_M;
	static String m_SQUAD_STARTING_ENERGY;
	static String m_SQUAD_STARTING_INJURED;
	static String m_SQUAD_STARTING_SUSPENDED;
	/**
	 * Renaming a field changes no key; only the string it holds is used to build them.
	 */
	static String m_TACTICSUPSELL;
	static String m_TRANSFERUPSELL;
}
