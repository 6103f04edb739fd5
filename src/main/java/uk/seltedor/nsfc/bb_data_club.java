package uk.seltedor.nsfc;

//Club Data

class bb_data_club{
}
