/*
 * Fills the shared keyword table bb_parsable_framework.g_LangPair with the physics keywords. It
 * copies the export flag onto the table first, then pairs each keyword with a newly built factory
 * or helper object, so no two keys share one object.
 */
package uk.seltedor.nsfc;

class bb_physics_framework {
	/**
	 * Registers the factories of this framework with g_LangPair, each under its name and a colon.
	 * Always returns 0.
	 */
	public static int g_Init_Physics_Framework(boolean t_forExport, boolean t_forPreload) {
		// Assigned before any p_Set7 call, so the table holds t_forExport while every entry below
		// is added.
		bb_parsable_framework.g_LangPair.m_ignore = t_forExport;
		bb_parsable_framework.g_LangPair.p_Set7("NetPhysics:", new c_NetPhysics_Factory().m_NetPhysics_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Physical:", new c_Physical().m_Physical_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Friction:", new c_Friction_Helper().m_Friction_Helper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Gravity:", new c_Gravity_Helper().m_Gravity_Helper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Restitution:", new c_Restitution_Helper().m_Restitution_Helper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AngularDrag:", new c_AngularDrag_Helper().m_AngularDrag_Helper_new(), bb_empty.g_emptyString);
		// This key ends in an opening parenthesis and uses its own Collider class, so it is a
		// separate entry from Collider: on the next line.
		bb_parsable_framework.g_LangPair.p_Set7("Collider(", new Collider().m_Collider_new(), bb_empty.g_emptyString);
		// Collider: and Trigger: use the same helper class and differ only in the number passed to
		// initColliderHelper: 0 for Collider: and 1 for Trigger:.
		bb_parsable_framework.g_LangPair.p_Set7("Collider:", new ColliderHelper().initColliderHelper(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Trigger:", new ColliderHelper().initColliderHelper(1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CollisionLayer:", new CollisionLayerHelper().initCollisionLayerHelper(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Drag:", new DragHelper().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Spin:", new SpinHelper().initSpinHelper(), bb_empty.g_emptyString);
		return 0;
	}
}
