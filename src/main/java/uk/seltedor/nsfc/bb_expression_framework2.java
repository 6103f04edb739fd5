/*
 * Fills the shared static tables that map expression tokens to singleton handler instances. It
 * first prepares the phrase framework and c_ScratchVars. It then puts top-level words into
 * c_Phrase.m_words and property names into the maps on c_EX_Gel, c_EX_Sheet, c_EX_Gel_Image,
 * c_EX_Gel_Text and c_EX_Gel_Animation. All but two entries are keyed by the instance's own
 * p_token(), so the lookup string travels with the handler. Some handlers are both a property of
 * c_EX_Gel and the owner of a nested map, which gives two-level property chains.
 */
package uk.seltedor.nsfc;

class bb_expression_framework2 {
  /**
   * Each call writes the same token-to-instance pairs again, so what a repeated call leaves in the
   * tables depends on how p_Set5 and p_Add treat a key that is already present.
   */
  public static int g_Init_Expression_Framework(boolean forExport, boolean forPreload) {
    // Called first, ahead of c_ScratchVars.m_Prep and every registration, so the phrase
    // framework's own setup is complete before this method adds anything to c_Phrase.m_words.
    bb_phraseframework.g_Init_Phrase_Framework();
    // Prepared after the phrase framework is set up and before any handler is registered in the
    // tables below.
    c_ScratchVars.m_Prep();
    // Each top-level word is stored with its singleton m_inst as the value and that instance's
    // p_token() as the key; for example, the c_EX_Tweak entry is found under whatever string
    // c_EX_Tweak.m_inst.p_token() returns.
    c_Phrase.m_words.p_Set5(c_EX_Tweak.m_inst.p_token(), c_EX_Tweak.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_Serialisable.m_inst.p_token(), c_EX_Serialisable.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_FramerateAngLerp.m_inst.p_token(), c_EX_FramerateAngLerp.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_ColLerp.m_inst.p_token(), c_EX_ColLerp.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_FramerateLerp.m_inst.p_token(), c_EX_FramerateLerp.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_FramerateLerpSnap.m_inst.p_token(), c_EX_FramerateLerpSnap.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_Curve.m_inst.p_token(), c_EX_Curve.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_LocalisedString.m_inst.p_token(), c_EX_LocalisedString.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_StringWidth.m_inst.p_token(), c_EX_StringWidth.m_inst);
    // Unlike its neighbours, this entry uses p_Add with the literal key "%" rather than p_Set5
    // with the instance's token, so c_EX_VarDecl is stored under that fixed symbol.
    c_Phrase.m_words.p_Add("%", c_EX_VarDecl.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_FrameTime.m_inst.p_token(), c_EX_FrameTime.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_RealTime.m_inst.p_token(), c_EX_RealTime.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_TouchX.m_inst.p_token(), c_EX_TouchX.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_TouchY.m_inst.p_token(), c_EX_TouchY.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_TouchHit.m_inst.p_token(), c_EX_TouchHit.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_TouchDown.m_inst.p_token(), c_EX_TouchDown.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_TouchReleased.m_inst.p_token(), c_EX_TouchReleased.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_Shell.m_inst.p_token(), c_EX_Shell.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_ShellVisible.m_inst.p_token(), c_EX_ShellVisible.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_Tween.m_inst.p_token(), c_EX_Tween.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_NLTween.m_inst.p_token(), c_EX_NLTween.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_Hide.m_inst.p_token(), c_EX_Hide.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_Ref.m_inst.p_token(), c_EX_Ref.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_CurrentGel.m_inst.p_token(), c_EX_CurrentGel.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_ParentGel.m_inst.p_token(), c_EX_ParentGel.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_Probe.m_inst.p_token(), c_EX_Probe.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_ImageDownloaded.m_inst.p_token(), c_EX_ImageDownloaded.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_Atan2.m_inst.p_token(), c_EX_Atan2.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_LTR.m_inst.p_token(), c_EX_LTR.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_LTRS.m_inst.p_token(), c_EX_LTRS.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_NamedChannel_Playing.m_inst.p_token(), c_EX_NamedChannel_Playing.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_NamedChannel_Volume.m_inst.p_token(), c_EX_NamedChannel_Volume.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_NamedChannel_TargetVolume.m_inst.p_token(), c_EX_NamedChannel_TargetVolume.m_inst);
    // From here on, property handlers go into c_EX_Gel.m_propertyMap rather than c_Phrase.m_words,
    // so these tokens are entries of c_EX_Gel's map and not of the top-level word table.
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Shader.m_inst.p_token(), c_EX_Gel_Shader.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Colour.m_inst.p_token(), c_EX_Gel_Colour.m_inst);
    // c_EX_Gel_Image is both a property in c_EX_Gel's map and the owner of a nested map that is
    // filled further down.
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Image.m_inst.p_token(), c_EX_Gel_Image.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_X.m_inst.p_token(), c_EX_Gel_X.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Y.m_inst.p_token(), c_EX_Gel_Y.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Z.m_inst.p_token(), c_EX_Gel_Z.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Distance.m_inst.p_token(), c_EX_Gel_Distance.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_WorldX.m_inst.p_token(), c_EX_Gel_WorldX.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_WorldY.m_inst.p_token(), c_EX_Gel_WorldY.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_WorldAngle.m_inst.p_token(), c_EX_Gel_WorldAngle.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_HandleX.m_inst.p_token(), c_EX_Gel_HandleX.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_HandleY.m_inst.p_token(), c_EX_Gel_HandleY.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Angle.m_inst.p_token(), c_EX_Gel_Angle.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_W.m_inst.p_token(), c_EX_Gel_W.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_H.m_inst.p_token(), c_EX_Gel_H.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Bottom.m_inst.p_token(), c_EX_Gel_Bottom.m_inst);
    // c_EX_Gel_Text also owns a nested property map, filled below with its font and shadow
    // entries.
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Text.m_inst.p_token(), c_EX_Gel_Text.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_XScale.m_inst.p_token(), c_EX_Gel_XScale.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_YScale.m_inst.p_token(), c_EX_Gel_YScale.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Scale.m_inst.p_token(), c_EX_Gel_Scale.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Visibility.m_inst.p_token(), c_EX_Gel_Visibility.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Layer.m_inst.p_token(), c_EX_Gel_Layer.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Depth.m_inst.p_token(), c_EX_Gel_Depth.m_inst);
    // c_EX_Gel_Animation likewise owns a nested map, filled at the end of this method.
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Animation.m_inst.p_token(), c_EX_Gel_Animation.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Alpha.m_inst.p_token(), c_EX_Gel_Alpha.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_SlotColour.m_inst.p_token(), c_EX_Gel_SlotColour.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Skin.m_inst.p_token(), c_EX_Gel_Skin.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_SlotLayer.m_inst.p_token(), c_EX_Gel_SlotLayer.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_TileCopies_X.m_inst.p_token(), c_EX_Gel_TileCopies_X.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_TileCopies_Y.m_inst.p_token(), c_EX_Gel_TileCopies_Y.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_TileSpacing_X.m_inst.p_token(), c_EX_Gel_TileSpacing_X.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_TileSpacing_Y.m_inst.p_token(), c_EX_Gel_TileSpacing_Y.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_Model.m_inst.p_token(), c_EX_Gel_Model.m_inst);
    // The c_EX_Paper_ handlers share c_EX_Gel's property map instead of having a map of their own.
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Paper_U0.m_inst.p_token(), c_EX_Paper_U0.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Paper_V0.m_inst.p_token(), c_EX_Paper_V0.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Paper_U1.m_inst.p_token(), c_EX_Paper_U1.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Paper_V1.m_inst.p_token(), c_EX_Paper_V1.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Paper_UVAngle.m_inst.p_token(), c_EX_Paper_UVAngle.m_inst);
    c_EX_Gel.m_propertyMap.p_Set5(c_EX_Paper_UVAngle.m_inst.p_token(), c_EX_Paper_UVAngle.m_inst);
    // Registration returns to the top-level word table for c_EX_CurrentSheet and
    // c_EX_CurrentSheetParent, while the sheet's properties go into c_EX_Sheet.m_propertyMap
    // below.
    c_Phrase.m_words.p_Set5(c_EX_CurrentSheet.m_inst.p_token(), c_EX_CurrentSheet.m_inst);
    // The same c_EX_CurrentSheet instance is registered a second time under the literal key
    // "gel3d.", so two different strings lead to one handler.
    c_Phrase.m_words.p_Set5("gel3d.", c_EX_CurrentSheet.m_inst);
    c_Phrase.m_words.p_Set5(c_EX_CurrentSheetParent.m_inst.p_token(), c_EX_CurrentSheetParent.m_inst);
    // c_EX_Sheet has a property map separate from c_EX_Gel's, so an entry such as c_EX_Sheet_X's
    // never clashes with c_EX_Gel_X's even if their tokens match.
    c_EX_Sheet.m_propertyMap.p_Set5(c_EX_Sheet_X.m_inst.p_token(), c_EX_Sheet_X.m_inst);
    c_EX_Sheet.m_propertyMap.p_Set5(c_EX_Sheet_Y.m_inst.p_token(), c_EX_Sheet_Y.m_inst);
    c_EX_Sheet.m_propertyMap.p_Set5(c_EX_Sheet_Z.m_inst.p_token(), c_EX_Sheet_Z.m_inst);
    c_EX_Sheet.m_propertyMap.p_Set5(c_EX_Sheet_RotX.m_inst.p_token(), c_EX_Sheet_RotX.m_inst);
    c_EX_Sheet.m_propertyMap.p_Set5(c_EX_Sheet_RotY.m_inst.p_token(), c_EX_Sheet_RotY.m_inst);
    c_EX_Sheet.m_propertyMap.p_Set5(c_EX_Sheet_RotZ.m_inst.p_token(), c_EX_Sheet_RotZ.m_inst);
    c_EX_Sheet.m_propertyMap.p_Set5(c_EX_Sheet_ScaleX.m_inst.p_token(), c_EX_Sheet_ScaleX.m_inst);
    c_EX_Sheet.m_propertyMap.p_Set5(c_EX_Sheet_ScaleY.m_inst.p_token(), c_EX_Sheet_ScaleY.m_inst);
    c_EX_Sheet.m_propertyMap.p_Set5(c_EX_Sheet_ScaleZ.m_inst.p_token(), c_EX_Sheet_ScaleZ.m_inst);
    c_EX_Sheet.m_propertyMap.p_Set5(c_EX_Sheet_FOV.m_inst.p_token(), c_EX_Sheet_FOV.m_inst);
    // Nested maps live on the handler classes themselves: the W and H entries are reached through
    // the Image property registered on c_EX_Gel above.
    c_EX_Gel_Image.m_propertyMap.p_Set5(c_EX_Gel_Image_W.m_inst.p_token(), c_EX_Gel_Image_W.m_inst);
    c_EX_Gel_Image.m_propertyMap.p_Set5(c_EX_Gel_Image_H.m_inst.p_token(), c_EX_Gel_Image_H.m_inst);
    // These five entries form the second level under the Text property of c_EX_Gel.
    c_EX_Gel_Text.m_propertyMap.p_Set5(c_EX_Gel_Text_ShadowCol.m_inst.p_token(), c_EX_Gel_Text_ShadowCol.m_inst);
    c_EX_Gel_Text.m_propertyMap.p_Set5(c_EX_Gel_Text_FontSize.m_inst.p_token(), c_EX_Gel_Text_FontSize.m_inst);
    c_EX_Gel_Text.m_propertyMap.p_Set5(c_EX_Gel_Text_FontScale.m_inst.p_token(), c_EX_Gel_Text_FontScale.m_inst);
    c_EX_Gel_Text.m_propertyMap.p_Set5(c_EX_Gel_Text_FontScaleX.m_inst.p_token(), c_EX_Gel_Text_FontScaleX.m_inst);
    c_EX_Gel_Text.m_propertyMap.p_Set5(c_EX_Gel_Text_FontScaleY.m_inst.p_token(), c_EX_Gel_Text_FontScaleY.m_inst);
    // These five entries form the second level under the Animation property of c_EX_Gel.
    c_EX_Gel_Animation.m_propertyMap.p_Set5(c_EX_Gel_Animation_Playing.m_inst.p_token(), c_EX_Gel_Animation_Playing.m_inst);
    c_EX_Gel_Animation.m_propertyMap.p_Set5(c_EX_Gel_Animation_Time.m_inst.p_token(), c_EX_Gel_Animation_Time.m_inst);
    c_EX_Gel_Animation.m_propertyMap.p_Set5(c_EX_Gel_Animation_NormTime.m_inst.p_token(), c_EX_Gel_Animation_NormTime.m_inst);
    c_EX_Gel_Animation.m_propertyMap.p_Set5(c_EX_Gel_Animation_Speed.m_inst.p_token(), c_EX_Gel_Animation_Speed.m_inst);
    c_EX_Gel_Animation.m_propertyMap.p_Set5(c_EX_Gel_Animation_Weight.m_inst.p_token(), c_EX_Gel_Animation_Weight.m_inst);
    // Returns the constant 0 on every call; the useful work is the side effect on the static maps.
    return 0;
  }
}
