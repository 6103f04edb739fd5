package uk.seltedor.nsfc;

//Competition definition

class bb_data_competition{
}
