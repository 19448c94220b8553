package com.ixvovel.ixvovel;

/**
 * Shows how to add a pack to WhatsApp.
 */
public class faqActivity extends AboutActivity {
    {
        text = R.string.faq_text;
    }
}
