package uk.seltedor.nsfc;

//Sponsor

class bb_data_sponsor{
}
