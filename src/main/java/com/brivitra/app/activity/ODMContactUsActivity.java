/*
 * Shows a fixed block of contact details in which web, email and phone text becomes tappable and
 * blue, while one false phone match is left as plain text.
 */
package com.brivitra.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;

public class ODMContactUsActivity extends BaseActivity {
    private TextView mTvContact;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odm_contact_us);
        mTvContact = findViewById(R.id.tv_contact);

        // Non-breaking spaces after each number marker keep the gap from collapsing or wrapping.
        StringBuffer hintText = new StringBuffer();
        hintText.append("1)\u00a0\u00a0\u00a0\u00a0 Example Cell Company");
        hintText.append("\n");
        hintText.append("Contact number: +86-400-000-0000");
        hintText.append("\n");
        hintText.append("Address: No.1 Example Road, Sample District, Example City,315609,China");
        hintText.append("\n");
        hintText.append("Website: http://www.cellcompany.example");
        hintText.append("\n");
        hintText.append("2)\u00a0\u00a0\u00a0\u00a0 Sample Solar Partner");
        hintText.append("\n");
        hintText.append("Contact number: +61-000-000-0000");
        hintText.append("\n");
        hintText.append("Email: contact@solarpartner.example ");
        hintText.append("\n");
        hintText.append("Address: Unit 1, 1 Example Street, Sample Town");

        SpannableString ss = new SpannableString(hintText.toString());
        // Linkify.ALL adds URLSpans for web addresses, email addresses and phone numbers found in
        // the text.
        Linkify.addLinks(ss, Linkify.ALL);
        int length = hintText.toString().length();
        URLSpan[] spans = ss.getSpans(0, length, URLSpan.class);
        for (URLSpan urlSpan : spans) { // 遍历循环， 高亮显示
            // The postal code 315609 in the first address is matched as a phone number, so that
            // tel: span is removed and not colored.
            if("tel:315609".equals(urlSpan.getURL())){
                ss.removeSpan(urlSpan);
                continue;
            }

            // Each remaining link gets a blue color span over exactly the same range.
            ss.setSpan(new ForegroundColorSpan(Color.BLUE), ss.getSpanStart(urlSpan),
                    ss.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mTvContact.setText(ss);
        // Without LinkMovementMethod, taps on the URLSpans would not open anything.
        mTvContact.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean getStatusTranslucent() {
        return true;
    }
}
