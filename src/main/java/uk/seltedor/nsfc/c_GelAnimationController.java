/*
 * Animates a model each frame. It clears bone data, applies the layers from the top down to the
 * base, normalises the bone rotations, turns and moves the locator by the accumulated root motion,
 * then writes one skinning matrix per bone into a double-buffered uniform array. Per-draw state
 * lives in static fields that layers and bones reach during the draw, and p_Draw resets it at the
 * start. Layers are linked to their instances by p_ImprintInstance followed by p_ResolveLinks.
 */
package uk.seltedor.nsfc;

class c_GelAnimationController extends c_GelLocator
{
	static c_GelAnimationController m__inst_pool;
	/**
	 * False while the upper layers apply and true only for the base layer, so p_AddRootMotion2
	 * ignores motion from every layer but index 0.
	 */
	static boolean m_adoptRootMotion;
	/**
	 * Forty entries each, reset to 1 each draw. After each upper layer, Out is copied into In, so
	 * the next layer reads the previous layer's output weights.
	 */
	static float[] m_scratchweightsIn;
	static float[] m_scratchweightsOut;
	static c_GelAnimationController m_current;
	c_AnimationLayer[] m_layers = new c_AnimationLayer[0];
	c_ModelBase m_model = null;
	float[] m_uniformDataOUT = bb_empty.g_emptyFloatArray;
	float[] m_boneData = bb_empty.g_emptyFloatArray;
	float m_facing = 0f;
	float[] m_uniformDataIN = bb_empty.g_emptyFloatArray;
	static c_Bone m_boneChain;
	static int m_boneDataOffset;
	static int m_boneIndex;
	static c_AlignMotionStart m_alignStart;
	static float m_rootMotionX;
	static float m_rootMotionY;
	static float m_rootRotation;
	static float m_rootAngle;

	public final c_GelAnimationController m_GelAnimationController_new()
	{
		super.m_GelLocator_new();
		return this;
	}

	/**
	 * Grows the array by one on each call; the first layer added becomes the base layer at index
	 * 0.
	 */
	public final int p_AddLayer(c_AnimationLayer t_al)
	{
		int f_nl = bb_std_lang.length(this.m_layers) + 1;
		this.m_layers = bb_std_lang.resize(this.m_layers, f_nl, c_AnimationLayer.class);
		int f_last = bb_std_lang.length(this.m_layers) - 1;
		this.m_layers[f_last] = t_al;
		return 0;
	}

	/**
	 * Rotates the local step (x, y) by the whole-degree difference between the controller's angle
	 * and the reference angle, then adds it, scaled by weight. The cast truncates the difference,
	 * so 45.7 becomes 45. Example: rootAngle 90, refAngle 0, x 1, y 0, weight 1 gives cos 0 and
	 * sin 1, so Y grows by 1 and X by 0.
	 */
	public final int p_AddRootMotion2(float t_x, float t_y, float t_refAngle, float t_newAngle, float t_weight)
	{
		if (c_GelAnimationController.m_adoptRootMotion == false) {
			return 0;
		}
		float f_diffRot = (float)(int)(c_GelAnimationController.m_rootAngle - t_refAngle);
		float f_sin1 = (float)Math.sin(f_diffRot * bb_std_lang.D2R);
		float f_cos1 = (float)Math.cos(bb_std_lang.D2R * f_diffRot);
		float f_this_cos1 = f_cos1 * t_weight;
		float f_this_sin1 = f_sin1 * t_weight;
		c_GelAnimationController.m_rootMotionX = c_GelAnimationController.m_rootMotionX + (t_x * f_this_cos1 - t_y * f_this_sin1);
		c_GelAnimationController.m_rootMotionY = c_GelAnimationController.m_rootMotionY + (t_y * f_this_cos1 + t_x * f_this_sin1);
		c_GelAnimationController.m_rootRotation = c_GelAnimationController.m_rootRotation + (t_newAngle - t_refAngle) * t_weight;
		return 0;
	}

