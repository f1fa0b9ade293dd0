/*
 * Orders SortModel items for the grouped list: the "#" group goes last, then items sort by
 * letters, then by the getPingYin form of the name. For example, "apple" and "Avocado" compare as
 * "APPLE" and "AVOCADO".
 */
package com.brivitra.app.customview.sortrecyclerview;

import java.util.Comparator;

/**
 * 按首字母排序，"#" 排在最后；首字母相同时按名称的拼音排序。
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getLetters());
        boolean other2 = "#".equals(o2.getLetters());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        // Letters must be non-null. The comparison is case-sensitive, so lower-case letters would
        // sort after every upper-case one.
        int result = o1.getLetters().compareTo(o2.getLetters());
        if (result != 0) {
            return result;
        }
        return PinyinUtils.getPingYin(o1.getContext()).compareTo(PinyinUtils.getPingYin(o2.getContext()));
    }
}
