package uk.seltedor.nsfc;

//nation 

class bb_data_nation{
}
