/*
 * A game calendar stored as a single day count, m_sdate, over a 364-day year of 52 seven-day
 * weeks. Day, week and year are derived from the count, and the month from the week. p_SetDate
 * maps day d, week w and year y to (y-1)*364+(w-1)*7+d. Year 1, week 1, day 1 is therefore 1, and
 * day 3 of week 2 in year 2 is 364+7+3 = 374.
 */
package uk.seltedor.nsfc;

class c_TMyDate {
    int m_sdate;
    public c_TMyDate(){
        m_sdate=0;
    }
    /**
     * Returns a new object with the same count, so later changes to the copy leave the original
     * unchanged.
     */
    public static c_TMyDate m_CopyDate(c_TMyDate t_d){
        c_TMyDate t_nd=(new c_TMyDate()).m_TMyDate_new();
        t_nd.m_sdate=t_d.m_sdate;
        return t_nd;
    }
    public static c_TMyDate m_Create(int t_day,int t_week,int t_year){
        c_TMyDate t_d=(new c_TMyDate()).m_TMyDate_new();
        t_d.p_SetDate(t_day,t_week,t_year);
        return t_d;
    }
    /**
     * Maps a week to a month number by scaling its place in the year. Week 1: 0/52*12+1 = 1. Week
     * 27: 26/52*12+1 = 7, and week 52 is month 12.
     */
    public static int m_GetMonth(int t_week){
        return (int)((float)(t_week-1)%52.0f/52.0f*12.0f+1.0f);
    }
    /**
     * Looks up the localized name for the week's month; any month value outside 1 to 12 gives the
     * empty string.
     */
    public static String m_GetStringMonth(int t_week){
        int t_m=m_GetMonth(t_week);
        String t_s=bb_empty.g_emptyString;
        if(t_m==1){
            t_s=bb_class_locale.g_LText("date_January",false,bb_class_locale.g_LLCODE_NONE);
        }else{
            if(t_m==2){
                t_s=bb_class_locale.g_LText("date_February",false,bb_class_locale.g_LLCODE_NONE);
            }else{
                if(t_m==3){
                    t_s=bb_class_locale.g_LText("date_March",false,bb_class_locale.g_LLCODE_NONE);
                }else{
                    if(t_m==4){
                        t_s=bb_class_locale.g_LText("date_April",false,bb_class_locale.g_LLCODE_NONE);
                    }else{
                        if(t_m==5){
                            t_s=bb_class_locale.g_LText("date_May",false,bb_class_locale.g_LLCODE_NONE);
                        }else{
                            if(t_m==6){
                                t_s=bb_class_locale.g_LText("date_June",false,bb_class_locale.g_LLCODE_NONE);
                            }else{
                                if(t_m==7){
                                    t_s=bb_class_locale.g_LText("date_July",false,bb_class_locale.g_LLCODE_NONE);
                                }else{
                                    if(t_m==8){
                                        t_s=bb_class_locale.g_LText("date_August",false,bb_class_locale.g_LLCODE_NONE);
                                    }else{
                                        if(t_m==9){
                                            t_s=bb_class_locale.g_LText("date_September",false,bb_class_locale.g_LLCODE_NONE);
                                        }else{
                                            if(t_m==10){
                                                t_s=bb_class_locale.g_LText("date_October",false,bb_class_locale.g_LLCODE_NONE);
                                            }else{
                                                if(t_m==11){
                                                    t_s=bb_class_locale.g_LText("date_November",false,bb_class_locale.g_LLCODE_NONE);
                                                }else{
                                                    if(t_m==12){
                                                        t_s=bb_class_locale.g_LText("date_December",false,bb_class_locale.g_LLCODE_NONE);
                                                    }else{
                                                        t_s=bb_empty.g_emptyString;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return t_s;
    }
    public final c_TMyDate m_TMyDate_new(){
        return this;
    }
    /**
     * Shifts the count by the given number of days, which may be negative. Returns 0 regardless.
     */
    public final int addDays(int t_d){
        m_sdate+=t_d;
        return 0;
    }
    /**
     * Each week adds 7 to the count.
     */
    public final int addWeeks(int t_w){
        m_sdate+=t_w*7;
        return 0;
    }
    /**
     * Days run from 1 to 7, with a remainder of 0 mapped to 7. Count 374 gives 3, and count 378
     * gives 7.
     */
    public final int getDay(){
        int t_day=m_sdate%7;
        if(t_day==0){
            t_day=7;
        }
        return t_day;
    }
    public final int p_GetMonth(){
        return m_GetMonth(p_GetWeek());
    }
    /**
     * Always 30 past the month start, so count 374 gives 390.
     */
    public final int p_GetMonthEndSDate(){
        return p_GetMonthStartSDate()+30;
    }
    /**
     * Rounds the count down to a multiple of 30. For 374 the remainder is 14, so the start is 360.
     */
    public final int p_GetMonthStartSDate(){
        int t_days=m_sdate%30;
        int t_start=m_sdate-t_days;
        return t_start;
    }
    public final String p_GetStringMonth(){
        return m_GetStringMonth(p_GetWeek());
    }
    /**
     * The 1 is subtracted first so that count 364 stays in week 52 of year 1: 363%364/7+1 = 52.
     * Count 365 wraps to week 1, and count 374 gives 373%364 = 9, 9/7 = 1, then week 2.
     */
    public final int p_GetWeek(){
        int t_w=(m_sdate-1)%364;
        t_w/=7;
        t_w+=1;
        return t_w;
    }
    /**
     * Integer division over the shifted count. Count 364 gives 363/364+1 = 1, and count 365 gives
     * year 2.
     */
    public final int p_GetYear(){
        return (m_sdate-1)/364+1;
    }
    public final int p_SetDate(int t_d,int t_w,int t_y){
        m_sdate=(t_y-1)*364;
        m_sdate+=(t_w-1)*7;
        m_sdate+=t_d;
        return 0;
    }
}
