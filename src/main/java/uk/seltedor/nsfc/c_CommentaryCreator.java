/*
 * Builds the match commentary gadgets from comment data and adds them to the match screen's
 * comment list. The constructor loads every template once into arrays indexed by comment type or
 * cloth piece, and p_Create3 sends each comment to one of four builders by type. Match-state and
 * rich comments become standalone list entries. Dot-matrix and standard comments stack inside a
 * shared container (m_commentGadg) whose running height, child count and last comment persist
 * across calls until a new container is started. Standard comments also lay team "cloth" strips
 * behind runs of same-team items, tracked through the durable footer gadget.
 */
package uk.seltedor.nsfc;

class c_CommentaryCreator
{
 c_GGadget m_commentGadg = null;
 /**
  * Indexed directly by the comment type value, so a type number must match the slot its template
  * was loaded into.
  */
 c_GTemplate m_commentTemplates[] = new c_GTemplate[41];
 c_GTemplate m_commentBackground = null;
 /**
  * Items added to the current container so far; every item after the first gets a separator placed
  * above it.
  */
 int m_commentChildCount = 0;
 /**
  * Running y offset for the next child; p_AddChild2 places each child here and then grows it by
  * that child's height.
  */
 float m_commentHeight = 0.0f;
 /**
  * Previous standard comment in the current container, compared by team to decide whether to
  * continue a cloth run or start one; cleared whenever a new container starts.
  */
 c_CommentData m_lastCommentData = null;
 /**
  * Footer cloth of the current run; it is cloned durable while the other cloth pieces are
  * disposable, and its "count" and "sy" variables describe the run.
  */
 c_GGadget m_footerClothGadg = null;
 c_GTemplate m_commentSeparator = null;
 /**
  * Home header, body and footer sit at 0 to 2, and the away pieces at 3 to 5.
  */
 c_GTemplate m_clothTemplates[] = new c_GTemplate[6];

