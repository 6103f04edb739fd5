package uk.seltedor.nsfc;

//Data Stream

class bb_datastream{
}
