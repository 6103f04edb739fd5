package uk.seltedor.nsfc;

class bb_gstrata{
}
