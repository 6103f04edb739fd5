/*
 * Drives a Spine skeleton as a drawable node. Skeleton data is shared by path, while each instance
 * keeps its own skeleton pose and animation state. Each p_Render first advances the active
 * animation through p_Update, then draws through p_DoRender. Before drawing, p_OnCalculate fills
 * per-slot matrix and colour arrays, and p_OnRender reads them in draw order. Dirty flags defer
 * that recalculation until a render needs it. The m_updating and m_rendering flags stop either
 * phase from starting while the other is running. Instances are recycled through a static pool,
 * and p_Shelve drops their references.
 */
package uk.seltedor.nsfc;

/**
 * Implementing c_AnimInterface lets generic animation calls such as setAnimation, setSpeed and
 * setLooping drive the Spine animation.
 */
class c_GelSpine extends c_Gel implements c_AnimInterface{
    c_SpineSkeletonData m_data=null;
    c_SpineSkeleton m_skeleton=null;
    /**
     * The slot arrays run in parallel and are indexed like m_skeleton.m_Slots; they stay empty
     * until p_Init7 or p_ImprintInstance sizes them to the slot count.
     */
    float[] m_slotWorldX=bb_std_lang.emptyFloatArray;
    float[] m_slotWorldY=bb_std_lang.emptyFloatArray;
    float[] m_slotWorldRotation=bb_std_lang.emptyFloatArray;
    float[] m_slotWorldScaleX=bb_std_lang.emptyFloatArray;
    float[] m_slotWorldScaleY=bb_std_lang.emptyFloatArray;
    float[] m_slotWorldR=bb_std_lang.emptyFloatArray;
    float[] m_slotWorldG=bb_std_lang.emptyFloatArray;
    float[] m_slotWorldB=bb_std_lang.emptyFloatArray;
    float[] m_slotWorldAlpha=bb_std_lang.emptyFloatArray;
    /**
     * Entries start null and are created lazily in p_OnCalculate, only for slots that show a
     * region attachment.
     */
    c_GMatrix[] m_slotMatrix=(new c_GMatrix[]{
    });
    c_SpineAnimation m_animation=null;
    /**
     * With these initial values isAnimationRunning is false until an animation is set; m_dirty
     * marks the slot arrays as stale.
     */
    boolean m_finished=true,m_playing=false,m_dirty=true;
    c_SpineAnimation m_mixAnimation=null;
    float m_mixAmount=0.0f;
    /**
     * Apply and Mix append events here, and p_OnProcessEvents empties the list after each apply.
     */
    c_List24 m_events=(new c_List24()).m_List_new();
    /**
     * m_dirtyPose asks p_Calculate2 to reset the skeleton to its setup pose before the next
     * calculation.
     */
    boolean m_looping=false,m_dirtyPose=true;
    int m_loopLimit=0;
    /**
     * Holds the instance whose p_Draw is in progress; p_Draw saves the outer value in m_spineStack
     * and restores it afterwards.
     */
    static c_GelSpine m_currentSpine;
    c_GelSpine m_spineStack=null;
    /**
     * These fields form a single-entry cache for p_GetSlot, keyed by the last name looked up.
     */
    String m_lastSlotLookupName=bb_empty.g_emptyString;
    c_SpineSlot m_lastSlotLookup=null;
    int m_lastSlotLookupIndex=0;
    c_SpineBone m_lastBoneLookup=null;
    String m_lastBoneLookupName=bb_empty.g_emptyString;
    float m_speed=1.0f,m_x=0.0f,m_y=0.0f,m_scaleX=1.0f,m_scaleY=1.0f,m_rotation=0.0f,m_lastTime=0.0f;
    /**
     * Counts p_Init7 calls per skeleton path; the count goes up by one on each call.
     */
    static c_StringMap7 m_skelcounts;
    boolean m_mixLooping=false,m_snapToPixels=false,m_ignoreRootPosition=false,m_updating=false,m_rendering=false;
    boolean m_dirtyBounding=true;
    int m_loopCounter=0;
    c_AnimInterface m_animIntStack=null;
    static c_GelSpine m__inst_pool;
    /**
     * If the pool head is alone, no pooled instance is waiting, so a fresh one comes from the
     * factory. Otherwise the entry after the head has its flags cleared and is unlinked. The
     * m__inst_pool field must already be set.
     */
    public static c_GelSpine m__Inst_Allocate(){
        c_Instantiatable t_obj;
        c_GelSpine t_sp=c_GelSpine.m__inst_pool;
        if(t_sp.p_Alone()){
            t_obj=t_sp.p__Inst_Fact();
        }else{
            t_sp.m_nxt.m__flags=0;
            t_obj=t_sp.m_nxt.p_Remove3();
        }
        return (c_GelSpine)t_obj;
    }
    public static c_GelSpine m__Inst_CreatePool(){
        return (new c_GelSpine()).m_GelSpine_new();
    }
    public final c_GelSpine m_GelSpine_new(){
        super.m_Gel_new();
        return this;
    }
    /**
     * The pose reset runs before the dirty check and sets m_dirty itself, so a pending pose reset
     * always leads to a recalculation. t_force recalculates even when nothing is marked dirty.
     */
    public final void p_Calculate2(boolean t_force){
        if(m_dirtyPose){
            m_dirtyPose=false;
            m_skeleton.p_SetToSetupPose();
            m_dirty=true;
        }
        if(t_force || m_dirty){
            p_OnCalculate();
        }
    }
    /**
     * Skips drawing while p_Update is running, and blocks re-entrant rendering.
     */
    public final void p_DoRender(){
        if(!m_rendering && !m_updating){
            m_rendering=true;
            p_OnRender();
            m_rendering=false;
        }
    }
    @Override
    public final int p_Draw(){
        // The outer spine and anim interface are kept in fields of this instance, so nested draws
        // of other spines restore them in order.
        m_spineStack=m_currentSpine;
        m_animIntStack=bb_animinterface.g_currentAnimInterface;
        m_currentSpine=this;
        bb_animinterface.g_currentAnimInterface=this;
        super.p_Draw();
        m_currentSpine=m_spineStack;
        bb_animinterface.g_currentAnimInterface=m_animIntStack;
        return 0;
    }
    public final c_SpineAnimation p_GetAnimation(String t_s){
        return m_data.p_FindAnimation(t_s);
    }
    @Override
    public final String getAnimation2(){
        if((m_animation)==null){
            return bb_empty.g_emptyString;
        }
        return m_animation.m_Name;
    }
    /**
     * An animation must be set; m_animation is read without a null check.
     */
    @Override
    public final float getAnimationLengthFloat(){
        return m_animation.m_Duration;
    }
    @Override
    public final float getAnimationTimeFloat(){
        return m_skeleton.m_Time;
    }
    public final String p_GetSkin(){
        if((m_skeleton.m_Skin)==null){
            return bb_empty.g_emptyString;
        }
        return m_skeleton.m_Skin.m_Name;
    }
    public final c_SpineSkin p_GetSkin2(String t_reference){
        return m_data.p_FindSkin(t_reference);
    }
    /**
     * The same name returns the cached result without searching, and a cached miss returns null
     * again. A new name replaces the cache, and the index is kept as -1 when the slot is not
     * found.
     */
    public final c_SpineSlot p_GetSlot(String t_midForm){
        if(t_midForm.compareTo(m_lastSlotLookupName)==0){
            return m_lastSlotLookup;
        }
        m_lastSlotLookupName=t_midForm;
        m_lastSlotLookupIndex=m_skeleton.p_FindSlotIndex(t_midForm);
        if(m_lastSlotLookupIndex==-1){
            m_lastSlotLookup=null;
        }else{
            m_lastSlotLookup=m_skeleton.m_Slots[m_lastSlotLookupIndex];
        }
        return m_lastSlotLookup;
    }
    @Override
    public final float getSpeed(){
        return m_speed;
    }
    @Override
    public final float getWeight(){
        return 1.0f;
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        // The copy gets fresh slot arrays and a new skeleton built from the shared data, so its
        // pose is independent. The data and animation objects are shared by reference, and the
        // update and render guards start cleared.
        c_GelSpine t_ss=bb_std_lang.as(c_GelSpine.class,m_instance);
        int t_nSlots=bb_std_lang.length(m_data.m_Slots);
        t_ss.m_slotWorldX=new float[t_nSlots];
        t_ss.m_slotWorldY=new float[t_nSlots];
        t_ss.m_slotWorldRotation=new float[t_nSlots];
        t_ss.m_slotMatrix=new c_GMatrix[t_nSlots];
        t_ss.m_slotWorldScaleX=new float[t_nSlots];
        t_ss.m_slotWorldScaleY=new float[t_nSlots];
        t_ss.m_slotWorldR=new float[t_nSlots];
        t_ss.m_slotWorldG=new float[t_nSlots];
        t_ss.m_slotWorldB=new float[t_nSlots];
        t_ss.m_slotWorldAlpha=new float[t_nSlots];
        t_ss.m_skeleton=(new c_SpineSkeleton()).m_SpineSkeleton_new(m_data);
        t_ss.m_skeleton.p_SetToSetupPoseFull();
        t_ss.m_data=m_data;
        t_ss.m_animation=m_animation;
        t_ss.m_mixAnimation=m_mixAnimation;
        t_ss.m_mixAmount=m_mixAmount;
        t_ss.m_mixLooping=m_mixLooping;
        t_ss.m_speed=m_speed;
        t_ss.m_playing=m_playing;
        t_ss.m_looping=m_looping;
        t_ss.m_finished=m_finished;
        t_ss.m_snapToPixels=m_snapToPixels;
        t_ss.m_ignoreRootPosition=m_ignoreRootPosition;
        t_ss.m_updating=false;
        t_ss.m_rendering=false;
        t_ss.m_dirty=m_dirty;
        t_ss.m_dirtyBounding=m_dirtyBounding;
        t_ss.m_dirtyPose=m_dirtyPose;
        t_ss.m_loopCounter=m_loopCounter;
        t_ss.m_loopLimit=m_loopLimit;
        return 0;
    }
    /**
     * The data comes from a cache keyed by path, so instances using one path share it. The
     * skeleton starts in its full setup pose, and every slot array is sized to the data's slot
     * count.
     */
    public final int p_Init7(String t_skeletonPath,c_SpineFileLoader t_fileLoader){
        int t_cnt0=0;
        m_data=c_SpineSkeletonDataCache.m_Get(t_skeletonPath,t_fileLoader);
        if(c_GelSpine.m_skelcounts.p_Contains(t_skeletonPath)){
            t_cnt0=c_GelSpine.m_skelcounts.p_Get(t_skeletonPath);
        }
        c_GelSpine.m_skelcounts.p_Set15(t_skeletonPath,t_cnt0+1);
        m_skeleton=(new c_SpineSkeleton()).m_SpineSkeleton_new(m_data);
        m_skeleton.p_SetToSetupPoseFull();
        int t_nSlots=bb_std_lang.length(m_data.m_Slots);
        m_slotWorldX=new float[t_nSlots];
        m_slotWorldY=new float[t_nSlots];
        m_slotWorldRotation=new float[t_nSlots];
        m_slotWorldScaleX=new float[t_nSlots];
        m_slotWorldScaleY=new float[t_nSlots];
        m_slotWorldR=new float[t_nSlots];
        m_slotWorldG=new float[t_nSlots];
        m_slotWorldB=new float[t_nSlots];
        m_slotWorldAlpha=new float[t_nSlots];
        m_slotMatrix=new c_GMatrix[t_nSlots];
        return 0;
    }
    @Override
    public final boolean isAnimationRunning(){
        return !m_finished && m_playing;
    }
    /**
     * The node transform is folded into the root bone only for the world update, and the root's
     * local values are restored afterwards. For example, with root X 10 and m_x 100 the root sits
     * at 110 during the update, or at 100 when m_ignoreRootPosition is set. Without a root bone
     * nothing is computed, yet m_dirty is still cleared.
     */
    public final void p_OnCalculate(){
        c_SpineAnimation t_a=null;
        c_SpineBone t_rootBone=null;
        float t_rootX=.0f,t_rootY=.0f,t_rootScaleX=.0f,t_rootScaleY=.0f,t_rootRotation=.0f;
        m_dirty=false;
        t_rootBone=m_skeleton.p_RootBone();
        if((t_rootBone)!=null){
            t_rootX=t_rootBone.m_X;
            t_rootY=t_rootBone.m_Y;
            t_rootScaleX=t_rootBone.m_ScaleX;
            t_rootScaleY=t_rootBone.m_ScaleY;
            t_rootRotation=t_rootBone.m_Rotation;
            if(m_ignoreRootPosition){
                t_rootBone.m_X=m_x;
                t_rootBone.m_Y=m_y;
            }else{
                t_rootBone.m_X=m_x+t_rootX;
                t_rootBone.m_Y=m_y+t_rootY;
            }
            t_rootBone.m_ScaleX=m_scaleX*t_rootScaleX;
            t_rootBone.m_ScaleY=m_scaleY*t_rootScaleY;
            t_rootBone.m_Rotation=m_rotation+t_rootRotation;
            t_a=m_animation;
            if((t_a)!=null){
                // Only the bones the animation uses are updated.
                m_skeleton.p_UpdateWorldTransform(t_a.m_usedBones);
                int[] t_usedSlots=t_a.m_usedSlots;
                int t_count=bb_std_lang.length(t_usedSlots);
                int t_sc=0;
                int t_si=0;
                int t_i=0;
                // This walk expects m_usedSlots in ascending order. Slots skipped between two used
                // indices get alpha 0. For example, with used slots {1,4}, alpha[0] is zeroed and
                // t_sc becomes 2, then alpha[2] and alpha[3] are zeroed and t_sc becomes 5. The
                // loop after this one zeroes the rest.
                while(t_i<t_count){
                    t_si=t_usedSlots[t_i];
                    t_i+=1;
                    // slots not used by the animation are hidden
                    do{
                        if(t_sc>=t_si){
                            break;
                        }
                        m_slotWorldAlpha[t_sc]=.0f;
                        t_sc+=1;
                    }while(!(false));
                    t_sc+=1;
                    // Used slots with no attachment, or with a type 1 attachment, keep their
                    // previous matrix and colour.
                    c_SpineSlot t_slot=m_skeleton.m_Slots[t_si];
                    c_SpineAttachment t_attachment=t_slot.p_Attachment();
                    if((t_attachment)!=null){
                        if(t_attachment.m_Type==1){
                        }else{
                            if(t_attachment.m_Type==0){
                                c_SpineRegionAttachment t_regionAttach=(c_SpineRegionAttachment)t_attachment;
                                c_SpineBone t_bone=t_slot.m_Bone;
                                c_GMatrix t_m=m_slotMatrix[t_si];
                                if((t_m)==null){
                                    t_m=(new c_GMatrix()).m_GMatrix_new();
                                    m_slotMatrix[t_si]=t_m;
                                }
                                // The slot matrix is the attachment's local matrix combined with
                                // the bone's world affine (M00..M11, WorldX, WorldY).
                                t_m.p_Clone3(t_regionAttach.m_matrix);
                                t_m.p_InvConcat2(t_bone.m_M00,t_bone.m_M01,t_bone.m_M10,t_bone.m_M11,t_bone.m_WorldX,t_bone.m_WorldY);
                                p_OnCalculateWorldColor(t_slot,t_si);
                            }
                        }
                    }
                }
                // Trailing slots after the last used index are hidden the same way.
                int t_slotCount=bb_std_lang.length(m_skeleton.m_Slots);
                do{
                    if(t_sc>=t_slotCount){
                        break;
                    }
                    m_slotWorldAlpha[t_sc]=.0f;
                    t_sc+=1;
                }while(!(false));
            }
            t_rootBone.m_X=t_rootX;
            t_rootBone.m_Y=t_rootY;
            t_rootBone.m_ScaleX=t_rootScaleX;
            t_rootBone.m_ScaleY=t_rootScaleY;
            t_rootBone.m_Rotation=t_rootRotation;
            // m_dirtyBounding is set only when a root bone exists.
            m_dirtyBounding=true;
        }
    }
    /**
     * World colour is the skeleton colour times the slot colour. With a mix colour, each channel
     * lerps from the mix value toward slot*mix by that channel's mix factor. On that path RGB is
     * also multiplied by about 1/255, but alpha is not.
     */
    public final void p_OnCalculateWorldColor(c_SpineSlot t_slot,int t_slotIndex){
        if((t_slot.m_mixCol)!=null){
            m_slotWorldR[t_slotIndex]=m_skeleton.m_R*bb_functions.g_Lerp(t_slot.m_mixCol.r,t_slot.m_R*t_slot.m_mixCol.r,t_slot.m_mixCol.rMix)*0.003921569f;
            m_slotWorldG[t_slotIndex]=m_skeleton.m_G*bb_functions.g_Lerp(t_slot.m_mixCol.g,t_slot.m_G*t_slot.m_mixCol.g,t_slot.m_mixCol.gMix)*0.003921569f;
            m_slotWorldB[t_slotIndex]=m_skeleton.m_B*bb_functions.g_Lerp(t_slot.m_mixCol.b,t_slot.m_B*t_slot.m_mixCol.b,t_slot.m_mixCol.bMix)*0.003921569f;
            m_slotWorldAlpha[t_slotIndex]=m_skeleton.m_A*bb_functions.g_Lerp(t_slot.m_mixCol.a,t_slot.m_A*t_slot.m_mixCol.a,t_slot.m_mixCol.aMix);
        }else{
            m_slotWorldR[t_slotIndex]=m_skeleton.m_R*t_slot.m_R;
            m_slotWorldG[t_slotIndex]=m_skeleton.m_G*t_slot.m_G;
            m_slotWorldB[t_slotIndex]=m_skeleton.m_B*t_slot.m_B;
            m_slotWorldAlpha[t_slotIndex]=m_skeleton.m_A*t_slot.m_A;
        }
    }
    /**
     * Each queued node is visited and the list is cleared, so events never carry over to the next
     * apply.
     */
    public final void p_OnProcessEvents(){
        if(!m_events.p_IsEmpty()){
            // queued events are read and then discarded
            c_Node52 t_node=m_events.p_FirstNode();
            while(t_node!=null){
                t_node.p_Value();
                t_node=t_node.p_NextNode();
            }
            m_events.p_Clear();
        }
    }
    /**
     * Recalculates only if dirty, then draws in the skeleton's draw order. Type 2 attachments are
     * skipped and only region attachments are drawn.
     */
    public final void p_OnRender(){
        p_Calculate2(false);
        c_SpineSlot[] t_drawOrder=m_skeleton.m_DrawOrder;
        int t_count=bb_std_lang.length(t_drawOrder);
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            c_SpineSlot t_slot=t_drawOrder[t_i];
            // The slot index comes from a linear search of m_Slots, so every draw-order slot must
            // appear there; the lookup is needed because the cached arrays are indexed by slot
            // index.
            int t_slotIndex=0;
            while(m_skeleton.m_Slots[t_slotIndex]!=t_slot){
                t_slotIndex+=1;
            }
            c_SpineAttachment t_attachment=t_slot.p_Attachment();
            if((t_attachment)!=null){
                if(t_attachment.m_Type==2){
                }else{
                    if(t_attachment.m_Type==0){
                        c_SpineRegionAttachment t_regionAttach=(c_SpineRegionAttachment)t_attachment;
                        t_regionAttach.m_RenderObject.p_SetColourAndAlpha(m_slotWorldR[t_slotIndex],m_slotWorldG[t_slotIndex],m_slotWorldB[t_slotIndex],m_slotWorldAlpha[t_slotIndex]);
                        // A layer value of 999 draws on the current layer; any other value is
                        // pushed as the layer depth for this draw and popped afterwards.
                        if(t_slot.m_lyr!=999){
                            c_GStrata.m_current.pushLayerDepth(t_slot.m_lyr,0);
                            t_regionAttach.m_RenderObject.p_Draw3(m_slotMatrix[t_slotIndex]);
                            c_GStrata.m_current.popLayerDepth();
                        }else{
                            t_regionAttach.m_RenderObject.p_Draw3(m_slotMatrix[t_slotIndex]);
                        }
                    }
                }
            }
        }
    }
    /**
     * Advances time by speed times delta, resets the used bones to setup, then applies the
     * animation over (lastTime, time]. The optional mix animation is blended in by m_mixAmount.
     */
    public final void p_OnUpdate2(float t_tickDelta){
        if((m_animation)!=null && m_playing){
            m_lastTime=m_skeleton.m_Time;
            // A zero delta leaves time unchanged, but the pose is still reset and re-applied.
            if(t_tickDelta!=0.0f){
                m_skeleton.p_Update(m_speed*t_tickDelta);
            }
            m_skeleton.p_SetBonesToSetupPose2(m_animation.m_usedBones);
            m_animation.p_Apply7(m_skeleton,m_lastTime,m_skeleton.m_Time,m_events,m_looping);
            if((m_mixAnimation)!=null){
                m_mixAnimation.p_Mix(m_skeleton,m_lastTime,m_skeleton.m_Time,m_looping,m_events,m_mixAmount);
            }
            m_dirty=true;
            p_OnProcessEvents();
            // With a loop limit of 3, the first two endings count 1 and 2 and restart at time 0,
            // and the third reaches the limit and stops. Without a limit, looping returns here and
            // time keeps running. Otherwise the animation stops and is marked finished.
            if(m_skeleton.m_Time>=m_animation.m_Duration){
                if(m_loopLimit>0){
                    m_loopCounter+=1;
                    if(m_loopCounter<m_loopLimit){
                        setAnimationTimeFloat(.0f);
                        return;
                    }
                }else{
                    if(m_looping){
                        return;
                    }
                }
                p_StopAnimation();
                m_finished=true;
            }
        }
    }
    @Override
    public final int p_Render(){
        // The skeleton colour is taken from the top of the colour stack on each render, so a value
        // set earlier through p_SetAlpha is overwritten here.
        c_GColour t_c=c_Gel.m_colstack.top();
        m_skeleton.m_R=t_c.r;
        m_skeleton.m_G=t_c.g;
        m_skeleton.m_B=t_c.b;
        m_skeleton.m_A=t_c.a;
        // The script delta arrives in milliseconds and is passed in seconds; for example 16 ms
        // becomes 0.016, which p_OnUpdate2 then multiplies by m_speed.
        p_Update(bb_geltimewarp.g_scriptMSDelta/1000.0f);
        p_DoRender();
        return 0;
    }
    @Override
    public final int resetReferenceTime(){
        return 0;
    }
    @Override
    public final void p_SetAlpha(float t_p){
        m_skeleton.m_A=t_p;
        m_dirty=true;
    }
    @Override
    public final void setAnimation(String t_reference){
        p_SetAnimation2(p_GetAnimation(t_reference));
    }
    /**
     * The loop counter is reset on every call. Re-setting the current animation only rewinds it to
     * time 0 and keeps the pose and the mix.
     */
    public final void p_SetAnimation2(c_SpineAnimation t_a){
        m_loopCounter=0;
        if(t_a==m_animation){
            m_skeleton.m_Time=.0f;
            m_finished=false;
            m_playing=true;
            m_dirty=true;
            return;
        }
        // A different animation clears the mix, resets the pose, and applies the animation at time
        // 0, so the first frame is posed before any update. A null animation instead defers the
        // pose reset through m_dirtyPose.
        m_mixAnimation=null;
        m_mixAmount=.0f;
        m_animation=t_a;
        m_skeleton.m_Time=.0f;
        m_finished=false;
        m_playing=true;
        if((t_a)!=null){
            m_skeleton.p_SetToSetupPose();
            t_a.p_Apply7(m_skeleton,m_skeleton.m_Time,m_skeleton.m_Time,m_events,m_looping);
            p_OnProcessEvents();
            m_dirtyPose=false;
        }else{
            m_dirtyPose=true;
        }
        m_dirty=true;
    }
    @Override
    public final void setAnimationTimeFloat(float t_st){
        // m_finished is left unchanged, so the time can be set again after the animation ends.
        m_skeleton.m_Time=t_st;
        if((m_animation)!=null){
            m_playing=true;
        }
    }
    @Override
    public final void setLooping(boolean t_f){
        m_looping=t_f;
    }
    /**
     * A positive count forces looping off, and p_OnUpdate2 counts the plays against the limit
     * instead.
     */
    public final void p_SetLooping2(boolean t_f,int t_count){
        m_loopLimit=t_count;
        m_loopCounter=0;
        if(m_loopLimit>0){
            t_f=false;
        }
        m_looping=t_f;
    }
    /**
     * A null skin, including one not found by p_GetSkin2, is ignored.
     */
    public final void p_SetSkin(c_SpineSkin t_skin){
        if((t_skin)!=null){
            m_skeleton.p_SetSkin(t_skin);
            m_skeleton.p_SetToSetupPose();
        }
    }
    public final void p_SetSkin2(String t_reference){
        p_SetSkin(p_GetSkin2(t_reference));
    }
    @Override
    public final void setSpeed(float t_sp){
        // Changing the speed resumes playing whenever an animation is set.
        m_speed=t_sp;
        if((m_animation)!=null){
            m_playing=true;
        }
    }
    @Override
    public final int setWeight(float t_w){
        return 0;
    }
    @Override
    public final int p_Shelve(){
        // Drops the data, skeleton and animation so a pooled instance holds none of them, and
        // resets the transform, speed and caches to defaults. p_Init7 must run again before the
        // instance is used.
        super.p_Shelve();
        m_data=null;
        m_skeleton=null;
        m_animation=null;
        m_lastSlotLookup=null;
        m_lastBoneLookup=null;
        m_lastSlotLookupIndex=0;
        m_lastSlotLookupName=bb_empty.g_emptyString;
        m_lastBoneLookupName=bb_empty.g_emptyString;
        m_spineStack=null;
        m_events.p_Clear();
        m_speed=1.0f;
        m_x=0.0f;
        m_y=0.0f;
        m_scaleX=1.0f;
        m_scaleY=1.0f;
        m_rotation=0.0f;
        m_lastTime=0.0f;
        return 0;
    }
    /**
     * Only clears m_playing; the time and m_finished stay as they are.
     */
    public final void p_StopAnimation(){
        if(m_playing){
            m_playing=false;
        }
    }
    /**
     * Skips the update while a render is running and blocks re-entrant updates.
     */
    public final void p_Update(float t_tickDelta){
        if(!m_updating && !m_rendering){
            m_updating=true;
            p_OnUpdate2(t_tickDelta);
            m_updating=false;
        }
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return (new c_GelSpine()).m_GelSpine_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return c_GelSpine.m__inst_pool;
    }
}
