/*
 * Checked exception carrying public errorCode and errorMessage fields, which toString prints; no
 * constructor sets either field.
 */
package http;

public class HttpException2 extends Exception {
    public String errorCode;
    public String errorMessage;

    @Override
    public String toString() {
        return "HttpException{" +
                "errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
