package uk.seltedor.nsfc;

/**
 * What makes the attachments of skeletons read from json; spinary skeletons get theirs from
 * c_AttachmentFactory.
 */
interface c_SpineAttachmentLoader
{
}