 /**
  * Loads every template by name; it must run before any create method, since each builder reads
  * these arrays.
  */
 public final c_CommentaryCreator m_CommentaryCreator_new()
 {
  m_commentBackground = c_GTemplate.createDurable3("CommentBackground", 0,0);

  m_commentSeparator = c_GTemplate.createDurable3("CommentSeparator", 0,0);

  m_commentTemplates[0] = c_GTemplate.createDurable3("MSCommentKickOff", 0,0);
  m_commentTemplates[1] = c_GTemplate.createDurable3("MSCommentHalfTime", 0,0);
  m_commentTemplates[2] = c_GTemplate.createDurable3("MSCommentFullTime", 0,0);
  m_commentTemplates[3] = c_GTemplate.createDurable3("MSCommentExtraTime", 0,0);
  m_commentTemplates[4] = c_GTemplate.createDurable3("MSCommentPenaltyShootout", 0,0);

  m_commentTemplates[5] = c_GTemplate.createDurable3("MSCommentGoal", 0,0);
  m_commentTemplates[6] = c_GTemplate.createDurable3("MSCommentYellowCard", 0,0);
  m_commentTemplates[7] = c_GTemplate.createDurable3("MSCommentYellowRedCard", 0,0);
  m_commentTemplates[8] = c_GTemplate.createDurable3("MSCommentRedCard", 0,0);
  m_commentTemplates[9] = c_GTemplate.createDurable3("MSCommentInjury", 0,0);
  m_commentTemplates[10] = c_GTemplate.createDurable3("MSCommentFreeKick", 0,0);
  m_commentTemplates[11] = c_GTemplate.createDurable3("MSCommentSubstitution", 0,0);
  m_commentTemplates[12] = c_GTemplate.createDurable3("MSCommentPenalty", 0,0);

  m_commentTemplates[13] = c_GTemplate.createDurable3("HomeComment", 0,0);
  m_commentTemplates[14] = c_GTemplate.createDurable3("AwayComment", 0,0);

  m_commentTemplates[15] = c_GTemplate.createDurable3("PaceNeg", 0,0);
  m_commentTemplates[16] = c_GTemplate.createDurable3("PacePos", 0,0);
  m_commentTemplates[17] = c_GTemplate.createDurable3("StrengthNeg", 0,0);
  m_commentTemplates[18] = c_GTemplate.createDurable3("StrengthPos", 0,0);
  m_commentTemplates[19] = c_GTemplate.createDurable3("TacklingNeg", 0,0);
  m_commentTemplates[20] = c_GTemplate.createDurable3("TacklingPos", 0,0);
  m_commentTemplates[21] = c_GTemplate.createDurable3("AgilityNeg", 0,0);
  m_commentTemplates[22] = c_GTemplate.createDurable3("AgilityPos", 0,0);
  m_commentTemplates[23] = c_GTemplate.createDurable3("HandlingNeg", 0,0);
  m_commentTemplates[24] = c_GTemplate.createDurable3("HandlingPos", 0,0);
  m_commentTemplates[25] = c_GTemplate.createDurable3("ReflexesNeg", 0,0);
  m_commentTemplates[26] = c_GTemplate.createDurable3("ReflexesPos", 0,0);
  m_commentTemplates[27] = c_GTemplate.createDurable3("ExperienceNeg", 0,0);
  m_commentTemplates[28] = c_GTemplate.createDurable3("ExperiencePos", 0,0);

  m_commentTemplates[29] = c_GTemplate.createDurable3("Unhappy", 0,0);
  m_commentTemplates[30] = c_GTemplate.createDurable3("Dislike", 0,0);
  m_commentTemplates[31] = c_GTemplate.createDurable3("Tired", 0,0);
  m_commentTemplates[32] = c_GTemplate.createDurable3("TraitNeg", 0,0);
  m_commentTemplates[33] = c_GTemplate.createDurable3("TraitPos", 0,0);

 m_commentTemplates[35] = c_GTemplate.createDurable3("ScoreReadoutComment", 0,0);
 m_commentTemplates[36] = c_GTemplate.createDurable3("AssistantComment", 0,0);
 m_commentTemplates[37] = c_GTemplate.createDurable3("VersusComment", 0,0);
 m_commentTemplates[38] = c_GTemplate.createDurable3("VictoryComment", 0,0);
 m_commentTemplates[39] = c_GTemplate.createDurable3("DrawComment", 0,0);
 m_commentTemplates[40] = c_GTemplate.createDurable3("DefeatComment", 0,0);

  m_clothTemplates[0] = c_GTemplate.createDurable3("HomeClothHeader", 0,0);
  m_clothTemplates[1] = c_GTemplate.createDurable3("HomeClothRepeatBody", 0,0);
  m_clothTemplates[2] = c_GTemplate.createDurable3("HomeClothFooter", 0,0);

  m_clothTemplates[3] = c_GTemplate.createDurable3("AwayClothHeader", 0,0);
  m_clothTemplates[4] = c_GTemplate.createDurable3("AwayClothRepeatBody", 0,0);
  m_clothTemplates[5] = c_GTemplate.createDurable3("AwayClothFooter", 0,0);

  return this;
 }

 /**
  * Stacks gadg under element 1 of the current container, so a container must already exist.
  * Example: with m_commentHeight at 100 and a gadget 40 high, the gadget is placed at y 100 and
  * the height becomes 140.
  */
 public final c_GGadget p_AddChild2(c_GGadget gadg)
 {
  c_Gel gel = m_commentGadg.p_GetElement(1);
  gel.p_AddLocalChild(gadg.m_root);
  gadg.m_root.m_trans.m_y = m_commentHeight;
  m_commentHeight += (float)gadg.p_H();
  return gadg;
 }

 /**
  * Match-state and rich comments clear m_commentGadg, so the next dot-matrix or standard comment
  * opens a fresh container instead of joining an earlier one. A type matching none of the four
  * tests is ignored.
  */
 public final void p_Create3(c_CommentData data)
 {
  if (Comment.isMatchStateComment(data.m_type))
  {
   m_commentGadg = null;
   p_CreateMatchStateComment(data);
  } else if (Comment.isDotMatrixComment(data.m_type))
  {
   p_CreateDotMatrixComment(data);
  } else if (Comment.isStandardComment(data.m_type))
  {
   p_CreateStandardComment(data);
  } else if (Comment.isRichComment(data.m_type))
  {
   m_commentGadg = null;
   p_CreateRichComment(data);
  }
 }

 /**
  * Starts a fresh container: it clones the background, resets the per-container counters and cloth
  * state, and sets the time stamp text. Clearing m_lastCommentData makes the next standard comment
  * begin a new cloth run.
  */
 public final void p_CreateCommentGadg(String timeStr)
 {
  m_commentGadg = m_commentBackground.p_CloneDurable();
  m_commentChildCount = 0;
  m_commentHeight = 0.0f;
  m_lastCommentData = null;
  m_footerClothGadg = null;

  c_GGadget timeStampGadg = m_commentGadg.p_CreateDisposableSubGadget("TimeStamp", 0,0);
  timeStampGadg.p_SetText(timeStr);

  c_UIScreen_Match.m_AddCommentToList(m_commentGadg);
 }

