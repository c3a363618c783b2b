/*
 * Holds the two base addresses used by ComponentAppParams; CryptoUtils.decrypt produces each one
 * once, when the interface is initialized.
 */
package app.checkout2;

import app.util2.CryptoUtils;

public interface ComponentUrls {
    String componentBaseUrl = CryptoUtils.decrypt("/nJMdSe7Ui/ZZSamPL4wDWeGokU+56nYqyyKAb+1pjGWQrQhnEVv1A3qcRLoNW9sQFcnl1lfyqF2qN9B1shRHA==");

    String elementPaymentBaseUrl = CryptoUtils.decrypt("1tQ5lNdUCxctdr5Sjyw90UOjE65v9Z+SFF3/GCzn2EE=");
}
