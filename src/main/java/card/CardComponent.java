/*
 * Container parameters that show the page at the given URL in the card window style, bound to the
 * given activity.
 */
package card;

import android.app.Activity;

import app.container2.ContainerParams;
import app.container2.WindowStyle;

public class CardComponent extends ContainerParams {

    public CardComponent(Activity activity, String url) {
        super(url);
        this.activity = activity;
        this.windowStyle = WindowStyle.CARD_VIEW;
    }
}
