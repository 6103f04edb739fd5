/*
 * Static string fields naming ancillary areas; they are never assigned here, so each stays null
 * until something assigns it.
 */
package uk.seltedor.nsfc;

class c_AncillaryAreaRef {
    static String m_Fields;
    static String m_TrainingCarPark;
    static String m_MedicalCarPark;
    static String m_ScoutsPark;
    static String m_RoadSurface;
    static String m_TrainTrack;
    static String m_Roundabout;
}
