package uk.seltedor.nsfc;

//Man Of The Match

class bb_data_manofthematch{
}
