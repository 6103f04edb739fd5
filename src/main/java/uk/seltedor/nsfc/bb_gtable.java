package uk.seltedor.nsfc;

class bb_gtable{
}