	@Override
	public final int p_Draw()
	{
		int f_l = 0;
		c_Bone b = null;
		float f_2 = 0f;
		float f_3 = 0f;
		float f_4 = 0f;
		float f_5 = 0f;
		float f_len = 0f;
		c_GelAnimationController.m_current = this;
		c_GStrata.m_current.pushLayerDepth(this.m_layer, this.m_depth);
		QgrCurrent.ref = this;
		if (this.m_doodad != null) {
			this.m_doodad.p_Pump2(this);
		}
		// With flag bit 1 set, all animation work is skipped and only the layer depth is pushed
		// and popped.
		if ((this.p_GetFlags() & 1) == 0) {
			c_GelAnimationController.m_rootAngle = this.p_GetEuler().m_z;
			c_GelAnimationController.m_rootMotionX = 0f;
			c_GelAnimationController.m_rootMotionY = 0f;
			c_GelAnimationController.m_rootRotation = 0f;
			this.m_model.p_EnsureDataAvailable();
			f_l = bb_std_lang.length(this.m_boneData);
			for (int i = 0; i < f_l; i = i + 1) {
				this.m_boneData[i] = 0f;
			}
			for (int i2 = 0; i2 < 40; i2 = i2 + 1) {
				c_GelAnimationController.m_scratchweightsIn[i2] = 1f;
				c_GelAnimationController.m_scratchweightsOut[i2] = 1f;
			}
			c_GelAnimationController.m_adoptRootMotion = false;
			// At least one layer is required, because index 0 is read unconditionally below.
			for (int i3 = bb_std_lang.length(this.m_layers) - 1; i3 >= 1; i3 = i3 + -1) {
				this.m_layers[i3].p_Apply3();
				for (int i4 = 0; i4 < 40; i4 = i4 + 1) {
					c_GelAnimationController.m_scratchweightsIn[i4] = c_GelAnimationController.m_scratchweightsOut[i4];
				}
			}
			// Only the base layer contributes root motion
			c_AnimationLayer base = this.m_layers[0];
			c_GelAnimationController.m_adoptRootMotion = true;
			base.p_Apply3();
			QgrCurrent.ref = null;
			// Normalise the rotation quaternion of each bone (7 floats per bone)
			for (int i5 = 3; i5 < f_l; i5 = i5 + 7) {
				float f_1 = this.m_boneData[i5];
				f_2 = this.m_boneData[i5 + 1];
				f_3 = this.m_boneData[i5 + 2];
				f_4 = this.m_boneData[i5 + 3];
				f_5 = (float)Math.sqrt((double)(f_1 * f_1 + f_2 * f_2 + f_3 * f_3 + f_4 * f_4));
				if (f_5 > 1.0E-05f) {
					f_len = 1.0f / f_5;
					this.m_boneData[i5] = f_1 * f_len;
					this.m_boneData[i5 + 1] = f_2 * f_len;
					this.m_boneData[i5 + 2] = f_3 * f_len;
					this.m_boneData[i5 + 3] = f_4 * f_len;
				}
			}
			// Turn-to-face adds a share of the gap between the projected end facing and
			// m_faceAtEnd, scaled by turn rate and frame delta. It then takes the whole root
			// rotation, layer rotation included, from the remaining rotation. The flag is cleared
			// every draw, so it must be set again each frame.
			if (base.m_turnToFace == true) {
				float f_faceAtEnd = base.m_faceAtEnd;
				float f_endPosRot = this.p_GetEuler().m_z + this.m_layers[0].m_remainingRotation;
				float f_endPosDif = bb_math3.g_GetAngleDifference(f_endPosRot, f_faceAtEnd);
				c_GelAnimationController.m_rootRotation = c_GelAnimationController.m_rootRotation + f_endPosDif * base.m_turnRate * bb_geltimewarp.g_scriptFrameDelta;
				this.m_layers[0].m_remainingRotation = this.m_layers[0].m_remainingRotation - c_GelAnimationController.m_rootRotation;
			}
			base.m_turnToFace = false;
			// The rotation is applied before the global move; the motion was already rotated into
			// world axes by p_AddRootMotion2.
			this.p_RotateZ(c_GelAnimationController.m_rootRotation);
			this.p_MoveGlobal2(c_GelAnimationController.m_rootMotionX, c_GelAnimationController.m_rootMotionY, 0f);
			// The alignment runs once and is then cleared.
			if (c_GelAnimationController.m_alignStart != null) {
				c_GelAnimationController.m_alignStart.p_Apply4(base);
				c_GelAnimationController.m_alignStart = null;
			}
			this.m_facing = this.p_GetEuler().m_z + this.m_layers[0].m_remainingRotation;
			// Reset before p_PreDraw and p_PostDraw; the chain read afterwards is whatever those
			// calls link into m_boneChain.
			c_GelAnimationController.m_boneChain = null;
			c_GelAnimationController.m_boneDataOffset = 0;
			c_GelAnimationController.m_boneIndex = 0;
			this.p_PreDraw();
			this.p_PostDraw();
			b = c_GelAnimationController.m_boneChain;
			// Sixteen floats per bone: the bone transform times the bind pose at the same index.
			// The chain order must match m_model.m_bindpose.
			if (bb_std_lang.length(this.m_uniformDataIN) > 0) {
				int f_ui = 0;
				c_Mat4 im = null;
				int f_bi = 0;
				while (b != null) {
					im = b.m_trans.p_Times5(this.m_model.m_bindpose[f_bi]);
					this.m_uniformDataIN[f_ui] = im.m_ix;
					this.m_uniformDataIN[f_ui + 1] = im.m_iy;
					this.m_uniformDataIN[f_ui + 2] = im.m_iz;
					this.m_uniformDataIN[f_ui + 3] = im.m_iw;
					this.m_uniformDataIN[f_ui + 4] = im.m_jx;
					this.m_uniformDataIN[f_ui + 5] = im.m_jy;
					this.m_uniformDataIN[f_ui + 6] = im.m_jz;
					this.m_uniformDataIN[f_ui + 7] = im.m_jw;
					this.m_uniformDataIN[f_ui + 8] = im.m_kx;
					this.m_uniformDataIN[f_ui + 9] = im.m_ky;
					this.m_uniformDataIN[f_ui + 10] = im.m_kz;
					this.m_uniformDataIN[f_ui + 11] = im.m_kw;
					this.m_uniformDataIN[f_ui + 12] = im.m_tx;
					this.m_uniformDataIN[f_ui + 13] = im.m_ty;
					this.m_uniformDataIN[f_ui + 14] = im.m_tz;
					this.m_uniformDataIN[f_ui + 15] = im.m_tw;
					f_ui = f_ui + 16;
					b = b.m_nextBone;
					f_bi = f_bi + 1;
				}
			}
			// Swap the uniform buffers
			float[] f_sw = this.m_uniformDataIN;
			// After the swap, m_uniformDataOUT holds this draw's matrices and m_uniformDataIN is
			// the buffer that the next draw overwrites.
			this.m_uniformDataIN = this.m_uniformDataOUT;
			this.m_uniformDataOUT = f_sw;
		}
		c_GStrata.m_current.popLayerDepth();
		return 0;
	}

