package uk.seltedor.nsfc;

class bb_controllerpress {
}
