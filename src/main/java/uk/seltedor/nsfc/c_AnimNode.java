/*
 * Holds an id, a weight, a start flag and an alias id; init sets all four and returns this for
 * chaining, while init2 keeps the field defaults.
 */
package uk.seltedor.nsfc;

class c_AnimNode
{
  String id = bb_empty.g_emptyString;
  int weight = 0;
  boolean randomiseStart = false;
  int aliasId = 0;

  public final c_AnimNode init(String id, int weight, boolean randomiseStart, int aliasId)
  {
    this.id = id;
    this.weight = weight;
    this.randomiseStart = randomiseStart;
    this.aliasId = aliasId;
    return this;
  }

  public final c_AnimNode init2()
  {
    return this;
  }
}
