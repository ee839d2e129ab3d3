// Stand-in for Salesforce Service Chat's SalesforceButton view (com.salesforce.service:chat-ui),
// which Maven Central does not serve. A plain Button.
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SalesforceButton extends Button {

    public SalesforceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