 /**
  * Adds the dot-matrix banner, opening a container with empty time text if none exists, and then
  * renders the same data's text as a standard comment below it.
  */
 public final void p_CreateDotMatrixComment(c_CommentData data)
 {
  c_GTemplate temp = m_commentTemplates[data.m_type];
  c_GGadget gadg = temp.p_CloneDisposable();

  if (m_commentGadg == null)
   p_CreateCommentGadg(bb_empty.g_emptyString);
  p_AddChild2(gadg);

  // Rewrites the caller's data in place: team 1 maps to the HomeComment template at 13, and any
  // other team value to AwayComment at 14.
  data.m_type = (data.m_team == 1 ? 13 : 14);
  // Counting the banner as a child means the standard comment that follows gets a separator
  // between it and the banner.
  m_commentChildCount += 1;
  p_CreateStandardComment(data);
 }

 public final void p_CreateMatchStateComment(c_CommentData data)
 {
  c_GTemplate temp = m_commentTemplates[data.m_type];
  c_GGadget gadg = temp.p_CloneDisposable();
  gadg.p_SetText(data.m_txt);
  c_UIScreen_Match.m_AddCommentToList(gadg);
 }

 /**
  * Clones the template for the type, lets the matching helper fill it for types 35 to 40, and adds
  * the result as its own list entry.
  */
 public final void p_CreateRichComment(c_CommentData data)
 {
  c_GTemplate temp = m_commentTemplates[data.m_type];
  c_GGadget gadg = temp.p_CloneDisposable();

  switch (data.m_type)
  {
   case 35:
    gadg = p_CreateRichComment_ScoreReadout(data, gadg);
    break;

   case 36:
    gadg = p_CreateRichComment_Assistant(data, gadg);
    break;
   case 37:
    gadg = p_CreateRichComment_Versus(data, gadg);
    break;

   case 38:
    gadg = p_CreateRichComment_Victory(data, gadg);
    break;

   case 39:
    gadg = p_CreateRichComment_Draw(data, gadg);
    break;

   case 40:
    gadg = p_CreateRichComment_Defeat(data, gadg);
    break;
  }
  c_UIScreen_Match.m_AddCommentToList(gadg);
 }

 /**
  * Height is the larger of the template height and the text height plus 20. Example: template 80
  * and text 120 give h 140; elements 0 and 1 become 140, element 2 becomes 190, element 3 moves
  * down 60 and element 4 becomes 120. Without a text box, h stays at the template height and
  * nothing moves.
  */
 public final c_GGadget p_CreateRichComment_Assistant(c_CommentData data, c_GGadget gadg)
 {
  gadg.p_SetText(data.m_txt);

  int minHeight = gadg.p_H();
  c_GelTextBox tb = bb_std_lang.as(c_GelTextBox.class, gadg.m_text);
  int h = (tb != null) ? bb_math2.g_Max(minHeight, tb.p_GetTextHeight2() + 20) : minHeight;

  gadg.p_GetElement(0).p_SetHeight((float)h);
  gadg.p_GetElement(1).p_SetHeight((float)h);
  gadg.p_GetElement(2).p_SetHeight((float)h + 50.0f);

  c_Gel gel = gadg.p_GetElement(3);
  gel.m_trans.m_y += (float)(h - minHeight);

  gel = gadg.p_GetElement(4);
  gel.p_SetHeight((float)(h - 20));

  return gadg;
 }

 /**
  * Returns the template clone with no changes.
  */
 public final c_GGadget p_CreateRichComment_Defeat(c_CommentData data, c_GGadget gadg)
 {
  return gadg;
 }

 public final c_GGadget p_CreateRichComment_Draw(c_CommentData data, c_GGadget gadg)
 {
  return gadg;
 }

