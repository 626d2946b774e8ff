/*
 * Builds a SpannableString from a search result name with each keyword match coloured, ready to
 * set on a TextView.
 */
package cn.talvilia.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a search keyword inside a result name.
 */
public class PoiTextFormatter {

    /**
     * Matching ignores case. An empty keyword leaves the text uncoloured.
     */
    public static SpannableString highlight(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        if (keyword == null || keyword.isEmpty()) {
            return spannable;
        }
        String lowerText = text.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        int start = lowerText.indexOf(lowerKeyword);
        while (start >= 0) {
            int end = start + lowerKeyword.length();
            // Each match gets a new span object, because calling setSpan with an object that is
            // already attached moves it instead of adding a second range.
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so matches never overlap: keyword "aa" in "aaa"
            // colours only the first two characters. "Wanda Plaza" with "plaza" colours characters
            // 6 to 10.
            start = lowerText.indexOf(lowerKeyword, end);
        }
        return spannable;
    }

    public static SpannableString format(int color, String text, String keyword) {
        return highlight(color, text, keyword);
    }
}
