/*
 * Draws a seated crowd from a text pattern, where each character of each row string is one seat,
 * included when the attendance level admits it. Render computes coarse culling spheres once and
 * asks the shared CrowdBuffer for this many people on every frame. On the first visible frame it
 * bakes a vertex buffer of jittered seat positions and randomised atlas UVs. Shelve clears the
 * centres and buffers so that the next Render rebuilds them.
 */
package uk.seltedor.nsfc;

class c_GelCrowd3D extends c_Gel {
	String m_modelRef;
	c_GImage m_texture;
	float m_seatSpacing;
	float m_rowSpacing;
	float m_rowHeight;
	/**
	 * One string per row: the character index is the column, and the row index scales both depth
	 * and height.
	 */
	String[] m_crowdPattern;
	BufferHandle m_static_vbo;
	int m_myRenderFrame;
	c_Vec3[] m_centres;
	c_DataBuffer m_vboDataBuffer;
	/**
	 * Number of bytes written to m_vboDataBuffer, 20 per vertex.
	 */
	int m_vboDataBufferSize;
	/**
	 * Taken from the crowd attendance tweak when the instance is imprinted; see p_Attended.
	 */
	int m_attendance;
	int m_crowdCount;
	/**
	 * Five floats per attended seat; CreateBuffers fills only the first three, with a transformed
	 * position.
	 */
	float[] m_flashPositions;
	/**
	 * Radius shared by every culling sphere in m_centres.
	 */
	float m_radius;
	int m_tricount;
	static c_GelCrowd3D m__inst_pool;
	
