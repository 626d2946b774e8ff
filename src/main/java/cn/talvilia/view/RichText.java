/*
 * Parses HTML into styled text and enables link handling each time text is set through
 * setRichText.
 */
package cn.talvilia.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * Shows HTML text with working links.
 */
public class RichText extends AppCompatTextView {

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html) {
        // Null becomes empty text.
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        // Without LinkMovementMethod the link spans show but do not respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
