package uk.seltedor.nsfc;

//continent 

class bb_data_continent{
}