	public c_GelCrowd3D() {
		super();
		this.m_modelRef = bb_empty.g_emptyString;
		this.m_texture = null;
		this.m_seatSpacing = 0.0f;
		this.m_rowSpacing = 0.0f;
		this.m_rowHeight = 0.0f;
		this.m_crowdPattern = bb_empty.g_emptyStringArray;
		this.m_static_vbo = (new BufferHandle()).m_BufferHandle_new();
		this.m_myRenderFrame = -1;
		this.m_centres = new c_Vec3[0];
		this.m_vboDataBuffer = null;
		this.m_vboDataBufferSize = 0;
		this.m_attendance = 0;
		this.m_crowdCount = 0;
		this.m_flashPositions = bb_empty.g_emptyFloatArray;
		this.m_radius = 0.0f;
		this.m_tricount = 0;
	}
	static public c_GelCrowd3D m__Inst_Allocate() {
		c_GelCrowd3D m__inst_out;
		c_GelCrowd3D m__inst_in = m__inst_pool;
		if (m__inst_in.p_Alone()) {
			m__inst_out = (c_GelCrowd3D)m__inst_in.p__Inst_Fact();
		} else {
			m__inst_in.m_nxt.m__flags = 0;
			m__inst_out = (c_GelCrowd3D)m__inst_in.m_nxt.p_Remove3();
		}
		return m__inst_out;
	}
	static public c_GelCrowd3D m__Inst_CreatePool() {
		return (new c_GelCrowd3D()).m_GelCrowd3D_new();
	}
	public final c_GelCrowd3D m_GelCrowd3D_new() {
		super.m_Gel_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_GelCrowd3D t_g = bb_std_lang.as(c_GelCrowd3D.class, this.m_instance);
		t_g.m_texture = this.m_texture;
		t_g.m_seatSpacing = this.m_seatSpacing;
		// The pattern array is shared with the template by reference, not copied.
		t_g.m_crowdPattern = this.m_crowdPattern;
		t_g.m_rowSpacing = this.m_rowSpacing;
		t_g.m_rowHeight = this.m_rowHeight;
		t_g.m_modelRef = this.m_modelRef;
		t_g.m_attendance = (int)bb_generated.g_tCrowd_Attendance.m_value;
		// Each instance builds its own vertex data on its first visible Render.
		t_g.m_vboDataBuffer = null;
		t_g.m_vboDataBufferSize = 0;
		return 0;
	}
	@Override
	public final int p_Shelve() {
		// The old handle is scheduled for freeing and replaced, so a reused instance starts with
		// an empty one.
		this.m_static_vbo.p_ScheduleFree();
		this.m_static_vbo = (new BufferHandle()).m_BufferHandle_new();
		this.m_texture = null;
		this.m_myRenderFrame = -1;
		// An empty centre array makes the next Render call ComputeCentres again.
		this.m_centres = new c_Vec3[0];
		if (this.m_vboDataBuffer != null) {
			this.m_vboDataBuffer.Discard();
		}
		this.m_vboDataBuffer = null;
		this.m_vboDataBufferSize = 0;
		this.m_crowdPattern = bb_empty.g_emptyStringArray;
		super.p_Shelve();
		return 0;
	}
	/**
	 * A space is never a seat; any other character is attended when its code minus 65 is at most
	 * m_attendance. For example, attendance 2 admits 'A', 'B' and 'C' but not 'D'.
	 */
	public final boolean p_Attended(int t_p) {
		if (t_p == 32) {
			return false;
		}
		return t_p - 65 <= this.m_attendance;
	}
	public final int p_ComputeCentres() {
		this.m_crowdCount = 0;
		// The bounds start inverted so that the first attended seat sets them.
		float t_maxRow = -1000.0f;
		float t_minRow = 1000.0f;
		float t_maxCol = -1000.0f;
		float t_minCol = 1000.0f;
		int t_r = 0;
		while (t_r < bb_std_lang.length(this.m_crowdPattern)) {
			for (int t_c = 0; t_c < this.m_crowdPattern[t_r].length(); t_c = t_c + 1) {
				if (this.p_Attended((int)this.m_crowdPattern[t_r].charAt(t_c))) {
					this.m_crowdCount += 1;
					if ((float)t_c > t_maxCol) {
						t_maxCol = (float)t_c;
					}
					if ((float)t_r > t_maxRow) {
						t_maxRow = (float)t_r;
					}
					if ((float)t_c < t_minCol) {
						t_minCol = (float)t_c;
					}
					if ((float)t_r < t_minRow) {
						t_minRow = (float)t_r;
					}
				}
			}
			t_r += 1;
		}
		this.m_flashPositions = new float[this.m_crowdCount * 5];
		float t_SeatHeight = this.m_rowHeight;
		float t_SeatWidth = this.m_seatSpacing;
		float t_SeatDepth = this.m_rowSpacing;
		// bounds of all attended seats in local space, with a margin
		float t_Xbase = t_minCol * t_SeatWidth - 250.0f;
		float t_Ybase = t_minRow * t_SeatDepth - 250.0f;
		int t_Zbase = (int)(t_SeatHeight * t_minRow) - 500;
		float t_Width = t_maxCol * t_SeatWidth + 250.0f - t_Xbase;
		float t_Depth = t_maxRow * t_SeatDepth + 250.0f - t_Ybase;
		float t_Height = (int)(t_SeatHeight * t_maxRow) + 500 - t_Zbase;
		// The box is cut along X into slices about as wide as it is deep, with at least one. For
		// example, spacing 50 over columns 0..39 and 100 over rows 0..4 give width 2450 and depth
		// 900, so 2 slices 1225 wide, centred at x 362.5 and 1587.5 with y 200.
		int t_flashCountX = (int)(t_Width / t_Depth);
		if (t_flashCountX < 1) {
			t_flashCountX = 1;
		}
		float t_flashGap = t_Width / (float)(t_flashCountX);
		t_Xbase += t_flashGap * 0.5f;
		t_Ybase += t_Depth * 0.5f;
		float t_Zcentre = t_Height * 0.5f + (float)t_Zbase;
		// Each sphere encloses its slice: the radius is half the diagonal of a box of flashGap by
		// depth by height.
		this.m_radius = (float)Math.sqrt((double)((t_flashGap * 0.5f) * (t_flashGap * 0.5f) + (t_Depth * 0.5f) * (t_Depth * 0.5f) + (t_Height * 0.5f) * (t_Height * 0.5f)));
		this.m_centres = new c_Vec3[t_flashCountX];
		for (int t_f = 0; t_f < t_flashCountX; t_f = t_f + 1) {
			this.m_centres[t_f] = (new c_Vec3()).m_Vec3_new2(t_Xbase + (float)(t_f) * t_flashGap, t_Ybase, t_Zcentre);
		}
		return 0;
	}
	public final int p_CreateBuffers() {
		// Uses whatever model transform is current when the first visible Render calls this; xStep
		// and yStep move by one column and one row without translation.
		c_Vec3 t_basePos = c_RenderState.m_current_modelTrans.p_Times3(c_Vec3.m_Tmp2(250.0f, 0.0f, 160.0f));
		c_Vec3 t_xStep = c_Vec3.m_AllocTmp();
		c_RenderState.m_current_modelTrans.p_TimesNoTrans(c_Vec3.m_Tmp2(this.m_seatSpacing, 0.0f, 0.0f), t_xStep);
		c_Vec3 t_yStep = c_Vec3.m_AllocTmp();
		c_RenderState.m_current_modelTrans.p_TimesNoTrans(c_Vec3.m_Tmp2(0.0f, this.m_rowSpacing, this.m_rowHeight), t_yStep);
		TweakValueFloatRange t_xRand = TweakValueFloatRange.m_Get("Crowd", "xrand", null);
		TweakValueFloatRange t_yRand = TweakValueFloatRange.m_Get("Crowd", "yrand", null);
		TweakValueFloatRange t_zRand = TweakValueFloatRange.m_Get("Crowd", "zrand", null);
		CrowdBuffer t_buffer = CrowdBuffer.get(this.m_modelRef);
		int t_vertCount = t_buffer.model.m_vertCount;
		int t_triCount = t_buffer.model.m_triCount;
		float[] t_uvs = t_buffer.model.m_uvs;
		float t_uvScale = t_buffer.model.m_uv_Scale;
		// Sized for every attended seat at 20 bytes (five floats) per model vertex; it relies on
		// m_crowdCount, which ComputeCentres sets and which Render runs before this.
		this.m_vboDataBuffer = (new c_DataBuffer()).init(t_vertCount * 20 * this.m_crowdCount, false);
		this.m_vboDataBufferSize = 0;
		int t_flashCount = 0;
		for (int t_r = 0; t_r < bb_std_lang.length(this.m_crowdPattern); t_r = t_r + 1) {
			for (int t_c = 0; t_c < this.m_crowdPattern[t_r].length(); t_c = t_c + 1) {
				if (this.p_Attended((int)this.m_crowdPattern[t_r].charAt(t_c))) {
					// Vertex positions are local seat offsets plus tweakable jitter, while flash
					// positions use the transformed grid without jitter.
					float t_seatX = this.m_seatSpacing * (float)(t_c) + t_xRand.p_RandInRange();
					float t_seatY = this.m_rowSpacing * (float)(t_r) + t_yRand.p_RandInRange();
					float t_seatZ = this.m_rowHeight * (float)(t_r) + t_zRand.p_RandInRange();
					this.m_flashPositions[t_flashCount] = t_basePos.m_x + t_xStep.m_x * (float)(t_c) + t_yStep.m_x * (float)(t_r);
					this.m_flashPositions[t_flashCount + 1] = t_basePos.m_y + t_xStep.m_y * (float)(t_c) + t_yStep.m_y * (float)(t_r);
					this.m_flashPositions[t_flashCount + 2] = t_basePos.m_z + t_xStep.m_z * (float)(t_c) + t_yStep.m_z * (float)(t_r);
					// A stride of 5 matches the array size; the last two floats of each entry are
					// not written here.
					t_flashCount += 5;
					// Three random atlas cells per seat, each offset in steps of 0.25, one for
					// each UV region of the model.
					float t_u0 = (float)(bb_functions.g_Rand(0, 4)) * 0.25f;
					float t_v0 = (float)(bb_functions.g_Rand(0, 4)) * 0.25f;
					float t_u1 = (float)(bb_functions.g_Rand(0, 4)) * 0.25f;
					float t_v1 = (float)(bb_functions.g_Rand(0, 4)) * 0.25f;
					float t_u2 = (float)(bb_functions.g_Rand(0, 4)) * 0.25f;
					float t_v2 = (float)(bb_functions.g_Rand(0, 4)) * 0.25f;
					int t_dst = this.m_vboDataBufferSize;
					for (int t_vert = 0; t_vert < t_vertCount; t_vert = t_vert + 1) {
						float t_uvU = t_uvs[t_vert * 2] * t_uvScale;
						float t_uvV = t_uvs[t_vert * 2 + 1] * t_uvScale;
						// each UV region of the model gets its own random atlas cell
						float t_ur;
						float t_vr;
						// When u is at least 0.5, cell 0 is used; below 0.5, cell 1 is used when v
						// is above 0.5 and cell 2 otherwise.
						if (t_uvU < 0.5f) {
							if (t_uvV > 0.5f) {
								t_ur = t_u1;
								t_vr = t_v1;
							} else {
								t_ur = t_u2;
								t_vr = t_v2;
							}
						} else {
							t_ur = t_u0;
							t_vr = t_v0;
						}
						// Every vertex of a seat stores that seat's position, and the model's own
						// UV is quartered and offset into the chosen cell.
						this.m_vboDataBuffer.PokeFloat(t_dst, t_seatX);
						this.m_vboDataBuffer.PokeFloat(t_dst + 4, t_seatY);
						this.m_vboDataBuffer.PokeFloat(t_dst + 8, t_seatZ);
						this.m_vboDataBuffer.PokeFloat(t_dst + 12, t_ur + 0.25f * t_uvU);
						this.m_vboDataBuffer.PokeFloat(t_dst + 16, t_vr + 0.25f * t_uvV);
						t_dst += 20;
					}
					this.m_vboDataBufferSize += t_vertCount * 20;
				}
			}
		}
		// Triangle count for the whole crowd, passed on in the render packet.
		this.m_tricount = this.m_crowdCount * t_triCount;
		return 0;
	}
	@Override
	public final int p_Render() {
		// ComputeCentres always creates at least one centre, so this repeats only after Shelve has
		// emptied the array.
		if (bb_std_lang.length(this.m_centres) == 0) {
			this.p_ComputeCentres();
		}
		CrowdBuffer t_buffer = CrowdBuffer.get(this.m_modelRef);
		// Requested before culling, so the shared buffer is asked for this crowd even on frames
		// when it is off screen.
		t_buffer.requestCrowd(this.m_crowdCount, bb_geltimewarp.g_scriptFrameDelta);
		boolean t_inView = false;
		int t_f = 0;
		// Stops at the first slice sphere the camera can see; if none is visible, nothing is
		// queued.
		while (t_f < bb_std_lang.length(this.m_centres) && !t_inView) {
			c_Vec3 t_transCentre = c_RenderState.m_current_modelTrans.p_Times3(this.m_centres[t_f]);
			t_inView = c_RenderState.m_current_camera.sphereVisible(t_transCentre, this.m_radius);
			t_f += 1;
		}
		if (!t_inView) {
			return 0;
		}
		// The vertex data is built lazily, on the first frame this crowd is visible.
		if (this.m_vboDataBuffer == null) {
			this.p_CreateBuffers();
		}
		Crowd3DPacket t_pak = Crowd3DRenderPool.allocateAndQueueRender();
		AtlasManager.ensureLoaded(this.m_texture);
		t_pak.staticVbo = this.m_static_vbo;
		t_pak.buffer = t_buffer;
		t_pak.tricount = this.m_tricount;
		t_pak.texture = this.m_texture;
		t_pak.vboDataBuffer = this.m_vboDataBuffer;
		t_pak.vboDataBufferSize = this.m_vboDataBufferSize;
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new c_GelCrowd3D()).m_GelCrowd3D_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return c_GelCrowd3D.m__inst_pool;
	}
}
