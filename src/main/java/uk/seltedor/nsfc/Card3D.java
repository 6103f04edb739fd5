/*
 * Controls a 3D card holder: a sheet gel whose hook child carries a cloned card gel. The holder
 * keeps a 2D position that eases toward a target and tilts the sheet to follow movement. init must
 * run first, because the other methods read sheet or hook. moveTo sets the target. update is
 * called each frame: it steps the position, clears the target once it is close, and tilts the
 * sheet from the change since the previous frame; hasEndMoving then reports arrival. setCard and
 * removeCard attach or detach the card and toggle its dragging variable.
 */
package uk.seltedor.nsfc;

class Card3D {
    c_GelSheet sheet = null;
    c_Gel hook = null;

    c_Vec2 lastPos = new c_Vec2().m_Vec2_new2(0.0F,0.0F);
    c_Gel card3d = null;

    c_Gel card = null;

    c_Vec2 position = new c_Vec2().m_Vec2_new2(0.0F,0.0F);
    boolean zoomed = false;
    Point movingTo = null;
    float moveSpeed = 0.0F;
    float addRotY = 0.0F;
    float rotSpeed = 0.2f;

    /**
     * g3d must hold a GelSheet named "Sheet" with a child whose hashed name is "Hook". A null g3d
     * is reported through bb_std_lang.error.
     */
    public final Card3D init(c_Gel g3d) {
        if (g3d == null)
            bb_std_lang.error("Card_Droppable has been specified incorrectly, it needs a GelSheet");
        card3d = g3d;
        // find the sheet and its hook
        sheet = bb_std_lang.as(c_GelSheet.class, g3d.p_Find("Sheet"));
        hook = sheet.p_Find(bb_gel.g_HashRef("Hook"));

        return this;
    }

    public final Card3D init2() {
        return this;
    }

    
    //MOVING TO POINT
    public final boolean checkEndMoving() {
        // Distance to the target is Euclidean. For example, position (0,0) and target (2,2) give
        // about 2.83, which is under the threshold of 3, so the target is cleared. The method
        // returns false in every case; callers read arrival through hasEndMoving.
        float distToGoal = (float)Math.pow((movingTo.x - position.m_x), 2);
        distToGoal += (float)Math.pow((movingTo.y - position.m_y), 2);
        distToGoal = (float)Math.sqrt(distToGoal);

        if (distToGoal < 3.0F) {
            movingTo = null;
        }

        return false;
    }

    public final c_Gel getCard() {
        return card;
    }

    public final c_Vec2 getPosition() {
        return position;
    }

    public final Point getPositionPoint() {
        // Coordinates are truncated by the int cast, so 12.9 becomes 12 and -0.5 becomes 0.
        return new Point().init((int)position.m_x, (int)position.m_y);
    }

    public final float getScaleX() {
        return hook.m_trans.si;
    }

    public final float getScaleY() {
        return hook.m_trans.sj;
    }

    public final boolean hasEndMoving() {
        return movingTo == null;
    }

    public final void lerpScale(float fx, float fy) {
        // Writes the hook's scalex and scaley expression variables directly; setScale sets these
        // together with the hook transform.
        bb_std_lang.as(c_EX_VarFloat.class, hook.p_variablesGet("scalex")).m_value = fx;
        bb_std_lang.as(c_EX_VarFloat.class, hook.p_variablesGet("scaley")).m_value = fy;
    }

    public final void lerpScale2(float f) {
        lerpScale(f, f);
    }

    public final void moveTo(Point p, Point fromPos, float spd) {
        movingTo = p;
        moveSpeed = spd;

        // Passing fromPos jumps there first and also resets lastPos, so the jump causes no tilt on
        // the next update.
        if(fromPos != null)
            setPosition(fromPos, true);
    }

    public final void removeCard() {
        // Dragging is cleared before card is nulled, because trySetDragging does nothing once card
        // is null.
        trySetDragging(false);

        hook.p_ClearChildren();
        card = null;
    }

    public final void reset() {
        if(sheet == null) {
            bb_std_lang.error("Card_Droppable hasn't been specified, check card_droppable doodad is in use");
        }
        sheet.m_trans.setScale(1.0f, 1.0f);
        sheet.p_SetPosZ(600.0F);
    }

    public final void setCard(c_Gel copy, boolean attach) {
        if(attach)
            hook.p_AddChild(copy);

        // The hook scale and the copy's own scale and position are reset, so the copy sits centred
        // on the hook at unit scale.
        p_SetScale2(1.0f);

        copy.m_trans.setScale(1.0F, 1.0F);
        copy.p_SetPosition(0.0f,0.0f);

        copy.p_Show();
        card = copy;

        trySetDragging(true);
    }

    public final void setCard2(c_CardSlot slot) {
        // Each call clones the slot's card gel, so the slot keeps its own gel while this holder
        // shows the copy.
        c_Gel copy = bb_std_lang.as(c_Gel.class, slot.p_GetCardGel().p_Clone());
        c_GelRect rect = bb_std_lang.as(c_GelRect.class, copy);
        setCard(rect,true);
    }

    public final int setPosition(Point p, boolean initSet) {
        position.m_x = (float)p.x;
        position.m_y = (float)p.y;
        // initSet copies the new position into lastPos, so update sees zero movement and applies
        // no tilt.
        if(initSet)
            lastPos.p_Set53(position);
        return 0;
    }

    public final void setScale(float fx, float fy) {
        hook.m_trans.setScale(fx, fy);
        lerpScale(fx, fy);
    }

    public final void p_SetScale2(float f) {
        setScale(f, f);
    }

    public final int setZoomed(boolean isZoomed) {
        zoomed = isZoomed;
        return 0;
    }

    public final void trySetDragging(boolean isDragging) {
        // Without a card, a variables table or a dragging variable, the call does nothing;
        // otherwise the variable becomes 1 or 0.
        if (card!=null&&card.m_variables!=null) {
            c_Expression exp = card.p_variablesGet("dragging");
            if (exp!=null)
            {
               exp.p_Set18(isDragging ? 1 : 0);
            }
        }
    }

    public final void update() {
        if(position == null)
            return;
        
        if(movingTo != null) // can only lerp to the set goal
        {
            //move towards the movingto position, here a simple lerp may do
            position.m_x = bb_functions.g_Lerp((position.m_x * 1.0f),(movingTo.x * 1.0f), moveSpeed);
            position.m_y = bb_functions.g_Lerp((position.m_y * 1.0f),(movingTo.y * 1.0f), moveSpeed); 
            //check if we need to stop moving
            checkEndMoving();
        }

        //rotate card slightly depending on velocity
        c_Vec2 movement = new c_Vec2().m_Vec2_new2(-(lastPos.m_y - position.m_y) * 1.2f,(lastPos.m_x - position.m_x) * 1.2f);
        sheet.p_LerpEuler(new c_Vec3().m_Vec3_new2(movement.m_x,movement.m_y + addRotY, 0.0f),rotSpeed);

        // lastPos is updated after the tilt, so the next frame measures only its own movement.
        lastPos.m_x = position.m_x;
        lastPos.m_y = position.m_y;
    }
}
