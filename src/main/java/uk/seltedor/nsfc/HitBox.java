/*
 * Holds four floats that the four-argument init sets together; the no-argument init leaves them at
 * zero.
 */
package uk.seltedor.nsfc;

class HitBox {

    float x = 0.0f;
    float y = 0.0f;
    float w = 0.0f;
    float h = 0.0f;

    public final HitBox init(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        return this;
    }

    public final HitBox init() {
        return this;
    }

}
