/*
 * Maps Android layout resources to their data-binding classes and back, as a DataBinderMapper. A
 * static table turns each of 39 R.layout ids into a local id from 1 to 39, and getDataBinder
 * switches on that local id. Before it builds a binding, it requires the root view's tag to equal
 * the exact string expected for that layout, and it throws otherwise. getLayoutId works in the
 * other direction, from such a tag to the R.layout id, and convertBrIdToString turns
 * binding-variable ids into names. Layouts not listed here give null or 0, and collectDependencies
 * adds the base-adapters mapper.
 */
package com.brivitra.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.databinding.Activity4gInfoBindingImpl;
import com.brivitra.app.databinding.ActivityActiveSwitchLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityAustraliaSettingLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityBatteryChooseLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityBatteryInfoLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityBatterySettingLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityChooseWlanConfigLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityCloudInverterSettingLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityContactUsBindingImpl;
import com.brivitra.app.databinding.ActivityFileSearchLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityInvDetailBindingImpl;
import com.brivitra.app.databinding.ActivityInverterDetailNewBindingImpl;
import com.brivitra.app.databinding.ActivityInverterSwitchLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityInverterUpgradeLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityIpSettingBindingImpl;
import com.brivitra.app.databinding.ActivityItalyCheckLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityLowVoltageBindingImpl;
import com.brivitra.app.databinding.ActivityMonitorCloudSetLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityMonitorLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityMqttToolBindingImpl;
import com.brivitra.app.databinding.ActivityNearInvLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityPumDetailBindingImpl;
import com.brivitra.app.databinding.ActivityReactiveModeSelectLayoutBindingImpl;
import com.brivitra.app.databinding.ActivitySelectMeterTypeLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityStationManageBindingImpl;
import com.brivitra.app.databinding.ActivityStorageSwitchLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityWlanConfigApLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityWlanConfigEasylinkLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityWlanConfigSuccessLayoutBindingImpl;
import com.brivitra.app.databinding.ActivityWlanToolBindingImpl;
import com.brivitra.app.databinding.ActivityZeroExportBindingImpl;
import com.brivitra.app.databinding.ActivityZeroExportLayoutBindingImpl;
import com.brivitra.app.databinding.DialogWlanConfigApLayoutBindingImpl;
import com.brivitra.app.databinding.DialogWlanConfigEasylinkLayoutBindingImpl;
import com.brivitra.app.databinding.FragmentDeviceNewBindingImpl;
import com.brivitra.app.databinding.FragmentMeNewBindingImpl;
import com.brivitra.app.databinding.ItemBatteryFactoryLayoutBindingImpl;
import com.brivitra.app.databinding.ItemStringLayoutBindingImpl;
import com.brivitra.app.databinding.ItemTypeFactoryLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup reads static tables that the shown code writes only in static initializers. As a
 * result, an instance holds no state of its own, and any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks.
   * getDataBinder relies on that to tell an unknown layout (0) from a known one (greater than 0).
   * Each constant here appears exactly once as a value in INTERNAL_LAYOUT_ID_LOOKUP and once as a
   * switch case.
   */
  private static final int LAYOUT_ACTIVITY4GINFO = 1;

  private static final int LAYOUT_ACTIVITYACTIVESWITCHLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYAUSTRALIASETTINGLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYBATTERYCHOOSELAYOUT = 4;

  private static final int LAYOUT_ACTIVITYBATTERYINFOLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYBATTERYSETTINGLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYCHOOSEWLANCONFIGLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYCLOUDINVERTERSETTINGLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 9;

  private static final int LAYOUT_ACTIVITYFILESEARCHLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYINVDETAIL = 11;

  private static final int LAYOUT_ACTIVITYINVERTERDETAILNEW = 12;

  private static final int LAYOUT_ACTIVITYINVERTERSWITCHLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYINVERTERUPGRADELAYOUT = 14;

  private static final int LAYOUT_ACTIVITYIPSETTING = 15;

  private static final int LAYOUT_ACTIVITYITALYCHECKLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYLOWVOLTAGE = 17;

  private static final int LAYOUT_ACTIVITYMONITORCLOUDSETLAYOUT = 18;

  private static final int LAYOUT_ACTIVITYMONITORLAYOUT = 19;

  private static final int LAYOUT_ACTIVITYMQTTTOOL = 20;

  private static final int LAYOUT_ACTIVITYNEARINVLAYOUT = 21;

  private static final int LAYOUT_ACTIVITYPUMDETAIL = 22;

  private static final int LAYOUT_ACTIVITYREACTIVEMODESELECTLAYOUT = 23;

  private static final int LAYOUT_ACTIVITYSELECTMETERTYPELAYOUT = 24;

  private static final int LAYOUT_ACTIVITYSTATIONMANAGE = 25;

  private static final int LAYOUT_ACTIVITYSTORAGESWITCHLAYOUT = 26;

  private static final int LAYOUT_ACTIVITYWLANCONFIGAPLAYOUT = 27;

  private static final int LAYOUT_ACTIVITYWLANCONFIGEASYLINKLAYOUT = 28;

  private static final int LAYOUT_ACTIVITYWLANCONFIGSUCCESSLAYOUT = 29;

  private static final int LAYOUT_ACTIVITYWLANTOOL = 30;

  /**
   * activity_zero_export and activity_zero_export_layout get separate ids, 31 and 32. Their tags
   * differ only by the _layout part, and the exact equals check keeps either one from matching the
   * other's case.
   */
  private static final int LAYOUT_ACTIVITYZEROEXPORT = 31;

  private static final int LAYOUT_ACTIVITYZEROEXPORTLAYOUT = 32;

  /**
   * Dialog, fragment and item layouts go through the same table and tag check as activity layouts;
   * the prefix of the name changes nothing in the lookup.
   */
  private static final int LAYOUT_DIALOGWLANCONFIGAPLAYOUT = 33;

  private static final int LAYOUT_DIALOGWLANCONFIGEASYLINKLAYOUT = 34;

  private static final int LAYOUT_FRAGMENTDEVICENEW = 35;

  private static final int LAYOUT_FRAGMENTMENEW = 36;

  private static final int LAYOUT_ITEMBATTERYFACTORYLAYOUT = 37;

  private static final int LAYOUT_ITEMSTRINGLAYOUT = 38;

  /**
   * 39 is the highest local id and equals the number of layouts. It matches the size hints of 39
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMTYPEFACTORYLAYOUT = 39;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The 39 is only an initial
   * capacity, so a further put would still fit without changing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Example: the resource id of activity_4g_info is stored with value 1, so getDataBinder later
    // reads 1 and takes the LAYOUT_ACTIVITY4GINFO case. A new layout needs a constant, a put here,
    // a switch case with its tag, and a tag entry in InnerLayoutIdLookup. If any of these is
    // missing, the two lookup directions no longer agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_4g_info, LAYOUT_ACTIVITY4GINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_active_switch_layout, LAYOUT_ACTIVITYACTIVESWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_australia_setting_layout, LAYOUT_ACTIVITYAUSTRALIASETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_battery_choose_layout, LAYOUT_ACTIVITYBATTERYCHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_battery_info_layout, LAYOUT_ACTIVITYBATTERYINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_battery_setting_layout, LAYOUT_ACTIVITYBATTERYSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_choose_wlan_config_layout, LAYOUT_ACTIVITYCHOOSEWLANCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_cloud_inverter_setting_layout, LAYOUT_ACTIVITYCLOUDINVERTERSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_file_search_layout, LAYOUT_ACTIVITYFILESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_inv_detail, LAYOUT_ACTIVITYINVDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_inverter_detail_new, LAYOUT_ACTIVITYINVERTERDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_inverter_switch_layout, LAYOUT_ACTIVITYINVERTERSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_inverter_upgrade_layout, LAYOUT_ACTIVITYINVERTERUPGRADELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_ip_setting, LAYOUT_ACTIVITYIPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_italy_check_layout, LAYOUT_ACTIVITYITALYCHECKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_low_voltage, LAYOUT_ACTIVITYLOWVOLTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_monitor_cloud_set_layout, LAYOUT_ACTIVITYMONITORCLOUDSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_monitor_layout, LAYOUT_ACTIVITYMONITORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_mqtt_tool, LAYOUT_ACTIVITYMQTTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_near_inv_layout, LAYOUT_ACTIVITYNEARINVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_pum_detail, LAYOUT_ACTIVITYPUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_reactive_mode_select_layout, LAYOUT_ACTIVITYREACTIVEMODESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_select_meter_type_layout, LAYOUT_ACTIVITYSELECTMETERTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_station_manage, LAYOUT_ACTIVITYSTATIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_storage_switch_layout, LAYOUT_ACTIVITYSTORAGESWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_wlan_config_ap_layout, LAYOUT_ACTIVITYWLANCONFIGAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_wlan_config_easylink_layout, LAYOUT_ACTIVITYWLANCONFIGEASYLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_wlan_config_success_layout, LAYOUT_ACTIVITYWLANCONFIGSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_wlan_tool, LAYOUT_ACTIVITYWLANTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_zero_export, LAYOUT_ACTIVITYZEROEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.activity_zero_export_layout, LAYOUT_ACTIVITYZEROEXPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.dialog_wlan_config_ap_layout, LAYOUT_DIALOGWLANCONFIGAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.dialog_wlan_config_easylink_layout, LAYOUT_DIALOGWLANCONFIGEASYLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.fragment_device_new, LAYOUT_FRAGMENTDEVICENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.fragment_me_new, LAYOUT_FRAGMENTMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.item_battery_factory_layout, LAYOUT_ITEMBATTERYFACTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.item_string_layout, LAYOUT_ITEMSTRINGLAYOUT);
    // The last put fills id 39. Since every local id from 1 to 39 has a case in getDataBinder, any
    // layout found in this table reaches a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitra.app.R.layout.item_type_factory_layout, LAYOUT_ITEMTYPEFACTORYLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. The resource id picks the case, the root view's
   * tag confirms the view came from that layout, and the matching binding class is constructed
   * with the component and the view. It returns null only when layoutId is absent from the table;
   * a known layout with a missing or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the resource id is not one of the 39 listed layouts. In that case the if
    // below is skipped and the method goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. An unknown layout whose view has no tag therefore
      // returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag is an error here, because the string checks below cannot
        // confirm the binding class without it.
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 39 has a case, and each case either returns or throws. No case falls
      // into the next one or out to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY4GINFO: {
          // Worked case: layoutId = R.layout.activity_4g_info gives local id 1. A root tagged
          // "layout/activity_4g_info_0" then returns a new Activity4gInfoBindingImpl. The literal
          // is on the left of equals, so a tag object that is not a String makes the test false
          // and leads to the throw below.
          if ("layout/activity_4g_info_0".equals(tag)) {
            return new Activity4gInfoBindingImpl(component, view);
          }
          // The tag is known to be non-null at this point. The message includes the received tag
          // so the mismatch shows what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_4g_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVESWITCHLAYOUT: {
          if ("layout/activity_active_switch_layout_0".equals(tag)) {
            return new ActivityActiveSwitchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_switch_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUSTRALIASETTINGLAYOUT: {
          if ("layout/activity_australia_setting_layout_0".equals(tag)) {
            return new ActivityAustraliaSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_australia_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYCHOOSELAYOUT: {
          if ("layout/activity_battery_choose_layout_0".equals(tag)) {
            return new ActivityBatteryChooseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_choose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYINFOLAYOUT: {
          if ("layout/activity_battery_info_layout_0".equals(tag)) {
            return new ActivityBatteryInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYSETTINGLAYOUT: {
          if ("layout/activity_battery_setting_layout_0".equals(tag)) {
            return new ActivityBatterySettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEWLANCONFIGLAYOUT: {
          if ("layout/activity_choose_wlan_config_layout_0".equals(tag)) {
            return new ActivityChooseWlanConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_wlan_config_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOUDINVERTERSETTINGLAYOUT: {
          if ("layout/activity_cloud_inverter_setting_layout_0".equals(tag)) {
            return new ActivityCloudInverterSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_inverter_setting_layout is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_contact_us maps to 9. Only the exact string
        // "layout/activity_contact_us_0" passes, so a tag that differs in case or suffix throws.
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILESEARCHLAYOUT: {
          if ("layout/activity_file_search_layout_0".equals(tag)) {
            return new ActivityFileSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_search_layout is invalid. Received: " + tag);
        }
        // activity_inv_detail (11) and activity_inverter_detail_new (12) are separate layouts with
        // separate binding classes and tags. A view inflated from one cannot be bound as the
        // other.
        case  LAYOUT_ACTIVITYINVDETAIL: {
          if ("layout/activity_inv_detail_0".equals(tag)) {
            return new ActivityInvDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inv_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVERTERDETAILNEW: {
          if ("layout/activity_inverter_detail_new_0".equals(tag)) {
            return new ActivityInverterDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inverter_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVERTERSWITCHLAYOUT: {
          if ("layout/activity_inverter_switch_layout_0".equals(tag)) {
            return new ActivityInverterSwitchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inverter_switch_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVERTERUPGRADELAYOUT: {
          if ("layout/activity_inverter_upgrade_layout_0".equals(tag)) {
            return new ActivityInverterUpgradeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inverter_upgrade_layout is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_ip_setting maps to 15, and the root must carry
        // "layout/activity_ip_setting_0".
        case  LAYOUT_ACTIVITYIPSETTING: {
          if ("layout/activity_ip_setting_0".equals(tag)) {
            return new ActivityIpSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ip_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITALYCHECKLAYOUT: {
          if ("layout/activity_italy_check_layout_0".equals(tag)) {
            return new ActivityItalyCheckLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_italy_check_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOWVOLTAGE: {
          if ("layout/activity_low_voltage_0".equals(tag)) {
            return new ActivityLowVoltageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_low_voltage is invalid. Received: " + tag);
        }
        // activity_monitor_cloud_set_layout (18) and activity_monitor_layout (19) share a prefix,
        // but the full tag is compared, so neither accepts the other's view.
        case  LAYOUT_ACTIVITYMONITORCLOUDSETLAYOUT: {
          if ("layout/activity_monitor_cloud_set_layout_0".equals(tag)) {
            return new ActivityMonitorCloudSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monitor_cloud_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONITORLAYOUT: {
          if ("layout/activity_monitor_layout_0".equals(tag)) {
            return new ActivityMonitorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monitor_layout is invalid. Received: " + tag);
        }
        // Example: local id 20 comes from R.layout.activity_mqtt_tool, and a correct tag yields
        // ActivityMqttToolBindingImpl.
        case  LAYOUT_ACTIVITYMQTTTOOL: {
          if ("layout/activity_mqtt_tool_0".equals(tag)) {
            return new ActivityMqttToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mqtt_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARINVLAYOUT: {
          if ("layout/activity_near_inv_layout_0".equals(tag)) {
            return new ActivityNearInvLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_near_inv_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUMDETAIL: {
          if ("layout/activity_pum_detail_0".equals(tag)) {
            return new ActivityPumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pum_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREACTIVEMODESELECTLAYOUT: {
          if ("layout/activity_reactive_mode_select_layout_0".equals(tag)) {
            return new ActivityReactiveModeSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reactive_mode_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMETERTYPELAYOUT: {
          if ("layout/activity_select_meter_type_layout_0".equals(tag)) {
            return new ActivitySelectMeterTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_meter_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONMANAGE: {
          if ("layout/activity_station_manage_0".equals(tag)) {
            return new ActivityStationManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORAGESWITCHLAYOUT: {
          if ("layout/activity_storage_switch_layout_0".equals(tag)) {
            return new ActivityStorageSwitchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage_switch_layout is invalid. Received: " + tag);
        }
        // activity_wlan_config_ap_layout (27) and dialog_wlan_config_ap_layout (33) have separate
        // binding classes. A dialog view carrying the activity tag reaches case 33 and throws
        // there.
        case  LAYOUT_ACTIVITYWLANCONFIGAPLAYOUT: {
          if ("layout/activity_wlan_config_ap_layout_0".equals(tag)) {
            return new ActivityWlanConfigApLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wlan_config_ap_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWLANCONFIGEASYLINKLAYOUT: {
          if ("layout/activity_wlan_config_easylink_layout_0".equals(tag)) {
            return new ActivityWlanConfigEasylinkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wlan_config_easylink_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWLANCONFIGSUCCESSLAYOUT: {
          if ("layout/activity_wlan_config_success_layout_0".equals(tag)) {
            return new ActivityWlanConfigSuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wlan_config_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWLANTOOL: {
          if ("layout/activity_wlan_tool_0".equals(tag)) {
            return new ActivityWlanToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wlan_tool is invalid. Received: " + tag);
        }
        // Worked case: layoutId = R.layout.activity_zero_export gives 31. A view tagged
        // "layout/activity_zero_export_layout_0" fails this equals and throws, because that tag
        // belongs to case 32.
        case  LAYOUT_ACTIVITYZEROEXPORT: {
          if ("layout/activity_zero_export_0".equals(tag)) {
            return new ActivityZeroExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zero_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZEROEXPORTLAYOUT: {
          if ("layout/activity_zero_export_layout_0".equals(tag)) {
            return new ActivityZeroExportLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zero_export_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWLANCONFIGAPLAYOUT: {
          if ("layout/dialog_wlan_config_ap_layout_0".equals(tag)) {
            return new DialogWlanConfigApLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wlan_config_ap_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWLANCONFIGEASYLINKLAYOUT: {
          if ("layout/dialog_wlan_config_easylink_layout_0".equals(tag)) {
            return new DialogWlanConfigEasylinkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wlan_config_easylink_layout is invalid. Received: " + tag);
        }
        // Fragment layouts are bound the same way as activity layouts. Here
        // R.layout.fragment_device_new maps to 35 and needs "layout/fragment_device_new_0".
        case  LAYOUT_FRAGMENTDEVICENEW: {
          if ("layout/fragment_device_new_0".equals(tag)) {
            return new FragmentDeviceNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENEW: {
          if ("layout/fragment_me_new_0".equals(tag)) {
            return new FragmentMeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_new is invalid. Received: " + tag);
        }
        // The three item layouts at 37 to 39 follow the same rule: each binding is created for one
        // already-inflated root view.
        case  LAYOUT_ITEMBATTERYFACTORYLAYOUT: {
          if ("layout/item_battery_factory_layout_0".equals(tag)) {
            return new ItemBatteryFactoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_factory_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTRINGLAYOUT: {
          if ("layout/item_string_layout_0".equals(tag)) {
            return new ItemStringLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_string_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPEFACTORYLAYOUT: {
          if ("layout/item_type_factory_layout_0".equals(tag)) {
            return new ItemTypeFactoryLayoutBindingImpl(component, view);
          }
          // This is the last of the 39 throws. For any known layout, a tag mismatch never returns
          // null.
          throw new IllegalArgumentException("The tag for item_type_factory_layout is invalid. Received: " + tag);
        }
      }
    }
    // This line runs only when the lookup gave 0, because every known id returns or throws inside
    // the switch. The null tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for an array of root views. It returns null in every case. It first answers null for a
   * null or empty array. For a known layout it throws if the first view has no tag, and otherwise
   * returns null; for an unknown layout it returns null without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-for-unknown rule as in the single-view method applies here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in the inverse direction, from a root tag such as "layout/fragment_me_new_0" to
   * R.layout.fragment_me_new. That resource id is exactly what getDataBinder expects as layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched. 0 is also the result for any tag not in
    // the table, so callers treat 0 as "no match".
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, which runs its static block, so the 39-entry
    // map is built only when a tag lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing entry is turned into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding-variable id; for example, 4 gives "batteryData" and 0 gives
   * "_all". Ids outside 0 to 33 give null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper from the androidx data-binding library is returned as the only
    // dependency. Callers that walk this list reach it for whatever this mapper does not list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. Because it is a nested class, its static
   * block runs only when convertBrIdToString first reads sKeys. Keys run from 0 to 33 without
   * gaps, 34 entries, matching the capacity given.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Putting key 1 before key 0 does not matter. SparseArray keeps its keys sorted whatever the
      // put order, so lookup by id works the same.
      sKeys.put(1, "Info");
      sKeys.put(0, "_all");
      sKeys.put(2, "apConfig");
      sKeys.put(3, "batteryChoose");
      sKeys.put(4, "batteryData");
      sKeys.put(5, "batteryFactory");
      sKeys.put(6, "batteryType");
      sKeys.put(7, "cloudBattery");
      sKeys.put(8, "cloudInverter");
      sKeys.put(9, "configSuccess");
      sKeys.put(10, "contactUs");
      sKeys.put(11, "device");
      sKeys.put(12, "easylink");
      sKeys.put(13, "export");
      sKeys.put(14, "invDetailActivity");
      sKeys.put(15, "invSetting");
      sKeys.put(16, "inverterData");
      sKeys.put(17, "inverterPower");
      sKeys.put(18, "inverterSetting");
      sKeys.put(19, "inverterSwitch");
      sKeys.put(20, "inverterUpgrade");
      sKeys.put(21, "italyCheck");
      sKeys.put(22, "item");
      sKeys.put(23, "meFragment");
      sKeys.put(24, "meterType");
      sKeys.put(25, "monitorSetting");
      sKeys.put(26, "pmuDetail");
      sKeys.put(27, "reactiveMode");
      sKeys.put(28, "stationManager");
      sKeys.put(29, "view");
      sKeys.put(30, "voltage");
      sKeys.put(31, "wlanConfig");
      sKeys.put(32, "wlanTool");
      // This is the last entry, id 33. An id past it has no put here and converts to null.
      sKeys.put(33, "zeroExport");
    }
  }

  /**
   * Tag-to-resource map used only by getLayoutId. Each of its 39 keys is the same string that the
   * matching switch case in getDataBinder compares against. A tag that getLayoutId resolves is
   * therefore also accepted by getDataBinder for the resulting layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Example round trip: "layout/activity_4g_info_0" maps to R.layout.activity_4g_info. That
      // id's entry in INTERNAL_LAYOUT_ID_LOOKUP gives local id 1, whose case checks this same tag
      // and builds Activity4gInfoBindingImpl.
      sKeys.put("layout/activity_4g_info_0", com.brivitra.app.R.layout.activity_4g_info);
      sKeys.put("layout/activity_active_switch_layout_0", com.brivitra.app.R.layout.activity_active_switch_layout);
      sKeys.put("layout/activity_australia_setting_layout_0", com.brivitra.app.R.layout.activity_australia_setting_layout);
      sKeys.put("layout/activity_battery_choose_layout_0", com.brivitra.app.R.layout.activity_battery_choose_layout);
      sKeys.put("layout/activity_battery_info_layout_0", com.brivitra.app.R.layout.activity_battery_info_layout);
      sKeys.put("layout/activity_battery_setting_layout_0", com.brivitra.app.R.layout.activity_battery_setting_layout);
      sKeys.put("layout/activity_choose_wlan_config_layout_0", com.brivitra.app.R.layout.activity_choose_wlan_config_layout);
      sKeys.put("layout/activity_cloud_inverter_setting_layout_0", com.brivitra.app.R.layout.activity_cloud_inverter_setting_layout);
      sKeys.put("layout/activity_contact_us_0", com.brivitra.app.R.layout.activity_contact_us);
      sKeys.put("layout/activity_file_search_layout_0", com.brivitra.app.R.layout.activity_file_search_layout);
      sKeys.put("layout/activity_inv_detail_0", com.brivitra.app.R.layout.activity_inv_detail);
      sKeys.put("layout/activity_inverter_detail_new_0", com.brivitra.app.R.layout.activity_inverter_detail_new);
      sKeys.put("layout/activity_inverter_switch_layout_0", com.brivitra.app.R.layout.activity_inverter_switch_layout);
      sKeys.put("layout/activity_inverter_upgrade_layout_0", com.brivitra.app.R.layout.activity_inverter_upgrade_layout);
      sKeys.put("layout/activity_ip_setting_0", com.brivitra.app.R.layout.activity_ip_setting);
      sKeys.put("layout/activity_italy_check_layout_0", com.brivitra.app.R.layout.activity_italy_check_layout);
      sKeys.put("layout/activity_low_voltage_0", com.brivitra.app.R.layout.activity_low_voltage);
      sKeys.put("layout/activity_monitor_cloud_set_layout_0", com.brivitra.app.R.layout.activity_monitor_cloud_set_layout);
      sKeys.put("layout/activity_monitor_layout_0", com.brivitra.app.R.layout.activity_monitor_layout);
      sKeys.put("layout/activity_mqtt_tool_0", com.brivitra.app.R.layout.activity_mqtt_tool);
      sKeys.put("layout/activity_near_inv_layout_0", com.brivitra.app.R.layout.activity_near_inv_layout);
      sKeys.put("layout/activity_pum_detail_0", com.brivitra.app.R.layout.activity_pum_detail);
      sKeys.put("layout/activity_reactive_mode_select_layout_0", com.brivitra.app.R.layout.activity_reactive_mode_select_layout);
      sKeys.put("layout/activity_select_meter_type_layout_0", com.brivitra.app.R.layout.activity_select_meter_type_layout);
      sKeys.put("layout/activity_station_manage_0", com.brivitra.app.R.layout.activity_station_manage);
      sKeys.put("layout/activity_storage_switch_layout_0", com.brivitra.app.R.layout.activity_storage_switch_layout);
      sKeys.put("layout/activity_wlan_config_ap_layout_0", com.brivitra.app.R.layout.activity_wlan_config_ap_layout);
      sKeys.put("layout/activity_wlan_config_easylink_layout_0", com.brivitra.app.R.layout.activity_wlan_config_easylink_layout);
      sKeys.put("layout/activity_wlan_config_success_layout_0", com.brivitra.app.R.layout.activity_wlan_config_success_layout);
      sKeys.put("layout/activity_wlan_tool_0", com.brivitra.app.R.layout.activity_wlan_tool);
      sKeys.put("layout/activity_zero_export_0", com.brivitra.app.R.layout.activity_zero_export);
      sKeys.put("layout/activity_zero_export_layout_0", com.brivitra.app.R.layout.activity_zero_export_layout);
      sKeys.put("layout/dialog_wlan_config_ap_layout_0", com.brivitra.app.R.layout.dialog_wlan_config_ap_layout);
      sKeys.put("layout/dialog_wlan_config_easylink_layout_0", com.brivitra.app.R.layout.dialog_wlan_config_easylink_layout);
      sKeys.put("layout/fragment_device_new_0", com.brivitra.app.R.layout.fragment_device_new);
      sKeys.put("layout/fragment_me_new_0", com.brivitra.app.R.layout.fragment_me_new);
      sKeys.put("layout/item_battery_factory_layout_0", com.brivitra.app.R.layout.item_battery_factory_layout);
      sKeys.put("layout/item_string_layout_0", com.brivitra.app.R.layout.item_string_layout);
      // Keys are matched through String.equals inside HashMap, so a tag must match exactly,
      // including letter case and the _0 suffix, or getLayoutId returns 0.
      sKeys.put("layout/item_type_factory_layout_0", com.brivitra.app.R.layout.item_type_factory_layout);
    }
  }
}
