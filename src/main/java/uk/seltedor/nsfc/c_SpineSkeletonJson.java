/*
 * Holds one class-wide attachment loader reference and nothing else.
 */
package uk.seltedor.nsfc;

class c_SpineSkeletonJson {
	static c_SpineAttachmentLoader m_attachmentLoader;
}
