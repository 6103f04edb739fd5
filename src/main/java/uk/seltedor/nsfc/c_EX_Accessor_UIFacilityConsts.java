/*
 * Builds and evaluates a pooled expression node that turns a named stadium part or facility into a
 * fixed number. p_Make advances the shared c_Phrase cursor by a fixed amount and maps the name
 * that follows to fieldIndex. p_ImprintInstance copies that index onto m_instance, and p_AsFloat
 * returns the matching number. No object is looked up, so the colour and string results are
 * constant.
 */
package uk.seltedor.nsfc;

class c_EX_Accessor_UIFacilityConsts extends ComboExpression {

    // values
    public static final int PITCH = 0;
    public static final int STADIUM_NORTH = 1;
    public static final int STADIUM_SOUTH = 2;
    public static final int STADIUM_EAST = 3;
    public static final int STADIUM_WEST = 4;
    public static final int STADIUM_CORNERS = 5;
    public static final int FACILITY_TRAINING = 6;
    public static final int FACILITY_FITNESS = 7;
    public static final int FACILITY_YOUTH = 8;
    public static final int FACILITY_MEDICAL = 9;
    public static final int FACILITY_CLUBSHOP = 10;
    public static final int FACILITY_SCOUTS = 11;

    // fields
    int fieldIndex = 0;

    @Override
    public final c_GColour p_AsColour() {
        // Constant white, since there is no instance whose absence could be signalled.
        return c_GColour.white;
    }

    @Override
    public final float p_AsFloat() {
        float value = 0;
        // Every case returns its own index as a float, so '.ClubShop' gives fieldIndex 10 and then
        // 10.0; an index outside 0 to 11 falls through and leaves 0, the same as Pitch.
        switch(fieldIndex) {
            case PITCH:
            value = 0.0f;
            break;
            case STADIUM_NORTH:
            value = 1.0f;
            break;
            case STADIUM_SOUTH:
            value = 2.0f;
            break;
            case STADIUM_EAST:
            value = 3.0f;
            break;
            case STADIUM_WEST:
            value = 4.0f;
            break;
            case STADIUM_CORNERS:
            value = 5.0f;
            break;
            case FACILITY_TRAINING:
            value = 6.0f;
            break;
            case FACILITY_FITNESS:
            value = 7.0f;
            break;
            case FACILITY_YOUTH:
            value = 8.0f;
            break;
            case FACILITY_MEDICAL:
            value = 9.0f;
            break;
            case FACILITY_CLUBSHOP:
            value = 10.0f;
            break;
            case FACILITY_SCOUTS:
            value = 11.0f;
            break;
        }
        return value;
    }

    @Override
    public final String p_AsString() {
        // No text form: every field yields a single space.
        return " ";
    }

    @Override
    public final int p_ImprintInstance() {
        // The base call runs first; m_instance must then be of this class for the cast that
        // receives fieldIndex.
        super.p_ImprintInstance();
        ((c_EX_Accessor_UIFacilityConsts)m_instance).fieldIndex = fieldIndex;
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        // Skip the accessor token, then read the field name
        c_Phrase.m_toke += 14;
        // The cursor has moved a fixed 14 positions; no bracket group follows, so nothing is
        // snipped.
        c_EX_Accessor_UIFacilityConsts res = c_EX_Accessor_UIFacilityConsts.m__Inst_Allocate();

        // Twelve independent checks, one per constant; if several names matched, the last would
        // win, and if none match, fieldIndex keeps the allocated node's previous value.
        if (c_Phrase.m_Match(".Pitch", true)) {
            res.fieldIndex = PITCH;
        }
        if (c_Phrase.m_Match(".StadiumNorth", true)) {
            res.fieldIndex = STADIUM_NORTH;
        }
        if (c_Phrase.m_Match(".StadiumSouth", true)) {
            res.fieldIndex = STADIUM_SOUTH;
        }
        if (c_Phrase.m_Match(".StadiumEast", true)) {
            res.fieldIndex = STADIUM_EAST;
        }
        if (c_Phrase.m_Match(".StadiumWest", true)) {
            res.fieldIndex = STADIUM_WEST;
        }
        if (c_Phrase.m_Match(".StadiumCorners", true)) {
            res.fieldIndex = STADIUM_CORNERS;
        }
        // The facility names differ from their constants: '.TrainingGround' maps to
        // FACILITY_TRAINING (6), and '.ScoutsOffice' maps to FACILITY_SCOUTS (11).
        if (c_Phrase.m_Match(".TrainingGround", true)) {
            res.fieldIndex = FACILITY_TRAINING;
        }
        if (c_Phrase.m_Match(".FitnessCentre", true)) {
            res.fieldIndex = FACILITY_FITNESS;
        }
        if (c_Phrase.m_Match(".YouthAcademy", true)) {
            res.fieldIndex = FACILITY_YOUTH;
        }
        if (c_Phrase.m_Match(".MedicalUnit", true)) {
            res.fieldIndex = FACILITY_MEDICAL;
        }
        if (c_Phrase.m_Match(".ClubShop", true)) {
            res.fieldIndex = FACILITY_CLUBSHOP;
        }
        if (c_Phrase.m_Match(".ScoutsOffice", true)) {
            res.fieldIndex = FACILITY_SCOUTS;
        }
        return res;
    }

    /**
     * Initialiser used by the factory and by the pool head.
     */
    public final c_EX_Accessor_UIFacilityConsts m_EX_Accessor_UIFacilityConsts_new() {
        super.m_ComboExpression_new();
        return this;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_Accessor_UIFacilityConsts().m_EX_Accessor_UIFacilityConsts_new();
    }

    /**
     * The pool head; m__Inst_Allocate calls p_Alone on it, so it must be set before any
     * allocation.
     */
    static c_EX_Accessor_UIFacilityConsts m__inst_pool;
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    public static c_EX_Accessor_UIFacilityConsts m__Inst_Allocate() {
        // Reuse a pooled instance if there is one, else make a new one
        c_Instantiatable instance;
        // An empty pool means a new node from the factory; otherwise the next spare node has its
        // flags cleared, is unlinked and is cast to this class.
        if (m__inst_pool.p_Alone()) {
            instance = m__inst_pool.p__Inst_Fact();
        } else {
            m__inst_pool.m_nxt.m__flags = 0;
            instance = m__inst_pool.m_nxt.p_Remove3();
        }
        return (c_EX_Accessor_UIFacilityConsts)instance;
    }

    //Used to initialise the class pool.
    public static c_EX_Accessor_UIFacilityConsts m__Inst_CreatePool() {
        return new c_EX_Accessor_UIFacilityConsts().m_EX_Accessor_UIFacilityConsts_new();
    }
}
