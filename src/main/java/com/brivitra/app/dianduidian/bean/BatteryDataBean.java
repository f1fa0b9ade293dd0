package com.brivitra.app.dianduidian.bean;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

public class BatteryDataBean {

    public double tb;              // temperature value of battery, unit: 0.1℃
    public int soc;                // capacity percentage of battery -> SOC(State of Charge), unit: 1%
    public int soh;                // health percentage of battery -> SOH(State of Health), unit: 1%
    public double cb;              // discharge current value of battery, unit: 0.1A
    public double pb;              // power value of battery, unit: 0.1W
    public double vb;              // voltage value of battery, unit: 0.1V
    public int bst;                // 电池状态: 0=invalid; 1=idle; 2=charging; 3=discharging; 4=fault
    public int cst;                // communication state of battery, 10 means communication is normal, anything else is abnormal

    public String getCst() {
        return cst == 10 ? Utils.getString(R.string.brivitra_battery_detail_com_normal) :
                Utils.getString(R.string.brivitra_battery_detail_com_error);
    }

    public String getBst() {
        switch (bst) {
            case 0:         //"Not available"
                return Utils.getString(R.string.brivitra_battery_detail_not_available);
            case 1:         //"Idel"
                return Utils.getString(R.string.brivitra_battery_detail_idel);
            case 2:         //"Charge"
                return Utils.getString(R.string.brivitra_battery_detail_charge);
            case 3:         //"Discharge"
                return Utils.getString(R.string.brivitra_battery_detail_discharge);
            case 4:         //"Error"
                return Utils.getString(R.string.brivitra_battery_detail_error);
            default:
                return Utils.getString(R.string.brivitra_battery_detail_not_available);
        }
    }

    public String getTb() {
        return (tb / 10) + "℃";
    }


}
