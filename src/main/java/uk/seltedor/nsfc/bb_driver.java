package uk.seltedor.nsfc;

//Driver

class bb_driver{
}