 /**
  * Fills HomeTeam and AwayTeam with the m_tla of c_TMatch's two teams, each passed through
  * c_TextLTR.m_LTR, and fills Score with the comment's text.
  */
 public final c_GGadget p_CreateRichComment_ScoreReadout(c_CommentData data, c_GGadget gadg)
 {
  String name1 = c_TMatch.m_team1.m_tla;
  c_GGadget clubNameDrawGadg = gadg.p_CreateDisposableSubGadget("HomeTeam", 0,0);
  clubNameDrawGadg.p_SetText(c_TextLTR.m_LTR(name1));

  String name2 = c_TMatch.m_team2.m_tla;
  clubNameDrawGadg = gadg.p_CreateDisposableSubGadget("AwayTeam", 0,0);
  clubNameDrawGadg.p_SetText(c_TextLTR.m_LTR(name2));

  clubNameDrawGadg = gadg.p_CreateDisposableSubGadget("Score", 0,0);
  clubNameDrawGadg.p_SetText(data.m_txt);

  return gadg;
 }

 /**
  * Like the score readout, but sets only the two team codes.
  */
 public final c_GGadget p_CreateRichComment_Versus(c_CommentData data, c_GGadget gadg)
 {
  String name1 = c_TMatch.m_team1.m_tla;
  c_GGadget clubNameDrawGadg = gadg.p_CreateDisposableSubGadget("HomeTeam", 0,0);
  clubNameDrawGadg.p_SetText(c_TextLTR.m_LTR(name1));

  String name2 = c_TMatch.m_team2.m_tla;
  clubNameDrawGadg = gadg.p_CreateDisposableSubGadget("AwayTeam", 0,0);
  clubNameDrawGadg.p_SetText(c_TextLTR.m_LTR(name2));

  return gadg;
 }

 public final c_GGadget p_CreateRichComment_Victory(c_CommentData data, c_GGadget gadg)
 {
  return gadg;
 }


