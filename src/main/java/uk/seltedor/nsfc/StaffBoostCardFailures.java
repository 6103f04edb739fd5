package uk.seltedor.nsfc;

/**
 * Declares no members.
 */
class StaffBoostCardFailures {
}
