// Stand-in for QBadgeView (q.rorbin:badgeview): Badge.
package q.rorbin.badgeview;

import android.view.View;

/**
 * This stub declares only a few of the library's Badge methods.
 */
public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge bindTarget(View view);
}
