package uk.seltedor.nsfc;

/**
 * The reflection tables: every reflected class by index, and the boxes of the primitive types.
 */
class bb_reflection {
	static c_ClassInfo[] g__classes;
	static c_ClassInfo g__boolClass;
	static c_ClassInfo g__intClass;
	static c_ClassInfo g__floatClass;
	static c_ClassInfo g__stringClass;
	static c_ClassInfo g__unknownClass;
}
