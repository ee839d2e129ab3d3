// Stand-in for Salesforce Service Chat's SalesforceTextView view (com.salesforce.service:chat-ui),
// which Maven Central does not serve. A plain TextView.
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SalesforceTextView extends TextView {

    public SalesforceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
