// Stand-in for Salesforce Marketing Cloud's PushModuleReadyListener
// (com.salesforce.marketingcloud:marketingcloudsdk), which Maven Central does not serve.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import androidx.annotation.NonNull;

public interface PushModuleReadyListener {
    void ready(@NonNull PushModuleInterface module);
}
