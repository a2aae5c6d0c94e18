// Stand-in for the maker's statistics names (not served).
package com.viterbi.basecore;

public class EventStatConstant {
    public static final String PAGE_TAB2 = "tab2";
    public static final String PAGE_TAB3 = "tab3";
}
