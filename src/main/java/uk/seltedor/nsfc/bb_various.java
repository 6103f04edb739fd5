/*
 * Static helpers shared across the game: debug-gated logging, angle and direction maths, random
 * numbers built on bb_random.g_RndPosInt, locale-aware formatting of numbers, cash, distances and
 * labels, image loading that can switch to a doubled-resolution folder, segment and swept-sphere
 * hit tests, and clamping and rounding. Several methods write into shared objects rather than new
 * ones: the c_TMyVector working vectors, c_TInterceptPoint.m_working and the builder from
 * bb_stringbuilder.g_GlobalStringBuilder. A later call therefore overwrites what an earlier one
 * returned or used. g_GetStringCash keeps its last result in static fields and rebuilds it only
 * when its inputs or the selected language's nation code change.
 */
package uk.seltedor.nsfc;

class bb_various {
    /**
     * Cache for g_GetStringCash: the last value, its text with and without the star, its billions
     * count and its nation code. All are refreshed together whenever any key differs.
     */
    static int g_cashInt;
    static String g_cashString;
    static String g_cashStringIcon;
    private static int g_cashBillions;
    private static String g_cashLocale;

    /**
     * Prints only when bb_gamestate.g_gDebugMode is exactly 1, and returns 0 in every case.
     */
    public static int g_Applog(String t_txt) {
        if (bb_gamestate.g_gDebugMode == 1) {
            bb_std_lang.print(t_txt);
        }
        return 0;
    }

    /**
     * Signed angle in degrees from t_a1 to t_a2, in (-180, 180], found as atan2(perp dot, dot) of
     * two length-10 vectors; the length cancels inside atan2. Example: a1 = 350 and a2 = 10 give
     * vectors 20 degrees apart, perp dot = 100·sin 20° and dot = 100·cos 20°, so the result is 20
     * (and -20 for the swapped pair). A non-zero t_ab returns the absolute value. The shared
     * working1 and working2 vectors are overwritten.
     */
    public static float g_GetDiffBetweenTwoAngles(float t_a1, float t_a2, int t_ab) {
        c_TMyVector.m_working1.m_x = (float) Math.cos(bb_std_lang.D2R * t_a1) * 10.0f;
        c_TMyVector.m_working1.m_y = (float) Math.sin(t_a1 * bb_std_lang.D2R) * 10.0f;
        c_TMyVector.m_working1.m_z = 0.0f;
        c_TMyVector.m_working2.m_x = (float) Math.cos(bb_std_lang.D2R * t_a2) * 10.0f;
        c_TMyVector.m_working2.m_y = (float) Math.sin(t_a2 * bb_std_lang.D2R) * 10.0f;
        c_TMyVector.m_working2.m_z = 0.0f;
        // Holds the 2D cross product, the sine part of the angle, while p_GetDotPV supplies the
        // cosine part.
        double t_dot_prod = (double) g_perp_dot(c_TMyVector.m_working1, c_TMyVector.m_working2);
        if (t_ab != 0) {
            return bb_math2.g_Abs2((float) (Math.atan2(t_dot_prod, (double) c_TMyVector.m_working1.p_GetDotPV(c_TMyVector.m_working2)) * bb_std_lang.R2D));
        }
        return (float) (Math.atan2(t_dot_prod, (double) c_TMyVector.m_working1.p_GetDotPV(c_TMyVector.m_working2)) * bb_std_lang.R2D);
    }

    /**
     * Heading in degrees, in [0, 360), of the line from the first point to the second. atan2 gives
     * (-180, 180], and negative results get 360 added: from (0,0) to (0,-1) atan2 gives -90, which
     * becomes 270.
     */
    public static float g_GetDirection(float t_x1, float t_y1, float t_x2, float t_y2) {
        float t_deg = (float) (Math.atan2((double) (t_y2 - t_y1), (double) (t_x2 - t_x1)) * bb_std_lang.R2D);
        if (t_deg > 359.0f) {
            t_deg -= 360.0f;
        }
        return t_deg < 0.0f ? t_deg + 360.0f : t_deg;
    }

