package uk.seltedor.nsfc;

class AnimModelFactory extends BufferParsable
{
 public final AnimModelFactory init()
 {
  super.init();
  return this;
 }

 @Override
 public final int parse(String inPath) 
 {
  String id = ""; 
  String path = ""; 
  boolean force16bits = false; 
  Phrase phrase=Phrase.parseFromBuffer(null).popTupleContents();
 
  id=phrase.popString(Empty.emptyString);
  // An id already in the map is skipped, and the rest of the tuple is shelved.
  if(AnimModel.mapGet(id)!=null)
  {
	  phrase.shelve();
	  return 0;
  }
  path=phrase.popString(Empty.emptyString); 
 
  AnimModel model=AnimModel.mapGet(id);
  if(model!=null)
  {
	  model.discard2();
  }
  else
  {
	  model=new AnimModel().init(id, path);
  }
 
  // The optional third value is false by default. True sets datapolicy 3; otherwise it is 0.
  force16bits=phrase.popBool(false);
  if(force16bits)
  {
	  model.datapolicy=3;
  }
  else
  {
	 model.datapolicy=0;
  }
 
  // The model is registered before it loads.
  AnimModel.map.set5(id, model);
  model.load();
  phrase.shelve();

  return 0;
 }

}
