package uk.seltedor.nsfc;

//Data Buffer

class bb_databuffer{
}