    /**
     * Truncates rather than rounds. With t_dp 0 the int cast drops the fraction toward zero (-2.7
     * gives "-2"). Otherwise the Java string form is cut after t_dp characters past the point: for
     * 3.14159 and t_dp 2 the point is at 1-based position 2, so g_Left gets length 4, which covers
     * "3.14".
     */
    public static String g_GetFloatAsString(float t_float_nr, int t_dp) {
        if (t_dp == 0) {
            return String.valueOf((int) t_float_nr);
        }
        int t_point_indx = g_Instr(String.valueOf(t_float_nr), ".", 1);
        // g_Instr returns 0 when the text has no point.
        if (t_point_indx == 0) {
            return String.valueOf(t_float_nr) + ".0";
        }
        return bb_functions.g_Left(String.valueOf(t_float_nr), t_point_indx + t_dp);
    }

    /**
     * g_MyRand(6) yields 1..6, and the tweak thresholds split that range. Example: thresholds 3
     * and 5 make rolls 1–2 give 25, rolls 3–4 give 50 and rolls 5–6 give 75.
     */
    public static int g_GetRandomAmountNRG() {
        int t_r25 = (int) c_TweakValueFloat.m_Get("EconomyBalance", "RndNRG25Threshold").m_value;
        int t_r50 = (int) c_TweakValueFloat.m_Get("EconomyBalance", "RndNRG50Threshold").m_value;
        int t_rnd = g_MyRand(6);
        if (t_rnd < t_r25) {
            return 25;
        }
        if (t_rnd < t_r50) {
            return 50;
        }
        return 75;
    }

