package uk.seltedor.nsfc;

class Card3D {
    GelSheet sheet = null;
    Gel hook = null;

    Vec2 lastPos = new Vec2().init(0.0F,0.0F);
    Gel card3d = null;

    Gel card = null;

    Vec2 position = new Vec2().init(0.0F,0.0F);
    boolean zoomed = false;
    Point movingTo = null;
    float moveSpeed = 0.0F;
    float addRotY = 0.0F;
    float rotSpeed = 0.2f;

    /**
     * g3d must hold a GelSheet named "Sheet" with a child whose hashed name is "Hook". A null g3d
     * is reported through StdLang.error.
     */
    public final Card3D init(Gel g3d) {
        if (g3d == null)
            StdLang.error("Card_Droppable has been specified incorrectly, it needs a GelSheet");
        card3d = g3d;
        // find the sheet and its hook
        sheet = StdLang.as(GelSheet.class, g3d.find("Sheet"));
        hook = sheet.find(GelUtil.hashRef("Hook"));

        return this;
    }

    public final Card3D init2() {
        return this;
    }

    
    //MOVING TO POINT
    public final boolean checkEndMoving() {
        // Stops the move once within 3 units, e.g. goal (10,4) from (8,4) gives distance 2. The
        // result is always false, so use hasEndMoving to test for arrival.
        float distToGoal = (float)Math.pow((movingTo.x - position.x), 2);
        distToGoal += (float)Math.pow((movingTo.y - position.y), 2);
        distToGoal = (float)Math.sqrt(distToGoal);

        if (distToGoal < 3.0F) {
            movingTo = null;
        }

        return false;
    }

    public final Gel getCard() {
        return card;
    }

    public final Vec2 getPosition() {
        return position;
    }

    public final Point getPositionPoint() {
        Point p = new Point().init((int)position.x, (int)position.y);
        return p;
    }

    public final float getScaleX() {
        return hook.trans.si;
    }

    public final float getScaleY() {
        return hook.trans.sj;
    }

    public final boolean hasEndMoving() {
        return movingTo == null;
    }

    /**
     * Writes the hook's scalex/scaley variables, which must exist as ExVarFloat.
     */
    public final void lerpScale(float fx, float fy) {
        StdLang.as(ExVarFloat.class, hook.variablesGet("scalex")).value = fx;
        StdLang.as(ExVarFloat.class, hook.variablesGet("scaley")).value = fy;
    }

    public final void lerpScale2(float f) {
        lerpScale(f, f);
    }

    /**
     * A null fromPos continues from the current position. Otherwise the card jumps there, with no
     * rotation kick.
     */
    public final void moveTo(Point p, Point fromPos, float spd) {
        movingTo = p;
        moveSpeed = spd;

        if(fromPos != null)
            setPosition(fromPos, true);
    }

    public final void removeCard() {
        // Must run before card is nulled, since trySetDragging does nothing without a card.
        trySetDragging(false);

        hook.clearChildren();
        card = null;
    }

    public final void reset() {
        if(sheet == null) {
            StdLang.error("Card_Droppable hasn't been specified, check card_droppable doodad is in use");
        }
        sheet.trans.setScale(1.0f, 1.0f);
        sheet.setPosZ(600.0F);
    }

    /**
     * Pass attach false when copy is already parented under the hook. Scale and offset are reset
     * either way.
     */
    public final void setCard(Gel copy, boolean attach) {
        if(attach)
            hook.addChild(copy);

        setScale2(1.0f);

        copy.trans.setScale(1.0F, 1.0F);
        copy.setPosition(0.0f,0.0f);

        copy.show();
        card = copy;

        // Runs after card is assigned so the "dragging" variable of the new card is set.
        trySetDragging(true);
    }

    public final void setCard2(CardSlot slot) {
        Gel copy = slot.getCardGel().clone();
        GelRect rect = StdLang.as(GelRect.class, copy);
        setCard(rect,true);
    }

    public final int setPosition(Point p, boolean initSet) {
        position.x = (float)p.x;
        position.y = (float)p.y;
        // Syncing lastPos makes the next update see zero velocity.
        if(initSet)
            lastPos.set(position);
        return 0;
    }

    public final void setScale(float fx, float fy) {
        hook.trans.setScale(fx, fy);
        lerpScale(fx, fy);
    }

    public final void setScale2(float f) {
        setScale(f, f);
    }

    public final int setZoomed(boolean isZoomed) {
        zoomed = isZoomed;
        return 0;
    }

    public final void trySetDragging(boolean isDragging) {
        if (card!=null&&card.variables!=null) {
            Expression exp = card.variablesGet("dragging");
            if (exp!=null)
            {
               exp.set(isDragging ? 1 : 0);
            }
        }
    }

    public final void update() {
        if(position == null)
            return;
        
        if(movingTo != null) // can only lerp to the set goal
        {
            //move towards the movingto position, here a simple lerp may do
            position.x = Functions.lerp((position.x * 1.0f),(movingTo.x * 1.0f), moveSpeed);
            position.y = Functions.lerp((position.y * 1.0f),(movingTo.y * 1.0f), moveSpeed); 
            //check if we need to stop moving
            checkEndMoving();
        }

        //rotate card slightly depending on velocity
        Vec2 movement = new Vec2().init(-(lastPos.y - position.y) * 1.2f,(lastPos.x - position.x) * 1.2f);
        sheet.lerpEuler(new Vec3().init2(movement.x,movement.y + addRotY, 0.0f),rotSpeed);

        // Updated after the tilt so the next delta covers one update only.
        lastPos.x = position.x;
        lastPos.y = position.y;
    }
}
