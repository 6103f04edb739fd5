/*
 * Carves regions of atlas images into equal cells that code can draw into by pushing each cell's
 * clip, viewport and camera, and keeps every array in a static map keyed by its ref. Each cell
 * index has parallel entries in m_images, m_clipRects, m_cameras, m_viewports and m_ringLinks, and
 * each cell image stores its index in m_frame. Cells move between three rings: free, used this
 * frame and used last frame. p_AllocateAndClip takes a free cell, p_Use keeps one in use, and
 * p_Pump3 ages the rings once per frame. m_OnResume only sets a flag, and the next m_BeginFrame
 * resets every array.
 */
package uk.seltedor.nsfc;

class SubSurfaceArray {

    int m_policy;
    String m_ref;
    boolean m_complete;
    /**
     * Set by m_OnResume and cleared by m_ResetAll, so the reset is deferred to the next
     * m_BeginFrame instead of running inside the resume call.
     */
    static boolean m_allDirty;
    /**
     * Registry of every array built by m_Create, keyed by ref; the pump and reset walks visit its
     * tree nodes.
     */
    static c_StringMap5 m_arrays;
    int m_cellWidth;
    int m_cellHeight;
    int m_nextAlloc;
    int m_padding;
    float m_cellVirtualHeight;
    float m_cellVirtualWidth;
    c_GImage[] m_images;
    c_ScissorRect[] m_clipRects;
    Camera[] m_cameras;
    IntRing[] m_ringLinks;
    c_GelViewport[] m_viewports;
    IntRing m_unused;
    IntRing m_usedLastFrame;
    IntRing m_usedThisFrame;
    /**
     * Bumped once per allocation and once per image on reset, so each stamp written into an image
     * is larger than any earlier one from this array and an older recorded key no longer matches.
     */
    int m_cleanKey;
    static GTransform m_identityTrans;

    public static int m_BeginFrame() {
        if (m_allDirty) {
            m_ResetAll();
        }
        return 0;
    }

    /**
     * An already registered ref returns the existing array, ignoring the size, policy and padding
     * arguments and only setting m_complete. Otherwise a fresh array is built and registered, and
     * it has no cells until p_AddRange runs.
     */
    public static SubSurfaceArray m_Create(String t_ref, int t_cellWidth, int t_cellHeight, int t_policy, float virtualWidth, float virtualHeight, int t_padding) {
        SubSurfaceArray t_array = m_Get(t_ref);
        if (t_array == null) {
            t_array = new SubSurfaceArray().m_SubSurfaceArray_new(t_ref, t_cellWidth, t_cellHeight, t_policy, virtualWidth, virtualHeight, t_padding);
            m_arrays.p_Set5(t_ref, t_array);
        } else {
            t_array.m_complete = true;
        }
        return t_array;
    }

    public static SubSurfaceArray m_Get(String t_ref) {
        return (SubSurfaceArray) m_arrays.p_Get(t_ref);
    }

    public static int m_OnResume() {
        m_allDirty = true;
        return 0;
    }

    public static int m_PumpAll() {
        if (m_arrays.m_root != null) {
            m_PumpNode(m_arrays.m_root);
        }
        return 0;
    }

    /**
     * Pre-order walk that pumps this node, then the left and right subtrees; callers handle an
     * empty map by checking the root first.
     */
    public static int m_PumpNode(c_Node8 t_node) {
        ((SubSurfaceArray) (t_node.m_value)).p_Pump3();
        if (t_node.m_left != null) {
            m_PumpNode(t_node.m_left);
        }
        if (t_node.m_right != null) {
            m_PumpNode(t_node.m_right);
        }
        return 0;
    }

    public static void m_ResetAll() {
        m_allDirty = false;
        if (m_arrays.m_root != null) {
            m_ResetNode(m_arrays.m_root);
        }
    }

    /**
     * Same pre-order walk as m_PumpNode, resetting each array in turn.
     */
    public static int m_ResetNode(c_Node8 t_node) {
        ((SubSurfaceArray) (t_node.m_value)).p_Reset3();
        if (t_node.m_left != null) {
            m_ResetNode(t_node.m_left);
        }
        if (t_node.m_right != null) {
            m_ResetNode(t_node.m_right);
        }
        return 0;
    }

    public SubSurfaceArray() {
        m_cellWidth = 0;
        m_cellHeight = 0;
        m_policy = 0;
        m_nextAlloc = 0;
        m_ref = bb_empty.g_emptyString;
        m_complete = false;
        m_padding = 0;
        m_cellVirtualHeight = 0.0f;
        m_cellVirtualWidth = 0.0f;
        m_images = new c_GImage[0];
        m_clipRects = new c_ScissorRect[0];
        m_cameras = new Camera[0];
        m_ringLinks = new IntRing[0];
        m_viewports = new c_GelViewport[0];
        m_unused = new IntRing().initIntRing();
        m_cleanKey = 0;
        m_usedLastFrame = new IntRing().initIntRing();
        m_usedThisFrame = new IntRing().initIntRing();
    }