    /**
     * Qualities 0 to 4 map to locale keys, and any other value gives an empty string.
     * t_localiseLater is passed straight to g_LText.
     */
    public static String g_GetStringCardQuality(int t_q, boolean t_localiseLater) {
        if (t_q == 0) {
            return bb_class_locale.g_LText("quality_Grey", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_q == 1) {
            return bb_class_locale.g_LText("quality_Bronze", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_q == 2) {
            return bb_class_locale.g_LText("quality_Silver", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_q == 3) {
            return bb_class_locale.g_LText("quality_Gold", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_q == 4) {
            return bb_class_locale.g_LText("quality_Black", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        return "";
    }

    /**
     * Formats the absolute value and puts the minus sign before the star, so zero counts as
     * positive. Example: -1500 with billions 0 in "en" gives "1,500", or "-★ 1,500" with the star.
     */
    public static String g_GetStringCash(int t_val, boolean t_includeStar, int t_billions) {
        String t_cashLocale = c_TLocale.m_GetNationCode(c_TLocale.m_selectedLang);
        // The null test forces a build on the first call. The nation code is looked up on every
        // call, so a language change alone also rebuilds the text.
        if (g_cashString == null || g_cashInt != t_val || g_cashBillions != t_billions || !t_cashLocale.equals(g_cashLocale)) {
            g_cashInt = t_val;
            g_cashBillions = t_billions;
            g_cashLocale = t_cashLocale;
            g_cashString = g_GetStringNumberWithCommas2(bb_math2.g_Abs(t_val), t_billions);
            if (t_val > -1) {
                g_cashStringIcon = "\u2605 " + g_cashString;
            } else {
                g_cashStringIcon = "-\u2605 " + g_cashString;
            }
        }
        if (t_includeStar) {
            return g_cashStringIcon;
        }
        return g_cashString;
    }

    /**
     * c_TPlayer.m_opDistance 0 selects yards, and any other value selects metres. The label is
     * lowercased. With t_dp the number keeps one truncated decimal; otherwise the int cast drops
     * the fraction.
     */
    public static String g_GetStringDistance(float t_pixels, boolean t_dp, boolean t_tla) {
        float t_distance;
        String t_format;
        if (c_TPlayer.m_opDistance == 0) {
            t_distance = c_TPitch.m_PixelsToYards(t_pixels);
            if (t_tla) {
                t_format = bb_class_locale.g_LText("tla_Yards", false, bb_class_locale.g_LLCODE_NONE);
            } else {
                t_format = bb_class_locale.g_LText("Yards", false, bb_class_locale.g_LLCODE_NONE);
            }
        } else {
            t_distance = c_TPitch.m_PixelsToMetres(t_pixels);
            if (t_tla) {
                t_format = bb_class_locale.g_LText("tla_Metres", false, bb_class_locale.g_LLCODE_NONE);
            } else {
                t_format = bb_class_locale.g_LText("Metres", false, bb_class_locale.g_LLCODE_NONE);
            }
        }
        String t_format2 = t_format.toLowerCase();
        if (t_dp) {
            return c_TextLTR.m_LTR(g_GetFloatAsString(t_distance, 1)) + " " + t_format2;
        }
        return c_TextLTR.m_LTR2((int) t_distance) + " " + t_format2;
    }

    /**
     * Facilities 0 to 11 map to locale keys, and any other value gives an empty string.
     */
    public static String g_GetStringFacility(int t_fac, boolean t_localiseLater) {
        if (t_fac == 0) {
            return bb_class_locale.g_LText("facilities_Pitch", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac == 1) {
            return bb_class_locale.g_LText("facilities_NorthStand", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac == 2) {
            return bb_class_locale.g_LText("facilities_SouthStand", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac == 3) {
            return bb_class_locale.g_LText("facilities_EastStand", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac == 4) {
            return bb_class_locale.g_LText("facilities_WestStand", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac == 5) {
            return bb_class_locale.g_LText("facilities_CornerStands", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac == 6) {
            return bb_class_locale.g_LText("facilities_TrainingGround", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac == 7) {
            return bb_class_locale.g_LText("facilities_FitnessCentre", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac == 8) {
            return bb_class_locale.g_LText("facilities_YouthAcademy", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac == 9) {
            return bb_class_locale.g_LText("facilities_MedicalUnit", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac == 10) {
            return bb_class_locale.g_LText("facilities_ClubShop", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
        if (t_fac != 11) {
            return "";
        }
        return bb_class_locale.g_LText("facilities_ScoutsOffice", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
    }

    /**
     * Chooses two separators from the nation code. t_thousand_divider is used for numbers below
     * 10000, and t_decimal_comma from 10000 up. Both are "," for "en" and for unlisted codes. For
     * "pl" both are empty.
     */
    public static String g_GetStringNumberWithCommas(int t_num) {
        String t_with_commas;
        String t_numstr = String.valueOf(t_num);
        c_StringBuilder t_sb = bb_stringbuilder.g_GlobalStringBuilder();
        int t_len = t_numstr.length();
        String t_thousand_divider = " ";
        String t_decimal_comma = ".";
        String t_localecode = c_TLocale.m_GetNationCode(c_TLocale.m_selectedLang);
        if (t_localecode.compareTo("en") == 0 || t_localecode.compareTo("ja") == 0 || t_localecode.compareTo("ko") == 0 || t_localecode.compareTo("ch") == 0 || t_localecode.compareTo("ar") == 0 || t_localecode.compareTo("fa") == 0) {
            t_thousand_divider = ",";
            t_decimal_comma = ",";
        } else if (t_localecode.compareTo("br") == 0 || t_localecode.compareTo("pt") == 0) {
            t_thousand_divider = "";
        } else if (t_localecode.compareTo("de") == 0 || t_localecode.compareTo("fr") == 0 || t_localecode.compareTo("ru") == 0) {
            t_decimal_comma = " ";
        } else if (t_localecode.compareTo("tr") == 0 || t_localecode.compareTo("it") == 0 || t_localecode.compareTo("es") == 0) {
            t_thousand_divider = ".";
        } else if (t_localecode.compareTo("pl") == 0) {
            t_thousand_divider = "";
            t_decimal_comma = "";
        } else {
            t_thousand_divider = ",";
            t_decimal_comma = ",";
        }
        // Example: for "pt", 9999 prints as "9999" but 12345 as "12.345". For "de", both ranges
        // use a space.
        if (t_num < 10000) {
            t_with_commas = t_thousand_divider;
        } else {
            t_with_commas = t_decimal_comma;
        }
        int t_i = 0;
        // A separator follows a digit when the count of digits still to come is a non-zero
        // multiple of 3. Example: 1234567 has seven characters, so separators follow the 1st and
        // 4th digits: "1,234,567".
        while (t_i < t_len) {
            t_sb.p_Append2(String.valueOf(t_numstr.charAt(t_i)));
            if (t_i < t_len - 1 && (t_len - (t_i + 1)) % 3 == 0) {
                t_sb.p_Append2(t_with_commas);
            }
            t_i++;
        }
        return c_TextLTR.m_LTR(t_sb.p_ToString2());
    }

    /**
     * Prints t_billions·10^9 + t_num without an overflowing int. Whole billions in t_num move into
     * the billions count, and the remainder is printed as exactly nine zero-padded digits. With
     * billions 0 it delegates to g_GetStringNumberWithCommas, whose separators differ for some
     * locales.
     */
    public static String g_GetStringNumberWithCommas2(int t_num, int t_billions) {
        int t_nood;
        if (t_billions == 0) {
            return g_GetStringNumberWithCommas(t_num);
        }
        c_StringBuilder t_sb = bb_stringbuilder.g_GlobalStringBuilder();
        String t_thousand_divider = ".";
        String t_localecode = c_TLocale.m_GetNationCode(c_TLocale.m_selectedLang);
        if (t_localecode.compareTo("en") == 0 || t_localecode.compareTo("ja") == 0 || t_localecode.compareTo("ko") == 0 || t_localecode.compareTo("ch") == 0 || t_localecode.compareTo("ar") == 0 || t_localecode.compareTo("fa") == 0) {
            t_thousand_divider = ",";
        } else if (t_localecode.compareTo("br") == 0 || t_localecode.compareTo("pt") == 0) {
            t_thousand_divider = ".";
        } else if (t_localecode.compareTo("de") == 0 || t_localecode.compareTo("fr") == 0 || t_localecode.compareTo("ru") == 0) {
            t_thousand_divider = " ";
        } else if (t_localecode.compareTo("tr") == 0 || t_localecode.compareTo("it") == 0 || t_localecode.compareTo("es") == 0) {
            t_thousand_divider = ".";
        } else if (t_localecode.compareTo("pl") == 0) {
            t_thousand_divider = bb_empty.g_emptyString;
        } else {
            t_thousand_divider = ",";
        }
        // Example: t_num 1,234,567,890 with t_billions 2 gives t_billions2 = 3 and rem =
        // 234,567,890, which prints as "3,234,567,890" in "en".
        int t_billions2 = t_billions + t_num / 1000000000;
        int rem = t_num % 1000000000;
        int t_nood2 = 1;
        // Digits are appended least significant first and reversed afterwards
        while (true) {
            // When the loop exits, t_nood is 10, the digit position of the first billions digit.
            t_nood = 10;
            if (t_nood2 > 9) {
                break;
            }
            // Adding 48 turns a digit 0–9 into its character code. Nine digits are always written,
            // so t_num 5 with billions 1 prints as "1,000,000,005". The separator written after
            // the ninth digit falls between the billions part and the rest.
            t_sb.p_AppendChar((rem % 10) + 48);
            rem /= 10;
            if (t_nood2 % 3 == 0) {
                t_sb.p_Append2(t_thousand_divider);
            }
            t_nood2++;
        }
        // Billions digits continue the same three-digit grouping. With a t_nood of 12 a separator
        // follows, so 1234 billions starts "1,234,".
        while (t_billions2 > 0) {
            t_sb.p_AppendChar((t_billions2 % 10) + 48);
            t_billions2 /= 10;
            if (t_billions2 > 0 && t_nood % 3 == 0) {
                t_sb.p_Append2(t_thousand_divider);
            }
            t_nood++;
        }
        // The builder holds the text backwards. Copying its characters in reverse order into an
        // int array, then through fromChars, restores the normal order.
        String temp = t_sb.p_ToString2();
        int t_reverse_len = temp.length() - 1;
        int[] t_reversed = new int[(t_reverse_len + 1)];
        for (int t_i = 0; t_i < temp.length(); t_i++) {
            t_reversed[t_i] = temp.charAt(t_reverse_len - t_i);
        }
        return c_TextLTR.m_LTR(bb_std_lang.fromChars(t_reversed));
    }

    /**
     * For a keeper, skills 0–2 map to Handling, Agility and Reflexes. Every other case falls
     * through to the outfield labels: 0 Tackling, 1 Technique, 2 Dribbling, 3 Pace, 4 Strength, 10
     * Side. Anything else gives "SKILL UNKNOWN!". t_tla selects the abbreviated keys.
     */
    public static String g_GetStringSkill(int t_s, boolean t_tla, boolean t_keeper) {
        if (t_keeper) {
            if (t_tla) {
                if (t_s == 0) {
                    return bb_class_locale.g_LText("tla_skilltype_Handling", false, bb_class_locale.g_LLCODE_NONE);
                }
                if (t_s == 1) {
                    return bb_class_locale.g_LText("tla_skilltype_Agility", false, bb_class_locale.g_LLCODE_NONE);
                }
                if (t_s == 2) {
                    return bb_class_locale.g_LText("tla_skilltype_Reflexes", false, bb_class_locale.g_LLCODE_NONE);
                }
            } else {
                if (t_s == 0) {
                    return bb_class_locale.g_LText("skilltype_Handling", false, bb_class_locale.g_LLCODE_NONE);
                }
                if (t_s == 1) {
                    return bb_class_locale.g_LText("skilltype_Agility", false, bb_class_locale.g_LLCODE_NONE);
                }
                if (t_s == 2) {
                    return bb_class_locale.g_LText("skilltype_Reflexes", false, bb_class_locale.g_LLCODE_NONE);
                }
            }
        }
        // A keeper with skill 3, 4 or 10 reaches here and gets an outfield label.
        if (t_tla) {
            if (t_s == 1) {
                return bb_class_locale.g_LText("tla_skilltype_Technique", false, bb_class_locale.g_LLCODE_NONE);
            }
            if (t_s == 2) {
                return bb_class_locale.g_LText("tla_skilltype_Dribbling", false, bb_class_locale.g_LLCODE_NONE);
            }
            if (t_s == 3) {
                return bb_class_locale.g_LText("tla_skilltype_Pace", false, bb_class_locale.g_LLCODE_NONE);
            }
            if (t_s == 4) {
                return bb_class_locale.g_LText("tla_skilltype_Strength", false, bb_class_locale.g_LLCODE_NONE);
            }
            if (t_s == 0) {
                return bb_class_locale.g_LText("tla_skilltype_Tackling", false, bb_class_locale.g_LLCODE_NONE);
            }
            if (t_s == 10) {
                return bb_class_locale.g_LText("tla_Side", false, bb_class_locale.g_LLCODE_NONE);
            }
        } else {
            if (t_s == 1) {
                return bb_class_locale.g_LText("skilltype_Technique", false, bb_class_locale.g_LLCODE_NONE);
            }
            if (t_s == 2) {
                return bb_class_locale.g_LText("skilltype_Dribbling", false, bb_class_locale.g_LLCODE_NONE);
            }
            if (t_s == 3) {
                return bb_class_locale.g_LText("skilltype_Pace", false, bb_class_locale.g_LLCODE_NONE);
            }
            if (t_s == 4) {
                return bb_class_locale.g_LText("skilltype_Strength", false, bb_class_locale.g_LLCODE_NONE);
            }
            if (t_s == 0) {
                return bb_class_locale.g_LText("skilltype_Tackling", false, bb_class_locale.g_LLCODE_NONE);
            }
            // The full-length label for 10 comes from the "coaching_AddSide" key, not from a
            // "skilltype_" key.
            if (t_s == 10) {
                return bb_class_locale.g_LText("coaching_AddSide", false, bb_class_locale.g_LLCODE_NONE);
            }
        }
        return "SKILL UNKNOWN!";
    }

    /**
     * Turns a version string into at most three digits: "v" and "." are removed, leading zeros are
     * dropped, the text is cut to three characters, and an empty result becomes "0". Examples:
     * "v1.2.3" gives 123, "v0.9" gives 9, and "v2.10.5" gives 210. Any other leftover character
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static int g_GetVersionNumber(String t_version) {
        String t_version2 = bb_std_lang.replace(bb_std_lang.replace(t_version, "v", bb_empty.g_emptyString), ".", bb_empty.g_emptyString);
        while (t_version2.startsWith("0")) {
            t_version2 = bb_std_lang.slice(t_version2, 1);
        }
        if (t_version2.length() > 3) {
            t_version2 = bb_std_lang.slice(t_version2, 0, 3);
        }
        if (t_version2.length() < 1) {
            t_version2 = "0";
        }
        return Integer.parseInt(t_version2.trim());
    }

    /**
     * A 1-based substring search: a t_start of 1 searches from index 0. The result is the 1-based
     * match position, or 0 when indexOf finds nothing.
     */
    public static int g_Instr(String t_str, String t_sub, int t_start) {
        return t_str.indexOf(t_sub, t_start - 1) + 1;
    }

    /**
     * Intersects segments AB and CD, with r as the fraction along AB and s as the fraction along
     * CD. A zero denominator means the lines are parallel or collinear, and no intercept is
     * reported. The point is filled in even when it lies outside the segments, but m_intercept
     * stays 1 only when r and s both lie in [0, 1]. Example: A(0,0) B(2,0) C(1,-1) D(1,1) give
     * r_top 2, s_top 2 and bot 4, so r = s = 0.5 at point (1,0). The result is the shared
     * m_working, which p_Reset3 clears on every call.
     */
    public static c_TInterceptPoint g_Lines_IntersectTmp(float t_Ax, float t_Ay, float t_Bx, float t_By, float t_Cx, float t_Cy, float t_Dx, float t_Dy) {
        c_TInterceptPoint t_i = c_TInterceptPoint.m_working;
        t_i.p_Reset3();
        float t_r_top = ((t_Ay - t_Cy) * (t_Dx - t_Cx)) - ((t_Ax - t_Cx) * (t_Dy - t_Cy));
        float t_s_top = ((t_Ay - t_Cy) * (t_Bx - t_Ax)) - ((t_Ax - t_Cx) * (t_By - t_Ay));
        float t_bot = ((t_Dy - t_Cy) * (t_Bx - t_Ax)) - ((t_Dx - t_Cx) * (t_By - t_Ay));
        if (t_bot != 0.0f) {
            t_i.m_intercept = 1;
            t_i.m_intercept_AB = t_r_top / t_bot;
            t_i.m_intercept_CD = t_s_top / t_bot;
            t_i.m_x = t_Ax + (t_i.m_intercept_AB * (t_Bx - t_Ax));
            t_i.m_y = t_Ay + (t_i.m_intercept_AB * (t_By - t_Ay));
            if (t_i.m_intercept_AB > 1.0f) {
                t_i.m_intercept = 0;
            }
            if (t_i.m_intercept_AB < 0.0f) {
                t_i.m_intercept = 0;
            }
            if (t_i.m_intercept_CD > 1.0f) {
                t_i.m_intercept = 0;
            }
            if (t_i.m_intercept_CD < 0.0f) {
                t_i.m_intercept = 0;
            }
        } else {
            t_i.m_intercept = 0;
        }
        return t_i;
    }

    /**
     * When bb_gamestate.g_gDrawScl is 1, "Images" in the path is replaced with "Images2x". A
     * failed load is logged with the path as passed in, only in debug mode, and null is returned
     * to the caller.
     */
    public static c_Image g_LoadMyImage(String t_url, int t_frames, int t_flags) {
        c_Image t_img;
        if (bb_gamestate.g_gDrawScl == 1) {
            t_img = bb_graphics.g_LoadImage(bb_std_lang.replace(t_url, "Images", "Images2x"), t_frames, t_flags, false);
        } else {
            t_img = bb_graphics.g_LoadImage(t_url, t_frames, t_flags, false);
        }
        if (t_img == null) {
            g_Applog("WARNING: Could not load image:" + t_url);
        }
        return t_img;
    }

    /**
     * Same folder switch and null handling as g_LoadMyImage, with the frame width and height
     * passed to g_LoadImage2.
     */
    public static c_Image g_LoadMyImage2(String t_url, int t_w, int t_h, int t_frames, int t_flags) {
        c_Image t_img;
        if (bb_gamestate.g_gDrawScl == 1) {
            t_img = bb_graphics.g_LoadImage2(bb_std_lang.replace(t_url, "Images", "Images2x"), t_w, t_h, t_frames, t_flags);
        } else {
            t_img = bb_graphics.g_LoadImage2(t_url, t_w, t_h, t_frames, t_flags);
        }
        if (t_img == null) {
            g_Applog("WARNING: Could not load image:" + t_url);
        }
        return t_img;
    }

    /**
     * For a positive t_vmax and a non-negative random value, the result lies in 1..t_vmax. A
     * t_vmax of 0 returns 1, which avoids a modulo by zero.
     */
    public static int g_MyRand(int t_vmax) {
        if (t_vmax == 0) {
            return 1;
        }
        return (bb_random.g_RndPosInt() % t_vmax) + 1;
    }

    /**
     * Inclusive range of size t_vmax + 1 - t_vmin. Example: 3 and 5 give a modulo of 3, so the
     * remainder 0..2 becomes 3..5.
     */
    public static int g_MyRand2(int t_vmin, int t_vmax) {
        return (bb_random.g_RndPosInt() % ((t_vmax + 1) - t_vmin)) + t_vmin;
    }

    public static void g_NSLaunchBrowser(String t_url) {
        bb_std_lang.print(" --------- Launch Browser: " + t_url);
        bb_functions.g_LaunchBrowser(t_url, true);
    }

    /**
     * Splits the text between the first "(" and the last ")". Example: "Foo(1,2,3)" with "," gives
     * "1", "2", "3". Without a "(", indexOf gives -1, so the slice starts at index 0.
     */
    public static String[] g_ParseParams(String t_dataline, String t_sep) {
        return bb_std_lang.split(bb_std_lang.slice(t_dataline, t_dataline.indexOf("(", 0) + 1, t_dataline.lastIndexOf(")", t_dataline.length() - 1)), t_sep);
    }

    /**
     * The parity of g_MyRand(65535), a value from 1 to 65535, decides the result.
     */
    public static boolean g_RandBool() {
        return (g_MyRand(65535) & 1) == 1;
    }

    /**
     * g_MyRand gives 1..10,000,000, so the fraction lies in (0, 1]. The result can reach t_max but
     * never exactly t_min. Example: 2 and 4 give 2 + fraction·2.
     */
    public static float g_RandFloat(float t_min, float t_max) {
        return t_min + ((((float) g_MyRand(10000000)) / 1.0E7f) * (t_max - t_min));
    }

    /**
     * A swept test: the ray's movement minus the sphere's movement gives the motion in the
     * sphere's frame. The test solves a·t² + b·t + c = 0, where c = |diff|² - radius². No relative
     * motion (a = 0) or a negative discriminant returns false. The earlier root must fall in [0,
     * 1], so contact must begin within this step; a start already inside the sphere gives a
     * negative root and returns false. A new c_Ray is allocated on each call.
     */
    public static boolean g_RayToSphere(c_Vec3 t_currentRayOrigin, c_Vec3 t_lastRayOrigin, c_Vec3 t_currentSphereOrigin, c_Vec3 t_lastSphereOrigin, float t_radius) {
        c_Ray t_ray = new c_Ray().m_Ray_new(t_lastRayOrigin, t_currentRayOrigin.p_Minus3(t_lastRayOrigin).p_Minus3(t_currentSphereOrigin.p_Minus3(t_lastSphereOrigin)));
        float t_a = t_ray.m_direction.p_LengthSqrd();
        if (t_a == 0.0f) {
            return false;
        }
        c_Vec3 t_diff = t_lastRayOrigin.p_Minus3(t_lastSphereOrigin);
        float t_b = t_ray.m_direction.p_Dot2(t_diff) * 2.0f;
        float t_d = (t_b * t_b) - ((4.0f * t_a) * (t_diff.p_Dot2(t_diff) - (t_radius * t_radius)));
        if (t_d < 0.0f) {
            return false;
        }
        float t_r = (-t_b - ((float) Math.sqrt((double) t_d))) / (t_a * 2.0f);
        if (t_r < 0.0f || t_r > 1.0f) {
            return false;
        }
        bb_lang.g_DebugPrint("RAY TO SPHERE RETURNING TRUE");
        return true;
    }

    /**
     * Rounds down, by truncating division, to a step that grows with size: 10, 100, 500, 1000,
     * 10,000 or 100,000. Example: 123,456 gives 120,000, and 12,345 gives 12,000 (12,345 / 500 =
     * 24). Negative amounts use the step of 10 toward zero, so -15 gives -10.
     */
    public static int g_RoundAmount(int t_amt) {
        if (t_amt > 1000000) {
            return (t_amt / 100000) * 100000;
        }
        if (t_amt > 100000) {
            return (t_amt / 10000) * 10000;
        }
        if (t_amt > 50000) {
            return (t_amt / 1000) * 1000;
        }
        if (t_amt > 10000) {
            return (t_amt / 500) * 500;
        }
        if (t_amt > 1000) {
            return (t_amt / 100) * 100;
        }
        return (t_amt / 10) * 10;
    }

    /**
     * Adds half a step, then drops the remainder, so halves round up: 1250 to the nearest 100
     * gives 1300, and 1249 gives 1200. A t_nearest of 0 throws ArithmeticException.
     */
    public static int g_RoundToNearestAmount(int t_amt, int t_nearest) {
        int t_amt2 = t_amt + (t_nearest / 2);
        return t_amt2 - (t_amt2 % t_nearest);
    }

    /**
     * Swaps two entries in place t_times times, at positions drawn from bb_functions.g_Rand(0,
     * length). Always returns 0.
     */
    public static int g_Shuffle(int[] t_arr, int t_times) {
        int t_len = bb_std_lang.length(t_arr);
        for (int t_i = 0; t_i < t_times; t_i++) {
            int t_i1 = bb_functions.g_Rand(0, t_len);
            int t_i2 = bb_functions.g_Rand(0, t_len);
            int t_elem1 = t_arr[t_i1];
            t_arr[t_i1] = t_arr[t_i2];
            t_arr[t_i2] = t_elem1;
        }
        return 0;
    }

    /**
     * Linear interpolation: a t_div of 0 gives t_a, 1 gives t_b, and 0.25 between 0 and 100 gives
     * 25.
     */
    public static float g_SmoothGroove(float t_a, float t_b, float t_div) {
        return t_a + ((t_b - t_a) * t_div);
    }

    /**
     * Each comma-separated piece is trimmed and then parsed, so " 1, 2,3" gives [1, 2, 3]. An
     * empty or non-numeric piece throws NumberFormatException.
     */
    public static int[] g_StringToIntArray(String t_s) {
        String[] t_ssplit = bb_std_lang.split(t_s, ",");
        int[] t_iret = new int[bb_std_lang.length(t_ssplit)];
        for (int t_i = 0; t_i < bb_std_lang.length(t_iret); t_i++) {
            t_iret[t_i] = Integer.parseInt(t_ssplit[t_i].trim());
        }
        return t_iret;
    }

    public static void g_UpdateDatabaseFolder(String t_version) {
        // The version is still parsed, so a malformed string throws before the folder is set. The
        // folder name itself is the same for every version.
        g_GetVersionNumber(t_version);
        bb_gamestate.g_gDatabaseFolder = "v2017";
    }

    /**
     * Clamps to [min, max]. The max test runs last, so an inverted range returns t_maxval: (5, 10,
     * 3) gives 3.
     */
    public static int g_ValidateMinMax(int t_val, int t_minval, int t_maxval) {
        if (t_val < t_minval) {
            t_val = t_minval;
        }
        if (t_val > t_maxval) {
            return t_maxval;
        }
        return t_val;
    }

    /**
     * Same order as the int version. A NaN input fails both comparisons and is returned unchanged.
     */
    public static float g_ValidateMinMaxFloat(float t_val, float t_minval, float t_maxval) {
        if (t_val < t_minval) {
            t_val = t_minval;
        }
        if (t_val > t_maxval) {
            return t_maxval;
        }
        return t_val;
    }

    /**
     * Wraps into [0, 360): -30 gives 330, and 725 gives 5. Each loop pass moves one turn, so the
     * passes grow with the size of the input.
     */
    public static float g_VerifyAngle(float t_ang) {
        while (t_ang < 0.0f) {
            t_ang += 360.0f;
        }
        while (t_ang >= 360.0f) {
            t_ang -= 360.0f;
        }
        return t_ang;
    }

    /**
     * Wraps into [-180, 180], with both ends kept: 270 gives -90, and -180 stays as it is.
     */
    public static float g_VerifyAngle180Range(float t_ang) {
        while (t_ang > 180.0f) {
            t_ang -= 360.0f;
        }
        while (t_ang < -180.0f) {
            t_ang += 360.0f;
        }
        return t_ang;
    }

    public static float g_YardsToMetres(float t_yards) {
        // Exact by definition: one yard is 0.9144 metres.
        return t_yards * 0.9144f;
    }

    /**
     * The z part of the 2D cross product v1 × v2 (x1·y2 - y1·x2). It is positive when atan2
     * measures v2 at a larger angle than v1, within half a turn.
     */
    public static float g_perp_dot(c_TMyVector t_v1, c_TMyVector t_v2) {
        return ((-t_v1.m_y) * t_v2.m_x) + (t_v1.m_x * t_v2.m_y);
    }
}
