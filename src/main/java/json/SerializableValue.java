/*
 * Wraps a single string so it can be passed where a Serializable is needed.
 */
package json;

import java.io.Serializable;

public class SerializableValue implements Serializable {
    public String value;

    public SerializableValue(String value) {
        this.value = value;
    }
}
