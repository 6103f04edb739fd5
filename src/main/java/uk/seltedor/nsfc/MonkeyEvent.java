/*
 * Carries one named event with optional int, boolean, float and string payloads. Each payload is
 * paired with a flag that its setter turns on, so a reader can tell a stored value from a default
 * such as 0 or "". No method clears a flag once it is set.
 */
package uk.seltedor.nsfc;

class MonkeyEvent {
    String name;
    /**
     * Taken from System.nanoTime, which only measures elapsed time within one running JVM, so
     * compare the spawn times of two events rather than reading one as a clock time.
     */
    long spawnTime;

    int intVal;
    boolean intValSet;

    boolean boolVal;
    boolean boolValSet;

    float floatVal;
    boolean floatValSet;

    String stringVal;
    boolean stringValSet;


    public MonkeyEvent(String eventName) {
        name = eventName;
        intVal = 0;
        intValSet = false;
        boolVal = false;
        boolValSet = false;
        floatVal = 0.0f;
        floatValSet = false;
        stringVal = "";
        stringValSet = false;
        spawnTime = System.nanoTime();
    }

    public String GetName() { return name; };
    public long GetSpawnTime() { return spawnTime; };

    public boolean IsIntValueSet(){ return intValSet; };
    public int GetIntValue() { return intVal; };
    public void SetIntValue(int val) { intValSet = true; intVal = val; };

    public boolean IsBoolValueSet() { return boolValSet; };
    public boolean GetBoolValue() { return boolVal; };
    public void SetBoolValue(boolean val) { boolValSet = true; boolVal = val; };

    public boolean IsFloatValueSet() { return floatValSet; };
    public float GetFloatValue() { return floatVal; };
    public void SetFloatValue(float val) { floatValSet = true; floatVal = val; };

    public boolean IsStringValueSet() { return stringValSet; };
    public String GetStringValue() { return stringVal; };
    public void SetStringValue(String val) { stringValSet = true; stringVal = val; };
}
