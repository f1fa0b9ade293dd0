/*
 * Holds the shared protocol constants: a frame header pair, source and destination address bytes,
 * one-byte command and function codes for reading and writing settings, reactive power mode
 * numbers, and text register descriptors in four comma-separated fields that all end in U16. Every
 * field is public static and not final, so code anywhere reads the current value, and any
 * assignment changes it for all callers. The codes are plain bytes, so two that share a value,
 * such as F_READ_LOW_VOLTAGE and F_WRITE_LOAD_PN_PER_MINUTE at 0x48, can only be told apart by
 * where they are used.
 */
package com.brivitra.app.dianduidian;

public class SMA {
    /**
     * Source and destination addresses are each two bytes. The source pair is 1 then 0 and the
     * destination pair is 0 then 1, so the two differ only in byte order.
     */
    public static byte SOURCE_ADDRESS01 = 1;//发起地址1
    public static byte SOURCE_ADDRESS02 =0;
    public static byte DESTINATION_ADDRESS01 =0;
    public static byte DESTINATION_ADDRESS02 =1;//目标地址2
    /**
     * 0xaa is 170, which is outside the signed byte range, so the cast is required and the stored
     * value is -86. 0x55 is 85 and fits without a cast.
     */
    public static byte HEADER1 =(byte)0xaa;
    public static byte HEADER2 = 0x55;

    public static byte SHI_NENG = 0x05;
    public static byte SHI_NENG_XIE_RU = 0x1B;

    /**
     * SAFETY_TYPE_SUPPORT_10 has the same value, 0x10, as F_ISO_BAO_HU_XIE below.
     */
    public static byte SAFETY_TYPE_SUPPORT = 0x1D;
    public static byte SAFETY_TYPE_SUPPORT_10 = 0x10;

    public static byte WRITE_SETTING_SAFETY = 0x0a;
    public static byte SETTING_SAFETY = 0x06;
    /**
     * The trailing numbers on these codes are the decimal forms of the hex values, for example
     * 0x16 is 22 and 0x0D is 13.
     */
    public static byte F_DIAN_WANG_GUO_YA_TEN_BAO_HU = 0x16;//22
    public static byte F_BING_WANG_DAO_JI_SHI = 0x0e;
    public static byte F_BING_WANG_BAO_HU = 0x0c;
    public static byte F_ISO_BAO_HU = 0x0D;//13
    public static byte F_DIAN_WANG_DIAN_YA_BAO_HU = 0x08;//电网电压保护
    public static byte F_DIAN_WANG_PIN_LV_BAO_HU = 0x09;//电网频率保护
    public static byte F_ISO_BAO_HU_XIE = 0x10;
    public static byte F_BING_WANG_DAO_JI_SHI_WRITE = 0x01;
    public static byte F_RED_GUO_YA_GUO_PIN_TEN_BAO_HU = 0x45;//69
    public static byte F_WRITE_GUO_YA_GUO_PIN_TEN_BAO_HU = 0x47;//71


    public static byte AC_SWITCH = 0x15;//交流开关

    /**
     * Each reactive power mode constant holds the number in its own name.
     */
    public static byte REACTIVE_POWER_MODE_1 = 1;
    public static byte REACTIVE_POWER_MODE_4 = 4;
    public static byte REACTIVE_POWER_MODE_8 = 8;
    public static byte REACTIVE_POWER_MODE_9 = 9;
    public static byte REACTIVE_POWER_MODE_10 = 10;


    /**
     * Read codes in this group share values with write codes elsewhere: 0x49 and 0x4a equal
     * F_WRITE_REN_CON_PN_PER_MINUTE and F_WRITE_FIRST_START_PN_PER_MINUTE, and 0x48 equals
     * F_WRITE_LOAD_PN_PER_MINUTE.
     */
    public static byte F_READ_LOCKIN_LOCKOUT_VOLTAGE = 0x49;//73
    public static byte F_READ_LOCKIN_LOCKOUT_POWER = 0x4a;//74
    public static byte F_READ_LOW_VOLTAGE = 0x48;//72
    public static byte F_WRITE_LOCKIN_LOCKOUT_VOLTAGE = 0x41;//65
    public static byte F_WRITE_LOCKIN_LOCKOUT_POWER = 0x42;//66
    public static byte F_WRITE_LOW_VOLTAGE = 0x43;//67

    public static byte F_READ_DECREASE_PN_PER_MINUTE = 0x46;//70
    public static byte F_READ_LOAD_PN_PER_MINUTE = 0x4e;//78
    public static byte F_READ_FIRST_START_PN_PER_MINUTE = 0x51;//81
    public static byte F_READ_REN_CON_PN_PER_MINUTE = 0x4F;//79

    public static byte F_WRITE_LOAD_PN_PER_MINUTE = 0x48;//72
    public static byte F_WRITE_FIRST_START_PN_PER_MINUTE = 0x4a;//74
    public static byte F_WRITE_REN_CON_PN_PER_MINUTE = 0x49;//73
    public static byte F_WRITE_DECREASE_PN_PER_MINUTE = 0x44;//68

    /**
     * The curve codes also reuse values: GUO_PIN_QU_XIAN_WRITE (0x47) equals
     * F_WRITE_GUO_YA_GUO_PIN_TEN_BAO_HU, and GUO_YA_QU_XAIN_WRITE (0x46) equals
     * F_READ_DECREASE_PN_PER_MINUTE.
     */
    public static byte GUO_YA_QU_XAIN_READ = 0x4C;//76
    public static byte GUO_PIN_QU_XIAN_READ = 0x4D;//77
    public static byte GUO_PIN_QU_XIAN_WRITE = 0x47;//71
    public static byte GUO_YA_QU_XAIN_WRITE = 0x46;//70

