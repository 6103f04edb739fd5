/*
 * Axis-aligned rectangle stored as an origin plus a width and height. set and clear keep the empty
 * flag in step with the sizes. Intersection clips the rectangle in place and clears it when the
 * two rectangles do not overlap.
 */
package uk.seltedor.nsfc;

/**
 * Lightweight helper class for working with x/y/w/h rectangles.
 */
class Rect {

    float w = 0.0f;
    float x = 0.0f;
    float y = 0.0f;
    float h = 0.0f;
    /**
     * Set when the width or height is not positive. clear also sets it, with both sizes at -1.
     */
    boolean empty = false;

    public final Rect init(float newx, float newy, float neww, float newh) {
        set(newx, newy, neww, newh);
        return this;
    }

    public final Rect init() {
        return this;
    }

    public final void clear() {
        this.w = -1.0f;
        this.h = -1.0f;
        this.empty = true;
    }

    /**
     * Edges are inclusive, so a point on the right or bottom edge counts as inside. The empty flag
     * is not checked, but a cleared rect with size -1 contains no point, because tdx cannot be
     * both at least 0 and at most -1.
     */
    public final boolean contains(float px, float py) {
        float tdx = px - this.x;
        float tdy = py - this.y;
        if (tdx < 0.0f) {
            return false;
        }
        if (tdx > this.w) {
            return false;
        }
        if (tdy < 0.0f) {
            return false;
        }
        if (tdy > this.h) {
            return false;
        }
        return true;
    }

    public final void intersect(float ox, float oy, float ow, float oh) {
        // Rects that only touch along an edge count as disjoint because of the >= tests, and are
        // cleared.
        if (ox >= this.x + this.w
                || oy >= this.y + this.h
                || this.x >= ox + ow
                || this.y >= oy + oh) {
            clear();
            return;
        }
        // For example, (0,0,10,10) intersected with (5,5,10,10) gives (5,5,5,5).
        float right = this.x + this.w;
        float bottom = this.y + this.h;
        if (this.x < ox) {
            this.x = ox;
        }
        if (this.y < oy) {
            this.y = oy;
        }
        if (right > ox + ow) {
            right = ox + ow;
        }
        if (bottom > oy + oh) {
            bottom = oy + oh;
        }
        // For rects with positive sizes, reaching this point means they overlap, so the new width
        // and height come out positive.
        this.w = right - this.x;
        this.h = bottom - this.y;
    }

    /**
     * Same clipping as the four-float form, using the other rect's fields.
     */
    public final void intersect(Rect o) {
        if (o.x >= this.x + this.w
                || o.y >= this.y + this.h
                || this.x >= o.x + o.w
                || this.y >= o.y + o.h) {
            clear();
            return;
        }
        float right = this.x + this.w;
        float bottom = this.y + this.h;
        if (this.x < o.x) {
            this.x = o.x;
        }
        if (this.y < o.y) {
            this.y = o.y;
        }
        if (right > o.x + o.w) {
            right = o.x + o.w;
        }
        if (bottom > o.y + o.h) {
            bottom = o.y + o.h;
        }
        this.w = right - this.x;
        this.h = bottom - this.y;
    }

    public final void set(float newx, float newy, float neww, float newh) {
        this.x = newx;
        this.y = newy;
        this.w = neww;
        this.h = newh;
        // A zero or negative width or height marks the rect empty. For example, set(0,0,5,0) is
        // empty.
        this.empty = neww <= 0.0f || newh <= 0.0f;
    }

    public final void set(Rect o) {
        this.x = o.x;
        this.y = o.y;
        this.w = o.w;
        this.h = o.h;
        this.empty = o.w <= 0.0f || o.h <= 0.0f;
    }
}