    public final SubSurfaceArray m_SubSurfaceArray_new(String t_ref, int t_cellWidth, int t_cellHeight, int t_policy, float virtualWidth, float virtualHeight, int t_padding) {
        m_cellWidth = t_cellWidth;
        m_cellHeight = t_cellHeight;
        m_policy = t_policy;
        m_nextAlloc = 0;
        m_ref = t_ref;
        m_complete = false;
        m_padding = t_padding;
        m_cellVirtualHeight = virtualHeight;
        m_cellVirtualWidth = virtualWidth;
        return this;
    }

    public final SubSurfaceArray m_SubSurfaceArray_new2() {
        return this;
    }

    /**
     * Adds t_width by t_height cells starting at pixel (t_xstart, t_ystart) of the named atlas
     * image. They are appended after the existing cells, so earlier indices stay valid, and every
     * array is grown to the new total before the loop fills the new slots.
     */
    public final int p_AddRange(String t_atlased, int t_xstart, int t_ystart, int t_width, int t_height) {
        int t_count = t_width * t_height;
        int t_base = bb_std_lang.length(m_images);
        c_GImage t_bigImage = AtlasManager.getAtlasedImage(t_atlased);
        // Also registers one sub-image that spans the whole range and is inset by padding only at
        // its outer edges: with 64-pixel cells, width 3 and padding 2, it starts at t_xstart + 2
        // and is 188 pixels wide.
        c_GImage t_subImage = t_bigImage.p_CreateSubImage(m_ref + "_" + String.valueOf(t_base) + "_" + String.valueOf(t_count), t_xstart + m_padding, t_ystart + m_padding, m_cellWidth * t_width - m_padding * 2, m_cellHeight * t_height - m_padding * 2, true, null);
        AtlasManager.database.p_Set5(t_subImage.m_refname, t_subImage);
        m_images = bb_std_lang.resize(m_images, t_base + t_count, c_GImage.class);
        m_clipRects = bb_std_lang.resize(m_clipRects, t_base + t_count, c_ScissorRect.class);
        m_cameras = bb_std_lang.resize(m_cameras, t_base + t_count, Camera.class);
        m_ringLinks = bb_std_lang.resize(m_ringLinks, t_base + t_count, IntRing.class);
        m_viewports = bb_std_lang.resize(m_viewports, t_base + t_count, c_GelViewport.class);
        // One camera is shared by every cell of this range, with an orthographic projection over
        // the virtual cell size, so drawing inside a cell uses virtual units whatever the cell's
        // pixel size.
        Camera t_sharedCamera = new Camera().init();
        t_sharedCamera.projection.p_Set35(bb_mat4.g_OrthoMatrix(0.0f, m_cellVirtualWidth, m_cellVirtualHeight, 0.0f, -1.0f, 1.0f));
        t_sharedCamera.projview.p_Set35(t_sharedCamera.projection);
        // x is the outer loop, so indices run down each column first: with base 0 and a 2 by 3
        // range, cell (0,2) gets 2 and cell (1,0) gets 3.
        for (int t_x = 0; t_x < t_width; t_x = t_x + 1) {
            for (int t_y = 0; t_y < t_height; t_y = t_y + 1) {
                IntRing t_ring = new IntRing().initIntRing();
                t_ring.m_val = t_base;
                // Each new cell starts in the free ring, and its link is also kept by index so
                // p_Use can find it from an image's m_frame.
                m_unused.p_InsertAfter2(t_ring);
                m_ringLinks[t_base] = t_ring;
                int t_nu = t_base;
                String t_id = m_ref + String.valueOf(t_nu);
                int t_pad = m_padding;
                // The cell image is inset by padding on every side, so a 64-pixel cell with
                // padding 2 becomes a 60-pixel image at offset 2. The viewport set below covers
                // the full unpadded cell.
                c_GImage t_ss = t_bigImage.p_CreateSubImage(t_id, t_xstart + t_x * m_cellWidth + t_pad, t_ystart + t_y * m_cellHeight + t_pad, m_cellWidth - t_pad * 2, m_cellHeight - t_pad * 2, false, null);
                t_ss.m_frame = t_nu;
                c_ScissorRect t_clip = new c_ScissorRect().m_ScissorRect_new();
                t_clip.x = 0.0f;
                t_clip.y = 0.0f;
                t_clip.w = m_cellVirtualWidth;
                t_clip.h = m_cellVirtualHeight;
                m_images[t_nu] = t_ss;
                m_clipRects[t_nu] = t_clip;
                m_cameras[t_nu] = t_sharedCamera;
                c_GelViewport t_viewport = new c_GelViewport().m_GelViewport_new();
                t_viewport.m_vwidth = m_cellVirtualWidth;
                t_viewport.m_vheight = m_cellVirtualHeight;
                t_viewport.m_dvleft = 0.0f;
                t_viewport.m_dvtop = 0.0f;
                t_viewport.m_dvwidth = m_cellVirtualWidth;
                t_viewport.m_dvheight = m_cellVirtualHeight;
                t_viewport.m_vpx = t_xstart + m_cellWidth * t_x;
                t_viewport.m_vpy = t_ystart + t_y * m_cellHeight;
                t_viewport.m_vpw = m_cellWidth;
                t_viewport.m_vph = m_cellHeight;
                t_viewport.m_surfaceHeight = t_bigImage.m_image.m_height;
                m_viewports[t_nu] = t_viewport;
                AtlasManager.database.p_Add(t_id, t_ss);
                t_base += 1;
            }
        }
        return 0;
    }

