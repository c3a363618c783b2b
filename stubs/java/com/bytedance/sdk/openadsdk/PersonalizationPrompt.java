// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PersonalizationPrompt, the personalised-ads notice of the dislike dialog.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