    public static byte NOACTIVE_WRITE = 0x13;
    public static byte YOU_GONG_SHE_ZHI = 0x20;//32
    public static byte WU_GONG_SHE_ZHI_READ = 0x4b;//75
    public static byte WU_GONG_SHE_ZHI_WRITE = 0x43;//67

    /**
     * 0x44 matches F_WRITE_DECREASE_PN_PER_MINUTE, and WU_GONG_SHE_ZHI_WRITE (0x43) matches
     * F_WRITE_LOW_VOLTAGE.
     */
    public static byte F_WRITE_N_PE_SHI_NENG = 0x44;//68

    public static byte F_READ_N_PE_SHI_NENG = 0x50;//80

    public static byte CONTROL_READ = 0x11;
    public static byte CONTROL_WRITE = 0x12;


    /**
     * Descriptors are plain text. Nothing in this class splits or checks them, so a malformed
     * entry is only caught where it is parsed.
     */
    public static String MODYBUS_SAFETY = "4,5201,1,U16";
    public static String MODYBUS_START_CONFIG = "4,5202,4,U16";
    public static String MODYBUS_VOLTAGE_PROTECT = "4,5206,22,U16";
    public static String MODYBUS_TEN_MIN_PROTECT = "4,5224,2,U16";
    public static String MODYBUS_FREQUENCY_PROTECT = "4,5228,23,U16";
    public static String MODYBUS_VOLTAGE_RETURN = "4,5226,2,U16";
    public static String MODYBUS__ISO_PROTECT = "4,5253,3,U16";
    public static String MODYBUS_MONITOR_TIME = "4,5251,2,U16";
    public static String MODYBUS_RAMP_RATE_SET = "4,5401,2,U16";
    public static String MODYBUS_ACTIVE_POWER_SET = "4,5403,3,U16";
    /**
     * This entry, MODBUS_REACTIVE_MODE and MODBUS_AUSTRALIA_REACTICE all begin with 4,5501 and
     * differ only in the third field.
     */
    public static String MODYBUS_REACTIVE_POWER_SET = "4,5501,27,U16";
    public static String MODYBUS_LOW_VOLTAGE_SET = "4,5604,6,U16";
    /**
     * MODBUS_AUSTRALIA_ACTIVE holds exactly the same text, so the two cannot be told apart by
     * value.
     */
    public static String MODYBUS_OVER_VOLTAGE_SET = "4,5419,11,U16";
    public static String MODYBUS_OVER_CURV_SET = "4,5408,9,U16";
    public static String MODYBUS_SUPPORT_SAFETY1 = "3,2003,64,U16";
    public static String MODYBUS_SUPPORT_SAFETY2 = "3,2067,64,U16";
    public static String MODYBUS_OVER_VOLTAGE_SWITCH = "4,4004,1,U16";
    public static String MODYBUS_OVER_CURV_SWITCH = "4,4005,1,U16";
    public static String MODYBUS_FUNCTION_GUOYA_SWITCH = "4,4009,1,U16";
    public static String MODYBUS_FUNCTION_LVRT_SWITCH = "4,4007,1,U16";
    public static String MODYBUS_FUNCTION_NPE_SWITCH = "4,4012,1,U16";
    public static String MODYBUS_FUNCTION_JIAZAI_SWITCH = "4,4003,1,U16";
    public static String MODYBUS_FUNCTION_BINGL_SWITCH = "4,4018,1,U16";
    /**
     * Identical to MODYBUS_REACTIVE_POWER_SWITCH below; both are 4,4006,1,U16.
     */
    public static String MODYBUS_FUNCTION_WUGONG_SWITCH = "4,4006,1,U16";
    public static String MODYBUS_FUNCTION_ECG_SWITCH = "4,4002,1,U16";
    public static String MODYBUS_FUNCTION_YOUGONG_SWITCH = "4,4001,1,U16";
    public static String MODYBUS_REACTIVE_POWER_SWITCH = "4,4006,1,U16";
    public static String MODYBUS_SWITCH_AC = "4,0201,1,U16";
    public static String MODBUS_BATTERY_WEEKUP = "4,1115,1,U16";

    /**
     * Starts at the same 4001 field as MODYBUS_FUNCTION_YOUGONG_SWITCH, but its third field is 18,
     * where each single switch entry has 1.
     */
    public static String MODYBUS_FUNCTION_SWITCH_SET = "4,4001,18,U16";
    public static String MODBUS_REACTIVE_MODE = "4,5501,1,U16";
    public static String MODBUS_REACTIVE_TIME = "4,5502,1,U16";
    public static String MODBUS_REACTIVE_PF = "4,5503,1,U16";
    public static String MODBUS_REACTIVE_COSPHI = "4,5504,10,U16";
    public static String MODBUS_REACTIVE_Q = "4,5516,1,U16";
    public static String MODBUS_REACTIVE_QU = "4,5518,10,U16";
    public static String MODBUS_AUSTRALIA_ACTIVE = "4,5419,11,U16";
    public static String MODBUS_AUSTRALIA_REACTICE = "4,5501,25,U16";
    public static String MODBUS_AUSTRALIA_SAFETY = "4,5206,40,U16";
    public static String MODYBUS_ITALY_CHECK = "4,6201,1,U16";
    public static String MODYBUS_ITALY_CHECK_PARAMS = "4,6203,2,U16";
    public static String MODYBUS_ITALY_CHECK_RESULT1 = "4,6205,50,U16";
    public static String MODYBUS_ITALY_CHECK_RESULT2 = "4,6255,48,U16";
    public static String MODYBUS_FREQUENCY_MIN_PROTECT = "4,5246,3,U16";


}
