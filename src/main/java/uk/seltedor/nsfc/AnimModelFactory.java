/*
 * Reads one model entry (id, path, optional 16-bit flag) from the shared parse buffer. For a new
 * id it creates an AnimModel, sets its data policy, registers it in the map and loads it; an id
 * already in the map is skipped without reloading.
 */
package uk.seltedor.nsfc;

class AnimModelFactory extends c_BufferParsable
{
 public final AnimModelFactory m_AnimModel_Factory_new()
 {
  super.m_BufferParsable_new();
  return this;
 }

 @Override
 public final int p_Parse(String inPath) 
 {
  String id = ""; 
  String path = ""; 
  boolean force16bits = false; 
  c_Phrase phrase=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
 
  id=phrase.p_PopString(bb_empty.g_emptyString);
  if(AnimModel.mapGet(id)!=null)
  {
	  phrase.p_Shelve();
	  return 0;
  }
  path=phrase.p_PopString(bb_empty.g_emptyString); 
 
  AnimModel model=AnimModel.mapGet(id);
  if(model!=null)
  {
	  model.p_Discard2();
  }
  else
  {
	  model=new AnimModel().init(id, path);
  }
 
  force16bits=phrase.p_PopBool(false);
  if(force16bits)
  {
	  model.m_datapolicy=3;
  }
  else
  {
	 model.m_datapolicy=0;
  }
 
  AnimModel.map.p_Set5(id, model);
  model.load();
  phrase.p_Shelve();

  return 0;
 }

}