    /**
     * A non-negative t_specific picks that cell directly and leaves the rings untouched. A
     * negative one takes the first free cell and puts its link in the used-this-frame ring.
     */
    public final c_GImage p_AllocateAndClip(int t_specific) {
        int t_n = t_specific;
        if (t_specific < 0) {
            c_RingLink t_l = m_unused.m_nxt;
            if (t_l != m_unused) {
                t_l = m_unused.m_nxt;
                // mark the cell as in use right away
                m_usedThisFrame.p_InsertBefore(t_l);
                t_n = t_l.m_val;
            } else {
                // With no free cell, cell 0 is reused instead of failing, so at least one cell
                // must exist because m_images is indexed directly.
                t_n = 0;
            }
        }
        // After the push below, m_nextAlloc ends one past the chosen index.
        m_nextAlloc = t_n;
        c_GImage t_ss = m_images[m_nextAlloc];
        c_ScissorRect t_clip = m_clipRects[m_nextAlloc];
        m_identityTrans.m_x = t_clip.x;
        m_identityTrans.m_y = t_clip.y;
        c_RenderState.m_Push4(t_clip, m_viewports[m_nextAlloc], m_cameras[m_nextAlloc], c_Gel3D.m_identityTrans3D);
        // Each allocation stamps a fresh key on the returned image.
        m_cleanKey += 1;
        t_ss.m_cleanKey = m_cleanKey;
        m_nextAlloc += 1;
        return t_ss;
    }

    /**
     * Pushes the render state of an image's cell again, found through its m_frame, without
     * touching the rings or the image's key; the image must come from this array.
     */
    public final int p_Clip(c_GImage t_ss) {
        c_ScissorRect t_clip = m_clipRects[t_ss.m_frame];
        m_identityTrans.m_x = t_clip.x;
        m_identityTrans.m_y = t_clip.y;
        c_RenderState.m_Push4(t_clip, m_viewports[t_ss.m_frame], m_cameras[t_ss.m_frame], c_Gel3D.m_identityTrans3D);
        return 0;
    }

    // cells used last frame become free, cells used this frame move to last frame
    public final int p_Pump3() {
        // The order matters: last frame's cells are freed before this frame's cells move in, so a
        // cell used now stays out of the free ring for one more pump.
        m_unused.p_Absorb3(m_usedLastFrame);
        m_usedLastFrame.p_Absorb3(m_usedThisFrame);
        return 0;
    }

    /**
     * Returns every cell to the free ring and restamps every image with a new key. For example,
     * three images after key 10 get 11, 12 and 13, so keys recorded before the reset no longer
     * match.
     */
    public final int p_Reset3() {
        int t_sz = bb_std_lang.length(m_images);
        for (int t_i = 0; t_i < t_sz; t_i = t_i + 1) {
            m_cleanKey += 1;
            m_images[t_i].m_cleanKey = m_cleanKey;
        }
        m_nextAlloc = 0;
        m_unused.p_Absorb3(m_usedLastFrame);
        m_unused.p_Absorb3(m_usedThisFrame);
        return 0;
    }

    /**
     * Moves the cell's link into the used-this-frame ring, keeping it out of the free ring until
     * the second p_Pump3 after this call.
     */
    public final int p_Use(c_GImage t_gi) {
        m_usedThisFrame.p_InsertBefore(m_ringLinks[t_gi.m_frame]);
        return 0;
    }
}
