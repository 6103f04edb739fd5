/*
 * Draws one animated model: preprocessing publishes its blend factors and render state into the
 * static packet fields, and drawing applies scissor and blend before the model configuration
 * renders with this packet's texture.
 */
package uk.seltedor.nsfc;

class c_AnimModelPacket extends c_RenderPacket
{
  c_ModelBuffer buffer = null;
  c_GImage texture = null;
  int srcblend = 0;
  int destblend = 0;
  static c_AnimModelPacket m_pool = null;

  public final c_AnimModelPacket init()
  {
    super.m_RenderPacket_new();
    return this;
  }

  @Override
  public final int p_Preprocess()
  {
    c_RenderPacket.m_pp_dest_blend = destblend;
    c_RenderPacket.m_pp_source_blend = srcblend;
    c_RenderPacket.m_pp_trans_State = transState;
    c_RenderPacket.m_pp_shader_State = shaderState;
    return -3;
  }

  @Override
  public final int p_Draw()
  {
    // Nothing is drawn while the configuration has no skin model.
    if (buffer.m_cfgOut.skinModel == null)
      return 0;

    p_ScissorAndSheet();
    bb_ogles2rend.g_Rend_SetBlend(srcblend, destblend);
    buffer.m_cfgOut.render(texture);
    return 0;
  }

}