 /**
  * Appends one text item to the current container, resizes it to fit its text, and then either
  * extends the current team's cloth run or starts a new one. Finally it updates the container
  * height and refreshes the list.
  */
 public final void p_CreateStandardComment(c_CommentData data)
 {
  // A comment that carries a time always opens a new container stamped with that time and a
  // trailing "'", so only comments without a time join the previous container.
  if ((m_commentGadg == null) || (data.m_time.length() > 0))
  {
   String timeStamp = c_TextLTR.m_LTR(data.m_time) + "'";
   p_CreateCommentGadg(timeStamp);
  }

  // When the team changes, the previous run's footer hides its "Rounded" piece and shows "Normal"
  // instead.
  if ((m_lastCommentData != null) && (m_lastCommentData.m_team != data.m_team))
  {
   c_GGadget gadg = m_footerClothGadg.p_CreateDisposableSubGadget("Rounded", 0,0);
   gadg.p_Hide();
   gadg = m_footerClothGadg.p_CreateDisposableSubGadget("Normal", 0,0);
   gadg.p_Show();
  }

  m_commentChildCount += 1;

  if (m_commentChildCount > 1)
  {
   c_GTemplate temp = m_commentSeparator;
   c_GGadget gadg = temp.p_CloneDisposable();
   p_AddChild2(gadg);
  }

  c_GGadget itemGadg;
  {
   c_GTemplate temp = m_commentTemplates[data.m_type];
   c_GGadget gadg = temp.p_CloneDisposable();
   gadg = p_AddChild2(gadg);
   itemGadg = gadg;
   // The ref uses the count after the increment, so the third item in a container gets
   // "ChildComment3".
   gadg.m_root.m_ref = bb_gel.g_HashRef("ChildComment" + String.valueOf(m_commentChildCount));
   gadg.p_SetText(data.m_txt);

   if (gadg.m_text != null)
   {
    // p_AddChild2 has already added the template height, so it is swapped out here for the resized
    // height.
    int baseHeight = gadg.p_H();
    float adjust = 0 - (float)baseHeight;		// take out the template height; the resized height is added back below
    m_commentHeight += adjust;

    c_GelTextBox tb = bb_std_lang.as(c_GelTextBox.class, gadg.m_text);
    // Text height is floored at 56, then 20 is added: text 30 gives 76, and text 100 gives 120.
    // Without a text box, h equals the base height, so the net height change is zero.
    int h = (tb != null) ? bb_math2.g_Max(tb.p_GetTextHeight2(), 56) + 20 : baseHeight;
    c_Gel gel = gadg.p_GetElement(0);
    gel.p_SetHeight((float)h);
    gel = gadg.p_GetElement(1);
    gel.p_SetHeight((float)h);
    // Uses integer halves, so h 77 puts element 1's pivot and y at 38, and element 2 moves up by
    // 38.
    gel.m_hy = h / 2;
    gel.m_trans.m_y = h / 2;
    gel = gadg.p_GetElement(2);
    gel.p_SetHeight((float)h);
    gel.m_trans.m_y -= h / 2;

    m_commentHeight += (float)h;			// add in the revised height

    // The Tag sub-gadget is optional; when present, its element 0 is centred at half the item
    // height.
    c_GGadget tag = gadg.p_CreateDisposableSubGadget("Tag", 0,0);
    if (tag != null)
    {
     tag.p_SetElementY(0, (float)(h / 2));
    }
   }
  }

  // Same team as the previous item: a body cloth is added under the team hook at this item's y,
  // and the run's footer "count" goes up by one. This relies on m_footerClothGadg having been set
  // when the run began.
  if ((m_lastCommentData != null) && (m_lastCommentData.m_team == data.m_team))
  {
   c_GGadget clothGadg;
   String hook;
   if (data.m_team == 1)
   {
    c_GTemplate temp = m_clothTemplates[1];
    clothGadg = temp.p_CloneDisposable();
    hook = c_Comment_Cloth.m_Home_Hook;
   } else
   {
    c_GTemplate temp = m_clothTemplates[4];
    clothGadg = temp.p_CloneDisposable();
    hook = c_Comment_Cloth.m_Away_Hook;
   }
   c_GGadget attachDummy = m_commentGadg.p_CreateDisposableSubGadget(hook, 0,0);
   attachDummy.p_AddLocalChild2(clothGadg);
   clothGadg.m_root.m_trans.m_y = itemGadg.m_root.m_trans.m_y;

   m_footerClothGadg.p_Var("count").p_Set9(m_footerClothGadg.p_Var("count").p_AsFloat() + 1.0f);
  } else
  {
   c_GGadget headClothGadg;
   String hook;
   if (data.m_team == 1)
   {
    c_GTemplate headTemp = m_clothTemplates[0];
    headClothGadg = headTemp.p_CloneDisposable();

    c_GTemplate footTemp = m_clothTemplates[2];
    m_footerClothGadg = footTemp.p_CloneDurable();

    hook = c_Comment_Cloth.m_Home_Hook;
   } else
   {
    c_GTemplate headTemp = m_clothTemplates[3];
    headClothGadg = headTemp.p_CloneDisposable();

    c_GTemplate footTemp = m_clothTemplates[5];
    m_footerClothGadg = footTemp.p_CloneDurable();

    hook = c_Comment_Cloth.m_Away_Hook;
   }
   c_GGadget attachDummy = m_commentGadg.p_CreateDisposableSubGadget(hook, 0,0);
   attachDummy.p_AddLocalChild2(headClothGadg);
   attachDummy = m_commentGadg.p_CreateDisposableSubGadget(hook, 0,0);
   attachDummy.p_AddLocalChild2(m_footerClothGadg);
   headClothGadg.m_root.m_trans.m_y = itemGadg.m_root.m_trans.m_y;

   m_footerClothGadg.p_Var("sy").p_Set9(itemGadg.m_root.m_trans.m_y);

   c_GGadget gadg;
   // In this branch the previous item is either absent or from the other team, so the rounded head
   // appears only on a container's first item, and a team change gets "Normal".
   if ((m_lastCommentData == null) || (m_lastCommentData.m_team == data.m_team))
    gadg = headClothGadg.p_CreateDisposableSubGadget("Rounded", 0,0);			// Start of whole cloth area
   else
    gadg = headClothGadg.p_CreateDisposableSubGadget("Normal", 0,0);			// Begin-Continuing cloth area

   gadg.p_Show();
   gadg = m_footerClothGadg.p_CreateDisposableSubGadget("Rounded", 0,0);
   gadg.p_Show();
  }

  // Publishes the accumulated child height to the container, then sizes its root from the value of
  // the "HeightAssign" doodad in element 0, so the template's assignment decides the final height.
  m_commentGadg.p_Var("childHeight").p_Set9(m_commentHeight);

  Assign assign = bb_std_lang.as(Assign.class, m_commentGadg.p_GetElementDoodadByRef(0, "HeightAssign"));
  m_commentGadg.m_root.p_SetHeight(assign.m_exps1.p_AsFloat());

  c_UIScreen_Match.m_UpdateList();
  // Kept so the next call can compare teams for the separator footer and the cloth.
  m_lastCommentData = data;
 }

}
