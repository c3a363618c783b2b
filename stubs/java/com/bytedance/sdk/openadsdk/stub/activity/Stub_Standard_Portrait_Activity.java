// Stand-in for Pangle (com.bytedance.sdk.openadsdk): Stub_Standard_Portrait_Activity, a host activity of the SDK's ad pages.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
