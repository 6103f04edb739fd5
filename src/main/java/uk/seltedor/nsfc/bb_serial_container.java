package uk.seltedor.nsfc;

/**
 * Generated serial containers by type name; a container read from data is replaced by an instance
 * of the one registered under its name.
 */
class bb_serial_container {
	static c_StringMap5 g_generatedSerialContainerRegistry;
}
