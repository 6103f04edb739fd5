/*
 * Holds up to two weighted animation frame pairs for one skinned model and turns them into GPU
 * blend state and locator matrices. Callers reset with setActiveChannel(0), fill that channel
 * through prep, and can switch to channel 1 and prep again. render and getLocator then call
 * optimiseFrames, which packs the channels so slot 0 has weight whenever slot 1 does, and which
 * splits a lone channel into its start and end frames by its blend. Throughout, a negative weight
 * means the frame is drawn or read mirrored on x. Locators are rebuilt lazily, only after prep
 * marks them dirty.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class AnimModelConfig
{
  /**
   * Fixed capacity of 10 vectors, which are allocated only by init, so init must run before
   * addRootMotion.
   */
  c_Vec3[] rootMotion = new c_Vec3[10];
  int rootMotions = 0;
  float[] rootMotionBaseAngle = new float[10];
  boolean locatorsDirty = false;
  float[] weights = new float[2];
  AnimFrame[] frames = new AnimFrame[2];
  AnimFrame[] nextFrames = new AnimFrame[2];
  float[] blends = new float[2];
  c_Mat4[] locators = new c_Mat4[0];
  int activeChannel = 0;
  AnimModel skinModel = null;
  /**
   * Shared by every instance and never allocated here; it must hold at least three floats before
   * render writes the accumulated x, y, z unpack offset into it.
   */
  static float[] unpackOffset = null;

  public final AnimModelConfig init()
  {
    for (int i = 0; i < bb_std_lang.length((Object[]) rootMotion); ++i)
    {
      rootMotion[i] = new c_Vec3().m_Vec3_new();
    }

    return this;
  }

  public final int addRootMotion(c_Vec3 dest, c_Vec3 from, float scale)
  {
    // Past capacity the motion is dropped after a printed warning; the array never grows.
    if ((rootMotions == 10))
    {
      bb_std_lang.print("STOMP: Trying to add too many root motions");
      return 0;
    }

    rootMotion[rootMotions].p_SetScaled(dest.p_Minus3(from), scale);

    // A negative scale mirrors the motion: the stored y component and the base angle taken from
    // from.m_z both flip sign.
    if (scale >= 0.0f)
    {
      rootMotionBaseAngle[rootMotions] = from.m_z;
    } else
    {
      rootMotion[rootMotions].m_y *= -1.0f;
      rootMotionBaseAngle[rootMotions] = -from.m_z;
    }

    rootMotions = rootMotions + 1;
    return 0;
  }

  public final c_Mat4 getLocator(int id)
  {
    if (locatorsDirty)
    {
      // The flag is cleared first so later calls reuse the matrices until the next prep.
      locatorsDirty = false;
      optimiseFrames();

      // After packing, a zero weights[0] means both slots are empty, so the previous locators are
      // returned unchanged.
      if ((weights[0] != 0.0f))
      {
        updateLocators(frames[0], weights[0]);

        if ((weights[1] != 0.0f))
        {
          updateLocatorsBlend(frames[1], weights[1]);
        }
      }
    }

    // An id beyond the current locator count gets c_Mat4.m_Tmp() instead of an index error.
    if ((bb_std_lang.length((Object[]) locators) <= id))
    {
      return c_Mat4.m_Tmp();
    }

    return locators[id];
  }

  public final int optimiseFrames()
  {
    // Moves channel 1 into slot 0 when slot 0 carries no weight.
    if ((weights[0] == 0.0f))
    {
      weights[0] = weights[1];
      frames[0] = frames[1];
      nextFrames[0] = nextFrames[1];
      blends[0] = blends[1];
      weights[1] = 0.0f;
    }

    // With one live channel its frame pair is split across both slots: the magnitude is replaced
    // by 1 - blend and blend and only the sign is kept, e.g. weight -1 with blend 0.25 gives -0.75
    // and -0.25, with frames[1] set to the end frame.
    if ((weights[1] == 0.0f))
    {
      if ((weights[0] > 0.0f))
      {
        weights[0] = 1.0f - blends[0];
        weights[1] = blends[0];
        frames[1] = nextFrames[0];
      } else if ((weights[0] < 0.0f))
      {
        weights[0] = -(1.0f - blends[0]);
        weights[1] = -blends[0];
        frames[1] = nextFrames[0];
      }
    }

    return 0;
  }

  public final int prep(
    AnimModel skinModel, AnimFrame startFrame, AnimFrame endFrame,
    float startWeight, float blend)
  {
    // Writes only the active channel; the other slot keeps what it held.
    weights[activeChannel] = startWeight;
    blends[activeChannel] = blend;
    frames[activeChannel] = startFrame;
    nextFrames[activeChannel] = endFrame;
    this.skinModel = skinModel;
    locatorsDirty = true;
    return 0;
  }

  public final int render(c_GImage texture)
  {
    // render packs the slots itself, since prep may have run with no getLocator call in between.
    optimiseFrames();
    skinModel.ensureReadyToRender();

    // Each vertex is 8 bytes: four normalised unsigned bytes of position, then three signed bytes
    // of normal at offset 4.
    frames[0].vbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);

    // A negative weight draws the mirrored frame through its symmetry offset
    if ((weights[0] >= 0.0f))
    {
      float t = weights[0];
      bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_pos_loc, 4, GLES20.GL_UNSIGNED_BYTE, true, 8, frames[0].vboOffset);
      bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_norm_loc, 3, GLES20.GL_BYTE, true, 8, frames[0].vboOffset + 4);
      float[] b = frames[0].bounds;

      // bounds[3..5] times the weight go into the unpack scale uniform and bounds[0..2] times the
      // weight start the running offset, which the second frame adds to.
      if ((c_RenderState_Out.m_current_shader.m_unpackScale1_loc >= 0))
      {
        GLES20.glUniform4f(
          c_RenderState_Out.m_current_shader.m_unpackScale1_loc,
          b[3] * t, b[4] * t, b[5] * t, 0.0f);

        unpackOffset[0] = b[0] * t;
        unpackOffset[1] = b[1] * t;
        unpackOffset[2] = b[2] * t;
      }
    }
    else
    {
      float t = -weights[0];

      // The mirrored data is read symmetryOffset bytes further into the same buffer, and the x
      // scale and x offset are negated to flip it.
      int offset = frames[0].symmetryOffset;
      bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_pos_loc, 4, GLES20.GL_UNSIGNED_BYTE, true, 8, frames[0].vboOffset + offset);
      bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_norm_loc, 3, GLES20.GL_BYTE, true, 8, frames[0].vboOffset + 4 + offset);
      float[] b = frames[0].bounds;

      if ((c_RenderState_Out.m_current_shader.m_unpackScale1_loc >= 0))
      {
        GLES20.glUniform4f(c_RenderState_Out.m_current_shader.m_unpackScale1_loc, b[3] * -t, b[4] * t, b[5] * t, 0.0f);

        unpackOffset[0] = -t * b[0];
        unpackOffset[1] = b[1] * t;
        unpackOffset[2] = b[2] * t;
      }
    }

    if ((weights[1] > 0.0f))
    {
      frames[1].vbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);
      float t = weights[1];
      bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_pos2_loc, 4, GLES20.GL_UNSIGNED_BYTE, true, 8, frames[1].vboOffset);
      bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_norm2_loc, 3, GLES20.GL_BYTE, true, 8, frames[1].vboOffset + 4);
      float[] b = frames[1].bounds;

      if ((c_RenderState_Out.m_current_shader.m_unpackScale2_loc >= 0))
      {
        GLES20.glUniform4f(
          c_RenderState_Out.m_current_shader.m_unpackScale2_loc, b[3] * t, b[4] * t, b[5] * t, 0.0f);

        unpackOffset[0] += b[0] * t;
        unpackOffset[1] += b[1] * t;
        unpackOffset[2] += b[2] * t;
      }
    }
    else if ((weights[1] < 0.0f))
    {
      frames[1].vbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);
      float t = -weights[1];
      int offset = frames[1].symmetryOffset;
      bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_pos2_loc, 4, GLES20.GL_UNSIGNED_BYTE, true, 8, frames[1].vboOffset + offset);
      bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_norm2_loc, 3, GLES20.GL_BYTE, true, 8, frames[1].vboOffset + 4 + offset);
      float[] b = frames[1].bounds;

      if ((c_RenderState_Out.m_current_shader.m_unpackScale2_loc >= 0))
      {
        GLES20.glUniform4f(
          c_RenderState_Out.m_current_shader.m_unpackScale2_loc, -t * b[3], b[4] * t, b[5] * t, 0.0f);

        // Subtracting matches the negated x scale of the mirrored second frame.
        unpackOffset[0] -= t * b[0];
        unpackOffset[1] += b[1] * t;
        unpackOffset[2] += b[2] * t;
      }
    }
    else if ((c_RenderState_Out.m_current_shader.m_unpackScale2_loc >= 0))
    {
      GLES20.glUniform4f(c_RenderState_Out.m_current_shader.m_unpackScale2_loc, 0.0f, 0.0f, 0.0f, 0.0f);
      bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_pos2_loc, 4, GLES20.GL_UNSIGNED_BYTE, true, 8, frames[0].vboOffset);
      bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_norm2_loc, 3, GLES20.GL_BYTE, true, 8, frames[0].vboOffset + 4);
    }

    GLES20.glUniform4f(
      c_RenderState_Out.m_current_shader.m_unpackOffset_loc, unpackOffset[0], unpackOffset[1], unpackOffset[2], 1.0f);

    // The shader gets each weight beside its absolute value: (w0, |w0|, w1, |w1|).
    if ((c_RenderState_Out.m_current_shader.m_weight_loc >= 0))
    {
      GLES20.glUniform4f(
        c_RenderState_Out.m_current_shader.m_weight_loc, weights[0], bb_math2.g_Abs2(weights[0]), weights[1], bb_math2.g_Abs2(weights[1]));
    }

    skinModel.p_Render2(texture);
    return 0;
  }

  public final int setActiveChannel(int ch)
  {
    // Channel 0 starts a new setup by clearing both slots, the model and the root-motion count, so
    // it must be selected before channel 1.
    if ((ch == 0))
    {
      skinModel = (AnimModel) null;
      rootMotions = 0;
      frames[0] = (AnimFrame) null;
      frames[1] = (AnimFrame) null;
      nextFrames[0] = (AnimFrame) null;
      nextFrames[1] = (AnimFrame) null;
      weights[0] = 0.0f;
      weights[1] = 0.0f;
      blends[0] = 0.0f;
      blends[1] = 0.0f;
    }

    activeChannel = ch;
    return 0;
  }

  public final int updateLocators(AnimFrame frame, float weight)
  {
    int i = 0;
    i = bb_std_lang.length((Object[]) frame.locators);

    // The array only grows; a frame with fewer locators leaves the extra matrices at the end
    // untouched.
    if ((bb_std_lang.length((Object[]) locators) < i))
    {
      locators = new c_Mat4[i];

      for (int j = 0; j < i; ++j)
      {
        locators[j] = new c_Mat4().m_Mat4_new();
      }
    }

    // A negative weight writes the reflected matrix scaled by the weight's magnitude.
    if ((weight < 0.0f))
    {
      float w2 = -weight;

      for (int j = 0; j < i; ++j)
      {
        locators[j].p_SetReflected(frame.locators[j], w2);
      }
    }
    else
    {
      for (int j = 0; j < i; ++j)
      {
        locators[j].p_Set36(frame.locators[j], weight);
      }
    }

    return 0;
  }

  /**
   * Adds onto the matrices updateLocators just wrote, so locators must already hold at least this
   * frame's count; getLocator calls it only after updateLocators.
   */
  public final int updateLocatorsBlend(AnimFrame frame, float weight)
  {
    int i = 0;
    i = bb_std_lang.length((Object[]) frame.locators);

    if ((weight < 0.0f))
    {
      float w2 = -weight;

      for (int j = 0; j < i; ++j)
      {
        locators[j].p_AddReflected(frame.locators[j], w2);
      }
    }
    else
    {
      for (int j = 0; j < i; ++j)
      {
        locators[j].p_Add16(frame.locators[j], weight);
      }
    }

    return 0;
  }
}
