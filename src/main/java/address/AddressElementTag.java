/*
 * Holds the name under which AddressElement registers its bridge handlers.
 */
package address;

public class AddressElementTag {
    //标签名
    public static final String ADDRESS_ELEMENT_NAME = "AddressElement";
}
