package uk.seltedor.nsfc;

class Sprite
  {
    /**
     * The hit box is set only by init or setHitBox, so init2 leaves it null.
     */
    GameImage image = null;
    float x = 0, y = 0;
    float alpha = 1;
    HitBox hitBox = null;
    boolean visible = true;
    
    public final void setHitBox ( int ax, int ay, int w, int h )
    {
      hitBox = new HitBox().init ( ax, ay, w, h );
    }
    
    /**
     * Resets alpha and visibility so a reused sprite starts opaque and shown. The image must be
     * non-null because its handle and size build the hit box.
     */
    public final Sprite init(GameImage image, float x, float y)
    {
      this.image = image;
      this.x = x;
      this.y = y;
      this.alpha = 1;
      // Hit box is offset by the image handle so it covers the drawn image
      setHitBox ( ( int ) - image.image.p_HandleX(), ( int ) - image.image.p_HandleY(), image.w, image.h );
      visible = true;
      return this;
    }
    
    /**
     * Leaves every field at its declared default: no image and no hit box.
     */
    public final Sprite init2()
    {
      return this;
    }
  }
