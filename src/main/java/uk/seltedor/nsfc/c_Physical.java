/*
 * Describes a rigid body's physical settings and lets a script parse one and attach it to the
 * current doodad gel. Parsed instances come from a free-list pool. p_Parse allocates one, fills
 * its id, records it in m_parsing and sets it as the gel's rigidBody. p_ImprintInstance copies
 * every setting onto the object in m_instance. p_Shelve puts every setting back to the field
 * defaults before handing the object to the base class.
 */
package uk.seltedor.nsfc;

class c_Physical extends c_Instantiatable
{
    static c_Physical m__inst_pool;
    static c_Physical m_parsing;
    String m_id=bb_empty.g_emptyString;
    /**
     * Defaults here must match the values p_Shelve writes back, or a reused pooled object would
     * differ from a freshly built one.
     */
    float m_mass=-1.0F;
    float m_invmass=0.0F;
    float m_angularMomentum=-1.0F;
    float m_invangmom=0.0F;
    float m_restitution=0.5F;
    float m_friction=0.5F;
    float m_radius=0.0F;
    c_Vec3 m_normal=new c_Vec3().m_Vec3_new2(0.0F,0.0F,1.0F);
    int m_collider=0;

    c_Vec3 m_velocity=new c_Vec3().m_Vec3_new2(0.0F,0.0F,0.0F);
    c_Vec3 m_spin=new c_Vec3().m_Vec3_new2(0.0F,0.0F,0.0F);

    float m_drag=1.0F;
    float m_angularDrag=1.0F;
    c_Vec3 m_gravity=new c_Vec3().m_Vec3_new2(0.0F,0.0F,0.0F);
    int m_trigger=0;
    int m_mask=1;
    int m_collisionLayer=1;
    boolean m_kinematic=false;

    public static c_Physical m__Inst_Allocate()
    {
        c_Physical pool=c_Physical.m__inst_pool;
        c_Instantiatable instance;
        // reuse a pooled instance when one is free
        if(pool.p_Alone())
        {
            instance=pool.p__Inst_Fact();
        } else{
            // Flags are zeroed before unlinking so the reused object starts with no flags left
            // from its last use.
            pool.m_nxt.m__flags=0;
            instance=pool.m_nxt.p_Remove3();
        }
        return (c_Physical)instance;
    }

    public static c_Physical m__Inst_CreatePool()
    {
        return new c_Physical().m_Physical_new();
    }

    public final c_Physical m_Physical_new()
    {
        super.m_Instantiatable_new();
        return this;
    }

    @Override
    public final int p_ImprintInstance()
    {
        super.p_ImprintInstance();
        c_Physical inst=(c_Physical)this.m_instance;

        inst.m_id=m_id;
        inst.m_mass=m_mass;
        inst.m_invmass=m_invmass;
        inst.m_angularMomentum=m_angularMomentum;
        inst.m_invangmom=m_invangmom;
        inst.m_restitution=m_restitution;
        inst.m_friction=m_friction;
        inst.m_radius=m_radius;

        // Vectors are written into the instance's own c_Vec3 objects through p_Set31 rather than
        // by assigning this object's references.
        inst.m_normal.p_Set31(m_normal);

        inst.m_collider=m_collider;
        inst.m_velocity.p_Set31(m_velocity);
        inst.m_spin.p_Set31(m_spin);

        inst.m_drag=m_drag;
        inst.m_angularDrag=m_angularDrag;
        inst.m_gravity.p_Set31(m_gravity);
        inst.m_trigger=m_trigger;
        inst.m_mask=m_mask;
        inst.m_collisionLayer=m_collisionLayer;
        inst.m_kinematic=m_kinematic;

        return 0;
    }

    @Override
    public final int p_Parse(String t_word)
    {
        // t_word is unused. The values come from the next tuple in the parse buffer, and an id
        // missing from the tuple becomes the empty string.
        c_Physical inst=m__Inst_Allocate();
        c_Phrase phrase=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        inst.m_id=phrase.p_PopString(bb_empty.g_emptyString);
        m_parsing=inst;
        // The same object is both published as m_parsing and attached to the doodad gel, so
        // changes made through either reference are seen through the other.
        bb_std_lang.as(c_Gel3D.class,c_SceneFactory.m_gelForDoodads).m_rigidBody=inst;
        phrase.p_Shelve();
        return 0;
    }

    @Override
    public final int p_Shelve()
    {
        m_mass=-1.0F;
        m_invmass=0.0F;
        m_angularMomentum=-1.0F;
        m_invangmom=0.0F;
        m_restitution=0.5F;
        m_friction=0.5F;
        m_radius=0.0F;
        m_normal.p_Set30(0.0F,0.0F,1.0F);

        m_collider=0;

        m_velocity.p_Set30(0.0F,0.0F,0.0F);
        m_spin.p_Set30(0.0F,0.0F,0.0F);

        m_drag=1.0F;
        m_angularDrag=1.0F;
        m_gravity.p_Set30(0.0F,0.0F,0.0F);
        m_trigger=0;
        m_mask=1;
        m_collisionLayer=1;
        m_kinematic=false;

        super.p_Shelve();
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_Physical().m_Physical_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }
}
