package uk.seltedor.nsfc;

//Facilities

class bb_data_facilities{
}
