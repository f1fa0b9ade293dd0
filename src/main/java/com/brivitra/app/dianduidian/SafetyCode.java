/*
 * Builds lists of countries and their safety codes from the JSON asset safetyparams.json.
 * getNewList parses this asset again on every call, so each caller gets its own objects and may
 * change them. getWholeList trims the Poland and Sweden entries against the given supported-code
 * list, localizes names and flags under zh_CN, and sorts by a derived sortName. getSupportList
 * builds on that result: it drops codes the list lacks and then drops countries left with no
 * codes. getSafetyFrequency and getSafetyName look up one code across all countries, and
 * getSafeCountry and getSafeCountryFlag map the English country keys in the JSON to string and
 * drawable resources.
 */
package com.brivitra.app.dianduidian;

import android.graphics.drawable.Drawable;

import com.brivitra.app.R;
import com.brivitra.app.bean.SafetyBean;
import com.brivitra.app.constant.Default;
import com.brivitra.app.customview.sortrecyclerview.PinyinUtils;
import com.brivitra.app.utils.FileUtils;
import com.brivitra.app.utils.Utils;
import com.alibaba.fastjson.JSON;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * All methods are static and keep no state between calls; each lookup reads and parses the asset
 * again.
 */
public class SafetyCode {

    // 返回按排序名排好的全部国家安规列表
    public static List<SafetyBean> getWholeList(List<Integer> list){
        // beanList is a fresh parse, so the removals below never affect what later calls return.
        List<SafetyBean> beanList = getNewList();
        // 波兰、瑞典：支持0x53/0x57时移除0x40，否则移除0x53/0x57
        for(SafetyBean safetyBean : beanList){
            // These checks compare the country text as it appears in the JSON, so they must run
            // before zh_CN localization replaces it. A null list counts as supporting neither 0x53
            // nor 0x57. Example: list [0x53] strips Poland's 0x40 entries and keeps 0x53, while
            // list [0x40] strips 0x53.
            if("Poland".equals(safetyBean.country)){
                if(list != null && list.contains(0x53)){
                    safetyBean.safe.removeIf(items -> items.safety == 0x40);
                }else {
                    safetyBean.safe.removeIf(items -> items.safety == 0x53);
                }
            }
            if("Sweden".equals(safetyBean.country)){
                if(list != null && list.contains(0x57)){
                    safetyBean.safe.removeIf(items -> items.safety == 0x40);
                }else {
                    safetyBean.safe.removeIf(items -> items.safety == 0x57);
                }
            }
        }
        // The map changes each bean in place and returns it. Under zh_CN the flag and country are
        // replaced first, so pinyin is taken from the localized name. An unlisted country becomes
        // the empty string, gets a null flag, and sorts first. The sort uses case-sensitive
        // String.compareTo, so uppercase letters come before lowercase.
        List<SafetyBean> data = beanList.parallelStream().map(item -> {
            if("zh_CN".equals(Default.LOCAL_LANGUAGE)){
                item.countryFlag = getSafeCountryFlag(item.country);
                item.country = getSafeCountry(item.country);
                String pingyin = PinyinUtils.getPingYin(item.country);
                // "Other" gets sortName zzz so that it sorts after any name that compares lower.
                if(Utils.getString(R.string.country_name_other).equals(item.country)){
                    item.sortName = "zzz";
                }else {
                    item.sortName = pingyin;
                }
            }else{
                // Here country still holds the JSON text, so this matches only if the localized
                // Other string equals that text. countryFlag is not set on this branch.
                if(Utils.getString(R.string.country_name_other).equals(item.country)){
                    item.sortName = "zzz";
                }else {
                    item.sortName = item.country;
                }
            }

            return item;
        }).sorted((item1, item2) -> item1.sortName.compareTo(item2.sortName)).collect(Collectors.toList());
        // The result follows sortName order, because sorted and collect keep that order even
        // though the stream is parallel.
        return data;
    }
    public static List<SafetyBean> getNewList(){
        // There is no caching, so each call costs a file read and a parse; getSafetyFrequency and
        // getSafetyName pay this on every lookup.
        String strPower = FileUtils.getFromAssets(Utils.getContext(),"safetyparams.json");
        // Each parsed bean has a country name and a safe list of entries that carry safety,
        // frequency and safetyname.
        List<SafetyBean> beanList = JSON.parseArray(strPower,SafetyBean.class);
        return beanList;
    }
    //返回支持逆变器支持的国家安规列表
    public static List<SafetyBean> getSupportList(List<Integer> list){
        // list must not be null here, because the filter below calls list.contains without a null
        // check. Example: with list [0x40, 0x53], a country with codes 0x40 and 0x12 keeps only
        // 0x40, and a country with only 0x12 is removed.
        List<SafetyBean> b = getWholeList(list);
        //移除不支持的安规
        Iterator<SafetyBean> iterator = b.iterator();
        // Iterators are used so that entries can be removed during the loop; removing from the
        // list inside a for-each loop would throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            SafetyBean safetyBean = iterator.next();
            Iterator<SafetyBean.SafeBean> iterator1 = safetyBean.safe.iterator();
            while (iterator1.hasNext()){
                SafetyBean.SafeBean safeBean = iterator1.next();
                if(!list.contains(safeBean.safety)){
                    iterator1.remove();
                }
            }
            // A country whose codes were all removed is dropped, so every country returned has at
            // least one code.
            if(safetyBean.safe.isEmpty()){
                iterator.remove();
            }
        }
        return b;
    }
    /**
     * 根据code获取频率
     * @param code
     * @return 频率
     * */
    public static int getSafetyFrequency(int code){
        // Linear search over every country's codes in JSON order. The first match wins, so if a
        // code appeared under two countries, the earlier one decides. An unknown code returns 1
        // rather than failing.
        List<SafetyBean> beanList = getNewList();
        for (SafetyBean bean : beanList){
            for (SafetyBean.SafeBean safeBean : bean.safe){
                if(safeBean.safety == code){
                    return safeBean.frequency;
                }
            }
        }
        return 1;
    }
    /**
     * 根据code获取安规名称
     * @param code
     * @return 安规名称
     * */
    public static String getSafetyName(int code){
        // Same search as getSafetyFrequency, but an unknown code returns the empty string.
        List<SafetyBean> beanList = getNewList();
        for (SafetyBean bean : beanList){
            for (SafetyBean.SafeBean safeBean : bean.safe){
                if(safeBean.safety == code){
                    return safeBean.safetyname;
                }
            }
        }
        return "";
    }
    /**
     * Matches the exact, case-sensitive English key from the JSON. Because equals is called on the
     * constant, a null key does not throw; null and unlisted keys both return the empty string.
     */
    public static String getSafeCountry(String country){
        String sb = "";
        if("Germany".equals(country)){
            sb = Utils.getString(R.string.country_name_germany);
        }else if("China".equals(country)){
            sb = Utils.getString(R.string.country_name_china);
        }else if("Spain".equals(country)){
            sb = Utils.getString(R.string.country_name_spain);
        }else if("Italy".equals(country)){
            sb = Utils.getString(R.string.country_name_italy);
        }else if("UK".equals(country)){
            sb = Utils.getString(R.string.country_name_england);
        }else if("Netherlands".equals(country)){
            sb = Utils.getString(R.string.country_name_netherlands);
        }else if("Greece".equals(country)){
            sb = Utils.getString(R.string.country_name_greece);
        }else if("France".equals(country)){
            sb = Utils.getString(R.string.country_name_france);
        }else if("Belgium".equals(country)){
            sb = Utils.getString(R.string.country_name_belgium);
        }else if("Australia".equals(country)){
            sb = Utils.getString(R.string.country_name_australia);
        }else if("Bulgaria".equals(country)){
            sb = Utils.getString(R.string.country_name_bulgaria);
        }else if("Sweden".equals(country)){
            sb = Utils.getString(R.string.country_name_sweden);
        }else if("Denmark".equals(country)){
            sb = Utils.getString(R.string.country_name_denmark);
        }else if("Switzerland".equals(country)){
            sb = Utils.getString(R.string.country_name_switzerland);
        }else if("Czech Republic".equals(country)){
            sb = Utils.getString(R.string.country_name_czech_republic);
        }else if("Turkey".equals(country)){
            sb = Utils.getString(R.string.country_name_turkey);
        }else if("Ireland".equals(country)){
            sb = Utils.getString(R.string.country_name_ireland);
        }else if("Thailand".equals(country)){
            sb = Utils.getString(R.string.country_name_thailand);
        }else if("Austria".equals(country)){
            sb = Utils.getString(R.string.country_name_austria);
		}else if("Philippines".equals(country)){
			sb = Utils.getString(R.string.country_name_philippines);
        }else if("Poland".equals(country)) {
            sb = Utils.getString(R.string.country_name_poland);
        }else if("Mexico".equals(country)) {
            sb = Utils.getString(R.string.country_name_mexico);
        }else if("India".equals(country)) {
            sb = Utils.getString(R.string.country_name_india);
        }else if("Korea".equals(country)) {
            sb = Utils.getString(R.string.country_name_korea);
        }else if("Brazil".equals(country)) {
            sb = Utils.getString(R.string.country_name_brazil);
        }else if("Sri Lanka".equals(country)) {
            sb = Utils.getString(R.string.country_name_sri_lanka);
        }else if("New Zealand".equals(country)) {
            sb = Utils.getString(R.string.country_name_new_zealand);
        }else if("Hungary".equals(country)) {
            sb = Utils.getString(R.string.country_name_hungary);
        }else if("Cyprus".equals(country)) {
            sb = Utils.getString(R.string.country_name_cyprus);
        }else if("Finland".equals(country)) {
            sb = Utils.getString(R.string.country_name_finland);
        }else if("Israel".equals(country)) {
            sb = Utils.getString(R.string.country_name_israel);
        }else if("Latvia".equals(country)) {
            sb = Utils.getString(R.string.country_name_latvia);
        }else if("Romania".equals(country)) {
            sb = Utils.getString(R.string.country_name_romania);
        }else if("Slovenia".equals(country)) {
            sb = Utils.getString(R.string.country_name_slovenia);
        }else if("Other".equals(country)){
            sb = Utils.getString(R.string.country_name_other);
        }
        return sb;
    }
    /**
     * Uses the same keys as getSafeCountry, but returns null for a null or unlisted key, so
     * callers receive no drawable in that case.
     */
    public static Drawable getSafeCountryFlag(String country){
        Drawable b = null;
        if("Germany".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_de);
        }else if("China".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_cn);
        }else if("Spain".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_es);
        }else if("Italy".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_it);
        }else if("UK".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_gb);
        }else if("Netherlands".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_nl);
        }else if("Greece".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_gr);
        }else if("France".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_fr);
        }else if("Belgium".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_be);
        }else if("Australia".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_au);
        }else if("Bulgaria".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_bg);
        }else if("Sweden".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_se);
        }else if("Denmark".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_dk);
        }else if("Switzerland".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_ch);
        }else if("Czech Republic".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_cz);
        }else if("Turkey".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_tr);
        }else if("Ireland".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_ie);
        }else if("Thailand".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_th);
        }else if("Austria".equals(country)){
            b = Utils.getDrawalbe(R.drawable.country_at);
		}else if("Philippines".equals(country)){
			b = Utils.getDrawalbe(R.drawable.country_ph);
        }else if("Poland".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_pl);
        }else if("Mexico".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_mx);
        }else if("India".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_in);
        }else if("Korea".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_kr);
        }else if("Brazil".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_br);
        }else if("Sri Lanka".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_lk);
        }else if("New Zealand".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_nz);
        }else if("Hungary".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_hu);
        }else if("Cyprus".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_cy);
        }else if("Finland".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_fi);
        }else if("Israel".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_il);
        }else if("Latvia".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_lv);
        }else if("Romania".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_ro);
        }else if("Slovenia".equals(country)) {
            b = Utils.getDrawalbe(R.drawable.country_si);
        }else if("Other".equals(country)){
            b = Utils.getDrawalbe(R.drawable.flag_other);
        }
        return b;
    }
}
