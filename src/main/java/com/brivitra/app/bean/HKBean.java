/*
 * Public String fields preloaded with three LVRT and three HVRT voltage/time pairs. Since the
 * numbers are kept as text, callers must parse them before doing any arithmetic.
 */
package com.brivitra.app.bean;

// LVRT/HVRT：低/高电压穿越，v 为电压，t 为穿越保护时间(ms)
public class HKBean {

    public String LVRT_v_1 = "193.6";
    public String LVRT_t_1 = "2000";
    public String LVRT_v_2 = "143";
    public String LVRT_t_2 = "320";
    public String LVRT_v_3 = "99";
    public String LVRT_t_3 = "160";


    public String HVRT_v_1 = "242";
    public String HVRT_t_1 = "1000";
    public String HVRT_v_2 = "253";
    public String HVRT_t_2 = "500";
    public String HVRT_v_3 = "258.5";
    public String HVRT_t_3 = "200";

}