	@Override
	public final int p_ImprintInstance()
	{
		// Each template layer is instantiated here, and p_ResolveLinks later replaces every entry
		// with its instance, so it must run after this.
		super.p_ImprintInstance();
		c_GelAnimationController f_ac = (c_GelAnimationController)this.m_instance;
		f_ac.m_model = this.m_model;
		int f_nl = bb_std_lang.length(this.m_layers);
		f_ac.m_layers = bb_std_lang.resize(this.m_layers, f_nl, c_AnimationLayer.class);
		int i = 0;
		while (i < f_nl) {
			this.m_layers[i].p_InstantiateOnce();
			i = i + 1;
		}
		return 0;
	}

	@Override
	public final int p_ResolveLinks()
	{
		super.p_ResolveLinks();
		int f_nl = bb_std_lang.length(this.m_layers);
		int i = 0;
		while (i < f_nl) {
			this.m_layers[i] = c_AnimationLayer.m__Inst_Of(this.m_layers[i]);
			i = i + 1;
		}
		return 0;
	}

	@Override
	public final int p_Shelve()
	{
		// Each layer is shelved and its slot nulled before the array is replaced with an empty
		// one.
		int f_nl = bb_std_lang.length(this.m_layers);
		int i = 0;
		while (i < f_nl) {
			this.m_layers[i].p_Shelve();
			this.m_layers[i] = null;
			i = i + 1;
		}
		this.m_layers = new c_AnimationLayer[0];
		super.p_Shelve();
		return 0;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_GelAnimationController().m_GelAnimationController_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return c_GelAnimationController.m__inst_pool;
	}
	public static c_GelAnimationController m__Inst_Allocate()
	{
		c_GelAnimationController f_inst = c_GelAnimationController.m__inst_pool;
		if (f_inst.p_Alone()) {
			return (c_GelAnimationController)(f_inst.p__Inst_Fact());
		} else {
			f_inst.m_nxt.m__flags = 0;
			return (c_GelAnimationController)(f_inst.m_nxt.p_Remove3());
		}
	}
	public static c_GelAnimationController m__Inst_CreatePool()
	{
		return new c_GelAnimationController().m_GelAnimationController_new();
	}
	/**
	 * Returns the instance made from a template if there is one, otherwise the object itself; null
	 * stays null.
	 */
	public static c_GelAnimationController m__Inst_Of(c_GelAnimationController f_inst)
	{
		if (f_inst == null) {
			return null;
		}
		if (f_inst.m_instance != null) {
			return (c_GelAnimationController)(f_inst.m_instance);
		} else {
			return f_inst;
		}
	}
}
