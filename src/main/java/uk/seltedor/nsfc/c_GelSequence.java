/*
 * Plays a flipbook animation over a frame range of the shared animation clock by drawing its
 * single child, which must be a c_GelDraw, with one of m_sources chosen from the current animation
 * frame. Instances come from a per-class pool: m__Inst_Allocate takes a shelved one or builds a
 * new one, p_ImprintInstance copies the sequence settings onto m_instance, and p_Shelve resets
 * them before reuse. The transform setters pass through to the child so it lines up with the
 * sequence.
 */
package uk.seltedor.nsfc;

class c_GelSequence extends c_Gel {
    static c_GImage[] m_EmptyList;
    static c_GelSequence m__inst_pool;
    float m_repeats;
    float m_first;
    float m_last;
    float m_frameCount;
    c_GImage[] m_sources;

    c_GelSequence() {
        m_repeats = 1.0f;
        m_first = 0.0f;
        m_last = 0.0f;
        m_frameCount = 0.0f;
        m_sources = new c_GImage[0];
    }

    public static c_GelSequence m__Inst_Allocate() {
        // Reuse a shelved instance from the pool, or create a new one when the pool is empty.
        c_GelSequence pool = c_GelSequence.m__inst_pool;
        c_Instantiatable instance;
        if (pool.p_Alone()) {
            instance = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            instance = pool.m_nxt.p_Remove3();
        }
        return (c_GelSequence) instance;
    }

    public static c_GelSequence m__Inst_CreatePool() {
        return new c_GelSequence().m_GelSequence_new();
    }

    public final c_GelSequence m_GelSequence_new() {
        super.m_Gel_new();
        return this;
    }

    @Override
    public int p_Draw() {
        // Draws only while m_first <= animFrame < m_last + 1, so the range includes the whole of
        // the last frame.
        if (!(c_GelAnimInstance.m_animFrame < m_first) && !(c_GelAnimInstance.m_animFrame >= m_last + 1.0f)) {
            float frame = c_GelAnimInstance.m_animFrame - m_first;
            // Spreads m_frameCount * m_repeats images evenly over the range and wraps them with
            // the modulus; e.g. first 0, last 9, 4 frames and 2 repeats at animFrame 5 give
            // 5*4*2/10 = 4, which wraps to image 0.
            int seqFrame = (int) ((int) (frame * m_frameCount * m_repeats / (m_last + 1.0f - m_first)) % m_frameCount);
            c_GelDraw o = (c_GelDraw) m_child;
            o.m_doodad = m_doodad;
            o.m_colour = m_colour;
            o.m_source = m_sources[seqFrame];
            o.p_SetFlags(p_GetFlags());
            // The global tween is set to progress through the range (0.5 in that example) for the
            // child's draw and restored afterwards, so outer drawing keeps its own value.
            float savedTween = Tweener.m_tween;
            Tweener.m_tween = (c_GelAnimInstance.m_animFrame - m_first) / (m_last + 1.0f - m_first);
            o.p_Draw();
            // The borrowed doodad and colour are cleared so the shared child holds them only
            // during this draw.
            o.m_doodad = null;
            o.m_colour = null;
            Tweener.m_tween = savedTween;
        }
        return 0;
    }

    @Override
    public int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_GelSequence oi = bb_std_lang.as(c_GelSequence.class, m_instance);
        oi.m_first = m_first;
        oi.m_last = m_last;
        oi.m_frameCount = m_frameCount;
        oi.m_repeats = m_repeats;
        // The instance shares the same sources array rather than a copy of it.
        oi.m_sources = m_sources;
        return 0;
    }

    @Override
    public int p_SetAngle(float a) {
        m_trans.p_SetAngle(a);
        ((c_Gel) m_child).p_SetAngle(a);
        return 0;
    }

    @Override
    public int p_SetHandle(float hx, float hy) {
        ((c_Gel) m_child).p_SetHandle(hx, hy);
        return 0;
    }

    @Override
    public int p_SetHeight(float h) {
        ((c_Gel) m_child).p_SetHeight(h);
        return 0;
    }

    @Override
    public int p_SetPosition(float x, float y) {
        m_trans.m_x = x;
        m_trans.m_y = y;
        ((c_Gel) m_child).p_SetPosition(x, y);
        return 0;
    }

    @Override
    public int p_SetWidth(float w) {
        ((c_Gel) m_child).p_SetWidth(w);
        return 0;
    }

    @Override
    public int p_Shelve() {
        super.p_Shelve();
        // Only the repeat count and sources are reset; first, last and frameCount keep their old
        // values until they are set again.
        m_repeats = 1.0f;
        m_sources = c_GelSequence.m_EmptyList;
        return 0;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_GelSequence().m_GelSequence_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return c_GelSequence.m__inst_pool;
    }
}
