package uk.seltedor.nsfc;

/**
 * Plain holder. init2 keeps the defaults: empty id, weight 0, no randomised start, alias 0.
 */
class AnimNode
{
  String id = Empty.emptyString;
  int weight = 0;
  boolean randomiseStart = false;
  int aliasId = 0;

  public final AnimNode init(String id, int weight, boolean randomiseStart, int aliasId)
  {
    this.id = id;
    this.weight = weight;
    this.randomiseStart = randomiseStart;
    this.aliasId = aliasId;
    return this;
  }

  public final AnimNode init2()
  {
    return this;
  }
}
